package com.prisatra.sdk.gamesdk;

/**
 * The result of jzInitGame handed to the host.
 */
public class JzMessage {
    private final int code;
    private final String msg;

    public JzMessage(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
