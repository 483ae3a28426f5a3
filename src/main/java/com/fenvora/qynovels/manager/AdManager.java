package com.fenvora.qynovels.manager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.fenvora.qynovels.ReaderApplication;
import com.fenvora.qynovels.ad.enums.AdAction;
import com.fenvora.qynovels.ad.enums.AdDownloadStatus;
import com.fenvora.qynovels.ad.enums.AdType;
import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.api.OkHttpClientInstance;
import com.fenvora.qynovels.common.AdCallback;

import java.util.List;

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
     * Loads one CSJ express banner (360 x 50 dp) of the code id; the first ad, or null when none came,
     * goes to onAdDataSuccess, a failed load to onError.
     */
    public void loadBannerExpressAd(String codeId, final AdCallback<TTNativeExpressAd> callback) {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setAdCount(1)
                .setExpressViewAcceptedSize(360, 50).build();
        TTAdSdk.getAdManager().createAdNative(ReaderApplication.getsInstance()).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                callback.onError();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                callback.onAdDataSuccess(ads == null || ads.isEmpty() ? null : ads.get(0));
            }
        });
    }
}
