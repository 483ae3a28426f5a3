/*
 * Process-wide setup and access point for the app. onCreate stores the instance in a static,
 * records the launch time and builds the component that screens use to get the book server client.
 * It then starts the two ad SDKs and the WeChat manager. Static accessors let code without a
 * Context reach the Application: before onCreate has run, getsInstance returns null and getOAID
 * returns an empty id.
 */
package com.fenvora.qynovels;

import android.app.Application;
import android.provider.Settings;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.api.OkHttpClientInstance;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.constant.ADConstants;
import com.fenvora.qynovels.manager.WeChatManager;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;
import com.qq.e.comm.managers.GDTADManager;

public class ReaderApplication extends Application {

    /**
     * Set in onCreate and null before that, so static callers such as getOAID must check it.
     */
    private static ReaderApplication sInstance;

    private AppComponent appComponent;

    public static ReaderApplication getsInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // Overwritten at every process start, so it holds this launch's time, not the time of the
        // first install.
        SharedPreferencesUtil.getInstance().putLong("app_init_time", System.currentTimeMillis());
        // Each getReaderApi call asks BookApi.getInstance, which builds a new client when BASE_URL
        // has changed, so screens always get a client for the current address.
        appComponent = new AppComponent() {
            @Override
            public BookApi getReaderApi() {
                return BookApi.getInstance(OkHttpClientInstance.getInstance());
            }
        };
        TTAdSdk.init(this, new TTAdConfig.Builder()
                .appId(ADConstants.getCSJAppID())
                .appName(getString(R.string.app_name))
                .build());
        GDTADManager.getInstance().initWith(this, ADConstants.getAppID());
        WeChatManager.getInstance().init(this);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * The device's id for the ad SDKs and the book server: its ANDROID_ID, or "".
     */
    public static String getOAID() {
        String id = sInstance == null ? null
                : Settings.Secure.getString(sInstance.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
