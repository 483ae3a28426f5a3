package com.fenvora.qynovels.manager;

import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.fenvora.qynovels.ReaderApplication;
import com.fenvora.qynovels.ad.enums.AdAction;
import com.fenvora.qynovels.ad.enums.AdDownloadStatus;
import com.fenvora.qynovels.ad.enums.AdType;
import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.api.OkHttpClientInstance;
import com.fenvora.qynovels.common.AdSplashCallback;
import com.fenvora.qynovels.constant.ADConstants;

import rx.subscriptions.CompositeSubscription;

/**
 * Loads the app's ads and records what becomes of them.
 */
public class AdManager {

    private static AdManager sInstance;

    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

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
        ActionBuryManager.send(mCompositeSubscription, BookApi.getInstance(OkHttpClientInstance.getInstance())
                .postAdsRecord(posId, AdType.getStringType(adType), adAction.name(), downloadStatus.name()));
    }

    /**
     * Loads the CSJ splash ad; the loaded ad goes to onAdDataSuccess, and then its click, skip and
     * time-over to the callback.
     */
    public void loadSplashAd(final AdSplashCallback<TTSplashAd> callback) {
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
}
