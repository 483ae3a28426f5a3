package com.fenvora.qynovels.ui.read.util;

/**
 * Read-aloud, as the reward video reaches it. The first commit holds no read-aloud player, so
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
     * Carries on a paused reading; with no read-aloud player in the first commit, there is nothing
     * to carry on.
     */
    public void resume() {
    }
}
