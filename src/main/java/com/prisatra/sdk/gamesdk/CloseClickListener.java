/*
 * Close-button click handler that always calls handleBack with code 2, whatever the WebView
 * history holds.
 */
package com.prisatra.sdk.gamesdk;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final HuDongJmActivity activity;

    CloseClickListener(HuDongJmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handleBack(2);
    }
}
