// Stand-in for the FS ad SDK: loads one reward video per request with an ad id.
package com.fun.xm.ad.adloader;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fun.xm.ad.fsadview.FSRewardVideoView;
import com.fun.xm.ad.listener.FSRewardVideoADListener;

public class FSRewardVideoAdLoader {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Activity activity;

    public FSRewardVideoAdLoader(Activity activity) {
        this.activity = activity;
    }

    /** Posts onLoadStart, then onAdLoadedFail for a missing ad id or onLoadSuccess with the video. */
    public void loadAD(String adId, String oaid, final FSRewardVideoADListener<FSRewardVideoView> listener) {
        main.post(listener::onLoadStart);
        if (TextUtils.isEmpty(adId)) {
            main.post(() -> listener.onAdLoadedFail(-1, "ad id is missing"));
            return;
        }
        main.post(() -> listener.onLoadSuccess(new FSRewardVideoView(activity, listener)));
    }
}
