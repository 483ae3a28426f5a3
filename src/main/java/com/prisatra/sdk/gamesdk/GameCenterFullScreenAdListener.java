/*
 * Forwards a full-screen video ad's events to the activity's optional fullVideoCallback. It also
 * tells the game page, through the WebView's jsOpenAdCallback function, when the video has run its
 * course. A loaded flag on the shared TtFullScreenVideoListener records whether a shown ad still
 * owes the page that call. As a result, a skipped ad normally produces no page call, and other
 * showings produce one, from completion or from close.
 */
package com.prisatra.sdk.gamesdk;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import org.json.JSONException;
import org.json.JSONObject;

class GameCenterFullScreenAdListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    /**
     * Shared with the listener that created this object; its loaded flag and its activity's
     * webView and fullVideoCallback are read and written here.
     */
    final GameCenterActivity.TtFullScreenVideoListener tt;

    GameCenterFullScreenAdListener(GameCenterActivity.TtFullScreenVideoListener ttFullScreenVideoListener) {
        tt = ttFullScreenVideoListener;
    }

    @Override
    public void onAdClose() {
        if (tt.activity.fullVideoCallback != null) {
            tt.activity.fullVideoCallback.onAdClose();
        }
        // loaded is set in onAdShow and cleared in onSkippedVideo and onVideoComplete, so closing
        // after a skip, or after a completion that has reported already, sends no page callback.
        if (tt.loaded) {
            JSONObject jSONObject = new JSONObject();
            try {
                // The payload is {"code":"0","version":"1.0.0"}, the same one onVideoComplete
                // sends.
                jSONObject.put("code", "0");
                jSONObject.put("version", "1.0.0");
                tt.activity.webView.loadUrl("javascript:jsOpenAdCallback(" + jSONObject.toString() + ")");
                Logger.log("onVideoComplete----->FulljsOpenAdCallback");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAdShow() {
        // Marks the ad as owing the page a callback, which onAdClose checks.
        tt.loaded = true;
        if (tt.activity.fullVideoCallback != null) {
            tt.activity.fullVideoCallback.onAdShow();
        }
    }

    @Override
    public void onAdVideoBarClick() {
        SdkUtils.sendLog("10", tt.activity.getApplicationContext(), tt.activity.gameId);
        if (tt.activity.fullVideoCallback != null) {
            tt.activity.fullVideoCallback.onAdVideoBarClick();
        }
    }

    @Override
    public void onSkippedVideo() {
        tt.loaded = false;
        if (tt.activity.fullVideoCallback != null) {
            tt.activity.fullVideoCallback.onSkippedVideo();
        }
    }

    @Override
    public void onVideoComplete() {
        if (tt.activity.fullVideoCallback != null) {
            tt.activity.fullVideoCallback.onVideoComplete();
        }
        // Completion always notifies the page, whatever the state of loaded, and clears it.
        tt.loaded = false;
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("code", "0");
            jSONObject.put("version", "1.0.0");
            tt.activity.webView.loadUrl("javascript:jsOpenAdCallback(" + jSONObject.toString() + ")");
            Logger.log("onVideoComplete----->FulljsOpenAdCallback");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
