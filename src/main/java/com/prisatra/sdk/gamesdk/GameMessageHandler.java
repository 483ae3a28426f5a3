/*
 * Runs GameActivity's page and ad flows as messages on the given looper, reading and writing the
 * activity's fields directly. A page load runs message 21 and then 40, or 22 when it fails.
 * Message 25 uses openAdInfo's showMode and adType to pick the message that loads or shows an ad;
 * reward and full-screen videos that have loaded are then played by messages 30 and 32. Message 48
 * opens the interaction screen, and the other codes switch the WebView, loading view and error
 * view.
 */
package com.prisatra.sdk.gamesdk;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.prisatra.sdk.gamesdk.model.AdConfig;
import com.prisatra.sdk.gamesdk.model.AdEvent;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * handler.
 */
class GameMessageHandler extends Handler {

	private final GameActivity activity;

	GameMessageHandler(GameActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	public void handleMessage(Message paramMessage) {
		switch (paramMessage.what) {
		case 21:
			// obj must be the AdEvent built by InitGameSdkCallback; the views are null-checked
			// here before they are hidden.
			AdEvent localAdEvent = (AdEvent) paramMessage.obj;
			if (this.activity.errorPageView != null) {
				this.activity.errorPageView.setVisibility(View.GONE);
			}
			if (this.activity.loadingLayout != null) {
				this.activity.loadingLayout.setVisibility(View.GONE);
			}
			// Only code 0 keeps the event and moves on to loading; any other code hides both views
			// and loads nothing.
			if (localAdEvent.code == 0) {
				this.activity.pendingAd = localAdEvent;
				Logger.log(localAdEvent.toString());
				sendEmptyMessage(40);
			}
			break;

		case 40:
			if (this.activity.pendingAd == null) {
				return;
			}
			this.activity.url = this.activity.pendingAd.url;
			try {
				// Decoding turns escapes such as "%2F" into "/"; if it throws, url keeps the raw
				// value, and the finally block still loads it or shows the error page.
				this.activity.url = URLDecoder.decode(this.activity.url, "utf-8");
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (!TextUtils.isEmpty(this.activity.url)) {
					this.activity.webView.loadUrl(this.activity.url);
					this.activity.errorPageView.setVisibility(View.GONE);

				} else {
					this.activity.errorPageView.setVisibility(View.VISIBLE);
				}
			}
			break;

		case 22:
			if (this.activity.errorPageView != null) {
				this.activity.errorPageView.setVisibility(View.VISIBLE);
			}
			if (this.activity.loadingLayout == null) {
				return;
			}
			this.activity.loadingLayout.setVisibility(View.GONE);
			break;

		case 41:
			// Cached statuses are dropped, and failed ones are reported again with 1 and 3; the
			// list is cleared only after the loop, so it is not changed while it is being
			// iterated.
			if (this.activity.cachedStatuses.size() != 0) {
				this.activity.cachedStatuses.clear();
			}
			if (this.activity.failedStatuses.size() != 0) {
				for (String reportType : this.activity.failedStatuses) {
					this.activity.reportAdStatus(reportType, 1, 3);
				}
				this.activity.failedStatuses.clear();
			}
			break;

		// Marks the page as reloaded and clears shown in the same step.
		case 43:
			this.activity.ready = true;
			this.activity.webView.loadUrl(this.activity.url);
			this.activity.shown = false;
			break;

		case 68:
			Logger.log("MSG_LOAD_CLOASE_LOADING-------");
			// Any exception, for example from a null view, is swallowed, so the remaining steps of
			// this case can be skipped without notice.
			try {
				Logger.log("MSG_LOAD_CLOASE_LOADING");
				this.activity.loadingAnimation.stop();
				this.activity.webView.setVisibility(View.VISIBLE);
				this.activity.errorPageView.setVisibility(View.GONE);
				this.activity.loadingLayout.setVisibility(View.GONE);
				this.activity.loadingLayout.removeView(this.activity.gifImage);
			} catch (Exception e) {
			}
			break;

		case 18797://显示报错信息
			// Unlike case 22, this case uses the views without null checks.
			this.activity.webView.setVisibility(View.GONE);
			this.activity.errorPageView.setVisibility(View.VISIBLE);
			this.activity.loadingLayout.setVisibility(View.GONE);
			break;

		case 37:
		// These codes are accepted and ignored.
		case 38:
		case 108:
			break;

		case 64:
			this.activity.showSplashAd();
			break;

		case 65:
			this.activity.showRewardVideo();
			break;

		case 26://绑定开屏广告
			// obj must be an AdConfig; it becomes openGameAd, and the map is filled from stored
			// preferences and the config's game fields.
			AdConfig openAd = (AdConfig) paramMessage.obj;
			this.activity.openGameAd = openAd;
			Map<String,String> params = new HashMap<>();
			params.put("token",SdkPreferences.getToken(this.activity.appContext));
			params.put("time",SdkUtils.currentTimeTicks());
			params.put("clientId",SdkPreferences.getClientId(this.activity.appContext));
			params.put("gameId",String.valueOf(openAd.gameId));
			params.put("gameAccountId",openAd.gameAccountId);
			break;
		case 25://打开时，加载开屏广告
			if (this.activity.openAdInfo == null){
				return;
			}
			// Log "9" is sent only once openAdInfo is known to be set.
			SdkUtils.sendLog("9", this.activity.getApplicationContext(), "");
			Logger.log("openAd = "+this.activity.openAdInfo.toString()+"xxxxxxxx----->");
			// Cache mode loads ads first. adType 3 or 4 asks case 29 for a vertical or a
			// horizontal reward video, and 5 or 6 asks case 31 for a full-screen video that
			// prefers vertical or horizontal. Types 1, 7 and 2 load a banner, an interstitial or a
			// splash. For example, adType 4 sends 29 with 2, which loads a horizontal reward ad.
			if (this.activity.openAdInfo.showMode == 1){//缓存模式
				if (this.activity.openAdInfo.adType == 3){//激励视频
					sendMessage(MessageFactory.create(29, 1));
				}else if (this.activity.openAdInfo.adType == 4){//激励视频
					sendMessage(MessageFactory.create(29, 2));
				}else if (this.activity.openAdInfo.adType == 5){//全屏视频
					sendMessage(MessageFactory.create(31, 1));
				}else if (this.activity.openAdInfo.adType == 6){//全屏视频
					sendMessage(MessageFactory.create(31, 2));
				}else if (this.activity.openAdInfo.adType == 1){//banner
					sendEmptyMessage(27);
				}else if (this.activity.openAdInfo.adType == 7){//插屏
					sendEmptyMessage(33);
				}else if (this.activity.openAdInfo.adType == 2){//开屏
					sendEmptyMessage(28);
				}
			}else if (this.activity.openAdInfo.showMode == 2){//实时模式
				// In real-time mode, adTypes 7, 1 and 2 go to cases 35, 34 and 64, and 3 or 4 go
				// to case 65. Types 5 and 6 in this mode, and any other showMode, send nothing.
				if (this.activity.openAdInfo.adType == 7){//插屏
					sendEmptyMessage(35);
				}else if (this.activity.openAdInfo.adType == 1){//banner
					sendEmptyMessage(34);
				}else if (this.activity.openAdInfo.adType == 2){//开屏
					sendEmptyMessage(64);
				}else if (this.activity.openAdInfo.adType == 3
						||
						this.activity.openAdInfo.adType == 4){//激励视频
					sendEmptyMessage(65);
				}
			}
			break;

		case 27:
			// The banner loads only when a slot is set; the result goes to the activity's
			// TtBannerCallback.
			if (activity.bannerSlot != null){
				activity.ttAdNative.loadBannerExpressAd(activity.bannerSlot, activity.new TtBannerCallback());
			}
			break;

		case 28://开屏广告
			if (activity.splashSlot != null){
				activity.ttAdNative.loadSplashAd(activity.splashSlot,activity.new TtSplashCallback());
			}
			break;

		case 29:
			// obj must be an Integer load type: 1 loads vertical and 2 horizontal. Any other value
			// loads nothing but still sends 30.
			int loadType = (int) paramMessage.obj;
			if (loadType == 1) {
				Logger.log("TTAdConstant.VERTICAL");
				// The request asks for 2 ads at 1080x1920 with a reward amount of 3, deep links
				// allowed and an empty user id.
				AdSlot slotVertical = new AdSlot.Builder()
						.setCodeId(this.activity.rewardVerticalId)
						.setSupportDeepLink(true)
						.setAdCount(2)
						.setImageAcceptedSize(1080, 1920)
						.setRewardName("金币")
						.setRewardAmount(3)
						.setUserID("")
						.setOrientation(TTAdConstant.VERTICAL)
						.setMediaExtra("media_extra")
						.build();
				this.activity.ttAdNative.loadRewardVideoAd(slotVertical, this.activity.new TtRewardVideoCallback(1));
			}else if (loadType == 2){
				Logger.log("TTAdConstant.HORIZONTAL");
				AdSlot slotHorizontal = new AdSlot.Builder()
						.setCodeId(this.activity.rewardHorizontalId)
						.setSupportDeepLink(true)
						.setAdCount(2)
						.setImageAcceptedSize(1080, 1920)
						.setRewardName("金币")
						.setRewardAmount(3)
						.setUserID("")
						.setOrientation(TTAdConstant.HORIZONTAL)
						.setMediaExtra("media_extra")
						.build();
				this.activity.ttAdNative.loadRewardVideoAd(slotHorizontal, this.activity.new TtRewardVideoCallback(2));
			}
			// Case 30 plays whatever ttRewardVideoAd holds when it is handled; it reads the field,
			// not the message object.
			sendMessage(MessageFactory.create(30, this.activity.ttRewardVideoAd));
			break;
		case 30:
			Logger.log("MSG_TT_REWARD_AD_PLAY_30");
			if (activity.ttRewardVideoAd != null) {
				activity.ttRewardVideoAd.showRewardVideoAd(this.activity);
				// Clearing the field means each stored reward ad is played once.
				activity.ttRewardVideoAd = null;
				Logger.log("......ttRewardVideoAd.showRewardVideoAd");
			}
			break;


		case 31://选择全屏视频广告
			Logger.log("MSG_TT_FULLVIDEO_AD_31");
			TTFullScreenVideoAd ttFullScreenVideoAd = null;
			int type = (int) paramMessage.obj;
			// Type 1 prefers the vertical ad and falls back to the horizontal one, and type 2 does
			// the reverse; if neither has loaded, nothing is sent.
			if (type == 1) {
				//广告类型最优先使用竖屏广告
				if (activity.ttFullScreenAdVertical != null) {
					ttFullScreenVideoAd = activity.ttFullScreenAdVertical;
				} else if (activity.ttFullScreenAdHorizontal != null) {
					ttFullScreenVideoAd = activity.ttFullScreenAdHorizontal;
				}
			} else if (type == 2) {
				//广告类型最优先使用横屏广告
				if (activity.ttFullScreenAdHorizontal != null) {
					ttFullScreenVideoAd = activity.ttFullScreenAdHorizontal;
				} else if (activity.ttFullScreenAdVertical != null) {
					ttFullScreenVideoAd = activity.ttFullScreenAdVertical;
				}
			}

			if (ttFullScreenVideoAd != null) {
				sendMessage(MessageFactory.create(32, ttFullScreenVideoAd));
			}
			break;


		case 32://视频播放
			Logger.log("MSG_TT_FULLVIDEO_PLAY_AD_32");

			TTFullScreenVideoAd ttFullScreenAd = (TTFullScreenVideoAd) paramMessage.obj;
			Logger.log(ttFullScreenAd+"---->");
			if (ttFullScreenAd != null) {
				Logger.log("MSG_TT_FULLVIDEO_PLAY_AD_321");
				// Playing the ad starts the next preload at once, using fullScreenSlot and
				// callback type 1, and then reports the status with 1 and 5. A null obj skips all
				// three steps.
				ttFullScreenAd.showFullScreenVideoAd(activity);
				//开启下一轮的缓存加载逻辑
				activity.ttAdNative.loadFullScreenVideoAd(activity.fullScreenSlot, activity.new TtFullScreenVideoCallback(1));

				String  reportType = SdkUtils.joinDigits(1, 5,
						0);
				activity.reportAdStatus(reportType, 1, 5);
			}

			break;
		case 33:
			// The interstitial loads only when its slot is set.
			if (activity.interstitialSlot != null){
				activity.ttAdNative.loadInteractionExpressAd(activity.interstitialSlot,activity.new TtNativeExpressCallback());
			}
			break;

		case 34:
			activity.createBannerAd().loadAD();
			break;
		case 35:
			activity.showInterstitialAd();
			break;

		case 48://显示互动
			Intent localIntent;
			Log.i("sdk_debug","111111");
            // viewType "1" opens HuDongJmActivity and any other value opens GameCenterActivity, so
            // viewType must not be null. The intent carries baseUrl, the game icon and the game
            // id.
            if (activity.viewType.equals("1")){
				localIntent = new Intent(this.activity, HuDongJmActivity.class);
			}else {
				localIntent = new Intent(this.activity, GameCenterActivity.class);
			}
			localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			localIntent.putExtra("game_url", this.activity.baseUrl);
			localIntent.putExtra("gameIcon", this.activity.gameIcon);
			localIntent.putExtra("gameId", this.activity.gameId);
			this.activity.startActivity(localIntent);
			break;
		default:
			break;
		}

	}

}
