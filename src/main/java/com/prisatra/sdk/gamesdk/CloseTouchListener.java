/*
 * Touch handler for the portrait close button: pressing shows the close image on linearBtn, and
 * lifting exits the game and restores the plain background.
 */
package com.prisatra.sdk.gamesdk;

import android.view.MotionEvent;
import android.view.View;

class CloseTouchListener implements View.OnTouchListener {

    final GameCenterActivity activity;

    CloseTouchListener(GameCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.linearBtn.setBackgroundResource(R.mipmap.button_close);
                break;
            case MotionEvent.ACTION_UP:
                activity.exitGame();
                activity.linearBtn.setBackgroundResource(R.mipmap.button_bg);
                break;
        }
        // Returning true consumes the gesture, so the view's own click handling never runs.
        return true;
    }
}
