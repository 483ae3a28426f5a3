package com.fenvora.qynovels.ui.read.util;

/**
 * Read-aloud state: a paused reading carries on when resumed.
 */
public class SpeechManager {

    private static SpeechManager sInstance;

    private boolean mPaused;

    public static synchronized SpeechManager getInstance() {
        if (sInstance == null) {
            sInstance = new SpeechManager();
        }
        return sInstance;
    }

    public void pause() {
        mPaused = true;
    }

    public boolean isPaused() {
        return mPaused;
    }

    /**
     * Carries on where reading was paused; nothing when nothing was paused.
     */
    public void resume() {
        mPaused = false;
    }
}
