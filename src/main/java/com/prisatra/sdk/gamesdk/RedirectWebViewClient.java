/*
 * Handles navigation in the game's WebView. For each URL it sets whether the page or native
 * handling owns the back key. It loads http and https URLs in the same view and hands every other
 * scheme to an outside activity. It also records in pageUrl each URL as its page starts loading.
 */
package com.prisatra.sdk.gamesdk;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class RedirectWebViewClient extends WebViewClient {

    final GameActivity activity;

    RedirectWebViewClient(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String decodeUrl = SdkUtils.decodeUrl(url);
        // The check runs on the decoded URL, so an encoded jm_rti%3D1 also matches. That parameter
        // anywhere in the URL turns useNativeBack off.
        if(decodeUrl.contains("jm_rti=1")){
            activity.useNativeBack = false;
        }else{
            activity.useNativeBack = true;
        }
        WebView.HitTestResult result = view.getHitTestResult();
        // The hit test result only feeds these log lines, and the routing below does not depend on
        // it.
        if (TextUtils.isEmpty(result.getExtra()) || result.getType() == WebView.HitTestResult.UNKNOWN_TYPE) {
            Log.e("重定向", "重定向: " + result.getType() + " && EXTRA（）" + result.getExtra() + "------");
            Log.e("重定向", "GetURL: " + view.getUrl() + "\ngetOriginalUrl()" + view.getOriginalUrl());
            Log.d("重定向", "URL: " + url);
        }
        // Only http and https URLs are loaded in this same view, by this call alone.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            view.loadUrl(url);
            return true;
        }
        try {
            // Other schemes open through ACTION_VIEW limited to the browsable category. With
            // component and selector cleared, the target is resolved from the URL and category
            // alone.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            activity.startActivity(intent);
        } catch (Exception e) {
            // When no activity handles the URL, startActivity throws, and the catch only prints
            // it.
            e.printStackTrace();
        }
        // Every path returns true, so the WebView itself never follows a URL that passes through
        // here.
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Set before the superclass call, so pageUrl already holds the new page by the time later
        // callbacks run.
        activity.pageUrl = url;
        super.onPageStarted(view, url, favicon);
    }
}
