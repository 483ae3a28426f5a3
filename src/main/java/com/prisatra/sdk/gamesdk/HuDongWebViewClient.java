/*
 * Steers navigation in HuDongJmActivity's WebView. Each requested url sets
 * activity.goBackInWebView. http and https urls load in the same view, and other schemes go to the
 * system as a browsable VIEW intent. onPageStarted records the current url in activity.pageUrl.
 */
package com.prisatra.sdk.gamesdk;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class HuDongWebViewClient extends WebViewClient {

    private final HuDongJmActivity activity;

    HuDongWebViewClient(HuDongJmActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String str = SdkUtils.decodeUrl(url);
        // goBackInWebView becomes false only when the decoded url contains jm_rti=1 anywhere in
        // it.
        if (str.contains("jm_rti=1")) {
            activity.goBackInWebView = false;
        } else {
            activity.goBackInWebView = true;
        }

        WebView.HitTestResult hitTestResult = view.getHitTestResult();
        // Logging only; it does not affect routing.
        if (TextUtils.isEmpty(hitTestResult.getExtra()) || hitTestResult.getType() == 0) {
            Log.e("重定向", "重定向: " + hitTestResult.getType() + " && EXTRA（）"+ hitTestResult.getExtra() + "------");
            Log.e("重定向", "GetURL: " + view.getUrl() + "\ngetOriginalUrl()" + view.getOriginalUrl());
            Log.d("重定向", "URL: " + url);
        }

        if (url.startsWith("http://") || url.startsWith("https://")) {
            view.loadUrl(url);
            // Returning true after loadUrl stops the WebView from also handling the same request.
            return true;
        } else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // Clearing the component and selector leaves the intent to resolve by action,
                // category and data.
                intent.setComponent(null);
                intent.setSelector(null);
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.pageUrl = url;
        super.onPageStarted(view, url, favicon);
    }
}
