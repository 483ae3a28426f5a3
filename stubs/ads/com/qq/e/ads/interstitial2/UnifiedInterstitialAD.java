// Stand-in for the GDT ad SDK: an interstitial placeholder shown in a dialog for 3 s.
package com.qq.e.ads.interstitial2;

import adstub.AdPlaceholder;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    static final long SHOW_MS = 3000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private boolean valid;
    private Dialog dialog;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    /** Posts onNoAD for a missing position id; else the ad becomes valid and posts onADReceive, onVideoCached. */
    public void loadAD() {
        if (TextUtils.isEmpty(posId)) {
            main.post(() -> listener.onNoAD(new AdError(AdError.NO_POS_ID, "position id is missing")));
            return;
        }
        main.post(() -> {
            valid = true;
            listener.onADReceive();
        });
        main.post(listener::onVideoCached);
    }

    public boolean isValid() {
        return valid;
    }

    /** Shows the placeholder: opened and exposure are posted, closed follows 3 s later. Needs a valid ad. */
    public void show() {
        if (!valid) {
            return;
        }
        valid = false;
        TextView ad = AdPlaceholder.create(activity, Color.rgb(123, 31, 162));
        ad.setOnClickListener(v -> listener.onADClicked());
        dialog = new Dialog(activity);
        dialog.setContentView(ad);
        dialog.show();
        main.post(listener::onADOpened);
        main.post(listener::onADExposure);
        // The placeholder closes itself SHOW_MS after show, while the SDK's interstitial stays up
        // until the user closes it or close is called.
        main.postDelayed(this::close, SHOW_MS);
    }

    public void close() {
        main.removeCallbacksAndMessages(null);
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
            listener.onADClosed();
        }
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
        valid = false;
    }

    /**
     * These four setters ignore their arguments in this stub, while the SDK applies them to how
     * the interstitial's video plays.
     */
    public void setVideoOption(VideoOption videoOption) {
    }

    public void setMinVideoDuration(int minVideoDuration) {
    }

    public void setMaxVideoDuration(int maxVideoDuration) {
    }

    public void setVideoPlayPolicy(int videoPlayPolicy) {
    }
}
