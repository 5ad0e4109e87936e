package cn.sylatec.cephalalgia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.sylatec.cephalalgia.MyApplication;
import cn.sylatec.cephalalgia.api.DetailApi;
import cn.sylatec.cephalalgia.task.FetchDocumentTask;
import cn.sylatec.cephalalgia.task.FetchPairTask;
import cn.sylatec.cephalalgia.task.FetchSingleTask;
import cn.sylatec.sso.task.TaskCallback;
import cn.sylatec.sso.util.AppUtils;

/**
 * Detail screen that adds an action button with a status text on top of the common detail views.
 */
public class CaseDetailActivity extends CommonDetailActivity
    implements android.view.View.OnClickListener
{

    public CaseDetailActivity()
    {
        supportCountCallback = new CaseDetailCallback(this);
        followCallback = new CaseFollowCallback(this);
        submitCallback = new CaseSubmitCallback(this);
    }

    public void onClick(View view)
    {
        // The parent handles the image, play and download ids first; this switch only adds the
        // action button.
        super.onClick(view);
        switch(view.getId())
        {
        case 0x7f0600ab:
            // Logged-out users get a login prompt and no request is sent.
            if(!MyApplication.session.isLoggedIn())
            {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
                builder.setTitle(getString(0x7f0700ef)).setMessage(getString(0x7f070115)).setIcon(0x1080027);
                builder.setPositiveButton(getString(0x7f0700f0), new NewsDetailLoginClickListener(this)).setNegativeButton(getString(0x7f0700f1), new NoOpDialogListener(this)).show();
                break;
            }
            // Submits only when the article id is set and the status text shows this one string;
            // taps while it shows anything else send nothing.
            if(AppUtils.isNotEmpty(articleId) && statusText.getText().toString().equals(getString(0x7f070119)))
            {
                AppUtils.showToast(context, getString(0x7f070116));
                (new FetchSingleTask(submitCallback, new DetailApi(context))).execute(new String[] {
                    articleId
                });
            }
            break;
        }
    }

    protected void onCreate(Bundle bundle)
    {
        // super.onCreate sets the layout and reads articleId, so these lookups and fetches must
        // come after it.
        super.onCreate(bundle);
        actionButton = findViewById(0x7f0600ab);
        statusText = (TextView)findViewById(0x7f0600ac);
        supportCountView = (TextView)findViewById(0x7f0600ad);
        (new FetchDocumentTask(supportCountCallback, new DetailApi(context))).execute(new String[] {
            articleId
        });
        // The follow state is only fetched when a user name is known.
        if(AppUtils.isNotEmpty(MyApplication.session.getUsername()))
            (new FetchPairTask(followCallback, new DetailApi(context))).execute(new String[] {
                articleId, MyApplication.session.getUsername()
            });
        actionButton.setOnClickListener(this);
    }

    TextView statusText;
    TextView supportCountView;
    TaskCallback supportCountCallback;
    TaskCallback followCallback;
    private TaskCallback submitCallback;
}
