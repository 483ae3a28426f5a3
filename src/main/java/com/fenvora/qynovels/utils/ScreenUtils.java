/*
 * Converts dp to rounded pixels using the system density; for example, 6dp at density 2.0 gives
 * 12px.
 */
package com.fenvora.qynovels.utils;

import android.content.res.Resources;

public class ScreenUtils {

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
