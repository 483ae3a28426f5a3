/*
 * Launch screen that sets up the status bar, gets the phone-state and storage permissions through
 * an explanatory dialog and the system prompt (or the app settings page), and only then builds the
 * presenters in initView. On a first install it stores clipboard text as an invite code and moves
 * on after two seconds. Otherwise it requests the ad configuration, refreshAdsOperation stores it
 * in shared preferences, and showSplashAd picks one of three splash ad loaders by a weighted
 * random draw. Ad outcomes such as close, skip, timeout, error or a return after a click lead to
 * goHome, which opens the next screen and finishes. canJump is set in onResume and cleared in
 * onPause, so a dismissal routed through next is held until the activity is back in the
 * foreground.
 */
package com.fenvora.qynovels.ui.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.fun.xm.ad.FSThirdAd;
import com.fun.xm.ad.adloader.FSSplashAdLoader;
import com.fun.xm.ad.callback.FSSplashAdCallBack;
import com.fun.xm.ad.fsadview.FSSplashAD;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.ReaderApplication;
import com.fenvora.qynovels.ad.contract.AppAdsContract;
import com.fenvora.qynovels.ad.enums.AdAction;
import com.fenvora.qynovels.ad.enums.AdDownloadStatus;
import com.fenvora.qynovels.ad.enums.AdType;
import com.fenvora.qynovels.ad.presenter.AdsPresenter;
import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.api.OkHttpClientInstance;
import com.fenvora.qynovels.base.BaseFragment;
import com.fenvora.qynovels.common.AdSplashCallback;
import com.fenvora.qynovels.constant.ADConstants;
import com.fenvora.qynovels.dialog.CheckPremissionAndAgreementDialog;
import com.fenvora.qynovels.dialog.CheckPremissionDialog;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.manager.AdManager;
import com.fenvora.qynovels.ui.bookstack.activity.FirstFavoriteNewActivity;
import com.fenvora.qynovels.ui.main.contract.SplashContract;
import com.fenvora.qynovels.ui.main.fragment.GuideFourFragment;
import com.fenvora.qynovels.ui.main.fragment.GuideOneFragment;
import com.fenvora.qynovels.ui.main.fragment.GuideThreeFragment;
import com.fenvora.qynovels.ui.main.fragment.GuideTwoFragment;
import com.fenvora.qynovels.ui.main.presenter.SplashPresenter;
import com.fenvora.qynovels.utils.AppLog;
import com.fenvora.qynovels.utils.AppUtils;
import com.fenvora.qynovels.utils.BarUtils;
import com.fenvora.qynovels.utils.IMEUtils;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

/**
 * Serves as the view for both SplashPresenter and AdsPresenter and implements SplashADListener
 * itself; these listener callbacks are separate from the anonymous listener that showYouLiangAd
 * gives its SplashAD.
 */
public class SplashActivity extends AppCompatActivity implements SplashADListener, SplashContract.View, AppAdsContract.View {


    private String TAG = SplashActivity.class.getSimpleName();
    /**
     * The four views are filled by ButterKnife.bind in onCreate and reset by unbind in onDestroy,
     * which is why several ad callbacks null-check them.
     */
    @Bind(R.id.splash_holder)
    ImageView splashHolder;
    @Bind(R.id.app_logo)
    ImageView appLogo;
    @Bind(R.id.splash_container)
    FrameLayout container;
    @Bind(R.id.skip_view)
    TextView skipView;

    /**
     * The %d takes whole seconds from onADTick, so 3 gives "3s|跳过".
     */
    private static final String SKIP_TEXT = "%ds|跳过";

    /**
     * Two-step gate used by next: a dismissal while paused only sets it, and the following
     * onResume then calls goHome.
     */
    public boolean canJump = false;

    SplashPresenter mPresenter;
    /**
     * Set by the CSJ click callback; onResume then goes home when the user returns from the ad's
     * page.
     */
    private boolean isClickCsjAd = false;
    /**
     * Same role for the GDT splash in showYouLiangAd, whose dismissal is ignored once this is set.
     */
    private boolean isClickAd = false;
    /**
     * Chooses between the first-install path (invite code, FirstFavoriteNewActivity) and the ad
     * path (MainActivity) in initView and goHome.
     */
    private boolean isFirst;

    /**
     * Request code for the system permission prompt, matched in onRequestPermissionsResult.
     */
    private final int REQ_READ_CODE = 1009;
    /**
     * Request code for the app settings screen, matched in onActivityResult to re-run the check.
     */
    private final int REQ_SETTING_CODE = 1019;
    /**
     * The whole array is passed to requestPermissions, including entries already granted.
     */
    String[] permissions = {
            android.Manifest.permission.READ_PHONE_STATE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Collects permissions found missing by checkPermission; only whether it is non-empty is read.
     */
    List<String> mPermissionList = new ArrayList();
    /**
     * False until the first check that finds a missing permission; it makes the first pass show
     * the explanatory dialog and later passes go straight to the system prompt.
     */
    private boolean dialogIsShow = false;

    /**
     * Opens the splash from any context with a plain intent and no extras.
     */
    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, SplashActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the early return below, so the transparent status bar applies even when no
        // layout is set.
        baseInitStutarbar();
        // When this returns true the activity keeps no layout, no permission check runs and the
        // presenters are never created; onDestroy's null checks cover that case.
        if (AppUtils.isFirstOpen(this)) {
            return;
        }
        // A missing key counts as a first install.
        isFirst = SharedPreferencesUtil.getInstance().getBoolean("first_install", true);
        setContentView(R.layout.ac_splash_layout);
        ButterKnife.bind(this);
        // initView runs only once every permission is granted, either here or after the prompt or
        // settings round trip.
        checkPermission();
        // Reset to 0 on every creation that passes the first-open check, before permissions are
        // settled.
        SharedPreferencesUtil.getInstance().putInt("index", 0);

    }


    /**
     * Creates both presenters and attaches this activity to them, then schedules the next step.
     * Every later step that reports through mPresenter assumes this has run.
     */
    private void initView() {
        mPresenter = new SplashPresenter(ReaderApplication.getsInstance().getAppComponent().getReaderApi());
        mPresenter.attachView(this);
        mAdPresenter = new AdsPresenter(BookApi.getInstance(OkHttpClientInstance.getInstance()));
        mAdPresenter.attachView(this);
        ActionBuryManager.reportAction(mPresenter.bookApi, mPresenter.mCompositeSubscription, "open");

        // The clipboard text is logged only when non-empty.
        String pasteContent = IMEUtils.getCopy(this);
        if (!TextUtils.isEmpty(pasteContent)) {
            AppLog.e(TAG, pasteContent);
        }
        if (isFirst) {
            // Stored even when empty or null, since only the log above checks it.
            SharedPreferencesUtil.getInstance().putString("invite_code", pasteContent);
            mPresenter.initDeviceData();
            // The Handler is made on the main thread, so goHome runs there after 2000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    goHome();
                }
            }, 2000);
        } else {
            // After a 1000 ms delay the ad configuration is requested; refreshAdsOperation is this
            // view's callback that stores it and starts the splash ad.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAdPresenter.getAdsOperation();
                }
            }, 1000);
            // Later launches drop any invite code left from the first launch.
            SharedPreferencesUtil.getInstance().remove("invite_code");
        }
    }


    /**
     * Chooses between the explanatory dialog, the system prompt and initView. Trace with one
     * permission missing: dialogIsShow is false, so showPermissionDialog(false) runs; its confirm
     * calls applyPermission(false), which calls this again, and now dialogIsShow is true, so
     * requestPermissions is sent.
     */
    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i = 0; i < permissions.length; i++) {
                if (ContextCompat.checkSelfPermission(this, permissions[i]) !=
                        PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permissions[i]);
                }
            }
            if (mPermissionList.size() > 0) {
                if (dialogIsShow) {
                    ActivityCompat.requestPermissions(this, permissions, REQ_READ_CODE);
                } else {
                    showPermissionDialog(false);
                }
                dialogIsShow = true;
            } else {
                //权限已申请
                AppLog.d(TAG, "权限全部申请了1");
                initView();
            }
        } else {
            // Below Android 6.0 permissions are granted at install time, so setup starts at once.
            AppLog.d(TAG, "当前版本不需要动态申请权限");
            initView();
        }
    }


    /**
     * Handles only REQ_READ_CODE. Any permission still denied reopens the dialog, and the dialog's
     * goSettings flag chooses between asking again and sending the user to app settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        if (REQ_READ_CODE == requestCode) {
            // 判断用户之间勾选了“不再提示”后goSettings变为true，否则为false
            // 基于true或false处理用户拒绝授权的逻辑
            boolean goSettings = true;
            // The flag is set when any permission is still not granted after the prompt.
            boolean isDenied = false;
            // Reads the current grant state rather than grantResults; the loop is bounded by
            // grantResults.length, so an empty result from an interrupted request leaves isDenied
            // false and initView runs.
            for (int i = 0; i < grantResults.length; i++) {
                if (ContextCompat.checkSelfPermission(this,
                        permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    isDenied = true;
                }
            }

            if (isDenied) {
                AppLog.d(TAG, "不让他继续访问");
                // goSettings stays true only when no permission asks for a rationale, as after
                // "don't ask again"; one rationale makes it false, so confirming asks again
                // instead of opening settings.
                for (int i = 0; i < permissions.length; i++) {
                    // 判断用户之间勾选了“不再提示”后
                    if (shouldShowRequestPermissionRationale(permissions[i])) {
                        goSettings = false;
                    }
                }
                showPermissionDialog(goSettings);
            } else {
                AppLog.d(TAG, "权限全部申请了2");
                initView();
            }
        }
    }

    private void showPermissionDialog(final boolean goSettings) {
        // Objects.requireNonNull throws NullPointerException when the UMENG_CHANNEL meta-data is
        // absent; channels containing "yingyongbao" get the dialog that also has a close action.
        if (Objects.requireNonNull(AppUtils.getAppMetaData("UMENG_CHANNEL")).contains("yingyongbao")) {
            CheckPremissionAndAgreementDialog dialog = new CheckPremissionAndAgreementDialog(this);
            dialog.setOnConfirmClickListener(new CheckPremissionAndAgreementDialog.OnConfirmClickListener() {
                @Override
                public void onConfirmClick() {
                    applyPermission(goSettings);
                }

                @Override
                public void onCloseClick() {
                    // Closing this dialog finishes the splash without ever reaching initView.
                    finish();
                }
            });
            dialog.show();
        } else {
            // The button label depends on goSettings: "前往开启" when the user is sent to settings,
            // "确定" otherwise.
            CheckPremissionDialog dialog = new CheckPremissionDialog(this, goSettings ? "前往开启" : "确定");
            dialog.setOnConfirmClickListener(new CheckPremissionDialog.OnConfirmClickListener() {
                @Override
                public void onConfirmClick() {
                    applyPermission(goSettings);
                }
            });
            dialog.show();
        }
    }

    /**
     * With goSettings it opens this package's system settings page for a result; otherwise it
     * re-runs checkPermission, which now sends the system prompt because dialogIsShow is already
     * true.
     */
    private void applyPermission(boolean goSettings) {
        if (goSettings) {
            try {
                Intent settingIntent = new Intent().setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(
                        Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                startActivityForResult(settingIntent, REQ_SETTING_CODE);
            } catch (Exception e) {
                // A failure to open settings is only printed, and no further permission step is
                // started.
                e.printStackTrace();
            }
        } else {
            checkPermission();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen returns no useful result code, so the grant state is simply checked
        // again on any return.
        if (requestCode == REQ_SETTING_CODE) {
            checkPermission();
        }
    }

    /**
     * Fills guide_vp with the four guide fragments in display order.
     */
    private void initGuidePager() {
        ViewPager vp = findViewById(R.id.guide_vp);

        List<BaseFragment> list = new ArrayList<>();
        list.add(new GuideOneFragment());
        list.add(new GuideTwoFragment());
        list.add(new GuideThreeFragment());
        list.add(new GuideFourFragment());

        vp.setAdapter(new SplashActivity.FragmentAdapter(getSupportFragmentManager(), list));
    }

    /**
     * Pages over a fixed list of fragment instances; FragmentPagerAdapter asks getItem only for
     * positions it has not yet created.
     */
    class FragmentAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> datas;

        public FragmentAdapter(FragmentManager fm, List<BaseFragment> datas) {
            super(fm);
            this.datas = datas;
        }

        @Override
        public BaseFragment getItem(int position) {
            return datas.get(position);
        }

        @Override
        public int getCount() {
            return datas.size();
        }

    }

    /**
     * Created in initView next to mPresenter and detached in onDestroy.
     */
    AdsPresenter mAdPresenter;

    /**
     * Copies the ad configuration into shared preferences, then starts the splash choice. Switch
     * values go through Boolean.valueOf, so only "true" in any letter case turns a switch on and
     * an absent key turns it off.
     */
    @Override
    public void refreshAdsOperation(Map<String, String> map) {
        if (map != null && !map.isEmpty()) {
            SharedPreferencesUtil.getInstance().putBoolean(ADConstants.AD_SPLASH_SWITCH, Boolean.valueOf(map.get(AdType.getStringType(AdType.SPLASH))));
            SharedPreferencesUtil.getInstance().putBoolean(ADConstants.AD_LIU_SWITCH, Boolean.valueOf(map.get(AdType.getStringType(AdType.INFO_LIU))));
            SharedPreferencesUtil.getInstance().putBoolean(ADConstants.AD_BANNER_SWITCH, Boolean.valueOf(map.get(AdType.getStringType(AdType.BANNER))));
            SharedPreferencesUtil.getInstance().putBoolean(ADConstants.AD_VIDEO_SWITCH, Boolean.valueOf(map.get(AdType.getStringType(AdType.VIDEO))));
            SharedPreferencesUtil.getInstance().putBoolean(ADConstants.AD_BOOK_DETAIL, Boolean.valueOf(map.get(AdType.getStringType(AdType.BOOK_DETAIL))));
            SharedPreferencesUtil.getInstance().putBoolean(ADConstants.AD_SEARCH_RESULT, Boolean.valueOf(map.get(AdType.getStringType(AdType.SEARCH_LIST))));
            SharedPreferencesUtil.getInstance().putBoolean(ADConstants.AD_CLASSIFY_LIST, Boolean.valueOf(map.get(AdType.getStringType(AdType.CLASSIFY_LIST))));
            SharedPreferencesUtil.getInstance().putBoolean(ADConstants.AD_SPEECH_VIDEO_SWITCH, Boolean.valueOf(map.get(AdType.getStringType(AdType.SPEECH_VIDEO))));
            SharedPreferencesUtil.getInstance().putBoolean(ADConstants.AD_LIU_LAST_SWITCH, Boolean.valueOf(map.get(AdType.getStringType(AdType.INFO_LIU_LAST))));
            SharedPreferencesUtil.getInstance().putBoolean(ADConstants.AD_VIDEO_RED_PACKET_SWITCH, Boolean.valueOf(map.get(AdType.getStringType(AdType.AD_VIDEO_RED_PACKET))));
            // An absent "-setting" or "-type" value counts as 0, as an absent switch counts as off;
            // a present one must be a decimal string, because Integer.valueOf throws on other text.
            Integer adPicNumber = map.get("2-setting") != null ? Integer.valueOf(map.get("2-setting")) : 0;
            // Values of 3 or less become 4, so "2" or an absent key stores 4 while "6" stores 6.
            SharedPreferencesUtil.getInstance().putInt(ADConstants.AD_LIU_INDEX, adPicNumber <= 3 ? 4 : adPicNumber);

            // String.valueOf of an absent value stores the text "null" here, unlike "1-source"
            // below which passes the raw value.
            SharedPreferencesUtil.getInstance().putString(ADConstants.AD_LIU_SOURCE, String.valueOf(map.get("2-source")));
            String adStype = map.get("2-type");
            int adStypeValue = adStype != null ? Integer.parseInt(adStype) : 0;
            SharedPreferencesUtil.getInstance().putInt(ADConstants.AD_LIU_TYPE, adStypeValue);
            Integer adSplashTime = map.get("1-setting") != null ? Integer.valueOf(map.get("1-setting")) : 0;
            // Zero or negative falls back to 4, so an absent "1-setting" stores 4 and "5" stores
            // 5.
            SharedPreferencesUtil.getInstance().putInt(ADConstants.AD_SPLASH_TIME, adSplashTime > 0 ? adSplashTime : 4);


            // An absent key stores null, which removes the source, so showSplashAd reads its default 1:1:1.
            SharedPreferencesUtil.getInstance().putString(ADConstants.AD_SPLASH_SOURCE, map.get("1-source"));

            SharedPreferencesUtil.getInstance().putString(ADConstants.APP_SOURCE_CHANNEL, String.valueOf(map.get("app-source")));

            SharedPreferencesUtil.getInstance().putString(ADConstants.AD_VIDEO_SOURCE, String.valueOf(map.get("4-source")));

            SharedPreferencesUtil.getInstance().putBoolean(ADConstants.BOOK_STACK_FREE_AD_SWITCH, Boolean.valueOf(map.get(AdType.getStringType(AdType.BOOK_STACK_FREE_AD))));

            SharedPreferencesUtil.getInstance().putBoolean(ADConstants.WELFARE_CENTER_RED_PACKET_SWITCH, Boolean.valueOf(map.get(AdType.getStringType((AdType.WELFARE_CENTER_RED_PACKET)))));
            SharedPreferencesUtil.getInstance().putBoolean(ADConstants.BOOK_STACK_RED_PACKET_SWITCH, Boolean.valueOf(map.get(AdType.getStringType((AdType.BOOK_STACK_RED_PACKET)))));

            SharedPreferencesUtil.getInstance().putBoolean(ADConstants.CHAPTER_END_AD_SWITCH, Boolean.valueOf(map.get(AdType.getStringType((AdType.CHAPTER_END_AD)))));
            // Stored without a floor, so an absent key stores 0.
            Integer chapterEndRandom = map.get("14-setting") != null ? Integer.valueOf(map.get("14-setting")) : 0;
            SharedPreferencesUtil.getInstance().putInt(ADConstants.CHAPTER_END_AD_RANDOM, chapterEndRandom);
        }
        // Called even for a null or empty map, in which case the choice uses values stored on an
        // earlier launch.
        showSplashAd();
    }

    /**
     * Picks one splash loader by weight, or goes home when splash ads are off. The switch defaults
     * to false, so a device that never stored the configuration skips ads.
     */
    private void showSplashAd() {
        if (!SharedPreferencesUtil.getInstance().getBoolean(ADConstants.AD_SPLASH_SWITCH, false)) {
            goHome();
            return;
        }
        String splashSource = SharedPreferencesUtil.getInstance().getString(ADConstants.AD_SPLASH_SOURCE, "1:1:1");
        // The splash source string weights the three ad loaders (CSJ, GDT, FS) as "a:b:c". An
        // empty string gives 1:1:1. A two-part string such as "3:1" leaves fsWeight at 0, so
        // showFengXinAd is never picked; a one-part string such as "3" leaves gdtWeight at 1 too.
        // Each non-empty field must parse as an integer.
        int csjWeight = 1, gdtWeight = 1, fsWeight = 0;
        if (TextUtils.isEmpty(splashSource)) {
            fsWeight = 1;
        } else {
            String numbers[] = splashSource.split(":");
            if (TextUtils.isEmpty(splashSource) || TextUtils.isEmpty(numbers[0])) {
            } else {
                csjWeight = Integer.valueOf(numbers[0]);
            }
            if (TextUtils.isEmpty(splashSource) || numbers.length < 2 || TextUtils.isEmpty(numbers[1])) {
            } else {
                gdtWeight = Integer.valueOf(numbers[1]);
            }
            // The third field is read only when present; an empty third field counts as weight 1.
            if (numbers.length >= 3) {
                if (TextUtils.isEmpty(splashSource) || TextUtils.isEmpty(numbers[2])) {
                    fsWeight = 1;
                } else {
                    fsWeight = Integer.valueOf(numbers[2]);
                }
            }
        }
        Random rand = new Random();
        // resultNum runs from 1 to the total weight; with "2:1:1" the total is 4, 1 or 2 loads
        // CSJ, 3 shows GDT and 4 shows FS. A total of zero or less makes nextInt throw
        // IllegalArgumentException.
        int resultNum = rand.nextInt(csjWeight + gdtWeight + fsWeight) + 1;
        if (resultNum >= 0 && resultNum <= csjWeight) {
            loadCSJSplash();
        } else if (resultNum > csjWeight && resultNum <= csjWeight + gdtWeight) {
            showYouLiangAd();
            // The placeholder image is hidden as soon as the GDT fetch starts, before any ad
            // appears.
            splashHolder.setVisibility(View.GONE);
        } else {
            showFengXinAd();
        }
        // Reported after whichever loader was started, before any of them succeeds or fails.
        ActionBuryManager.reportAction(mPresenter.bookApi, mPresenter.mCompositeSubscription, "ad1start");
    }

    /**
     * Loads the FS splash with the device OAID; a click or close goes home, and a load failure
     * falls back to the CSJ splash.
     */
    private void showFengXinAd() {
        FSSplashAdLoader fsSplashAdLoader = new FSSplashAdLoader(this);
        fsSplashAdLoader.loadAD("YOUR_FS_SPLASH_AD_ID",
                ReaderApplication.getOAID(),
                new FSSplashAdCallBack() {
                    @Override
                    public void onAdsTimeUpdate(int current) {

                    }

                    @Override
                    public void onADShow() {

                    }

                    @Override
                    public void onClick() {
                        //点击广告，直接进入首页
                        goHome();
                    }

                    @Override
                    public void onZoomOut() {

                    }

                    @Override
                    public void onAdLoadSuccess() {
                        //广告加载成功
                    }

                    @Override
                    public void onAdLoadedFail(int i, String s) {
                        //广告加载失败，切换穿山甲
                        loadCSJSplash();
                    }

                    @Override
                    public void onClose() {
                        //点击跳过，直接进入首页
                        goHome();
                    }

                    @Override
                    public void onCreateThirdAD(List<FSThirdAd> list) {
                        // Only the first third-party ad is used, and its exposure is reported on
                        // the container before it starts.
                        if (list != null && list.size() > 0) {
                            FSThirdAd thirdAd = list.get(0);
                            thirdAd.onADExposuer(container);
                            //开始广告
                            thirdAd.onADStart(container);
                        }
                    }

                    @Override
                    public void onCreate(FSSplashAD fsSplashAD) {
                        //加载成功，添加到容器中
                        splashHolder.setVisibility(View.GONE);
                        container.removeAllViews();
                        container.addView(fsSplashAD);
                    }
                });

    }

    private void showYouLiangAd() {
        // Uses its own listener rather than this activity's SplashADListener methods; the last
        // constructor argument, 3000, is the fetch delay in milliseconds.
        SplashAD splashAD = new SplashAD(this,
                "YOUR_GDT_SPLASH_POS_ID",
                new SplashADListener() {
                    @Override
                    public void onADDismissed() {
                        // After a click, dismissal does not navigate; onResume calls goHome when
                        // the user comes back.
                        if (!isClickAd) {
                            goHome();
                        }
                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        goHome();
                    }

                    @Override
                    public void onADPresent() {

                    }

                    @Override
                    public void onADClicked() {
                        isClickAd = true;
                    }

                    @Override
                    public void onADTick(long l) {

                    }

                    @Override
                    public void onADExposure() {

                    }

                    @Override
                    public void onADLoaded(long l) {

                    }
                }, 3000);
        // The fetched ad is shown in the same container the other loaders use.
        splashAD.fetchAndShowIn(container);
    }

    /**
     * Loads the CSJ splash through AdManager; it is used both by the weighted choice and as the FS
     * fallback. Skip, time over, timeout and error each go home.
     */
    private void loadCSJSplash() {
        AdManager.getInstance().loadSplashAd(new AdSplashCallback<TTSplashAd>() {
            @Override
            public void onAdDataSuccess(TTSplashAd data) {
                ActionBuryManager.reportAction(mPresenter.bookApi, mPresenter.mCompositeSubscription, "ad1succ");
                AppLog.d(ADConstants.AD_LOG, "开屏广告请求成功");
                //隐藏logo
                if (splashHolder != null) {
                    splashHolder.setVisibility(View.GONE);
                }
                //数据为空
                if (data == null) {
                    return;
                }
                View splashView = data.getSplashView();
                if (container != null) {
                    container.removeAllViews();
                    container.addView(splashView);
                }
            }

            @Override
            public void onError(String msg) {
                // The error message is reported with the CSJ splash id before the generic failure
                // event.
                ActionBuryManager.reportAdDescAction(mPresenter.bookApi, mPresenter.mCompositeSubscription, "ad_error", msg, ADConstants.getCSJSplashID());
                ActionBuryManager.reportAction(mPresenter.bookApi, mPresenter.mCompositeSubscription, "ad1fail");
                goHome();
            }

            @Override
            public void onTimeout() {
                goHome();
            }

            @Override
            public void onAdClicked() {
                // Only flags the click; navigation waits for onResume.
                isClickCsjAd = true;
            }

            @Override
            public void onAdSkip() {
                goHome();
            }

            @Override
            public void onAdTimeOver() {
                goHome();
            }

        });
    }

    /**
     * Ends the splash by opening the next screen and finishing. Several ad callbacks can each
     * reach it.
     */
    private void goHome() {
        if (isFirst) {
            startActivity(new Intent(this, FirstFavoriteNewActivity.class).putExtra("fromfirst", true));
            finish();
        } else {
            // Startup time is reported as now minus app_init_time, so init at 1000 ms and now at
            // 3500 ms sends "2500"; 0 or less skips the report.
            long inittime = SharedPreferencesUtil.getInstance().getLong("app_init_time");
            if (inittime > 0) {
                ActionBuryManager.reportTimeAction(mPresenter.bookApi, mPresenter.mCompositeSubscription, "first", String.valueOf(System.currentTimeMillis() - inittime));
            }
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenters can still be null here when initView never ran, as after a first-open
        // return or a closed permission dialog.
        super.onDestroy();
        ButterKnife.unbind(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mAdPresenter != null) {
            mAdPresenter.detachView();
        }
    }

    // 只记录开屏广告的加载请求
    private void fetchSplashAD(Activity activity, ViewGroup adContainer, View skipContainer,
                               String appId, String posId, SplashADListener adListener, int fetchDelay) {
        // Records only a LOADING event for posId under the SPLASH type.
        AdManager.getInstance().postAdsRecord(posId, AdType.SPLASH, AdAction.LOADING, AdDownloadStatus.STATELESS);
    }

    @Override
    public void onADDismissed() {
        // Routed through next so a dismissal while paused waits for onResume.
        next();
    }

    @Override
    public void onNoAD(AdError error) {
        // Reports the SDK error message with the GDT splash id, then the generic failure event,
        // and goes home.
        ActionBuryManager.reportAdDescAction(mPresenter.bookApi, mPresenter.mCompositeSubscription, "ad_error", error.getErrorMsg(), ADConstants.getSplashID());
        ActionBuryManager.reportAction(mPresenter.bookApi, mPresenter.mCompositeSubscription, "ad1fail");
        goHome();
    }

    @Override
    public void onADPresent() {
        AdManager.getInstance().postAdsRecord(ADConstants.getSplashID(), AdType.SPLASH, AdAction.SHOW, AdDownloadStatus.STATELESS);
        ActionBuryManager.reportAction(mPresenter.bookApi, mPresenter.mCompositeSubscription, "ad1succ");
        if (splashHolder != null) {
            // INVISIBLE keeps the placeholder's layout space, unlike the GONE used by the other
            // loaders.
            splashHolder.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onADClicked() {
        AdManager.getInstance().postAdsRecord(ADConstants.getSplashID(), AdType.SPLASH, AdAction.CLICK, AdDownloadStatus.STATELESS);
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        if (skipView != null) {
            // Milliseconds round to whole seconds, so 2600 gives 3 and "3s|跳过".
            skipView.setText(String.format(SKIP_TEXT, Math.round(millisUntilFinished / 1000f)));
        }
    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void onADLoaded(long l) {

    }

    @Override
    public void complete() {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void showError() {

    }

    /**
     * First call while paused only arms canJump; a call while it is already set goes home. Trace:
     * dismissal in background sets canJump true, onPause had cleared it, and the next onResume
     * sees true and calls goHome.
     */
    private void next() {
        if (canJump) {
            goHome();
        } else {
            canJump = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A return from a clicked ad's page goes home at once, and Umeng's onResume is then
        // skipped.
        if (isClickCsjAd) {
            goHome();
            return;
        }
        if (isClickAd) {
            goHome();
            return;
        }
        // Completes a dismissal that arrived while the activity was paused.
        if (canJump) {
            next();
        }
        // Set after the check, so the first onResume after creation only arms the gate.
        canJump = true;
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared so a dismissal during the pause is held by next until the next onResume.
        canJump = false;
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming these keys keeps the user on the splash until the flow itself navigates.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Lays content under a transparent status bar from Android 5.0 on; the BarUtils light-mode
     * call runs on every version.
     */
    protected void baseInitStutarbar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        BarUtils.setStatusBarLightMode(this, true);

    }

}
