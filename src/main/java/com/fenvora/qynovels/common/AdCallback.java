package com.fenvora.qynovels.common;

/**
 * Result of an ad load, handed to the screen that shows the ad.
 */
public interface AdCallback<T> {

    void onAdDataSuccess(T data);

    void onError();
}
