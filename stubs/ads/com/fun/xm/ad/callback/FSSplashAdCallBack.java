// Stand-in for the FS ad SDK: splash callbacks.
package com.fun.xm.ad.callback;

import com.fun.xm.ad.FSThirdAd;
import com.fun.xm.ad.fsadview.FSSplashAD;

import java.util.List;

public interface FSSplashAdCallBack {
    void onAdsTimeUpdate(int millisLeft);

    void onADShow();

    void onClick();

    void onZoomOut();

    void onAdLoadSuccess();

    void onAdLoadedFail(int code, String msg);

    void onClose();

    void onCreateThirdAD(List<FSThirdAd> ads);

    void onCreate(FSSplashAD splashAD);
}
