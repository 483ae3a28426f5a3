// Stand-in for the GDT ad SDK: a splash placeholder that ends by itself after a 3 s countdown.
package com.qq.e.ads.splash;

import adstub.AdPlaceholder;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    static final long COUNTDOWN_MS = 3000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Posts onNoAD for a missing position id. Else posts onADLoaded, adds the placeholder to the
     * container, calls onADPresent, onADExposure and onADTick(3000), ticks each second with the
     * milliseconds left and calls onADDismissed when the 3 s are over, unless the placeholder has
     * left the window.
     */
    public void fetchAndShowIn(final ViewGroup container) {
        if (TextUtils.isEmpty(posId)) {
            main.post(() -> listener.onNoAD(new AdError(AdError.NO_POS_ID, "position id is missing")));
            return;
        }
        main.post(() -> listener.onADLoaded(SystemClock.elapsedRealtime() + COUNTDOWN_MS));
        main.post(() -> {
            TextView ad = AdPlaceholder.create(activity, Color.rgb(211, 47, 47));
            ad.setOnClickListener(v -> listener.onADClicked());
            container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            AdPlaceholder.onDetached(ad, () -> main.removeCallbacksAndMessages(ad));
            listener.onADPresent();
            listener.onADExposure();
            for (long passed = 0; passed < COUNTDOWN_MS; passed += 1000) {
                final long left = COUNTDOWN_MS - passed;
                main.postDelayed(() -> listener.onADTick(left), ad, passed);
            }
            main.postDelayed(listener::onADDismissed, ad, COUNTDOWN_MS);
        });
    }
}
