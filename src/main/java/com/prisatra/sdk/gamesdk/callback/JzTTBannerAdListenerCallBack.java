/*
 * Receives a TT banner ad's error, with its code and message, or its express-ad load.
 */
package com.prisatra.sdk.gamesdk.callback;

public interface JzTTBannerAdListenerCallBack {
    void onTTBannerError(int code, String message);

    void onTTBannerNativeExpressAdLoad();
}
