/*
 * Starts letter animations on a HuDongJmActivity when messages arrive, choosing the view and
 * animation by the message's what value. It is built with nine animations: one for each of the
 * eight letter views and one more that is played on all eight together. It keeps no state between
 * messages. Messages that match no case only reach the base Handler.
 */
package com.prisatra.sdk.gamesdk;

import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;

class HuDongAnimationHandler extends Handler {
    private final HuDongJmActivity activity;
    private final Animation firstAnimation;
    private final Animation secondAnimation;
    private final Animation thirdAnimation;
    private final Animation fourthAnimation;
    private final Animation fifthAnimation;
    private final Animation sixthAnimation;
    private final Animation seventhAnimation;
    private final Animation eighthAnimation;
    private final Animation allViewsAnimation;

    /**
     * Arguments bind in order: start through start7 go to letter1 through letter8, and start8 goes
     * to the all-letters case.
     */
    HuDongAnimationHandler(HuDongJmActivity activity, Animation start, Animation start1, Animation start2, Animation start3, Animation start4, Animation start5, Animation start6, Animation start7, Animation start8) {
        this.activity = activity;
        firstAnimation = start;
        secondAnimation = start1;
        thirdAnimation = start2;
        fourthAnimation = start3;
        fifthAnimation = start4;
        sixthAnimation = start5;
        seventhAnimation = start6;
        eighthAnimation = start7;
        allViewsAnimation = start8;
    }

    @Override
    public void handleMessage(Message message) {
        // Each what value from 1 to 8 starts the matching letter's own animation. The checks are
        // separate ifs, but a message has one what value, so at most one branch runs.
        if (message.what == 1) {
            this.activity.letter1.startAnimation(this.firstAnimation);
        }

        if (message.what == 2) {
            this.activity.letter2.startAnimation(this.secondAnimation);
        }

        if (message.what == 3) {
            this.activity.letter3.startAnimation(this.thirdAnimation);
        }

        if (message.what == 4) {
            this.activity.letter4.startAnimation(this.fourthAnimation);
        }

        if (message.what == 5) {
            this.activity.letter5.startAnimation(this.fifthAnimation);
        }

        if (message.what == 6) {
            this.activity.letter6.startAnimation(this.sixthAnimation);
        }

        if (message.what == 7) {
            this.activity.letter7.startAnimation(this.seventhAnimation);
        }

        if (message.what == 8) {
            this.activity.letter8.startAnimation(this.eighthAnimation);
        }

        // What 12 starts the one shared allViewsAnimation instance on all eight letters in turn.
        // Values other than 1 to 8 and 12 start nothing.
        if (message.what == 12) {
            this.activity.letter1.startAnimation(this.allViewsAnimation);
            this.activity.letter2.startAnimation(this.allViewsAnimation);
            this.activity.letter3.startAnimation(this.allViewsAnimation);
            this.activity.letter4.startAnimation(this.allViewsAnimation);
            this.activity.letter5.startAnimation(this.allViewsAnimation);
            this.activity.letter6.startAnimation(this.allViewsAnimation);
            this.activity.letter7.startAnimation(this.allViewsAnimation);
            this.activity.letter8.startAnimation(this.allViewsAnimation);
        }

        super.handleMessage(message);
    }
}
