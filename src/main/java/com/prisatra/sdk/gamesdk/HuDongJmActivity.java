/*
 * Hosts a web game in a WebView and places ads from two ad libraries around it, the TTAdSdk
 * classes (driven by the ad config stored under key "1") and the com.qq.e classes (driven by the
 * config under key "2"). onCreate wires the views, reads the intent extras, loads the decoded game
 * URL and, only when that URL is non-empty, installs the "AndroidWebView" JavaScript bridge,
 * preloads ad slots, copies the SDK-wide callbacks and starts the loading animation. Page script
 * asks for ads through the bridge, which hands work to the main-thread uiHandler as messages. Ad
 * listeners answer the page by running jsOpenAdCallback or viewChangeCallback with a small JSON
 * object. They share state through fields such as rewardEarned, the loaded-ad fields and the
 * status lists, and both timers are cancelled in finish and again in onDestroy.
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
import com.prisatra.sdk.gamesdk.utils.CircleImageView;
import com.prisatra.sdk.gamesdk.model.AdConfig;
import com.prisatra.sdk.gamesdk.model.AdEvent;
import com.prisatra.sdk.gamesdk.net.HttpResponse;
import com.prisatra.sdk.gamesdk.net.ResponseCallback;
import com.bytedance.sdk.openadsdk.AdSlot;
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

public class HuDongJmActivity extends Activity implements UnifiedBannerADListener {

    TextView   titleText;
    private ImageView  closeButton;
    TextView   progressText;
    /**
     * Progress timer started once in initViews, which runs HuDongProgressTask every 40 ms; it is
     * cancelled in finish and onDestroy.
     */
    Timer      timer;
    WebView    webView;
    FrameLayout bannerLayout;
    private ImageView backButton;
    ProgressBar progressBar;
    private RewardVideoAD rewardVideoAd;
    LinearLayout loadingLayout;
    private LinearLayout splashContainer;
    private ImageView reloadButton;
    LinearLayout noNetLayout;
    CircleImageView loadingImage;
    TextView   letter1;
    TextView   letter2;
    TextView   letter3;
    TextView   letter4;
    /**
     * Timer for the letter animation, which runs FrameTickTask every 200 ms from
     * startLoadingAnimation.
     */
    Timer      animTimer;
    TextView   letter5;
    TextView   letter6;
    TextView   letter7;
    TextView   letter8;
    String     gameId;
    AdEvent    openAdData;
    private String     skipType;
    private String     closeGameJump;
    private String     gameCenterUrl;
    Context    appContext;
    String     gameIcon;
    private String     webHeadTitle;
    private SplashAD   splashAd;
    String     rewardVerticalId;
    /**
     * The ad request parsed from the page's openAd call, set just before message 25 is posted to
     * uiHandler.
     */
    AdConfig pendingOpenAd;
    String     rewardHorizontalId;
    AdSlot     loadingSlot;
    AdSlot     bannerSlot;
    AdSlot     interstitialSlot;
    TTAdNative ttAdNative;
    private UnifiedInterstitialAD interstitialAd;
    String fullVideoVerticalId;
    String openAdJson;
    String fullVideoHorizontalId;
    /**
     * Set by the page through openGameCallback. While it is still null, load errors are queued in
     * pendingStatuses instead of being passed to reportAdStatus.
     */
    AdConfig gameCallbackConfig;
    UnifiedBannerView bannerView;
    /**
     * Latest TTAdSdk full-screen ad. Both orientation loads write here, so whichever finishes last
     * wins.
     */
    TTFullScreenVideoAd loadedFullScreenAd = null;
    private JzGDTUnifiedInterstitialADListenerCallBack gdtInterstitialCallback;
    JzTTRewardVideoAdListenerCallBack rewardCallback;
    String gameUrl = null;
    /**
     * Read by JsBridge methods, which the WebView calls on a background thread rather than the UI
     * thread.
     */
    volatile String pageUrl;
    private TTRewardVideoAd rewardAdVertical = null;
    private TTRewardVideoAd rewardAdHorizontal = null;
    private List<TTNativeExpressAd> expressAds = new ArrayList<TTNativeExpressAd>();
    private boolean isPortrait = true;
    /**
     * Receives every status string built by the full-screen and reward load listeners, cached as
     * well as error ones.
     */
    ArrayList<String> failedStatuses = new ArrayList<>();
    /**
     * Error statuses that arose before gameCallbackConfig was known, kept so they are not lost.
     */
    ArrayList<String> pendingStatuses = new ArrayList<>();
    private int loadAttempts = 0;
    /**
     * Starts true and is cleared when a com.qq.e reward video is shown.
     */
    boolean adPlaying = true;
    private boolean openedFromGame = false;
    private boolean paused = false;
    private String adFrom = "";
    TTRewardVideoAd loadedRewardAd = null;
    private JzGDTUnifiedBannerADListenerCallBack gdtBannerCallback;
    private JzTTBannerAdListenerCallBack ttBannerCallback;
    private JzTTSplashListenerCallBack splashCallback;
    /**
     * Chosen in onCreate: it is false when the decoded game URL contains "jm_rti=1", and then
     * handleBack lets the page decide instead of navigating itself.
     */
    boolean goBackInWebView = true;
    JzTTFullVideoAdListenerCallBack fullVideoCallback;
    int adCount = 0;
    /**
     * Filled by loadAdvertiserIds. It is cleared on each call, so it only reflects the last ad
     * type asked for.
     */
    List<Integer> advertiserIds = new ArrayList<Integer>();
    private TimerTask timerTask;
    int advertiserIndex = 0;
    private boolean interstitialReady = false;
    /**
     * Bound to the main looper so that bridge calls and the icon download thread can hand work to
     * the UI thread; the shown code posts what values 0x3e8, 25 and 41.
     */
    private Handler uiHandler = new HuDongMessageHandler(this, Looper.getMainLooper());
    private WebViewClient webViewClient = new HuDongWebViewClient(this);
    int progress = 0;
    int frameIndex = 1;
    boolean reloadEnabled = true;
    int reloadCount = 0;
    ResponseCallback<HttpResponse> responseCallback = new GameAdCallback(this);
    /**
     * Set by onVideoComplete and read and then reset by onADClose, so one completed video pays out
     * only once.
     */
    boolean rewardEarned = false;

    // Maps the auto play policy to a video play policy; policy 0 depends on Wi-Fi being connected.
    public static int getNetworkType(int autoPlayPolicy, Context context) {
        // Worked values: policy 1 gives 1, policy 2 gives 2, policy 0 gives 1 on connected Wi-Fi
        // and 2 otherwise, and any other value such as 3 gives 0.
        if (autoPlayPolicy == 1) return 1;
        if (autoPlayPolicy == 0) {
            // A null NetworkInfo, as well as a disconnected one, counts as no Wi-Fi.
            NetworkInfo wifiInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifiInfo == null || !wifiInfo.isConnected()) return 2;
            else return 1;
        } else if (autoPlayPolicy == 2) return 2;
        else return 0;
    }

    /**
     * Banner express ads get HuDongBannerAdListener; TTBannerListener binds it before calling
     * render so the render callbacks reach it.
     */
    private void bindBannerListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new HuDongBannerAdListener(this));
    }

    /**
     * Non-banner express ads get HuDongInteractionAdListener, which also receives the ad itself.
     */
    private void bindExpressListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new HuDongInteractionAdListener(this, ad));
    }

    /**
     * Builds a fresh com.qq.e banner from the key "2" banner id and returns it. The activity
     * itself is the listener, so clicks go to onADClicked.
     */
    final UnifiedBannerView reloadBanner() {
        String bannerId = SdkPreferences.getAdInfo(
                this.getApplicationContext(),
                String.valueOf(2)).getNativebannerId();
        // The old banner is removed and destroyed first, so bannerLayout holds at most one banner
        // view from this method.
        if (bannerView != null) {
            bannerLayout.removeView(bannerView);
            bannerView.destroy();
        }
        bannerView = new UnifiedBannerView(this, bannerId, this);
        bannerLayout.addView(bannerView, buildBannerLayoutParams());
        return bannerView;
    }

    /**
     * Replaces any existing com.qq.e interstitial with a new one and starts loading it. Without a
     * key "2" config it returns and leaves the current ad untouched.
     */
    private void loadInterstitial() {
        AdInfo info = SdkPreferences.getAdInfo(
                this.appContext,
                String.valueOf(2));
        if (info == null) return;
        String interId = info.getInterId();
        if (interstitialAd != null) {
            interstitialAd.close();
            interstitialAd.destroy();
            interstitialAd = null;
        }
        // After the block above the field is always null here, so every call builds a new
        // UnifiedInterstitialAD with a new InterstitialListener.
        if (this.interstitialAd == null) {
            interstitialAd =
                    new UnifiedInterstitialAD(this, interId, new InterstitialListener());
        }
        // Called from onCreate, from showInterstitial when no valid ad is ready, and from
        // onADClosed, so each close preloads the next interstitial.
        interstitialAd.loadAD();
    }

    /**
     * Sizes the banner at full screen width with a 6.4:1 ratio. For a 1080 px wide display the
     * height is round(1080 / 6.4) = round(168.75) = 169 px.
     */
    private FrameLayout.LayoutParams buildBannerLayoutParams() {
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        int width = screenSize.x;
        return new FrameLayout.LayoutParams(width, Math.round((float) width / 6.4f));
    }

    /**
     * Reads the key "1" config. Reward and full-screen videos start loading at once, while the
     * banner, interstitial and loading slots are only built and stored for later requests. Every
     * part is skipped when its id is empty.
     */
    private void loadAdSlots() {
        AdInfo info = SdkPreferences.getAdInfo(
                this.appContext,
                String.valueOf(1));
        if (info != null) {
            // One TTAdNative instance serves every load below, so it must exist before any slot is
            // used.
            ttAdNative = TTAdSdk.getAdManager().createAdNative(this);
            rewardHorizontalId = info.getRewardVideoHorizontalId();
            rewardVerticalId = info.getRewardVideoVerticalId();
            if (!TextUtils.isEmpty(rewardVerticalId)) {
                AdSlot.Builder builder = new AdSlot.Builder();
                AdSlot slot = builder
                        .setCodeId(rewardVerticalId)
                        .setSupportDeepLink(true)
                        .setAdCount(2)
                        .setImageAcceptedSize(1080, 1920)
                        .setRewardName("金币")
                        .setRewardAmount(3)
                        .setUserID("")
                        .setOrientation(1)
                        .setMediaExtra("media_extra")
                        .build();
                // The listener is given the same orientation value, 1, as the slot. Both reward
                // listeners store into loadedRewardAd, so the later load replaces the earlier.
                ttAdNative.loadRewardVideoAd(slot, new TTRewardVideoListener(1));
            }
            if (!TextUtils.isEmpty(rewardHorizontalId)) {
                AdSlot.Builder builder = new AdSlot.Builder();
                AdSlot slot = builder
                        .setCodeId(rewardHorizontalId)
                        .setSupportDeepLink(true)
                        .setAdCount(2)
                        .setImageAcceptedSize(1080, 1920)
                        .setRewardName("金币")
                        .setRewardAmount(3)
                        .setUserID("")
                        .setOrientation(2)
                        .setMediaExtra("media_extra")
                        .build();
                // Same request as the vertical one with orientation 2; it needs its own id and is
                // skipped without one.
                ttAdNative.loadRewardVideoAd(slot, new TTRewardVideoListener(2));
            }
            fullVideoHorizontalId = info.getFullVideoHorizontalId();
            fullVideoVerticalId = info.getFullVideoVerticalId();
            if (!TextUtils.isEmpty(fullVideoHorizontalId)) {
                AdSlot.Builder builder = new AdSlot.Builder();
                AdSlot slot = builder
                        .setCodeId(fullVideoHorizontalId)
                        .setSupportDeepLink(true)
                        .setImageAcceptedSize(1080, 1920)
                        .setOrientation(2)
                        .build();
                // Full-screen videos follow the same pattern. The listener's number matches the
                // slot orientation, 2 here and 1 below.
                ttAdNative.loadFullScreenVideoAd(slot, new FullScreenVideoListener(2));
            }
            if (!TextUtils.isEmpty(fullVideoVerticalId)) {
                AdSlot.Builder builder = new AdSlot.Builder();
                AdSlot slot = builder
                        .setCodeId(fullVideoVerticalId)
                        .setSupportDeepLink(true)
                        .setImageAcceptedSize(1080, 1920)
                        .setOrientation(1)
                        .build();
                ttAdNative.loadFullScreenVideoAd(slot, new FullScreenVideoListener(1));
            }
            String nativeBannerId = info.getNativebannerId();
            if (!TextUtils.isEmpty(nativeBannerId)) {
                // Only the slot is stored. Loading happens elsewhere, with TTBannerListener
                // receiving the result.
                bannerSlot = new AdSlot.Builder()
                        .setCodeId(nativeBannerId)
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(640.0f, 50.0f)
                        .setImageAcceptedSize(640, 50)
                        .build();
            }
            String interId = info.getInterId();
            if (!TextUtils.isEmpty(interId)) {
                interstitialSlot = new AdSlot.Builder()
                        .setCodeId(interId)
                        .setSupportDeepLink(true)
                        .setExpressViewAcceptedSize(350.0f, 350.0f)
                        .setImageAcceptedSize(600, 600)
                        .build();
            }
            String loadingId = info.getLoadingNativeId();
            if (!TextUtils.isEmpty(loadingId)) {
                loadingSlot = new AdSlot.Builder()
                        .setCodeId(loadingId)
                        .setSupportDeepLink(true)
                        .setImageAcceptedSize(1080, 1920)
                        .build();
            }
        }
        AdInfo appInfo = SdkPreferences.getAdInfo(
                this.appContext,
                String.valueOf(3));
        if (appInfo != null && TextUtils.isEmpty(appInfo.getAppId())) {

        }
    }

    /**
     * Copies the host app's static callbacks from PrisatraGameSdk. A null static leaves the field
     * as it was, and every listener checks its callback for null before calling it.
     */
    private void loadCallbacks() {
        JzGDTUnifiedBannerADListenerCallBack gdtBanner = PrisatraGameSdk.gdtBannerCallBack;
        if (gdtBanner != null) gdtBannerCallback = gdtBanner;
        JzGDTUnifiedInterstitialADListenerCallBack gdtInterstitial = PrisatraGameSdk.gdtInterstitialCallBack;
        if (gdtInterstitial != null) gdtInterstitialCallback = gdtInterstitial;
        JzTTRewardVideoAdListenerCallBack rewardVideo = PrisatraGameSdk.rewardVideoCallBack;
        if (rewardVideo != null) rewardCallback = rewardVideo;
        JzTTFullVideoAdListenerCallBack ttFullVideo = PrisatraGameSdk.ttFullVideoCallBack;
        if (ttFullVideo != null) fullVideoCallback = ttFullVideo;
        JzTTBannerAdListenerCallBack ttBanner = PrisatraGameSdk.ttBannerCallBack;
        if (ttBanner != null) ttBannerCallback = ttBanner;
        JzTTSplashListenerCallBack ttSplash = PrisatraGameSdk.ttSplashCallBack;
        if (ttSplash != null) splashCallback = ttSplash;
    }

    /**
     * Binds the layout views and configures the WebView with JavaScript, DOM storage and an
     * unlimited app cache, then starts the progress timer.
     */
    private void initViews() {
        webView = findViewById(R.id.game_webView);
        bannerLayout = findViewById(R.id.bannerLayout);
        splashContainer = findViewById(R.id.viewgrop1);
        reloadButton = findViewById(R.id.net_relaod);
        reloadButton.setOnClickListener(new ReloadClickListener(this));
        noNetLayout = findViewById(R.id.no_net);
        loadingLayout = findViewById(R.id.loading_viewg);
        loadingImage = findViewById(R.id.game_loading);
        progressBar = findViewById(R.id.progressbar_1);
        progressText = findViewById(R.id.game_proce_text);
        findViewById(R.id.close).setOnClickListener(new HideViewClickListener(this));
        letter1 = findViewById(R.id.test1);
        letter2 = findViewById(R.id.test2);
        letter3 = findViewById(R.id.test3);
        letter4 = findViewById(R.id.test4);
        letter5 = findViewById(R.id.test5);
        letter6 = findViewById(R.id.test6);
        letter7 = findViewById(R.id.test7);
        letter8 = findViewById(R.id.test8);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setWebViewClient(webViewClient);
        // Both must be null, so a repeated call does not schedule a second progress task.
        if (timer == null && timerTask == null) {
            timer = new Timer();
            timerTask = new HuDongProgressTask(this);
            timer.schedule(timerTask, 0L, 40L);
        }
        // Set last, yet loadInterstitial and the network check in onCreate read appContext, so
        // initViews has to run before them.
        this.appContext = getApplicationContext();
    }

    private void addJsBridge() {
        // Page script reaches JsBridge as the global AndroidWebView object.
        webView.addJavascriptInterface(new JsBridge(this), "AndroidWebView");
    }

    /**
     * Applies default video options, duration limits of 0 and a network-based play policy to the
     * interstitial that exists at call time. It returns without effect when none has been created.
     */
    private void configVideoOption() {
        if (interstitialAd == null) return;
        VideoOption option = new VideoOption.Builder().build();
        interstitialAd.setVideoOption(option);
        interstitialAd.setMinVideoDuration(0);
        interstitialAd.setMaxVideoDuration(0);
        // The policy comes from getNetworkType, so with auto play policy 0 it depends on Wi-Fi at
        // this moment.
        interstitialAd.setVideoPlayPolicy(getNetworkType(option.getAutoPlayPolicy(), this));
    }

    /**
     * Shows the current interstitial when the library reports it valid. Otherwise, including the
     * null case after the toast, it starts a new load so that a later call can show it.
     */
    final void showInterstitial() {
        if (this.interstitialAd == null) {
            Toast.makeText(this.getApplicationContext(), "null ！ ", Toast.LENGTH_LONG).show();
        }
        if (interstitialAd != null && interstitialAd.isValid()) {
            interstitialAd.show();
        } else {
            loadInterstitial();
        }
    }

    /**
     * Fetches a com.qq.e splash ad with the key "2" loading id and displays it inside
     * splashContainer. SplashListener empties that container on dismissal.
     */
    final void showSplash() {
        AdInfo info = SdkPreferences.getAdInfo(
                this.getApplicationContext(),
                String.valueOf(2));
        if (info == null) return;
        String loadingId = info.getLoadingNativeId();
        // The last argument is the fetch timeout passed to SplashAD, given here as 0.
        splashAd = new SplashAD(this, loadingId, new SplashListener(), 0);
        splashAd.fetchAndShowIn(splashContainer);
    }

    /**
     * Blocking download, so it must run off the main thread. It returns the decoded bitmap, or
     * null on any exception, and posts the bitmap to uiHandler as what 0x3e8.
     */
    public Bitmap downloadBitmap(String urlString) {
        Bitmap bitmap = null;
        try {
            URL url = new URL(urlString);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(6000);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.connect();
            InputStream input = conn.getInputStream();
            // decodeStream returns null for data it cannot decode, so the posted message can carry
            // a null bitmap.
            bitmap = BitmapFactory.decodeStream(input);
            input.close();
            Message msg = new Message();
            msg.what = 0x3e8;
            msg.obj = bitmap;
            uiHandler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Tells the page with code "1" that no reward video could be played; showRewardVideo uses it
     * for an unusable cache.
     */
    public void sendRewardCallback() {
        JSONObject reward = new JSONObject();
        try {
            reward.put("code", "1");
            reward.put("version", "1.0.0");
            webView.loadUrl("javascript:jsOpenAdCallback(" + reward.toString() + ")");
            Logger.log("onVideoComplete----->RewardjsOpenAdCallback");
        } catch (Exception ex) {
            ex.printStackTrace();
            Logger.log(ex.getMessage() + "onVideoComplete------>printStackTrace");
        }
    }

    /**
     * Back handling shared by the back key (type 2) and other callers. It logs event "6", then
     * either navigates itself or passes the decision to the page.
     */
    void handleBack(int type) {
        SdkUtils.sendLog("6", getApplicationContext(), gameId);
        if (!SdkUtils.isNetworkAvailable(this.getApplicationContext())) {
            // finish() does not return from this method, so the branches below still run when
            // offline.
            finish();
        }
        if (goBackInWebView) {
            Log.e("webviewgo", "1111111");
            // With type 2 the activity always closes. Other types step back in the WebView history
            // while there is any, and close only at the first page.
            if (type == 2 || !webView.canGoBack()) {
                finish();
            } else {
                webView.goBack();
            }
        } else {
            Log.e("webviewgo", "222222");
            JSONObject result = new JSONObject();
            try {
                // The page receives code "1" when history can go back and "2" when it cannot, and
                // is expected to act on it.
                result.put("code", webView.canGoBack() ? "1" : "2");
                webView.loadUrl("javascript:viewChangeCallback(" + result.toString() + ")");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    // Collects the parameters of an ad status report.
    public void reportAdStatus(String status, int channel, int type) {
        HashMap params = new HashMap();
        params.put("type", "adplaystatus");
        params.put("time", SdkUtils.currentTimeTicks());
        params.put("appId", SdkPreferences.getClientId(appContext));
        params.put("adType", String.valueOf(type));
        Log.i("wyumers", type + "---->>");
        params.put("gameId", gameId);
        params.put("gameAccountId", SdkUtils.getAndroidId(appContext));
        params.put("advertiserId", String.valueOf(channel));
        params.put("openAdStatus", status);
        // adFrom is empty until the page's openAd call sets it to "game".
        params.put("adfrom", adFrom);
    }

    /**
     * Shows the preloaded com.qq.e reward video when its cache is usable. Page codes: "10" on
     * show, "0" on close after completion, "2" on close before completion, and "1" on error or
     * when nothing usable is cached.
     */
    public void showRewardVideo() {
        if (rewardVideoAd != null) {
            VideoAdValidity validity = rewardVideoAd.checkValidity();
            // NONE_CACHE, OVERDUE and SHOWED each return without showing. Any other validity value
            // falls through to showAD.
            switch (validity) {
                case NONE_CACHE:
                    sendRewardCallback();
                    return;
                case OVERDUE:
                    sendRewardCallback();
                    return;
                case SHOWED:
                    sendRewardCallback();
                    return;
            }
            rewardVideoAd.showAD();
        } else {
            // When no reward ad exists only a toast appears, and the page gets no callback.
            Toast.makeText(this.getApplicationContext(), "成功加载广告后再进行广告展示！", Toast.LENGTH_LONG).show();
        }
    }

    // Collects the advertisers whose config has an id for the given ad type.
    public void loadAdvertiserIds(int type) {
        // Type mapping: 1 banner id, 2 loading id, 3 and 4 vertical and horizontal reward ids, 5
        // and 6 vertical and horizontal full-screen ids, 7 interstitial id. Any other type leaves
        // the list empty. For example, with two configs where only the second has an interstitial
        // id, type 7 yields just that config's advertiser id.
        advertiserIds.clear();
        if (SdkConfig2.adInfo == null) return;
        if (SdkConfig2.adInfo.getAdInfoList() == null) return;
        List<AdInfo> infos = SdkConfig2.adInfo.getAdInfoList();
        if (infos == null) return;
        for (int i = 0; i < infos.size(); i++) {
            if (type == 1) {
                if (!TextUtils.isEmpty((infos.get(i)).getNativebannerId())) {
                    // Duplicates are not filtered, so two configs with the same advertiser id add
                    // it twice.
                    advertiserIds .add(infos.get(i).getAdvertiserId());
                }
            } else if (type == 2) {
                if (!TextUtils.isEmpty((infos.get(i)).getLoadingNativeId())) {
                    advertiserIds.add(infos.get(i).getAdvertiserId());
                }
            } else if (type == 3) {
                if (!TextUtils.isEmpty((infos.get(i)).getRewardVideoVerticalId())) {
                    advertiserIds.add(infos.get(i).getAdvertiserId());
                }
            } else if (type == 4) {
                if (!TextUtils.isEmpty((infos.get(i)).getRewardVideoHorizontalId())) {
                    advertiserIds.add(infos.get(i).getAdvertiserId());
                }
            } else if (type == 5) {
                if (!TextUtils.isEmpty((infos.get(i)).getFullVideoVerticalId())) {
                    advertiserIds.add(infos.get(i).getAdvertiserId());
                }
            } else if (type == 6) {
                if (!TextUtils.isEmpty((infos.get(i)).getFullVideoHorizontalId())) {
                    advertiserIds.add(infos.get(i).getAdvertiserId());
                }
            } else if (type == 7) {
                if (!TextUtils.isEmpty((infos.get(i)).getInterId())) {
                    advertiserIds.add(infos.get(i).getAdvertiserId());
                }
            }
        }
    }

    /**
     * Matches the page title by substring against four fixed phrases and "Service Unavailable". A
     * null title throws a NullPointerException.
     */
    public boolean isErrorPage(String title) {
        return title.contains("访问被拒绝") ||
                title.contains("禁止访问") ||
                title.contains("找不到网页") ||
                title.contains("网页无法打开") ||
                title.contains("Service Unavailable");
    }

    /**
     * Loads the same animation eight times, one per letter view, plus a ninth from
     * loadingtextback. A FrameTickTask on animTimer then drives HuDongAnimationHandler every 200
     * ms.
     */
    public void startLoadingAnimation() {
        Animation a1 = AnimationUtils.loadAnimation(this, R.anim.loadingtext);
        Animation a2 = AnimationUtils.loadAnimation(this, R.anim.loadingtext);
        Animation a3 = AnimationUtils.loadAnimation(this, R.anim.loadingtext);
        Animation a4 = AnimationUtils.loadAnimation(this, R.anim.loadingtext);
        Animation a5 = AnimationUtils.loadAnimation(this, R.anim.loadingtext);
        Animation a6 = AnimationUtils.loadAnimation(this, R.anim.loadingtext);
        Animation a7 = AnimationUtils.loadAnimation(this, R.anim.loadingtext);
        Animation a8 = AnimationUtils.loadAnimation(this, R.anim.loadingtext);
        Animation a9 = AnimationUtils.loadAnimation(this, R.anim.loadingtextback);
        HuDongAnimationHandler handler = new HuDongAnimationHandler(this, a1, a2, a3, a4, a5, a6, a7, a8, a9);
        animTimer = new Timer();
        FrameTickTask task = new FrameTickTask(this, handler);
        animTimer.schedule(task, 0L, 200L);
    }

    public void setChromeClient() {
        // Installs ProgressWebChromeClient, which is set up after loadUrl in onCreate.
        webView.setWebChromeClient(new ProgressWebChromeClient(this));
    }

    @Override
    public void finish() {
        // Both timers are cancelled here and again in onDestroy. Timer.cancel has no effect on a
        // second call, so the repeat is harmless.
        super.finish();
        if (this.timer != null) {
            this.timer.cancel();
        }
        if (this.animTimer != null) {
            this.animTimer.cancel();
        }
    }

    @Override
    public void onADClicked() {
        // Banner clicks send log event "10", the same code used by every click handler in this
        // class.
        SdkUtils.sendLog(
                "10",
                getApplicationContext(),
                gameId);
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
        // Order matters here: initViews sets appContext and the WebView before loadInterstitial,
        // configVideoOption and the network check use them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hd_center);
        // Registered in the shared activity list and removed again in onDestroy.
        SdkConfig2.activities.add(this);
        initViews();
        loadInterstitial();
        configVideoOption();
        // Offline start shows the no-network panel instead of the loading panel, but the URL is
        // still loaded below.
        if (!SdkUtils.isNetworkAvailable(this.appContext)) {
            noNetLayout.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }
        titleText = findViewById(R.id.jm_hd_title);
        backButton = findViewById(R.id.jum_hd_back);
        backButton.setOnClickListener(new BackButtonListener(this));
        closeButton = findViewById(R.id.jum_hd_close);
        closeButton.setOnClickListener(new CloseClickListener(this));
        AdInfo info = SdkPreferences.getAdInfo(
                this.getApplicationContext(),
                String.valueOf(2));
        // Preloads a com.qq.e reward video so that showRewardVideo can find a cached ad; onADShow
        // preloads the next one.
        if (info != null) {
            String rewardId = info.getRewardVideoVerticalId();
            rewardVideoAd = new RewardVideoAD(
                    this.getApplicationContext(), rewardId, new RewardVideoListener());
            rewardVideoAd.loadAD();
        }
        gameUrl = getIntent().getStringExtra("game_url");
        gameIcon = getIntent().getStringExtra("gameIcon");
        gameId = getIntent().getStringExtra("gameId");
        skipType = getIntent().getStringExtra("skipType");
        closeGameJump = getIntent().getStringExtra("closegamejump");
        isPortrait = getIntent().getBooleanExtra("isPortrait", true);
        gameCenterUrl = getIntent().getStringExtra("game_center_url");
        webHeadTitle = getIntent().getStringExtra("webHeadTitle");
        gameUrl = SdkUtils.decodeUrl(gameUrl);
        // The jm_rti=1 marker is tested after SdkUtils.decodeUrl and before the UTF-8 decode
        // below.
        if (gameUrl.contains("jm_rti=1")) {
            goBackInWebView = false;
        } else {
            goBackInWebView = true;
        }
        // With an empty URL nothing below is set up: no bridge, ad slots, chrome client, callbacks
        // or animation. Only log event "1" is sent.
        if (!TextUtils.isEmpty(gameUrl)) {
            // The URL is decoded once more as UTF-8; it is loaded whether that succeeds or not.
            try {
                gameUrl = URLDecoder.decode(gameUrl, "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (!TextUtils.isEmpty(gameUrl)) {
                    webView.loadUrl(gameUrl);
                }
            }
            addJsBridge();
            loadAdSlots();
            setChromeClient();
            loadCallbacks();
            try {
                if (gameIcon != null) {
                    // The icon download thread starts only when the gameIcon extra was supplied.
                    new Thread(new LoadWebTask(this)).start();
                }
            } catch (Exception e) {
            }
            try {
                startLoadingAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        SdkUtils.sendLog(
                "1",
                getApplicationContext(),
                gameId);
    }

    @Override
    protected void onDestroy() {
        // The WebView is stopped, destroyed and set to null. Any exception is only logged, so the
        // timers below are still cancelled.
        try {
            if (webView != null) {
                Logger.log("onDestroy game");
                webView.stopLoading();
                webView.destroy();
                webView = null;
            }
        } catch (Exception e) {
            Logger.log("onDestroy game" + e.toString() + e.getMessage());
            Log.e("GameActivity", e.getMessage());
        }
        if (this.timer != null) {
            this.timer.cancel();
        }
        if (this.animTimer != null) {
            this.animTimer.cancel();
        }
        SdkConfig2.activities.remove(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed and handled as type 2, which either closes the activity
        // or, in page-driven mode, asks the page through viewChangeCallback.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack(2);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNoAD(AdError error) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the WebView suspends page activity while hidden; the paused flag records the
        // same state for the activity.
        webView.onPause();
        this.paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        this.paused = false;
    }

    /**
     * Listener for the com.qq.e reward video. It reports each stage to the page's jsOpenAdCallback
     * and uses rewardEarned to tell a finished video from an early close.
     */
    class RewardVideoListener implements RewardVideoADListener {

        @Override
        public void onADClick() {
            SdkUtils.sendLog(
                    "10",
                    getApplicationContext(),
                    gameId);
            Log.i("onewyumers", "onADClick");
        }

        @Override
        public void onADClose() {
            JSONObject closeObj = new JSONObject();
            // onVideoComplete sets rewardEarned before the close, so code "0" means the video was
            // watched to the end and "2" means it was closed early.
            if (rewardEarned) {
                try {
                    closeObj.put("code", "0");
                    closeObj.put("version", "1.0.0");
                    webView.loadUrl("javascript:jsOpenAdCallback(" + closeObj.toString() + ")");
                    Logger.log("close______RewardjsOpenAdCallback0");
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.log(e.getMessage() + "onVideoComplete------>printStackTrace");
                }
            } else {
                try {
                    closeObj.put("code", "2");
                    closeObj.put("version", "1.0.0");
                    webView.loadUrl("javascript:jsOpenAdCallback(" + closeObj.toString() + ")");
                    Logger.log("close______RewardjsOpenAdCallback2");
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.log(e.getMessage() + "onVideoComplete------>printStackTrace");
                }
            }
            // Reset after every close, so the next video starts as not earned.
            rewardEarned = false;
            Log.i("onewyumers", "onADClose");
        }

        @Override
        public void onADExpose() {
            Log.i("onewyumers", "onADExpose");
        }

        @Override
        public void onADLoad() {
            Log.i("onewyumers", "onADLoad");
        }

        @Override
        public void onADShow() {
            JSONObject showObj = new JSONObject();
            try {
                showObj.put("code", "10");
                showObj.put("version", "1.0.0");
                webView.loadUrl("javascript:jsOpenAdCallback(" + showObj.toString() + ")");
                // adPlaying is cleared once the ad is on screen.
                adPlaying = false;
                Logger.log("onVideoComplete----->RewardjsOpenAdCallback");
            } catch (Exception ex) {
                ex.printStackTrace();
                Logger.log(ex.getMessage() + "onVideoComplete------>printStackTrace");
            }
            AdInfo info = SdkPreferences.getAdInfo(
                    getApplicationContext(),
                    String.valueOf(2));
            // A new RewardVideoAD is loaded right after showing, because the shown one reports
            // SHOWED and would not play again.
            String rewardId = info.getRewardVideoVerticalId();
            rewardVideoAd = new RewardVideoAD(
                    getApplicationContext(), rewardId, new RewardVideoListener());
            rewardVideoAd.loadAD();
            Log.i("onewyumers", "onADShow");
        }

        @Override
        public void onError(AdError adError) {
            JSONObject showObj = new JSONObject();
            try {
                // Load or play errors report code "1", the same code the page receives from
                // sendRewardCallback.
                showObj.put("code", "1");
                showObj.put("version", "1.0.0");
                webView.loadUrl("javascript:jsOpenAdCallback(" + showObj.toString() + ")");
                Logger.log("onVideoComplete----->RewardjsOpenAdCallback");
            } catch (Exception ex) {
                ex.printStackTrace();
                Logger.log(ex.getMessage() + "onVideoComplete------>printStackTrace");
            }
            Log.i("onewyumers", "adError");
        }

        public void onReward() {
            Log.i("onewyumers", "onReward");
        }

        @Override
        public void onVideoCached() {
            Log.i("onewyumers", "onVideoCached");
        }

        @Override
        public void onVideoComplete() {
            Log.i("onewyumers", "onVideoComplete");
            JSONObject completeObj = new JSONObject();
            // Only sets the flag that onADClose reads; completeObj is never sent.
            rewardEarned = true;
        }
    }

    class SplashListener implements SplashADListener {

        @Override
        public void onADClicked() {
            SdkUtils.sendLog(
                    "10",
                    getApplicationContext(),
                    gameId);
            Log.i("wyumerons", "onADClicked");
        }

        @Override
        public void onADDismissed() {
            Log.i("wyumerons", "onADDismissed");
            // Clearing the container removes the finished splash so the game shows through again.
            splashContainer.removeAllViews();
        }

        @Override
        public void onADExposure() {
            Log.i("wyumerons", "onADExposure");
        }

        @Override
        public void onADLoaded(long expireTimestamp) {
            Log.i("wyumerons", "onADLoaded");
        }

        @Override
        public void onADPresent() {
            Log.i("wyumerons", "onADPresent");
        }

        @Override
        public void onADTick(long millisUntilFinished) {
            Log.i("wyumerons", "onADTick" + millisUntilFinished);
        }

        @Override
        public void onNoAD(AdError adError) {
            Log.i("wyumerons", "onNoAD" + adError.getErrorMsg());
        }
    }

    class InterstitialListener implements UnifiedInterstitialADListener {

        @Override
        public void onADClicked() {
            SdkUtils.sendLog(
                    "10",
                    getApplicationContext(),
                    gameId);
            Log.i("wyumerons", "onADClicked");
        }

        @Override
        public void onADClosed() {
            // Each close starts loading a new interstitial, so the next showInterstitial can find
            // it ready.
            loadInterstitial();
            Log.i("wyumerons", "onADClosed");
        }

        @Override
        public void onADExposure() {
            Log.i("wyumerons", "onADExposure");
        }

        @Override
        public void onADLeftApplication() {
            Log.i("wyumerons", "onADLeftApplication");
        }

        @Override
        public void onADOpened() {
            Log.i("wyumerons", "onADOpened");
        }

        @Override
        public void onADReceive() {
            Log.i("wyumerons", "onADReceive");
        }

        @Override
        public void onNoAD(AdError adError) {
            Log.i("wyumerons", "adError" + adError.getErrorMsg());
        }

        @Override
        public void onVideoCached() {
        }
    }

    /**
     * Load listener for TTAdSdk full-screen videos. Its number is the slot orientation passed from
     * loadAdSlots.
     */
    class FullScreenVideoListener implements TTAdNative.FullScreenVideoAdListener {
        int orientation = 1;
        boolean shown = true;
        final HuDongJmActivity activity = HuDongJmActivity.this;

        public FullScreenVideoListener(int i) {
            this.orientation = i;
        }

        @Override
        public void onError(int code, String message) {
            Logger.log("TTFullVideoAdListener " + code + " --> " + message);
            // Error status built from 1, 4 and 3. It is reported as ad type 5 once
            // gameCallbackConfig exists, is otherwise queued in pendingStatuses, and always goes
            // into failedStatuses.
            String status = SdkUtils.joinDigits(1, 4, 3);
            if (HuDongJmActivity.this.gameCallbackConfig != null) {
                reportAdStatus(status, 1, 5);
            } else {
                pendingStatuses.add(status);
            }
            failedStatuses.add(status);
            Log.i("wyumers", status + "TTFullVideoAdListeneronError------>>>");
            if (fullVideoCallback != null) {
                fullVideoCallback.onError(code, message);
            }
        }

        @Override
        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
            // Stores the loaded ad in the shared field and attaches HuDongFullScreenAdListener,
            // which receives this listener.
            loadedFullScreenAd = ad;
            if (fullVideoCallback != null) {
                fullVideoCallback.onFullScreenVideoAdLoad();
            }
            ad.setFullScreenVideoAdInteractionListener(new HuDongFullScreenAdListener(this));
        }

        @Override
        public void onFullScreenVideoCached() {
            // The cached status, built from 1, 4 and 2, is only recorded in the list, not
            // reported.
            String status = SdkUtils.joinDigits(1, 4, 2);
            failedStatuses.add(status);
            Log.i("wyumers", status + "onFullScreenVideoCached------>>>");
            if (fullVideoCallback != null) {
                fullVideoCallback.onFullScreenVideoCached();
            }
        }
    }

    /**
     * Load listener for TTAdSdk reward videos. Its number is the slot orientation passed from
     * loadAdSlots.
     */
    class TTRewardVideoListener implements TTAdNative.RewardVideoAdListener {
        int orientation = 1;
        final HuDongJmActivity activity = HuDongJmActivity.this;

        public TTRewardVideoListener(int i) {
            this.orientation = i;
        }

        @Override
        public void onError(int code, String message) {
            Logger.log("TTRewardVideoAdListener " + code + " --> " + message);
            // Same reporting rule as full-screen errors: status from 1, 3 and 3, ad type 3, queued
            // while gameCallbackConfig is null.
            String status = SdkUtils.joinDigits(1, 3, 3);
            if (HuDongJmActivity.this.gameCallbackConfig != null) {
                reportAdStatus(status, 1, 3);
            } else {
                pendingStatuses.add(status);
            }
            failedStatuses.add(status);
            Log.i("wyumers", status + "TTRewardVideoAdListeneronError------>>>");
            if (rewardCallback != null) {
                rewardCallback.onRewardVideoError(code, message);
            }
        }

        @Override
        public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
            Logger.log("onRewardVideoAdLoad---->");
            // The loaded ad replaces loadedRewardAd, and HuDongRewardAdListener receives this
            // listener for interaction events.
            loadedRewardAd = ad;
            if (rewardCallback != null) {
                rewardCallback.onRewardVideoAdLoad();
            }
            ad.setRewardAdInteractionListener(new HuDongRewardAdListener(this));
        }

        @Override
        public void onRewardVideoCached() {
            // Cached status from 1, 3 and 2, recorded only in failedStatuses before the host
            // callback is told.
            String status = SdkUtils.joinDigits(1, 3, 2);
            failedStatuses.add(status);
            Log.i("wyumers", status + "TTRewardVideoAdListeneronRewardVideoCached------>>>");
            Log.i("ysler", "onRewardVideoCached------->1");
            if (rewardCallback != null) {
                Log.i("ysler", "onRewardVideoCached------->2");
                rewardCallback.onRewardVideoCached();
            }
        }
    }

    class TTSplashListener implements TTAdNative.SplashAdListener {
        final HuDongJmActivity activity = HuDongJmActivity.this;

        @Override
        public void onError(int code, String message) {
            Logger.log("TTRewardVideoAdListener " + code + " --> " + message);
            // Splash errors are reported straight away as ad type 2 with no queue, unlike the
            // video listeners.
            String status = SdkUtils.joinDigits(1, 2, 1);
            reportAdStatus(status, 1, 2);
            if (splashCallback != null) {
                splashCallback.onTTSplashError(code, message);
            }
        }

        @Override
        public void onSplashAdLoad(TTSplashAd ad) {
            Logger.log(" onSplashAdLoad ");
            // The loaded splash is wrapped in an adapter and shown by FullScreenAdActivity,
            // started from the application context, before the load status from 1, 2 and 0 is
            // reported.
            HuDongSplashAdAdapter adapter = new HuDongSplashAdAdapter(this, ad);
            FullScreenAdActivity.launch(appContext, adapter);
            String status = SdkUtils.joinDigits(1, 2, 0);
            reportAdStatus(status, 1, 2);
            if (splashCallback != null) {
                splashCallback.onTTSplashSplashAdLoad();
            }
        }

        @Override
        public void onTimeout() {
            // A timeout only reaches the host callback; no status is reported.
            if (splashCallback != null) {
                splashCallback.onTTSplashTimeout();
            }
        }
    }

    class TTNativeExpressListener implements TTAdNative.NativeExpressAdListener {

        @Override
        public void onError(int code, String message) {
            Logger.log("TTNativeExpressAdListener = " + message + "------->");
            // Express ad errors are reported as ad type 7 with a status built from 1, 7 and 0.
            String status = SdkUtils.joinDigits(1, 7, 0);
            reportAdStatus(status, 1, 7);
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            // Only the first ad of the batch is used. It is kept in expressAds, set to rotate
            // every 30 000 ms, and rendered after its listener is bound so render events are not
            // missed.
            if (ads == null || ads.size() == 0) return;
            TTNativeExpressAd ad = ads.get(0);
            expressAds.add(ad);
            ad.setSlideIntervalTime(30000);
            bindExpressListener(ad);
            ad.render();
        }
    }

    class TTBannerListener implements TTAdNative.NativeExpressAdListener {

        @Override
        public void onError(int code, String message) {
            Logger.log("TTBannerAdListener = " + message + "------->");
            // Banner errors report status from 1, 1 and 1 as ad type 1, then tell the host
            // callback.
            String status = SdkUtils.joinDigits(1, 1, 1);
            reportAdStatus(status, 1, 1);
            Logger.log("TTBanner onError " + code + " " + message + " status " + status);
            if (ttBannerCallback != null) {
                ttBannerCallback.onTTBannerError(code, message);
            }
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            // Same handling as TTNativeExpressListener but with the banner listener, and the host
            // is told of the load after render is called.
            if (ads == null || ads.size() == 0) return;
            TTNativeExpressAd ad = ads.get(0);
            expressAds.add(ad);
            ad.setSlideIntervalTime(30000);
            bindBannerListener(ad);
            ad.render();
            if (ttBannerCallback != null) {
                ttBannerCallback.onTTBannerNativeExpressAdLoad();
            }
        }
    }

    /**
     * Methods the page calls through the AndroidWebView object. The WebView runs them on a
     * background thread, so UI work is handed to uiHandler or runOnUiThread.
     */
    @SuppressLint("JavascriptInterface")
    public class JsBridge {
        private Context context;

        public JsBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void closeView() {
            Logger.log("----->closeView");
            finish();
        }

        @JavascriptInterface
        public String initAccount() {
            Logger.log("initAccount--------");
            // Account data is only returned while the current page is judged to be the game page
            // from pageUrl and gameUrl; otherwise the page gets null.
            if (!SdkUtils.isGamePage(pageUrl, gameUrl)) {
                return null;
            }
            String accountId = SdkUtils.getAndroidId(appContext);
            JSONObject initObj = new JSONObject();
            try {
                initObj.put("version", "1.0.0");
                initObj.put("accountId", accountId);
                // The JSON carries version "1.0.0", the device Android id as accountId, and the
                // SDK-wide userId.
                initObj.put("userId", SdkConfig2.userId);
            } catch (JSONException ex) {
                Logger.log("initAccount--------" + ex.getMessage());
                ex.printStackTrace();
            }
            return initObj.toString();
        }

        @JavascriptInterface
        public void jzExitGameCallback(String data) {
            Logger.log("jzExitGameCallback = " + data + "------->");
        }

        @JavascriptInterface
        public void jzOpenHdAdView(String data) {
            Logger.log("jzOpenHdAdView = " + data);
        }

        @JavascriptInterface
        public void openAd(String data) {
            // These fields are written before parsing, so they change even when the JSON is
            // malformed and no message is sent.
            openAdJson = data;
            openedFromGame = true;
            adFrom = "game";
            try {
                JSONObject obj = new JSONObject(data);
                pendingOpenAd = AdConfig.fromJson(obj);
                Logger.log("openAd = " + data + "----->");
                Message msg = new Message();
                // Message 25 moves the ad request onto the main thread, where uiHandler acts on
                // pendingOpenAd.
                msg.what = 25;
                uiHandler.sendMessage(msg);
            } catch (Exception ex) {
                Logger.log("openAd = " + ex.getMessage() + "---->Exception");
            }
        }

        @JavascriptInterface
        public void openGameCallback(String data) {
            Logger.log("openGameCallback = " + data);
            Logger.log("openGameCallback==--------");
            try {
                JSONObject obj = new JSONObject(data);
                AdConfig config = AdConfig.fromJson(obj);
                // The config is stored and message 41 sent before isPortrait is read. If the
                // "isPortrait" key is missing, getBoolean throws and isPortrait keeps its old
                // value, but the config stays set.
                gameCallbackConfig = config;
                Logger.log("openGameCallback  = " + gameCallbackConfig.toString());
                uiHandler.sendEmptyMessage(41);
                isPortrait = obj.getBoolean("isPortrait");
                Log.i("openGameCallback", obj.getBoolean("isPortrait") + "-------->");
            } catch (Exception ex) {
                Log.i("openGameCallback", ex.getMessage() + "-------->");
            }
        }

        @JavascriptInterface
        public String openISplashAdListener() {
            // Returns the device Android id, under the same game-page check as initAccount.
            if (!SdkUtils.isGamePage(pageUrl, gameUrl)) {
                return null;
            }
            String accountId = SdkUtils.getAndroidId(appContext);
            return accountId;
        }

        @JavascriptInterface
        public void setTitle(String title) {
        }

        @JavascriptInterface
        public void viewGoBack() {
            Logger.log("----->viewGoBack");
            // WebView navigation must happen on the UI thread, so the back step is posted there
            // from the bridge thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.goBack();
                }
            });
        }
    }
}
