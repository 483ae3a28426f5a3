package com.fenvora.qynovels.manager;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Helpers for the WeChat requests: bitmap bytes and transaction ids.
 */
public class WXUtil {

    private static long sLastTime;

    /**
     * The bitmap as PNG bytes; it is recycled afterwards when needRecycle is set.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }

    /**
     * The type followed by the current time in milliseconds, moved on by one when two calls share a
     * millisecond, so each call gets its own id.
     */
    public static synchronized String buildTransaction(String type) {
        sLastTime = Math.max(sLastTime + 1, System.currentTimeMillis());
        return type + sLastTime;
    }
}
