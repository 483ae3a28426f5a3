package com.fenvora.qynovels.utils;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.comm.util.VideoAdValidity;

/**
 * Helpers for the GDT ads.
 */
public class ADUtils {

    /**
     * Shows a loaded reward video unless it was already shown or has expired.
     */
    public static void showGDTAd(RewardVideoAD rewardVideoAD) {
        VideoAdValidity validity = rewardVideoAD.checkValidity();
        if (validity == VideoAdValidity.SHOWED || validity == VideoAdValidity.OVERDUE) {
            return;
        }
        rewardVideoAD.showAD();
    }
}
