/*
 * Touch handler for the portrait refresh button: pressing shows the refresh image on linearBtn,
 * and lifting reloads the web page and restores the plain background.
 */
package com.prisatra.sdk.gamesdk;

import android.view.MotionEvent;
import android.view.View;

class RefreshTouchListener implements View.OnTouchListener {

    final GameCenterActivity activity;

    RefreshTouchListener(GameCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.linearBtn.setBackgroundResource(R.mipmap.button_refresh);
                break;
            case MotionEvent.ACTION_UP:
                activity.reloadWebPage();
                activity.linearBtn.setBackgroundResource(R.mipmap.button_bg);
                break;
        }
        // Returning true consumes the gesture, so the view's own click handling never runs.
        return true;
    }
}
