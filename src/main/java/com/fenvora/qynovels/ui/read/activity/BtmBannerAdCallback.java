/*
 * Relays the bottom-banner express ad load result to NewReadActivity. A non-null ad gets its
 * interaction listener bound and is shown on the UI thread. A null ad or an error falls back to
 * loadGDTBanner, and the error path hides the banner container first.
 */
package com.fenvora.qynovels.ui.read.activity;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.fenvora.qynovels.common.AdCallback;

class BtmBannerAdCallback implements AdCallback<TTNativeExpressAd> {
    final NewReadActivity readActivity;

    BtmBannerAdCallback(NewReadActivity readActivity) {
        this.readActivity = readActivity;
    }

    @Override
    public void onAdDataSuccess(TTNativeExpressAd ad) {
        if (ad != null) {
            readActivity.runOnUiThread(() -> {
                readActivity.bindBtmExpressAdListener(ad);
                readActivity.showAdExpressBanner(ad);
            });
        } else {
            // Unlike onError, this fallback runs on the calling thread and does not hide the
            // container.
            readActivity.loadGDTBanner();
        }
    }

    @Override
    public void onError() {
        readActivity.runOnUiThread(() -> {
            readActivity.gone(readActivity.ll_ad_btm_banner);
            readActivity.loadGDTBanner();
        });
    }
}
