/*
 * Shows a news article and its comments, loaded in pages. onCreate starts separate tasks for the
 * article, the first page of comments, the support count and, only with a session, this user's
 * support state. Reaching the bottom of the scroll view loads the next page, and a posted comment
 * restarts paging from the first page. Supporting and commenting both need a session; without one,
 * a dialog offers to log in. Each of the three share items sends the same quoted-title text.
 */
package cn.sylatec.cephalalgia.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import cn.sylatec.cephalalgia.MyApplication;
import cn.sylatec.cephalalgia.R;
import cn.sylatec.cephalalgia.api.ArticleApi;
import cn.sylatec.cephalalgia.api.SupportApi;
import cn.sylatec.cephalalgia.component.ObservableScrollView;
import cn.sylatec.cephalalgia.component.ScrollListener;
import cn.sylatec.cephalalgia.model.Article;
import cn.sylatec.cephalalgia.model.Pagination;
import cn.sylatec.cephalalgia.task.FetchSupportCountTask;
import cn.sylatec.cephalalgia.task.FetchEntryTask;
import cn.sylatec.cephalalgia.task.FetchSupportStateTask;
import cn.sylatec.cephalalgia.task.SendSupportTask;
import cn.sylatec.cephalalgia.task.LoadListTask;
import cn.sylatec.cephalalgia.webview.ArticleLoader;
import cn.sylatec.common.util.image.SmartImageView;
import cn.sylatec.sso.task.TaskListener;
import cn.sylatec.sso.util.AppUtils;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * News detail (extra "id"): the article, its comments page by page, the support box, and the
 * comment and share menu.
 */
public class NewsDetailActivity extends BaseActivity implements View.OnClickListener, ScrollListener {

    /**
     * The "id" extra is turned into an Integer for the article and comment tasks, so it must be
     * numeric.
     */
    String newsId;
    String articleTitle;
    TextView titleView;
    TextView infoView;
    View imageFrame;
    SmartImageView imageView;
    WebView webView;
    ArticleLoader htmlRenderer;
    ObservableScrollView scrollView;
    ViewGroup commentContainer;
    TextView commentCountView;
    TextView newsCommentCountView;
    TextView favoriteView;
    TextView supportCountView;
    View collectButton;
    /**
     * Never assigned here. onScrolled treats null as nothing shown yet, and a reload clears it in
     * place instead of replacing it.
     */
    android.support.v4.b.CommentListBinder commentList;
    /**
     * The paging cursor handed to LoadListTask. When it is null, loadPages creates a fresh
     * Pagination, which starts at the first page.
     */
    Pagination pageState;
    ArticleApi articleApi;
    TaskListener favoriteCheckListener = new NewsDetailStatusCallback(this);
    TaskListener supportCountListener = new NewsSupportCountCallback(this);
    /**
     * One handler is shared by all three share menu items.
     */
    Handler handler = new ShareResultHandler(this);

    // Fills the page from the loaded article
    static void bindArticle(NewsDetailActivity activity, Article article) {
        activity.articleTitle = article.title;
        activity.titleView.setText(article.title);
        activity.infoView.setText(String.format(activity.getString(R.string.common_article_date_from),
                article.author, Html.fromHtml(article.source)));
        // The image box is shown when either image URL is set; otherwise it keeps the visibility
        // set by the layout.
        if (AppUtils.isNotBlank(article.titleImg) || AppUtils.isNotBlank(article.appImg)) {
            activity.imageFrame.setVisibility(View.VISIBLE);
            activity.imageView.loadUrlWithPlaceholder(android.support.v4.a.HttpUtils.getBigImageUrl(article),
                    Integer.valueOf(R.drawable.video_loadpic));
        }
        // Drops the escape pairs backslash-r, backslash-t and backslash-n written as text, turns
        // backslash-slash into "/", and then removes any remaining backslash. For example, the
        // text a\nb\/c becomes ab/c. The order matters: removing lone backslashes first would
        // leave stray r, t and n letters behind.
        String body = article.body.replace("\\r", "").replace("\\t", "").replace("\\n", "")
                .replace("\\/", "/").replace("\\", "").trim();
        activity.htmlRenderer.loadArticle(activity.webView, body, false);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.layout_common_detail);
        // The activity must be started with extras, because getExtras() returns null when there
        // are none.
        newsId = getIntent().getExtras().getString("id");
        htmlRenderer = new ArticleLoader(context, app);
        scrollView = (ObservableScrollView) findViewById(R.id.detail_scrollview);
        titleView = (TextView) findViewById(R.id.detail_title);
        infoView = (TextView) findViewById(R.id.detail_title_vice);
        imageFrame = findViewById(R.id.detail_pic_layout);
        imageView = (SmartImageView) findViewById(R.id.detail_preview_image);
        webView = (WebView) findViewById(R.id.detail_maincontent);
        collectButton = findViewById(R.id.detail_case_support_layout);
        favoriteView = (TextView) findViewById(R.id.detail_case_support_action);
        supportCountView = (TextView) findViewById(R.id.detail_case_support_count);
        newsCommentCountView = (TextView) findViewById(R.id.detail_news_comment_count);
        commentCountView = (TextView) findViewById(R.id.detail_comment_count);
        commentContainer = (ViewGroup) findViewById(R.id.detail_comment_list);
        collectButton.setVisibility(View.VISIBLE);
        newsCommentCountView.setVisibility(View.VISIBLE);
        commentCountView.setVisibility(View.VISIBLE);
        commentContainer.setVisibility(View.VISIBLE);
        collectButton.setOnClickListener(this);

        articleApi = new ArticleApi(context);
        new FetchEntryTask(new NewsDetailLoadCallback(this), articleApi).execute(new Integer[] {
            Integer.valueOf(newsId)
        });
        // Comments load alongside the article. The support count is fetched for everyone, and the
        // support state only with the session token.
        loadPages();
        new FetchSupportCountTask(supportCountListener, new SupportApi(context)).execute(new String[] {newsId});
        if (MyApplication.session.isLoggedIn()) {
            new FetchSupportStateTask(favoriteCheckListener, new SupportApi(context)).execute(new String[] {
                newsId, MyApplication.account.getToken()
            });
        }
    }

    // Loads the page of comments pageState points at; a null pageState starts from the first
    private void loadPages() {
        if (pageState == null) {
            pageState = new Pagination();
        }
        new LoadListTask(new CommentListLoadCallback(this), articleApi, pageState).execute(new Integer[] {
            Integer.valueOf(newsId)
        });
        // Each call registers the scroll listener again, so a listener removed at the end of the
        // list comes back after a reload.
        scrollView.setScrollListener(this);
    }

    // At the bottom, loads the next page while fewer comments are shown than the server counts
    @Override
    public final void onScrolled(ObservableScrollView view) {
        // The difference is zero only when the view is scrolled fully down: a last-child bottom of
        // 2400, with height 800 and scrollY 1600, gives 0.
        if (view.getChildAt(view.getChildCount() - 1).getBottom() - (view.getHeight() + view.getScrollY()) == 0) {
            // Paging goes on while the shown count differs from pageState.getRowCount(), so 20
            // shown of 45 moves to the next page. A null or empty list, or a count that matches,
            // removes the listener.
            if (commentList != null && commentList.getCount() > 0 && commentList.getCount() != pageState.getRowCount()) {
                pageState.nextPage();
                loadPages();
            } else {
                scrollView.clearScrollListener();
            }
        }
    }

    // Support: logged out asks to log in; otherwise sends once, while the label still invites it
    @Override
    public void onClick(View view) {
        if (!MyApplication.session.isLoggedIn()) {
            new AlertDialog.Builder(context).setTitle(getString(R.string.message_notice_title))
                    .setMessage(getString(R.string.case_detail_login_desc))
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setPositiveButton(getString(R.string.message_ok), new NewsDetailLoginListener(this))
                    .setNegativeButton(getString(R.string.message_cancel), new NewsDetailIgnoreClickListener(this))
                    .show();
        } else if (favoriteView.getText().toString().equals(getString(R.string.case_detail_cuscharts))) {
            AppUtils.showToast(context, getString(R.string.case_detail_send_praise_notice_message));
            new SendSupportTask(new NewsDetailActionCallback(this), new SupportApi(context)).execute(new String[] {newsId});
        }
    }

    // A posted comment (result 1001) reloads the comments from the first page
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Both codes must be 1001: the request code comes from the comment menu item, and the
        // result code is what CommentSubmitCallback sets after a post.
        if (requestCode == 1001 && resultCode == 1001) {
            if (commentList != null) {
                // Clearing also empties the comment container, because the binder removes its
                // rows.
                commentList.clear();
            }
            pageState = null;
            loadPages();
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.detail_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Built on every menu selection, the comment item included, from the articleTitle set in
        // bindArticle.
        String text = "\u300C" + articleTitle + "\u300D  http://app.example/cephalalgia.htm#android  \u5206\u4eab\u81EA\uFF08@\u793A\u4F8B\u5E94\u7528\uFF09";
        switch (item.getItemId()) {
        case R.id.news_menu_comment:
            if (MyApplication.session.isLoggedIn()) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "\u8BC4\u8BBA");
                bundle.putString("id", newsId);
                // Opened for result 1001 so that onActivityResult can reload the comments after a
                // post.
                openActivityForResult(CommentActivity.class, bundle, 1001);
            } else {
                new AlertDialog.Builder(context).setTitle(getString(R.string.message_notice_title))
                        .setMessage(getString(R.string.news_detail_comment_login_des))
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setPositiveButton(getString(R.string.message_ok), new NewsDetailLoginClickListener(this))
                        .setNegativeButton(getString(R.string.message_cancel), new NoOpDialogListener(this))
                        .show();
            }
            break;
        case R.id.news_menu_sina:
            shareToSinaWeibo("", text, new ShareActionListener(handler));
            break;
        case R.id.news_menu_weixin:
            shareToWechat("", text, new ShareActionListener(handler));
            break;
        case R.id.news_menu_weixin_pengyou:
            shareToWechatMoments("", text, new ShareActionListener(handler));
            break;
        }
        // Every item, handled here or not, is also passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
