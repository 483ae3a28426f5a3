// Stand-in for the GDT ad SDK: an error code and message.
package com.qq.e.comm.util;

public class AdError {
    /** The code every stand-in GDT ad answers with when its position id is missing. */
    public static final int NO_POS_ID = -1;

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
