package com.fenvora.qynovels.ad.enums;

/**
 * Ad places; the code is the key of the place's switch in the book server's ad settings.
 */
public enum AdType {
    SPLASH(1),
    INFO_LIU(2),
    BANNER(3),
    VIDEO(4),
    BOOK_DETAIL(5),
    SEARCH_LIST(6),
    CLASSIFY_LIST(7),
    SPEECH_VIDEO(8),
    INFO_LIU_LAST(9),
    AD_VIDEO_RED_PACKET(10),
    BOOK_STACK_FREE_AD(11),
    WELFARE_CENTER_RED_PACKET(12),
    BOOK_STACK_RED_PACKET(13),
    CHAPTER_END_AD(14);

    private final int type;

    AdType(int type) {
        this.type = type;
    }

    public static String getStringType(AdType adType) {
        return String.valueOf(adType.type);
    }
}
