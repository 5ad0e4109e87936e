/*
 * Shows one article's detail screen, choosing which views appear from the tagId passed in the
 * intent. onCreate reads id and tagId, titles the action bar for the tag and starts FetchEntryTask
 * with DetailEntryCallback. The static showDetail lays out the views from a loaded Article and
 * renders its body. For three tags, loadPages requests comment pages. Scrolling to the bottom
 * pulls further pages until the loaded count matches the row count, and a return from
 * CommentActivity restarts at page one. Image, gallery, play and download taps open the picture
 * viewer or the video player, or start the download service, and the menu posts comments or
 * shares.
 */
package cn.sylatec.cephalalgia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sylatec.cephalalgia.MyApplication;
import cn.sylatec.cephalalgia.api.ArticleApi;
import cn.sylatec.cephalalgia.model.Article;
import cn.sylatec.cephalalgia.model.Pagination;
import cn.sylatec.cephalalgia.component.ObservableScrollView;
import cn.sylatec.cephalalgia.component.ScrollListener;
import cn.sylatec.cephalalgia.service.DownloadService;
import cn.sylatec.cephalalgia.task.FetchEntryTask;
import cn.sylatec.cephalalgia.task.LoadListTask;
import cn.sylatec.cephalalgia.webview.ArticleLoader;
import cn.sylatec.common.util.image.SmartImageView;
import cn.sylatec.sso.task.TaskCallback;
import cn.sylatec.sso.util.AppUtils;
import cn.sharesdk.framework.PlatformActionListener;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommonDetailActivity extends BaseActivity
    implements android.view.View.OnClickListener, ScrollListener
{

    /**
     * The share listener is given the handler built just before it, so handler must be created
     * first.
     */
    public CommonDetailActivity()
    {
        commentCallback = new DetailCommentCallback(this);
        detailCallback = new DetailEntryCallback(this);
        handler = new ShareResultHandler(this);
        shareListener = new ShareActionListener(handler);
    }

    /**
     * Requests one comment page, but only for the three tags that show comments; other tags never
     * load comments or register the scroll listener. The scroll listener is registered again on
     * every load, because onScrolled removes it once all rows are in.
     */
    private void loadPages()
    {
        if(tagId.equals("54612") || tagId.equals("54613") || tagId.equals("54614"))
        {
            // pageState is created lazily, so setting it to null restarts at the first page; a
            // non-numeric articleId makes the parseInt below throw NumberFormatException.
            if(pageState == null)
                pageState = new Pagination();
            (new LoadListTask(commentCallback, dataSource, pageState)).execute(new Integer[] {
                Integer.valueOf(Integer.parseInt(articleId))
            });
            // Registering here means onScrolled can fire only after at least one page was
            // requested.
            scrollView.setScrollListener(this);
        }
    }

    // Shows the views that fit the tag and fills them from the loaded detail
    static void showDetail(CommonDetailActivity activity, Article detail)
    {
        // This tag shows the pictures and action buttons without checking for pictures; onClick
        // checks instead.
        if(activity.tagId.equals("54612"))
        {
            // For this tag, pictures may end up null or empty; the image and gallery taps then
            // fall to the msg_without_full_case toast.
            activity.titleView.setVisibility(View.VISIBLE);
            activity.contentView.setVisibility(View.VISIBLE);
            activity.imageView.setVisibility(View.VISIBLE);
            activity.imageFrame.setVisibility(View.VISIBLE);
            activity.picturesButton.setVisibility(View.VISIBLE);
            activity.webView.setVisibility(View.VISIBLE);
            activity.commentCountView.setVisibility(View.VISIBLE);
            activity.commentContainer.setVisibility(View.VISIBLE);
            activity.titleView.setText(detail.title);
            activity.imageView.loadUrlWithPlaceholder(android.support.v4.a.HttpUtils.getBigImageUrl(detail), Integer.valueOf(R.drawable.video_loadpic));
            activity.actionButton.setVisibility(View.VISIBLE);
            // articleTitle, pictures and pmid feed the picture-viewer extras and
            // onSaveInstanceState; they are set only in branches that show slides, and
            // articleTitle and videoUrl are also set in the video branch.
            activity.articleTitle = detail.title;
            activity.pictures = detail.ppts;
            activity.pmid = detail.pmid;
        } else
        if(activity.tagId.equals("32988"))
        {
            // The ppt flag alone is not enough: the list must also be non-null and non-empty, or
            // the text-only layout is used, with the divider and web view shown and the comment
            // views hidden.
            if(detail.ppt && detail.ppts != null && detail.ppts.size() > 0)
            {
                activity.titleView.setVisibility(View.VISIBLE);
                activity.contentView.setVisibility(View.VISIBLE);
                activity.titleView.setText(detail.title);
                activity.imageFrame.setVisibility(View.VISIBLE);
                activity.imageView.setVisibility(View.VISIBLE);
                activity.playIcon.setVisibility(View.GONE);
                activity.downloadButton.setVisibility(View.VISIBLE);
                activity.downloadButton.setText(activity.getString(R.string.class_ppt));
                activity.imageView.loadUrlWithPlaceholder(android.support.v4.a.HttpUtils.getBigImageUrl(detail), Integer.valueOf(R.drawable.video_loadpic));
                // The second line is the author and the source (rendered from HTML), formatted
                // into common_article_date_from.
                activity.contentView.setText(String.format(activity.getString(R.string.common_article_date_from), detail.author, Html.fromHtml(detail.source)));
                activity.articleTitle = detail.title;
                activity.pictures = detail.ppts;
                activity.pmid = detail.pmid;
            } else
            {
                activity.titleView.setVisibility(View.VISIBLE);
                activity.contentView.setVisibility(View.VISIBLE);
                activity.dividerView.setVisibility(View.VISIBLE);
                activity.imageView.setVisibility(View.GONE);
                activity.imageFrame.setVisibility(View.GONE);
                activity.playIcon.setVisibility(View.GONE);
                activity.downloadButton.setVisibility(View.GONE);
                activity.commentCountView.setVisibility(View.GONE);
                activity.webView.setVisibility(View.VISIBLE);
                activity.commentContainer.setVisibility(View.GONE);
                activity.titleView.setText(detail.title);
                activity.contentView.setText(String.format(activity.getString(R.string.common_article_date_from), detail.author, Html.fromHtml(detail.source)));
            }
        } else
        if(activity.tagId.equals("32989"))
        {
            // Same choice as the previous tag: slides with a non-empty list get the image and a
            // download button labelled for slides, and everything else gets the text-only layout.
            if(detail.ppt && detail.ppts != null && detail.ppts.size() > 0)
            {
                activity.titleView.setVisibility(View.VISIBLE);
                activity.contentView.setVisibility(View.VISIBLE);
                activity.titleView.setText(detail.title);
                activity.imageFrame.setVisibility(View.VISIBLE);
                activity.imageView.setVisibility(View.VISIBLE);
                activity.playIcon.setVisibility(View.GONE);
                activity.downloadButton.setVisibility(View.VISIBLE);
                activity.downloadButton.setText(activity.getString(R.string.class_ppt));
                activity.imageView.loadUrlWithPlaceholder(android.support.v4.a.HttpUtils.getBigImageUrl(detail), Integer.valueOf(R.drawable.video_loadpic));
                activity.contentView.setText(String.format(activity.getString(R.string.common_article_date_from), detail.author, Html.fromHtml(detail.source)));
                activity.articleTitle = detail.title;
                activity.pictures = detail.ppts;
                activity.pmid = detail.pmid;
            } else
            {
                activity.imageFrame.setVisibility(View.GONE);
                activity.imageView.setVisibility(View.GONE);
                activity.playIcon.setVisibility(View.GONE);
                activity.downloadButton.setVisibility(View.GONE);
                activity.commentCountView.setVisibility(View.GONE);
                activity.commentContainer.setVisibility(View.GONE);
                activity.dividerView.setVisibility(View.VISIBLE);
                activity.titleView.setVisibility(View.VISIBLE);
                activity.contentView.setVisibility(View.VISIBLE);
                activity.webView.setVisibility(View.VISIBLE);
                activity.titleView.setText(detail.title);
                activity.contentView.setText(String.format(activity.getString(R.string.common_article_date_from), detail.author, Html.fromHtml(detail.source)));
            }
        } else
        if(activity.tagId.equals("54613") || activity.tagId.equals("54614"))
        {
            // Slides take priority over video. A ppt article with a non-empty list gets the slides
            // download label. A non-ppt article with videoAndroid gets the play icon and the video
            // download label. Otherwise the image area is hidden, whatever titleImg and appImg
            // hold.
            activity.titleView.setVisibility(View.VISIBLE);
            activity.contentView.setVisibility(View.VISIBLE);
            activity.titleView.setText(detail.title);
            if(detail.ppt && detail.ppts != null && detail.ppts.size() > 0)
            {
                activity.imageFrame.setVisibility(View.VISIBLE);
                activity.imageView.setVisibility(View.VISIBLE);
                activity.playIcon.setVisibility(View.GONE);
                activity.downloadButton.setVisibility(View.VISIBLE);
                activity.downloadButton.setText(activity.getString(R.string.class_ppt));
                activity.imageView.loadUrlWithPlaceholder(android.support.v4.a.HttpUtils.getBigImageUrl(detail), Integer.valueOf(R.drawable.video_loadpic));
                activity.articleTitle = detail.title;
                activity.pictures = detail.ppts;
                activity.pmid = detail.pmid;
            } else
            if(!detail.ppt && AppUtils.isNotEmpty(detail.videoAndroid))
            {
                activity.imageFrame.setVisibility(View.VISIBLE);
                activity.imageView.setVisibility(View.VISIBLE);
                activity.playIcon.setVisibility(View.VISIBLE);
                activity.downloadButton.setVisibility(View.VISIBLE);
                activity.downloadButton.setText(activity.getString(R.string.download_video));
                activity.imageView.loadUrlWithPlaceholder(android.support.v4.a.HttpUtils.getBigImageUrl(detail), Integer.valueOf(R.drawable.video_loadpic));
                activity.articleTitle = detail.title;
                activity.videoUrl = detail.videoAndroid;
            } else
            if(!AppUtils.isNotEmpty(detail.titleImg) && !AppUtils.isNotEmpty(detail.appImg))
            {
                activity.imageFrame.setVisibility(View.GONE);
                activity.imageView.setVisibility(View.GONE);
                activity.playIcon.setVisibility(View.GONE);
                activity.downloadButton.setVisibility(View.GONE);
            } else
            {
                activity.imageFrame.setVisibility(View.GONE);
                activity.imageView.setVisibility(View.GONE);
                activity.playIcon.setVisibility(View.GONE);
                activity.downloadButton.setVisibility(View.GONE);
            }
            // Both tags show the comment views; only 54614 changes contentView.
            if(!activity.tagId.equals("54613"))
            {
                if(activity.tagId.equals("54614"))
                {
                    String s = activity.contentView.getText().toString();
                    // The description, formatted into common_article_author, is put before the
                    // text contentView already held, with two spaces between them; an empty
                    // description leaves contentView unchanged.
                    if(!AppUtils.isEmpty(detail.description))
                        activity.contentView.setText(String.format(activity.getString(R.string.common_article_author), detail.description) + "  " + s);
                    activity.commentCountView.setVisibility(View.VISIBLE);
                    activity.commentContainer.setVisibility(View.VISIBLE);
                }
            } else
            {
                activity.commentCountView.setVisibility(View.VISIBLE);
                activity.commentContainer.setVisibility(View.VISIBLE);
            }
            activity.webView.setVisibility(View.VISIBLE);
        }
        // Strips escaped control sequences from the content before it is shown
        String s = detail.body.replace("\\r", "").replace("\\t", "").replace("\\n", "").replace("\\/", "/").replace("\\", "").trim();
        // detail.body must not be null. The cleaning removes the two-character sequences
        // backslash-r, backslash-t and backslash-n, turns backslash-slash into a slash, then drops
        // any remaining backslash. So a body holding <p>a\n<\/p> with literal backslashes reaches
        // the web view as <p>a</p>.
        activity.htmlRenderer.loadArticle(activity.webView, s, false);
    }

    // Loads the next page once the view is scrolled to its bottom
    @Override
    public final void onScrolled(ObservableScrollView view)
    {
        // The difference is zero only when the last child's bottom meets the visible bottom. For
        // example, a child bottom of 2400 with a view height of 800 and scrollY 1600 gives 2400 -
        // (800 + 1600) = 0; any other position returns without loading.
        if(view.getChildAt(view.getChildCount() - 1).getBottom() - (view.getHeight() + view.getScrollY()) == 0)
        {
            // The next page loads only while commentList is set and its comments (getCount()) are fewer
            // than the server's row count. Otherwise the listener is removed and no more pages load.
            if(commentList != null && commentList.getCount() > 0 && commentList.getCount() != pageState.getRowCount())
            {
                // nextPage advances the existing Pagination, and loadPages reuses it because it is
                // not null.
                pageState.nextPage();
                loadPages();
                return;
            } else
            {
                scrollView.clearScrollListener();
                return;
            }
        } else
        {
            return;
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        // 1001 is the request code given to CommentActivity in onOptionsItemSelected, and the same
        // value is expected as the result code, so only that return with that result reloads
        // comments.
        if(requestCode == 1001 && resultCode == 1001)
        {
            // commentList only exists once a page held comments.
            if(commentList != null)
                commentList.clear();
            // Nulling pageState makes loadPages build a fresh Pagination, so the comments restart
            // at the first page.
            pageState = null;
            loadPages();
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    public void onClick(View view)
    {
        switch(view.getId())
        {
        // The image and gallery taps open ViewPicturesActivity with the same extras (the list, a
        // title, the article id, the article title and type "3"); without pictures they show a
        // toast.
        case R.id.detail_preview_image:
            if(pictures != null && pictures.size() > 0)
            {
                Bundle bundle = new Bundle();
                // The cast needs pictures to be an ArrayList; any other List implementation would
                // throw ClassCastException.
                bundle.putSerializable("list", (ArrayList)pictures);
                bundle.putString("title", getString(R.string.class_ppt_ask));
                bundle.putString("id", articleId);
                bundle.putString("name", articleTitle);
                bundle.putString("type", "3");
                openActivity(ViewPicturesActivity.class, bundle);
                break;
            }
            AppUtils.showToast(context, getString(R.string.msg_without_full_case));
            break;
        case R.id.detail_play:
            // An empty videoUrl ignores the tap. When HttpUtils.isFileExist(videoUrl) is true, a
            // toast is shown and the local file's absolute path goes to VideoPlayerActivity;
            // otherwise the remote URL is played.
            if(AppUtils.isNotEmpty(videoUrl))
            {
                try
                {
                    if(false)
                        throw (IOException)null;
                    if(android.support.v4.a.HttpUtils.isFileExist(videoUrl))
                    {
                        AppUtils.showToast(context, getString(R.string.message_offline_play));
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("url", android.support.v4.a.HttpUtils.getVideoFile(videoUrl).getAbsolutePath());
                        openActivity(VideoPlayerActivity.class, bundle1);
                        break;
                    }
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("url", videoUrl);
                    openActivity(VideoPlayerActivity.class, bundle2);
                }
                catch(IOException ioexception)
                {
                    ioexception.printStackTrace();
                }
            }
            break;
        case R.id.detail_case_gallery:
            if(pictures != null && pictures.size() > 0)
            {
                Bundle bundle3 = new Bundle();
                bundle3.putSerializable("list", (ArrayList)pictures);
                bundle3.putString("title", getString(R.string.class_ppt_ask));
                bundle3.putString("id", articleId);
                bundle3.putString("name", articleTitle);
                bundle3.putString("type", "3");
                openActivity(ViewPicturesActivity.class, bundle3);
                break;
            }
            AppUtils.showToast(context, getString(R.string.msg_without_full_case));
            break;
        case R.id.detail_download_or_gallery:
            // With a video set, this button either plays the existing file after a toast or starts
            // DownloadService with the url, an id and the article title; every path breaks, so it
            // never reaches the pictures branch.
            if(AppUtils.isNotEmpty(videoUrl))
            {
                try
                {
                    if(false)
                        throw (IOException)null;
                    if(android.support.v4.a.HttpUtils.isFileExist(videoUrl))
                    {
                        AppUtils.showToast(context, getString(R.string.message_video_downloaded));
                        Bundle bundle4 = new Bundle();
                        bundle4.putString("url", android.support.v4.a.HttpUtils.getVideoFile(videoUrl).getAbsolutePath());
                        openActivity(VideoPlayerActivity.class, bundle4);
                        break;
                    }
                    Intent intent = new Intent(context, DownloadService.class);
                    intent.putExtra("url", videoUrl);
                    // Math.random() * 100 is truncated to int, giving an id from 0 to 99; e.g.
                    // 0.537 * 100 = 53.7 becomes 53.
                    intent.putExtra("id", (int)(Math.random() * 100D));
                    intent.putExtra("name", articleTitle);
                    context.startService(intent);
                    break;
                }
                catch(IOException ioexception1)
                {
                    ioexception1.printStackTrace();
                    break;
                }
            }
            // Without a video the button opens the picture viewer, and with neither a video nor
            // pictures it does nothing.
            if(pictures != null && pictures.size() > 0)
            {
                Bundle bundle5 = new Bundle();
                bundle5.putSerializable("list", (ArrayList)pictures);
                bundle5.putString("title", getString(R.string.class_ppt_ask));
                bundle5.putString("id", articleId);
                bundle5.putString("name", articleTitle);
                bundle5.putString("type", "3");
                openActivity(ViewPicturesActivity.class, bundle5);
            }
            break;
        }
    }

    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.layout_common_detail);
        // showDetail renders the body through htmlRenderer, so it is created together with the
        // views before any detail is requested.
        htmlRenderer = new ArticleLoader(context, app);
        scrollView = (ObservableScrollView)findViewById(R.id.detail_scrollview);
        titleView = (TextView)findViewById(R.id.detail_title);
        contentView = (TextView)findViewById(R.id.detail_title_vice);
        dividerView = (ImageView)findViewById(R.id.detail_divider_view);
        imageFrame = (FrameLayout)findViewById(R.id.detail_pic_layout);
        imageView = (SmartImageView)findViewById(R.id.detail_preview_image);
        playIcon = (ImageView)findViewById(R.id.detail_play);
        picturesButton = (TextView)findViewById(R.id.detail_case_gallery);
        downloadButton = (TextView)findViewById(R.id.detail_download_or_gallery);
        webView = (WebView)findViewById(R.id.detail_maincontent);
        commentCountView = (TextView)findViewById(R.id.detail_comment_count);
        commentContainer = (LinearLayout)findViewById(R.id.detail_comment_list);
        Bundle bundle1 = getIntent().getExtras();
        articleId = bundle1.getString("id");
        // tagId must be present, because it is dereferenced at once; a tag outside the five
        // checked gets no setupActionBar call here.
        tagId = bundle1.getString("tagId");
        if(tagId.equals("54612"))
            setupActionBar(getString(R.string.actionbar_case_title));
        if(tagId.equals("54613"))
            setupActionBar(getString(R.string.actionbar_expert_view_title));
        if(tagId.equals("54614"))
            setupActionBar(getString(R.string.actionbar_topclass_title));
        if(tagId.equals("32989"))
            setupActionBar(getString(R.string.actionbar_zhinan_title));
        if(tagId.equals("32988"))
            setupActionBar(getString(R.string.actionbar_description_title));
        // dataSource is shared by the detail fetch and every comment-page load.
        if(dataSource == null)
            dataSource = new ArticleApi(context);
        (new FetchEntryTask(detailCallback, dataSource)).execute(new Integer[] {
            Integer.valueOf(Integer.parseInt(articleId))
        });
        // The first comment page is requested right after the detail request, without waiting for
        // its result.
        loadPages();
        imageView.setOnClickListener(this);
        picturesButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        playIcon.setOnClickListener(this);
        // Only the fields that showDetail sets are restored from saved state, under the keys
        // written in onSaveInstanceState; the views and articleId come from the layout and the
        // intent again.
        if(bundle != null)
        {
            articleTitle = bundle.getString("key_title");
            videoUrl = bundle.getString("key_videourl");
            pmid = bundle.getString("key_mPmid");
            pictures = (List)bundle.getSerializable("key_ppt");
        }
    }

    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Only the three tags with comments get the comment and share menu; the other tags show no
        // items.
        if(tagId.equals("54612") || tagId.equals("54613") || tagId.equals("54614"))
            getSupportMenuInflater().inflate(R.menu.detail_menu, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem menuitem)
    {
        // The share text is the article title between two fixed bracket characters, followed by a
        // fixed suffix; it is built on every menu selection, including items the switch ignores.
        String shareText = (new StringBuilder("\u300C")).append(articleTitle).append("\u300D ").toString();
        // For a 20-character title, the prefix is 23 characters (bracket, title, bracket, space),
        // and 23 + 42 + 13 = 78, which is within 140.
        if(shareText.length() + 42 + 13 <= 140)
        {
            shareText = (new StringBuilder()).append(shareText).append(" http://app.example/cephalalgia.htm#android  \u5206\u4eab\u81EA\uFF08@\u793A\u4F8B\u5E94\u7528\uFF09").toString();
        } else
        {
            int i = 140 - shareText.length() - 42 - 13;
            if(i > 0)
            {
                shareText = (new StringBuilder()).append(shareText).append(" http://app.example/cephalalgia.htm#android  \u5206\u4eab\u81EA\uFF08@\u793A\u4F8B\u5E94\u7528\uFF09").toString();
            } else
            {
                shareText = (new StringBuilder()).append(shareText).append(" http://app.example/cephalalgia.htm#android  \u5206\u4eab\u81EA\uFF08@\u793A\u4F8B\u5E94\u7528\uFF09").toString();
            }
        }
        switch(menuitem.getItemId())
        {
        case R.id.news_menu_comment:
            // Commenting requires a login; CommentActivity is started with request code 1001,
            // which onActivityResult checks before reloading comments.
            if(MyApplication.session.isLoggedIn())
            {
                Bundle bundle = new Bundle();
                bundle.putString("title", "\u8BC4\u8BBA");
                bundle.putString("id", articleId);
                openActivityForResult(CommentActivity.class, bundle, 1001);
            } else
            {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
                builder.setTitle(getString(R.string.message_notice_title)).setMessage(getString(R.string.news_detail_comment_login_des)).setIcon(android.R.drawable.ic_dialog_alert);
                // Same login alert as the support action: OK goes through
                // NewsDetailLoginClickListener, and cancel goes through NoOpDialogListener.
                builder.setPositiveButton(getString(R.string.message_ok), new NewsDetailLoginClickListener(this)).setNegativeButton(getString(R.string.message_cancel), new NoOpDialogListener(this)).show();
            }
            break;
        case R.id.news_menu_sina:
            // Every share target gets an empty first argument and the same text; results reach
            // shareListener, which was built with handler in the constructor.
            shareToSinaWeibo("", shareText, shareListener);
            break;
        case R.id.news_menu_weixin:
            shareToWechat("", shareText, shareListener);
            break;
        case R.id.news_menu_weixin_pengyou:
            shareToWechatMoments("", shareText, shareListener);
            break;
        }
        return super.onOptionsItemSelected(menuitem);
    }

    protected void onSaveInstanceState(Bundle bundle)
    {
        super.onSaveInstanceState(bundle);
        // Keys must match those read in onCreate; pictures is cast to Serializable, so the list it
        // holds must be serializable.
        bundle.putString("key_title", articleTitle);
        bundle.putString("key_videourl", videoUrl);
        bundle.putString("key_mPmid", pmid);
        bundle.putSerializable("key_ppt", (Serializable)pictures);
    }

    /**
     * Slide images from detail.ppts; it stays null for articles without slides, and the taps treat
     * null like an empty list.
     */
    List pictures;
    String pmid;
    /**
     * Paging position for comments; null means the next loadPages call starts over at the first
     * page.
     */
    Pagination pageState;
    /**
     * Holds the loaded comments; onScrolled and onActivityResult treat null as nothing loaded yet.
     */
    android.support.v4.b.CommentListBinder commentList;
    ArticleLoader htmlRenderer;
    /**
     * CaseDetailActivity assigns its support layout here, and showDetail makes it visible for tag
     * 54612.
     */
    protected View actionButton;
    protected String articleId;
    private ObservableScrollView scrollView;
    TextView titleView;
    TextView contentView;
    ImageView dividerView;
    FrameLayout imageFrame;
    SmartImageView imageView;
    ImageView playIcon;
    TextView picturesButton;
    TextView downloadButton;
    WebView webView;
    TextView commentCountView;
    LinearLayout commentContainer;
    /**
     * Chooses the layout branch, the action-bar title, the menu and whether comments load; it is
     * compared as a string against fixed ids.
     */
    String tagId;
    private ArticleApi dataSource;
    String articleTitle;
    /**
     * Set only for non-ppt articles with videoAndroid under the last two tags; when it is empty or
     * null, play does nothing and the download button falls back to pictures.
     */
    String videoUrl;
    private TaskCallback commentCallback;
    private TaskCallback detailCallback;
    private PlatformActionListener shareListener;
    /**
     * Created in the constructor before shareListener, which receives it.
     */
    Handler handler;
}
