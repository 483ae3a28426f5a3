/*
 * Handles a CSJ express banner's events for GameActivity. A click sends log "10" with an empty
 * extra value. Show and render failure are only logged. A successful render puts the rendered view
 * into bannerLayout and reports the ad status to the activity.
 */
package com.prisatra.sdk.gamesdk;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

class GameBannerAdListener implements TTNativeExpressAd.ExpressAdInteractionListener {

	private final GameActivity activity;

	GameBannerAdListener(GameActivity paramGameActivity) {
		this.activity = paramGameActivity;
	}

	@Override
	public void onAdClicked(View paramView, int paramInt) {
		// The third argument is empty here, while the game-centre banner passes its gameId.
		SdkUtils.sendLog("10", this.activity.getApplicationContext(), "");
	}

	@Override
	public void onAdShow(View paramView, int paramInt) {
		Logger.log("TTBanner onAdShow ");
	}

	@Override
	public void onRenderFail(View paramView, String paramString, int paramInt) {
		// A failed render adds no view and leaves bannerLayout as it was.
		Logger.log("TTBanner onRenderFail ");
	}

	@Override
	public void onRenderSuccess(View paramView, float paramFloat1, float paramFloat2) {
		Logger.log("TTBanner onRenderSuccess ");
		// Clearing first keeps at most one banner in the layout.
		this.activity.bannerLayout.removeAllViews();
		this.activity.bannerLayout.setVisibility(View.VISIBLE);
		this.activity.bannerLayout.addView(paramView);
		// Render success is reported with the code built from 1, 1 and 0.
		this.activity.reportAdStatus(SdkUtils.joinDigits(1, 1, 0), 1, 1);
	}
}
