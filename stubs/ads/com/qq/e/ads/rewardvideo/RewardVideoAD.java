// Stand-in for the GDT ad SDK: a reward video that plays through when shown.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.VideoAdValidity;

import java.util.HashMap;

public class RewardVideoAD {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean loaded;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /** The placeholder plays no sound, so volumeOn changes nothing. */
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, posId, listener);
    }

    /** Posts onError for a missing position id; else onADLoad, then onVideoCached. */
    public void loadAD() {
        if (TextUtils.isEmpty(posId)) {
            main.post(() -> listener.onError(new AdError(AdError.NO_POS_ID, "position id is missing")));
            return;
        }
        main.post(() -> {
            loaded = true;
            shown = false;
            listener.onADLoad();
        });
        main.post(listener::onVideoCached);
    }

    public VideoAdValidity checkValidity() {
        if (shown) {
            return VideoAdValidity.SHOWED;
        }
        return loaded ? VideoAdValidity.VALID : VideoAdValidity.NONE_CACHE;
    }

    /** Posts onADShow, onADExpose, onReward, onVideoComplete and onADClose in order; needs a loaded, unshown ad. */
    public void showAD() {
        if (!loaded || shown) {
            return;
        }
        shown = true;
        main.post(listener::onADShow);
        main.post(listener::onADExpose);
        main.post(() -> listener.onReward(new HashMap<>()));
        main.post(listener::onVideoComplete);
        main.post(listener::onADClose);
    }
}
