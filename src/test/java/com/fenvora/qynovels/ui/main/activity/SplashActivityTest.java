/*
 * Launches SplashActivity against a local HTTP server and checks where each launch goes: a first
 * install with an invite code taken from the clipboard, a failed registration, later launches with
 * the splash ad off or on, a missing permission, and a channel that needs the agreement dialog.
 * Each test grants or withholds three permissions and may first write a settings file into the
 * folder the server reads. It then launches and either advances the main looper's clock or polls
 * it while requests complete on other threads. BookApi.BASE_URL is a static the app reads, and it
 * is pointed at the server's random port before every test.
 */
package com.fenvora.qynovels.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.constant.ADConstants;
import com.fenvora.qynovels.dialog.CheckPremissionAndAgreementDialog;
import com.fenvora.qynovels.dialog.CheckPremissionDialog;
import com.fenvora.qynovels.ui.bookstack.activity.FirstFavoriteNewActivity;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import stubserver.BookServerStub;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Granted before launch in most tests. The permission dialog's confirm must request exactly
     * these three, in this order.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Root directory the server reads the settings file from; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Port 0 lets the system pick a free port. DEVICES and REPORTS are static lists that outlive a
     * test, so they are emptied here before the server can fill them again.
     */
    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0, folder.getRoot());
        BookApi.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        BookServerStub.DEVICES.clear();
        BookServerStub.REPORTS.clear();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Writes the stand-in's settings: every ad place on except the splash, which is given (a null source is left out). */
    private void settings(String splash, String source) throws Exception {
        // For settings("false", "1:0:0") the file begins 1=false, 1-setting=0, 1-source=1:0:0,
        // 2-setting=3, followed by the fixed 2-source, 2-type, 4-source, 14-setting and app-source
        // lines. A null source drops the 1-source line.
        StringBuilder s = new StringBuilder("1=" + splash + "\n1-setting=0" + (source == null ? "" : "\n1-source=" + source)
                + "\n2-setting=3\n2-source=1:1\n2-type=1\n4-source=1:0:0:0\n14-setting=5\napp-source=1\n");
        // Switches on places 2 to 14 inclusive, which is thirteen lines.
        for (int i = 2; i <= 14; i++) s.append(i).append("=true\n");
        Files.write(new File(folder.getRoot(), BookServerStub.SETTINGS).toPath(), s.toString().getBytes("UTF-8"));
    }

    private SplashActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class);
        // A launcher intent, as a home-screen start sends. setup() takes the activity through
        // create, start and resume before it is returned.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        return controller.get();
    }

    /** Idles the main looper until the condition holds, 5 s at most. */
    private static void await(Callable<Boolean> condition) throws Exception {
        // Each round sleeps 50 ms so network threads can answer, then runs whatever they posted to
        // the main looper. 100 rounds cap the wait near 5 s.
        for (int i = 0; i < 100 && !condition.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more so that a timeout fails the test instead of returning
        // quietly.
        assertTrue(condition.call());
    }

    @Test
    public void firstLaunchKeepsInviteCodeRegistersAndOpensFavourites() throws Exception {
        // The clipboard holds the invite code before launch. The assertion right after launch
        // shows the code is saved during start-up, before any response has been run.
        shadowOf(app).grantPermissions(PERMISSIONS);
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "INV42"));
        ShadowActivity splash = shadowOf(launch());
        assertEquals("INV42", SharedPreferencesUtil.getInstance().getString("invite_code", null));
        // Registered, the device is no longer a first install.
        await(() -> !SharedPreferencesUtil.getInstance().getBoolean("first_install", true));
        // The first registration the server received carries the clipboard code.
        assertEquals("INV42", BookServerStub.DEVICES.get(0).get("invite_code"));
        await(() -> BookServerStub.REPORTS.stream().anyMatch(report -> "open".equals(report.get("action"))));
        // Nothing is started while the looper clock stands still, because the move to favourites
        // waits for 2 s of main-looper time.
        assertNull(splash.getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = splash.getNextStartedActivity();
        assertEquals(FirstFavoriteNewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("fromfirst", false));
    }

    @Test
    public void aFailedRegistrationMakesTheNextStartAFirstLaunchAgain() throws Exception {
        shadowOf(app).grantPermissions(PERMISSIONS);
        // With the server stopped every request fails, so first_install is never cleared. Both
        // launches in the loop must therefore still go to favourites.
        server.stop(0);
        for (int start = 0; start < 2; start++) {
            ShadowActivity splash = shadowOf(launch());
            // Real time for the failing request to come back before the looper clock is advanced.
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(FirstFavoriteNewActivity.class.getName(), splash.getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void laterLaunchWithSplashOffStoresSettingsAndOpensHome() throws Exception {
        shadowOf(app).grantPermissions(PERMISSIONS);
        // Marks the device as registered so the launch takes the later-launch path.
        SharedPreferencesUtil.getInstance().putBoolean("first_install", false);
        settings("false", "1:0:0");
        ShadowActivity splash = shadowOf(launch());
        // Advances the looper clock past start-up delays, then polls for a started activity while
        // the settings response arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> splash.peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), splash.getNextStartedActivity().getComponent().getClassName());
        // 2-setting 3 and 1-setting 0 are both stored as 4
        assertEquals(4, app.getSharedPreferences("qynovels", Context.MODE_PRIVATE).getInt(ADConstants.AD_LIU_INDEX, 0));
        assertEquals(4, app.getSharedPreferences("qynovels", Context.MODE_PRIVATE).getInt(ADConstants.AD_SPLASH_TIME, 0));

        // Without the numeric settings and type, the next launch counts them as 0 and opens home.
        File file = new File(folder.getRoot(), BookServerStub.SETTINGS);
        // The pattern removes 1-setting=0, 2-setting=3, 14-setting=5 and 2-type=1. It keeps
        // 1=false, the source lines and the 2 to 14 switches.
        Files.write(file.toPath(), Files.readAllLines(file.toPath()).stream().filter(l -> !l.matches("\\d+-(setting|type)=.*")).collect(Collectors.toList()));
        ShadowActivity again = shadowOf(launch());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> again.peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), again.getNextStartedActivity().getComponent().getClassName());
        // The default of -1 tells an unwritten key apart from a stored 0.
        assertEquals(0, app.getSharedPreferences("qynovels", Context.MODE_PRIVATE).getInt(ADConstants.CHAPTER_END_AD_RANDOM, -1));
    }

    /** A later launch whose CSJ splash is in splash_container. */
    private SplashActivity showCsjSplash() throws Exception {
        SplashActivity activity = launch();
        FrameLayout container = activity.findViewById(R.id.splash_container);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The container holding exactly one child, the ad view, marks the splash as shown. No
        // activity may have been started while it is on screen.
        await(() -> container.getChildCount() == 1);
        assertNull(shadowOf(activity).peekNextStartedActivity());
        return activity;
    }

    @Test
    public void laterLaunchShowsTheWeightedSplashAdThenOpensHomeOnce() throws Exception {
        shadowOf(app).grantPermissions(PERMISSIONS);
        SharedPreferencesUtil.getInstance().putBoolean("first_install", false);
        settings("true", "1:0:0");
        ShadowActivity splash = shadowOf(showCsjSplash());
        // Three more seconds of looper time let the splash run out and open home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), splash.getNextStartedActivity().getComponent().getClassName());

        // A tap on the skip control goes home at once, and the countdown starts nothing more.
        SplashActivity activity = showCsjSplash();
        ArrayList<View> skip = new ArrayList<>();
        // The skip control is found inside the container by its text.
        activity.findViewById(R.id.splash_container).findViewsWithText(skip, "跳过", View.FIND_VIEWS_WITH_TEXT);
        skip.get(0).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Idling past the countdown afterwards must start nothing, so the tap was the only route
        // home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A one-field source, or none (1:1:1), still shows a splash that then opens home.
        for (String source : new String[]{"1", null}) {
            // A null source leaves out the 1-source line entirely, and "1" is a source with a
            // single field.
            settings("true", source);
            SplashActivity other = launch();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            await(() -> ((FrameLayout) other.findViewById(R.id.splash_container)).getChildCount() == 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            assertEquals(MainActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void missingPermissionShowsDialogWhoseConfirmAsksForAllThree() {
        // No permissions are granted, so the launch shows the permission dialog instead of going
        // on.
        ShadowActivity splash = shadowOf(launch());
        CheckPremissionDialog dialog = (CheckPremissionDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_permission_tv_confirm).performClick();
        // List equality checks both the members and their order.
        assertEquals(Arrays.asList(PERMISSIONS), Arrays.asList(splash.getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void yingyongbaoChannelShowsAgreementDialogWhoseCloseFinishes() throws Exception {
        // The channel value goes into the application's meta-data before launch, so it is already
        // in place when start-up decides which dialog to show.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("UMENG_CHANNEL", "yingyongbao");
        SplashActivity activity = launch();
        CheckPremissionAndAgreementDialog dialog = (CheckPremissionAndAgreementDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_permission_tv_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
