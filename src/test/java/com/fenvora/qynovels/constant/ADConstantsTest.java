/*
 * Asserts that each ADConstants getter returns its QYNOVELS constant and that BaiDuConstant gives
 * the expected key. It runs as plain JUnit, since only static values are read.
 */
package com.fenvora.qynovels.constant;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A9: the per-build getters give the com.fenvora.qynovels build its ids. */
public class ADConstantsTest {

    @Test
    public void gettersPickTheQynovelsBuildIds() {
        assertEquals(ADConstants.GDT_QYNOVELS_APP_ID, ADConstants.getAppID());
        assertEquals(ADConstants.GDT_QYNOVELS_NATIVE_AD_ID, ADConstants.getGDT_NativeAdId());
        assertEquals(ADConstants.GDT_QYNOVELS_BANNER_AD_ID, ADConstants.getGDT_BannerAdId());
        assertEquals(ADConstants.GDT_QYNOVELS_SPLASH_POS_ID, ADConstants.getSplashID());
        assertEquals(ADConstants.GDT_QYNOVELS_READPAGE_POS_ID, ADConstants.getGDT_LiuAdId());
        assertEquals(ADConstants.CSJ_QYNOVELS_APP_ID, ADConstants.getCSJAppID());
        assertEquals(ADConstants.CSJ_QYNOVELS_LIU_ID, ADConstants.getCSJLliuID());
        assertEquals(ADConstants.CSJ_QYNOVELS_VIDEO_ID, ADConstants.getCSJVideoID());
        assertEquals(ADConstants.CSJ_QYNOVELS_SPLASH_ID, ADConstants.getCSJSplashID());
        assertEquals(ADConstants.CSJ_QYNOVELS_BANNER_ID, ADConstants.getCSReadBannerID());
        // Unlike the rows above, this key is matched against a literal string, so changing its
        // value in BaiDuConstant breaks this line.
        assertEquals("YOUR_QYNOVELS_BAIDU_KEY", BaiDuConstant.getBaiDuAppKey());
    }
}
