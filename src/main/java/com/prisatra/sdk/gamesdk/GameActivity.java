/*
 * Hosts a game page in a WebView and runs two ad libraries around it: the qq.e classes
 * (interstitial, reward video, splash, banner) and TTAdSdk (reward, full-screen video and slot
 * setup). onCreate reads the url from the Intent and sets up the WebView, then starts the
 * interstitial and reward-video loads. When the url is present it also registers JsBridge,
 * requests TTAdSdk ads and copies listener callbacks from PrisatraGameSdk. Page JavaScript calls
 * JsBridge on a background thread, and the bridge either posts message codes to the main-looper
 * handler or returns JSON strings. Ad listeners answer the page by loading
 * javascript:jsOpenAdCallback(...) URLs. State such as openGameAd, rewardEarned, cachedStatuses
 * and failedStatuses is shared between the bridge, the listeners and the handler.
 */
package com.prisatra.sdk.gamesdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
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
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prisatra.sdk.gamesdk.model.AdConfig;
import com.prisatra.sdk.gamesdk.model.AdEvent;
import com.prisatra.sdk.gamesdk.net.HttpClient;
import com.prisatra.sdk.gamesdk.net.HttpRequest;
import com.prisatra.sdk.gamesdk.net.HttpResponse;
import com.prisatra.sdk.gamesdk.net.ResponseCallback;
import com.prisatra.sdk.gamesdk.callback.JzGDTUnifiedBannerADListenerCallBack;
import com.prisatra.sdk.gamesdk.callback.JzGDTUnifiedInterstitialADListenerCallBack;
import com.prisatra.sdk.gamesdk.callback.JzTTBannerAdListenerCallBack;
import com.prisatra.sdk.gamesdk.callback.JzTTFullVideoAdListenerCallBack;
import com.prisatra.sdk.gamesdk.callback.JzTTRewardVideoAdListenerCallBack;
import com.prisatra.sdk.gamesdk.callback.JzTTSplashListenerCallBack;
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

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is itself the UnifiedBannerView listener that createBannerAd passes to each new
 * banner; of those banner callbacks only onADClicked and onNoAD do any work.
 */
public class GameActivity extends Activity implements  UnifiedBannerADListener {

    /**
     * Message what-codes for handler; JsBridge.showGameView posts this one after storing baseUrl,
     * gameIcon, gameId and viewType.
     */
    private static final int MSG_SHOW_GAME_VIEW = 48;

    /**
     * Posted by JsBridge.jzTimeout.
     */
    private static final int MSG_LOAD_ACCEPT_TYPE = 18797;
    /**
     * Posted by JsBridge.openAd once openAdInfo has been parsed from the page's JSON.
     */
    private static final int MSG_OPEN_AD_CALLBACK = 25;
    /**
     * Used as a plain message code: JsBridge.openGameCallback posts it after setting openGameAd.
     */
    private static final int RESULT_LOAD_AD_OPEN_AD_TYPE = 41;

    /**
     * Posted by JsBridge.openMygameView with the raw JSON string carried in the message built by
     * MessageFactory.
     */
    private static final int MSG_LOAD_TEXT_CHAIN_ADS = 108;
    /**
     * Posted by JsBridge.closeLoadingView.
     */
    private static final int MSG_LOAD_JZ_SPLASH = 68;

    /**
     * Game url from the Intent extra "url", decoded by SdkUtils.decodeUrl and again by URLDecoder
     * in onCreate; when empty, retryLoad posts to /init instead of reloading the page.
     */
    String url = null;
    /**
     * Volatile because JsBridge methods read it from the WebView's JavaScript thread rather than
     * the UI thread; it is the first argument of each SdkUtils.isGamePage check.
     */
    volatile String pageUrl;

    LinearLayout noNetView;
    private ImageView backButton;
    TextView titleView;
    ImageView errorPageView;
    /**
     * Code ids read from the AdInfo stored under key "1" in loadTtAds; an empty id skips that
     * orientation's reward request.
     */
    String rewardVerticalId;
    String rewardHorizontalId;

    String viewType;
    /**
     * Assigned at the end of initWebView, so loadInterstitialAd, loadTtAds and retryLoad, which
     * all read it, must run after initWebView.
     */
    Context appContext;
    /**
     * Built at field initialisation with this activity and attached to the WebView in initWebView.
     */
    private WebViewClient webViewClient = new RedirectWebViewClient(this);

    /**
     * Replaced by every createBannerAd call, which destroys the previous instance first.
     */
    UnifiedBannerView bannerView;
    RelativeLayout loadingLayout;
    ImageView gifImage;

    /**
     * Created in loadTtAds only when the AdInfo under key "1" exists, so it stays null otherwise.
     */
    TTAdNative ttAdNative;
    private String webHeadTitle;
    /**
     * Listener callbacks copied from PrisatraGameSdk by bindCallbacks; each stays null until
     * bound, so every call site checks for null first.
     */
    private JzGDTUnifiedInterstitialADListenerCallBack gdtInterstitialCallback;
    private JzTTBannerAdListenerCallBack ttBannerCallback;
    private JzTTSplashListenerCallBack ttSplashCallback;
    private JzTTFullVideoAdListenerCallBack ttFullVideoCallback;
    JzTTRewardVideoAdListenerCallBack ttRewardVideoCallback;
    private JzGDTUnifiedBannerADListenerCallBack gdtBannerCallback;


    /** 将自动播放策略转换为视频播放策略，自动模式下按WiFi连接状态决定 */
    public static int getVideoPlayPolicy(int autoPlayPolicy, Context context) {
        // Maps the library's auto-play setting to a play policy: 1 stays 1, 2 stays 2, 0 becomes 1
        // when WiFi is connected and 2 when it is not, and any other value, such as 5, becomes 0.
        if (autoPlayPolicy == 1) {
            return 1;
        } else if (autoPlayPolicy == 0) {
            // getNetworkInfo can return null on a device without a WiFi interface, which is why
            // the next line checks for null before isConnected.
            ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            return networkInfo != null && networkInfo.isConnected() ? 1 : 2;
        } else {
            return autoPlayPolicy == 2 ? 2 : 0;
        }
    }

    String baseUrl;
    String gameIcon;
    /**
     * First filled from the Intent extra "id" in onCreate and then overwritten by
     * JsBridge.showGameView; it is the third argument of SdkUtils.sendLog.
     */
    String gameId;
    WebView webView;
    AdEvent pendingAd;
    /**
     * Set by JsBridge.openGameCallback. While it is null, the TTAdSdk full-screen and reward error
     * handlers queue their status in failedStatuses instead of calling reportAdStatus.
     */
    AdConfig openGameAd;
    /**
     * Set by JsBridge.openAd from the page's JSON before MSG_OPEN_AD_CALLBACK is posted.
     */
    AdConfig openAdInfo;
    AnimationDrawable loadingAnimation;

    /**
     * Filled by TtFullScreenVideoCallback by orientation: 2 goes to the horizontal field, 1 to the
     * vertical one.
     */
    TTFullScreenVideoAd ttFullScreenAdHorizontal;
    TTFullScreenVideoAd ttFullScreenAdVertical;

    /**
     * The most recently loaded TTAdSdk reward video; the horizontal and vertical requests both
     * write here, so whichever loads last is the one kept.
     */
    TTRewardVideoAd ttRewardVideoAd = null;
    /**
     * Collects the first ad of each express-ad load so the rendered ads stay referenced by the
     * activity.
     */
    private List<TTNativeExpressAd> nativeExpressAds = new ArrayList<>();


    /**
     * Slots built in loadTtAds. When both orientations have ids, the vertical slot is assigned
     * last and so replaces the horizontal one in rewardSlot and fullScreenSlot.
     */
    AdSlot bannerSlot;
    private AdSlot rewardSlot;
    AdSlot fullScreenSlot;
    AdSlot interstitialSlot;
    AdSlot splashSlot;
    /**
     * Status strings built by SdkUtils.joinDigits in the TTAdSdk callbacks: cached loads are
     * appended to cachedStatuses, and errors that arrive before openGameAd is set go to
     * failedStatuses.
     */
    ArrayList<String>  cachedStatuses = new ArrayList();
    ArrayList<String>  failedStatuses  = new ArrayList();
    private int loadCount = 0;

    FrameLayout bannerLayout;
    private UnifiedInterstitialAD interstitialAd ;
    private LinearLayout splashContainer;
    private RewardVideoAD rewardVideoAd;
    private SplashAD splashAd;

    /**
     * Cleared in GdtRewardVideoCallback.onADShow once the page has been told a reward video is
     * showing.
     */
    boolean adActive = true;
    /**
     * False when the decoded url contains "jm_rti=1"; handleBack then asks the page through
     * viewChangeCallback instead of navigating the WebView itself.
     */
    boolean useNativeBack = true;
    /**
     * Receives the response of the /init request that retryLoad sends when no url was given.
     */
    ResponseCallback<HttpResponse> jsCallback = new InitGameSdkCallback(this);
    boolean ready = false;
    boolean shown = true;
    int adCount = 0;
    HashMap<Integer,Integer > adStatusMap = new HashMap();
    List<Integer> adTypes = new ArrayList();
    List<Integer> adIds = new ArrayList();
    private ImageView reloadButton;
    /**
     * Bound to the main looper, so messages posted from JsBridge methods on the JavaScript thread
     * are handled on the UI thread.
     */
    Handler handler = new GameMessageHandler(this,
            Looper.getMainLooper());
    /**
     * Attaches the banner listener; used by TtBannerCallback before it renders the loaded ad.
     */
    private void setExpressListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new GameBannerAdListener(this));
    }

    /**
     * Attaches an interaction listener that also gets the ad itself; used by
     * TtNativeExpressCallback before rendering.
     */
    private void setExpressListenerForAd(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new GameInteractionAdListener(this,ad));
    }

    /**
     * 创建一个banner广告
     */
    final UnifiedBannerView createBannerAd() {
        // The position id comes from the AdInfo stored under key "2", the same key used by
        // loadInterstitialAd, showSplashAd and the reward video setup.
        String posId = SdkPreferences.getAdInfo(getApplicationContext(), String.valueOf(2)).getNativebannerId();
        // The old banner is detached and destroyed before the new one is built, so bannerLayout
        // holds at most one banner from this method.
        if (bannerView != null){
            bannerLayout.removeView(bannerView);
            bannerView.destroy();
        }
        bannerView = new UnifiedBannerView(this, posId, this);
        bannerLayout.addView(bannerView, createBannerLayoutParams());
        return bannerView;
    }

    boolean videoCompleted = true;
    boolean reportFullVideoClose = true;
    private void loadInterstitialAd() {
        AdInfo gdtAdInfo = SdkPreferences.getAdInfo(appContext, String.valueOf(2));
        // Without an AdInfo under key "2" no interstitial is created, and interstitialAd keeps
        // whatever value it had.
        if (gdtAdInfo == null){
            return;
        }
        String posId = gdtAdInfo.getInterId();

        // Any earlier interstitial is closed and destroyed first, so each call starts from a fresh
        // ad.
        if (interstitialAd != null) {
            interstitialAd.close();
            interstitialAd.destroy();
            interstitialAd = null;
        }

        // The block above leaves interstitialAd null on every path, so a new UnifiedInterstitialAD
        // is built on each call.
        if (interstitialAd == null) {
            interstitialAd = new UnifiedInterstitialAD(this, posId, new InterstitialAdCallback());
        }
        // Loading is asynchronous and reports to InterstitialAdCallback; its onADClosed calls this
        // method again, so each closed interstitial starts the next load.
        interstitialAd.loadAD();
    }

    /**
     * Full screen width at a 6.4:1 ratio: for a 1080-pixel-wide display the height is round(1080 /
     * 6.4) = round(168.75) = 169.
     */
    private FrameLayout.LayoutParams createBannerLayoutParams() {
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        int width = size.x;
        int height = Math.round(width / 6.4f);
        return new FrameLayout.LayoutParams(width, height);
    }


    private void loadTtAds() {
        // Configures TTAdSdk from the AdInfo stored under key "1"; with no such entry ttAdNative
        // and every slot stay unset.
        AdInfo info = SdkPreferences.getAdInfo(appContext,String.valueOf(1));
        if (info != null){
            ttAdNative = TTAdSdk.getAdManager().createAdNative(this);
            rewardHorizontalId = info.getRewardVideoHorizontalId();

            rewardVerticalId = info.getRewardVideoVerticalId();
            if (!TextUtils.isEmpty(rewardHorizontalId)) {
                // Orientation 2 here and 1 in the vertical block below; the same value goes to
                // TtRewardVideoCallback so the loaded ad can be filed by orientation.
                AdSlot mAdSlot = new AdSlot.Builder()
                        .setCodeId(rewardHorizontalId)
                        .setSupportDeepLink(true)
                        .setAdCount(2)
                        .setImageAcceptedSize(1080, 1920)
                        .setRewardName("金币") //奖励的名称
                        .setRewardAmount(3)  //奖励的数量
                        .setUserID("")//用户id,必传参数
                        .setOrientation(2)//必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                        .setMediaExtra("media_extra") //用户透传的信息，可不传
                        .build();
                //请求广告
                ttAdNative.loadRewardVideoAd(mAdSlot, new TtRewardVideoCallback(2));
                rewardSlot = mAdSlot;
            }


            if (!TextUtils.isEmpty(rewardVerticalId)) {
                AdSlot mAdSlot = new AdSlot.Builder()
                        .setCodeId(rewardVerticalId)
                        .setSupportDeepLink(true)
                        .setAdCount(2)
                        .setImageAcceptedSize(1080, 1920)
                        .setRewardName("金币") //奖励的名称
                        .setRewardAmount(3)  //奖励的数量
                        .setUserID("")//用户id,必传参数
                        .setOrientation(1)//必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                        .setMediaExtra("media_extra") //用户透传的信息，可不传
                        .build();
                //请求广告
                ttAdNative.loadRewardVideoAd(mAdSlot, new TtRewardVideoCallback(1));
                rewardSlot = mAdSlot;
            }


            String fullVideoHorizontalId = info.getFullVideoHorizontalId();
            String fullVideoVerticalId = info.getFullVideoVerticalId();

            if (!TextUtils.isEmpty(fullVideoHorizontalId)) {

                // Full-screen video slots follow the reward pattern: one request per non-empty id,
                // with the orientation passed to TtFullScreenVideoCallback.
                AdSlot mAdSlot = new AdSlot.Builder()
                        .setCodeId(fullVideoHorizontalId)
                        .setSupportDeepLink(true)
                        .setImageAcceptedSize(1080, 1920)
                        .setOrientation(2)
                        .build();
                //请求广告
                ttAdNative.loadFullScreenVideoAd(mAdSlot, new TtFullScreenVideoCallback(2));
                fullScreenSlot = mAdSlot;
            }

            if (!TextUtils.isEmpty(fullVideoVerticalId)) {

                AdSlot mAdSlot = new AdSlot.Builder()
                        .setCodeId(fullVideoVerticalId)
                        .setSupportDeepLink(true)
                        .setImageAcceptedSize(1080, 1920)
                        .setOrientation(1)
                        .build();
                //请求广告
                ttAdNative.loadFullScreenVideoAd(mAdSlot, new TtFullScreenVideoCallback(1));
                fullScreenSlot = mAdSlot;
            }



            String nativebannerId = info.getNativebannerId();
            if (!TextUtils.isEmpty(nativebannerId)){
                // The banner, interstitial and splash slots below are only built and stored here;
                // no load request is issued for them in this method.
                bannerSlot = new AdSlot.Builder()
                        .setCodeId(nativebannerId)
                        .setSupportDeepLink(true)
                        .setAdCount(1) //请求广告数量为1到3条
                        .setExpressViewAcceptedSize(640, 50)
                        .setImageAcceptedSize(640, 50)
                        .build();
            }

            String interId = info.getInterId();
            if (!TextUtils.isEmpty(interId)){
                interstitialSlot = new AdSlot.Builder()
                        .setCodeId(interId)
                        .setSupportDeepLink(true)
                        //模板广告需要设置期望个性化模板广告的大小,单位dp,激励视频场景，只要设置的值大于0即可
                        .setExpressViewAcceptedSize(350, 350)
                        .setImageAcceptedSize(600, 600)
                        .build();
            }

            String loadingNativeId = info.getLoadingNativeId();
            if (!TextUtils.isEmpty(loadingNativeId)){
                splashSlot = new AdSlot.Builder()
                        .setCodeId(loadingNativeId)
                        .setSupportDeepLink(true)
                        .setImageAcceptedSize(1080, 1920)
                        .build();
            }
        }
        AdInfo otherInfo = SdkPreferences.getAdInfo(appContext, String.valueOf(3));
        if (otherInfo != null && TextUtils.isEmpty(otherInfo.getAppId())){
        }

    }

    private void bindCallbacks() {
        // Each static callback is copied only when it is non-null, so a callback bound earlier is
        // not cleared by a later null. This runs after loadTtAds has already issued its requests.
        JzGDTUnifiedBannerADListenerCallBack _gdtBannerCallback = PrisatraGameSdk.gdtBannerCallBack;
        if (_gdtBannerCallback != null){
            gdtBannerCallback = _gdtBannerCallback;
        }

        JzGDTUnifiedInterstitialADListenerCallBack _gdtInterstitialCallback = PrisatraGameSdk.gdtInterstitialCallBack;
        if (_gdtInterstitialCallback != null){
            gdtInterstitialCallback = _gdtInterstitialCallback;
        }

        JzTTRewardVideoAdListenerCallBack _rewardVideoCallBack = PrisatraGameSdk.rewardVideoCallBack;
        if (_rewardVideoCallBack != null){
            ttRewardVideoCallback = _rewardVideoCallBack;
        }

        JzTTFullVideoAdListenerCallBack _ttFullVideoCallBack = PrisatraGameSdk.ttFullVideoCallBack;
        if (_ttFullVideoCallBack != null){
            ttFullVideoCallback = _ttFullVideoCallBack;
        }

        JzTTBannerAdListenerCallBack _ttBannerCallBack = PrisatraGameSdk.ttBannerCallBack;
        if (_ttBannerCallBack != null){
            ttBannerCallback = _ttBannerCallBack;
        }

        JzTTSplashListenerCallBack _ttSplashCallBack = PrisatraGameSdk.ttSplashCallBack;
        if (_ttSplashCallBack != null){
            ttSplashCallback = _ttSplashCallBack;
        }
    }


    private void initWebView() {
        // Looks up every view that later methods read, so this must run before retryLoad,
        // onKeyDown or any ad callback touches them.
        errorPageView = findViewById(R.id.error_page);
        webView = findViewById(R.id.webView);
        bannerLayout = findViewById(R.id.bannerLayout);
        splashContainer = findViewById(R.id.viewgrop1);
        loadingLayout = findViewById(R.id.loading_viewg);
        gifImage = findViewById(R.id.gif_image);
        noNetView = findViewById(R.id.no_net);
        // noNetView, the reload button and the error page each get their own click listener; the
        // latter two are given the activity.
        noNetView.setOnClickListener(new DebugClickListener(this));
        reloadButton = findViewById(R.id.net_relaod);
        reloadButton.setOnClickListener(new NoNetRetryClickListener(this));
        errorPageView.setOnClickListener(new ErrorPageRetryClickListener(this));
        WebSettings webSettings = webView.getSettings();
        // JavaScript is needed both for the AndroidWebView bridge and for the javascript: URLs
        // used to call jsOpenAdCallback and viewChangeCallback.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setBuiltInZoomControls(true);
        //设置此属性，可任意比例缩放
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        //设置 Application Caches 缓存目录的最大空间
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        //是否启用或禁用在HTML元素上使用插件（如果插件可用）的插件嵌入功能。这些值可以是ON，OFF或ON_DEMAND。
        // ON表示插件元素的默认行为，它可以立即加载并显示插件。 OFF表示插件内容仅显示静态回退内容。
        // 允许页面指定回退内容。 ON_DEMAND表示显示插件内容的占位符，如果用户单击它，实际插件将加载并显示在原始插件元素的位置处。
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // The WebViewClient built at field initialisation is attached here.
        webView.setWebViewClient(webViewClient);

        appContext = getApplicationContext();
    }

    private void handleBack() {
        // Logs event "6" with the current gameId on every back press that reaches this method.
        SdkUtils.sendLog("6",getApplicationContext(),gameId);
        boolean networkAvailable = SdkUtils
                .isNetworkAvailable(getApplicationContext());
        if (!networkAvailable) {
            finish();
        }
        if (useNativeBack) {

            // Native mode: step back through WebView history and leave the activity only when no
            // history remains.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        } else {
            // Page mode: the page receives viewChangeCallback({"code":"1"}) when history exists
            // and {"code":"2"} when it does not, and it decides what back does.
            JSONObject jsonObject = new JSONObject();
            try {
                String backcode = null;
                boolean canGoBack = webView.canGoBack();
                if (canGoBack) {
                    //有上下文
                    backcode = "1";
                } else {
                    //无上下文页面
                    backcode = "2";
                }
                jsonObject.put("code", backcode);
                webView.loadUrl("javascript:viewChangeCallback("
                        + jsonObject.toString() + ")");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void addJsInterface() {
        // "AndroidWebView" is the name under which the page's JavaScript reaches the JsBridge
        // methods.
        webView.addJavascriptInterface(new JsBridge(this), "AndroidWebView");
    }

    //视频播放策略

    private void configureInterstitialVideo() {
        // In onCreate this runs right after loadInterstitialAd, so interstitialAd is null here
        // only when no AdInfo under key "2" exists.
        if (interstitialAd == null) return;
        VideoOption videoOption = new VideoOption.Builder().build();
        interstitialAd.setVideoOption(videoOption);
        interstitialAd.setMinVideoDuration(0);
        interstitialAd.setMaxVideoDuration(0);
        // Passes the default VideoOption's auto-play setting through getVideoPlayPolicy, so auto
        // mode is decided by current WiFi state.
        interstitialAd.setVideoPlayPolicy(getVideoPlayPolicy(videoOption.getAutoPlayPolicy(), this));
    }



    final void showInterstitialAd() {
        if (interstitialAd == null){
            Toast.makeText(getApplicationContext(), "null ！ ", Toast.LENGTH_LONG).show();
        }
        // Shows only a ready, valid interstitial; otherwise it just starts a new load and nothing
        // is shown, so the caller has to ask again later.
        if(interstitialAd != null && interstitialAd.isValid()){
            interstitialAd.show();
        }else {
            loadInterstitialAd();
        }

    }

    /**
     * 加载并展示开屏广告
     */
    final void showSplashAd() {

        // Uses the loading id from the AdInfo under key "2"; when it is missing, no splash is
        // requested.
        AdInfo gdtAdInfo = SdkPreferences.getAdInfo(getApplicationContext(), String.valueOf(2));
        if (gdtAdInfo == null){
            return;
        }
        String gdtId = gdtAdInfo.getLoadingNativeId();

        // The fetch delay is 0; SplashAdCallback.onADDismissed empties splashContainer when the
        // splash ends.
        splashAd = new SplashAD(this, gdtId, new SplashAdCallback(), 0);
        splashAd.fetchAndShowIn(splashContainer);
    }

    public void onBackKey() {
        handleBack();
    }

    /**
     * Every caller in this class passes adId 1 and a status string from SdkUtils.joinDigits.
     */
    public void reportAdStatus(String statusNum,int adId ,int adType) {
        // 仅组装上报数据，未发送
        HashMap statusDatas = new HashMap();
        statusDatas.put("type", "adplaystatus");
        statusDatas.put("time", SdkUtils.currentTimeTicks());
        statusDatas.put("appId", SdkPreferences.getClientId(appContext));
        statusDatas.put("adType", String.valueOf(adType));
        statusDatas.put("gameId", "1004");
        statusDatas.put("gameAccountId", SdkUtils.getAndroidId(appContext));
        statusDatas.put("advertiserId", String.valueOf(adId));
        statusDatas.put("openAdStatus", statusNum);
        statusDatas.put("adfrom", "closegamecenter");
    }

    /**
     * Banner click from the UnifiedBannerView listener; logged as event "10", the same code the
     * other ad click handlers use.
     */
    @Override
    public void onADClicked() {
        SdkUtils.sendLog("10",getApplicationContext(),"");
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

    /**
     * Listener for interstitialAd; the only work besides logging is a click log and the reload on
     * close.
     */
    class   InterstitialAdCallback implements  UnifiedInterstitialADListener {
        /**
         * 广告被点击时调用
         */
        @Override
        public void onADClicked() {
            SdkUtils.sendLog("10",getApplicationContext(),"");
            Log.i("GameAdLog", "onADClicked");
        }

        /**
         * 广告被关闭时调用
         */
        @Override
        public void onADClosed() {
            // Closing an interstitial immediately starts loading the next one, so
            // showInterstitialAd usually finds a valid ad next time.
            loadInterstitialAd();
            Log.i("GameAdLog", "onADClosed");
        }

        /**
         * 广告成功展示时调用
         */
        @Override
        public void onADExposure() {
            Log.i("GameAdLog", "onADExposure");
        }

        /**
         * 广告离开应用时调用
         */
        @Override
        public void onADLeftApplication() {
            Log.i("GameAdLog", "onADLeftApplication");
        }

        /**
         * 广告打开遮盖时调用
         */
        @Override
        public void onADOpened() {
            Log.i("GameAdLog", "onADOpened");
        }

        /**
         * 广告数据加载成功回调
         */
        @Override
        public void onADReceive() {
            Log.i("GameAdLog", "onADReceive");

        }

        /**
         * 广告加载失败时调用,并告知失败原因
         * @param adError
         */
        @Override
        public void onNoAD(AdError adError) {
            // A failed load is only logged and not retried, so interstitialAd stays invalid until
            // showInterstitialAd or a close triggers loadInterstitialAd.
            Log.i("GameAdLog", "adError" + adError.getErrorMsg());


        }

        @Override
        public void onVideoCached() {

        }

    }

    /**
     * Matches the title against fixed error-page phrases by substring. For example, "503 Service
     * Unavailable" gives true, while null or an ordinary game title gives false; onKeyDown closes
     * the activity on a match.
     */
    public boolean isErrorPageText(String webviewTitle) {
        if (webviewTitle == null) {
            return false;
        } else if (webviewTitle.contains("访问被拒绝")) {
            return true;
        } else if (webviewTitle.contains("禁止访问")) {
            return true;
        } else if (webviewTitle.contains("找不到网页")) {
            return true;
        } else if (webviewTitle.contains("网页无法打开")) {
            return true;
        } else if (webviewTitle.contains("Service Unavailable")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sends code "1" to jsOpenAdCallback. The reward codes used in this class are "10" when the
     * video shows, "0" on close after completion, "2" on close without completion and "1" when no
     * video can be shown or an error occurs.
     */
    public void reportRewardComplete() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code","1");//jsOpenAdCallback
            jsonObject.put("version","1.0.0");
            webView.loadUrl("javascript:jsOpenAdCallback(" + jsonObject.toString() + ")");
            Logger.log("onVideoComplete----->RewardjsOpenAdCallback");
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(e.getMessage()+"onVideoComplete------>printStackTrace");
        }
    }


    /**
     * Listener for the qq.e reward video created in onCreate and again in onADShow; it reports
     * each stage to the page through jsOpenAdCallback.
     */
    class GdtRewardVideoCallback implements RewardVideoADListener {

        /**
         * 广告加载成功，可在此回调后进行广告展示
         **/
        @Override
        public void onADLoad() {
            Log.i("RewardAdLog","onADLoad");
        }

        /**
         * 视频素材缓存成功，可在此回调后进行广告展示
         */
        @Override
        public void onVideoCached() {
            Log.i("RewardAdLog","onVideoCached");
        }

        /**
         * 激励视频广告页面展示
         */
        @Override
        public void onADShow() {
            // Tells the page with code "10" that the video is on screen and clears adActive.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("code","10");//jsOpenAdCallback
                jsonObject.put("version","1.0.0");
                webView.loadUrl("javascript:jsOpenAdCallback(" + jsonObject.toString() + ")");
                adActive = false;
                Logger.log("onVideoComplete----->RewardjsOpenAdCallback");
            } catch (Exception e) {
                e.printStackTrace();
                Logger.log(e.getMessage()+"onVideoComplete------>printStackTrace");
            }
            // The next reward video is requested while the current one is showing, so one is
            // already loading for the next showRewardVideo; rewardVideoAd now refers to the new
            // instance.
            String rewardVideoId = SdkPreferences.getAdInfo(getApplicationContext(), String.valueOf(2)).getRewardVideoVerticalId();
            rewardVideoAd  = new RewardVideoAD(getApplicationContext(), rewardVideoId, new GdtRewardVideoCallback());//此处的posID传入我们刚刚获取到的广告位ID
            rewardVideoAd.loadAD();
            Log.i("RewardAdLog","onADShow");
        }

        /**
         * 激励视频广告页面展示
         */
        @Override
        public void onADExpose() {
            Log.i("RewardAdLog","onADExpose");
        }

        /**
         * 激励视频触发激励（观看视频大于一定时长或者视频播放完毕）
         */
        public void onReward() {
            Log.i("RewardAdLog","onReward");

        }

        /**
         * 激励视频广告被点击
         */
        @Override
        public void onADClick() {
            SdkUtils.sendLog("10",getApplicationContext(),"");
            Log.i("RewardAdLog","onADClick");
        }

        /**
         * 激励视频播放完毕
         */
        @Override
        public void onVideoComplete() {
            Log.i("RewardAdLog","onVideoComplete");
            JSONObject jsonObject = new JSONObject();
            // Only sets rewardEarned; onADClose reads the flag to pick between code "0" and "2".
            rewardEarned = true;
        }

        /**
         * 激励视频广告被关闭
         */
        @Override
        public void onADClose() {
            // Code "0" when the video was watched to the end and "2" when it was closed early.
            JSONObject jsonObject = new JSONObject();
            if (rewardEarned){
                try {
                    jsonObject.put("code","0");//jsOpenAdCallback
                    jsonObject.put("version","1.0.0");
                    webView.loadUrl("javascript:jsOpenAdCallback(" + jsonObject.toString() + ")");
                    Logger.log("close______RewardjsOpenAdCallback0");
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.log(e.getMessage()+"onVideoComplete------>printStackTrace");
                }
            }else {
                try {
                    jsonObject.put("code","2");//jsOpenAdCallback
                    jsonObject.put("version","1.0.0");
                    webView.loadUrl("javascript:jsOpenAdCallback(" + jsonObject.toString() + ")");
                    Logger.log("close______RewardjsOpenAdCallback2");
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.log(e.getMessage()+"onVideoComplete------>printStackTrace");
                }
            }
            // Reset after each close so the next video starts with no reward earned.
            rewardEarned = false;
            Log.i("RewardAdLog","onADClose");
        }

        /***
         * 激励视频广告异常
         */
        @Override
        public void onError(AdError adError) {
            // Errors report code "1", the same code reportRewardComplete sends when no video can
            // be shown.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("code","1");//jsOpenAdCallback
                jsonObject.put("version","1.0.0");
                webView.loadUrl("javascript:jsOpenAdCallback(" + jsonObject.toString() + ")");
                Logger.log("onVideoComplete----->RewardjsOpenAdCallback");
            } catch (Exception e) {
                e.printStackTrace();
                Logger.log(e.getMessage()+"onVideoComplete------>printStackTrace");
            }
            Log.i("RewardAdLog","adError");
        }

    }

    /**
     * Listener for showSplashAd; apart from logging, it logs clicks as event "10" and clears the
     * container at the end.
     */
    class  SplashAdCallback implements SplashADListener {
        /**
         * 广告发送曝光时调用
         */
        @Override
        public void onADExposure() {
            Log.i("GameAdLog", "onADExposure");
        }

        /**
         * 广告点击以后即将关闭是调用
         */
        @Override
        public void onADClicked() {
            SdkUtils.sendLog("10",getApplicationContext(),"");
            Log.i("GameAdLog", "onADClicked");
        }

        /**
         * Splash广告成功展示时调用，当广告可关闭时，会在成功展示后的5s时回调onADDismissed()接口
         */
        @Override
        public void onADPresent() {
            Log.i("GameAdLog", "onADPresent");
        }

        /**
         * 	Splash广告展示结束调用
         */
        @Override
        public void onADDismissed() {
            Log.i("GameAdLog", "onADDismissed");
            // Removing the splash views from splashContainer uncovers the content underneath.
            splashContainer.removeAllViews();
        }

        /**
         * Splash广告被拉取失败时调用，并告知失败原因
         */
        @Override
        public void onNoAD(AdError adError) {
            Log.i("GameAdLog", "onNoAD" + adError.getErrorMsg());
        }

        /**
         * 倒计时回调，返回广告还将被关闭的剩余时间。
         * 通过这个接口，开发者可以自行决定是否显示倒计时提示，或者还剩几秒的时候显示倒计时
         *
         * @param l 剩余毫秒数
         */
        @Override
        public void onADTick(long l) {
            Log.i("GameAdLog", "onADTick"+l);
        }

        /**
         * 广告加载成功时调用
         * @param l
         */
        @Override
        public void onADLoaded(long l) {
            Log.i("GameAdLog", "onADLoaded");
        }
    }


    /**
     * Methods here are called by page JavaScript on the WebView's background thread; those that
     * change the UI post to handler or use runOnUiThread.
     */
    @SuppressLint("JavascriptInterface")
    public class JsBridge {
        private  Context context;
        public JsBridge(Context context){
            this.context=context;
        }

        @JavascriptInterface
        public void closeView() {
            Logger.log("----->closeView");
            finish();
        }

        @JavascriptInterface
        public void openGameCallback(String dataInfo) {
            Logger.log("openGameCallback = "+dataInfo);
            try {
                JSONObject adJsonObject = new JSONObject(dataInfo);
                openGameAd = AdConfig.fromJson(adJsonObject);
                Logger.log("openGameCallback  = " + openGameAd.toString());
                handler.sendEmptyMessage(RESULT_LOAD_AD_OPEN_AD_TYPE);
            } catch (Exception e) {
                Logger.log("openGameCallback = "+e.getMessage());
            }
        }

        @JavascriptInterface
        public void openAd(String dataInfo) {
            try {
                JSONObject adJsonObject = new JSONObject(dataInfo);
                openAdInfo = AdConfig.fromJson(adJsonObject);
                Logger.log("openAd = " + dataInfo+"----->");
                Message message = new Message();
                message.what = MSG_OPEN_AD_CALLBACK;
                handler.sendMessage(message);
            } catch (Exception e) {
                Logger.log("openAd = "+e.getMessage()+"---->Exception");
            }
        }

        @JavascriptInterface
        public void jzOpenHdAdView(String dataInfo) {
            Logger.log("openGameCallback = "+dataInfo);
        }

        @JavascriptInterface
        public void jzTimeout() {
            try {
                // The message is posted without data, so the handler gets no details about the
                // timeout.
                handler.sendEmptyMessage(MSG_LOAD_ACCEPT_TYPE);
                Logger.log("jzTimeout---->");
            }catch (Exception e){
            }
        }

        @JavascriptInterface
        public void showGameView(String iconDatas) {
            // Each getString throws JSONException on a missing key. Fields assigned before the
            // missing key keep their new values, and MSG_SHOW_GAME_VIEW is not posted.
            try {
                Log.i("GameViewLog",iconDatas);
                JSONObject mObject = new JSONObject(iconDatas.toString());
                baseUrl = mObject.getString("baseUrl");
                gameIcon = mObject.getString("gameIcon");
                gameId = mObject.getString("gameId");
                viewType = mObject.getString("viewType");
                handler.sendEmptyMessage(MSG_SHOW_GAME_VIEW);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void openMygameView(String iconDatas) {
            try {
                // The raw string travels inside the message, so parsing happens on the UI thread
                // in the handler.
                Message buildMessage = MessageFactory.create(MSG_LOAD_TEXT_CHAIN_ADS, iconDatas);
                handler.sendMessage(buildMessage);
            }catch (Exception e){
            }
        }

        @JavascriptInterface
        public void viewGoBack() {
            Logger.log("----->viewGoBack");
            // WebView navigation has to run on the UI thread, so it is posted there rather than
            // called from the JavaScript thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.goBack();
                }
            });
        }

        @JavascriptInterface
        public void closeLoadingView() {
            try {
                Logger.log("MSG_LOAD_CLOASE_LOADING_js");
                // Only posts the message; the loading view itself is changed by the handler on the
                // UI thread.
                handler.sendEmptyMessage(MSG_LOAD_JZ_SPLASH);
            }catch (Exception e){
                Logger.log("MSG_LOAD_CLOASE_LOADING------"+e.getMessage());
            }

        }

        @JavascriptInterface
        public String initAccount() {
            // Returns null unless SdkUtils.isGamePage accepts the current pageUrl against url.
            // Otherwise it returns JSON with version, accountId (the Android id) and
            // SdkConfig2.userId.
            if (!SdkUtils.isGamePage(pageUrl, url)) {
                return null;
            }
            String userId = SdkUtils.getAndroidId(appContext);
            JSONObject json_params = new JSONObject();
            try {
                json_params.put("version", "1.0.0");
                json_params.put("accountId", userId);
                json_params.put("userId", SdkConfig2.userId);
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.log("initAccount = "+e.getMessage());
            }
            Logger.log(json_params.toString() + "----->" + "jsonObject");
            return json_params.toString();
        }

        @JavascriptInterface
        public String jzGetUuid() {
            // Also gated by isGamePage. The result is assembled as text in the shape
            // {"appid":…,"token":…,"accountId":…,"version":"v2.3.0"} from SdkConfig2.appKey, the
            // stored token and the Android id.
            if (!SdkUtils.isGamePage(pageUrl, url)) {
                return null;
            }
            try {
                Map cookieInfo = new HashMap();

                String CooKkey = "appid";
                String finalValue = "\""+CooKkey+"\":\"" + SdkConfig2.appKey + "\",";


                String finalKey = "token";
                finalValue += "\""+finalKey+"\":\"" + SdkPreferences.getToken(appContext) + "\",";

                String finalKey_1 = "accountId";
                finalValue += "\""+finalKey_1+"\":\"" + SdkUtils.getAndroidId(appContext) + "\",";

                String finalKey_2 = "version";
                finalValue += "\"" + finalKey_2+"\":\""  + "v2.3.0" + "\"";

                finalValue = "{" + finalValue + "}";

                // The parse serves only as a check. Its object is discarded and the text is
                // returned, and if a value holds a quote or backslash the parse throws and the
                // method returns null.
                JSONObject jsonObject = new JSONObject(finalValue);

                // 结果包含token，不写入日志
                Logger.log("----->" + "getuuid");

                Log.i("GameUuidLog",("----getuuid------->"));

                return finalValue;
            } catch (Exception e) {
                return null;
            }
        }

        @JavascriptInterface
        public String openISplashAdListener() {
            // Also gated by isGamePage; otherwise returns the Android id as a bare string.
            if (!SdkUtils.isGamePage(pageUrl, url)) {
                return null;
            }
            return SdkUtils.getAndroidId(appContext);
        }

        @JavascriptInterface
        public void setTitle(String title) {
        }
    }


    /**
     *
     * ---------------------------穿山甲事件回调--------------------------
     */

    class TtBannerCallback implements TTAdNative.NativeExpressAdListener {


        /**
         * A failed banner load reports status joinDigits(1, 1, 1) with ad type 1 and forwards the
         * code and message to ttBannerCallback.
         */
        @Override
        public void onError(int code, String message) {
            Logger.log("TTBannerAdListener = " + message + "------->");
            String status = SdkUtils.joinDigits(1, 1, 1);
            reportAdStatus(status, 1, 1);
            Logger.log("TTBanner onError " + code + " " + message + " status " + status);
            if (ttBannerCallback != null) {
                ttBannerCallback.onTTBannerError(code, message);
            }
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            // Only the first ad in the list is used; an empty or null list is ignored without
            // notifying ttBannerCallback.
            if (ads == null || ads.size() == 0) {
                return;
            }
            TTNativeExpressAd info = ads.get(0);
            nativeExpressAds.add(info);
            // The ad rotates every 30 * 1000 = 30000 ms, and its listener is attached before
            // render() so no render result is missed.
            info.setSlideIntervalTime(30 * 1000);
            setExpressListener(info);
            info.render();
            if (ttBannerCallback != null) {
                ttBannerCallback.onTTBannerNativeExpressAdLoad();
            }
        }
    }


    class TtNativeExpressCallback implements TTAdNative.NativeExpressAdListener{
        @Override
        public void onError(int code, String message) {
            Logger.log("TTNativeExpressAdListener = " + message + "------->");
            // Errors report status joinDigits(1, 7, 0) with ad type 7; there is no outside
            // callback for this listener.
            String status = SdkUtils.joinDigits(1, 7, 0);
            reportAdStatus(status, 1, 7);
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            if (ads == null || ads.size() == 0) {
                return;
            }
            // Same handling as the banner load, except the listener also gets the ad itself.
            TTNativeExpressAd info = ads.get(0);
            nativeExpressAds.add(info);
            info.setSlideIntervalTime(30 * 1000);
            setExpressListenerForAd(info);
            info.render();

        }
    }

    class TtFullScreenVideoCallback implements TTAdNative.FullScreenVideoAdListener {
        final GameActivity activity = GameActivity.this;

        /**
         * 1 or 2, matching the setOrientation value of the slot that created this listener in
         * loadTtAds.
         */
        int orientation = 1;

        public TtFullScreenVideoCallback(int orientation) {
            this.orientation = orientation;
        }

        @Override
        public void onError(int code, String message) {
            Logger.log("TTFullVideoAdListener "+code+" --> " + message);
            // Reported at once with ad type 5 once openGameAd is known; before that the status is
            // queued in failedStatuses.
            String status = SdkUtils.joinDigits(1, 4, 3);
            if (openGameAd != null){
                reportAdStatus(status, 1, 5);
            }else {
                failedStatuses.add(status);
            }
            if (ttFullVideoCallback != null) {
                ttFullVideoCallback.onError(code,message);
            }
        }

        @Override
        public void onFullScreenVideoCached() {
            String status = SdkUtils.joinDigits(1, 4, 2);
            cachedStatuses.add(status);
            if (ttFullVideoCallback != null) {
                ttFullVideoCallback.onFullScreenVideoCached();
            }
        }

        @Override
        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
            // Files the ad by orientation; any value other than 1 or 2 stores it in neither field,
            // though the callback and listener are still set.
            if (orientation == 2) {
                ttFullScreenAdHorizontal = ttFullScreenVideoAd;
            } else if (orientation == 1) {
                ttFullScreenAdVertical = ttFullScreenVideoAd;
            }

            if (ttFullVideoCallback != null) {
                ttFullVideoCallback.onFullScreenVideoAdLoad();
            }
            ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new GameFullScreenAdListener(this));
        }
    }

    /**
     * Shared by every GdtRewardVideoCallback instance: onVideoComplete sets it, and onADClose
     * reads and clears it.
     */
    boolean rewardEarned = false;
    class TtRewardVideoCallback implements TTAdNative.RewardVideoAdListener {
        final GameActivity activity = GameActivity.this;
        int orientation = 1;

        public TtRewardVideoCallback(int orientation) {
            this.orientation = orientation;
        }

        @Override
        public void onError(int code, String message) {
            Logger.log("TTRewardVideoAdListener "+code+" --> " + message);
            // Like full-screen errors, this is reported with ad type 3 once openGameAd is set and
            // queued otherwise; the same status is also appended to cachedStatuses.
            String status = SdkUtils.joinDigits(1, 3, 3);
            if (openGameAd != null) {
                reportAdStatus(status, 1, 3);
            }else {
                failedStatuses.add(status);
            }
            cachedStatuses.add(status);
            if (ttRewardVideoCallback != null) {
                ttRewardVideoCallback.onRewardVideoError(code,message);
            }
        }

        @Override
        public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
            // Overwrites any earlier reward ad, so only the latest load can be shown.
            GameActivity.this.ttRewardVideoAd = ttRewardVideoAd;
            if (ttRewardVideoCallback != null) {
                ttRewardVideoCallback.onRewardVideoAdLoad();
            }
            ttRewardVideoAd.setRewardAdInteractionListener(new GameRewardAdListener(this));
        }

        @Override
        public void onRewardVideoCached() {
            String status = SdkUtils.joinDigits(1, 3, 2);
            cachedStatuses.add(status);
            if (ttRewardVideoCallback != null) {
                ttRewardVideoCallback.onRewardVideoCached();
            }
        }
    }

    class TtSplashCallback implements TTAdNative.SplashAdListener {
        final GameActivity activity = GameActivity.this;

        @Override
        public void onError(int code, String message) {
            Logger.log("TTSplashListener "+code+" --> " + message);
            // Splash errors report joinDigits(1, 2, 1) and a successful load reports joinDigits(1,
            // 2, 0), both with ad type 2.
            String status = SdkUtils.joinDigits(1, 2, 1);
            reportAdStatus(status, 1, 2);
            if (ttSplashCallback != null) {
                ttSplashCallback.onTTSplashError(code,message);
            }
        }

        @Override
        public void onTimeout() {
            if (ttSplashCallback != null) {
                ttSplashCallback.onTTSplashTimeout();
            }
        }

        @Override
        public void onSplashAdLoad(TTSplashAd ttSplashAd) {
            Logger.log(" onSplashAdLoad ");
            // The loaded splash is wrapped in an adapter and shown through FullScreenAdActivity
            // started from the application context.
            GameSplashAdAdapter adAdapter = new GameSplashAdAdapter(this, ttSplashAd);
            FullScreenAdActivity.launch(appContext, adAdapter);
            String status = SdkUtils.joinDigits(1, 2, 0);
            reportAdStatus(status, 1, 2);
            if (ttSplashCallback != null) {
                ttSplashCallback.onTTSplashSplashAdLoad();
            }
        }
    }

    public void retryLoad() {
        // Without network the error page replaces the loading view and nothing is requested.
        if (!SdkUtils.isNetworkAvailable(appContext)){
            errorPageView.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
            return ;
        }
        loadingLayout.setVisibility(View.VISIBLE);
        Logger.log(" onClick " + url);
        // With no url, the app credentials are sent to SdkConfig2.baseUrl + "/init" as a
        // url-encoded body, and the response goes to jsCallback; otherwise the page is simply
        // reloaded.
        if (TextUtils.isEmpty(url)) {
            if (SdkUtils.isNetworkAvailable(appContext)) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("clientId",SdkPreferences.getClientId(appContext));
                hashMap.put("clientSecret", SdkPreferences.getClientSecret(appContext));
                hashMap.put("host", SdkPreferences.getHost(appContext));
                hashMap.put("packageName", appContext.getPackageName());
                String body = SdkUtils.buildUrlQuery(hashMap, "utf-8").toString();
                HttpRequest request = new HttpRequest(jsCallback);
                request.setBaseUrl(SdkConfig2.baseUrl).setPath("/init").setBody(body);
                Logger.log(SdkConfig2.baseUrl + "/init");
                HttpClient.getInstance().enqueue(request);
            } else {
                loadingLayout.setVisibility(View.GONE);
                errorPageView.setVisibility(View.VISIBLE);
            }
        } else {
            webView.reload();
            errorPageView.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    public void showRewardVideo() {
        // SHOWED, OVERDUE and NONE_CACHE each send code "1" to the page and return without
        // showing; any other validity falls through to showAD.
        if(rewardVideoAd != null){
            VideoAdValidity validity = rewardVideoAd.checkValidity();
            switch (validity){
                case SHOWED:
                    reportRewardComplete();
                    return;
                case OVERDUE:
                    reportRewardComplete();
                    return;
                case NONE_CACHE:
                    reportRewardComplete();
                    return;
            }
            rewardVideoAd.showAD();
        }else {
            Toast.makeText(getApplicationContext(), "成功加载广告后再进行广告展示！", Toast.LENGTH_LONG).show();
        }
    }

    public void initChromeClient() {
        // Gives the WebView a GameWebChromeClient built with this activity.
        webView.setWebChromeClient(new GameWebChromeClient(this
        ));
    }

    //退出
    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Annotated for API level P (28) and above.
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        Intent intent = getIntent();

        url = intent.getStringExtra("url");
        Logger.log(url+"------->");
        // The decoded url is checked for "jm_rti=1" to choose how back presses are handled.
        url = SdkUtils.decodeUrl(url);
        //判断是否使用的本地后退
        if (url.contains("jm_rti=1")) {
            useNativeBack = false;
        } else {
            useNativeBack = true;
        }
        webHeadTitle = intent.getStringExtra("webHeadTitle");
        gameId = intent.getStringExtra("id");
        Logger.log(gameId+"------->");
        // initWebView must come first because it sets appContext and the view fields that the
        // following calls use.
        initWebView();
        loadInterstitialAd();
        configureInterstitialVideo();

        boolean networkAvailable = SdkUtils.isNetworkAvailable(appContext);
        // Shows the no-network overlay but carries on, so the page load below is still attempted.
        if (!networkAvailable){
            noNetView.setVisibility(View.VISIBLE);
        }


        backButton = findViewById(R.id.jum_back);
        titleView = findViewById(R.id.jm_title);
        backButton.setOnClickListener(new GameActivityClickListener(this));

        // Preloads a qq.e reward video from the AdInfo under key "2" so showRewardVideo has one
        // ready.
        AdInfo info = SdkPreferences.getAdInfo(getApplicationContext(), String.valueOf(2));
        if (info != null) {
            String rewardVideoId = info.getRewardVideoVerticalId();
            rewardVideoAd  = new RewardVideoAD(getApplicationContext(), rewardVideoId, new GdtRewardVideoCallback());//此处的posID传入我们刚刚获取到的广告位ID
            rewardVideoAd.loadAD();
        }
        TTAdSdk.getAdManager().requestPermissionIfNecessary(getApplicationContext());

        // With no url, only retryLoad runs, and the bridge, TTAdSdk loads, chrome client and
        // callbacks are not set up in this branch.
        if (TextUtils.isEmpty(url)) {
            errorPageView.setVisibility(View.VISIBLE);
            retryLoad();
        }else {
            loadingLayout.setVisibility(View.VISIBLE);
            try {
                // A second decode; if it throws, url keeps its earlier value and is still loaded
                // in finally.
                url = URLDecoder.decode(url, "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (TextUtils.isEmpty(url)) {
                    errorPageView.setVisibility(View.VISIBLE);
                } else {
                    webView.loadUrl(url);
                }
            }
            // The bridge is registered right after loadUrl is issued; loadTtAds, initChromeClient
            // and bindCallbacks follow in that order.
            addJsInterface();
            loadTtAds();
            initChromeClient();

            // Registered in SdkConfig2.activities and removed again in onDestroy.
            SdkConfig2.activities.add(GameActivity.this);

            bindCallbacks();

            // The loading image's background must be an AnimationDrawable, or this cast throws.
            loadingAnimation = (AnimationDrawable) gifImage.getBackground();
            loadingAnimation.start();

            SdkUtils.sendLog("1",getApplicationContext(),gameId);
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // The WebView is stopped and destroyed before the activity goes; the field is then
            // nulled so later reads see null rather than a destroyed view.
            if (webView != null) {
                webView.stopLoading();
                webView.destroy();
                webView = null;
            }
        } catch (Exception e) {
            Log.e("GameActivity", e.getMessage());
        }
        SdkConfig2.activities.remove(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity when the title matches isErrorPageText, the loading view is
        // showing or the error page is showing. It then always goes on to onBackKey and returns
        // true, so the default back action never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isErrorPageText(webView.getTitle())) {
                finish();
            }

            if (loadingLayout.isShown()) {
                finish();
            }

            if (errorPageView.isShown()) {
                finish();
            }

            onBackKey();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Banner load failure from the UnifiedBannerView listener; only the error code is logged.
     */
    @Override
    public void onNoAD(AdError adError) {
        Log.i("GameAdLog",""+adError.getErrorCode());
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
