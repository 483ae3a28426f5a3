/*
 * Drives GameCenterActivity under Robolectric, with the stub server rule and the page-recording
 * shadow, for a game opened after a successful init. Before each test, one recording proxy is
 * registered as all four host ad callbacks, the SDK is initialised with ad infos 1 and 2, and the
 * game view is shown. The activity is then launched from the intent that was started, and its
 * WebView and JS bridge are kept. Tests act as the page through the bridge or as the user through
 * views, keys and the WebView clients. They check the javascript: URLs the page gets, the host
 * events recorded and the visibility of views.
 */
package com.prisatra.sdk.gamesdk;

import static com.prisatra.sdk.gamesdk.SdkTestSupport.adInfo;
import static com.prisatra.sdk.gamesdk.SdkTestSupport.idle;
import static com.prisatra.sdk.gamesdk.SdkTestSupport.init;
import static com.prisatra.sdk.gamesdk.SdkTestSupport.js;
import static com.prisatra.sdk.gamesdk.SdkTestSupport.launch;
import static com.prisatra.sdk.gamesdk.SdkTestSupport.nextStarted;
import static com.prisatra.sdk.gamesdk.SdkTestSupport.pageCalls;
import static com.prisatra.sdk.gamesdk.SdkTestSupport.recorder;
import static com.prisatra.sdk.gamesdk.SdkTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.prisatra.sdk.gamesdk.callback.JzTTBannerAdListenerCallBack;
import com.prisatra.sdk.gamesdk.callback.JzTTFullVideoAdListenerCallBack;
import com.prisatra.sdk.gamesdk.callback.JzTTRewardVideoAdListenerCallBack;
import com.prisatra.sdk.gamesdk.callback.JzTTSplashListenerCallBack;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.GameCenterStub;

/** G4, with G6 and G7 as GameCenterActivity reaches them: a type-1 game opened after init. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SdkTestSupport.PageRecorder.class)
public class GameCenterActivityTest {
    /**
     * JUnit rule from SdkTestSupport.stubServer(); init and the log requests counted through
     * GameCenterStub.RECEIVED go to the server it provides.
     */
    @Rule
    public final TestRule server = SdkTestSupport.stubServer();
    /**
     * Names of host callback methods, such as "onAdShow", appended by the recorder proxy; tests
     * clear it to check only the events of the next step.
     */
    private final List<String> hostEvents = new ArrayList<>();
    /**
     * Set fresh by openGame before each test, together with web and bridge.
     */
    private GameCenterActivity activity;
    private WebView web;
    private GameCenterActivity.WebViewJsBridge bridge;

    @Before
    public void openGame() throws Exception {
        // One proxy implements all four callback interfaces, so the casts below succeed and every
        // ad family reports into the same hostEvents list.
        Object host = recorder(hostEvents, JzTTRewardVideoAdListenerCallBack.class, JzTTFullVideoAdListenerCallBack.class,
                JzTTBannerAdListenerCallBack.class, JzTTSplashListenerCallBack.class);
        // The SDK is a singleton, so these callbacks stay registered for whatever the activity
        // calls later in the test.
        PrisatraGameSdk sdk = PrisatraGameSdk.getInstance();
        sdk.setJzTTRewardVideoAdListenerCallBack((JzTTRewardVideoAdListenerCallBack) host);
        sdk.setJzTTFullVideoAdListenerCallBack((JzTTFullVideoAdListenerCallBack) host);
        sdk.setJzTTBannerAdListenerCallBack((JzTTBannerAdListenerCallBack) host);
        sdk.setJzTTSplashListenerCallBack((JzTTSplashListenerCallBack) host);
        GameAdInfo info = new GameAdInfo();
        info.setAppKey("demo-center");
        // Ad infos for 1 and 2, the two platform values openAd is called with.
        info.setAdInfoList(Arrays.asList(adInfo(1), adInfo(2)));
        // Waits up to the 10_000 limit for the init reply; jzShowGameView relies on the game
        // config that init stores.
        init(info, 10_000);
        sdk.jzShowGameView();
        // nextStarted takes the intent jzShowGameView started; appkey demo-center gives a type-1
        // game, so that intent targets GameCenterActivity.
        activity = launch(GameCenterActivity.class, nextStarted());
        web = activity.webView;
        // SdkTestSupport.bridge returns the object registered on the WebView, which here must be a
        // WebViewJsBridge.
        bridge = (GameCenterActivity.WebViewJsBridge) SdkTestSupport.bridge(web);
    }

    /**
     * The activity answers the page by loading javascript: URLs, so the last loaded URL is the
     * latest call the page received.
     */
    private String lastUrl() {
        return shadowOf(web).getLastLoadedUrl();
    }

    /**
     * Sends the JSON the page would send, {"platform":p,"adType":t}, then idles so work posted to
     * the main looper runs before the asserts.
     */
    private void openAd(int platform, int adType) {
        bridge.openAd("{\"platform\":" + platform + ",\"adType\":" + adType + "}");
        idle();
    }

    @Test
    public void loadingCountsToNinetyNineThenOpenGameCallbackShowsButtonRow() throws Exception {
        assertEquals(SdkConfig2.baseUrl + "/files/game.html", lastUrl());
        // Waits until loading has visibly begun: the progress bar is above 0, letter8 is animating
        // and the loading icon has a drawable.
        waitFor(10_000, () -> activity.progressBar.getProgress() > 0 && activity.letter8.getAnimation() != null
                && activity.loadingIcon.getDrawable() != null);
        assertNotNull(activity.letter1.getAnimation());
        // Stops the real timer and drains its pending work so only the manual ticks below change
        // refreshCount.
        activity.refreshTimer.cancel();
        idle();
        activity.refreshCount = 97;
        // Starting from 97, three runs end at 99 and no higher, so the bar stays below 100 until
        // the page reports the game is open.
        GameCenterProgressTask tick = new GameCenterProgressTask(activity);
        for (int i = 0; i < 3; i++) {
            tick.run();
        }
        assertEquals("99%", activity.progressText.getText().toString());
        assertEquals(99, activity.progressBar.getProgress());
        // A queued status that openGameCallback must flush, leaving the list empty.
        activity.pendingStatusList.add("133");

        // isPortrait false selects landscape, so the horizontal button row is shown and the
        // vertical row is hidden.
        bridge.openGameCallback("{\"isPortrait\":false}");
        idle();
        assertEquals(100, activity.progressBar.getProgress());
        assertEquals(View.GONE, activity.loadingView.getVisibility());
        assertEquals(View.GONE, activity.linearBtn.getVisibility());
        assertEquals(View.VISIBLE, activity.linearBtnHori.getVisibility());
        assertTrue(activity.pendingStatusList.isEmpty());
    }

    @Test
    public void openAdDispatchesByPlatformAndAdType() {
        // Platform 1, adType 3: a reward video whose host events run load, show and complete,
        // after which the page receives code 0.
        openAd(1, 3);
        assertTrue(hostEvents.containsAll(Arrays.asList("onRewardVideoAdLoad", "onAdShow", "onVideoComplete")));
        assertTrue(lastUrl().contains("\"code\":\"0\""));
        hostEvents.clear();
        // Called without idle: the page still receives exactly one call, js("0"), for the platform
        // 1 full-screen video.
        bridge.openAd("{\"platform\":1,\"adType\":5}");
        assertEquals(Arrays.asList(js("0")), pageCalls(web));
        assertTrue(hostEvents.containsAll(Arrays.asList("onFullScreenVideoAdLoad", "onAdShow", "onAdClose")));
        // adType 1 is a banner: one view ends up in bannerLayout.
        openAd(1, 1);
        assertTrue(hostEvents.contains("onTTBannerNativeExpressAdLoad"));
        assertEquals(1, activity.bannerLayout.getChildCount());
        openAd(1, 7);
        assertNotNull(ShadowDialog.getLatestDialog());
        // adType 2 is a splash: the host hears the load and FullScreenAdActivity is started.
        openAd(1, 2);
        assertTrue(hostEvents.contains("onTTSplashSplashAdLoad"));
        assertEquals(FullScreenAdActivity.class.getName(),
                nextStarted().getComponent().getClassName());

        openAd(2, 1);
        assertEquals(activity.bannerLayout, activity.bannerView.getParent());
        openAd(2, 2);
        assertEquals(1, ((android.view.ViewGroup) activity.findViewById(R.id.viewgrop1)).getChildCount());
        // Clears the dialog from the platform 1 adType 7 call, so the next check can only see a
        // dialog from platform 2.
        ShadowDialog.reset();
        openAd(2, 7);
        assertNotNull(ShadowDialog.getLatestDialog());
        // Replaces the last URL so the code-0 check below cannot pass on the earlier reward
        // result.
        web.loadUrl("about:blank");
        openAd(2, 3);
        assertTrue(lastUrl().contains("\"code\":\"0\""));
        // A close on the platform 2 reward listener with no completion reports code 2 to the page.
        activity.new GdtRewardVideoListener().onADClose();
        assertEquals(js("2"), lastUrl());
    }

    @Test
    public void gdtAdsGoByTheStoredGdtAdInfoAndTheIdsOnlyToTheGameHost() {
        // With stored platform 2 ad info that has no banner id, the banner request adds nothing to
        // bannerView.
        SdkTestSupport.storeGdtWithoutBannerId(activity);
        openAd(2, 1);
        assertEquals(0, activity.bannerView.getChildCount());
        SdkTestSupport.dropGdtAdInfo(activity);
        // A second activity from the same intent calls showSplashAd after the platform 2 ad info
        // is dropped; viewgrop1 stays empty.
        GameCenterActivity other = launch(GameCenterActivity.class, activity.getIntent());
        other.showSplashAd();
        assertEquals(0, ((android.view.ViewGroup) other.findViewById(R.id.viewgrop1)).getChildCount());

        // Once a page on another host starts, the bridge returns null for the account and for the
        // splash listener.
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://elsewhere.example/", null);
        assertNull(bridge.initAccount());
        assertNull(bridge.openISplashAdListener());
    }

    @Test
    public void rewardCallbacksReportTheirCodes() {
        // The close code depends on what came before: after onVideoComplete it is 0, after
        // onSkippedVideo it is 2; onAdShow gives 10 and onVideoError gives 1.
        GameCenterRewardAdListener reward = new GameCenterRewardAdListener(activity.new TtRewardVideoListener(1));
        reward.onAdShow();
        assertTrue(lastUrl().contains("\"code\":\"10\""));
        reward.onVideoComplete();
        reward.onAdClose();
        assertTrue(lastUrl().contains("\"code\":\"0\""));
        reward.onSkippedVideo();
        reward.onAdClose();
        assertTrue(lastUrl().contains("\"code\":\"2\""));
        reward.onVideoError();
        assertTrue(lastUrl().contains("\"code\":\"1\""));
    }

    @Test
    public void refreshReloadsAndCloseAndBackLeaveWithLogSix() throws Exception {
        // Cleared so only the log requests sent by this test are counted.
        GameCenterStub.RECEIVED.clear();
        View refresh = activity.findViewById(R.id.game_refresh);
        // The refresh control acts on touch events, so a down followed by an up causes exactly one
        // reload.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(1, shadowOf(web).getReloadInvocations());

        // An up event alone on game_back finishes the activity.
        activity.findViewById(R.id.game_back).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertTrue(activity.isFinishing());
        // The back key sends its own log, so two log_type=6 requests are expected in total, one
        // from each path.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitFor(10_000, () -> GameCenterStub.RECEIVED.stream().filter(r -> r.contains("log_type=6")).count() == 2);
    }

    @Test
    public void failedPageIsLoadedAgainAtMostThreeTimes() {
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        String failed = "http://127.0.0.1/Service Unavailable";
        // Each pass loads a page whose URL contains "Service Unavailable" and reports 100%
        // progress. For i = 0, 1 and 2 the activity loads gameUrl again; for i = 3 the failed URL
        // stays, so there are at most three retries.
        for (int i = 0; i < 4; i++) {
            web.loadUrl(failed);
            chrome.onProgressChanged(web, 100);
            assertEquals(i < 3 ? activity.gameUrl : failed, lastUrl());
        }
    }
}
