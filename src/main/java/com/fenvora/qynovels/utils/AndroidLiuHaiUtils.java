package com.fenvora.qynovels.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps views clear of the status bar (and the notch beside it).
 */
public class AndroidLiuHaiUtils {

    /**
     * Moves the view below the status bar by its height.
     */
    public static void setTopViewMargin(Activity activity, View view) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.topMargin = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        view.setLayoutParams(lp);
    }
}
