/*
 * Passes full-screen video ad events from the ad SDK to the game page in the WebView by calling
 * its jsOpenAdCallback function. GameActivity's reportFullVideoClose flag, reached through the
 * host callback, keeps completion from being reported twice. A bar click sends ad log type "10".
 * Showing the ad does nothing.
 */
package com.prisatra.sdk.gamesdk;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import org.json.JSONException;
import org.json.JSONObject;

class GameFullScreenAdListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    final GameActivity.TtFullScreenVideoCallback host;

    GameFullScreenAdListener(GameActivity.TtFullScreenVideoCallback host) {
        this.host = host;
    }

    @Override
    public void onAdClose() {
        // Close reports only while reportFullVideoClose is still set. onSkippedVideo clears it, so a
        // skipped video sends nothing on close, and so does onVideoComplete, which has reported already.
        if (host.activity.reportFullVideoClose){
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("code", "0");
                jsonObject.put("version", "1.0.0");
                // The JSON text is inlined as the call's argument, giving
                // jsOpenAdCallback({"code":"0","version":"1.0.0"}).
                host.activity.webView.loadUrl("javascript:jsOpenAdCallback(" + jsonObject.toString() + ")");
                Logger.log("onVideoComplete----->" + "Full" + "jsOpenAdCallback");
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAdVideoBarClick() {
        // Sends log type "10" with an empty ad info id, the same call the reward ad listener
        // makes.
        SdkUtils.sendLog("10", host.activity.getApplicationContext(), "");
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onVideoComplete() {
        // The flag is cleared before reporting so that the onAdClose that follows does not send a
        // second code "0".
        host.activity.reportFullVideoClose = false;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", "0");
            jsonObject.put("version", "1.0.0");
            host.activity.webView.loadUrl("javascript:jsOpenAdCallback(" + jsonObject.toString() + ")");
            Logger.log("onVideoComplete----->" + "Full" + "jsOpenAdCallback");
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onSkippedVideo() {
        host.activity.reportFullVideoClose = false;
    }

}
