/*
 * Timer task that posts the activity's shared frameIndex to a Handler on each run, then advances
 * that index.
 */
package com.prisatra.sdk.gamesdk;

import android.os.Handler;
import android.os.Message;

import java.util.TimerTask;

class FrameTickTask extends TimerTask {
    final HuDongJmActivity activity;
    final Handler handler;

    FrameTickTask(HuDongJmActivity owner, Handler handler) {
        this.activity = owner;
        this.handler = handler;
    }

    @Override
    public void run() {
        // A new Message is built on every tick because a Message that has been sent cannot be sent
        // again.
        Message msg = new Message();
        msg.what = activity.frameIndex;
        activity.frameIndex = activity.frameIndex + 1;
        // Wraps the counter: after a message carrying 15 is built, the next one carries 1.
        if (activity.frameIndex == 16) {
            activity.frameIndex = 1;
        }
        handler.sendMessage(msg);
    }
}
