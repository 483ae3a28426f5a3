/*
 * Builds an android.os.Message taken from the global pool, with what and obj set from the
 * arguments.
 */
package com.prisatra.sdk.gamesdk;

import android.os.Message;

class MessageFactory {
    public static Message create(int what, Object obj) {
        Message message = Message.obtain();
        message.what = what;
        message.obj = obj;
        return message;
    }
}
