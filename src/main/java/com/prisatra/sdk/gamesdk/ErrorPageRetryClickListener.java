/*
 * Retries a failed page in GameActivity: it reloads the web view, shows the loading layout and
 * hides the error page.
 */
package com.prisatra.sdk.gamesdk;

import android.view.View;

class ErrorPageRetryClickListener implements View.OnClickListener {
    private final GameActivity activity;

    ErrorPageRetryClickListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.webView.reload();
        activity.loadingLayout.setVisibility(View.VISIBLE);
        activity.errorPageView.setVisibility(View.GONE);
    }
}
