/*
 * Picks the Baidu key for the running build from BuildConfig.APPLICATION_ID. The four keys are
 * private, so the getter is the only way to read them.
 */
package com.fenvora.qynovels.constant;

import com.fenvora.qynovels.BuildConfig;

public class BaiDuConstant {

    /**
     * 百度秘钥
     */

    private static final String QUANBEN_BAIDU_KEY = "YOUR_QUANBEN_BAIDU_KEY";
    private static final String PINPIN_BAIDU_KEY = "YOUR_PINPIN_BAIDU_KEY";
    private static final String JINRI_BAIDU_KEY = "YOUR_JINRI_BAIDU_KEY";
    private static final String QYNOVELS_BAIDU_KEY = "YOUR_QYNOVELS_BAIDU_KEY";
    /**
     * Matches the package name exactly and case-sensitively, and each case returns at once. Any
     * package that matches no case gets QYNOVELS_BAIDU_KEY.
     */
    public final static String getBaiDuAppKey() {
        switch (BuildConfig.APPLICATION_ID) {
            case "com.fenvora.qynovels": {
                return QYNOVELS_BAIDU_KEY;
            }
            case "com.xingyue.zhuishu": {
                return QUANBEN_BAIDU_KEY;
            }
            case "com.pinpin.qynovels": {
                return PINPIN_BAIDU_KEY;
            }
            case "com.xiangyu.jinri": {
                return JINRI_BAIDU_KEY;
            }

        }
        return QYNOVELS_BAIDU_KEY;
    }

}
