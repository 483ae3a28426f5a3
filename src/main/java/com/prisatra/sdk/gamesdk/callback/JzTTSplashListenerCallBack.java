/*
 * Receives a TT splash ad's load, its timeout, or an error with code and message.
 */
package com.prisatra.sdk.gamesdk.callback;

public interface JzTTSplashListenerCallBack {
    void onTTSplashError(int code, String message);

    void onTTSplashTimeout();

    void onTTSplashSplashAdLoad();
}
