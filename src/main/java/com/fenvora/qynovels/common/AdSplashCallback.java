package com.fenvora.qynovels.common;

/**
 * Events of a splash ad load and its display, handed to the screen that shows it.
 */
public interface AdSplashCallback<T> {

    void onAdDataSuccess(T data);

    void onError(String msg);

    void onTimeout();

    void onAdClicked();

    void onAdSkip();

    void onAdTimeOver();
}
