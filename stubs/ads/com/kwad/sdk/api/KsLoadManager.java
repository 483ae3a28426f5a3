// Stand-in for the Kuaishou ad SDK: loads answer later on the main looper, one ad per request with a position id.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public class KsLoadManager {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Set by a test for a network with no ad to fill: loads then deliver an empty list. */
    public static boolean noFill;

    KsLoadManager() {
    }

    /** A position id of 0 or less posts onError; else onRequestResult, then onRewardVideoAdLoad with one ad (none while noFill). */
    public void loadRewardVideoAd(KsScene scene, final RewardVideoAdListener listener) {
        if (scene == null || scene.posId <= 0) {
            MAIN.post(() -> listener.onError(-1, "position id is missing"));
            return;
        }
        final List<KsRewardVideoAd> ads = noFill ? Collections.<KsRewardVideoAd>emptyList() : Collections.singletonList(new KsRewardVideoAd());
        MAIN.post(() -> listener.onRequestResult(ads.size()));
        MAIN.post(() -> listener.onRewardVideoAdLoad(ads));
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }
}
