// Stand-in for the CSJ (TT) ad SDK: a splash placeholder that ends by itself after a 3 s countdown.
package com.bytedance.sdk.openadsdk;

import adstub.AdPlaceholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class TTSplashAd {
    static final long COUNTDOWN_MS = 3000;

    private final Context context;
    private View view;
    private AdInteractionListener listener;

    TTSplashAd(Context context) {
        this.context = context;
    }

    /** The first call makes the view and starts the countdown: onAdShow, then onAdTimeOver after 3 s. */
    public View getSplashView() {
        if (view == null) {
            view = AdPlaceholder.create(context, Color.rgb(230, 81, 0));
            view.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked(v, 0);
            });
            TTAdNative.MAIN.post(() -> {
                if (listener != null) listener.onAdShow(view, 0);
            });
            TTAdNative.MAIN.postDelayed(() -> {
                if (listener != null) listener.onAdTimeOver();
            }, COUNTDOWN_MS);
        }
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
