/*
 * Click handler that hides the activity's loading layout with GONE, so the layout no longer takes
 * up space.
 */
package com.prisatra.sdk.gamesdk;

import android.view.View;

class HideViewClickListener implements View.OnClickListener {
    final HuDongJmActivity activity;

    HideViewClickListener(HuDongJmActivity host) {
        this.activity = host;
    }

    @Override
    public void onClick(View v) {
        activity.loadingLayout.setVisibility(View.GONE);
    }
}
