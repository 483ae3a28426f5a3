package com.fenvora.qynovels.ui.read.util;

/**
 * Read-aloud, as the reward video reaches it. The app holds no read-aloud player, so
 * there is no reading here to carry on.
 */
public class SpeechManager {

    private static SpeechManager sInstance;

    public static synchronized SpeechManager getInstance() {
        if (sInstance == null) {
            sInstance = new SpeechManager();
        }
        return sInstance;
    }

    /**
     * Carries on a paused reading; with no read-aloud player in the app, there is nothing
     * to carry on.
     */
    public void resume() {
    }
}
