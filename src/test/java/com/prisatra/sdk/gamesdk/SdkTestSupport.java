package com.prisatra.sdk.gamesdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Helpers shared by the game SDK's tests: the stand-in server, the main looper, init and the game page. */
final class SdkTestSupport {

    private SdkTestSupport() {
    }

    /** Starts the stand-in server on a free port of 127.0.0.1 and points the SDK at its /Game. */
    static HttpServer startServer() throws IOException {
        HttpServer server = StubServer.start(0);
        SdkConfig2.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/Game";
        return server;
    }

    /** A rule that starts the stand-in server (as startServer) before each test and stops it after. */
    static TestRule stubServer() {
        return new ExternalResource() {
            private HttpServer server;

            @Override
            protected void before() throws IOException {
                server = startServer();
            }

            @Override
            protected void after() {
                server.stop(0);
            }
        };
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits up to millis for work on background threads (server replies, the icon, the progress timer). */
    static void waitFor(long millis, BooleanSupplier done) {
        for (long waited = 0; waited < millis && !done.getAsBoolean(); waited += 20) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** jzInitGame against the stand-in server, waiting up to millis for its reply. */
    static JzMessage init(GameAdInfo info, long millis) {
        JzMessage[] reply = new JzMessage[1];
        PrisatraGameSdk.getInstance().jzInitGame(RuntimeEnvironment.getApplication(), info, message -> reply[0] = message, true);
        waitFor(millis, () -> reply[0] != null);
        return reply[0];
    }

    /** Init for appKey with both advertisers, then the intent that jzShowGameView starts. */
    static Intent gameIntent(String appKey, String clientId, long millis) {
        GameAdInfo info = new GameAdInfo();
        info.setAppKey(appKey);
        info.setClientId(clientId);
        info.setClientSecret("secret");
        info.setHost("127.0.0.1");
        info.setAdInfoList(Arrays.asList(adInfo(1), adInfo(2)));
        init(info, millis);
        PrisatraGameSdk.getInstance().jzShowGameView();
        return nextStarted();
    }

    /** Creates, starts and resumes the activity for intent, then runs what it posted. */
    static <A extends Activity> A launch(Class<A> type, Intent intent) {
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The object the activity hands its page as window.AndroidWebView. */
    static Object bridge(WebView webView) {
        return shadowOf(webView).getJavascriptInterface("AndroidWebView");
    }

    static AdInfo adInfo(int advertiser) {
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

    /** Stores the GDT ad info (advertiser 2) with an empty banner id. */
    static void storeGdtWithoutBannerId(Context context) {
        AdInfo gdt = adInfo(2);
        gdt.setNativebannerId("");
        SdkPreferences.saveAdInfo(context, gdt);
    }

    /** Removes the stored GDT ad info. */
    static void dropGdtAdInfo(Context context) {
        context.getSharedPreferences("jz_sdk", 0).edit().remove("2").commit();
    }

    /** Runs call on a thread of its own, as the page's bridge calls come, and waits for it. */
    static void onBridgeThread(Runnable call) throws InterruptedException {
        Thread page = new Thread(call);
        page.start();
        page.join();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A host callback of type (and of the other types) that records the name of each call. */
    @SuppressWarnings("unchecked")
    static <T> T recorder(List<String> calls, Class<T> type, Class<?>... others) {
        List<Class<?>> types = new ArrayList<>(Arrays.asList(others));
        types.add(0, type);
        return (T) Proxy.newProxyInstance(type.getClassLoader(), types.toArray(new Class<?>[0]), (proxy, method, args) -> {
            calls.add(method.getName());
            return null;
        });
    }

    /** WebView's shadow in the tests that read pageCalls: it records every url the page is given. */
    @Implements(WebView.class)
    public static class PageRecorder extends ShadowWebView {
        final List<String> loaded = new ArrayList<>();

        @Implementation
        @Override
        protected void loadUrl(String url) {
            loaded.add(url);
            super.loadUrl(url);
        }
    }

    /** Runs what is due on the main looper and returns every url the page is given meanwhile, in order. */
    static List<String> pageCalls(WebView webView) {
        List<String> loaded = ((PageRecorder) Shadow.extract(webView)).loaded;
        loaded.clear();
        idle();
        return new ArrayList<>(loaded);
    }

    static String js(String code) {
        return "javascript:jsOpenAdCallback({\"code\":\"" + code + "\",\"version\":\"1.0.0\"})";
    }
}
