// Stand-in for the FS ad SDK: reward video callbacks.
package com.fun.xm.ad.listener;

import com.fun.xm.ad.FSThirdAd;

import java.util.List;

public interface FSRewardVideoADListener<T> {
    void onLoadSuccess(T ad);

    void onLoadStart();

    void onAdLoadedFail(int code, String msg);

    void onADShow();

    void onADClicked();

    void onADComplete();

    void onCreateThirdAD(List<FSThirdAd> ads);
}
