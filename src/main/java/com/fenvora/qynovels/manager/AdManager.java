package com.fenvora.qynovels.manager;

import com.fenvora.qynovels.ad.enums.AdAction;
import com.fenvora.qynovels.ad.enums.AdDownloadStatus;
import com.fenvora.qynovels.ad.enums.AdType;
import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.api.OkHttpClientInstance;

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
}
