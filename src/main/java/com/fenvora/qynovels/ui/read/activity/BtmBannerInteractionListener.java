/*
 * Handles render events of the bottom banner express ad in NewReadActivity, doing all view work on
 * the UI thread. A failed render hides the banner container and resets the page view's height. A
 * successful render replaces the container's children with the rendered view on a transparent
 * background. Show and click events are ignored.
 */
package com.fenvora.qynovels.ui.read.activity;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

class BtmBannerInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    final NewReadActivity readActivity;

    BtmBannerInteractionListener(NewReadActivity readActivity) {
        this.readActivity = readActivity;
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        Log.d("handleBannerAd", "onRenderFail");

        readActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                readActivity.gone(readActivity.ll_ad_btm_banner);

                // The height reset runs only when mPvPage exists; hiding the container still
                // happens either way.
                if (readActivity.mPvPage != null) {
                    //重设页面高度
                    readActivity.mPvPage.resetViewHeight();
                }
            }
        });
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        Log.d("handleBannerAd", "onRenderSuccess");

        readActivity.runOnUiThread(() -> {
            // Returns before touching views when the container field is null at the time the
            // runnable runs.
            if (readActivity.ll_ad_btm_banner == null) {
                return;
            }
            readActivity.ll_ad_btm_banner.setBackgroundResource(android.R.color.transparent);
            // Clearing first keeps a single banner view in the container even if rendering
            // succeeds more than once.
            readActivity.ll_ad_btm_banner.removeAllViews();
            readActivity.ll_ad_btm_banner.addView(view);
        });
    }

    @Override
    public void onAdShow(View view, int type) {
    }

    @Override
    public void onAdClicked(View view, int type) {
    }
}
