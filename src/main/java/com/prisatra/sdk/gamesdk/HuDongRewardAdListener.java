/*
 * Relays reward video events from a HuDongJmActivity.TTRewardVideoListener to the page's
 * jsOpenAdCallback and to the activity's optional rewardCallback. Codes sent to the page are 10 on
 * show, 1 on error, and 0 or 2 on close. The activity's rewardEarned flag carries the outcome from
 * play to close: completion sets it, a skip clears it, and close reads it and then clears it.
 * adPlaying is also written on show, on error and on an early close.
 */
package com.prisatra.sdk.gamesdk;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.json.JSONObject;

class HuDongRewardAdListener implements TTRewardVideoAd.RewardAdInteractionListener {
    private final HuDongJmActivity.TTRewardVideoListener rewardAd;

    HuDongRewardAdListener(HuDongJmActivity.TTRewardVideoListener rewardAd) {
        this.rewardAd = rewardAd;
    }

    @Override
    public void onAdClose() {
        Logger.log("onAdClose---->");
        // rewardCallback is told of the close before the page is.
        if (rewardAd.activity.rewardCallback != null) {
            rewardAd.activity.rewardCallback.onAdClose();
        }
        // Example: complete then close sends code 0; skip then close, or close with the flag not
        // set, sends code 2 and clears adPlaying.
        if (rewardAd.activity.rewardEarned) {
            JSONObject data = new JSONObject();
            try {
                data.put("code", "0");
                data.put("version", "1.0.0");
                rewardAd.activity.webView.loadUrl("javascript:jsOpenAdCallback(" + data.toString() + ")");
                Logger.log("onAdClose----->RewardjsOpenAdCallback");
            } catch (Exception e) {
                e.printStackTrace();
                Logger.log(e.getMessage() + "onAdClose----->RewardjsOpenAdCallback");
            }
        } else {
            JSONObject data = new JSONObject();
            try {
                data.put("code", "2");
                data.put("version", "1.0.0");
                rewardAd.activity.webView.loadUrl("javascript:jsOpenAdCallback(" + data.toString() + ")");
                rewardAd.activity.adPlaying = false;
                Logger.log("onVideoComplete----->RewardjsOpenAdCallback");
            } catch (Exception e) {
                e.printStackTrace();
                Logger.log(e.getMessage() + "onVideoComplete------>printStackTrace");
            }
        }
        // Cleared after either branch, even if the page call threw, so the next ad starts without
        // a reward.
        rewardAd.activity.rewardEarned = false;
    }

    @Override
    public void onAdShow() {
        {
            JSONObject data = new JSONObject();
            try {
                data.put("code", "10");
                data.put("version", "1.0.0");
                rewardAd.activity.webView.loadUrl("javascript:jsOpenAdCallback(" + data.toString() + ")");
                rewardAd.activity.adPlaying = false;
                Logger.log("onVideoComplete----->RewardjsOpenAdCallback");
            } catch (Exception e) {
                e.printStackTrace();
                Logger.log(e.getMessage() + "onVideoComplete------>printStackTrace");
            }
        }
        Logger.log("onAdShow---->");
        // Set after the try block whatever happened in it, so adPlaying is always true when this
        // method returns, replacing the false written above.
        rewardAd.activity.adPlaying = true;
        if (rewardAd.activity.rewardCallback != null) {
            rewardAd.activity.rewardCallback.onAdShow();
        }
    }

    @Override
    public void onAdVideoBarClick() {
        // Log type 10 carries the activity's gameId.
        SdkUtils.sendLog("10", rewardAd.activity.getApplicationContext(),rewardAd.activity.gameId);
        Logger.log("onAdVideoBarClick---->");
        if (rewardAd.activity.rewardCallback != null) {
            rewardAd.activity.rewardCallback.onAdVideoBarClick();
        }
    }

    @Override
    public void onSkippedVideo() {
        // Cleared so the following close sends code 2.
        rewardAd.activity.rewardEarned = false;
        Logger.log("onSkippedVideo---->");
        if (rewardAd.activity.rewardCallback != null) {
            rewardAd.activity.rewardCallback.onSkippedVideo();
        }
    }

    @Override
    public void onVideoComplete() {
        Logger.log("onVideoComplete---->");
        // onAdClose reads this to send code 0.
        rewardAd.activity.rewardEarned = true;
        if (rewardAd.activity.rewardCallback != null) {
            rewardAd.activity.rewardCallback.onVideoComplete();
        }
    }

    @Override
    public void onVideoError() {
        Logger.log("onVideoError---->");
        if (rewardAd.activity.rewardCallback != null) {
            rewardAd.activity.rewardCallback.onVideoError();
        }
        // rewardCallback hears first. adPlaying is cleared only if building the JSON and calling
        // the page did not throw.
        JSONObject data = new JSONObject();
        try {
            data.put("code", "1");
            data.put("version", "1.0.0");
            rewardAd.activity.webView.loadUrl("javascript:jsOpenAdCallback(" + data.toString() + ")");
            rewardAd.activity.adPlaying = false;
            Logger.log("onVideoComplete----->RewardjsOpenAdCallback");
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(e.getMessage() + "onVideoComplete------>printStackTrace");
        }
    }

    /**
     * Reward verification is ignored. The page learns the outcome only from the close codes.
     */
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

    }
}
