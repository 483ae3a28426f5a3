package com.fenvora.qynovels.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.ReaderApplication;
import com.fenvora.qynovels.ui.welfare.bean.DailyShareBean;
import com.fenvora.qynovels.wxapi.WXEntryActivity;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** WeChat through the real SDK: login without WeChat, page share, the reply screen. */
@RunWith(RobolectricTestRunner.class)
public class WeChatManagerTest {
    private final List<Object[]> calls = new ArrayList<>();

    /** Puts an IWXAPI in place that records each call, says WeChat is there and answers handleIntent. */
    private void recordCalls() throws Exception {
        IWXAPI api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class},
                (proxy, method, args) -> {
                    calls.add(new Object[]{method.getName(), args});
                    if (method.getName().equals("handleIntent")) {
                        ((IWXAPIEventHandler) args[1]).onResp(new SendAuth.Resp());
                    }
                    return method.getReturnType() == boolean.class ? true : null;
                });
        Field field = WeChatManager.class.getDeclaredField("mApi");
        field.setAccessible(true);
        field.set(WeChatManager.getInstance(), api);
    }

    @Test
    public void loginWithoutWeChatShowsTheToast() {
        WeChatManager.getInstance().sendReq();
        assertEquals("用户未安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPageWithoutIconIsSharedWithTheLogoAsThumbnail() throws Exception {
        recordCalls();
        DailyShareBean bean = new Gson().fromJson(
                "{\"url\":\"http://127.0.0.1/share\",\"title\":\"书名\",\"info\":\"简介\"}", DailyShareBean.class);
        WeChatManager.getInstance().ShareWXPage(ReaderApplication.getsInstance(), bean, SendMessageToWX.Req.WXSceneSession);

        assertEquals(1, calls.size());
        SendMessageToWX.Req req = (SendMessageToWX.Req) ((Object[]) calls.get(0)[1])[0];
        assertEquals("http://127.0.0.1/share", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("书名", req.message.title);
        assertEquals("简介", req.message.description);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertTrue(req.transaction.startsWith("webpage"));
        Bitmap thumb = BitmapFactory.decodeByteArray(req.message.thumbData, 0, req.message.thumbData.length);
        assertEquals(150, thumb.getWidth());
        assertEquals(150, thumb.getHeight());
        Bitmap logo = BitmapFactory.decodeResource(ReaderApplication.getsInstance().getResources(), R.mipmap.icon_logo);
        assertEquals(logo.getPixel(0, 0), thumb.getPixel(75, 75));
    }

    @Test
    public void theReplyScreenHandsItsIntentToTheApiAndCloses() throws Exception {
        recordCalls();
        Intent intent = new Intent(ReaderApplication.getsInstance(), WXEntryActivity.class);
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
        assertEquals("handleIntent", calls.get(0)[0]);
        assertSame(intent, ((Object[]) calls.get(0)[1])[0]);
        assertTrue(activity.isFinishing());
    }
}
