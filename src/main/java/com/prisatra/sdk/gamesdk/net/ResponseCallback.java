/*
 * Single-method callback; HttpClient invokes it on its worker thread, not the main thread.
 */
package com.prisatra.sdk.gamesdk.net;

public interface ResponseCallback<T> {
    void onResponse(T response);
}
