/*
 * Touch handler for the landscape refresh button: pressing shows the refresh image on
 * linearBtnHori, and lifting reloads the web page and restores the plain background.
 */
package com.prisatra.sdk.gamesdk;

import android.view.MotionEvent;
import android.view.View;

class RefreshHoriTouchListener implements View.OnTouchListener {

    final GameCenterActivity activity;

    RefreshHoriTouchListener(GameCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.linearBtnHori.setBackgroundResource(R.mipmap.button_refresh_hori);
                break;
            case MotionEvent.ACTION_UP:
                activity.reloadWebPage();
                activity.linearBtnHori.setBackgroundResource(R.mipmap.button_bg_hori);
                break;
        }
        // Returning true consumes the gesture, so the view's own click handling never runs.
        return true;
    }
}
