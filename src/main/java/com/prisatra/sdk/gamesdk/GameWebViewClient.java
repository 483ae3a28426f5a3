package com.prisatra.sdk.gamesdk;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class GameWebViewClient extends WebViewClient {
    final GameCenterActivity activity;

    GameWebViewClient(GameCenterActivity activity) {
        this.activity = activity;
    }

    /**
     * Every navigation is loaded inside this same WebView and never handed to another app.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        webView.loadUrl(str);
        return true;
    }
}
