/*
 * Adds a support action to the common detail screen. onCreate lets the parent build the views and
 * read articleId, then starts a fetch of the support count. If a username is stored, it also
 * starts a fetch of that user's support state. Three callbacks, made in the constructor, take
 * these results and the result of a sent support. Tapping the support layout requires login, and
 * it sends a support only while the status text shows one specific label.
 */
package cn.sylatec.cephalalgia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.sylatec.cephalalgia.MyApplication;
import cn.sylatec.cephalalgia.api.SupportApi;
import cn.sylatec.cephalalgia.task.FetchSupportCountTask;
import cn.sylatec.cephalalgia.task.FetchSupportStateTask;
import cn.sylatec.cephalalgia.task.SendSupportTask;
import cn.sylatec.sso.task.TaskCallback;
import cn.sylatec.sso.util.AppUtils;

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
        // The parent handles the image, gallery, play and download ids; this class adds only the
        // support layout.
        super.onClick(view);
        switch(view.getId())
        {
        case R.id.detail_case_support_layout:
            if(!MyApplication.session.isLoggedIn())
            {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
                builder.setTitle(getString(R.string.message_notice_title)).setMessage(getString(R.string.case_detail_login_desc)).setIcon(android.R.drawable.ic_dialog_alert);
                builder.setPositiveButton(getString(R.string.message_ok), new NewsDetailLoginClickListener(this)).setNegativeButton(getString(R.string.message_cancel), new NoOpDialogListener(this)).show();
                break;
            }
            // The request goes out only when articleId is set and statusText equals the
            // case_detail_cuscharts string; any other text makes the tap do nothing beyond the
            // toast-free return.
            if(AppUtils.isNotEmpty(articleId) && statusText.getText().toString().equals(getString(R.string.case_detail_cuscharts)))
            {
                AppUtils.showToast(context, getString(R.string.case_detail_send_praise_notice_message));
                (new SendSupportTask(submitCallback, new SupportApi(context))).execute(new String[] {
                    articleId
                });
            }
            break;
        }
    }

    protected void onCreate(Bundle bundle)
    {
        // super.onCreate must run first, because it sets the layout these ids belong to and reads
        // articleId from the intent.
        super.onCreate(bundle);
        actionButton = findViewById(R.id.detail_case_support_layout);
        statusText = (TextView)findViewById(R.id.detail_case_support_action);
        supportCountView = (TextView)findViewById(R.id.detail_case_support_count);
        (new FetchSupportCountTask(supportCountCallback, new SupportApi(context))).execute(new String[] {
            articleId
        });
        if(AppUtils.isNotEmpty(MyApplication.session.getUsername()))
            (new FetchSupportStateTask(followCallback, new SupportApi(context))).execute(new String[] {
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
