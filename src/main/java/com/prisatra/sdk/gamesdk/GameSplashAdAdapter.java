/*
 * Adapts an ad-SDK splash ad to AbstractSplashView, handing out the ad's own view, the ad object,
 * and layout params that cover the whole display.
 */
package com.prisatra.sdk.gamesdk;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTSplashAd;

class GameSplashAdAdapter extends AbstractSplashView {

    final GameActivity.TtSplashCallback host;
    final TTSplashAd splashAd;

    GameSplashAdAdapter(GameActivity.TtSplashCallback host, TTSplashAd splashAd) {
        this.host = host;
        this.splashAd = splashAd;
    }

    @Override
    public View getView(Activity activity) {
        return this.splashAd.getSplashView();
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        DisplayMetrics dm = host.activity.appContext.getResources().getDisplayMetrics();
        // Uses the pixel size of the whole display with center gravity, so a 1080x2340 screen
        // gives params of exactly 1080 by 2340.
        return new FrameLayout.LayoutParams(dm.widthPixels, dm.heightPixels, Gravity.CENTER);
    }

    @Override
    public TTSplashAd getSplashAd() {
        return this.splashAd;
    }
}
