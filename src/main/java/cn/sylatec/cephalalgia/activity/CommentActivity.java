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
        // Limit of 140 characters. The first counter text below uses the literal 140, so change
        // both together.
        maxLength = 140;
        submitCallback = new CommentSubmitCallback(this);
    }

    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(0x7f030020);
        // Assumes the starting intent carries extras with "title" and "id".
        String s = getIntent().getExtras().getString("title");
        articleId = getIntent().getExtras().getString("id");
        setupActionBar(s);
        countView = (TextView)findViewById(0x7f060063);
        commentInput = (EditText)findViewById(0x7f060064);
        // "".valueOf(140) is String.valueOf reached through an instance and gives "140".
        countView.setText(String.format(getString(0x7f0700c4), new Object[] {
            "".valueOf(140)
        }));
        commentInput.addTextChangedListener(new CommentTextWatcher(this));
    }

    public boolean onCreateOptionsMenu(Menu menu)
    {
        getSupportMenuInflater().inflate(0x7f0d0001, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem menuitem)
    {
        // An empty comment shows a toast instead of starting the request.
        if(menuitem.getItemId() == 0x7f06016f)
            if(AppUtils.isNotEmpty(commentInput.getText().toString()))
                (new PostCommentTask(submitCallback, new ArticleApi(context))).execute(new String[] {
                    articleId, commentInput.getText().toString()
                });
            else
                AppUtils.showToast(context, getString(0x7f07012e));
        return super.onOptionsItemSelected(menuitem);
    }

    TextView countView;
    EditText commentInput;
    private String articleId;
    int maxLength;
    private TaskCallback submitCallback;
}
