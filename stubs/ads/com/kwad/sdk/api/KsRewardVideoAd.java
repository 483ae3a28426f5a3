// Stand-in for the Kuaishou ad SDK: a reward video that plays through when shown.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsRewardVideoAd {
    private RewardAdInteractionListener listener;
    private boolean shown;

    KsRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Posts play start, reward verify, play end and page dismiss, in that order; a second show does nothing. */
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        if (shown || listener == null) {
            return;
        }
        shown = true;
        KsLoadManager.MAIN.post(listener::onVideoPlayStart);
        KsLoadManager.MAIN.post(listener::onRewardVerify);
        KsLoadManager.MAIN.post(listener::onVideoPlayEnd);
        KsLoadManager.MAIN.post(listener::onPageDismiss);
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onRewardVerify();
    }
}
