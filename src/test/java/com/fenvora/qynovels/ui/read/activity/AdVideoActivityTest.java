/*
 * Plays AdVideoActivity against a local server whose settings file holds only a 4-source line of
 * four weights. It checks the stored free times, the activity's result, failure toasts and the
 * reports sent back to the server. Each run starts from a plain host activity whose startActivity
 * helper builds the intent. AdVideoActivity is then built from that intent, and the main looper is
 * polled until the activity finishes or shows a toast. Code 102 earns the ad-free end time and 104
 * the speech time, while 103 through the download overload sends a different report. Code 101
 * fails when all the weight sits on the first platform but succeeds on each of the other three.
 */
package com.fenvora.qynovels.ui.read.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;
import com.kwad.sdk.api.KsLoadManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import stubserver.BookServerStub;
import stubserver.StubServer;

/** A3: the reward video from the "4-source" platform, the ad-free window and the result. */
@RunWith(RobolectricTestRunner.class)
public class AdVideoActivityTest {

    /**
     * Fresh temporary directory for each test, from which the server reads the settings file.
     */
    private File data;
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        data = Files.createTempDirectory("ads").toFile();
        server = StubServer.start(0, data);
        BookApi.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // REPORTS is static and shared between tests, so it is emptied before each one.
        BookServerStub.REPORTS.clear();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Opens the activity for the code with the "4-source" weights, until it finishes or toasts. */
    private AdVideoActivity play(String fourSource, int requestCode) throws Exception {
        // A bare host activity only records the intent that startActivity builds, and its shadow
        // hands that intent over.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AdVideoActivity.startActivity(host, "看视频", requestCode, true);
        return play(fourSource, shadowOf(host).getNextStartedActivity());
    }

    /** Opens the activity for the intent with the "4-source" weights, until it finishes or toasts. */
    private AdVideoActivity play(String fourSource, Intent intent) throws Exception {
        // Reset so that a toast from an earlier play in the same test cannot end the wait at once.
        ShadowToast.reset();
        // The file is overwritten with a single line, so the server serves no other settings key.
        Files.write(new File(data, BookServerStub.SETTINGS).toPath(), ("4-source=" + fourSource).getBytes(StandardCharsets.UTF_8));
        AdVideoActivity activity = Robolectric.buildActivity(AdVideoActivity.class, intent).setup().get();
        // Runs the first second of looper time, then polls: each round sleeps 50 ms for the
        // server's answer and idles. After 100 rounds, about 5 s, the activity is returned in
        // whatever state it has reached.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (int i = 0; i < 100 && !activity.isFinishing() && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /** Waits up to 5 s for the book server to receive a report of the action with the description. */
    private static void assertReported(String action, String desc) throws Exception {
        // Matches only reports with both the action and the description. The polling does not idle
        // the looper, because the list fills from the server's side.
        Predicate<Map<String, String>> match = r -> action.equals(r.get("action")) && desc.equals(r.get("desc"));
        for (int i = 0; i < 100 && BookServerStub.REPORTS.stream().noneMatch(match); i++) {
            Thread.sleep(50);
        }
        assertTrue(action + " " + desc, BookServerStub.REPORTS.stream().anyMatch(match));
    }

    @Test
    public void csjVideoGivesThirtyAdFreeMinutes() throws Exception {
        long before = System.currentTimeMillis();
        AdVideoActivity activity = play("1:0:0:0", 102);
        long end = SharedPreferencesUtil.getInstance().getLong("free_ad_end_time");
        // 1800000 ms is 30 minutes. The end time must fall between the test's start plus 30 min
        // and now plus 30 min, so before = 1000 requires end ≥ 1801000.
        assertTrue(end >= before + 1800000L && end <= System.currentTimeMillis() + 1800000L);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherRequestCodeFailsTheLoad() throws Exception {
        // Code 101 with all the weight on the first platform fails: a toast, a cancelled result
        // and an activity left open.
        AdVideoActivity activity = play("1:0:0:0", 101);
        assertEquals("视频加载失败", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertFalse(activity.isFinishing());
        assertReported("ad_error", "视频加载失败");

        // So does a Kuaishou load with no ad to fill.
        KsLoadManager.noFill = true;
        // noFill is static, so the finally block restores it even if play throws, and it cannot
        // leak into later tests.
        try {
            activity = play("0:0:0:1", 102);
        } finally {
            KsLoadManager.noFill = false;
        }
        assertEquals("视频加载失败", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void speechVideoStoresTheSpeechFreeTimeAndReportsIt() throws Exception {
        long before = System.currentTimeMillis();
        play("1:0:0:0", 104);
        // Only a lower bound is checked: the speech time must be written at or after the test's
        // start.
        assertTrue(SharedPreferencesUtil.getInstance().getLong("free_speech_time") >= before);
        assertReported("onClick", "听书");

        // The download overload's code replaces that 104.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The overload takes the title, a null and code 103. The report it produces shows that
        // 103, not 104, is the code the activity acted on.
        AdVideoActivity.startActivity(host, "下载", null, 103);
        play("1:0:0:0", shadowOf(host).getNextStartedActivity());
        assertReported("onClick", "下载书籍");
    }

    /** FS: the ad-free and speech times come with the video's end, when the activity finishes, not with its load. */
    @Test
    public void fsVideoGrantsTheFreeTimesOnlyAtItsEnd() throws Exception {
        // Written directly because this test drives the looper by hand instead of calling play.
        Files.write(new File(data, BookServerStub.SETTINGS).toPath(), "4-source=0:0:1:0".getBytes(StandardCharsets.UTF_8));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AdVideoActivity.startActivity(host, "听书", 104, true);
        AdVideoActivity activity = Robolectric.buildActivity(AdVideoActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // After every single main-looper task, until the activity finishes, both keys must still
        // read 0. They start at 0, so a sum of 0 shows that neither time has been granted yet.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            while (!activity.isFinishing() && !looper.isIdle()) {
                looper.runOneTask();
                assertTrue(activity.isFinishing() || SharedPreferencesUtil.getInstance().getLong("free_ad_end_time")
                        + SharedPreferencesUtil.getInstance().getLong("free_speech_time") == 0);
            }
        }
        assertTrue(SharedPreferencesUtil.getInstance().getLong("free_ad_end_time") > 0);
        assertTrue(SharedPreferencesUtil.getInstance().getLong("free_speech_time") > 0);
    }

    /** Destroyed before its delayed settings request answers, the activity loads no video. */
    @Test
    public void destroyedActivityLoadsNoVideo() throws Exception {
        Files.write(new File(data, BookServerStub.SETTINGS).toPath(), "4-source=1:0:0:0".getBytes(StandardCharsets.UTF_8));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AdVideoActivity.startActivity(host, "看视频", 102, true);
        // destroy() follows setup() at once, before the settings answer has been run on the
        // looper.
        Robolectric.buildActivity(AdVideoActivity.class, shadowOf(host).getNextStartedActivity()).setup().destroy();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // About one more second of sleeping and idling gives any late answer the chance to run,
        // and still no end time may be stored.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, SharedPreferencesUtil.getInstance().getLong("free_ad_end_time"));
    }

    /** Code 101 leaves CSJ without a code id, so only the picked platform can close with RESULT_OK. */
    @Test
    public void gdtFsAndKuaishouVideosReachTheirClose() throws Exception {
        // Each source puts all the weight on one of the last three platforms.
        for (String source : new String[]{"0:1:0:0", "0:0:1:0", "0:0:0:1"}) {
            AdVideoActivity activity = play(source, 101);
            // The source string is the assertion message, so a failure names the platform.
            assertTrue(source, activity.isFinishing());
            assertEquals(source, Activity.RESULT_OK, shadowOf(activity).getResultCode());
        }
    }
}
