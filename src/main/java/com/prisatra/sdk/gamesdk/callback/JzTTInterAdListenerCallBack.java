/*
 * Receives a TT interstitial ad's clicks and shows, each with a type, plus skip, time-over and
 * detach.
 */
package com.prisatra.sdk.gamesdk.callback;

public interface JzTTInterAdListenerCallBack {
    void onTTInterAdClicked(int type);

    void onTTInterAdShow(int type);

    void onTTInterAdSkip();

    void onTTInterAdTimeOver();

    void onTTInterDetachedFromWindow();
}
