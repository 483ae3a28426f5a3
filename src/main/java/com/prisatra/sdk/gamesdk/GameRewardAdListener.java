/*
 * Passes rewarded video ad events to the page's jsOpenAdCallback as a code string. It sends "10"
 * when the ad shows and "1" on a video error. On close it sends "0" if videoCompleted is true and
 * "2" otherwise. onVideoComplete and onSkippedVideo only set GameActivity.videoCompleted, which
 * onAdClose reads later, so they must run before close to count. onAdShow, onVideoError and the
 * code "2" close path also clear adActive.
 */
package com.prisatra.sdk.gamesdk;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.json.JSONObject;

class GameRewardAdListener implements TTRewardVideoAd.RewardAdInteractionListener {

    final GameActivity.TtRewardVideoCallback host;

    GameRewardAdListener(GameActivity.TtRewardVideoCallback host) {
        this.host = host;
    }

    @Override
    public void onAdShow() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", "10");
            jsonObject.put("version", "1.0.0");
            host.activity.webView.loadUrl("javascript:jsOpenAdCallback(" + jsonObject.toString() + ")");
            // adActive is cleared as soon as the ad shows, not at close, and the code "0" close
            // path leaves it unchanged.
            host.activity.adActive = false;
            Logger.log("onVideoComplete----->" + "Reward" + "jsOpenAdCallback");
        }catch (Exception e){
            e.printStackTrace();
            Logger.log(e.getMessage() + "onVideoComplete------>"+"printStackTrace" );
        }
    }

    @Override
    public void onAdVideoBarClick() {
        // Sends log type "10" with an empty ad info id, matching the full-screen listener.
        SdkUtils.sendLog("10", host.activity.getApplicationContext(), "");
    }

    @Override
    public void onAdClose() {
        Logger.log("onAdClose---->" );
        // The activity's own callback is told first. The null check lets the page still be
        // notified when no callback is registered.
        if(host.activity.ttRewardVideoCallback != null)
            host.activity.ttRewardVideoCallback.onAdClose();
        // videoCompleted is set by onVideoComplete (true) or onSkippedVideo (false) and is not reset
        // here. Its last value decides between code "0" and code "2".
        if(host.activity.videoCompleted){
            //正常播放结束
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("code", "0");
                jsonObject.put("version", "1.0.0");
                host.activity.webView.loadUrl("javascript:jsOpenAdCallback(" + jsonObject.toString() + ")");
                Logger.log("onAdClose----->" + "Reward" + "jsOpenAdCallback");
            }catch (Exception e){
                e.printStackTrace();
                Logger.log(e.getMessage() + "onAdClose----->" + "Reward" + "jsOpenAdCallback");
            }
        }else{
            //广告播放过程中关闭，视为"2"提前关闭
            JSONObject jsonObject = new JSONObject();
            try {
                // Code "2" also covers a close where neither video callback ran, as long as
                // videoCompleted is still false.
                jsonObject.put("code", "2");
                jsonObject.put("version", "1.0.0");
                host.activity.webView.loadUrl("javascript:jsOpenAdCallback(" + jsonObject.toString() + ")");
                host.activity.adActive = false;
                Logger.log("onVideoComplete----->" + "Reward" + "jsOpenAdCallback");
            }catch (Exception e){
                e.printStackTrace();
                Logger.log(e.getMessage() + "onVideoComplete------>"+"printStackTrace" );
            }
        }
    }

    @Override
    public void onVideoError() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Code "1" marks a playback error and ends the active-ad state.
            jsonObject.put("code", "1");
            jsonObject.put("version", "1.0.0");
            host.activity.webView.loadUrl("javascript:jsOpenAdCallback(" + jsonObject.toString() + ")");
            host.activity.adActive = false;
            Logger.log("onVideoComplete----->" + "Reward" + "jsOpenAdCallback");
        }catch (Exception e){
            e.printStackTrace();
            Logger.log(e.getMessage() + "onVideoComplete------>"+"printStackTrace" );
        }
    }

    @Override
    public void onVideoComplete() {
        //激励视频正常播放
        host.activity.videoCompleted = true;
    }

    @Override
    public void onSkippedVideo() {
        //激励视频被跳过
        host.activity.videoCompleted = false;
    }

    /**
     * Reward verification is not passed to the page.
     */
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

    }

}
