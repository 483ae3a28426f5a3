// Stand-in for the FS ad SDK: loads a splash placeholder that ends by itself after a 3 s countdown.
package com.fun.xm.ad.adloader;

import adstub.AdPlaceholder;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fun.xm.ad.callback.FSSplashAdCallBack;
import com.fun.xm.ad.fsadview.FSSplashAD;

public class FSSplashAdLoader {
    static final int COUNTDOWN_MS = 3000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Activity activity;

    public FSSplashAdLoader(Activity activity) {
        this.activity = activity;
    }

    /**
     * Posts onAdLoadedFail for a missing ad id. Else posts onAdLoadSuccess and onCreate with the
     * view, then onADShow and onAdsTimeUpdate(3000), ticks each second with the milliseconds left
     * and calls onClose when the 3 s are over. A click on the view calls onClick; it, or the view
     * leaving the window, drops the countdown.
     */
    public void loadAD(String adId, String oaid, final FSSplashAdCallBack callBack) {
        if (TextUtils.isEmpty(adId)) {
            main.post(() -> callBack.onAdLoadedFail(-1, "ad id is missing"));
            return;
        }
        main.post(() -> {
            FSSplashAD view = new FSSplashAD(activity);
            AdPlaceholder.onDetached(view, () -> main.removeCallbacksAndMessages(callBack));
            view.setOnClickListener(v -> {
                main.removeCallbacksAndMessages(callBack);
                callBack.onClick();
            });
            callBack.onAdLoadSuccess();
            callBack.onCreate(view);
            callBack.onADShow();
            for (int passed = 0; passed < COUNTDOWN_MS; passed += 1000) {
                final int left = COUNTDOWN_MS - passed;
                main.postDelayed(() -> callBack.onAdsTimeUpdate(left), callBack, passed);
            }
            main.postDelayed(callBack::onClose, callBack, COUNTDOWN_MS);
        });
    }
}
