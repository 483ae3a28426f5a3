package com.prisatra.sdk.gamesdk;

class ProgressUpdateRunnable implements Runnable {
    final GameCenterProgressTask task;

    ProgressUpdateRunnable(GameCenterProgressTask progressTask) {
        task = progressTask;
    }

    @Override
    public void run() {
        task.activity.progressBar.setProgress(task.activity.refreshCount);
        task.activity.progressText.setText(task.activity.refreshCount + "%");
        // GameCenterProgressTask cancels at 100 without posting an update, so 99 is the last value shown and
        // the timer stops here.
        if (task.activity.refreshCount == 99) {
            task.activity.refreshTimer.cancel();
        }
    }
}
