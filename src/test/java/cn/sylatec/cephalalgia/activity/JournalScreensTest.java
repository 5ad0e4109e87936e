package cn.sylatec.cephalalgia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import cn.sylatec.cephalalgia.R;
import cn.sylatec.cephalalgia.TestSupport;
import cn.sylatec.sso.util.AppUtils;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JournalScreensTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    static <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void chineseArticlePdfDownloadsOnceThenOpens() {
        File pdf = new File(AppUtils.getDownloadPath(), "5001.pdf");
        MagzineCnDetailActivity a = open(MagzineCnDetailActivity.class, "title", "论著", "id", "5001");
        TestSupport.waitFor(() -> a.magazine != null);
        assertEquals("Triptan response in chronic migraine", a.titleView.getText().toString());
        assertEquals("王明, 李华", a.authorView.getText().toString());

        a.readButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        String done = a.getString(R.string.download_success);
        TestSupport.waitFor(() -> done.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(pdf.length() > 0);
        assertNull(shadowOf(a).getNextStartedActivity());

        a.readButton.performClick();
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals(Uri.fromFile(pdf), view.getData());
    }

    @Test
    public void failedPdfDownloadCanBeTriedAgain() {
        MagzineCnDetailActivity a = open(MagzineCnDetailActivity.class, "title", "论著", "id", "5002");
        TestSupport.waitFor(() -> a.magazine != null);
        String link = a.magazine.getLink();
        a.magazine.setLink("http://127.0.0.1:18080/pdf/0.pdf");
        a.readButton.performClick();
        String error = a.getString(R.string.network_error_try_again);
        TestSupport.waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(new File(AppUtils.getDownloadPath(), "5002.pdf").exists());

        a.magazine.setLink(link);
        a.readButton.performClick();
        String done = a.getString(R.string.download_success);
        TestSupport.waitFor(() -> done.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(new File(AppUtils.getDownloadPath(), "5002.pdf").exists());
    }
}
