/*
 * Static log switch that sends messages to Android's error log under the tag jzsdk. Logging starts
 * enabled, and only package or subclass code can call setEnabled.
 */
package com.prisatra.sdk.gamesdk;

import android.util.Log;

public class Logger {
    private static boolean enabled = true;

    public static void log(String message) {
        if (enabled) {
            Log.e("jzsdk", message);
        }
    }

    protected static void setEnabled(boolean flag) {
        enabled = flag;
    }
}
