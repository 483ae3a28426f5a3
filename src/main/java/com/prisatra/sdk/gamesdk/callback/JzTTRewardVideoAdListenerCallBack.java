/*
 * Receives a TT reward video ad's events: a load error with code and message, then load, cache,
 * show, bar click, close, completion, skip and playback error.
 */
package com.prisatra.sdk.gamesdk.callback;

public interface JzTTRewardVideoAdListenerCallBack {
    void onRewardVideoError(int code, String message);

    void onRewardVideoAdLoad();

    void onRewardVideoCached();

    void onAdShow();

    void onAdVideoBarClick();

    void onAdClose();

    void onVideoComplete();

    void onSkippedVideo();

    void onVideoError();
}
