/*
 * Handles events from an express banner ad shown in GameCenterActivity. A click sends log "10"
 * with the activity's game id. A successful render puts the ad view into the activity's banner
 * layout and reports its status. Show and render failure are only logged.
 */
package com.prisatra.sdk.gamesdk;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

class GameCenterBannerAdListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    @Override
    public void onAdClicked(View view, int i) {
        SdkUtils.sendLog("10", this.activity.getApplicationContext(), this.activity.gameId);
    }

    @Override
    public void onAdShow(View view, int i) {
        Logger.log("TTBanner onAdShow ");
    }

    @Override
    public void onRenderFail(View view, String s, int i) {
        Logger.log("TTBanner onRenderFail ");
    }

    @Override
    public void onRenderSuccess(View view, float v, float v1) {
        Logger.log("TTBanner onRenderSuccess ");

        // Clearing first keeps at most one ad view in the layout when a render succeeds again.
        this.activity.bannerLayout.removeAllViews();
        this.activity.bannerLayout.setVisibility(View.VISIBLE);
        this.activity.bannerLayout.addView(view);

        String logId = SdkUtils.joinDigits(1, 1, 0);
        activity.reportAdStatus(logId, 1, 1);
    }

    final GameCenterActivity activity;

    GameCenterBannerAdListener(GameCenterActivity activity) {
        this.activity = activity;
    }
}
