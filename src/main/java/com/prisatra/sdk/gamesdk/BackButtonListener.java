/*
 * Back-button click handler that steps the activity's WebView back through its history. Once no
 * history remains, it calls handleBack with code 1.
 */
package com.prisatra.sdk.gamesdk;

import android.view.View;

class BackButtonListener implements View.OnClickListener {
    final HuDongJmActivity activity;

    BackButtonListener(HuDongJmActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.handleBack(1);
        }
    }
}
