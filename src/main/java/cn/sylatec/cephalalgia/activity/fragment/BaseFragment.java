/*
 * Base for the app's fragments: on attach it keeps the host in both activity and context, and it
 * holds a progressDialog field that subclasses and their callbacks show and dismiss.
 */
package cn.sylatec.cephalalgia.activity.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment
{
    protected Context context;
    protected Activity activity;
    protected ProgressDialog progressDialog;

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        this.activity = activity;
        context = activity;
    }
}
