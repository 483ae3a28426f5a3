/*
 * Runnable that downloads the activity's game icon by passing the gameIcon field to
 * downloadBitmap.
 */
package com.prisatra.sdk.gamesdk;

class LoadWebTask implements Runnable {

    final HuDongJmActivity activity;
    LoadWebTask(HuDongJmActivity host){
        activity=host;
    }

    @Override
    public void run() {
        activity.downloadBitmap(activity.gameIcon);
    }
}
