/*
 * Relays full-screen video events from a HuDongJmActivity.FullScreenVideoListener to the
 * activity's optional fullVideoCallback and to the page's jsOpenAdCallback, which gets code 0. The
 * holder's shown flag links the events: show sets it, skip and completion clear it, and close
 * reports only while it is still set.
 */
package com.prisatra.sdk.gamesdk;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import org.json.JSONException;
import org.json.JSONObject;

class HuDongFullScreenAdListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    private final HuDongJmActivity.FullScreenVideoListener fullScreenAd;

    HuDongFullScreenAdListener(HuDongJmActivity.FullScreenVideoListener fullScreenAd) {
        this.fullScreenAd = fullScreenAd;
    }

    @Override
    public void onAdClose() {
        // fullVideoCallback hears of the close before the page does.
        if (fullScreenAd.activity.fullVideoCallback != null){
            fullScreenAd.activity.fullVideoCallback.onAdClose();
        }
        // Example: show then close without finishing sends code 0 here; show, complete, close
        // sends it once, from onVideoComplete; show, skip, close sends nothing.
        if (fullScreenAd.shown){
            JSONObject data = new JSONObject();
            try {
                data.put("code", "0");
                data.put("version", "1.0.0");
                fullScreenAd.activity.webView.loadUrl("javascript:jsOpenAdCallback(" + data.toString() + ")");
                Logger.log("onVideoComplete----->FulljsOpenAdCallback");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onAdShow() {
        fullScreenAd.shown = true;
        if (fullScreenAd.activity.fullVideoCallback != null){
            fullScreenAd.activity.fullVideoCallback.onAdShow();
        }

    }

    @Override
    public void onAdVideoBarClick() {
        SdkUtils.sendLog("10",fullScreenAd.activity.getApplicationContext(),fullScreenAd.activity.gameId);
        if (fullScreenAd.activity.fullVideoCallback != null){
            fullScreenAd.activity.fullVideoCallback.onAdVideoBarClick();
        }

    }

    @Override
    public void onSkippedVideo() {
        // Cleared so that the close after a skip sends no code.
        fullScreenAd.shown = false;
        if (fullScreenAd.activity.fullVideoCallback != null){
            fullScreenAd.activity.fullVideoCallback.onSkippedVideo();
        }
    }

    @Override
    public void onVideoComplete() {
        // Cleared before reporting, so the later close does not send code 0 a second time.
        fullScreenAd.shown = false;
        if (fullScreenAd.activity.fullVideoCallback != null){
            fullScreenAd.activity.fullVideoCallback.onVideoComplete();
        }

        JSONObject data = new JSONObject();
        try {
            data.put("code", "0");
            data.put("version", "1.0.0");
            fullScreenAd.activity.webView.loadUrl("javascript:jsOpenAdCallback(" + data.toString() + ")");
            Logger.log("onVideoComplete----->FulljsOpenAdCallback");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
