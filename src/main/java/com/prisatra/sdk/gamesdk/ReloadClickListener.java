/*
 * Retry-button handler. When a network is available it hides the no-network layout, shows the
 * loading layout and reloads the WebView. When offline, a tap does nothing.
 */
package com.prisatra.sdk.gamesdk;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final HuDongJmActivity activity;

    ReloadClickListener(HuDongJmActivity host) {
        this.activity = host;
    }

    @Override
    public void onClick(View v) {
        if (SdkUtils.isNetworkAvailable(activity.appContext)) {
            activity.noNetLayout.setVisibility(View.GONE);
            activity.loadingLayout.setVisibility(View.VISIBLE);
            activity.webView.reload();
        }
    }
}
