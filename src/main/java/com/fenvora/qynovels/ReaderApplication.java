package com.fenvora.qynovels;

import android.app.Application;

public class ReaderApplication extends Application {

    private static ReaderApplication sInstance;

    public static ReaderApplication getsInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }
}
