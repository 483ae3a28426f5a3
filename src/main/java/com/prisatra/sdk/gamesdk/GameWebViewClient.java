/*
 * Keeps every navigation inside the same WebView by loading the URL itself and returning true. As
 * each page starts loading, its URL is recorded in activity.pageUrl.
 */
package com.prisatra.sdk.gamesdk;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class GameWebViewClient extends WebViewClient {
    final GameCenterActivity activity;

    GameWebViewClient(GameCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        webView.loadUrl(str);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.pageUrl = url;
        super.onPageStarted(view, url, favicon);
    }
}
