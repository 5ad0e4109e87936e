/*
 * Reuses DetailTest's helpers to open detail screens, confirm login dialogs and log in, with the
 * server started and storage mounted before each test. Screens are built with Robolectric and
 * driven by clicks, and the next started activity or service is read from the shadow. The video
 * test registers media info for its URL with ShadowMediaPlayer so that preparation can reach
 * PREPARED. It reads the private progressTimer by reflection to check the timer was cancelled. The
 * download test runs DownloadService itself from the intent the page started, since Robolectric
 * only records started services.
 */
package cn.sylatec.cephalalgia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.support.v4.view.ViewPager;

import cn.sylatec.cephalalgia.MyApplication;
import cn.sylatec.cephalalgia.R;
import cn.sylatec.cephalalgia.TestSupport;
import cn.sylatec.cephalalgia.component.VideoPlayer;
import cn.sylatec.cephalalgia.service.DownloadService;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import cn.sylatec.cephalalgia.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The picture gallery, the full-text request, the video player and the video download. */
@RunWith(AppTestRunner.class)
public class MediaTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void galleryPagesAndAsksForTheSlides() {
        CommonDetailActivity page = DetailTest.open(CommonDetailActivity.class, "102", "54613");
        // On a picture article the download button opens the gallery with the loaded pictures
        // rather than downloading.
        TestSupport.waitFor(() -> page.pictures != null);
        page.downloadButton.performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        ViewPicturesActivity gallery = Robolectric.buildActivity(ViewPicturesActivity.class, intent).setup().get();
        // The counter is current / total with a one-based current page, so moving to index 2 of 3
        // shows "3/3", and the title gains the same suffix.
        assertEquals("1/3", gallery.pageCountView.getText().toString());
        ((ViewPager) gallery.findViewById(R.id.image_pager)).setCurrentItem(2);
        assertEquals("3/3", gallery.pageCountView.getText().toString());
        assertEquals("紧张型头痛的非药物干预 (3/3)", gallery.titleView.getText().toString());

        // asking needs a login
        gallery.getSupportActionBar().getCustomView().findViewById(R.id.btn_ask_question).performClick();
        // Logged out, the ask button raises a login dialog; confirmDialog returns the intent
        // started once it is confirmed, which should be LoginActivity.
        assertEquals(LoginActivity.class.getName(), DetailTest.confirmDialog(gallery).getComponent().getClassName());
        DetailTest.login();
        gallery.getSupportActionBar().getCustomView().findViewById(R.id.btn_ask_question).performClick();
        Intent ask = shadowOf(gallery).getNextStartedActivity();
        assertEquals(AskDocumentActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals("102", ask.getStringExtra("id"));
        assertEquals("3", ask.getStringExtra("type"));
    }

    @Test
    public void fullTextRequestIsPrefilledRefusedWhenIncompleteAndSent() {
        // Name and email come from the saved contact details. The phone is left empty, so the
        // first send must be refused and the screen must stay open after the looper runs.
        DetailTest.login();
        MyApplication.contactInfo.saveUsername("王丽");
        MyApplication.contactInfo.saveEmail("alice@example.com");
        Intent intent = new Intent().putExtra("title", "Ask").putExtra("id", "102").putExtra("name", "紧张型头痛的非药物干预").putExtra("type", "3");
        AskDocumentActivity form = Robolectric.buildActivity(AskDocumentActivity.class, intent).setup().get();
        assertEquals("王丽", DetailTest.text(form, R.id.get_fulltext_name_edit));
        assertEquals("alice@example.com", DetailTest.text(form, R.id.get_fulltext_email_edit));
        shadowOf(form).clickMenuItem(R.id.send_menu_send);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(form.isFinishing());

        ((android.widget.EditText) form.findViewById(R.id.get_fulltext_phone_edit)).setText("13800000000");
        // With the phone filled in, the send should finish the screen with the success toast and
        // save the phone for the next form.
        shadowOf(form).clickMenuItem(R.id.send_menu_send);
        TestSupport.waitFor(form::isFinishing);
        assertEquals(form.getString(R.string.ask_document_success), ShadowToast.getTextOfLatestToast());
        assertEquals("13800000000", MyApplication.contactInfo.getPhone());
    }

    @Test
    public void videoPlaysPausesAndSteps() throws Exception {
        String url = "http://127.0.0.1:18080/media/a101.mp4";
        // MediaInfo gives a 5000 ms duration and no preparation delay, so the player can reach
        // PREPARED without extra looper time.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(5000, 0));
        ActivityController<VideoPlayerActivity> screen = Robolectric.buildActivity(VideoPlayerActivity.class, new Intent().putExtra("url", url)).setup();
        VideoPlayerActivity player = screen.get();
        // the system creates the surface
        player.player.surfaceCreated(null);
        TestSupport.waitFor(() -> shadowOf(player.player.mediaPlayer).getState() == ShadowMediaPlayer.State.PREPARED);
        // The player is started directly, so the first play click should pause it and the second
        // resume it.
        player.player.mediaPlayer.start();
        player.playButton.performClick();
        assertFalse(player.player.mediaPlayer.isPlaying());
        player.playButton.performClick();
        assertTrue(player.player.mediaPlayer.isPlaying());
        player.findViewById(R.id.rew).performClick();
        assertEquals(1, player.position);
        // back from the background the new surface gets a new, prepared player
        MediaPlayer first = player.player.mediaPlayer;
        player.player.surfaceCreated(null);
        TestSupport.waitFor(() -> shadowOf(player.player.mediaPlayer).getState() == ShadowMediaPlayer.State.PREPARED);
        // A second surface must release the old player, leaving it in END, and prepare a new one.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());

        // leaving the screen ends the progress timer along with the player
        VideoPlayer video = player.player;
        screen.destroy();
        // Scheduling on a cancelled java.util.Timer throws IllegalStateException, so the throw
        // proves that destroying the screen cancelled progressTimer.
        Field timer = VideoPlayer.class.getDeclaredField("progressTimer");
        timer.setAccessible(true);
        assertThrows(IllegalStateException.class, () -> ((Timer) timer.get(video)).schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
    }

    @Test
    public void videoDownloadsOnceThenPlaysTheFile() {
        CommonDetailActivity page = DetailTest.open(CommonDetailActivity.class, "101", "54613");
        TestSupport.waitFor(() -> page.videoUrl != null);
        page.downloadButton.performClick();
        Intent start = shadowOf(page).getNextStartedService();
        assertEquals(page.videoUrl, start.getStringExtra("url"));
        // startCommand(0, 1) delivers the start intent with start id 1, and the test waits until
        // the service stops itself after writing the file.
        DownloadService service = Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1).get();
        TestSupport.waitFor(() -> shadowOf(service).isStoppedBySelf());
        File file = android.support.v4.a.HttpUtils.getVideoFile(page.videoUrl);
        assertTrue(file.length() > 0);

        // already downloaded: both buttons play the file
        page.downloadButton.performClick();
        assertEquals(page.getString(R.string.message_video_downloaded), ShadowToast.getTextOfLatestToast());
        assertEquals(file.getAbsolutePath(), shadowOf(page).getNextStartedActivity().getStringExtra("url"));
        page.playIcon.performClick();
        assertEquals(page.getString(R.string.message_offline_play), ShadowToast.getTextOfLatestToast());
        assertEquals(file.getAbsolutePath(), shadowOf(page).getNextStartedActivity().getStringExtra("url"));
        assertEquals(null, shadowOf(page).getNextStartedService());

        // restarted by the system without its intent, the service stops itself
        DownloadService restarted = Robolectric.buildService(DownloadService.class).create().get();
        // A null intent stands for a system restart without the original intent; the service must
        // answer START_NOT_STICKY and stop itself.
        assertEquals(Service.START_NOT_STICKY, restarted.onStartCommand(null, 0, 2));
        assertTrue(shadowOf(restarted).isStoppedBySelf());
    }
}
