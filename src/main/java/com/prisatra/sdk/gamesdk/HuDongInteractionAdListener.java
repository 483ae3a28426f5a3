/*
 * Listener for an interstitial express ad. The ad is shown over the activity only after its view
 * renders successfully, and the status is then reported. Clicks send log event 10, and show and
 * render-failure events are ignored.
 */
package com.prisatra.sdk.gamesdk;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

class HuDongInteractionAdListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    final HuDongJmActivity activity;
    final TTNativeExpressAd ad;

    HuDongInteractionAdListener(HuDongJmActivity activity, TTNativeExpressAd ad) {
        this.activity = activity;
        this.ad = ad;
    }

    @Override
    public void onAdClicked(View view, int type) {
        SdkUtils.sendLog("10", activity.getApplicationContext(), activity.gameId);
    }

    @Override
    public void onAdShow(View view, int type) {
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
    }

    @Override
    public void onRenderSuccess(View renderer, float x, float y) {
        // Showing needs the host activity. A failed render never reaches this call, so nothing is
        // shown in that case.
        ad.showInteractionExpressAd(activity);
        activity.reportAdStatus(SdkUtils.joinDigits(1, 7, 0), 1, 7);
    }
}
