package com.prisatra.sdk.gamesdk;

import android.app.Activity;
import android.util.DisplayMetrics;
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

	HuDongSplashAdAdapter(HuDongJmActivity.TTSplashListener paramATSplashListener, TTSplashAd paramATSplashAd) {
		this.parent = paramATSplashListener;
		this.splashAd = paramATSplashAd;
	}

	@Override
	public View getView(Activity paramActivity) {
		return this.splashAd.getSplashView();
	}


	@Override
	public ViewGroup.LayoutParams getLayoutParams() {
		DisplayMetrics localDisplayMetrics = this.parent.activity.appContext.getResources().getDisplayMetrics();
		// The splash is sized to the whole display in pixels, and gravity 17 is Gravity.CENTER.
		// For example, a 1080x1920 screen gives a centered 1080x1920 frame.
		return new FrameLayout.LayoutParams(localDisplayMetrics.widthPixels, localDisplayMetrics.heightPixels, 17);
	}

	@Override
	public TTSplashAd getSplashAd() {
		return this.splashAd;
	}
}
