/*
 * On each timer run, sends the activity's current webOrientation to the given handler as the
 * message code, then advances it.
 */
package com.prisatra.sdk.gamesdk;

import android.os.Handler;
import android.os.Message;

import java.util.TimerTask;

class RotateTimerTask extends TimerTask {
    final GameCenterActivity activity;
    final Handler handler;

    RotateTimerTask(GameCenterActivity gameCenterActivity, Handler handler2) {
        activity = gameCenterActivity;
        handler = handler2;
    }

    @Override
    public void run() {
        // Values cycle up to 15 and then restart at 1: a run that reads 15 sends 15 and leaves 1
        // for the next run.
        Message message = new Message();
        int i = activity.webOrientation;
        message.what = i;
        GameCenterActivity gameCenterActivity = activity;
        gameCenterActivity.webOrientation = i + 1;
        if (gameCenterActivity.webOrientation == 16) {
            gameCenterActivity.webOrientation = 1;
        }
        handler.sendMessage(message);
    }
}
