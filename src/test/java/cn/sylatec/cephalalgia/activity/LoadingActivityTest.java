/*
 * Checks that the package's launcher intent resolves to LoadingActivity and that, on a first
 * launch, the splash sets a single content view, starts the guide and finishes itself, all within
 * setup.
 */
package cn.sylatec.cephalalgia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import cn.sylatec.cephalalgia.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class LoadingActivityTest {

    @Test
    public void launcherShowsTheSplashAndOpensTheGuideOnFirstLaunch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
            .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(LoadingActivity.class.getName(), launch.getComponent().getClassName());

        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, launch).setup().get();

        ViewGroup content = (ViewGroup) loading.findViewById(android.R.id.content);
        // One child under android.R.id.content means the splash layout was set once; no wait is
        // used because the hand-off is expected during setup.
        assertEquals(1, content.getChildCount());
        assertEquals(NavigatorActivity.class.getName(),
            shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
        assertTrue(loading.isFinishing());
    }
}
