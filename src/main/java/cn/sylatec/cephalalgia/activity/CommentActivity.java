/*
 * Lets a logged-in user write a comment on an article and post it. The article id and title come
 * from the intent extras. A CommentTextWatcher built with this activity follows edits to the
 * input. The send menu item posts the id and text through PostCommentTask, and
 * CommentSubmitCallback receives the result.
 */
package cn.sylatec.cephalalgia.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import cn.sylatec.cephalalgia.api.ArticleApi;
import cn.sylatec.cephalalgia.task.PostCommentTask;
import cn.sylatec.sso.task.TaskCallback;
import cn.sylatec.sso.util.AppUtils;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

public class CommentActivity extends BaseActivity
{

    public CommentActivity()
    {
        // Limit of 140 characters.
        maxLength = 140;
        submitCallback = new CommentSubmitCallback(this);
    }

    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.comment);
        String s = getIntent().getExtras().getString("title");
        articleId = getIntent().getExtras().getString("id");
        setupActionBar(s);
        countView = (TextView)findViewById(R.id.comment_number);
        commentInput = (EditText)findViewById(R.id.comment_content_edit);
        // The counter starts at the full limit before anything is typed, e.g. 140 formatted into
        // the comment_number string.
        countView.setText(String.format(getString(R.string.comment_number), new Object[] {
            String.valueOf(maxLength)
        }));
        commentInput.addTextChangedListener(new CommentTextWatcher(this));
    }

    public boolean onCreateOptionsMenu(Menu menu)
    {
        getSupportMenuInflater().inflate(R.menu.comment_menu, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem menuitem)
    {
        if(menuitem.getItemId() == R.id.comment_menu_send)
            if(AppUtils.isNotEmpty(commentInput.getText().toString()))
                (new PostCommentTask(submitCallback, new ArticleApi(context))).execute(new String[] {
                    articleId, commentInput.getText().toString()
                });
            else
                AppUtils.showToast(context, getString(R.string.comment_add_comment_empty_notice_message));
        return super.onOptionsItemSelected(menuitem);
    }

    TextView countView;
    EditText commentInput;
    private String articleId;
    int maxLength;
    private TaskCallback submitCallback;
}
