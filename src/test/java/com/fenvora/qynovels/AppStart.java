/*
 * Drives a whole app launch under Robolectric and prints what a user would see. It points BookApi
 * and SdkConfig2 at a local HttpServer and starts the launcher activity. It then polls in ticks:
 * each tick answers the newest dialog, grants any requested permissions, prints the splash
 * container once it has children, and stops at the first activity the app starts. The shown list
 * makes each dialog, permission request and container print only once.
 */
package com.fenvora.qynovels;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.ui.main.activity.SplashActivity;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;
import com.prisatra.sdk.gamesdk.SdkConfig2;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Starts the app as Android starts it, with Robolectric as the device: the stand-in server on
 * 127.0.0.1, ReaderApplication, then the launcher activity, printing each screen that opens until
 * the splash has handed over. Not a test (surefire's default includes leave it out); run it with
 * {@code mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false}, adding
 * {@code -Dlaunch=first} for a first launch (nothing stored yet).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /**
     * Entries are compared with equals, which for dialogs, arrays and views is identity, so only
     * the very same object counts as already shown.
     */
    private final List<Object> shown = new ArrayList<>();

    @Test
    public void start() throws Exception {
        HttpServer server = StubServer.start(0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        BookApi.BASE_URL = base + "/";
        SdkConfig2.baseUrl = base + "/Game";
        // Any value other than "first", or no value, means a later launch.
        boolean first = "first".equals(System.getProperty("launch"));
        System.out.println("stand-in server on " + base + ", " + (first ? "first" : "later") + " launch");
        if (!first) {
            // What an earlier launch left behind: the install is registered, the permissions granted.
            SharedPreferencesUtil.getInstance().putBoolean("first_install", false);
            grantPermissions();
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        Activity activity = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        print(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
        // The loop runs at most 300 ticks. Each tick sleeps 20 ms of real time so worker threads
        // can progress, then runs 50 ms of main-looper time, which is about 15 s of app time in
        // all.
        for (int tick = 0; tick < 300; tick++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            // Only the newest dialog is checked, so a dialog replaced within a single tick is
            // never printed.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && !shown.contains(dialog)) {
                shown.add(dialog);
                print("dialog " + dialog.getClass().getSimpleName(), dialog.getWindow().getDecorView());
                confirm(dialog.getWindow().getDecorView());
            }
            String[] asked = shadowOf(activity).getLastRequestedPermission() == null ? null
                    : shadowOf(activity).getLastRequestedPermission().requestedPermissions;
            if (asked != null && !shown.contains(asked)) {
                shown.add(asked);
                System.out.println("system prompt: " + String.join(", ", asked) + " -> allowed");
                grantPermissions();
                // A new int array holds zeros, and 0 is PackageManager.PERMISSION_GRANTED, so
                // every requested permission reads as allowed.
                int[] results = new int[asked.length];
                activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, asked, results);
            }
            ViewGroup container = activity.findViewById(R.id.splash_container);
            if (container != null && container.getChildCount() > 0 && !shown.contains(container)) {
                shown.add(container);
                print("splash ad", container);
            }
            // Taking the next started intent removes it from the queue. The loop ends once that
            // activity is built and printed, or silently after 300 ticks.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Activity opened = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                print(opened.getClass().getSimpleName() + (next.getExtras() == null ? "" : " " + next.getExtras()), opened.getWindow().getDecorView());
                break;
            }
        }
        server.stop(0);
    }

    /**
     * Grants the phone-state and storage permissions on the shadow application, so permission
     * checks made after this call find them granted.
     */
    private static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A person reading the dialog taps its confirm button. */
    private static boolean confirm(View view) {
        // The search is depth-first, and the first visible button whose click reaches a listener
        // ends it; a button without a listener returns false and the search goes on.
        if (view instanceof Button && view.isShown()) {
            System.out.println("tap \"" + ((Button) view).getText() + "\"");
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (confirm(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void print(String title, View root) {
        System.out.println("== " + title);
        print(root, "  ");
    }

    private static void print(View view, String indent) {
        // Invisible and gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids whose top byte is 0x7f, the app's own resources, are named. For example,
        // 0x7f0a0012 >>> 24 is 0x7f, while framework ids and NO_ID print an empty name.
        String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f
                ? view.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "text " + id + ": " + ((TextView) view).getText());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            System.out.println(indent + "image " + id + " (" + ((ImageView) view).getDrawable().getIntrinsicWidth()
                    + "x" + ((ImageView) view).getDrawable().getIntrinsicHeight() + ")");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The same indent is passed down, so the tree prints as a flat list.
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
