/*
 * Shows a fixed about screen: it inflates the about layout, titles the action bar from one string
 * resource and fills the content text from another.
 */
package cn.sylatec.cephalalgia.activity;

import android.os.Bundle;
import android.widget.TextView;

public class AboutActivity extends BaseActivity
{

    public AboutActivity()
    {
    }

    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.about);
        setupActionBar(getString(R.string.main_more_about));
        ((TextView)findViewById(R.id.about_content)).setText(getString(R.string.about_content));
    }
}
