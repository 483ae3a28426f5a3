/*
 * Runs the game center's work on a Looper, keyed by message code: choosing, loading and showing
 * ads, loading the game URL into the WebView, and updating the loading screen. Most codes read and
 * write fields of the shared GameCenterActivity directly, and many hand off to other codes with
 * sendMessage, so one request becomes a chain. For example, code 25 with platform 1 and adType 3
 * sends 29 with 1. That starts a vertical reward video load and then sends 30 to show whatever
 * reward ad the activity holds. Codes not handled below are ignored.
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

import com.prisatra.sdk.gamesdk.model.AdConfig;
import com.bytedance.sdk.openadsdk.AdSlot;

import java.net.URLDecoder;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class GameCenterHandler extends Handler {
    final GameCenterActivity activity;

    GameCenterHandler(GameCenterActivity gameCenterActivity, Looper looper) {
        super(looper);
        activity = gameCenterActivity;
    }

    /**
     * Messages whose obj is read must carry the type cast here, or the cast throws: an Integer for
     * 29 and 31, a Bitmap for 1000.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void handleMessage(Message message) {
        switch (message.what) {
            // 64 and 65 hand off to the activity's own splash and reward video show methods, which
            // are targets of platform 2 dispatch.
            case 64:
                activity.showSplashAd();
                return;
            case 65:
                activity.showRewardVideo();
                return;
            case 1000:
                activity.loadingIcon.setImageBitmap((Bitmap) message.obj);
                return;
            case 2000:
                // With no WebView the page is not told, but dispatch still runs. A JSON error
                // leaves jSONObject null, so only the JavaScript call is skipped.
                if (activity.webView != null) {
                    JSONObject jSONObject = null;
                    try {
                        jSONObject = new JSONObject(activity.openAdJson);
                        jSONObject.put("version", "1.0.0");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jSONObject != null) {
                        activity.webView.loadUrl("javascript:jsOpenHdAd(" + jSONObject.toString() + ")");
                    }
                }
                // continues with the ad dispatch below
            case 25:
                // Without ad parameters there is nothing to dispatch, so no log is sent either.
                if (activity.openAdParams == null) {
                    return;
                }
                SdkUtils.sendLog("9", activity.getApplicationContext(), activity.gameId);
                Logger.log("MSG_OPEN_AD_25---->");
                AdConfig adConfig = activity.openAdParams;
                int platform = adConfig.platform;
                // Platform 1 is served by loading through activity.ttNative (codes 27 to 33).
                // Platform 2 uses the activity's own show methods (34, 35, 64, 65). Any other
                // platform stops here.
                if (platform != 1) {
                    if (platform != 2) {
                        return;
                    }
                    Log.i("wyumer123", adConfig.toString());
                    int adType = activity.openAdParams.adType;
                    if (adType == 7) {//插屏
                        sendEmptyMessage(35);
                        return;
                    } else if (adType == 1) {//banner
                        sendEmptyMessage(34);
                        return;
                    } else if (adType == 2) {//开屏
                        sendEmptyMessage(64);
                        return;
                    } else if (adType == 3 || adType == 4) {//激励视频
                        sendEmptyMessage(65);
                        return;
                    } else {
                        return;
                    }
                }
                // For platform 1, obj picks the orientation: 1 for adTypes 3 and 5, 2 for adTypes
                // 4 and 6. For example, adType 6 sends 31 with 2, loading a horizontal full-screen
                // video. Unknown adTypes send nothing.
                int adType = adConfig.adType;
                if (adType == 3) {//激励视频
                    sendMessage(MessageFactory.create(29, 1));
                    return;
                } else if (adType == 4) {//激励视频
                    sendMessage(MessageFactory.create(29, 2));
                    return;
                } else if (adType == 5) {//全屏视频
                    sendMessage(MessageFactory.create(31, 1));
                    return;
                } else if (adType == 6) {//全屏视频
                    sendMessage(MessageFactory.create(31, 2));
                    return;
                } else if (adType == 1) {//banner
                    sendEmptyMessage(27);
                    return;
                } else if (adType == 7) {//插屏
                    sendEmptyMessage(33);
                    return;
                } else if (adType == 2) {//开屏
                    sendEmptyMessage(28);
                    return;
                } else {
                    return;
                }
            case 26:
                // Stores the config whose url case 40 later decodes and loads.
                activity.gameInfo = (AdConfig) message.obj;
                HashMap hashMap = new HashMap<>();
                hashMap.put("token", SdkPreferences.getToken(activity.context));
                hashMap.put("time", SdkUtils.currentTimeTicks());
                hashMap.put("clientId", SdkPreferences.getClientId(activity.context));
                hashMap.put("gameId", String.valueOf(activity.gameId));
                hashMap.put("gameAccountId", SdkUtils.getAndroidId(activity.context));
                return;
            case 27:
                // Cases 27, 28 and 33 load only when the matching AdSlot has been set up;
                // otherwise the request is dropped without notice.
                if (activity.bannerslot != null) {
                    activity.ttNative.loadBannerExpressAd(activity.bannerslot, activity.new TtBannerListener());
                }
                return;
            case 28:
                if (activity.splashslot != null) {
                    activity.ttNative.loadSplashAd(activity.splashslot, activity.new TtSplashListener());
                }
                return;
            case 29:
                Logger.log("MSG_TT_REWARD_AD_29---->");
                // Both orientations build the same AdSlot apart from the code id and orientation,
                // and pass the orientation on to the listener.
                int orientation = ((Integer) message.obj).intValue();
                if (orientation == 1) {//TTAdConstant.VERTICAL
                    Logger.log("TTAdConstant.VERTICAL");
                    activity.ttNative.loadRewardVideoAd(new AdSlot.Builder().setCodeId(activity.rewardVerticalId)
                            .setSupportDeepLink(true).setAdCount(2).setImageAcceptedSize(1080, 1920)
                            .setRewardName("金币").setRewardAmount(3).setUserID("").setOrientation(1)
                            .setMediaExtra("media_extra").build(), activity.new TtRewardVideoListener(1));
                } else if (orientation == 2) {//TTAdConstant.HORIZONTAL
                    Logger.log("TTAdConstant.HORIZONTAL");
                    activity.ttNative.loadRewardVideoAd(new AdSlot.Builder().setCodeId(activity.rewardHorizontalId)
                            .setSupportDeepLink(true).setAdCount(2).setImageAcceptedSize(1080, 1920)
                            .setRewardName("金币").setRewardAmount(3).setUserID("").setOrientation(2)
                            .setMediaExtra("media_extra").build(), activity.new TtRewardVideoListener(2));
                }
                // Queued right after the load request, so case 30 acts on whatever
                // activity.ttRewardVideoAd holds when it runs. An obj other than 1 or 2 loads
                // nothing but still queues 30.
                sendMessage(MessageFactory.create(30, activity.ttRewardVideoAd));
                return;
            case 30:
                if (activity.ttRewardVideoAd != null) {
                    activity.ttRewardVideoAd.showRewardVideoAd(activity);
                    // Clearing the field means a later 30 will not show the same ad again.
                    activity.ttRewardVideoAd = null;
                    Logger.log("......ttRewardVideoAd.showRewardVideoAd");
                }
                return;
            case 31:
                // Same pattern as 29: an orientation of 1 or 2 picks the slot, anything else loads
                // nothing, and 32 is queued either way.
                int orientation2 = (Integer) message.obj;
                if (orientation2 == 1) {//TTAdConstant.VERTICAL
                    AdSlot build = new AdSlot.Builder().setCodeId(activity.vertical_full_id).setSupportDeepLink(true)
                            .setImageAcceptedSize(1080, 1920).setOrientation(1).build();
                    activity.ttNative.loadFullScreenVideoAd(build, activity.new TtFullScreenVideoListener(1));
                } else if (orientation2 == 2) {//TTAdConstant.HORIZONTAL
                    AdSlot build2 = new AdSlot.Builder().setCodeId(activity.horizontal_full_id).setSupportDeepLink(true)
                            .setImageAcceptedSize(1080, 1920).setOrientation(2).build();
                    activity.ttNative.loadFullScreenVideoAd(build2, activity.new TtFullScreenVideoListener(2));
                }
                sendMessage(MessageFactory.create(32, null));
                return;
            case 32:
                // An ad is shown and reported only if one is held; with none, the message does
                // nothing.
                if (activity.mttFullVideoAd != null) {
                    activity.mttFullVideoAd.showFullScreenVideoAd(activity);
                    String logData = SdkUtils.joinDigits(1, 5, 0);
                    activity.reportAdStatus(logData, 1, 5);
                    return;
                }
                return;
            case 33:
                if (activity.interstialslot != null) {
                    activity.ttNative.loadInteractionExpressAd(activity.interstialslot, activity.new TtFeedListener());
                }
                return;
            case 34:
                activity.createBannerView().loadAD();
                return;
            case 35:
                activity.showInterstitialAd();
                return;
            case 37:
            case 38:
                return;
            case 40:
                if (activity.gameInfo != null) {
                    activity.gameUrl = activity.gameInfo.url;
                    try {
                        // A decode failure is logged and the undecoded url is kept; the finally
                        // block then chooses between loading the page and showing the error page.
                        activity.gameUrl = URLDecoder.decode(activity.gameUrl, "utf-8");
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    } finally {
                        // A null or empty url shows the error page instead of loading anything.
                        if (TextUtils.isEmpty(activity.gameUrl)) {
                            activity.errorPage.setVisibility(View.VISIBLE);
                        } else {
                            activity.webView.loadUrl(activity.gameUrl);
                            activity.errorPage.setVisibility(View.GONE);
                        }
                    }
                }
                return;
            case 41:
                // Case 41 ends the loading screen: the bar is set to 100 and the timers are
                // cancelled so their tasks stop running. The loading view is hidden only when both
                // it and refreshTimer exist.
                if (activity.loadingView != null && activity.refreshTimer != null) {
                    activity.progressBar.setProgress(100);
                    activity.loadingView.setVisibility(View.GONE);
                    activity.refreshTimer.cancel();
                }
                if (activity.gameTimer != null) {
                    activity.gameTimer.cancel();
                }
                // Shows the button row that matches the current orientation and hides the other.
                if (activity.isPortrait) {
                    activity.linearBtn.setVisibility(View.VISIBLE);
                    activity.linearBtnHori.setVisibility(View.GONE);
                } else {
                    activity.linearBtn.setVisibility(View.GONE);
                    activity.linearBtnHori.setVisibility(View.VISIBLE);
                }
                // statusList entries are only written to the log and then dropped.
                if (activity.statusList.size() != 0) {
                    for (String status : activity.statusList) {
                        Log.i("wyumers", status + "------>>>");
                    }
                    activity.statusList.clear();
                }
                // Statuses queued during loading are reported now with codes 1 and 3. The queue is
                // then emptied so none is sent twice.
                if (activity.pendingStatusList.size() != 0) {
                    for (String status : activity.pendingStatusList) {
                        activity.reportAdStatus(status, 1, 3);
                    }
                    activity.pendingStatusList.clear();
                    return;
                }
                return;
            default:
                // Codes outside the outer switch arrive here; only 10 and 22 do anything.
                switch (message.what) {
                    case 10:
                        try {
                            // Any exception from loading the advertiser ids is logged and
                            // swallowed.
                            activity.loadAdvertiserIds(activity.advertiserIds);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    case 22:
                        // Shows the error page and hides the loading view, each only if it exists.
                        if (activity.errorPage != null) {
                            activity.errorPage.setVisibility(View.VISIBLE);
                        }
                        if (activity.loadingView != null) {
                            activity.loadingView.setVisibility(View.GONE);
                            return;
                        }
                        return;
                    default:
                }
        }
    }
}
