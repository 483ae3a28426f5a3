/*
 * Listener for an express banner ad. A click sends log event 10 for the game. A successful render
 * makes the rendered view the only child of the banner layout, shows that layout and reports the
 * ad status.
 */
package com.prisatra.sdk.gamesdk;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

class HuDongBannerAdListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    final HuDongJmActivity activity;
    HuDongBannerAdListener(HuDongJmActivity host){
        activity=host;
    }

    @Override
    public void onAdClicked(View view, int type) {
        SdkUtils.sendLog("10",activity.getApplicationContext(),activity.gameId);
    }

    @Override
    public void onAdShow(View view, int type) {
        Logger.log("TTBanner onAdShow ");
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        Logger.log("TTBanner onRenderFail ");
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        Logger.log("TTBanner onRenderSuccess ");
        // Clearing first means that when render succeeds more than once, only the newest banner
        // stays in the layout.
        activity.bannerLayout.removeAllViews();
        activity.bannerLayout.setVisibility(View.VISIBLE);
        activity.bannerLayout.addView(view);
        activity.reportAdStatus(SdkUtils.joinDigits(1, 1, 0), 1, 1);
    }
}
