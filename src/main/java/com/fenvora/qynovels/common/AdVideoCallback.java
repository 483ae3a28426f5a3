package com.fenvora.qynovels.common;

/**
 * Receives a reward video's load result and its play events.
 */
public interface AdVideoCallback<T> {
    void onError();

    void onAdDataSuccess(T ad);

    void onAdShow();

    void onAdClicked();

    void onVideoComplete();

    void onAdClose();

    void onInstalled();

    void onDownloading();

    void onDownloaded();
}
