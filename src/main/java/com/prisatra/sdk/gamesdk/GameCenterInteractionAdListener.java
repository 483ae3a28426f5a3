/*
 * Listens to one express interstitial ad for a GameCenterActivity: once rendering succeeds it
 * shows the ad over that activity and reports its status, and each click sends log type 10 with
 * the activity's gameId.
 */
package com.prisatra.sdk.gamesdk;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

class GameCenterInteractionAdListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    @Override
    public void onRenderSuccess(View view, float width, float height) {
        //返回view的宽高 单位 dp
        mTTAd.showInteractionExpressAd(activity);

        // The report id is built by SdkUtils.joinDigits from 1, 7 and 0, then passed with the same
        // 1 and 7.
        String logId = SdkUtils.joinDigits(1, 7, 0);
        activity.reportAdStatus(logId, 1, 7);
    }

    @Override
    public void onAdClicked(View view, int type) {
        // Clicks send log "10", the same as banner clicks.
        SdkUtils.sendLog("10", this.activity.getApplicationContext(), this.activity.gameId);
    }

    @Override
    public void onAdShow(View view, int type) {

    }

    @Override
    public void onRenderFail(View view, String msg, int code) {

    }
    final GameCenterActivity activity;
    final TTNativeExpressAd mTTAd;
    GameCenterInteractionAdListener(GameCenterActivity activity, TTNativeExpressAd mTTAd) {
        this.activity = activity;
        this.mTTAd = mTTAd;
    }
}
