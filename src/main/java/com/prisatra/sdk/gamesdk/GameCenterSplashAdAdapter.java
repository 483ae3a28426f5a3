/*
 * Adapts a loaded TTSplashAd to AbstractSplashView. It returns the ad's own splash view and sizes
 * it to the full display of the holder activity's context.
 */
package com.prisatra.sdk.gamesdk;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTSplashAd;

class GameCenterSplashAdAdapter extends AbstractSplashView {

    final GameCenterActivity.TtSplashListener holder;
    final TTSplashAd splashAd;

    GameCenterSplashAdAdapter(GameCenterActivity.TtSplashListener host, TTSplashAd bridge) {
        holder = host;
        splashAd = bridge;
    }

    @Override
    public View getView(Activity activity) {
        return splashAd.getSplashView();
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        // Uses the screen's pixel size, for example 1080 by 2340, instead of wrap_content, so the
        // splash view is sized to the whole display.
        DisplayMetrics metrics = holder.activity.context.getResources().getDisplayMetrics();
        return new FrameLayout.LayoutParams(metrics.widthPixels, metrics.heightPixels, Gravity.CENTER);
    }

    @Override
    public TTSplashAd getSplashAd() {
        return splashAd;
    }
}
