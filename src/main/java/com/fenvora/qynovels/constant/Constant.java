package com.fenvora.qynovels.constant;

/**
 * Preference keys; each value is its field name.
 */
public class Constant {
    //书架上次看激励视频免广告的时间
    public static String LAST_SHOW_LOOK_VIDEO_FREE_AD_TIME = "LAST_SHOW_LOOK_VIDEO_FREE_AD_TIME";
    //书架30分钟内已看过激励视频
    public static String BOOK_STACK_HASED_LOOK_VIDEO_IN_THITY_MINITE = "BOOK_STACK_HASED_LOOK_VIDEO_IN_THITY_MINITE";
}
