/*
 * Drives HuDongJmActivity under Robolectric, opened for a type-2 game after initialising with
 * appkey demo-hudong against the stub server rule. Each test builds its own activity with open(),
 * which inits again and launches from the intent jzShowGameView started. Tests act as the page
 * through the JsBridge, as the user through the back, close and reload views, and as the WebView
 * through its clients. They check page calls, started activities, dialogs and log requests. The
 * open(activity, platform, adType) overload returns the javascript: calls the page received,
 * without idling.
 */
package com.prisatra.sdk.gamesdk;

import static com.prisatra.sdk.gamesdk.SdkTestSupport.idle;
import static com.prisatra.sdk.gamesdk.SdkTestSupport.js;
import static com.prisatra.sdk.gamesdk.SdkTestSupport.launch;
import static com.prisatra.sdk.gamesdk.SdkTestSupport.nextStarted;
import static com.prisatra.sdk.gamesdk.SdkTestSupport.pageCalls;
import static com.prisatra.sdk.gamesdk.SdkTestSupport.recorder;
import static com.prisatra.sdk.gamesdk.SdkTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.prisatra.sdk.gamesdk.callback.JzTTRewardVideoAdListenerCallBack;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.GameCenterStub;

/** G5 (with G6 and G7 as the page reaches them): loading, the bridge's ads, back, close and the no-network view. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SdkTestSupport.PageRecorder.class)
public class HuDongJmActivityTest {

    /**
     * JUnit rule that provides the server that init and the log_type=6 requests go to.
     */
    @Rule
    public final TestRule server = SdkTestSupport.stubServer();

    @Test
    public void loadsThePageShowsProgressAndIconAndOpenGameCallbackEndsTheLoading() {
        HuDongJmActivity activity = open();
        assertTrue(shadowOf(activity.webView).getLastLoadedUrl().endsWith("/files/game.html"));
        // Waits for the loading image and for progress to pass 1, then the text must read as a
        // whole percent.
        waitFor(5_000, () -> activity.loadingImage.getDrawable() != null && activity.progress > 1);
        assertTrue(activity.progressText.getText().toString().matches("\\d+%"));
        // A queued status that openGameCallback must flush.
        activity.pendingStatuses.add("131");
        bridge(activity).openGameCallback("{\"isPortrait\":true}");
        idle();
        assertEquals(View.GONE, activity.loadingLayout.getVisibility());
        assertTrue(activity.pendingStatuses.isEmpty());
        // A 12-character title is cut to its first 9 characters plus "...", giving "012345678...".
        shadowOf(activity.webView).getWebChromeClient().onReceivedTitle(activity.webView, "0123456789AB");
        assertEquals("012345678...", activity.titleText.getText().toString());
    }

    @Test
    public void backGoesBackInThePageThenLeavesAndCloseLeaves() throws Exception {
        HuDongJmActivity activity = open();
        ShadowWebView web = shadowOf(activity.webView);
        // While the page can go back, the back button calls goBack once instead of finishing.
        web.setCanGoBack(true);
        activity.findViewById(R.id.jum_hd_back).performClick();
        assertEquals(1, web.getGoBackInvocations());
        // viewGoBack run on the bridge thread only posts its work: goBack stays at 1 until the
        // main looper idles, then reaches 2.
        SdkTestSupport.onBridgeThread(bridge(activity)::viewGoBack);
        assertEquals(1, web.getGoBackInvocations());
        idle();
        assertEquals(2, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        // Once the page cannot go back, the back button finishes the activity.
        web.setCanGoBack(false);
        activity.findViewById(R.id.jum_hd_back).performClick();
        assertTrue(activity.isFinishing());

        HuDongJmActivity other = open();
        // Close finishes even when the page can go back, and sends a log_type=6 request.
        shadowOf(other.webView).setCanGoBack(true);
        GameCenterStub.RECEIVED.clear();
        other.findViewById(R.id.jum_hd_close).performClick();
        assertTrue(other.isFinishing());
        waitFor(5_000, () -> GameCenterStub.RECEIVED.toString().contains("log_type=6"));
    }

    @Test
    public void withJmRtiBackAndCloseAskThePage() {
        HuDongJmActivity activity = open();
        ShadowWebView web = shadowOf(activity.webView);
        // A URL carrying jm_rti=1 switches back and close to asking the page; the bare % later in
        // the query does not stop it being read.
        web.getWebViewClient().shouldOverrideUrlLoading(activity.webView, "http://127.0.0.1/game?jm_rti=1&p=100%");
        activity.findViewById(R.id.jum_hd_back).performClick();
        assertEquals("javascript:viewChangeCallback({\"code\":\"2\"})", web.getLastLoadedUrl());
        // Even with history, close now only sends code 1 to the page and the activity keeps
        // running.
        web.setCanGoBack(true);
        activity.findViewById(R.id.jum_hd_close).performClick();
        assertEquals("javascript:viewChangeCallback({\"code\":\"1\"})", web.getLastLoadedUrl());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withoutNetworkTheReloadButtonWaitsForTheNetwork() {
        // The intent is obtained first, since init runs before the network is removed.
        Intent intent = gameIntent();
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Saved so the same network can be restored later in the test.
        android.net.NetworkInfo connected = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        HuDongJmActivity activity = Robolectric.buildActivity(HuDongJmActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, activity.noNetLayout.getVisibility());
        View reload = activity.findViewById(R.id.net_relaod);
        // With no network, reload leaves the no-network view up.
        reload.performClick();
        assertEquals(View.VISIBLE, activity.noNetLayout.getVisibility());
        shadowOf(cm).setActiveNetworkInfo(connected);
        // With the network back, reload hides the no-network view, shows loading and reloads the
        // WebView once.
        reload.performClick();
        assertEquals(View.GONE, activity.noNetLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.loadingLayout.getVisibility());
        assertEquals(1, shadowOf(activity.webView).getReloadInvocations());
    }

    @Test
    public void openAdDispatchesByPlatformAndAdTypeAndTellsThePageAndTheHost() {
        List<String> host = new ArrayList<>();
        // Only the reward callback records here; host holds its method names.
        PrisatraGameSdk.getInstance().setJzTTRewardVideoAdListenerCallBack(recorder(host, JzTTRewardVideoAdListenerCallBack.class));
        HuDongJmActivity activity = open();
        open(activity, 1, 1);
        assertEquals(1, activity.bannerLayout.getChildCount());
        // A platform 1 reward video gives the page code 10 at show, then code 0.
        assertEquals(Arrays.asList(js("10"), js("0")), open(activity, 1, 3));
        assertTrue(host.containsAll(Arrays.asList("onRewardVideoAdLoad", "onAdShow", "onAdClose")));
        // adType 6 on platform 1 gives the page a single code 0.
        assertEquals(Arrays.asList(js("0")), open(activity, 1, 6));
        open(activity, 1, 7);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        open(activity, 1, 2);
        assertEquals(FullScreenAdActivity.class.getName(), nextStarted().getComponent().getClassName());
        open(activity, 2, 1);
        assertTrue(activity.bannerView.getParent() == activity.bannerLayout);
        open(activity, 2, 2);
        assertEquals(1, ((android.view.ViewGroup) activity.findViewById(R.id.viewgrop1)).getChildCount());
        // Platform 2 reward video reports the same two codes as platform 1.
        assertEquals(Arrays.asList(js("10"), js("0")), open(activity, 2, 3));
        // A platform 2 reward close with no completion reports code 2.
        activity.new RewardVideoListener().onADClose();
        assertEquals(js("2"), shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void gdtBannerAndSplashGoByTheStoredGdtAdInfo() {
        HuDongJmActivity activity = open();
        // Stored platform 2 ad info without a banner id leaves bannerView empty.
        SdkTestSupport.storeGdtWithoutBannerId(activity);
        open(activity, 2, 1);
        assertEquals(0, activity.bannerView.getChildCount());
        SdkTestSupport.dropGdtAdInfo(activity);
        // With platform 2 ad info dropped, the splash adds nothing to viewgrop1.
        open(activity, 2, 2);
        assertEquals(0, ((android.view.ViewGroup) activity.findViewById(R.id.viewgrop1)).getChildCount());
    }

    @Test
    public void withoutUrlOrOpenAdDataNothingIsLoaded() {
        // An empty intent loads no URL, and a handler message with what 2000 and null data loads
        // nothing either.
        HuDongJmActivity activity = launch(HuDongJmActivity.class, new Intent());
        assertNull(shadowOf(activity.webView).getLastLoadedUrl());
        new HuDongMessageHandler(activity, Looper.getMainLooper()).handleMessage(MessageFactory.create(2000, null));
        assertNull(shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void bridgeGivesTheAccountIdOnlyToPagesOnTheGameHost() {
        HuDongJmActivity activity = open();
        // A page on the game URL gets a non-null account; once a page on another host starts, both
        // bridge getters return null.
        shadowOf(activity.webView).getWebViewClient().onPageStarted(activity.webView, activity.gameUrl, null);
        assertNotNull(bridge(activity).initAccount());
        shadowOf(activity.webView).getWebViewClient().onPageStarted(activity.webView, "http://elsewhere.example/", null);
        assertNull(bridge(activity).initAccount());
        assertNull(bridge(activity).openISplashAdListener());
    }

    /** jzInitGame against the stand-in server for a game of type 2, then the intent that jzShowGameView starts. */
    private static Intent gameIntent() {
        // Inits with appkey demo-hudong and client id client-hudong, waiting up to 5_000 before
        // taking the started intent.
        Intent intent = SdkTestSupport.gameIntent("demo-hudong", "client-hudong", 5_000);
        // Fails here, rather than at launch, if the served type does not open HuDongJmActivity.
        assertEquals(HuDongJmActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static HuDongJmActivity open() {
        // Every call inits again and launches a new activity.
        return launch(HuDongJmActivity.class, gameIntent());
    }

    private static HuDongJmActivity.JsBridge bridge(HuDongJmActivity activity) {
        // SdkTestSupport.bridge returns the object registered on the WebView, which here must be a
        // JsBridge.
        return (HuDongJmActivity.JsBridge) SdkTestSupport.bridge(activity.webView);
    }

    /** Calls openAd as the page would and returns the javascript: calls the page receives. */
    private static List<String> open(HuDongJmActivity activity, int platform, int adType) {
        // No idle before reading, so only calls the page received during openAd itself are
        // returned.
        bridge(activity).openAd("{\"platform\":" + platform + ",\"adType\":" + adType + "}");
        return pageCalls(activity.webView);
    }
}
