/*
 * Abstract holder for a splash ad. Subclasses supply the ad's view and its TTSplashAd, and a
 * container places that view using the layout params returned here.
 */
package com.prisatra.sdk.gamesdk;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTSplashAd;

public abstract class AbstractSplashView {
    public abstract View getView(Activity activity);

    /**
     * By default the view wraps its content and is centered in a FrameLayout. Subclasses may
     * return other sizes.
     */
    public ViewGroup.LayoutParams getLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    public abstract TTSplashAd getSplashAd();
}
