/*
 * Chrome client for the activity's WebView that retries the game URL on an error page and shows a
 * shortened page title.
 */
package com.prisatra.sdk.gamesdk;

import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressWebChromeClient extends WebChromeClient {
    final HuDongJmActivity activity;

    ProgressWebChromeClient(HuDongJmActivity inner) {
        this.activity = inner;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // While progress is 90 or below and the title marks an error page, it reloads gameUrl. The
        // shared reloadCount limits this to three retries.
        if (newProgress <= 90 && activity.isErrorPage(activity.webView.getTitle()) && activity.reloadCount < 3) {
            activity.webView.loadUrl(activity.gameUrl);
            activity.reloadCount = activity.reloadCount + 1;
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Titles longer than nine characters are cut to nine characters plus "...". A 12-character
        // title shows its first 9 characters followed by the dots.
        if (title.length() > 9) {
            String trimmed = title.substring(0, 9);
            activity.titleText.setText(trimmed + "...");
        } else {
            activity.titleText.setText(title);
        }
        Log.e("title", title + "--------->>>");
    }
}
