/*
 * Exercises WeChatManager's page share, image share, login and reply handling against the real
 * WeChat SDK, with Robolectric's package manager as the device's. installWeChat makes the SDK see
 * WeChat. The helpers read back the intents the SDK starts, and their extras are rebuilt into SDK
 * request objects for the assertions.
 */
package com.fenvora.qynovels.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Looper;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.ui.welfare.bean.DailyShareBean;
import com.fenvora.qynovels.wxapi.WXEntryActivity;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import stubserver.StubServer;

/** WeChat through the real SDK, as ReaderApplication sets it up, with WeChat installed on the device. */
@RunWith(RobolectricTestRunner.class)
public class WeChatManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Installs com.tencent.mm signed as the SDK expects WeChat to be. */
    private void installWeChat() throws Exception {
        // The field is private, so it is read by reflection; its string becomes the installed
        // package's only signature.
        Field field = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        field.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) field.get(null))};
        shadowOf(app.getPackageManager()).installPackage(weChat);
    }

    /** The next request the SDK handed to WeChat, or null. */
    private Bundle sentToWeChat() {
        // Removes the intent from Robolectric's started-activity queue, so each call sees the next
        // one. An intent for any other package fails the test instead of returning null.
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) return null;
        assertEquals("com.tencent.mm", intent.getComponent().getPackageName());
        return intent.getExtras();
    }

    /** Idles the main looper until the SDK hands a request to WeChat, 5 s at most. */
    private Bundle awaitSent() throws Exception {
        Bundle sent = sentToWeChat();
        // Polls up to 100 times at 50 ms, idling the main looper each time so work posted there
        // can start the intent.
        for (int i = 0; i < 100 && sent == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            sent = sentToWeChat();
        }
        return sent;
    }

    @Test
    public void aPageWithoutIconGoesOutWithTheLogoAsThumbnail() throws Exception {
        installWeChat();
        DailyShareBean bean = new Gson().fromJson(
                "{\"url\":\"http://127.0.0.1/share\",\"title\":\"书名\",\"info\":\"简介\"}", DailyShareBean.class);
        // The bean sets no icon, so the thumbnail must come from the app logo; the hand-off is
        // read at once, without idling.
        WeChatManager.getInstance().ShareWXPage(app, bean, SendMessageToWX.Req.WXSceneSession);

        SendMessageToWX.Req req = new SendMessageToWX.Req(sentToWeChat());
        assertEquals("http://127.0.0.1/share", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("书名", req.message.title);
        assertEquals("简介", req.message.description);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        Bitmap thumb = BitmapFactory.decodeByteArray(req.message.thumbData, 0, req.message.thumbData.length);
        assertEquals(150, thumb.getWidth());
        assertEquals(150, thumb.getHeight());
        Bitmap logo = BitmapFactory.decodeResource(app.getResources(), R.mipmap.icon_logo);
        // The centre pixel (75, 75) of the 150 × 150 thumbnail must equal the logo's pixel at (48,
        // 48).
        assertEquals(logo.getPixel(48, 48), thumb.getPixel(75, 75));
    }

    @Test
    public void aServedPictureGoesOutEachTimeItIsShared() throws Exception {
        installWeChat();
        HttpServer server = StubServer.start(0);
        try {
            DailyShareBean bean = new Gson().fromJson("{\"url\":\"http://127.0.0.1:" + server.getAddress().getPort()
                    + "/Game/files/material.png\"}", DailyShareBean.class);
            // Two rounds check that a second share of the same picture is sent as well. Each one
            // is awaited, since the picture comes from the local server.
            for (int i = 0; i < 2; i++) {
                WeChatManager.getInstance().ShareWXImg(app, bean, SendMessageToWX.Req.WXSceneTimeline);
                SendMessageToWX.Req req = new SendMessageToWX.Req(awaitSent());
                byte[] image = ((WXImageObject) req.message.mediaObject).imageData;
                assertEquals(240, BitmapFactory.decodeByteArray(image, 0, image.length).getWidth());
                assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
            }
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void loginAsksWeChatOnlyWhenItIsInstalled() throws Exception {
        // Before installWeChat the SDK sees no WeChat, so login shows the toast and starts
        // nothing.
        WeChatManager.getInstance().sendReq();
        assertEquals("用户未安装微信", ShadowToast.getTextOfLatestToast());
        assertNull(sentToWeChat());

        installWeChat();
        WeChatManager.getInstance().sendReq();
        // Once WeChat is installed, the auth request goes out asking for the snsapi_userinfo
        // scope.
        assertEquals("snsapi_userinfo", new SendAuth.Req(sentToWeChat()).scope);
    }

    @Test
    public void weChatsReplyClosesTheReplyScreen() throws Exception {
        installWeChat();
        // WeChat's side of the channel: the SDK's own sender, run from the package com.tencent.mm.
        MMessageActV2.Args reply = new MMessageActV2.Args();
        reply.targetPkgName = app.getPackageName();
        reply.bundle = new Bundle();
        new SendAuth.Resp().toBundle(reply.bundle);
        reply.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // The wrapper overrides only getPackageName, so the message appears to come from
        // com.tencent.mm.
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, reply);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), intent.getComponent().getClassName());
        // create() alone must leave WXEntryActivity finishing, so the activity closes itself while
        // handling the reply in onCreate.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, intent).create().get().isFinishing());
    }
}
