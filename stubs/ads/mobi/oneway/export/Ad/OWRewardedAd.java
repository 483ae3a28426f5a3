// Stand-in for the OneWay ad SDK: a reward video that plays through when shown.
package mobi.oneway.export.Ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

public class OWRewardedAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String publishId;
    private final OWRewardedAdListener listener;
    private boolean ready;

    public OWRewardedAd(Activity activity, String publishId, OWRewardedAdListener listener) {
        this.publishId = publishId;
        this.listener = listener;
    }

    /** Posts onSdkError for a missing publish id; else the ad becomes ready and posts onAdReady. */
    public void loadAd() {
        if (TextUtils.isEmpty(publishId)) {
            main.post(() -> listener.onSdkError(OnewaySdkError.LOAD_ERROR, "publish id is missing"));
            return;
        }
        main.post(() -> {
            ready = true;
            listener.onAdReady();
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** Posts onAdShow, onAdFinish and onAdClose (COMPLETED) for a ready ad; else onSdkError. */
    public void show(Activity activity) {
        if (!ready) {
            main.post(() -> listener.onSdkError(OnewaySdkError.SHOW_ERROR, "no ad is ready"));
            return;
        }
        ready = false;
        final String session = String.valueOf(System.identityHashCode(this));
        main.post(() -> listener.onAdShow(publishId));
        main.post(() -> listener.onAdFinish(publishId, OnewayAdCloseType.COMPLETED, session));
        main.post(() -> listener.onAdClose(publishId, OnewayAdCloseType.COMPLETED));
    }
}
