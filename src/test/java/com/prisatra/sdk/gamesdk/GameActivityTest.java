/*
 * Opens GameActivity from an intent built against a local server and drives it through its
 * JavaScript bridge, its page client and its key handling. Ad requests go through openAd with a
 * JSON showMode and adType. Each check reads either the view the ad lands in, a dialog, a started
 * activity, or the javascript: URLs the page received, read through pageCalls with
 * SdkTestSupport.PageRecorder installed as a shadow. Host callbacks are collected by recorder
 * objects registered on the PrisatraGameSdk singleton before the game opens. Work that the bridge
 * posts to the main thread becomes visible only after idle().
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
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import com.prisatra.sdk.gamesdk.callback.JzTTInterAdListenerCallBack;
import com.prisatra.sdk.gamesdk.callback.JzTTRewardVideoAdListenerCallBack;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** G3 (with G6 and G7 as the game page reaches them): the page's bridge, ads, back key and retry. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SdkTestSupport.PageRecorder.class)
public class GameActivityTest {

    /**
     * Rule that runs the server for each test.
     */
    @Rule
    public final TestRule server = SdkTestSupport.stubServer();

    @Test
    public void rewardVideoThroughTheBridgeReportsShownThenFinished() {
        List<String> host = new ArrayList<>();
        // host collects the callback names the recorder sees, so their presence can be asserted
        // after the ad.
        PrisatraGameSdk.getInstance().setJzTTRewardVideoAdListenerCallBack(recorder(host, JzTTRewardVideoAdListenerCallBack.class));
        GameActivity activity = openGame();
        bridge(activity).openAd("{\"showMode\":1,\"adType\":3}");
        assertEquals(Arrays.asList(js("10"), js("0")), pageCalls(activity.webView));
        assertTrue(host.containsAll(Arrays.asList("onRewardVideoAdLoad", "onRewardVideoCached", "onAdClose")));
    }

    @Test
    public void openAdReachesAListenerForEachShowModeAndAdType() {
        GameActivity activity = openGame();
        // The calls run in sequence on one activity, so counts build up: one dialog is shown after
        // (1,7) and two after (2,7).
        open(activity, 1, 1);
        assertEquals(1, activity.bannerLayout.getChildCount());
        assertEquals(Arrays.asList(js("0")), open(activity, 1, 6));
        open(activity, 1, 7);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        open(activity, 1, 2);
        assertEquals(FullScreenAdActivity.class.getName(), nextStarted().getComponent().getClassName());
        open(activity, 2, 1);
        assertTrue(activity.bannerView.getParent() == activity.bannerLayout);
        open(activity, 2, 2);
        assertEquals(1, ((android.view.ViewGroup) activity.findViewById(R.id.viewgrop1)).getChildCount());
        assertEquals(Arrays.asList(js("10"), js("0")), open(activity, 2, 3));
        // The inner callback needs its outer activity, hence activity.new. Its close makes js("2")
        // the page's last loaded URL.
        activity.new GdtRewardVideoCallback().onADClose();
        assertEquals(js("2"), shadowOf(activity.webView).getLastLoadedUrl());
        open(activity, 2, 7);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void backGoesBackInThePageOrAsksThePageWhenTheUrlHasJmRti() throws Exception {
        GameActivity activity = openGame();
        bridge(activity).closeLoadingView();
        idle();
        ShadowWebView web = shadowOf(activity.webView);
        // With canGoBack true, back steps back inside the page.
        web.setCanGoBack(true);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals(1, web.getGoBackInvocations());
        // The client takes over a URL carrying jm_rti and returns true. From then on back asks the
        // page through viewChangeCallback with code 1, instead of stepping back or finishing.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(activity.webView, "http://127.0.0.1/game?jm_rti=1&p=100%"));
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals("javascript:viewChangeCallback({\"code\":\"1\"})", web.getLastLoadedUrl());
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        // viewGoBack called on the bridge thread changes nothing until the looper runs. This shows
        // the go-back is posted to the main thread.
        SdkTestSupport.onBridgeThread(bridge(activity)::viewGoBack);
        assertEquals(1, web.getGoBackInvocations());
        idle();
        assertEquals(2, web.getGoBackInvocations());
    }

    @Test
    public void jzTimeoutShowsTheErrorPageAndATapReloads() {
        GameActivity activity = openGame();
        // jzTimeout is called directly, and its effect on the views appears only after idle().
        bridge(activity).jzTimeout();
        idle();
        assertEquals(View.VISIBLE, activity.errorPageView.getVisibility());
        assertEquals(View.GONE, activity.loadingLayout.getVisibility());
        activity.errorPageView.performClick();
        // A tap on the error page reloads exactly once and hides the error page again.
        assertEquals(1, shadowOf(activity.webView).getReloadInvocations());
        assertEquals(View.GONE, activity.errorPageView.getVisibility());
    }

    @Test
    public void missingUrlAsksInitAgainAndLoadsTheServedUrl() {
        String served = gameIntent().getStringExtra("url");
        // The intent has no url extra. The activity must fetch the game URL again and load it
        // within 10 s.
        GameActivity activity = Robolectric.buildActivity(GameActivity.class, new Intent()).setup().get();
        waitFor(10_000, () -> served.equals(shadowOf(activity.webView).getLastLoadedUrl()));
        assertEquals(View.GONE, activity.errorPageView.getVisibility());
    }

    @Test
    public void ttSplashOpensFullScreenAdActivityWhichEndsOnceAndTellsTheHost() {
        List<String> host = new ArrayList<>();
        PrisatraGameSdk.getInstance().setJzTTInterAdListenerCallBack(recorder(host, JzTTInterAdListenerCallBack.class));
        GameActivity game = openGame();
        open(game, 1, 2);
        FullScreenAdActivity ad = Robolectric.buildActivity(FullScreenAdActivity.class, nextStarted()).setup().get();
        // Three seconds of looper time let the ad time out by itself: show, then time-over, and
        // the activity finishes.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("onTTInterAdShow", "onTTInterAdTimeOver"), host);
        assertTrue(ad.isFinishing());

        host.clear();
        open(game, 1, 2);
        ad = Robolectric.buildActivity(FullScreenAdActivity.class, nextStarted()).setup().get();
        idle();
        ArrayList<View> skip = new ArrayList<>();
        ad.getWindow().getDecorView().findViewsWithText(skip, "跳过", View.FIND_VIEWS_WITH_TEXT);
        // A skip yields show then skip, with no time-over even after the same 3 s, so the ad ends
        // only once.
        skip.get(0).performClick();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("onTTInterAdShow", "onTTInterAdSkip"), host);
        assertTrue(ad.isFinishing());
    }

    @Test
    public void bridgeGivesTheAccountIdsOnlyToPagesOnTheGameHost() {
        GameActivity activity = openGame();
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        // A page start on the game URL makes the bridge hand out the ids, and a page start on
        // another host makes it return null. The answers therefore follow the last page that
        // started.
        client.onPageStarted(activity.webView, activity.url, null);
        assertTrue(bridge(activity).jzGetUuid().contains("\"token\""));
        assertNotNull(bridge(activity).initAccount());
        client.onPageStarted(activity.webView, "http://elsewhere.example/page", null);
        assertNull(bridge(activity).jzGetUuid());
        assertNull(bridge(activity).initAccount());
        assertNull(bridge(activity).openISplashAdListener());
    }

    @Test
    public void gdtBannerAndSplashGoByTheStoredGdtAdInfo() {
        GameActivity activity = openGame();
        // A stored ad info without a banner id leaves the banner empty. With no stored info at
        // all, the splash container also stays empty.
        SdkTestSupport.storeGdtWithoutBannerId(activity);
        open(activity, 2, 1);
        assertEquals(0, activity.bannerView.getChildCount());
        SdkTestSupport.dropGdtAdInfo(activity);
        open(activity, 2, 2);
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.viewgrop1)).getChildCount());
    }

    /** jzInitGame against the stand-in server, then the intent that jzShowGameView starts. */
    private static Intent gameIntent() {
        // Game id, client id and a 10 s timeout.
        return SdkTestSupport.gameIntent("demo-game", "client-game", 10_000);
    }

    private static GameActivity openGame() {
        return launch(GameActivity.class, gameIntent());
    }

    private static GameActivity.JsBridge bridge(GameActivity activity) {
        // Casts the bridge object attached to the WebView to the activity's own bridge class.
        return (GameActivity.JsBridge) SdkTestSupport.bridge(activity.webView);
    }

    /** Calls openAd as the page would and returns the javascript: calls the page receives. */
    private static List<String> open(GameActivity activity, int showMode, int adType) {
        // For showMode 2 and adType 3 the argument is {"showMode":2,"adType":3}, as the page would
        // send it.
        bridge(activity).openAd("{\"showMode\":" + showMode + ",\"adType\":" + adType + "}");
        return pageCalls(activity.webView);
    }
}
