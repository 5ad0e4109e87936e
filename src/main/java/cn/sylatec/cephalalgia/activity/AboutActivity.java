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
        // The layout must be set before findViewById below, or the lookup returns null.
        setContentView(0x7f030000);
        setupActionBar(getString(0x7f0700a2));
        ((TextView)findViewById(0x7f060021)).setText(getString(0x7f0700da));
    }
}
