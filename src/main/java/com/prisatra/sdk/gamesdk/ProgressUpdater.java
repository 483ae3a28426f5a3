/*
 * UI-thread step of the progress timer. It shows the shared progress value in the bar and as text
 * such as "42%", and cancels the timer once the value is 99.
 */
package com.prisatra.sdk.gamesdk;

class ProgressUpdater implements Runnable {
    final HuDongProgressTask task;

    ProgressUpdater(HuDongProgressTask host) {
        this.task = host;
    }

    @Override
    public void run() {
        task.activity.progressBar.setProgress(task.activity.progress);
        task.activity.progressText.setText(task.activity.progress + "%");
        if (task.activity.progress == 99) {
            task.activity.timer.cancel();
        }
    }
}
