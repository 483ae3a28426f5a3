/*
 * Runs HuDongJmActivity's message loop on the looper it is given, and reads and changes the
 * activity's fields directly. Messages 25 and 2000 look at activity.pendingOpenAd and re-post to
 * this same handler by platform and adType. Platform 1 leads to the loader messages 27, 28, 29, 31
 * and 33, which start loads through activity.ttAdNative with listener objects created on the
 * activity. Platform 2 leads to 34, 35, 64 and 65, which call the activity's own show methods.
 * Loaders 29 and 31 then queue 30 and 32, which show an ad only if one is already stored on the
 * activity.
 */
package com.prisatra.sdk.gamesdk;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.prisatra.sdk.gamesdk.model.AdConfig;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;

import java.net.URLDecoder;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理HuDongJmActivity的消息
 */
class HuDongMessageHandler extends Handler {

    private final HuDongJmActivity activity;

    HuDongMessageHandler(HuDongJmActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Target of platform 2 with adType 2 in the open ad dispatch below.
            case 64:
                activity.showSplash();
                break;

            // Target of platform 2 with adType 3 or 4 in the open ad dispatch below.
            case 65:
                activity.showRewardVideo();
                break;

            // Nothing is sent when pendingOpenAd is null, when platform is neither 1 nor 2, or
            // when adType has no case. For example, platform 1 with adType 4 posts 29 carrying 2,
            // which case 29 turns into a horizontal reward video load.
            case 25:
                // 按开屏广告配置分发到对应的广告消息
                if (activity.pendingOpenAd != null) {
                    SdkUtils.sendLog("9",activity.getApplicationContext(),activity.gameId);
                    Logger.log("MSG_OPEN_AD_25---->");
                    Message message;
                    AdConfig openAdSpec = activity.pendingOpenAd;
                    switch (openAdSpec.platform) {
                        case 1:
                            // Types 3 and 4 both go to message 29, and types 5 and 6 both go to
                            // 31; the 1 or 2 they carry selects the vertical or horizontal slot in
                            // those cases.
                            switch (openAdSpec.adType) {
                                case 1:
                                    sendEmptyMessage(27);
                                    break;
                                case 2:
                                    sendEmptyMessage(28);
                                    break;
                                case 3:
                                    message = MessageFactory
                                            .create(29, 1);
                                    sendMessage(message);
                                    break;
                                case 4:
                                    message = MessageFactory
                                            .create(29, 2);
                                    sendMessage(message);
                                    break;
                                case 5:
                                    message = MessageFactory
                                            .create(31, 1);
                                    sendMessage(message);
                                    break;
                                case 6:
                                    message = MessageFactory
                                            .create(31, 2);
                                    sendMessage(message);
                                    break;
                                case 7:
                                    sendEmptyMessage(33);
                                    break;
                            }
                            break;
                        case 2:
                            Log.i("devlog123",openAdSpec.toString());
                            // Platform 2 never uses the loader messages; types 3 and 4 share the
                            // reward video screen, and types 5 and 6 send nothing.
                            if (openAdSpec.adType == 7) {
                                sendEmptyMessage(35);
                            } else if (openAdSpec.adType == 1) {
                                sendEmptyMessage(34);
                            } else if (openAdSpec.adType == 2) {
                                sendEmptyMessage(64);
                            } else if (openAdSpec.adType == 3 || openAdSpec.adType == 4) {
                                sendEmptyMessage(65);
                            }
                            break;
                    }
                }
                break;

            // Only the AdConfig in msg.obj is kept, as gameCallbackConfig; msg.obj must be an
            // AdConfig or the cast throws on the handler thread.
            case 26:
                AdConfig adConfig = (AdConfig) msg.obj;
                activity.gameCallbackConfig = adConfig;
                HashMap params = new HashMap<>();
                params.put("token", SdkPreferences.getToken(activity.appContext));
                params.put("time", SdkUtils.currentTimeTicks());
                params.put("clientId", SdkPreferences.getClientId(activity.appContext));
                params.put("gameId", String.valueOf(activity.gameId));
                params.put("gameAccountId", SdkUtils.getAndroidId(activity.appContext));
                break;

            // The splash load is skipped while loadingSlot is null; a new TTSplashListener is
            // passed as the load's listener.
            case 28:
                if (activity.loadingSlot != null) {
                    activity.ttAdNative.loadSplashAd(
                            activity.loadingSlot, activity.new TTSplashListener());
                }
                break;

            // Same guard as message 28, using bannerSlot and a TTBannerListener.
            case 27:
                if (activity.bannerSlot != null) {
                    activity.ttAdNative.loadBannerExpressAd(
                            activity.bannerSlot, activity.new TTBannerListener());
                }

                break;

            // Messages 37 and 38 are consumed without any action.
            case 37:
            case 38:
                break;

            // reloadBanner() supplies the object whose loadAD() starts the banner request.
            case 34:
                activity.reloadBanner().loadAD();
                break;

            case 35:
                activity.showInterstitial();
                break;

            case 40:
                if (activity.openAdData != null) {
                    activity.gameUrl = activity.openAdData.url;
                    try {
                        activity.gameUrl = URLDecoder.decode(activity.gameUrl, "utf-8");
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (!TextUtils.isEmpty(activity.gameUrl)) {
                            activity.webView.loadUrl(activity.gameUrl);
                        }
                    }
                }
                break;

            // Progress goes to 100 and the loading layout is hidden only when both loadingLayout
            // and timer exist; animTimer is cancelled under its own check.
            case 41:
                if (activity.loadingLayout != null && activity.timer != null) {
                    activity.progressBar.setProgress(100);
                    activity.loadingLayout.setVisibility(View.GONE);
                    activity.timer.cancel();
                }
                if (activity.animTimer != null) {
                    activity.animTimer.cancel();
                }
                // Any earlier failed statuses are dropped once this message arrives.
                if (activity.failedStatuses.size() != 0) {
                    activity.failedStatuses.clear();
                }
                // 上报暂存的广告状态
                if (activity.pendingStatuses.size() != 0) {
                    for (String value : activity.pendingStatuses) {
                        activity.reportAdStatus(value, 1, 3);
                    }
                    activity.pendingStatuses.clear();
                }
                break;
            case 22:
                LinearLayout layout = activity.loadingLayout;
                break;

            // msg.obj must be a Bitmap; it becomes the loading image.
            case 1000:
                Bitmap bitmap = (Bitmap) msg.obj;
                activity.loadingImage.setImageBitmap(bitmap);
                break;

            // openAdJson gets a version field and is passed to the page's jsOpenHdAd function as
            // an object literal. Any parse error, including a NullPointerException, leaves data
            // null, and the call is skipped. The open ad dispatch below runs whether or not a
            // WebView exists.
            case 2000:
                if (activity.webView != null) {
                    JSONObject data = null;
                    try {
                        data = new JSONObject(activity.openAdJson);
                        data.put("version", "1.0.0");
                    } catch (JSONException | NullPointerException e) {
                        e.printStackTrace();
                    }
                    if (data != null) {
                        activity.webView.loadUrl("javascript:jsOpenHdAd(" + data.toString() + ")");
                    }
                }

                // Declared at switch level, so cases 29 and 31 below assign and use this same
                // variable.
                Message message;
                if (activity.pendingOpenAd == null) {
                    break;
                }
                // Same dispatch as message 25, including the same log entry.
                SdkUtils.sendLog("9",activity.getApplicationContext(),activity.gameId);
                Logger.log("MSG_OPEN_AD_25---->");
                AdConfig openAdSpec = activity.pendingOpenAd;
                switch (openAdSpec.platform) {
                    case 1:
                        switch (openAdSpec.adType) {
                            case 1:
                                sendEmptyMessage(27);
                                break;
                            case 2:
                                sendEmptyMessage(28);
                                break;
                            case 3:
                                message = MessageFactory
                                        .create(29, 1);
                                sendMessage(message);
                                break;
                            case 4:
                                message = MessageFactory
                                        .create(29, 2);
                                sendMessage(message);
                                break;
                            case 5:
                                message = MessageFactory
                                        .create(31, 1);
                                sendMessage(message);
                                break;
                            case 6:
                                message = MessageFactory
                                        .create(31, 2);
                                sendMessage(message);
                                break;
                            case 7:
                                sendEmptyMessage(33);
                                break;
                        }
                        break;
                    case 2:
                        Log.i("devlog123",openAdSpec.toString());
                        if (openAdSpec.adType == 7) {
                            sendEmptyMessage(35);
                        } else if (openAdSpec.adType == 1) {
                            sendEmptyMessage(34);
                        } else if (openAdSpec.adType == 2) {
                            sendEmptyMessage(64);
                        } else if (openAdSpec.adType == 3 || openAdSpec.adType == 4){
                            sendEmptyMessage(65);
                        }
                        break;
                }

                break;

            // Without ttAdNative nothing is loaded, and message 30 is not sent.
            case 29:
                Logger.log("MSG_TT_REWARD_AD_29---->");
                if (activity.ttAdNative == null) {
                   Logger.log("ttAdNative ==null---->");
                   break;
                }
                // msg.obj is unboxed to int. A 1 loads the vertical reward slot and a 2 the
                // horizontal one; any other value loads nothing but still reaches the message 30
                // step.
                int type = (int) msg.obj;
                if (type == 1) {
                    Logger.log("TTAdConstant.VERTICAL");
                    AdSlot slot2 = new AdSlot.Builder()
                            .setCodeId(activity.rewardVerticalId)
                            .setSupportDeepLink(true)
                            .setAdCount(2)
                            .setImageAcceptedSize(1080, 1920)
                            .setRewardName("金币") //奖励的名称
                            .setRewardAmount(3)  //奖励的数量
                            .setUserID("")//用户id
                            .setOrientation(TTAdConstant.VERTICAL)//视频的播放方向

                            .setMediaExtra("media_extra")
                            .build();
                    activity.ttAdNative.loadRewardVideoAd(slot2,
                            activity.new TTRewardVideoListener(1));

                } else if (type == 2) {
                    Logger.log("TTAdConstant.HORIZONTAL");
                    AdSlot slot3 = new AdSlot.Builder()
                            .setCodeId(activity.rewardHorizontalId)
                            .setSupportDeepLink(true)
                            .setAdCount(2)
                            .setImageAcceptedSize(1080, 1920)
                            .setRewardName("金币") //奖励的名称
                            .setRewardAmount(3)  //奖励的数量
                            .setUserID("")//用户id
                            .setOrientation(TTAdConstant.HORIZONTAL)//视频的播放方向

                            .setMediaExtra("media_extra")
                            .build();
                    activity.ttAdNative.loadRewardVideoAd(slot3,
                            activity.new TTRewardVideoListener(2));
                }

                // Case 30 ignores the object and reads activity.loadedRewardAd when it runs, so it
                // shows only an ad that is already stored there by then.
                message = MessageFactory.create(30,
                        activity.loadedRewardAd);
                sendMessage(message);
                break;

            case 30:
                // The field is set to null after showing, so the same ad is not shown twice.
                if (activity.loadedRewardAd != null) {
                    activity.loadedRewardAd.showRewardVideoAd(activity);
                    activity.loadedRewardAd = null;
                    Logger.log("......ttRewardVideoAd.showRewardVideoAd");
                }
                break;

            case 31:
                // As in case 29, a 1 picks the vertical full screen slot and a 2 the horizontal
                // one; message 32 is sent in every case.
                int type1 = (int) msg.obj;
                if (type1 == 1) {
                    AdSlot slot4 = new AdSlot.Builder()
                            .setCodeId(activity.fullVideoVerticalId)
                            .setSupportDeepLink(true)
                            .setImageAcceptedSize(1080, 1920)
                            .setOrientation(TTAdConstant.VERTICAL)
                            .build();
                    activity.ttAdNative.loadFullScreenVideoAd(
                            slot4, activity.new FullScreenVideoListener(1));
                } else if (type1 == 2) {
                    AdSlot slot5 = new AdSlot.Builder()
                            .setCodeId(activity.fullVideoHorizontalId)
                            .setSupportDeepLink(true)
                            .setImageAcceptedSize(1080, 1920)
                            .setOrientation(TTAdConstant.HORIZONTAL)
                            .build();
                    activity.ttAdNative.loadFullScreenVideoAd(
                            slot5, activity.new FullScreenVideoListener(2));
                }

                message = MessageFactory.create(32,
                        null);
                sendMessage(message);


                break;

            case 32:
                // Shows a stored full screen ad and reports the status built by joinDigits(1, 5,
                // 0) with 1 and 5; when no ad is stored, nothing is reported.
                if (activity.loadedFullScreenAd != null) {
                    activity.loadedFullScreenAd.showFullScreenVideoAd(activity);
                    String str = SdkUtils.joinDigits(1, 5, 0);
                    activity.reportAdStatus(str, 1, 5);
                }
                break;

            case 33:
                // The interstitial load is skipped while interstitialSlot is null.
                if (activity.interstitialSlot != null) {
                    activity.ttAdNative.loadInteractionExpressAd(
                            activity.interstitialSlot, activity.new TTNativeExpressListener());
                }
                break;

            case 10:
                // Loads ids for the current advertiserIndex. Any exception is printed and
                // swallowed, so the handler keeps processing later messages.
                try {
                    activity.loadAdvertiserIds(activity.advertiserIndex);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }
}
