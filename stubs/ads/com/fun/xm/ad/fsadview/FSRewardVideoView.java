// Stand-in for the FS ad SDK: a reward video that plays through when shown.
package com.fun.xm.ad.fsadview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.fun.xm.ad.listener.FSRewardVideoADListener;

public class FSRewardVideoView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final FSRewardVideoADListener<FSRewardVideoView> listener;
    private boolean shown;

    public FSRewardVideoView(Context context, FSRewardVideoADListener<FSRewardVideoView> listener) {
        super(context);
        this.listener = listener;
    }

    /** Posts onADShow, then onADComplete; a second show does nothing. */
    public void showAD() {
        if (shown) {
            return;
        }
        shown = true;
        main.post(listener::onADShow);
        main.post(listener::onADComplete);
    }
}
