/*
 * Runs a web game inside a WebView and wraps it with ads from two SDK families: the TT* classes
 * (TTAdNative, AdSlot) and the UnifiedInterstitialAD, SplashAD, RewardVideoAD and
 * UnifiedBannerView classes. onCreate reads the game URL and flags from the launching Intent,
 * decodes and loads the URL, registers the AndroidWebView JavaScript bridge, preloads
 * interstitial, reward and full-screen video ads, and starts two timers, one for progress and one
 * for the loading animation. The page talks back through the bridge, whose calls post messages to
 * a main-looper Handler. Reward results reach the page by running jsOpenAdCallback with a JSON
 * code. TT video listeners record status strings in statusList, and keep error statuses in
 * pendingStatusList until gameInfo has arrived from the page.
 */
package com.prisatra.sdk.gamesdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.prisatra.sdk.gamesdk.callback.JzGDTUnifiedBannerADListenerCallBack;
import com.prisatra.sdk.gamesdk.callback.JzGDTUnifiedInterstitialADListenerCallBack;
import com.prisatra.sdk.gamesdk.callback.JzTTBannerAdListenerCallBack;
import com.prisatra.sdk.gamesdk.callback.JzTTFullVideoAdListenerCallBack;
import com.prisatra.sdk.gamesdk.callback.JzTTRewardVideoAdListenerCallBack;
import com.prisatra.sdk.gamesdk.callback.JzTTSplashListenerCallBack;
import com.prisatra.sdk.gamesdk.model.AdConfig;
import com.prisatra.sdk.gamesdk.model.AdParams;
import com.prisatra.sdk.gamesdk.net.HttpResponse;
import com.prisatra.sdk.gamesdk.net.ResponseCallback;
import com.prisatra.sdk.gamesdk.utils.CircleImageView;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.VideoAdValidity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加载并运行游戏的Activity。
 */
public class GameCenterActivity extends Activity implements UnifiedBannerADListener {


    WebView webView;
    LinearLayout loadingView;
    CircleImageView loadingIcon;
    TextView progressText;
    TextView letter1;
    TextView letter2;
    TextView letter3;
    TextView letter4;
    TextView letter5;
    TextView letter6;
    TextView letter7;
    TextView letter8;
    ProgressBar progressBar;
    /**
     * Application context, assigned in initViews. loadInterstitialAd, loadAdSlots and
     * reportAdStatus read it, so they must run after initViews has set it.
     */
    Context context;
    /**
     * Host-app listeners copied from static fields of PrisatraGameSdk by bindAdCallbacks. Each one
     * stays null when the host set none, and each use below checks for null before calling it.
     */
    private JzTTBannerAdListenerCallBack ttBannerCallback;
    private JzGDTUnifiedBannerADListenerCallBack gdtBannerCallback;
    private JzTTSplashListenerCallBack splashCallback;
    private JzGDTUnifiedInterstitialADListenerCallBack gdtInterstitialCallback;
    JzTTRewardVideoAdListenerCallBack rewardCallback;
    JzTTFullVideoAdListenerCallBack fullVideoCallback;

    private UnifiedInterstitialAD interstitialAd;
    /**
     * Request descriptors built by loadAdSlots from the key "1" ad config. Each one stays null
     * when its id is empty or the config is missing.
     */
    AdSlot bannerslot, interstialslot, splashslot;
    private SplashAD splashAD;
    private RewardVideoAD rewardVideoAd;
    private LinearLayout splashContainer;
    /**
     * Latest reward video delivered by TtRewardVideoListener. The vertical and horizontal loads
     * both write this one field, so whichever arrives last is kept.
     */
    TTRewardVideoAd ttRewardVideoAd = null;
    private TTRewardVideoAd tv1 = null;
    private TTRewardVideoAd tv2 = null;
    UnifiedBannerView bannerView;
    FrameLayout bannerLayout;
    AdConfig openAdParams;
    /**
     * Latest full-screen video from TtFullScreenVideoListener. As with the reward video, both
     * orientations share this field.
     */
    TTFullScreenVideoAd mttFullVideoAd = null;

    TTAdNative ttNative;
    String rewardHorizontalId, rewardVerticalId;
    LinearLayout linearBtn,linearBtnHori;
    private ImageView backButton;
    private ImageView refreshButton;
    private ImageView refreshButtonHori;
    private ImageView closeButtonHori;
    AdConfig gameInfo;
    AdParams adParams;
    int errorCount;
    int loadCount = 0;
    int webOrientation = 1;
    int retryCount = 0;
    String horizontal_full_id, vertical_full_id;
    /**
     * refreshTimer runs GameCenterProgressTask every 40 ms and gameTimer runs the loading
     * animation every 200 ms. Both run on their Timer threads and are cancelled in finish and in
     * onDestroy.
     */
    Timer refreshTimer, gameTimer;
    private TimerTask refreshTask;
    int refreshCount = 0;
    String gameUrl = null;
    /**
     * The JavaScript bridge reads this on the WebView's background thread, so it is declared
     * volatile to make writes visible across threads.
     */
    volatile String pageUrl;
    String gameIcon;
    /**
     * Advertiser ids that loadAdvertiserIds collects for one ad type. The list is cleared at the
     * start of each call.
     */
    List<Integer> adIds = new ArrayList<>();

    int advertiserIds = 0;
    private boolean isClosed = false;
    /**
     * Bound to the main looper, so messages posted from the bridge or from the download thread are
     * handled on the UI thread. Examples are 25 after openAd, 41 after openGameCallback, and 1000
     * carrying a downloaded Bitmap.
     */
    private Handler handler = new GameCenterHandler(this, Looper.getMainLooper());
    private WebViewClient webViewClient = new GameWebViewClient(this);
    String gameId;
    private String skipType;
    boolean isPortrait = true;
    /**
     * Every TT video status string is appended here. pendingStatusList holds only the error
     * statuses that were not reported because gameInfo was still null at the time.
     */
    ArrayList<String> statusList = new ArrayList<>();
    ArrayList<String> pendingStatusList = new ArrayList<>();
    private List<TTNativeExpressAd> mTTAdList = new ArrayList<>();
    /**
     * Cleared once a reward video starts showing (GdtRewardVideoListener.onADShow).
     */
    boolean rewardEnabled = true;
    boolean videoCompleted = true;
    /**
     * Set when the reward video plays to its end. onADClose reads it to choose code 0 or code 2
     * and then resets it, so each ad starts from false.
     */
    boolean rewardCompleted = false;

    /**
     * Set by the bridge's openAd. adFrom becomes "game" there and is sent as "adfrom" by
     * reportAdStatus.
     */
    private boolean openAdFlag = false;
    private boolean paused = false;
    private String adFrom = "";
    private String gameCenterUrl;
    private String webHeadTitle;
    String openAdJson;
    private String closeGameJumpUrl;
    ImageView errorPage;
    ResponseCallback<HttpResponse> responseCallback = new CloseAdCallback(this);

    // 根据自动播放策略和当前网络得到视频播放策略
    public static int getNetworkType(int autoPlayPolicy, Context context) {
        // Mapping from auto-play policy to result: 1 gives 1; 0 gives 1 on a connected Wi-Fi
        // network and 2 otherwise; 2 gives 2; any other value gives 0. Example: policy 0 on mobile
        // data yields 2.
        int netType = 0;
        if (autoPlayPolicy == 1) {
            netType = 1;
        } else if (autoPlayPolicy == 0) {
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getNetworkInfo for TYPE_WIFI can return null on a device without Wi-Fi. The null
            // check treats that case the same as being off Wi-Fi, which gives 2.
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (networkInfo != null && networkInfo.isConnected()) {
                netType = 1;
            } else {
                netType = 2;
            }
        } else if (autoPlayPolicy == 2) {
            netType = 2;
        } else {
            netType = 0;
        }
        return netType;
    }
    private void setBannerExpressListener(TTNativeExpressAd ttNativeExpressAd) {
        // Attaches a GameCenterBannerAdListener that holds this activity, so banner interaction
        // events can reach it.
        ttNativeExpressAd.setExpressInteractionListener(new GameCenterBannerAdListener(this));
    }
    private void setFeedExpressListener(TTNativeExpressAd mTTNativeExpressAd_feed) {
        // The feed listener receives both the activity and the ad itself, unlike the banner
        // listener, which gets only the activity.
        mTTNativeExpressAd_feed.setExpressInteractionListener(new GameCenterInteractionAdListener(this,mTTNativeExpressAd_feed));
    };

    /**
     * Builds a fresh banner from the key "2" ad config, with this activity as its listener. Any
     * previous banner is removed from bannerLayout and destroyed first, so repeated calls leave a
     * single banner attached.
     */
    final UnifiedBannerView createBannerView() {
        String bannerId = SdkPreferences.getAdInfo(getApplicationContext(), String.valueOf(2)).getNativebannerId();
        if (bannerView != null) {
            bannerLayout.removeView(bannerView);
            bannerView.destroy();
        }
        bannerView = new UnifiedBannerView(this, bannerId, this);
        bannerLayout.addView(bannerView, createBannerLayoutParams());
        return bannerView;
    }

    /**
     * Replaces any current interstitial with a new one and starts loading it. It runs from
     * onCreate and again from GdtInterstitialListener.onADClosed, so a new ad is requested after
     * each close. It returns early, leaving the old ad untouched, when no key "2" config is
     * stored.
     */
    private void loadInterstitialAd() {
        AdInfo p = SdkPreferences.getAdInfo(context, String.valueOf(2));
        if (p == null) {
            return;
        }
        String interId = p.getInterId();
        // The old ad is closed and destroyed before the field is nulled, so the previous instance
        // is released. After this block the null test below always holds.
        if (interstitialAd != null) {
            interstitialAd.close();
            interstitialAd.destroy();
            interstitialAd = null;
        }
        if (interstitialAd == null) {
            interstitialAd = new UnifiedInterstitialAD(this, interId, new GdtInterstitialListener());
        }

        // loadAD returns at once. Readiness is reported through GdtInterstitialListener and is
        // checked with isValid in showInterstitialAd.
        interstitialAd.loadAD();
    }

    /**
     * Banner height is the display width divided by 6.4 and rounded. Example: a 1080-pixel-wide
     * display gives 1080 / 6.4 = 168.75, rounded to 169.
     */
    private FrameLayout.LayoutParams createBannerLayoutParams() {
        Point p = new Point();
        getWindowManager().getDefaultDisplay().getSize(p);
        return new FrameLayout.LayoutParams(p.x, Math.round(p.x / 6.4f));
    }

    /**
     * Reads the key "1" ad config. For each non-empty id it either starts a TT load (reward and
     * full-screen videos, in both orientations) or builds an AdSlot for later use (banner,
     * interstitial, splash). An empty id skips that one format, and a missing config skips all of
     * them.
     */
    private void loadAdSlots() {
        AdInfo p = SdkPreferences.getAdInfo(context, String.valueOf(1));
        if (p != null) {
            // Creates the TTAdNative loader bound to this activity. Every load below goes through
            // it.
            ttNative = TTAdSdk.getAdManager().createAdNative(this);
            rewardHorizontalId = p.getRewardVideoHorizontalId();
            rewardVerticalId = p.getRewardVideoVerticalId();

            // The vertical reward slot asks for up to two ads with a reward of 3 "金币". Its
            // listener tag is 1 for vertical; the horizontal slot below uses tag 2.
            if (!TextUtils.isEmpty(rewardVerticalId)) {
                AdSlot mrewardVideoAdSlot = new AdSlot.Builder()
                        .setCodeId(rewardVerticalId)
                        .setSupportDeepLink(true)
                        .setAdCount(2)
                        .setImageAcceptedSize(1080, 1920)
                        .setRewardName("金币") //奖励的名称
                        .setRewardAmount(3)   //奖励的数量
                        .setUserID("")//用户id
                        .setOrientation(TTAdConstant.VERTICAL)//期望视频的播放方向
                        .setMediaExtra("media_extra") //用户透传的信息
                        .build();
                ttNative.loadRewardVideoAd(mrewardVideoAdSlot, new TtRewardVideoListener(1));
            }
            if (!TextUtils.isEmpty(rewardHorizontalId)) {
                AdSlot mrewardVideoAdSlot = new AdSlot.Builder()
                        .setCodeId(rewardHorizontalId)
                        .setSupportDeepLink(true)
                        .setAdCount(2)
                        .setImageAcceptedSize(1080, 1920)
                        .setRewardName("金币") //奖励的名称
                        .setRewardAmount(3)   //奖励的数量
                        .setUserID("")//用户id
                        .setOrientation(TTAdConstant.HORIZONTAL)//期望视频的播放方向
                        .setMediaExtra("media_extra") //用户透传的信息
                        .build();
                ttNative.loadRewardVideoAd(mrewardVideoAdSlot, new TtRewardVideoListener(2));
            }
            // The full-screen listeners use the same tags as the reward listeners: 2 for
            // horizontal and 1 for vertical.
            horizontal_full_id = p.getFullVideoHorizontalId();
            vertical_full_id = p.getFullVideoVerticalId();

            if (!TextUtils.isEmpty(horizontal_full_id)) {
                AdSlot mFullScreenVideoAdSlot = new AdSlot.Builder().setCodeId(horizontal_full_id).setSupportDeepLink(true)
                        .setImageAcceptedSize(1080, 1920).setOrientation(TTAdConstant.HORIZONTAL).build();
                ttNative.loadFullScreenVideoAd(mFullScreenVideoAdSlot, new TtFullScreenVideoListener(2));
            }
            if (!TextUtils.isEmpty(vertical_full_id)) {
                AdSlot mFullScreenVideoAdSlot = new AdSlot.Builder().setCodeId(vertical_full_id).setSupportDeepLink(true)
                        .setImageAcceptedSize(1080, 1920).setOrientation(TTAdConstant.VERTICAL).build();
                ttNative.loadFullScreenVideoAd(mFullScreenVideoAdSlot, new TtFullScreenVideoListener(1));
            }
            // The banner slot requests one ad with 640x50 express and image sizes. It is only
            // stored in bannerslot, not loaded here.
            String banner_id = p.getNativebannerId();
            if (!TextUtils.isEmpty(banner_id)) {
                bannerslot = new AdSlot.Builder().setCodeId(banner_id).setSupportDeepLink(true).setAdCount(1)
                        .setExpressViewAcceptedSize(640, 50).setImageAcceptedSize(640, 50).build();
            }
            // The interstitial slot uses a 350x350 express size and accepts 600x600 images.
            String adPosId_insert = p.getInterId();
            if (!TextUtils.isEmpty(adPosId_insert)) {
                interstialslot = new AdSlot.Builder().setCodeId(adPosId_insert).setSupportDeepLink(true)
                        .setExpressViewAcceptedSize(350, 350).setImageAcceptedSize(600, 600).build();
            }
            // The splash slot accepts 1080x1920 images and, like the other stored slots, is only
            // built here.
            String splashId = p.getLoadingNativeId();
            if (!TextUtils.isEmpty(splashId)) {
                splashslot = new AdSlot.Builder().setCodeId(splashId).setSupportDeepLink(true).setImageAcceptedSize(1080, 1920)
                        .build();
            }
        }
        p = SdkPreferences.getAdInfo(context, String.valueOf(3));
        if (p != null && TextUtils.isEmpty(p.getAppId())) {
        }
    }

    /**
     * Copies host callbacks from PrisatraGameSdk's static fields. A null static leaves the
     * matching field as it was rather than clearing it. It runs near the end of onCreate; until
     * then every callback field is null and the listeners skip it.
     */
    private void bindAdCallbacks() {
        JzGDTUnifiedBannerADListenerCallBack gdtBanner = PrisatraGameSdk.gdtBannerCallBack;
        if (gdtBanner != null) {
            gdtBannerCallback = gdtBanner;
        }
        JzGDTUnifiedInterstitialADListenerCallBack gdtInterstitial = PrisatraGameSdk.gdtInterstitialCallBack;
        if (gdtInterstitial != null) {
            gdtInterstitialCallback = gdtInterstitial;
        }
        JzTTRewardVideoAdListenerCallBack rewardVideo = PrisatraGameSdk.rewardVideoCallBack;
        if (rewardVideo != null) {
            rewardCallback = rewardVideo;
        }
        JzTTFullVideoAdListenerCallBack ttFullVideo = PrisatraGameSdk.ttFullVideoCallBack;
        if (ttFullVideo != null) {
            fullVideoCallback = ttFullVideo;
        }
        JzTTBannerAdListenerCallBack ttBanner = PrisatraGameSdk.ttBannerCallBack;
        if (ttBanner != null) {
            ttBannerCallback = ttBanner;
        }
        JzTTSplashListenerCallBack ttSplash = PrisatraGameSdk.ttSplashCallBack;
        if (ttSplash != null) {
            splashCallback = ttSplash;
        }
    }

    /**
     * Binds the layout views, configures the WebView, starts the progress timer, shows the error
     * page when offline, and attaches the button touch listeners. It must run before any method
     * that reads context, because this is where context is assigned.
     */
    private void initViews() {
        errorPage = findViewById(R.id.error_page);
        webView = findViewById(R.id.game_webView);
        bannerLayout = findViewById(R.id.bannerLayout);
        splashContainer = findViewById(R.id.viewgrop1);
        loadingView = findViewById(R.id.loading_viewg);
        loadingIcon = findViewById(R.id.game_loading);
        progressBar = findViewById(R.id.progressbar_1);
        progressText = findViewById(R.id.game_proce_text);
        refreshButton = findViewById(R.id.game_refresh);
        backButton = findViewById(R.id.game_back);
        refreshButtonHori = findViewById(R.id.button_refresh_hori);
        closeButtonHori = findViewById(R.id.button_close_hori);
        linearBtn = findViewById(R.id.linear_btn);
        linearBtnHori = findViewById(R.id.linear_btn_hori);
        letter1 = findViewById(R.id.test1);
        letter2 = findViewById(R.id.test2);
        letter3 = findViewById(R.id.test3);
        letter4 = findViewById(R.id.test4);
        letter5 = findViewById(R.id.test5);
        letter6 = findViewById(R.id.test6);
        letter7 = findViewById(R.id.test7);
        letter8 = findViewById(R.id.test8);
        WebSettings webSettings = webView.getSettings();
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 设置可以支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);

        //启动缓存
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        // Long.MAX_VALUE takes away any practical limit on the app-cache size.
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // The client is set here, before onCreate loads gameUrl, so GameWebViewClient receives the
        // events of the very first page load.
        webView.setWebViewClient(webViewClient);
        // Checking both fields keeps to one progress task per activity. The task fires immediately
        // and then every 40 ms on the Timer's own thread, not on the UI thread.
        if (refreshTimer == null && refreshTask == null) {
            refreshTimer = new Timer();
            refreshTask = new GameCenterProgressTask(this);
            refreshTimer.schedule(refreshTask, 0, 40);
        }
        context = getApplicationContext();
        // Being offline at start only shows the error page. Setup continues, and onCreate still
        // tries to load the game URL.
        if (!SdkUtils.isNetworkAvailable(context)) {
            errorPage.setVisibility(View.VISIBLE);
        }

        refreshButton.setOnTouchListener(new RefreshTouchListener(this));
        backButton.setOnTouchListener(new CloseTouchListener(this));
        refreshButtonHori.setOnTouchListener(new RefreshHoriTouchListener(this));
        closeButtonHori.setOnTouchListener(new CloseHoriTouchListener(this));
    }

    private void addJavascriptBridge() {
        // Registers the bridge under the name AndroidWebView, so page scripts call it as, for
        // example, AndroidWebView.openAd(json).
        webView.addJavascriptInterface(new WebViewJsBridge(this), "AndroidWebView");
    }

    private void configureVideoOption() {
        // Has an effect only after loadInterstitialAd has created interstitialAd, which is why
        // onCreate calls it right after. Without a key "2" config it does nothing.
        if (interstitialAd == null) {
            return;
        }
        VideoOption videoOption = new VideoOption.Builder()
                .build();
        interstitialAd.setVideoOption(videoOption);
        // 插屏视频最小、最大下载时间均设为0
        interstitialAd.setMinVideoDuration(0);
        interstitialAd.setMaxVideoDuration(0);

        // The default VideoOption's auto-play policy goes through getNetworkType. Example: a
        // policy of 0 selects 1 on Wi-Fi and 2 on any other connection.
        interstitialAd.setVideoPlayPolicy(getNetworkType( videoOption.getAutoPlayPolicy(),this));
    }

    /**
     * Shows the loaded interstitial when isValid holds. Otherwise it starts a new load, so the
     * caller has to ask again after the ad arrives.
     */
    final void showInterstitialAd() {
        if (interstitialAd == null) {
            Toast.makeText(getApplicationContext(), "null ！ ", Toast.LENGTH_LONG).show();
        }
        if (interstitialAd != null && interstitialAd.isValid()) {
            interstitialAd.show();
        } else {
            loadInterstitialAd();
        }

    }

    final void showSplashAd() {
        // Creates a splash ad from the key "2" loading id and shows it in splashContainer.
        // GdtSplashListener.onADDismissed later clears that container.
        AdInfo p = SdkPreferences.getAdInfo(getApplicationContext(), String.valueOf(2));
        if (p == null) {
            return;
        }
        String splashId = p.getLoadingNativeId();
        splashAD = new SplashAD(this, splashId, new GdtSplashListener(),0);
        splashAD.fetchAndShowIn(splashContainer);
    }

    //下载图片并通过Handler发送到主线程
    public Bitmap downloadBitmap(String url) {
        // Blocking network read, so it must run off the main thread. The connect timeout is 6 *
        // 1000 = 6000 ms. The Bitmap is both posted to handler as message 1000 and returned.
        Bitmap bitmap = null;
        try {
            URL myurl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) myurl.openConnection();
            conn.setConnectTimeout(6*1000);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();

            Message msg1 = new Message();
            msg1.what = 1000;
            msg1.obj = bitmap;
            handler.sendMessage(msg1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    void exitGame() {
        // Sends log event "6" with gameId before finishing. The back key also routes here through
        // onKeyDown.
        SdkUtils.sendLog("6", getApplicationContext(), gameId);
        finish();
    }

    /**
     * Rebuilds adIds from SdkConfig2.adInfo. It keeps the advertiser id of every entry that has a
     * non-empty id for adtype: 1 banner, 2 loading, 3 vertical reward, 4 horizontal reward, 5
     * vertical full, 6 horizontal full, 7 interstitial. Any other adtype matches nothing.
     */
    public void loadAdvertiserIds(int adtype) {
        // The list is cleared first, so a missing config or a missing list leaves adIds empty
        // rather than holding stale ids.
        adIds.clear();
        GameAdInfo adInfo1 = SdkConfig2.adInfo;
        if (adInfo1 != null) {
            if (adInfo1.getAdInfoList() == null) {
                return;
            }
        } else {
            return;
        }
        List<AdInfo> adinfolist = SdkConfig2.adInfo.getAdInfoList();
        if (adinfolist == null) {
            return;
        }
        for (int it = 0; it < adinfolist.size(); it++) {
            boolean addId = false;
            if (adtype == 1) {
                if (!TextUtils.isEmpty(adinfolist.get(it).getNativebannerId())) {
                    addId = true;
                }
            } else if (adtype == 2) {
                if (!TextUtils.isEmpty(adinfolist.get(it).getLoadingNativeId())) {
                    addId = true;
                }
            } else if (adtype == 3) {
                if (!TextUtils.isEmpty(adinfolist.get(it).getRewardVideoVerticalId())) {
                    addId = true;
                }
            } else if (adtype == 4) {
                if (!TextUtils.isEmpty(adinfolist.get(it).getRewardVideoHorizontalId())) {
                    addId = true;
                }
            } else if (adtype == 5) {
                if (!TextUtils.isEmpty(adinfolist.get(it).getFullVideoVerticalId())) {
                    addId = true;
                }
            } else if (adtype == 6) {
                if (!TextUtils.isEmpty(adinfolist.get(it).getFullVideoHorizontalId())) {
                    addId = true;
                }
            } else if (adtype == 7) {
                if (!TextUtils.isEmpty(adinfolist.get(it).getInterId())) {
                    addId = true;
                }
            }
            // Example: adtype 3 over two entries, where only the second has a vertical reward id,
            // leaves adIds holding just that entry's advertiser id. Duplicate advertiser ids are
            // kept.
            if (addId) {
                adIds.add(adinfolist.get(it).getAdvertiserId());
            }
        }
    }

    /**
     * Assembles the adplaystatus report map. It holds time ticks, client id, the device Android id
     * as gameAccountId, the ad type and advertiser as strings, the status string, and adFrom.
     */
    public void reportAdStatus(String adStatus, int advertiserId, int adType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "adplaystatus");
        params.put("time", SdkUtils.currentTimeTicks());
        params.put("appId", SdkPreferences.getClientId(context));
        params.put("adType", String.valueOf(adType));
        Log.i("gamelog", adType+"---->>");
        params.put("gameId", gameId);
        params.put("gameAccountId", SdkUtils.getAndroidId(context));
        params.put("advertiserId", String.valueOf(advertiserId));
        params.put("openAdStatus", adStatus);
        params.put("adfrom", adFrom);
    }

    public void notifyVideoComplete() {
        // Calls the page's jsOpenAdCallback with {"code":"1","version":"1.0.0"}. WebView.loadUrl
        // has to run on the UI thread, so callers must be on it.
        JSONObject json = new JSONObject();
        try {
            json.put("code", "1");
            json.put("version", "1.0.0");
            webView.loadUrl("javascript:jsOpenAdCallback(" + json.toString() + ")");
            Logger.log("onVideoComplete----->RewardjsOpenAdCallback");
        } catch (Exception exx) {
            exx.printStackTrace();
            Logger.log(exx.getMessage() + "onVideoComplete------>printStackTrace");
        }
    }

    public boolean isErrorPage(String title) {
        // Plain substring match of the page title against fixed error phrases. The title must not
        // be null. Example: "HTTP 503 Service Unavailable" matches and returns true.
        if (title.contains("访问被拒绝") || title.contains("禁止访问") || title.contains("找不到网页") ||
                title.contains("网页无法打开") || title.contains("Service Unavailable")
        ) {
            return true;
        } else {
            return false;
        }
    }

    public void reloadWebPage() {
        // Resets refreshCount to 0 before reloading the current page.
        refreshCount = 0;
        webView.reload();
    }

    public void showRewardVideo() {
        // A null ad, which happens when there was no key "2" config in onCreate, only shows a
        // toast and sends nothing to the page.
        if (rewardVideoAd != null) {
            VideoAdValidity validity = rewardVideoAd.checkValidity();
            // SHOWED, OVERDUE and NONE_CACHE mean the cached ad cannot be played, so the page gets
            // code 1 right away. Any other validity falls through to showAD.
            switch (validity) {
                case SHOWED:
                    notifyVideoComplete();
                    return;
                case OVERDUE:
                    notifyVideoComplete();
                    return;
                case NONE_CACHE:
                    notifyVideoComplete();
                    return;
            }
            rewardVideoAd.showAD();
        } else {
            Toast.makeText(getApplicationContext(), "成功加载广告后再进行广告展示！", Toast.LENGTH_LONG).show();
        }
    }
//游戏加载
    public void startLoadingAnimation() {
        // Each loadAnimation call yields its own Animation, so the nine views can animate
        // independently. Eight of them use loadingtext and the ninth uses loadingtextback.
        final Animation n = AnimationUtils.loadAnimation(this, R.anim.loadingtext);
        final Animation n1 = AnimationUtils.loadAnimation(this, R.anim.loadingtext);
        final Animation n2 = AnimationUtils.loadAnimation(this, R.anim.loadingtext);
        final Animation n3 = AnimationUtils.loadAnimation(this, R.anim.loadingtext);
        final Animation n4 = AnimationUtils.loadAnimation(this, R.anim.loadingtext);
        final Animation n5 = AnimationUtils.loadAnimation(this, R.anim.loadingtext);
        final Animation n6 = AnimationUtils.loadAnimation(this, R.anim.loadingtext);
        final Animation n7 = AnimationUtils.loadAnimation(this, R.anim.loadingtext);
        final Animation n8 = AnimationUtils.loadAnimation(this, R.anim.loadingtextback);
        GameCenterAnimationHandler animationHandler = new GameCenterAnimationHandler(this, n, n1, n2, n3, n4, n5, n6, n7, n8);
        gameTimer = new Timer();
        RotateTimerTask rt = new RotateTimerTask(this, animationHandler);
        // RotateTimerTask fires at once and then every 200 ms on gameTimer's thread, handing work
        // to animationHandler.
        gameTimer.schedule(rt, 0, 200);
    }

    public void initWebChromeClient() {
        webView.setWebChromeClient(new GameCenterChromeClient(this));

    }

    @Override
    public void finish() {
        // The timers are cancelled here as well as in onDestroy. Repeating Timer.cancel is
        // harmless, and cancelling here stops the progress and animation tasks as soon as the
        // activity starts to close.
        super.finish();
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        if (gameTimer != null) {
            gameTimer.cancel();
        }
    }

    @Override
    public void onADClicked() {
        // Banner click, since this activity is the UnifiedBannerView listener. It sends log event
        // "10", the same code the other ad clicks use.
        SdkUtils.sendLog("10", getApplicationContext(), gameId);
    }

    @Override
    public void onADCloseOverlay() {

    }

    @Override
    public void onADClosed() {

    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADOpenOverlay() {

    }

    @Override
    public void onADReceive() {

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.P)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On Android 9 and later the window draws under the status bar and into short-edge display
        // cutouts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_FULLSCREEN);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        setContentView(R.layout.activity_game_center);
        // Registers this activity in SdkConfig2.activities; onDestroy removes it again.
        SdkConfig2.activities.add(this);
        // Order matters here. initViews sets context and the views, loadInterstitialAd needs
        // context, and configureVideoOption needs the interstitial that loadInterstitialAd
        // creates.
        initViews();
        loadInterstitialAd();
        configureVideoOption();
        AdInfo p = SdkPreferences.getAdInfo(getApplicationContext(), String.valueOf(2));
        if (p != null) {
            // The RewardVideoAD uses the key "2" vertical reward id. GdtRewardVideoListener
            // reports its outcome to the page.
            String adid = p.getRewardVideoVerticalId();
            rewardVideoAd = new RewardVideoAD(getApplicationContext(), adid, new GdtRewardVideoListener());
            rewardVideoAd.loadAD();
        }
        gameUrl = getIntent().getStringExtra("game_url");
        gameIcon = getIntent().getStringExtra("gameIcon");
        gameId = getIntent().getStringExtra("gameId");
        skipType = getIntent().getStringExtra("skipType");
        closeGameJumpUrl = getIntent().getStringExtra("closegamejump");
        isPortrait = getIntent().getBooleanExtra("isPortrait", true);
        gameCenterUrl = getIntent().getStringExtra("game_center_url");
        webHeadTitle = getIntent().getStringExtra("webHeadTitle");
        Logger.log(gameUrl + "game_baseUrl");

        // Without a URL only the error page shows. The bridge, ad slots, chrome client, callbacks,
        // icon download, loading animation and start log are all skipped.
        if (TextUtils.isEmpty(gameUrl)) {
            errorPage.setVisibility(View.VISIBLE);
            return;
        }
        try {
            // Example: "a%2Fb" decodes to "a/b", and a "+" would become a space. If decoding
            // throws, gameUrl keeps its raw value and the finally block still loads it.
            gameUrl = URLDecoder.decode(gameUrl, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (TextUtils.isEmpty(gameUrl)) {
                errorPage.setVisibility(View.VISIBLE);
            } else {
                webView.loadUrl(gameUrl);
            }
        }
        addJavascriptBridge();
        try {
            // A failure while building ad slots is caught, so a bad ad config cannot stop the game
            // from loading.
            loadAdSlots();
        } catch (Exception e) {
            e.printStackTrace();
        }

        initWebChromeClient();
        bindAdCallbacks();
    
        try {
            Log.i("iiiiiii", gameIcon);
            // The icon download runs on its own thread because downloadBitmap blocks on the
            // network.
            if (gameIcon != null) {
                Thread thread = new Thread(new GameCenterLoadTask(this));
                thread.start();
            }
        } catch (Exception e) {
        }
        try {
            startLoadingAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Log event "1" is sent only after the whole setup has run.
        SdkUtils.sendLog("1", getApplicationContext(), gameId);
    }

    @Override
    protected void onDestroy() {
        // The WebView is stopped and destroyed, then set to null. Any failure here is only logged,
        // so timer cancellation and removal from the registry still run.
        try {
            if (webView != null) {
                Logger.log("onDestroy game");
                webView.stopLoading();
                webView.destroy();
                webView = null;
            }
        } catch (Exception e1) {
            Logger.log("onDestroy game" + e1.toString() + e1.getMessage());
            Log.e("GameActivity", e1.getMessage());
        }
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        if (gameTimer != null) {
            gameTimer.cancel();
        }
        SdkConfig2.activities.remove(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always exits the game instead of stepping back through the WebView's history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitGame();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNoAD(AdError adError) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the WebView together with the activity, and paused records the state. onResume
        // reverses both steps.
        webView.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        paused = false;
    }

    /**
     * Interstitial events. A click sends log "10", and a close immediately requests the next ad
     * through loadInterstitialAd.
     */
    class GdtInterstitialListener implements UnifiedInterstitialADListener {

        @Override
        public void onADClicked() {
            SdkUtils.sendLog("10", getApplicationContext(), gameId);
            Log.i("gamelogads", "onADClicked");
        }

        @Override
        public void onADClosed() {
            loadInterstitialAd();
            Log.i("gamelogads", "onADClosed");
        }

        @Override
        public void onADExposure() {
            Log.i("gamelogads", "onADExposure");
        }

        @Override
        public void onADLeftApplication() {
            Log.i("gamelogads", "onADLeftApplication");
        }

        @Override
        public void onADOpened() {
            Log.i("gamelogads", "onADOpened");
        }

        @Override
        public void onADReceive() {
            Log.i("gamelogads", "onADReceive");
        }

        @Override
        public void onNoAD(AdError adError) {
            Log.i("gamelogads", "adError" + adError.getErrorMsg());
        }

        @Override
        public void onVideoCached() {

        }
    }

    class GdtSplashListener implements SplashADListener {

        @Override
        public void onADClicked() {
            SdkUtils.sendLog("10", getApplicationContext(), gameId);
            Log.i("gamelogads", "onADClicked");
        }

        @Override
        public void onADDismissed() {
            Log.i("gamelogads", "onADDismissed");
            // Empties splashContainer so no splash views stay in the layout after dismissal.
            splashContainer.removeAllViews();
        }

        @Override
        public void onADExposure() {
            Log.i("gamelogads", "onADExposure");
        }

        @Override
        public void onADLoaded(long l) {
            Log.i("gamelogads", "onADLoaded");
        }

        @Override
        public void onADPresent() {
            Log.i("gamelogads", "onADPresent");
        }

        @Override
        public void onADTick(long l) {
            Log.i("gamelogads", "onADTick" + l);
        }

        @Override
        public void onNoAD(AdError adError) {
            Log.i("gamelogads", "onNoAD" + adError.getErrorMsg());
        }
    }

    /**
     * Reward video events feed the page's jsOpenAdCallback: 10 on show, 1 on error, and on close 0
     * after a full play or 2 if closed early.
     */
    class GdtRewardVideoListener implements RewardVideoADListener {
        @Override
        public void onADClick() {
            SdkUtils.sendLog("10", getApplicationContext(), gameId);
            Log.i("onegamelog", "onADClick");
        }

        @Override
        public void onADClose() {
            JSONObject json = new JSONObject();
            // rewardCompleted is true only if onVideoComplete ran for this ad. It is reset below,
            // whichever branch was taken.
            if (rewardCompleted) {
                try {
                    json.put("code", "0");
                    json.put("version", "1.0.0");
                    webView.loadUrl("javascript:jsOpenAdCallback(" + json.toString() + ")");
                    Logger.log("close______RewardjsOpenAdCallback0");
                } catch (Exception exx) {
                    exx.printStackTrace();
                    Logger.log(exx.getMessage() + "onVideoComplete------>printStackTrace");
                }
            } else {
                try {
                    json.put("code", "2");
                    json.put("version", "1.0.0");
                    webView.loadUrl("javascript:jsOpenAdCallback(" + json.toString() + ")");
                    Logger.log("close______RewardjsOpenAdCallback2");
                } catch (Exception exx) {
                    exx.printStackTrace();
                    Logger.log(exx.getMessage() + "onVideoComplete------>printStackTrace");
                }
            }
            rewardCompleted = false;
            Log.i("onegamelog", "onADClose");
        }

        @Override
        public void onADExpose() {
            Log.i("onegamelog", "onADExpose");
        }

        @Override
        public void onADLoad() {
            Log.i("onegamelog", "onADLoad");
        }

        @Override
        public void onADShow() {
            JSONObject json = new JSONObject();
            try {
                json.put("code", "10");
                json.put("version", "1.0.0");
                webView.loadUrl("javascript:jsOpenAdCallback(" + json.toString() + ")");
                // rewardEnabled is cleared only after the code 10 callback has been issued. If
                // building the JSON throws, the flag stays as it was.
                rewardEnabled = false;
                Logger.log("onVideoComplete----->RewardjsOpenAdCallback");
            } catch (Exception exx) {
                exx.printStackTrace();
                Logger.log(exx.getMessage() + "onVideoComplete------>printStackTrace");
            }
            // A replacement ad with a new listener starts loading as soon as one shows, so the
            // next showRewardVideo call finds a fresh ad.
            AdInfo p = SdkPreferences.getAdInfo(getApplicationContext(), String.valueOf(2));
            String adid = p.getRewardVideoVerticalId();
            rewardVideoAd = new RewardVideoAD(getApplicationContext(), adid, new GdtRewardVideoListener());
            rewardVideoAd.loadAD();
            Log.i("onegamelog", "onADShow");
        }

        @Override
        public void onError(AdError adError) {
            JSONObject json = new JSONObject();
            try {
                // The same code 1 that showRewardVideo sends when the cached ad cannot be used.
                json.put("code", "1");
                json.put("version", "1.0.0");
                webView.loadUrl("javascript:jsOpenAdCallback(" + json.toString() + ")");
                Logger.log("onVideoComplete----->RewardjsOpenAdCallback");
            } catch (Exception exx) {
                exx.printStackTrace();
                Logger.log(exx.getMessage() + "onVideoComplete------>printStackTrace");
            }
            Log.i("onegamelog", "adError");
        }

        public void onReward() {
            Log.i("onegamelog", "onReward");
        }

        @Override
        public void onVideoCached() {
            Log.i("onegamelog", "onVideoCached");
        }

        @Override
        public void onVideoComplete() {
            Log.i("onegamelog", "onVideoComplete");
            JSONObject json = new JSONObject();
            // Only sets the flag. onADClose turns it into the page callback.
            rewardCompleted = true;

        }
    }

    /**
     * orient holds the tag passed by loadAdSlots, 1 for vertical and 2 for horizontal. Both
     * orientations store their ad in the shared ttRewardVideoAd field.
     */
    class TtRewardVideoListener implements TTAdNative.RewardVideoAdListener {
        final GameCenterActivity activity = GameCenterActivity.this;
        int orient = 1;

        public TtRewardVideoListener(int orientation) {
            orient = orientation;
        }

        @Override
        public void onError(int i, String s) {
            Logger.log("TTRewardVideoAdListener " + i + " --> " + s);
            // The error status comes from SdkUtils.joinDigits(1, 3, 3); the cached path below uses
            // (1, 3, 2). The error is reported with advertiser 1 and type 3 once gameInfo exists,
            // otherwise it is queued. In both cases it is recorded in statusList.
            String reportStatus = SdkUtils.joinDigits(1, 3, 3);
            if (gameInfo != null) {
                reportAdStatus(reportStatus, 1, 3);
            } else {
                pendingStatusList.add(reportStatus);
            }
            statusList.add(reportStatus);
            Log.i("gamelog", reportStatus+"TTRewardVideoAdListeneronError------>>>");
            if (rewardCallback != null) {
                rewardCallback.onRewardVideoError(i, s);
            }
        }

        @Override
        public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
            Logger.log("onRewardVideoAdLoad---->");
            GameCenterActivity.this.ttRewardVideoAd = ttRewardVideoAd;
            if (rewardCallback != null) {
                rewardCallback.onRewardVideoAdLoad();
            }
            // GameCenterRewardAdListener receives this listener object, which gives it orient and,
            // through activity, the outer activity.
            ttRewardVideoAd.setRewardAdInteractionListener(new GameCenterRewardAdListener(this));

        }

        @Override
        public void onRewardVideoCached() {
            String reportStatus = SdkUtils.joinDigits(1, 3, 2);
            statusList.add(reportStatus);
            Log.i("gamelog", reportStatus+"TTRewardVideoAdListeneronRewardVideoCached------>>>");
            Log.i("devtag", "onRewardVideoCached------->1");
            if (rewardCallback != null) {
                Log.i("devtag", "onRewardVideoCached------->2");
                rewardCallback.onRewardVideoCached();
            }
        }

    }

    /**
     * Same pattern as the reward listener: orient carries tag 2 for horizontal and 1 for vertical,
     * and both orientations share mttFullVideoAd.
     */
    class TtFullScreenVideoListener implements TTAdNative.FullScreenVideoAdListener {
        final GameCenterActivity activity = GameCenterActivity.this;
        int orient = 1;
        boolean loaded = true;

        public TtFullScreenVideoListener(int orientation) {
            orient = orientation;
        }

        @Override
        public void onError(int i, String s) {
            Logger.log("TTFullVideoAdListener " + i + " --> " + s);

            // Error status (1, 4, 3) is reported with type 5 when gameInfo exists and is queued
            // otherwise. The cached status is (1, 4, 2).
            String reportStatus = SdkUtils.joinDigits(1, 4, 3);
            if (gameInfo != null) {
                reportAdStatus(reportStatus, 1, 5);
            } else {
                pendingStatusList.add(reportStatus);
            }
            statusList.add(reportStatus);
            Log.i("gamelog", reportStatus+"TTFullVideoAdListeneronError------>>>");
            if (fullVideoCallback != null) {
                fullVideoCallback.onError(i, s);
            }
        }

        @Override
        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
            mttFullVideoAd = ttFullScreenVideoAd;
            if (fullVideoCallback != null) {
                fullVideoCallback.onFullScreenVideoAdLoad();
            }
            ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new GameCenterFullScreenAdListener(this));
        }

        @Override
        public void onFullScreenVideoCached() {
            String reportStatus = SdkUtils.joinDigits(1, 4, 2);
            statusList.add(reportStatus);
            Log.i("gamelog", reportStatus+"onFullScreenVideoCached------>>>");
            if (fullVideoCallback != null) {
                fullVideoCallback.onFullScreenVideoCached();
            }
        }
    }

    /**
     * Reports error status (1, 2, 1) and load status (1, 2, 0) at once with type 2, without the
     * gameInfo check the video listeners make.
     */
    class TtSplashListener implements TTAdNative.SplashAdListener {
        final GameCenterActivity activity = GameCenterActivity.this;

        @Override
        public void onError(int i, String s) {
            Logger.log("TTRewardVideoAdListener " + i + " --> " + s);
            String reportStatus = SdkUtils.joinDigits(1, 2, 1);
            reportAdStatus(reportStatus, 1, 2);

            if (splashCallback != null) {
                splashCallback.onTTSplashError(i, s);
            }
        }

        @Override
        public void onSplashAdLoad(TTSplashAd ttSplashAd) {
            Logger.log(" onSplashAdLoad ");
            // The loaded splash is wrapped in an adapter and shown through FullScreenAdActivity,
            // which is launched with the application context.
            GameCenterSplashAdAdapter splashAdAdapter = new GameCenterSplashAdAdapter(this, ttSplashAd);
            FullScreenAdActivity.launch(context, splashAdAdapter);
            String reportStatus = SdkUtils.joinDigits(1, 2, 0);
            reportAdStatus(reportStatus, 1, 2);
            if (splashCallback != null) {
                splashCallback.onTTSplashSplashAdLoad();
            }
        }

        @Override
        public void onTimeout() {
            if (splashCallback != null) {
                splashCallback.onTTSplashTimeout();
            }
        }
    }

    class TtFeedListener implements TTAdNative.NativeExpressAdListener {

        @Override
        public void onError(int i, String s) {
            Logger.log("TTNativeExpressAdListener = " + s + "------->");
            // Feed errors report status (1, 7, 0) with type 7 and are not passed on to any host
            // callback.
            String reportStatus = SdkUtils.joinDigits(1, 7, 0);
            reportAdStatus(reportStatus, 1, 7);
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
            if (list == null || list.size() == 0) {
                return;
            }
            // Only the first ad in the list is used. It is kept in mTTAdList, set to rotate every
            // 30 * 1000 = 30000 ms, given its interaction listener, and rendered.
            TTNativeExpressAd mTTNativeExpressAd = list.get(0);
            mTTAdList.add(mTTNativeExpressAd);
            mTTNativeExpressAd.setSlideIntervalTime(30 * 1000);
            setFeedExpressListener(mTTNativeExpressAd);
            mTTNativeExpressAd.render();

        }

    }

    class TtBannerListener implements TTAdNative.NativeExpressAdListener {

        @Override
        public void onError(int i, String s) {
            Logger.log("TTBannerAdListener = " + s + "------->");
            // Banner errors report status (1, 1, 1) with type 1 and are then passed on to the
            // host's ttBannerCallback when one is set.
            String reportStatus = SdkUtils.joinDigits(1, 1, 1);
            reportAdStatus(reportStatus, 1, 1);
            Logger.log("TTBanner onError " + i + " " + s + " status " + reportStatus);
            if (ttBannerCallback != null) {
                ttBannerCallback.onTTBannerError(i, s);
            }
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
            if (list == null || list.size() == 0) {
                return;
            }
            // As with the feed, the first ad is kept, rotated every 30000 ms and rendered. The
            // host is told about the load after render has been called.
            TTNativeExpressAd mTTNativeExpressAd = list.get(0);
            mTTAdList.add(mTTNativeExpressAd);
            mTTNativeExpressAd.setSlideIntervalTime(30 * 1000);
            setBannerExpressListener(mTTNativeExpressAd);
            mTTNativeExpressAd.render();

            if (ttBannerCallback != null) {
                ttBannerCallback.onTTBannerNativeExpressAdLoad();
            }
        }
    }

    @SuppressLint("JavascriptInterface")
    public class WebViewJsBridge {
        private Context context;

        /**
         * 初始化构造函数
         *
         * @param context
         */
        public WebViewJsBridge(Context context) {
            // Stores the activity passed in by addJavascriptBridge. The methods below read the
            // outer activity's application context instead.
            this.context = context;
        }

        @JavascriptInterface
        public String openISplashAdListener() {
            // Returns null when not on the game page, so other pages never receive the device id.
            if (!SdkUtils.isGamePage(pageUrl, gameUrl)) {
                return null;
            }
            return SdkUtils.getAndroidId(GameCenterActivity.this.context);

        }

        @JavascriptInterface
        public String initAccount() {
            Logger.log("initAccount--------");
            if (!SdkUtils.isGamePage(pageUrl, gameUrl)) {
                return null;
            }
            String iId = SdkUtils.getAndroidId(GameCenterActivity.this.context);
            // The result has the shape {"version":"1.0.0","accountId":Android
            // id,"userId":SdkConfig2.userId}. If a JSONException occurs, whatever fields were
            // already put are still returned.
            JSONObject json = new JSONObject();
            try {
                json.put("version", "1.0.0");
                json.put("accountId", iId);
                json.put("userId", SdkConfig2.userId);
            } catch (JSONException e) {
                Logger.log("initAccount--------" + e.getMessage());
                e.printStackTrace();
            }
            return json.toString();
        }

        @JavascriptInterface
        public void jzExitGameCallback(String arg) {
            Logger.log("jzExitGameCallback = " + arg + "------->");
            
        }

        @JavascriptInterface
        public void jzOpenHdAdView(String arg) {
            Logger.log("jzOpenHdAdView = " + arg);
        }

        @JavascriptInterface
        public void openAd(String adJson) {
            // State is stored before parsing, so a malformed adJson still sets openAdJson,
            // openAdFlag and adFrom. Only openAdParams and handler message 25 are skipped.
            openAdJson = adJson;
            openAdFlag = true;
            adFrom = "game";
            try {
                JSONObject adJ = new JSONObject(adJson);
                openAdParams = AdConfig.fromJson(adJ);
                Logger.log("openAd = " + adJson + "----->");
                Message myMessage = new Message();
                myMessage.what = 25;
                handler.sendMessage(myMessage);
                
            } catch (Exception e) {
                Logger.log("openAd = " + e.getMessage() + "---->Exception");
            }
        }

        @JavascriptInterface
        public void openGameCallback(String arg) {
            Logger.log("openGameCallback = " + arg);
            Logger.log("openGameCallback==--------");
            try {
                JSONObject gamInfo = new JSONObject(arg);

                // gameInfo is set and message 41 is sent before isPortrait is read. A JSON without
                // isPortrait therefore keeps the new gameInfo, from then on video errors are
                // reported instead of queued, and isPortrait keeps its previous value.
                gameInfo = AdConfig.fromJson(gamInfo);
                Logger.log("openGameCallback  = " + gameInfo.toString());
                handler.sendEmptyMessage(41);
                    isPortrait = gamInfo.getBoolean("isPortrait");
                    Log.i("openGameCallback", gamInfo.getBoolean("isPortrait") + "-------->");
            } catch (Exception e) {
                Log.i("openGameCallback",e.getMessage() + "-------->");
            }
        }
    }

}
