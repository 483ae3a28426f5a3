/*
 * Watches page load progress in GameCenterActivity's WebView and reloads the game URL when the
 * page is judged an error page, using the activity's retryCount as a shared cap.
 */
package com.prisatra.sdk.gamesdk;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class GameCenterChromeClient extends WebChromeClient {
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Each callback at 90 or more that finds an error page uses one retry, so several such
        // callbacks during one load can use up several.
        if (newProgress >= 90) {
            // reload the game page at most 3 times while it shows an error page
            if (this.activity.isErrorPage(this.activity.webView.getTitle())) {
                if (this.activity.retryCount < 3) {
                    this.activity.webView.loadUrl(this.activity.gameUrl);
                    this.activity.retryCount = this.activity.retryCount + 1;
                }
            }

        }
    }

    final GameCenterActivity activity;

    GameCenterChromeClient(GameCenterActivity activity) {
        this.activity = activity;
    }
}
