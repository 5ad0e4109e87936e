package cn.sylatec.cephalalgia;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import cn.sylatec.common.util.image.SmartImageView;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

/** Shared by the tests: the backend stand-in, and waiting for AsyncTask results on the main looper. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the backend stand-in, and mounts external storage, where the app keeps its files. */
    public static void startServer() {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        server.BackendServer.ensureStarted();
    }

    /** Idles the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Runs after each test (AppTestRunner): waits until the AsyncTasks and SmartImageView loads it
     * started have posted their results, and runs them. A result posted later reaches the next
     * test's set-up, where Robolectric runs it before the application exists.
     */
    public static void finishBackgroundLoads() throws ReflectiveOperationException {
        Field images = SmartImageView.class.getDeclaredField("executor");
        images.setAccessible(true);
        ThreadPoolExecutor imagePool = (ThreadPoolExecutor) images.get(null);
        ThreadPoolExecutor taskPool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        waitFor(() -> imagePool.getCompletedTaskCount() == imagePool.getTaskCount()
                && taskPool.getCompletedTaskCount() == taskPool.getTaskCount());
    }
}
