/*
 * Timer task that adds one to the activity's shared progress counter on each tick and posts it to
 * the UI thread through ProgressUpdater. When the counter reaches 100 it cancels the timer instead
 * of posting.
 */
package com.prisatra.sdk.gamesdk;

import java.util.TimerTask;

class HuDongProgressTask extends TimerTask {
    final HuDongJmActivity activity;

    HuDongProgressTask(HuDongJmActivity host) {
        this.activity = host;
    }

    @Override
    public void run() {
        activity.progress = activity.progress + 1;
        if (activity.progress == 100) {
            activity.timer.cancel();
        } else {
            activity.runOnUiThread(new ProgressUpdater(this));
        }
    }
}
