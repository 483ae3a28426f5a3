package com.fenvora.qynovels.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.fenvora.qynovels.ReaderApplication;

public class AppUtils {

    /**
     * True, after finishing the activity, when the launcher opens it again on top of the running
     * app (it is then not its task's root); the app is brought back as it was.
     */
    public static boolean isFirstOpen(Activity activity) {
        Intent intent = activity.getIntent();
        if (!activity.isTaskRoot() && intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                && Intent.ACTION_MAIN.equals(intent.getAction())) {
            activity.finish();
            return true;
        }
        return false;
    }

    /**
     * The value of a manifest meta-data entry, or null when it is absent.
     */
    public static String getAppMetaData(String key) {
        Context context = ReaderApplication.getsInstance();
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
