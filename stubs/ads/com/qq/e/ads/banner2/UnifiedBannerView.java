// Stand-in for the GDT ad SDK: a banner that shows a placeholder once loaded.
package com.qq.e.ads.banner2;

import adstub.AdPlaceholder;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    /** Posts onNoAD for a missing position id; else adds the placeholder and posts onADReceive, onADExposure. */
    public void loadAD() {
        if (TextUtils.isEmpty(posId)) {
            main.post(() -> listener.onNoAD(new AdError(AdError.NO_POS_ID, "position id is missing")));
            return;
        }
        main.post(() -> {
            removeAllViews();
            TextView ad = AdPlaceholder.create(getContext(), Color.rgb(56, 142, 60));
            ad.setOnClickListener(v -> listener.onADClicked());
            addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            listener.onADReceive();
            listener.onADExposure();
        });
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
        removeAllViews();
    }
}
