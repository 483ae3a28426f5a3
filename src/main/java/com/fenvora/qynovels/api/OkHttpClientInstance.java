/*
 * Lazily builds one shared OkHttpClient with 10-second connect and read timeouts. It is
 * synchronized so concurrent first calls get the same object, which matters because
 * BookApi.getInstance compares clients by identity.
 */
package com.fenvora.qynovels.api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The one OkHttpClient the book server's client runs over.
 */
public class OkHttpClientInstance {

    private static OkHttpClient sInstance;

    public static synchronized OkHttpClient getInstance() {
        if (sInstance == null) {
            sInstance = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build();
        }
        return sInstance;
    }
}
