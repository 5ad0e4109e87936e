package cn.sylatec.cephalalgia.activity;

import android.os.Bundle;
import android.widget.EditText;

import cn.sylatec.cephalalgia.MyApplication;
import cn.sylatec.cephalalgia.api.ArticleApi;
import cn.sylatec.cephalalgia.task.SubmitDocumentTask;
import cn.sylatec.sso.task.TaskCallback;
import cn.sylatec.sso.util.AppUtils;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * Form for the user's name, e-mail and phone. On send, these go together with the article id,
 * type, name and remark as one saved record.
 */
public class AskDocumentActivity extends BaseActivity
{

    public AskDocumentActivity()
    {
        submitCallback = new AskDocumentCallback(this);
    }

    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.get_fulltext);
        Bundle bundle1 = getIntent().getExtras();
        // Assumes the starting intent carries extras; a missing bundle throws here.
        String s = bundle1.getString("title");
        articleId = bundle1.getString("id");
        articleName = bundle1.getString("name");
        articleType = bundle1.getString("type");
        remark = bundle1.getString("remark");
        // A null or empty remark becomes "", so the record always gets a string in that slot.
        if(AppUtils.isEmpty(remark))
            remark = "";
        setupActionBar(s);
        nameInput = (EditText)findViewById(R.id.get_fulltext_name_edit);
        emailInput = (EditText)findViewById(R.id.get_fulltext_email_edit);
        phoneInput = (EditText)findViewById(R.id.get_fulltext_phone_edit);
        // Prefills each field from the shared contact info when a value is stored.
        if(AppUtils.isNotEmpty(MyApplication.contactInfo.getUsername()))
            nameInput.setText(MyApplication.contactInfo.getUsername());
        if(AppUtils.isNotEmpty(MyApplication.contactInfo.getEmail()))
            emailInput.setText(MyApplication.contactInfo.getEmail());
        if(AppUtils.isNotEmpty(MyApplication.contactInfo.getPhone()))
            phoneInput.setText(MyApplication.contactInfo.getPhone());
    }

    public boolean onCreateOptionsMenu(Menu menu)
    {
        getSupportMenuInflater().inflate(R.menu.send_menu, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem menuitem)
    {
        if(menuitem.getItemId() == R.id.send_menu_send)
        {
            String name = nameInput.getText().toString();
            String email = emailInput.getText().toString();
            String phone = phoneInput.getText().toString();
            // All three fields must be non-empty, otherwise the tap sends nothing and shows no
            // message. The task takes its values by position: e-mail, name, blank, phone, blank,
            // id, type, article name, remark.
            if(name.length() > 0 && email.length() > 0 && phone.length() > 0)
            {
                // The e-mail is replaced whenever it differs, but name and phone are only stored
                // when none was saved yet. getEmail() must not be null here.
                if(!MyApplication.contactInfo.getEmail().equals(emailInput.getText().toString()))
                    MyApplication.contactInfo.saveEmail(emailInput.getText().toString());
                if(AppUtils.isEmpty(MyApplication.contactInfo.getUsername()))
                    MyApplication.contactInfo.saveUsername(nameInput.getText().toString());
                if(AppUtils.isEmpty(MyApplication.contactInfo.getPhone()))
                    MyApplication.contactInfo.savePhone(phoneInput.getText().toString());
                (new SubmitDocumentTask(submitCallback, new ArticleApi(context))).execute(new String[] {
                    email, name, "", phone, "", articleId, articleType, articleName, remark
                });
            }
        }
        return super.onOptionsItemSelected(menuitem);
    }

    private EditText nameInput;
    private EditText emailInput;
    private EditText phoneInput;
    private String articleId;
    private String articleName;
    private String articleType;
    private String remark;
    private TaskCallback submitCallback;
}
