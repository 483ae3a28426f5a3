// Stand-in for the CSJ (TT) ad SDK: a splash placeholder with a skip control that ends by itself
// after a 3 s countdown.
package com.bytedance.sdk.openadsdk;

import adstub.AdPlaceholder;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TTSplashAd {
    static final long COUNTDOWN_MS = 3000;

    private final Context context;
    private View view;
    private AdInteractionListener listener;
    private final Runnable timeOver = () -> {
        if (listener != null) listener.onAdTimeOver();
    };

    TTSplashAd(Context context) {
        this.context = context;
    }

    /**
     * The first call makes the view and starts the countdown: onAdShow, then onAdTimeOver after 3 s.
     * A tap on the ad, a tap on "跳过" (onAdSkip, once) or the view leaving the window drops the countdown.
     */
    public View getSplashView() {
        if (view == null) {
            FrameLayout frame = new FrameLayout(context);
            frame.addView(AdPlaceholder.create(context, Color.rgb(230, 81, 0)));
            TextView skip = AdPlaceholder.create(context, Color.rgb(66, 66, 66));
            skip.setText("跳过");
            skip.setPadding(32, 16, 32, 16);
            frame.addView(skip, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            view = frame;
            frame.setOnClickListener(v -> {
                TTAdNative.MAIN.removeCallbacks(timeOver);
                if (listener != null) listener.onAdClicked(v, 0);
            });
            skip.setOnClickListener(v -> {
                TTAdNative.MAIN.removeCallbacks(timeOver);
                v.setOnClickListener(null);
                if (listener != null) listener.onAdSkip();
            });
            AdPlaceholder.onDetached(frame, () -> TTAdNative.MAIN.removeCallbacks(timeOver));
            TTAdNative.MAIN.post(() -> {
                if (listener != null) listener.onAdShow(view, 0);
            });
            TTAdNative.MAIN.postDelayed(timeOver, COUNTDOWN_MS);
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
