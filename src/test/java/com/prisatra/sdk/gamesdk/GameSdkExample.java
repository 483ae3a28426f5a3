package com.prisatra.sdk.gamesdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The game SDK as a host app uses it: init against the stand-in game-center server, then open the
 * game. Not a test (surefire's default includes leave it out); run it with
 * {@code mvn -q test -Dtest=GameSdkExample -Dsurefire.failIfNoSpecifiedTests=false}, adding
 * {@code -Dappkey=demo-center} or {@code -Dappkey=demo-hudong} for the other kinds of game.
 */
@RunWith(RobolectricTestRunner.class)
public class GameSdkExample {

    @Test
    public void initThenOpenTheGame() throws Exception {
        HttpServer server = SdkTestSupport.startServer();
        Application host = RuntimeEnvironment.getApplication();

        GameAdInfo gameAdInfo = new GameAdInfo();
        gameAdInfo.setAppKey(System.getProperty("appkey", "demo-game"));
        gameAdInfo.setClientId("client-game");
        gameAdInfo.setClientSecret("secret");
        gameAdInfo.setHost("example-host");
        gameAdInfo.setAdInfoList(new ArrayList<>(Arrays.asList(
                AdInfo.createAdInfoFromString("1|Demo|tt-app|rv-h|rv-v|fv-h|fv-v|banner|inter|loading"),
                AdInfo.createAdInfoFromString("2|Demo|gdt-app|rv-h|rv-v|fv-h|fv-v|banner|inter|loading"))));
        final JzMessage[] reply = new JzMessage[1];
        PrisatraGameSdk.getInstance().jzInitGame(host, gameAdInfo, message -> {
            reply[0] = message;
            System.out.println("init: " + message.getCode() + " " + message.getMsg());
        }, true);
        SdkTestSupport.waitFor(5_000, () -> reply[0] != null);

        PrisatraGameSdk.getInstance().jzShowGameView();
        Intent intent = shadowOf(host).getNextStartedActivity();
        if (intent == null) {
            System.out.println("no game opened");
        } else {
            Activity game = SdkTestSupport.launch(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            WebView webView = game.findViewById(game instanceof GameActivity ? R.id.webView : R.id.game_webView);
            System.out.println("opened " + game.getClass().getSimpleName() + ", its WebView loads "
                    + shadowOf(webView).getLastLoadedUrl());
        }
        server.stop(0);
    }
}
