/*
 * Singleton that loads CSJ reward videos, splash ads and express banners through TTAdSdk and
 * passes their events to the app's callback interfaces. It also reports ad events to the book
 * server, picks among ad sources by weight, and stores ad-free times in preferences. Loads use the
 * Application as the context for createAdNative. They therefore need ReaderApplication.onCreate to
 * have run, which also initialised the SDK.
 */
package com.fenvora.qynovels.manager;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.fenvora.qynovels.ReaderApplication;
import com.fenvora.qynovels.ad.enums.AdAction;
import com.fenvora.qynovels.ad.enums.AdDownloadStatus;
import com.fenvora.qynovels.ad.enums.AdType;
import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.api.OkHttpClientInstance;
import com.fenvora.qynovels.common.AdCallback;
import com.fenvora.qynovels.common.AdSplashCallback;
import com.fenvora.qynovels.common.AdVideoCallback;
import com.fenvora.qynovels.constant.ADConstants;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;

import java.util.List;
import java.util.Random;

import rx.subscriptions.CompositeSubscription;

/**
 * Loads the app's ads and records what becomes of them.
 */
public class AdManager {

    //激励视频免广告截止时间、听书视频时间
    private static final String FREE_AD_END_TIME = "free_ad_end_time";
    /**
     * Stored exactly as passed to refreshFreeSpeechTime. Unlike FREE_AD_END_TIME, it is not turned
     * into an end time here.
     */
    private static final String FREE_SPEECH_TIME = "free_speech_time";

    private static AdManager sInstance;

    /**
     * Holds every ad-record request this manager sends.
     */
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /**
     * Created on first use. Synchronized so concurrent first calls share one instance.
     */
    public static synchronized AdManager getInstance() {
        if (sInstance == null) {
            sInstance = new AdManager();
        }
        return sInstance;
    }

    /**
     * Sends one ad event (loading, shown, clicked) of an ad place to the book server.
     */
    public void postAdsRecord(String posId, AdType adType, AdAction adAction, AdDownloadStatus downloadStatus) {
        // BookApi is fetched on every call, so a changed BASE_URL applies to the next record. The
        // type goes as its numeric code and the action and status as enum names: BANNER with SHOW
        // sends "3" and "SHOW".
        ActionBuryManager.send(mCompositeSubscription, BookApi.getInstance(OkHttpClientInstance.getInstance())
                .postAdsRecord(posId, AdType.getStringType(adType), adAction.name(), downloadStatus.name()));
    }

    /**
     * Loads a CSJ reward video for the code id; the loaded ad and its play events go to the callback.
     */
    public void loadAdVideo(String codeId, final AdVideoCallback<TTRewardVideoAd> callback) {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).build();
        TTAdSdk.getAdManager().createAdNative(ReaderApplication.getsInstance()).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                callback.onError();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // The listener is set before the ad reaches the callback, so show, bar click,
                // close and completion are all forwarded. Skip and video error are dropped.
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        callback.onAdShow();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        callback.onAdClicked();
                    }

                    @Override
                    public void onAdClose() {
                        callback.onAdClose();
                    }

                    @Override
                    public void onVideoComplete() {
                        callback.onVideoComplete();
                    }

                    @Override
                    public void onSkippedVideo() {
                    }

                    @Override
                    public void onVideoError() {
                    }
                });
                callback.onAdDataSuccess(ad);
            }

            @Override
            public void onRewardVideoCached() {
            }
        });
    }

    /**
     * Picks 1 to 4 at random in proportion to the "a:b:c:d" weights; missing fields weigh 0, and
     * a null or empty source (or no weight at all) picks 1.
     */
    public int calculateRandAd(String source) {
        // Example: "3:1:0:2" gives weights 3, 1, 0 and 2 with sum 6. Draws 1 to 3 return 1, draw 4
        // returns 2, and draws 5 and 6 return 4, so the zero-weight third source is never picked.
        if (TextUtils.isEmpty(source)) {
            return 1;
        }
        String[] numbers = source.split(":");
        int[] weights = new int[4];
        int sum = 0;
        // Fields after the fourth are ignored, and missing ones stay 0. A field that is not a
        // number makes parseInt throw NumberFormatException, which reaches the caller.
        for (int i = 0; i < weights.length && i < numbers.length; i++) {
            weights[i] = TextUtils.isEmpty(numbers[i]) ? 0 : Integer.parseInt(numbers[i].trim());
            sum += weights[i];
        }
        // nextInt throws on a bound of 0 or less, so a zero total falls back to 1 first.
        if (sum <= 0) {
            return 1;
        }
        // The +1 makes the draw run from 1 to sum, so subtracting weights in order reaches zero or
        // below inside the share of the chosen field.
        int resultNum = new Random().nextInt(sum) + 1;
        for (int i = 0; i < weights.length; i++) {
            resultNum -= weights[i];
            if (resultNum <= 0) {
                return i + 1;
            }
        }
        // Fallback for when the loop ends without a pick.
        return 1;
    }

    /**
     * Reading is ad-free for the given seconds from now.
     */
    public void refreshFreeTime(long seconds) {
        // Seconds become milliseconds. For example, 1800 stores now plus 1,800,000 ms.
        SharedPreferencesUtil.getInstance().putLong(FREE_AD_END_TIME, System.currentTimeMillis() + seconds * 1000);
    }

    public void refreshFreeSpeechTime(long time) {
        SharedPreferencesUtil.getInstance().putLong(FREE_SPEECH_TIME, time);
    }

    public void initPermission() {
        TTAdSdk.getAdManager().requestPermissionIfNecessary(ReaderApplication.getsInstance());
    }

    /**
     * Loads the CSJ splash ad; the loaded ad goes to onAdDataSuccess, and then its click, skip and
     * time-over to the callback.
     */
    public void loadSplashAd(final AdSplashCallback<TTSplashAd> callback) {
        // Asks for splash images of 1080 by 1920 pixels.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(ADConstants.getCSJSplashID()).setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920).build();
        TTAdSdk.getAdManager().createAdNative(ReaderApplication.getsInstance()).loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                callback.onError(message);
            }

            @Override
            public void onTimeout() {
                callback.onTimeout();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // Only a non-null ad gets the listener, but onAdDataSuccess runs even for null, so
                // the callback must check for it.
                if (ad != null) {
                    ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            callback.onAdClicked();
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                        }

                        @Override
                        public void onAdSkip() {
                            callback.onAdSkip();
                        }

                        @Override
                        public void onAdTimeOver() {
                            callback.onAdTimeOver();
                        }
                    });
                }
                callback.onAdDataSuccess(ad);
            }
        });
    }

    /**
     * Loads one CSJ express banner (360 x 50 dp) of the code id; the first ad, or null when none came,
     * goes to onAdDataSuccess, a failed load to onError.
     */
    public void loadBannerExpressAd(String codeId, final AdCallback<TTNativeExpressAd> callback) {
        // Asks for a single ad. The express view size is 360 by 50, as the method's doc states.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setAdCount(1)
                .setExpressViewAcceptedSize(360, 50).build();
        TTAdSdk.getAdManager().createAdNative(ReaderApplication.getsInstance()).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                callback.onError();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list passes null, so onAdDataSuccess must handle a missing ad.
                callback.onAdDataSuccess(ads == null || ads.isEmpty() ? null : ads.get(0));
            }
        });
    }
}
