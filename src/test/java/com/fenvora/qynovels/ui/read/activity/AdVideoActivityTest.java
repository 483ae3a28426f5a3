package com.fenvora.qynovels.ui.read.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;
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

    private File data;
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        data = Files.createTempDirectory("ads").toFile();
        server = StubServer.start(0, data);
        BookApi.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        BookServerStub.REPORTS.clear();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Opens the activity for the code with the "4-source" weights, until it finishes or toasts. */
    private AdVideoActivity play(String fourSource, int requestCode) throws Exception {
        Files.write(new File(data, BookServerStub.SETTINGS).toPath(), ("4-source=" + fourSource).getBytes(StandardCharsets.UTF_8));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AdVideoActivity.startActivity(host, "看视频", requestCode, true);
        AdVideoActivity activity = Robolectric.buildActivity(AdVideoActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (int i = 0; i < 100 && !activity.isFinishing() && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /** Waits up to 5 s for the book server to receive a report of the action with the description. */
    private static void assertReported(String action, String desc) throws Exception {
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
        assertTrue(end >= before + 1800000L && end <= System.currentTimeMillis() + 1800000L);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherRequestCodeFailsTheLoad() throws Exception {
        AdVideoActivity activity = play("1:0:0:0", 101);
        assertEquals("视频加载失败", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertFalse(activity.isFinishing());
        assertReported("ad_error", "视频加载失败");
    }

    @Test
    public void speechVideoStoresTheSpeechFreeTimeAndReportsIt() throws Exception {
        long before = System.currentTimeMillis();
        play("1:0:0:0", 104);
        assertTrue(SharedPreferencesUtil.getInstance().getLong("free_speech_time") >= before);
        assertReported("onClick", "听书");
    }

    /** Code 101 leaves CSJ without a code id, so only the picked platform can close with RESULT_OK. */
    @Test
    public void gdtFsAndKuaishouVideosReachTheirClose() throws Exception {
        for (String source : new String[]{"0:1:0:0", "0:0:1:0", "0:0:0:1"}) {
            AdVideoActivity activity = play(source, 101);
            assertTrue(source, activity.isFinishing());
            assertEquals(source, Activity.RESULT_OK, shadowOf(activity).getResultCode());
        }
    }
}
