/*
 * Walks the app from its launcher screen, one screen per round. Each activity is built and fully
 * set up, the main looper runs in settle, the activity's visible texts are printed, and the intent
 * it started becomes the next screen. When a screen starts nothing, the first-run guide is paged
 * to its end and its button is pressed. The walk stops after five screens or when there is no next
 * intent.
 */
package cn.sylatec.cephalalgia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start (see README): launches the manifest's launcher activity against the backend
 * stand-in, follows the screens it opens and prints what each shows. Its name keeps it out of the
 * default test run.
 */
@RunWith(AppTestRunner.class)
public class AppLauncher {

    @Test
    public void start() {
        // This must run before any activity is built, because it mounts external storage and
        // starts the server the screens call.
        TestSupport.startServer();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
            .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The cap of five screens keeps a chain of screens that open each other from looping
        // forever. A null intent ends the walk, whether the package has no launcher activity or a
        // screen opened nothing.
        for (int screen = 0; intent != null && screen < 5; screen++) {
            // setup() takes the activity through create, start, resume and visible, so its layout
            // exists before it is printed.
            Activity activity = Robolectric.buildActivity(classOf(intent), intent).setup().get();
            settle();
            print(activity);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                // The first-run guide waits for the button on its last page: go there and press it.
                View pager = activity.findViewById(R.id.navigate_view);
                if (pager instanceof android.support.v4.view.ViewPager) {
                    android.support.v4.view.ViewPager guide = (android.support.v4.view.ViewPager) pager;
                    // The last page index is count minus one; for a four-page guide this is
                    // setCurrentItem(3).
                    guide.setCurrentItem(guide.getAdapter().getCount() - 1);
                    settle();
                }
                // Only visible views are searched, so a button hidden on an earlier page is not
                // pressed.
                View button = findVisible(activity.getWindow().getDecorView(), R.id.guide_btn);
                if (button != null) {
                    System.out.println("  [tap] " + ((TextView) button).getText());
                    button.performClick();
                    // The screen the click started is read back at once. If the click started
                    // none, next stays null and the loop ends.
                    next = shadowOf(activity).getNextStartedActivity();
                }
            }
            intent = next;
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The component's class name is resolved so Robolectric can build it. A missing class
            // becomes an unchecked IllegalStateException, which fails the run.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the splash delay pass and the first server answers arrive. */
    private static void settle() {
        // This takes about six seconds of wall time. Each round moves the looper's clock 500 ms
        // forward and then sleeps 100 ms, so background threads get real time to answer across up
        // to about 60 rounds.
        long end = System.currentTimeMillis() + 6000;
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early rather than failing the run.
                return;
            }
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + activity.getTitle());
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }

    /**
     * This is a depth-first search that returns the first match. Visibility is checked before
     * recursing, so an invisible view hides its whole subtree.
     */
    private static View findVisible(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findVisible(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only non-empty texts are kept, in depth-first order. Newlines are flattened so each text
        // prints on one line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
