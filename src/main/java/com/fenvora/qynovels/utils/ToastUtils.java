/*
 * Shows a short toast with the Application context; showShort behaves exactly like showToast.
 */
package com.fenvora.qynovels.utils;

import android.widget.Toast;

import com.fenvora.qynovels.ReaderApplication;

public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(ReaderApplication.getsInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(String msg) {
        showToast(msg);
    }
}
