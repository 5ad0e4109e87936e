/*
 * Sends the push library's notification-opened broadcast with a tag id and an item id in its JSON
 * extra, then follows the screens it starts. With no main screen running, the push goes through
 * LoadingActivity into MainActivity2, which opens the detail screen. When MainActivity2 is
 * reported as the top task, the receiver targets it directly and the item is routed on its new
 * intent. setUp resets the meeting-started setting before each test.
 */
package cn.sylatec.cephalalgia.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;
import cn.sylatec.cephalalgia.MyApplication;
import cn.sylatec.cephalalgia.TestSupport;
import cn.sylatec.cephalalgia.activity.CaseDetailActivity;
import cn.sylatec.cephalalgia.activity.LoadingActivity;
import cn.sylatec.cephalalgia.activity.MainActivity2;
import cn.sylatec.cephalalgia.activity.NewsDetailActivity;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import cn.sylatec.cephalalgia.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(AppTestRunner.class)
public class MyPushReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.startServer();
        MyApplication.settings.markMeetingStarted(false);
    }

    /** Sends the push service's notification-opened broadcast and returns the screen it starts. */
    private Intent open(String tagId, String id) {
        // The extra is the JSON the receiver reads. For example, tag 54612 and id 103 produce
        // {"tagid":"54612","id":"103"}.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"tagid\":\"" + tagId + "\",\"id\":\"" + id + "\"}"));
        // Idling the main looper delivers the broadcast, so the receiver has run before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, String id, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("id"));
    }

    @Test
    public void withTheAppClosedThePushGoesThroughTheSplashToItsCase() {
        Intent start = open("54612", "103");
        assertEquals(LoadingActivity.class.getName(), start.getComponent().getClassName());
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, start).setup().get();
        // The splash screen finishes after its own work. The activity it starts next carries the
        // push on to MainActivity2, which opens case 103.
        TestSupport.waitFor(loading::isFinishing);
        Intent main = shadowOf(loading).getNextStartedActivity();
        MainActivity2 screen = Robolectric.buildActivity(MainActivity2.class, main).setup().get();
        assertOpens(CaseDetailActivity.class, "103", shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void withTheMainScreenOnTopThePushReachesItAndOpensItsNews() {
        ActivityController<MainActivity2> main = Robolectric.buildActivity(MainActivity2.class).setup();
        // Setting a task list with MainActivity2 on top makes the receiver treat the app as
        // already open.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, MainActivity2.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));

        Intent start = open("32983", "102");
        assertEquals(MainActivity2.class.getName(), start.getComponent().getClassName());
        // Passing the intent through newIntent hands the push to the running screen, which opens
        // NewsDetailActivity for tag 32983.
        main.newIntent(start);
        assertOpens(NewsDetailActivity.class, "102", shadowOf(main.get()).getNextStartedActivity());

        // a tag with no route is left alone
        main.newIntent(open("99999", "102"));
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }
}
