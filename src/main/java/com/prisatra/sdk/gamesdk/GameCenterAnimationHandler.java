/*
 * Plays the animations of GameCenterActivity's eight letter views as timed messages arrive. The
 * constructor takes nine Animation objects: one for each letter, and a last one shared by all of
 * them. handleMessage uses message.what to pick which view starts which animation. It is built
 * with the no-argument Handler constructor, so it runs on the Looper of the thread that creates
 * it, and every startAnimation call happens there.
 */
package com.prisatra.sdk.gamesdk;

import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;

/**
 * Message code n from 1 to 8 starts animation n on letter n. Code 12 starts bAll on all eight
 * views.
 */
class GameCenterAnimationHandler extends Handler {
    final GameCenterActivity activity;
    final Animation b1;
    final Animation b2;
    final Animation b3;
    final Animation b4;
    final Animation b5;
    final Animation b6;
    final Animation b7;
    final Animation b8;
    final Animation bAll;

    /**
     * Argument order matters: the first eight go to letters one to eight in turn, and the ninth
     * becomes bAll.
     */
    GameCenterAnimationHandler(GameCenterActivity gameCenterActivity, Animation animation, Animation animation2, Animation animation3, Animation animation4, Animation animation5, Animation animation6, Animation animation7, Animation animation8, Animation animation9) {
        activity = gameCenterActivity;
        b1 = animation;
        b2 = animation2;
        b3 = animation3;
        b4 = animation4;
        b5 = animation5;
        b6 = animation6;
        b7 = animation7;
        b8 = animation8;
        bAll = animation9;
    }

    @Override
    public void handleMessage(Message message) {
        // RotateTimerTask sends codes 1 to 15. Codes 9 to 11 and 13 to 15 match nothing here, so
        // those ticks are pauses.
        if (message.what == 1) {
            // For example, a message with what 3 passes only the third test, so b3 starts on
            // letter3 and nothing else moves.
            activity.letter1.startAnimation(b1);
        }
        if (message.what == 2) {
            activity.letter2.startAnimation(b2);
        }
        if (message.what == 3) {
            activity.letter3.startAnimation(b3);
        }
        if (message.what == 4) {
            activity.letter4.startAnimation(b4);
        }
        if (message.what == 5) {
            activity.letter5.startAnimation(b5);
        }
        if (message.what == 6) {
            activity.letter6.startAnimation(b6);
        }
        if (message.what == 7) {
            activity.letter7.startAnimation(b7);
        }
        if (message.what == 8) {
            activity.letter8.startAnimation(b8);
        }
        if (message.what == 12) {
            // The same bAll instance is handed to all eight views, so they share one animation's
            // timing.
            activity.letter1.startAnimation(bAll);
            activity.letter2.startAnimation(bAll);
            activity.letter3.startAnimation(bAll);
            activity.letter4.startAnimation(bAll);
            activity.letter5.startAnimation(bAll);
            activity.letter6.startAnimation(bAll);
            activity.letter7.startAnimation(bAll);
            activity.letter8.startAnimation(bAll);
        }
        // The tests are separate ifs, but each code matches at most one of them, so a message
        // starts either one letter or all eight.
        super.handleMessage(message);
    }
}
