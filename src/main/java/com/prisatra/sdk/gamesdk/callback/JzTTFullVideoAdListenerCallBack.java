/*
 * Receives a TT full-screen video ad's events: an error with code and message, then load, cache,
 * show, click, skip, completion and close.
 */
package com.prisatra.sdk.gamesdk.callback;

public interface JzTTFullVideoAdListenerCallBack {
    void onError(int code, String message);

    void onFullScreenVideoCached();

    void onFullScreenVideoAdLoad();

    void onAdClose();

    void onAdShow();

    void onAdVideoBarClick();

    void onSkippedVideo();

    void onVideoComplete();
}
