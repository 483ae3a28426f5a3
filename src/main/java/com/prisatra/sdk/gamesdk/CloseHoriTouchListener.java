/*
 * Touch handler for the landscape close button: pressing shows the close image on linearBtnHori,
 * and lifting exits the game and restores the plain background.
 */
package com.prisatra.sdk.gamesdk;

import android.view.MotionEvent;
import android.view.View;

class CloseHoriTouchListener implements View.OnTouchListener {

    final GameCenterActivity activity;

    CloseHoriTouchListener(GameCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.linearBtnHori.setBackgroundResource(R.mipmap.button_close_hori);
                break;
            case MotionEvent.ACTION_UP:
                activity.exitGame();
                activity.linearBtnHori.setBackgroundResource(R.mipmap.button_bg_hori);
                break;
        }
        // Returning true consumes the gesture, so the view's own click handling never runs.
        return true;
    }
}
