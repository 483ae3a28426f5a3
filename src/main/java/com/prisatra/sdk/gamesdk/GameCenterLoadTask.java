/*
 * Runnable that, when run, has GameCenterActivity download the bitmap for its gameIcon.
 */
package com.prisatra.sdk.gamesdk;

class GameCenterLoadTask implements Runnable {
    final GameCenterActivity activity;

    GameCenterLoadTask(GameCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.downloadBitmap(this.activity.gameIcon);
    }
}
