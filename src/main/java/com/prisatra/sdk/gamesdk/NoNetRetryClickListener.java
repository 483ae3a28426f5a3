/*
 * Retry button on the no-network view: once a network is connected it hides that view and reloads
 * the WebView, and otherwise the click does nothing.
 */
package com.prisatra.sdk.gamesdk;

import android.view.View;

class NoNetRetryClickListener implements View.OnClickListener {

    final GameActivity activity;

    NoNetRetryClickListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (SdkUtils.isNetworkAvailable(activity.appContext)) {
            activity.noNetView.setVisibility(View.GONE);
            activity.webView.reload();
        }
    }
}
