/*
 * Handles the events of an express interstitial ad for a GameActivity. When the ad finishes
 * rendering, it is shown over the activity and its status is reported through reportAdStatus. A
 * click sends log "10", and show and render-failure events do nothing.
 */
package com.prisatra.sdk.gamesdk;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

class GameInteractionAdListener implements TTNativeExpressAd.ExpressAdInteractionListener {

	private final GameActivity activity;

	private final TTNativeExpressAd expressAd;

	GameInteractionAdListener(GameActivity paramGameActivity, TTNativeExpressAd paramTTNativeExpressAd) {
		this.activity = paramGameActivity;
		this.expressAd = paramTTNativeExpressAd;
	}

	@Override
	public void onAdClicked(View paramView, int paramInt) {
		SdkUtils.sendLog("10", this.activity.getApplicationContext(), "");
	}

	@Override
	public void onAdShow(View paramView, int paramInt) {
	}

	@Override
	public void onRenderFail(View paramView, String paramString, int paramInt) {
	}

	@Override
	public void onRenderSuccess(View paramView, float paramFloat1, float paramFloat2) {
		// The ad is shown only from here, so a failed render leaves it unshown and unreported.
		this.expressAd.showInteractionExpressAd(this.activity);
		String reportType = SdkUtils.joinDigits(1, 7, 0);
		this.activity.reportAdStatus(reportType, 1, 7);
	}
}
