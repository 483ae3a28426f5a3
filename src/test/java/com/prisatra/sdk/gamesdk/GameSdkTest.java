/*
 * Tests PrisatraGameSdk init, jzShowGameView, log and push requests, and the QSImage material
 * against one HttpServer shared by the whole class. Because the SDK is a singleton, setUp resets
 * the device id, points SdkConfig2.baseUrl at the server's /Game path and clears sdk.gameConfig,
 * so no earlier test's config leaks in. The init helper builds a GameAdInfo with ad infos 1 and 2
 * and waits for the JzMessage. Tests then check the message, the stored config and preferences,
 * the intents started and the requests GameCenterStub received.
 */
package com.prisatra.sdk.gamesdk;

import static com.prisatra.sdk.gamesdk.SdkTestSupport.nextStarted;
import static com.prisatra.sdk.gamesdk.SdkTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.prisatra.sdk.gamesdk.net.HttpResponse;
import com.prisatra.sdk.gamesdk.net.ResponseCallback;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import stubserver.GameCenterStub;

/** G1, G2, G8, G9: init against the game-center stand-in, then open the game, logs and the material image. */
@RunWith(RobolectricTestRunner.class)
public class GameSdkTest {
    /**
     * Started once for all tests; host is built from the port it actually bound.
     */
    private static HttpServer server;
    private static String host;
    private Application app;
    private final PrisatraGameSdk sdk = PrisatraGameSdk.getInstance();

    @BeforeClass
    public static void startServer() throws Exception {
        server = SdkTestSupport.startServer();
        host = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The logs test expects uuid=dev-1, which is taken from this value.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "dev-1");
        // Static and changed by unknownAppkeyAndHttpErrorReachTheHost, so it is set again before
        // every test.
        SdkConfig2.baseUrl = host + "/Game";
        // Cleared so the null check after a failed init cannot see a config left by an earlier
        // test.
        sdk.gameConfig = null;
    }

    private JzMessage init(String appkey) throws Exception {
        GameAdInfo info = new GameAdInfo();
        info.setAppKey(appkey);
        info.setClientId("client-game");
        info.setClientSecret("secret");
        info.setHost("host");
        // Fields are split on "|". As the assertions in initKeepsGameConfigAndAdInfos show, the
        // first field is the key for SdkPreferences.getAdInfo and the third is the app id.
        info.setAdInfoList(new ArrayList<>(Arrays.asList(AdInfo.createAdInfoFromString("1|Demo|tt-app|a|b|c|d|e|f|g"),
                AdInfo.createAdInfoFromString("2|Demo|gdt-app|a|b|c|d|e|f|g"))));
        return SdkTestSupport.init(info, 5_000);
    }

    @Test
    public void initKeepsGameConfigAndAdInfos() throws Exception {
        JzMessage message = init("demo-game");
        assertEquals(0, message.getCode());
        assertEquals("INIT SUCCESS", message.getMsg());
        assertEquals(host + "/Game/files/game.html", sdk.gameConfig.url);
        assertEquals("g1", sdk.gameConfig.gameId);
        assertEquals("u1001", SdkConfig2.userId);
        assertEquals("c2001", SdkConfig2.accountId);
        assertEquals("tt-app", SdkPreferences.getAdInfo(app, "1").getAppId());
        assertEquals("gdt-app", SdkPreferences.getAdInfo(app, "2").getAppId());
        assertEquals("client-game", SdkPreferences.getClientId(app));
    }

    @Test
    public void unknownAppkeyAndHttpErrorReachTheHost() throws Exception {
        // An appkey the server does not know gives code 1001 and stores no game config.
        assertEquals(1001, init("no-such-game").getCode());
        assertNull(sdk.gameConfig);
        // No route under /missing, so the HTTP error surfaces to the host as code 99 "VERIFY
        // ERROR".
        SdkConfig2.baseUrl = host + "/missing";
        JzMessage message = init("demo-game");
        assertEquals(99, message.getCode());
        assertEquals("VERIFY ERROR", message.getMsg());
        // A 200 reply that can't be read fails the same way, for init and for verify.
        assertEquals("VERIFY ERROR", reply(sdk.initListener, "{\"code\":0}").getMsg());
        assertEquals("VERIFY ERROR", reply(sdk.initListener, "not json").getMsg());
        assertEquals("VERIFY ERROR", reply(sdk.gameCenterListener, "not json").getMsg());
    }

    /**
     * Feeds a made-up 200 response straight into an SDK callback. It captures the message through
     * a replacement initCallback and idles so posted delivery runs; it returns null if nothing was
     * delivered.
     */
    private JzMessage reply(ResponseCallback<HttpResponse> callback, String body) {
        JzMessage[] reply = new JzMessage[1];
        // Replaces the host's init callback for the rest of the test.
        sdk.initCallback = message -> reply[0] = message;
        HttpResponse response = new HttpResponse();
        response.statusCode = 200;
        response.body = body;
        callback.onResponse(response);
        SdkTestSupport.idle();
        return reply[0];
    }

    @Test
    public void showGameViewOpensTheActivityOfTheType() throws Exception {
        init("demo-game");
        // demo-game keeps its served type, which opens GameActivity with url, id and webHeadTitle
        // extras.
        sdk.jzShowGameView();
        Intent intent = nextStarted();
        assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(sdk.gameConfig.url, intent.getStringExtra("url"));
        assertEquals("g1", intent.getStringExtra("id"));
        assertEquals("Demo game", intent.getStringExtra("webHeadTitle"));
        // Type 1 switches to GameCenterActivity, whose extras use different keys: game_url,
        // gameIcon and gameId.
        sdk.gameConfig.type = 1;
        sdk.jzShowGameView();
        intent = nextStarted();
        assertEquals(GameCenterActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(sdk.gameConfig.url, intent.getStringExtra("game_url"));
        assertEquals(host + "/Game/files/icon.png", intent.getStringExtra("gameIcon"));
        assertEquals("g1", intent.getStringExtra("gameId"));
        sdk.gameConfig.type = 2;
        sdk.jzShowGameView();
        assertEquals(HuDongJmActivity.class.getName(), nextStarted().getComponent().getClassName());
        // With a tbopen: URL, no activity is started, so nextStarted returns null.
        sdk.gameConfig.url = "tbopen://item";
        sdk.jzShowGameView();
        assertNull(nextStarted());
    }

    @Test
    public void logsAndPushesReachTheServer() throws Exception {
        init("demo-game");
        // Cleared so exactly the two requests below satisfy the wait.
        GameCenterStub.RECEIVED.clear();
        SdkUtils.sendLog("9", app, "g1");
        sdk.sendGameCenter("/push");
        waitFor(5_000, () -> GameCenterStub.RECEIVED.size() == 2);
        String all = GameCenterStub.RECEIVED.toString();
        // Each fragment must appear somewhere in the joined request records; centerid matches the
        // accountId c2001 stored by init.
        for (String part : new String[]{"//Log ", "log_type=9", "uuid=dev-1", "infoid=g1", "centerid=c2001",
                "/push ", "appId=client-game", "gameId=1004"}) {
            assertTrue(all, all.contains(part));
        }
    }

    @Test
    public void materialImageHasServedSizeAndOpensGame() throws Exception {
        init("demo-game");
        // QSImage adds its child asynchronously after init. The child gets the served size of 120
        // by 60 dp, and a click starts an activity.
        QSImage image = new QSImage(app);
        waitFor(5_000, () -> image.getChildCount() == 1);
        View child = image.getChildAt(0);
        assertEquals(image.dpToPx(app, 120), child.getLayoutParams().width);
        assertEquals(image.dpToPx(app, 60), child.getLayoutParams().height);
        child.performClick();
        assertNotNull(nextStarted());
    }
}
