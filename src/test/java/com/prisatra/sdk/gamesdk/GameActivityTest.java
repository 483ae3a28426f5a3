package com.prisatra.sdk.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.prisatra.sdk.gamesdk.callback.JzTTInterAdListenerCallBack;
import com.prisatra.sdk.gamesdk.callback.JzTTRewardVideoAdListenerCallBack;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** G3 (with G6 and G7 as the game page reaches them): the page's bridge, ads, back key and retry. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        SdkConfig2.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/Game";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void rewardVideoThroughTheBridgeReportsShownThenFinished() {
        List<String> host = new ArrayList<>();
        PrisatraGameSdk.getInstance().setJzTTRewardVideoAdListenerCallBack(recorder(JzTTRewardVideoAdListenerCallBack.class, host));
        GameActivity activity = openGame();
        bridge(activity).openAd("{\"showMode\":1,\"adType\":3}");
        assertEquals(Arrays.asList(js("10"), js("0")), pageCalls(activity));
        assertTrue(host.containsAll(Arrays.asList("onRewardVideoAdLoad", "onRewardVideoCached", "onAdClose")));
    }

    @Test
    public void openAdReachesAListenerForEachShowModeAndAdType() {
        GameActivity activity = openGame();
        open(activity, 1, 1);
        assertEquals(1, activity.bannerLayout.getChildCount());
        assertEquals(Arrays.asList(js("10"), js("0")), open(activity, 1, 4));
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
        open(activity, 2, 7);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void backGoesBackInThePageOrAsksThePageWhenTheUrlHasJmRti() {
        GameActivity activity = openGame();
        bridge(activity).closeLoadingView();
        idle();
        ShadowWebView web = shadowOf(activity.webView);
        web.setCanGoBack(true);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals(1, web.getGoBackInvocations());
        web.getWebViewClient().shouldOverrideUrlLoading(activity.webView, "http://127.0.0.1/game?jm_rti=1");
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals("javascript:viewChangeCallback({\"code\":\"1\"})", web.getLastLoadedUrl());
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void jzTimeoutShowsTheErrorPageAndATapReloads() {
        GameActivity activity = openGame();
        bridge(activity).jzTimeout();
        idle();
        assertEquals(View.VISIBLE, activity.errorPageView.getVisibility());
        assertEquals(View.GONE, activity.loadingLayout.getVisibility());
        activity.errorPageView.performClick();
        assertEquals(1, shadowOf(activity.webView).getReloadInvocations());
        assertEquals(View.GONE, activity.errorPageView.getVisibility());
    }

    @Test
    public void emptyUrlAsksInitAgainAndLoadsTheServedUrl() {
        String served = gameIntent().getStringExtra("url");
        GameActivity activity = Robolectric.buildActivity(GameActivity.class, new Intent().putExtra("url", "")).setup().get();
        waitFor(() -> served.equals(shadowOf(activity.webView).getLastLoadedUrl()));
        assertEquals(View.GONE, activity.errorPageView.getVisibility());
    }

    @Test
    public void ttSplashOpensFullScreenAdActivityWhichEndsAtTimeOverAndTellsTheHost() {
        List<String> host = new ArrayList<>();
        PrisatraGameSdk.getInstance().setJzTTInterAdListenerCallBack(recorder(JzTTInterAdListenerCallBack.class, host));
        open(openGame(), 1, 2);
        FullScreenAdActivity ad = Robolectric.buildActivity(FullScreenAdActivity.class, nextStarted()).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("onTTInterAdShow", "onTTInterAdTimeOver"), host);
        assertTrue(ad.isFinishing());
    }

    /** jzInitGame against the stand-in server, then the intent that jzShowGameView starts. */
    private static Intent gameIntent() {
        Application app = RuntimeEnvironment.getApplication();
        GameAdInfo info = new GameAdInfo();
        info.setAppKey("demo-game");
        info.setClientId("client-game");
        info.setClientSecret("secret");
        info.setHost("127.0.0.1");
        info.setAdInfoList(Arrays.asList(adInfo(1), adInfo(2)));
        JzMessage[] reply = new JzMessage[1];
        PrisatraGameSdk.getInstance().jzInitGame(app, info, message -> reply[0] = message, true);
        waitFor(() -> reply[0] != null);
        PrisatraGameSdk.getInstance().jzShowGameView();
        return nextStarted();
    }

    private static GameActivity openGame() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class, gameIntent()).setup().get();
        idle();
        return activity;
    }

    private static AdInfo adInfo(int advertiser) {
        AdInfo info = new AdInfo();
        info.setAdvertiserId(advertiser);
        info.setAppName("Demo");
        info.setAppId("app-" + advertiser);
        info.setRewardVideoVerticalId("rv");
        info.setRewardVideoHorizontalId("rh");
        info.setFullVideoVerticalId("fv");
        info.setFullVideoHorizontalId("fh");
        info.setNativebannerId("banner");
        info.setInterId("inter");
        info.setLoadingNativeId("splash");
        return info;
    }

    private static GameActivity.JsBridge bridge(GameActivity activity) {
        return (GameActivity.JsBridge) shadowOf(activity.webView).getJavascriptInterface("AndroidWebView");
    }

    /** Calls openAd as the page would and returns the javascript: calls the page receives. */
    private static List<String> open(GameActivity activity, int showMode, int adType) {
        bridge(activity).openAd("{\"showMode\":" + showMode + ",\"adType\":" + adType + "}");
        return pageCalls(activity);
    }

    /** Runs the main looper one task at a time and collects each new javascript: url loaded. */
    private static List<String> pageCalls(GameActivity activity) {
        List<String> calls = new ArrayList<>();
        ShadowWebView web = shadowOf(activity.webView);
        activity.webView.loadUrl("about:blank");
        String last = web.getLastLoadedUrl();
        while (!shadowOf(Looper.getMainLooper()).isIdle()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            if (!last.equals(web.getLastLoadedUrl())) {
                calls.add(last = web.getLastLoadedUrl());
            }
        }
        return calls;
    }

    private static String js(String code) {
        return "javascript:jsOpenAdCallback({\"code\":\"" + code + "\",\"version\":\"1.0.0\"})";
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static <T> T recorder(Class<T> type, List<String> calls) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName());
            return null;
        });
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for replies from the stand-in server, which arrive on background threads. */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
