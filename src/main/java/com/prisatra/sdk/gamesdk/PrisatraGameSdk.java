/*
 * Process-wide entry point of the game SDK, reached through getInstance. jzInitGame must come
 * first: it keeps the context, callback and GameAdInfo, and starts each configured ad platform
 * (advertiser id 1 with TTAdSdk, 2 with GDTADManager), saving its settings. It then sends the
 * /init request, whose reply goes to GameInitCallback, and persists the client credentials.
 * jzShowGameView opens one of three game activities from gameConfig. The static callback fields
 * hold listeners registered by the host app.
 */
package com.prisatra.sdk.gamesdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.prisatra.sdk.gamesdk.net.HttpClient;
import com.prisatra.sdk.gamesdk.net.HttpRequest;
import com.prisatra.sdk.gamesdk.net.HttpResponse;
import com.prisatra.sdk.gamesdk.net.ResponseCallback;
import com.prisatra.sdk.gamesdk.model.AdEvent;
import com.prisatra.sdk.gamesdk.callback.JzGDTUnifiedBannerADListenerCallBack;
import com.prisatra.sdk.gamesdk.callback.JzGDTUnifiedInterstitialADListenerCallBack;
import com.prisatra.sdk.gamesdk.callback.JzTTBannerAdListenerCallBack;
import com.prisatra.sdk.gamesdk.callback.JzTTFullVideoAdListenerCallBack;
import com.prisatra.sdk.gamesdk.callback.JzTTInterAdListenerCallBack;
import com.prisatra.sdk.gamesdk.callback.JzTTRewardVideoAdListenerCallBack;
import com.prisatra.sdk.gamesdk.callback.JzTTSplashListenerCallBack;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qq.e.comm.managers.GDTADManager;

import java.util.HashMap;
import java.util.List;

/**
 * Description SDK
 */
public class PrisatraGameSdk {
    /**
     * volatile lets the double-checked lock in getInstance work: a thread that reads a non-null
     * instance also sees its construction finished.
     */
    private static volatile PrisatraGameSdk instance;
    Context context;
    IJzInitGameSdkCallback initCallback;
    public GameAdInfo gameAdInfo;

    /**
     * Bound to the main looper at construction, so messages it handles run on the UI thread
     * whichever thread posts them.
     */
    Handler mainHandler = new SdkMessageHandler(this, Looper.getMainLooper());
    /**
     * Read by jzShowGameView and showSingleGame, and null until something assigns it.
     */
    AdEvent gameConfig;
    /**
     * These listener fields are static, so a value set through a setter stays until replaced, and
     * a setter called with null clears it.
     */
    static JzTTInterAdListenerCallBack ttInterCallBack;
    static JzGDTUnifiedBannerADListenerCallBack gdtBannerCallBack;
    static JzGDTUnifiedInterstitialADListenerCallBack gdtInterstitialCallBack;
    static JzTTFullVideoAdListenerCallBack ttFullVideoCallBack;
    static JzTTBannerAdListenerCallBack ttBannerCallBack;
    static JzTTSplashListenerCallBack ttSplashCallBack;
    static JzTTRewardVideoAdListenerCallBack rewardVideoCallBack;

    public static PrisatraGameSdk getInstance() {
        if (instance == null) {
            synchronized (PrisatraGameSdk.class) {
                if (instance == null) {
                    instance = new PrisatraGameSdk();
                }
            }
        }
        return instance;
    }

    private PrisatraGameSdk() {

    }

    /**
     * gameAdInfo must not be null: only initAdPlatforms checks for null, while the log line,
     * requestInit and saveSp read it directly. Ad platforms are started before the /init request
     * is built.
     */
    public void jzInitGame(Context context, GameAdInfo gameAdInfo, IJzInitGameSdkCallback initCallback, boolean isTestMode) {
        this.context = context;
        this.initCallback = initCallback;

        this.gameAdInfo = gameAdInfo;
        // Also stored in the static SdkConfig2.adInfo, where it can be read without this instance.
        SdkConfig2.adInfo = gameAdInfo;

        Logger.setEnabled(isTestMode);
        initAdPlatforms(gameAdInfo);

        Log.e("jzsdk", gameAdInfo.toString() + "11111----");
        requestInit();
        saveSp();

    }

    /**
     * Walks the ad list and starts each platform by advertiser id; entries with any other id are
     * skipped. The list itself must not be null, since size() is called on it.
     */
    private void initAdPlatforms(GameAdInfo gameAdInfo) {
        if (gameAdInfo == null) {
            return;
        }
        List<AdInfo> adInfo = gameAdInfo.getAdInfoList();

        if (adInfo.size() != 0) {
            for (AdInfo info : adInfo) {

                // 初始化穿山甲广告平台
                if (info.getAdvertiserId() == 1) {
                    try {
                        String appName = info.getAppName();

                        // With no configured name, the app label is used, whether a resource or
                        // a literal string.
                        if (TextUtils.isEmpty(appName)) {
                            PackageManager packageManager = this.context.getPackageManager();
                            try {
                                PackageInfo packageInfo = packageManager.getPackageInfo(this.context.getPackageName(), 0);
                                appName = packageManager.getApplicationLabel(packageInfo.applicationInfo).toString();
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                        // Any Throwable from setup is swallowed, so one failing platform does not
                        // stop the loop over the remaining entries.
                        TTAdSdk.init(this.context,
                                new TTAdConfig.Builder()
                                        .appId(info.getAppId())
                                        .appName(appName)
                                        .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                                        .titleBarTheme(1) //落地页主题
                                        .allowShowNotify(true) //是否允许sdk展示通知栏提示
                                        .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                                        .debug(true) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                                        .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI, TTAdConstant.NETWORK_STATE_3G) //允许直接下载的网络状态集合
                                        .supportMultiProcess(false)//是否支持多进程
                                        .build());
                    } catch (Throwable ex) {

                    } finally {
                        // Placed in finally, so the settings are saved even when TTAdSdk.init
                        // threw.
                        SdkPreferences.saveAdInfo(this.context, info);
                    }
                }
                //初始化优量汇广告平台
                if (info.getAdvertiserId() == 2) {
                    try {
                        // Saved before initWith, so the settings persist even if platform setup
                        // throws.
                        SdkPreferences.saveAdInfo(this.context, info);
                        GDTADManager.getInstance().initWith(this.context, info.getAppId());
                    } catch (Throwable ex) {

                    }
                }
            }
        }
    }

    /**
     * Sends appkey, the device's Android id as uuid, and the fixed version 1.0.0 to the base URL's
     * /init path; the reply is delivered to initListener.
     */
    private void requestInit() {

        HashMap<String, String> map = new HashMap<>();
        map.put("appkey", this.gameAdInfo.getAppKey());
        map.put("uuid", SdkUtils.getAndroidId(this.context));
        map.put("version", "1.0.0");
        String body = SdkUtils.buildUrlQuery(map, "utf-8").toString();

        // initListener is a field initialized during construction, so it is already set whenever
        // requestInit runs.
        HttpRequest request = new HttpRequest(initListener);
        request.setBaseUrl(SdkConfig2.baseUrl).setPath("/init").setParams(map);
        Logger.log(SdkConfig2.baseUrl + "/init");

        HttpClient.getInstance().execute(request);
    }

    ResponseCallback<HttpResponse> initListener = new GameInitCallback(this);

    ResponseCallback<HttpResponse> gameCenterListener = new VerifyCallback(this);

    /**
     * Starts the game screen described by gameConfig. A null gameConfig, an empty url, or a url
     * containing "tbopen" starts nothing; the null case throws inside the try and is only logged.
     */
    public void jzShowGameView() {


        AdEvent gameDto = this.gameConfig;
        Intent intent = null;
        try {
            if (TextUtils.isEmpty(gameDto.url))
                return;
            if (gameDto.url.contains("tbopen"))
                return;

            // type selects the activity. 0 opens GameActivity with extras url, id and
            // webHeadTitle. 1 opens GameCenterActivity and any other value opens HuDongJmActivity,
            // both with game_url, gameIcon and gameId. Each target reads its own key names.
            if (gameDto.type == 0) {
                intent = new Intent();
                // NEW_TASK is required when starting an activity from a context that is not an
                // Activity, which the stored context may be.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", gameDto.url);
                intent.putExtra("id", gameDto.gameId);
                Log.i("gamelogssss", gameDto.gameId + "------------>>>>");
                intent.putExtra("webHeadTitle", gameDto.title);
                intent.setClass(this.context, GameActivity.class);
            } else if (gameDto.type == 1) {
                intent = new Intent(this.context, GameCenterActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("game_url", gameDto.url);
                intent.putExtra("gameIcon", gameDto.gameIcon);
                intent.putExtra("gameId", gameDto.gameId);
            } else {
                intent = new Intent(this.context, HuDongJmActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("game_url", gameDto.url);
                intent.putExtra("gameIcon", gameDto.gameIcon);
                intent.putExtra("gameId", gameDto.gameId);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            Log.i("gamelog", "" + e.getMessage());
        }

    }

    public void setJzTTInterAdListenerCallBack(JzTTInterAdListenerCallBack callBack) {
        ttInterCallBack = callBack;
    }

    public void setJzGDTUnifiedBannerADListenerCallBack(JzGDTUnifiedBannerADListenerCallBack callBack) {
        gdtBannerCallBack = callBack;
    }


    public void setJzGDTUnifiedInterstitialADListenerCallBack(JzGDTUnifiedInterstitialADListenerCallBack callBack) {
        gdtInterstitialCallBack = callBack;
    }


    public void setJzTTFullVideoAdListenerCallBack(JzTTFullVideoAdListenerCallBack callBack) {
        ttFullVideoCallBack = callBack;
    }


    public void setJzTTBannerAdListenerCallBack(JzTTBannerAdListenerCallBack callBack) {
        ttBannerCallBack = callBack;
    }


    public void setJzTTSplashListenerCallBack(JzTTSplashListenerCallBack callBack) {
        ttSplashCallBack = callBack;
    }

    public void setJzTTRewardVideoAdListenerCallBack(JzTTRewardVideoAdListenerCallBack callBack) {
        rewardVideoCallBack = callBack;
    }

    /**
     * Puts the client id into SdkConfig2.appKey and saves the client secret, host and client id to
     * preferences; sendGameCenter later reads the client id back from there.
     */
    public void saveSp() {
        SdkConfig2.appKey = gameAdInfo.getClientId();
        SdkPreferences.saveClientSecret(context, gameAdInfo.getClientSecret());
        SdkPreferences.saveHost(context, gameAdInfo.getHost());
        SdkPreferences.saveClientId(context, gameAdInfo.getClientId());
    }

    /**
     * Posts the stored client id as appId, the device's Android id as gameAccountId, and the fixed
     * gameId 1004 under the given pushType. appId is whatever saveSp last stored.
     */
    public void sendGameCenter(String pushType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", SdkPreferences.getClientId(context));
        map.put("gameAccountId", SdkUtils.getAndroidId(context));
        map.put("gameId", "1004");
        SdkUtils.postGameInfo(context, pushType, map);
    }

    public void showSingleGame() {
        // Logs the current gameConfig, which prints null before it is assigned.
        Logger.log("--->" + this.gameConfig);
        AdEvent config = this.gameConfig;
    }


}
