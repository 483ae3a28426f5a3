/*
 * Wraps the WeChat open SDK as a single shared instance that signs users in through WeChat and
 * shares images or web pages to a chosen WeChat scene. The host calls init once with a Context;
 * that creates and registers the API handle, which every later request reads. Sharing loads a
 * bitmap with Glide, asynchronously for remote URLs, then builds a media message with a 150 by 150
 * thumbnail and sends it through the same handle. Any failure while building or sending a share
 * shows a toast instead of throwing.
 */
package com.fenvora.qynovels.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.ReaderApplication;
import com.fenvora.qynovels.ui.welfare.bean.DailyShareBean;
import com.fenvora.qynovels.utils.ToastUtils;
import com.fenvora.qynovels.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatManager {
    private static final int THUMB_SIZE = 150;

    /**
     * Stays null until init runs, so the null checks in sendReq and ShareWXImg turn calls made
     * before init into a toast or a no-op.
     */
    private IWXAPI mApi;

    public static final String QYNOVELS_WECHAT_APP_ID = "YOUR_QYNOVELS_WECHAT_APP_ID";
    public static final String QYNOVELS_WECHAT_APP_SECRET = "YOUR_QYNOVELS_WECHAT_APP_SECRET";

    public static final String QUANBEN_WECHAT_APP_ID = "YOUR_QUANBEN_WECHAT_APP_ID";
    public static final String QUANBEN_WECHAT_APP_SECRET = "YOUR_QUANBEN_WECHAT_APP_SECRET";

    public static final String PINPIN_WECHAT_APP_ID = "YOUR_PINPIN_WECHAT_APP_ID";
    public static final String PINPIN_WECHAT_APP_SECRET = "YOUR_PINPIN_WECHAT_APP_SECRET";

    public static final String JINRI_WECHAT_APP_ID = "YOUR_JINRI_WECHAT_APP_ID";
    public static final String JINRI_WECHAT_APP_SECRET = "YOUR_JINRI_WECHAT_APP_SECRET";


    /**
     * The switch is on a fixed literal, so the com.fenvora.qynovels case is always the one returned;
     * the other cases and the fallback apply only if that literal is changed.
     */
    public String getWeChatAppId() {
        switch ("com.fenvora.qynovels") {
            case "com.fenvora.qynovels":
                return QYNOVELS_WECHAT_APP_ID;
            case "com.xingyue.zhuishu":
                return QUANBEN_WECHAT_APP_ID;
            case "com.pinpin.xiaoshuo":
                return PINPIN_WECHAT_APP_ID;
            case "com.xiangyu.jinri":
                return JINRI_WECHAT_APP_ID;
        }
        return QYNOVELS_WECHAT_APP_ID;
    }

    /**
     * Follows the same fixed-literal switch as getWeChatAppId, so the qynovels secret is the one
     * returned.
     */
    public String getWeChatSecret() {
        switch ("com.fenvora.qynovels") {
            case "com.fenvora.qynovels":
                return QYNOVELS_WECHAT_APP_SECRET;
            case "com.xingyue.zhuishu":
                return QUANBEN_WECHAT_APP_SECRET;
            case "com.pinpin.xiaoshuo":
                return PINPIN_WECHAT_APP_SECRET;
            case "com.xiangyu.jinri":
                return JINRI_WECHAT_APP_SECRET;
        }
        return QYNOVELS_WECHAT_APP_SECRET;
    }

    /**
     * The holder class is loaded only on the first call here, and JVM class initialisation builds
     * exactly one instance even when several threads call at once.
     */
    public static WeChatManager getInstance() {
        return InnerHolder.INSTANCE;
    }

    /**
     * Must run before handleIntent, which dereferences mApi without a null check; calling it again
     * replaces the handle and adds a second receiver.
     */
    public void init(Context mContext) {
        mApi = WXAPIFactory.createWXAPI(mContext, getWeChatAppId(), true);
        mApi.registerApp(getWeChatAppId());
        // When WeChat broadcasts its refresh action the app ID is registered again, so the
        // registration made at startup is renewed after WeChat itself restarts or updates.
        mContext.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                mApi.registerApp(getWeChatAppId());
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    private WeChatManager() {
    }

    private static class InnerHolder {
        public static final WeChatManager INSTANCE = new WeChatManager();
    }

    /**
     * Asks WeChat for a login with the user-info scope; the state string is returned with WeChat's
     * response and arrives through handleIntent.
     */
    public void sendReq() {
        if (mApi != null && mApi.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test_neng";
            mApi.sendReq(req);
        } else {
            Toast.makeText(ReaderApplication.getsInstance(), "用户未安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    public IWXAPI getApi() {
        return mApi;
    }

    /**
     * Passes WeChat's callback intent to the SDK, which dispatches the parsed request or response
     * to the given activity.
     */
    public void handleIntent(Intent intent, WXEntryActivity wxEntryActivity) {
        mApi.handleIntent(intent, wxEntryActivity);
    }

    //分享图片
    public void ShareWXImg(final Context mContext, DailyShareBean data, final int mTargetScene) {
        // Does nothing, with no message, when init has not run, WeChat is missing or the bean has
        // an empty URL.
        if (mApi != null && mApi.isWXAppInstalled()) {
            if (!TextUtils.isEmpty(data.getUrl())) {
                Glide.with(mContext)
                        .load(data.getUrl())
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                // Glide calls this once the download finishes, so the share is
                                // sent after ShareWXImg has already returned.
                                sendImg(mTargetScene, resource);
                            }

                            // A failed load only defers to the default handler, so nothing is
                            // shared and the user sees no message.
                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                super.onLoadFailed(e, errorDrawable);
                            }
                        });
            }
        }
    }

    private void sendImg(int mTargetScene, Bitmap bmp) {
        try {
            WXImageObject imageObject = new WXImageObject(bmp);

            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imageObject;

            // The thumbnail is forced to a square whatever the source shape; for example, a 300 by
            // 600 image is scaled by 0.5 across and 0.25 down.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
            msg.thumbData = WXUtil.bmpToByteArray(thumbBmp, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The "img" prefix tags the transaction so the SDK's response can be matched to this
            // kind of request.
            req.transaction = WXUtil.buildTransaction("img");
            req.message = msg;
            req.scene = mTargetScene;
            mApi.sendReq(req);

            // The check avoids recycling a bitmap a second time if it has already been recycled;
            // the full-size bitmap is left alone because Glide owns it.
            if (!thumbBmp.isRecycled()) {
                thumbBmp.recycle();
            }
        } catch (Exception e) {
            // Covers a failure anywhere from wrapping the image to sending the request, so a share
            // never crashes the caller.
            ToastUtils.showToast("分享失败");
        }
    }

    //分享页面
    public void ShareWXPage(final Context mContext, final DailyShareBean data, final int mTargetScene) {
        Log.d("ShareWXPage", "data.getIcon():" + data.getIcon());
        // Unlike ShareWXImg, this path does not check for init or an installed WeChat, and an
        // empty icon falls back to the bundled logo as the thumbnail, decoded synchronously.
        if (TextUtils.isEmpty(data.getIcon())) {
            sendPage(data, mTargetScene, BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_logo));
        } else {
            Glide.with(mContext)
                    .load(data.getIcon())
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            sendPage(data, mTargetScene, resource);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                        }
                    });
        }

    }

    /**
     * The page URL, title and description come straight from the bean; only the thumbnail depends
     * on which bitmap the caller chose.
     */
    private void sendPage(DailyShareBean data, int mTargetScene, Bitmap bitmap) {
        try {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = data.getUrl();
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = data.getTitle();
            msg.description = data.getInfo();

            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
            msg.thumbData = WXUtil.bmpToByteArray(thumbBmp, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = WXUtil.buildTransaction("webpage");
            req.message = msg;
            req.scene = mTargetScene;
            mApi.sendReq(req);

            if (!thumbBmp.isRecycled()) {
                thumbBmp.recycle();
            }
        } catch (Exception e) {
            ToastUtils.showToast("分享失败");
        }
    }
}
