/*
 * Callbacks that the ad-settings presenter invokes on its view, on the main thread.
 */
package com.fenvora.qynovels.ad.contract;

import java.util.Map;

public interface AppAdsContract {

    interface View {
        void refreshAdsOperation(Map<String, String> map);

        void complete();

        void showError();
    }
}
