/*
 * Bridges reward-video events to the game page by calling jsOpenAdCallback in the WebView with a
 * status code, and forwards each event to the activity's rewardCallback when one is set. The page
 * gets code 10 on show and code 1 on error. On close it gets code 0 or 2, or nothing.
 * onVideoComplete and onSkippedVideo set the activity's shared videoCompleted flag, and onAdShow
 * sets rewardEnabled; onAdClose reads both flags to pick the code.
 */
package com.prisatra.sdk.gamesdk;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.json.JSONObject;

class GameCenterRewardAdListener implements TTRewardVideoAd.RewardAdInteractionListener {
    /**
     * Enclosing listener whose activity field gives access to the webView, both flags, gameId and
     * rewardCallback.
     */
    final GameCenterActivity.TtRewardVideoListener owner;

    GameCenterRewardAdListener(GameCenterActivity.TtRewardVideoListener listener) {
        this.owner = listener;
    }

    @Override
    public void onAdShow() {
        // Sends code 10. rewardEnabled is cleared inside the try but set to true again after it,
        // so it always ends true. A close that follows a completed video then reports code 0.
        JSONObject carrier;
        try {
            carrier = new JSONObject();
            carrier.put("code", "10");
            carrier.put("version", "1.0.0");
            // The JSON text is spliced into the javascript: URL as the object argument, carrying
            // "code" and "version".
            owner.activity.webView.loadUrl("javascript:jsOpenAdCallback(" + carrier.toString() + ")");
            owner.activity.rewardEnabled = false;
            Logger.log("onVideoComplete----->RewardjsOpenAdCallback");
        } catch (Exception error) {
            error.printStackTrace();
            Logger.log("" + error.getMessage() + "onVideoComplete------>printStackTrace");
        }
        Logger.log("onAdShow---->");
        owner.activity.rewardEnabled = true;
        if (owner.activity.rewardCallback != null) {
            owner.activity.rewardCallback.onAdShow();
        }
    }

    @Override
    public void onAdVideoBarClick() {
        // A click on the video bar sends log event "10" for this gameId before it is forwarded.
        SdkUtils.sendLog("10", owner.activity.getApplicationContext(), owner.activity.gameId);
        Logger.log("onAdVideoBarClick---->");
        if (owner.activity.rewardCallback != null) {
            owner.activity.rewardCallback.onAdVideoBarClick();
        }
    }

    @Override
    public void onAdClose() {
        Logger.log("onAdClose---->");
        if (owner.activity.rewardCallback != null) {
            owner.activity.rewardCallback.onAdClose();
        }
        // tag and suffix are only set when building or sending a callback throws. Every branch
        // that succeeds returns before the shared log line at the end.
        String tag;
        JSONObject carrier;
        String suffix;
        // videoCompleted is true once onVideoComplete ran and false after onSkippedVideo. Completed
        // with rewardEnabled sends code 0. Completed without rewardEnabled sends nothing. Not
        // completed sends code 2 and clears rewardEnabled.
        if (owner.activity.videoCompleted) {
            if (owner.activity.rewardEnabled) {
                try {
                    carrier = new JSONObject();
                    carrier.put("code", "0");
                    carrier.put("version", "1.0.0");
                    owner.activity.webView.loadUrl("javascript:jsOpenAdCallback(" + carrier.toString() + ")");
                    Logger.log("onAdClose----->RewardjsOpenAdCallback" + carrier.toString());
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    tag = new StringBuilder().append(e.getMessage()).toString();
                    suffix = "onAdClose----->RewardjsOpenAdCallback";
                }
            } else {
                return;
            }
        } else {
            try {
                carrier = new JSONObject();
                carrier.put("code", "2");
                carrier.put("version", "1.0.0");
                owner.activity.webView.loadUrl("javascript:jsOpenAdCallback(" + carrier.toString() + ")");
                owner.activity.rewardEnabled = false;
                Logger.log("onVideoComplete----->RewardjsOpenAdCallback");
                return;
            } catch (Exception e2) {
                e2.printStackTrace();
                tag = new StringBuilder().append(e2.getMessage()).toString();
                suffix = "onVideoComplete------>printStackTrace";
            }
        }

        Logger.log(tag + suffix);
    }

    @Override
    public void onVideoComplete() {
        Logger.log("onVideoComplete---->");
        // onAdClose reads this flag to choose between code 0 and code 2.
        owner.activity.videoCompleted = true;
        if (owner.activity.rewardCallback != null) {
            owner.activity.rewardCallback.onVideoComplete();
        }
    }

    /**
     * The reward verification result is not used. The page learns of the reward only through the
     * close callback.
     */
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
    }

    @Override
    public void onSkippedVideo() {
        // Marks the video as not completed, so the following close reports code 2.
        owner.activity.videoCompleted = false;
        Logger.log("onSkippedVideo---->");
        if (owner.activity.rewardCallback != null) {
            owner.activity.rewardCallback.onSkippedVideo();
        }
    }

    @Override
    public void onVideoError() {
        Logger.log("onVideoError---->");
        if (owner.activity.rewardCallback != null) {
            owner.activity.rewardCallback.onVideoError();
        }
        // Reports code 1 and clears rewardEnabled, after forwarding the error to rewardCallback.
        try {
            JSONObject carrier = new JSONObject();
            carrier.put("code", "1");
            carrier.put("version", "1.0.0");
            owner.activity.webView.loadUrl("javascript:jsOpenAdCallback(" + carrier.toString() + ")");
            owner.activity.rewardEnabled = false;
            Logger.log("onVideoComplete----->RewardjsOpenAdCallback");
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("" + e.getMessage() + "onVideoComplete------>printStackTrace");
        }
    }
}
