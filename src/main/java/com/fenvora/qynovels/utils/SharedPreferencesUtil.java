/*
 * Reads and writes key-value settings in the private preferences file named qynovels, through the
 * Application context. Each put method writes a single change and commits it with apply, which
 * updates memory at once and writes to disk in the background.
 */
package com.fenvora.qynovels.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenvora.qynovels.ReaderApplication;

/**
 * The app's settings, kept in one preferences file of the running Application.
 */
public class SharedPreferencesUtil {

    private final SharedPreferences prefs;

    private SharedPreferencesUtil(Context context) {
        prefs = context.getSharedPreferences("qynovels", Context.MODE_PRIVATE);
    }

    public static SharedPreferencesUtil getInstance() {
        // A new wrapper is built on each call, but Android shares one SharedPreferences object per
        // file name in a process, so all wrappers see the same values.
        return new SharedPreferencesUtil(ReaderApplication.getsInstance());
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    /**
     * A key that is missing reads as 0.
     */
    public long getLong(String key) {
        return prefs.getLong(key, 0);
    }

    public void putBoolean(String key, boolean value) {
        // apply returns before the disk write, yet a following get on any wrapper already sees the
        // new value.
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
