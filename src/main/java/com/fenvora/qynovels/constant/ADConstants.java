/*
 * Maps the running build to its advertising ids and holds the string keys and timing numbers the
 * ad code reads. Each getter switches on BuildConfig.APPLICATION_ID, which the Android build fixes
 * per variant, so a given build always gets the same id from a given getter. A package name that
 * matches none of the four cases gets the fallback after the switch. The ids are compile-time
 * String constants declared at the end of the class, and any constant that no getter returns has
 * the same value in every build. The public static String keys are not final, so an assignment to
 * one changes it for every reader.
 */
package com.fenvora.qynovels.constant;

import com.fenvora.qynovels.BuildConfig;

public class ADConstants {
    /**
     * Each of these five non-final keys holds its own field name in upper case, while the keys
     * further down hold theirs in lower case. Code that compares against them sees whichever value
     * is currently assigned.
     */
    public static String CHAPTER_END_AD_SWITCH = "CHAPTER_END_AD_SWITCH";
    public static String CHAPTER_END_AD_RANDOM = "CHAPTER_END_AD_RANDOM";
    public static String WELFARE_CENTER_RED_PACKET_SWITCH = "WELFARE_CENTER_RED_PACKET_SWITCH";
    public static String BOOK_STACK_RED_PACKET_SWITCH = "BOOK_STACK_RED_PACKET_SWITCH";
    public static String BOOK_STACK_FREE_AD_SWITCH = "BOOK_STACK_FREE_AD_SWITCH";

    //看视频免广告的时长
    public static final long FREE_AD_FIVE_CHAPTERS = 5;
    /**
     * Both are long, like FREE_AD_FIVE_CHAPTERS above. 60 * 60 folds at compile time to 3600, so
     * the hour value is exactly 60 times the minute value in whatever unit the caller applies.
     */
    public static final long FREE_AD_MINUTE_TIME = 60;
    public static final long FREE_AD_HOUR_TIMES = 60 * 60;

    public static String APP_SOURCE_CHANNEL = "app_source_channel";

    //获取appid
    public static String getAppID() {
        // A String switch compares by hashCode and then equals, so a case matches only an exact,
        // case-sensitive package name. Each case returns inside its braces, so there is no
        // fall-through. For example, a build with APPLICATION_ID com.pinpin.xiaoshuo returns
        // GDT_PINPIN_APP_ID, while any unlisted id reaches the return after the switch.
        switch (BuildConfig.APPLICATION_ID) {
            case "com.fenvora.qynovels": {
                return GDT_QYNOVELS_APP_ID;
            }
            case "com.xingyue.zhuishu": {
                return GDT_QUANBEN_APP_ID;
            }
            case "com.pinpin.xiaoshuo": {
                return GDT_PINPIN_APP_ID;
            }
            case "com.xiangyu.jinri": {
                return GDT_JINRI_APP_ID;
            }

        }
        // Fallback for any package not listed above is the QYNOVELS app id.
        return GDT_QYNOVELS_APP_ID;
    }

    //获取原生广告id
    public static String getGDT_NativeAdId() {
        // Same four-way lookup as getAppID, with the same package names and the same QYNOVELS
        // fallback, here selecting the native ad id.
        switch (BuildConfig.APPLICATION_ID) {
            case "com.fenvora.qynovels": {
                return GDT_QYNOVELS_NATIVE_AD_ID;
            }
            case "com.xingyue.zhuishu": {
                return GDT_QUANBEN_NATIVE_AD_ID;
            }
            case "com.pinpin.xiaoshuo": {
                return GDT_PINPIN_NATIVE_AD_ID;
            }
            case "com.xiangyu.jinri": {
                return GDT_JINRI_NATIVE_AD_ID;
            }

        }
        return GDT_QYNOVELS_NATIVE_AD_ID;
    }

    //获取Banner广告id
    public static String getGDT_BannerAdId() {
        // Its default is the QUANBEN id, while every other getter here defaults to QYNOVELS.
        switch (BuildConfig.APPLICATION_ID) {
            // The case order differs from the other getters but cannot change the result, because
            // String cases match by value and each returns at once.
            case "com.xingyue.zhuishu": {
                return GDT_QUANBEN_BANNER_AD_ID;
            }
            case "com.fenvora.qynovels": {
                return GDT_QYNOVELS_BANNER_AD_ID;
            }
            case "com.pinpin.xiaoshuo": {
                return GDT_PINPIN_BANNER_AD_ID;
            }
            case "com.xiangyu.jinri": {
                return GDT_JINRI_BANNER_AD_ID;
            }

        }
        return GDT_QUANBEN_BANNER_AD_ID;
    }

    //获取Splash广告id
    public static String getSplashID() {
        // Selects the GDT splash position id; getCSJSplashID below does the same for the CSJ
        // splash id, using the same package names.
        switch (BuildConfig.APPLICATION_ID) {
            case "com.fenvora.qynovels": {
                return GDT_QYNOVELS_SPLASH_POS_ID;
            }
            case "com.xingyue.zhuishu": {
                return GDT_QUANBEN_SPLASH_POS_ID;
            }
            case "com.pinpin.xiaoshuo": {
                return GDT_PINPIN_SPLASH_POS_ID;
            }
            case "com.xiangyu.jinri": {
                return GDT_JINRI_SPLASH_POS_ID;
            }

        }
        return GDT_QYNOVELS_SPLASH_POS_ID;
    }

    //获取流广告id
    public static String getGDT_LiuAdId() {
        switch (BuildConfig.APPLICATION_ID) {
            case "com.fenvora.qynovels": {
                return GDT_QYNOVELS_READPAGE_POS_ID;
            }
            case "com.xingyue.zhuishu": {
                return GDT_QUANBEN_READPAGE_POS_ID;
            }
            case "com.pinpin.xiaoshuo": {
                return GDT_PINPIN_READPAGE_POS_ID;
            }
            case "com.xiangyu.jinri": {
                return GDT_PINPIN_READPAGE_POS_ID;
            }

        }
        return GDT_QYNOVELS_READPAGE_POS_ID;
    }

    //获取AppId
    public static String getCSJAppID() {
        // CSJ counterpart of getAppID: the same switch with CSJ_ constants and a QYNOVELS
        // fallback. The GDT and CSJ getters are independent of each other, so a build gets one id
        // from each set.
        switch (BuildConfig.APPLICATION_ID) {
            case "com.fenvora.qynovels": {
                return CSJ_QYNOVELS_APP_ID;
            }
            case "com.xingyue.zhuishu": {
                return CSJ_QUANBEN_APP_ID;
            }
            case "com.pinpin.xiaoshuo": {
                return CSJ_PINPIN_APP_ID;
            }
            case "com.xiangyu.jinri": {
                return CSJ_JINRI_APP_ID;
            }

        }
        return CSJ_QYNOVELS_APP_ID;
    }

    //获取流广告id
    public static String getCSJLliuID() {
        // Same lookup for the CSJ feed id, defaulting to CSJ_QYNOVELS_LIU_ID.
        switch (BuildConfig.APPLICATION_ID) {
            case "com.fenvora.qynovels": {
                return CSJ_QYNOVELS_LIU_ID;
            }
            case "com.xingyue.zhuishu": {
                return CSJ_QUANBEN_LIU_ID;
            }
            case "com.pinpin.xiaoshuo": {
                return CSJ_PINPIN_LIU_ID;
            }
            case "com.xiangyu.jinri": {
                return CSJ_JINRI_LIU_ID;
            }

        }
        return CSJ_QYNOVELS_LIU_ID;
    }


    //获取视频广告id Video
    public static String getCSJVideoID() {
        // Same lookup for the CSJ video id, defaulting to CSJ_QYNOVELS_VIDEO_ID.
        switch (BuildConfig.APPLICATION_ID) {
            case "com.fenvora.qynovels": {
                return CSJ_QYNOVELS_VIDEO_ID;
            }
            case "com.xingyue.zhuishu": {
                return CSJ_QUANBEN_VIDEO_ID;
            }
            case "com.pinpin.xiaoshuo": {
                return CSJ_PINPIN_VIDEO_ID;
            }
            case "com.xiangyu.jinri": {
                return CSJ_JINRI_VIDEO_ID;
            }

        }
        return CSJ_QYNOVELS_VIDEO_ID;
    }


    //获取Splash广告id
    public static String getCSJSplashID() {
        // Same lookup for the CSJ splash id, defaulting to CSJ_QYNOVELS_SPLASH_ID.
        switch (BuildConfig.APPLICATION_ID) {
            case "com.fenvora.qynovels": {
                return CSJ_QYNOVELS_SPLASH_ID;
            }
            case "com.xingyue.zhuishu": {
                return CSJ_QUANBEN_SPLASH_ID;
            }
            case "com.pinpin.xiaoshuo": {
                return CSJ_PINPIN_SPLASH_ID;
            }
            case "com.xiangyu.jinri": {
                return CSJ_JINRI_SPLASH_ID;
            }

        }
        return CSJ_QYNOVELS_SPLASH_ID;
    }

    //获取Banner id
    public static String getCSReadBannerID() {
        // Same lookup for the CSJ banner id, defaulting to CSJ_QYNOVELS_BANNER_ID.
        switch (BuildConfig.APPLICATION_ID) {
            case "com.fenvora.qynovels": {
                return CSJ_QYNOVELS_BANNER_ID;
            }
            case "com.xingyue.zhuishu": {
                return CSJ_QUANBEN_BANNER_ID;
            }
            case "com.pinpin.xiaoshuo": {
                return CSJ_PINPIN_BANNER_ID;
            }
            case "com.xiangyu.jinri": {
                return CSJ_JINRI_BANNER_ID;
            }

        }
        return CSJ_QYNOVELS_BANNER_ID;
    }


    /**
     * 巨量引擎广告id
     */
    public static final String CSJ_QUANBEN_BANNER_ID = "YOUR_CSJ_QUANBEN_BANNER_ID";
    /**
     * The QUANBEN group is what the CSJ getters return for the com.xingyue.zhuishu build.
     */
    public static final String CSJ_QUANBEN_VIDEO_ID = "YOUR_CSJ_QUANBEN_VIDEO_ID";
    public static final String CSJ_QUANBEN_APP_ID = "YOUR_CSJ_QUANBEN_APP_ID";
    public static final String CSJ_QUANBEN_SPLASH_ID = "YOUR_CSJ_QUANBEN_SPLASH_ID";
    public static final String CSJ_QUANBEN_LIU_ID = "YOUR_CSJ_QUANBEN_LIU_ID";

    /**
     * The PINPIN group serves com.pinpin.xiaoshuo, but getters reach only its BANNER, APP, SPLASH,
     * LIU and VIDEO ids. The other PINPIN constants can be read only by name, so they have the
     * same value in every build.
     */
    public static final String CSJ_PINPIN_BANNER_ID = "YOUR_CSJ_PINPIN_BANNER_ID";
    public static final String CSJ_PINPIN_APP_ID = "YOUR_CSJ_PINPIN_APP_ID";
    public static final String CSJ_PINPIN_SPLASH_ID = "YOUR_CSJ_PINPIN_SPLASH_ID";
    public static final String CSJ_PINPIN_LIU_ID = "YOUR_CSJ_PINPIN_LIU_ID";
    public static final String CSJ_PINPIN_LIU_2_ID = "YOUR_CSJ_PINPIN_LIU_2_ID";
    public static final String CSJ_PINPIN_VIDEO_ID = "YOUR_CSJ_PINPIN_VIDEO_ID";
    public static final String CSJ_PINPIN_VIDEO_DOWNLOAD_ID = "YOUR_CSJ_PINPIN_VIDEO_DOWNLOAD_ID";
    public static final String CSJ_PINPIN_VIDEO_HONGBAO_ID = "YOUR_CSJ_PINPIN_VIDEO_HONGBAO_ID";
    public static final String CSJ_PINPIN_VIDEO_LISTEN_ID = "YOUR_CSJ_PINPIN_VIDEO_LISTEN_ID";
    public static final String CSJ_PINPIN_LIU_LAST_ID = "YOUR_CSJ_PINPIN_LIU_LAST_ID";
    public static final String CSJ_PINPIN_LIU_TEMPEATE_ID = "YOUR_CSJ_PINPIN_LIU_TEMPEATE_ID";
    public static final String CSJ_PINPIN_LIU_TEMPEATE_NOT_ID = "YOUR_CSJ_PINPIN_LIU_TEMPEATE_NOT_ID";

    /**
     * The JINRI group is what each CSJ getter returns for com.xiangyu.jinri.
     */
    public static final String CSJ_JINRI_BANNER_ID = "YOUR_CSJ_JINRI_BANNER_ID";
    public static final String CSJ_JINRI_VIDEO_ID = "YOUR_CSJ_JINRI_VIDEO_ID";
    public static final String CSJ_JINRI_APP_ID = "YOUR_CSJ_JINRI_APP_ID";
    public static final String CSJ_JINRI_SPLASH_ID = "YOUR_CSJ_JINRI_SPLASH_ID";
    public static final String CSJ_JINRI_LIU_ID = "YOUR_CSJ_JINRI_LIU_ID";

    //Q悦
    public static final String CSJ_QYNOVELS_BANNER_ID = "YOUR_CSJ_QYNOVELS_BANNER_ID";
    /**
     * The QYNOVELS group is both the result for com.fenvora.qynovels and the fallback of every CSJ
     * getter.
     */
    public static final String CSJ_QYNOVELS_VIDEO_ID = "YOUR_CSJ_QYNOVELS_VIDEO_ID";
    public static final String CSJ_QYNOVELS_APP_ID = "YOUR_CSJ_QYNOVELS_APP_ID";
    public static final String CSJ_QYNOVELS_SPLASH_ID = "YOUR_CSJ_QYNOVELS_SPLASH_ID";
    public static final String CSJ_QYNOVELS_LIU_ID = "YOUR_CSJ_QYNOVELS_LIU_ID";
    /**
     * No getter returns this id or the QYNOVELS ids after it down to LIU_EXPRESS, so any build
     * that reads them by name gets these QYNOVELS values.
     */
    public static final String CSJ_QYNOVELS_SIGN_VIDEO_ID = "YOUR_CSJ_QYNOVELS_SIGN_VIDEO_ID";//签到得红包

    public static final String CSJ_QYNOVELS_VIDEO_DOWNLOAD_ID = "YOUR_CSJ_QYNOVELS_VIDEO_DOWNLOAD_ID";
    public static final String CSJ_QYNOVELS_VIDEO_HONGBAO_ID = "YOUR_CSJ_QYNOVELS_VIDEO_HONGBAO_ID";
    public static final String CSJ_QYNOVELS_VIDEO_LISTEN_ID = "YOUR_CSJ_QYNOVELS_VIDEO_LISTEN_ID";

    public static final String CSJ_QYNOVELS_WULI_CENTER_LOOK_VIDEO_GET_RED_PACKET_ID = "YOUR_CSJ_QYNOVELS_WULI_CENTER_LOOK_VIDEO_GET_RED_PACKET_ID";//看视频得到随机红包

    public static final String CSJ_QYNOVELS_HOME_BTM_LOOK_VIDEO_GET_GOLD_ID = "YOUR_CSJ_QYNOVELS_HOME_BTM_LOOK_VIDEO_GET_GOLD_ID";//看视频领取金币（首页底部）

    public static final String CSJ_QYNOVELS_CHAPTER_END_Interaction_ID = "YOUR_CSJ_QYNOVELS_CHAPTER_END_INTERACTION_ID";

    public static final String CSJ_QYNOVELS_LIU_EXPRESS_ID = "YOUR_CSJ_QYNOVELS_LIU_EXPRESS_ID";

    /**
     * 广点通
     */
    public static final String GDT_QUANBEN_APP_ID = "YOUR_GDT_QUANBEN_APP_ID";

    /**
     * The GDT getters return the QUANBEN ids for com.xingyue.zhuishu. BANNER_POS_ID and
     * BOOKDETAIL_POS_ID below are returned by no getter.
     */
    public static final String GDT_QUANBEN_READPAGE_POS_ID = "YOUR_GDT_QUANBEN_READPAGE_POS_ID";//阅读页流广告
    public static final String GDT_QUANBEN_SPLASH_POS_ID = "YOUR_GDT_QUANBEN_SPLASH_POS_ID";//开屏广告
    public static final String GDT_QUANBEN_NATIVE_AD_ID = "YOUR_GDT_QUANBEN_NATIVE_AD_ID";//原生广告
    public static final String GDT_QUANBEN_BANNER_AD_ID = "YOUR_GDT_QUANBEN_BANNER_AD_ID";//原生Banner广告
    public static final String GDT_QUANBEN_BANNER_POS_ID = "YOUR_GDT_QUANBEN_BANNER_POS_ID";
    public static final String GDT_QUANBEN_BOOKDETAIL_POS_ID = "YOUR_GDT_QUANBEN_BOOKDETAIL_POS_ID";

    /**
     * PINPIN GDT ids: getters return only the APP, READPAGE, SPLASH, NATIVE and BANNER ones, and
     * the rest are build-independent.
     */
    public static final String GDT_PINPIN_APP_ID = "YOUR_GDT_PINPIN_APP_ID";
    public static final String GDT_PINPIN_READPAGE_POS_ID = "YOUR_GDT_PINPIN_READPAGE_POS_ID";//阅读页流广告
    public static final String GDT_PINPIN_READPAGE_LAST_POS_ID = "YOUR_GDT_PINPIN_READPAGE_LAST_POS_ID";//阅读页流广告-最后1条
    public static final String GDT_PINPIN_LIU_RENDER_POS_ID = "YOUR_GDT_PINPIN_LIU_RENDER_POS_ID";
    public static final String GDT_PINPIN_SPLASH_POS_ID = "YOUR_GDT_PINPIN_SPLASH_POS_ID";//开屏广告
    public static final String GDT_PINPIN_NATIVE_AD_ID = "YOUR_GDT_PINPIN_NATIVE_AD_ID";//原生广告
    public static final String GDT_PINPIN_BANNER_AD_ID = "YOUR_GDT_PINPIN_BANNER_AD_ID";//原生Banner广告
    public static final String GDT_PINPIN_CLASSIFY_POS_ID = "YOUR_GDT_PINPIN_CLASSIFY_POS_ID";//分类列表
    public static final String GDT_PINPIN_SEARCH_RESULT_POS_ID = "YOUR_GDT_PINPIN_SEARCH_RESULT_POS_ID";//搜索结果广告
    public static final String GDT_PINPIN_LIU_CHAPTER_LAST_POS_ID = "YOUR_GDT_PINPIN_LIU_CHAPTER_LAST_POS_ID";//目录最后一条 流广告

    /**
     * JINRI declares four GDT ids, one each for getAppID, getSplashID, getGDT_NativeAdId and
     * getGDT_BannerAdId.
     */
    public static final String GDT_JINRI_APP_ID = "YOUR_GDT_JINRI_APP_ID";
    public static final String GDT_JINRI_SPLASH_POS_ID = "YOUR_GDT_JINRI_SPLASH_POS_ID";//开屏广告
    public static final String GDT_JINRI_NATIVE_AD_ID = "YOUR_GDT_JINRI_NATIVE_AD_ID";//原生广告
    public static final String GDT_JINRI_BANNER_AD_ID = "YOUR_GDT_JINRI_BANNER_AD_ID";//原生Banner广告

    /**
     * The QYNOVELS GDT ids are the fallback of every GDT getter except getGDT_BannerAdId, which
     * falls back to QUANBEN.
     */
    public static final String GDT_QYNOVELS_APP_ID = "YOUR_GDT_QYNOVELS_APP_ID";
    public static final String GDT_QYNOVELS_READPAGE_POS_ID = "YOUR_GDT_QYNOVELS_READPAGE_POS_ID";//阅读页流广告
    public static final String GDT_QYNOVELS_SPLASH_POS_ID = "YOUR_GDT_QYNOVELS_SPLASH_POS_ID";//开屏广告
    public static final String GDT_QYNOVELS_SEARCH_RESULT_POS_ID = "YOUR_GDT_QYNOVELS_SEARCH_RESULT_POS_ID";//搜索结果广告
    public static final String GDT_QYNOVELS_NATIVE_AD_ID = "YOUR_GDT_QYNOVELS_NATIVE_AD_ID";//原生广告
    public static final String GDT_QYNOVELS_BANNER_AD_ID = "YOUR_GDT_QYNOVELS_BANNER_AD_ID";//原生Banner广告
    public static final String GDT_QYNOVELS_LIU_RENDER_POS_ID = "YOUR_GDT_QYNOVELS_LIU_RENDER_POS_ID";//章节内容底部-模板广告
    public static final String GDT_QYNOVELS_LIU_CHAPTER_LAST_POS_ID = "YOUR_GDT_QYNOVELS_LIU_CHAPTER_LAST_POS_ID";//目录最后一条 流广告

    /**
     * Not tied to any package, so every build reads the same value.
     */
    public static final String GDT_SWITCH_SPLASH_POSID = "YOUR_GDT_SWITCH_SPLASH_POSID";//动态获取开屏广告id



    public static final int READ_PAGE_AD = 10;
    // 视频广告
    public static String AD_VIDEO_RED_PACKET_SWITCH = "ad_video_red_packet_switch";
    /**
     * As with the upper-case keys, each of these non-final values repeats its field name, here in
     * lower case.
     */
    public static String AD_VIDEO_SWITCH = "ad_video_switch";
    public static String AD_VIDEO_SOURCE = "ad_video_source";
    //听书视频
    public static String AD_SPEECH_VIDEO_SWITCH = "ad_speech_video_switch";
    // 开屏广告
    public static String AD_SPLASH_SWITCH = "ad_splash_switch";
    public static String AD_SPLASH_TIME = "ad_splash_time";
    public static String AD_SPLASH_SOURCE = "ad_splash_source";
    // 阅读页流广告
    public static String AD_LIU_SWITCH = "ad_liu_switch";
    public static String AD_LIU_INDEX = "ad_liu_index";
    public static String AD_LIU_SOURCE = "ad_liu_source";
    public static String AD_LIU_TYPE = "ad_liu_type";
    // 阅读页流广告-最后一条
    public static String AD_LIU_LAST_SWITCH = "ad_liu_last_switch";

    // Banner广告
    public static String AD_BANNER_SOURCE = "ad_banner_source";
    public static String AD_BANNER_SWITCH = "ad_banner_switch";
    public static String AD_SEARCH_RESULT = "ad_search_result";
    public static String AD_BOOK_DETAIL = "ad_book_detail";
    public static String AD_CLASSIFY_LIST = "ad_classify_list";

    //记录开屏广告来源
    public static String RECORD_AD_SPLASH_SOURCE = "record_ad_splash_source";

    // 阅读页底部广告高度
    public static int READ_BOTTOM_BANNER_HEIGHT = 0;
    /**
     * 240 * 1000 = 240000 and 60 * 1000 = 60000, both folded into int constants at compile time,
     * so the gap is four times the minute value.
     */
    public static final int SWITCH_SPLASH_AD_GAPTIME = 240 *1000;
    public static final int SWITCH_SPLASH_AD_MINUTE = 60*1000;
    // ad log tag
    public static final String AD_LOG = "ad_log";
    /**
     * 5 * 3600 * 1000 = 18,000,000 in int arithmetic, well below Integer.MAX_VALUE of
     * 2,147,483,647. The same expression with a factor above 596 in place of 5 would overflow
     * silently to a wrong value.
     */
    public static final int RESTART_APP_GAPTIME = 5 *3600*1000;

    public static final int READ_PAGE_AD_VIDEO = 10;
    public static final int LOOK_VIDEO_FREE_AD = 30;


    // 百度
    public static final String BAIDU_AD_VIDEO_ID = "YOUR_BAIDU_AD_VIDEO_ID";

    /**
     * The Baidu ids are single constants with no per-package getter, so every build reads the same
     * values.
     */
    public static final String BAIDU_AD_APP_ID = "YOUR_BAIDU_AD_APP_ID";

    //Vivo广告
    public static final String VIVO_AD_APP_ID = "YOUR_VIVO_AD_APP_ID";
    /**
     * The Vivo ids, like the Baidu ones, have no getter and do not vary by package.
     */
    public static final String VIVO_AD_LIU_ID = "YOUR_VIVO_AD_LIU_ID";
    public static final String VIVO_AD_VIDEO_ID = "YOUR_VIVO_AD_VIDEO_ID";

}
