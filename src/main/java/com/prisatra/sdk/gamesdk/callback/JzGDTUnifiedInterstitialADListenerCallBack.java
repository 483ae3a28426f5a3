/*
 * Listener type for GDT unified interstitial ads; it declares no methods.
 */
package com.prisatra.sdk.gamesdk.callback;

public interface JzGDTUnifiedInterstitialADListenerCallBack {
}
