package com.prisatra.sdk.gamesdk;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * Wraps a TTSplashAd so it can be shown through AbstractSplashView, which asks for the view and
 * its layout.
 */
class HuDongSplashAdAdapter extends AbstractSplashView {

	private final HuDongJmActivity.TTSplashListener parent;

	private final TTSplashAd splashAd;

	HuDongSplashAdAdapter(HuDongJmActivity.TTSplashListener listener, TTSplashAd splashAd) {
		this.parent = listener;
		this.splashAd = splashAd;
	}

	@Override
	public View getView(Activity paramActivity) {
		return this.splashAd.getSplashView();
	}


	@Override
	public ViewGroup.LayoutParams getLayoutParams() {
		DisplayMetrics metrics = this.parent.activity.appContext.getResources().getDisplayMetrics();
		// The splash is sized to the whole display in pixels, and centered.
		// For example, a 1080x1920 screen gives a centered 1080x1920 frame.
		return new FrameLayout.LayoutParams(metrics.widthPixels, metrics.heightPixels, Gravity.CENTER);
	}

	@Override
	public TTSplashAd getSplashAd() {
		return this.splashAd;
	}
}
