/*
 * Advances the loading percentage once per tick on the timer thread and posts a
 * ProgressUpdateRunnable to the UI thread to display it. On reaching 100 it cancels refreshTimer
 * instead of posting.
 */
package com.prisatra.sdk.gamesdk;

import java.util.TimerTask;

class GameCenterProgressTask extends TimerTask {
    final GameCenterActivity activity;

    GameCenterProgressTask(GameCenterActivity gameCenterActivity) {
        activity = gameCenterActivity;
    }

    @Override
    public void run() {
        activity.refreshCount++;
        if (activity.refreshCount == 100) {
            activity.refreshTimer.cancel();
            return;
        }
        activity.runOnUiThread(new ProgressUpdateRunnable(this));
    }
}
