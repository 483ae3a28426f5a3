/*
 * Shows one rewarded video ad from one of several ad SDKs and reports the outcome to the caller
 * through the activity result. A caller launches it with a static startActivity, which stores the
 * request code in the static mCode before the intent is sent. That code later picks the ad unit
 * and decides whether speech playback resumes. configViews waits one second and asks the presenter
 * for the ad config, which arrives in refreshAdsOperation and chooses the provider. Each
 * provider's callbacks renew the ad-free time when freeAd is set and may notify the book stack.
 * They set RESULT_OK and finish when the ad closes, and set RESULT_CANCELED and report an error
 * when loading fails.
 */
package com.fenvora.qynovels.ui.read.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.ImageView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.fun.xm.ad.FSThirdAd;
import com.fun.xm.ad.adloader.FSRewardVideoAdLoader;
import com.fun.xm.ad.fsadview.FSRewardVideoView;
import com.fun.xm.ad.listener.FSRewardVideoADListener;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.ReaderApplication;
import com.fenvora.qynovels.ad.contract.AppAdsContract;
import com.fenvora.qynovels.ad.presenter.AdsPresenter;
import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.api.OkHttpClientInstance;
import com.fenvora.qynovels.base.NotFloatBaseActivity;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.common.AdVideoCallback;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.constant.ADConstants;
import com.fenvora.qynovels.constant.Constant;
import com.fenvora.qynovels.download.bean.DownloadNode;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.manager.AdManager;
import com.fenvora.qynovels.ui.read.util.SpeechManager;
import com.fenvora.qynovels.utils.ADUtils;
import com.fenvora.qynovels.utils.AndroidLiuHaiUtils;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;
import com.fenvora.qynovels.utils.ToastUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import mobi.oneway.export.Ad.OWRewardedAd;
import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

import org.greenrobot.eventbus.EventBus;

public class AdVideoActivity extends NotFloatBaseActivity implements AppAdsContract.View {
    /**
     * Key for a DownloadNode extra, put only by the second startActivity overload.
     */
    public static final String AD_VIDEO_NODE = "ad_video_downloadNode";
    public static final String AD_VIDEO_TITLE = "ad_video_title";
    /**
     * Read into freeAd in initDatas; only the first overload puts it, so a launch through the
     * second overload reads false.
     */
    public static final String AD_VIDEO_FREE_AD = "ad_video_free_ad";
    /**
     * Neither startActivity overload puts this extra, so launches through them read false into
     * isFreeADFromBookStack.
     */
    public static final String AD_VIDEO_FROM_BOOK_STACK = "AD_VIDEO_FROM_BOOK_STACK";
    /**
     * Static, so it is shared by every instance and outlives a single launch: it holds the request
     * code of the latest startActivity call. A launch that bypasses both overloads sees whatever
     * an earlier call left here. handleVideoAd and the completion callbacks switch on it.
     */
    private static int mCode;

    /**
     * 标识是不是激励视频免广告
     */
    private boolean freeAd;

    /**
     * 标识是不是从书架进入激励视频免费广告模式
     */
    private boolean isFreeADFromBookStack;

    /**
     * Launches for a result carrying the title and the freeAd flag; requestCode is stored in mCode
     * and also comes back to the caller's onActivityResult.
     */
    public static void startActivity(Activity activity, String title, int requestCode, boolean freeAd) {
        mCode = requestCode;
        activity.startActivityForResult(new Intent(activity, AdVideoActivity.class)
                .putExtra(AD_VIDEO_TITLE, title)
                .putExtra(AD_VIDEO_FREE_AD, freeAd), requestCode);
    }


    /**
     * Stores the request code in the static field too, like the other overload.
     */
    public static void startActivity(Activity activity, String title, DownloadNode downloadNode, int requestCode) {
        mCode = requestCode;
        activity.startActivityForResult(new Intent(activity, AdVideoActivity.class)
                .putExtra(AD_VIDEO_TITLE, title)
                .putExtra(AD_VIDEO_NODE, downloadNode), requestCode);
    }


    /**
     * Animated loading GIF that stays on screen while the config and the ad load; filled in
     * configViews.
     */
    @Bind(R.id.ac_ad_iv_loading)
    ImageView mIvLoading;

    /**
     * configViews assigns a newly built presenter here and attaches this activity, replacing any
     * injected instance, so the getAdsOperation answer comes back through refreshAdsOperation.
     */
    @Inject
    AdsPresenter mAdPresenter;
    /**
     * Built in initDatas; only used to reach mBookApi and mCompositeSubscription for action
     * reports. Both presenters are detached in onDestroy.
     */
    private AdsPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.ac_ad_video_layout;
    }

    @Override
    public void initToolBar() {
        // Empty toolbar title so that only the centered title view shows text; initDatas later
        // replaces that text with the title extra.
        mCommonToolbar.setTitle("");
        mCommonToolbar.setNavigationIcon(R.mipmap.ab_back);

        mCenterToolbarTitle.setText(getString(R.string.ac_ad_video_title));


    }

    /**
     * Left empty; mAdPresenter gets its value in configViews instead.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public void initDatas() {
        mPresenter = new AdsPresenter(ReaderApplication.getsInstance().getAppComponent().getReaderApi());

        Intent intent = getIntent();

        String title = intent.getStringExtra(AD_VIDEO_TITLE);
        // Defaults to false, so ad-free time is renewed only when the caller asked for it.
        freeAd = intent.getBooleanExtra(AD_VIDEO_FREE_AD, false);
        Log.d("freeAd", "initDatas(),freeAd：" + freeAd);

        mCenterToolbarTitle.setText(title);

        //是不是从书架进入做激励视频免广告
        isFreeADFromBookStack = intent.getBooleanExtra(AD_VIDEO_FROM_BOOK_STACK, false);

    }

    @Override
    public void configViews() {
        mAdPresenter = new AdsPresenter(BookApi.getInstance(OkHttpClientInstance.getInstance()));
        mAdPresenter.attachView(this);

        AndroidLiuHaiUtils.setTopViewMargin(this, mCommonToolbar);

        // The GIF is loaded with disk caching of its source data.
        Glide.with(mContext).load(R.mipmap.loading).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mIvLoading);

        // Permission setup is requested before any ad SDK call is made below.
        AdManager.getInstance().initPermission();

        // The Handler is created on the thread running configViews and delays the config request
        // by 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mAdPresenter.getAdsOperation();
            }
        }, 1000);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mAdPresenter != null) {
            mAdPresenter.detachView();
        }
    }

    /**
     * Receives the ad config map; the provider choice rests on the "4-source" entry.
     * calculateRandAd turns it into a number: 1 goes to handleVideoAd, 2 to the GDT reward video,
     * 3 to the FS loader and 4 to the Kuaishou reward video. Any other value also falls back to
     * handleVideoAd.
     */
    @Override
    public void refreshAdsOperation(Map<String, String> adsOperation) {
        String appSource = adsOperation.get("app-source");
        String fourSource = adsOperation.get("4-source");
        //按4源配置随机选择广告平台
        int random = AdManager.getInstance().calculateRandAd(fourSource);
        switch (random) {
            case 1:
                //穿山甲广告处理
                handleVideoAd();
                break;
            case 2:
                //优量汇广告 视频广告

                showYouLiangAd();

                break;
            case 3:
                //聚合展示
                initFengXinShow();

                break;

            case 4:
                //聚合展示快手激励视频广告

                showKuaishouJilishipinAd(6345000003L);

                break;
            default:
                //默认使用穿山甲广告
                handleVideoAd();
                break;
        }
    }

    @Override
    public void complete() {

    }

    /**
     * No-op, so a failed config request changes nothing on this screen.
     */
    @Override
    public void showError() {

    }

    /**
     * 激励广告视频
     */
    private void handleVideoAd() {
        String videoCodeId = "";
        // mCode picks the ad unit: 102 uses ADConstants.getCSJVideoID, while 103 and 104 use fixed
        // ids. 103 and 104 also report a click action, labelled download-book and listen-to-book
        // respectively.
        switch (mCode) {
            case 102:
                videoCodeId = ADConstants.getCSJVideoID();
                break;
            case 103:
                videoCodeId = "YOUR_CSJ_DOWNLOAD_CODE_ID";
                ActionBuryManager.reportDescAction(mPresenter.mBookApi, mPresenter.mCompositeSubscription, "onClick", "下载书籍");
                break;
            case 104:
                videoCodeId = "YOUR_CSJ_SPEECH_CODE_ID";
                ActionBuryManager.reportDescAction(mPresenter.mBookApi, mPresenter.mCompositeSubscription, "onClick", "听书");
                break;
        }
        // Copied into a final local so the anonymous callback can capture it for its error report.
        final String codeID = videoCodeId;
        AdManager.getInstance().loadAdVideo(codeID, new AdVideoCallback<TTRewardVideoAd>() {

            @Override
            public void onError() {
                // Marks the result canceled and reports the failure with this ad unit id; the
                // activity is not finished here and stays open.
                setResult(RESULT_CANCELED);
                ToastUtils.showToast("视频加载失败");
                ActionBuryManager.reportAdDescAction(mPresenter.mBookApi, mPresenter.mCompositeSubscription, "ad_error", "视频加载失败", codeID);
            }

            @Override
            public void onAdDataSuccess(TTRewardVideoAd ttRewardVideoAd) {
                // Plays the loaded ad over this activity; the remaining callbacks fire as it plays
                // and closes.
                ttRewardVideoAd.showRewardVideoAd(AdVideoActivity.this);
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onVideoComplete() {

                // Completion renews ad-free time when freeAd is set. For request code 104 it also
                // stamps the current time as the free-speech start and resumes SpeechManager.
                if (freeAd) {
                    Log.d("freeAd", "onVideoComplete");
                    // 1800 matches the thirty minutes of ad-free time noted in onAdClose.
                    AdManager.getInstance().refreshFreeTime(1800L);
                }
                //听书视频看完，恢复语音播放
                if (mCode == 104) {
                    AdManager.getInstance().refreshFreeSpeechTime(System.currentTimeMillis());
                    SpeechManager.getInstance().resume();
                }

            }

            @Override
            public void onAdClose() {
                // Close renews the free time again, so it is granted even when onVideoComplete
                // never fired. A book-stack launch also stores the show time and a watched flag in
                // preferences and posts an EventBus event for the book stack.
                if (freeAd) {
                    Log.d("freeAd", "onVideoComplete");
                    //激励结束广告免费30分钟
                    AdManager.getInstance().refreshFreeTime(1800L);

                    if (isFreeADFromBookStack) {
                        SharedPreferencesUtil.getInstance().putLong(Constant.LAST_SHOW_LOOK_VIDEO_FREE_AD_TIME, System.currentTimeMillis());
                        SharedPreferencesUtil.getInstance().putBoolean(Constant.BOOK_STACK_HASED_LOOK_VIDEO_IN_THITY_MINITE, true);

                        //通知书架已观看激励视频免广告
                        EventBus.getDefault().post(new BaseEvent<>("BOOK_STACK_LOOK_VIDEO_FOR_FREE_AD", null));


                    }

                }


                // RESULT_OK is sent whether or not the video played to its end, so the result
                // alone cannot tell a skipped ad from a finished one.
                setResult(RESULT_OK);
                finish();

            }

            @Override
            public void onInstalled() {

            }

            @Override
            public void onDownloading() {

            }

            @Override
            public void onDownloaded() {

            }
        });
    }


    /**
     * 玩为广告展示
     */
    private OWRewardedAd owRewardedAd;

    /**
     * Loads a OneWay rewarded ad and shows it once ready. Its callbacks mirror handleVideoAd:
     * onAdFinish acts as completion, onAdClose as close and onSdkError as load failure.
     */
    private void initWanWeiShow() {
        // The field is assigned before loadAd runs, which is what lets onAdReady read
        // owRewardedAd.
        owRewardedAd = new OWRewardedAd(this, "YOUR_ONEWAY_PUBLISH_ID", new OWRewardedAdListener() {
            @Override
            public void onAdReady() {
                // Readiness is checked again before showing; when not ready, only a toast appears
                // and no result is set.
                if (owRewardedAd.isReady()) {
                    owRewardedAd.show(AdVideoActivity.this);
                } else {
                    ToastUtils.showShort("视频还未准备好");
                }
            }

            @Override
            public void onAdShow(String s) {

            }

            @Override
            public void onAdClose(String s, OnewayAdCloseType onewayAdCloseType) {


                if (freeAd) {
                    Log.d("freeAd", "onVideoComplete");

                    AdManager.getInstance().refreshFreeTime(1800L);

                    if (isFreeADFromBookStack) {
                        SharedPreferencesUtil.getInstance().putLong(Constant.LAST_SHOW_LOOK_VIDEO_FREE_AD_TIME, System.currentTimeMillis());
                        SharedPreferencesUtil.getInstance().putBoolean(Constant.BOOK_STACK_HASED_LOOK_VIDEO_IN_THITY_MINITE, true);

                        //通知书架已观看激励视频免广告
                        EventBus.getDefault().post(new BaseEvent<>("BOOK_STACK_LOOK_VIDEO_FOR_FREE_AD", null));


                    }
                }

                setResult(RESULT_OK);
                finish();

            }

            @Override
            public void onAdFinish(String s, OnewayAdCloseType onewayAdCloseType, String s1) {


                if (freeAd) {
                    Log.d("freeAd", "onVideoComplete");

                    AdManager.getInstance().refreshFreeTime(1800L);
                }
                if (mCode == 104) {
                    AdManager.getInstance().refreshFreeSpeechTime(System.currentTimeMillis());
                    SpeechManager.getInstance().resume();
                }

            }

            @Override
            public void onAdClick(String s) {

            }

            @Override
            public void onSdkError(OnewaySdkError onewaySdkError, String s) {
                setResult(RESULT_CANCELED);
                ToastUtils.showToast("视频加载失败");
                ActionBuryManager.reportAdDescAction(mPresenter.mBookApi, mPresenter.mCompositeSubscription, "ad_error", "视频加载失败", "YOUR_ONEWAY_PUBLISH_ID");
            }

        });
        owRewardedAd.loadAd();

    }


    /**
     * 优量汇广告 视频
     */

    private RewardVideoAD rewardVideoAD;

    /**
     * Builds a GDT RewardVideoAD and starts loading; onADLoad hands the loaded ad to
     * ADUtils.showGDTAd for display.
     */
    private void showYouLiangAd() {
        // The field is assigned before loadAD is called, so onADLoad can read rewardVideoAD.
        rewardVideoAD = new RewardVideoAD(this, "YOUR_GDT_POS_ID", new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                if (rewardVideoAD != null) {
                    ADUtils.showGDTAd(rewardVideoAD);
                }

            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onADShow() {

            }

            @Override
            public void onADExpose() {

            }

            @Override
            public void onReward(Map<String, Object> map) {

            }

            @Override
            public void onADClick() {

            }

            @Override
            public void onVideoComplete() {
                // Completion: the same free-time and speech-resume steps as handleVideoAd's
                // onVideoComplete.
                if (freeAd) {
                    Log.d("freeAd", "onVideoComplete");

                    AdManager.getInstance().refreshFreeTime(1800L);
                }
                if (mCode == 104) {
                    AdManager.getInstance().refreshFreeSpeechTime(System.currentTimeMillis());
                    SpeechManager.getInstance().resume();
                }

            }

            @Override
            public void onADClose() {
                // Close: the same free-time, book-stack and finish steps as handleVideoAd's
                // onAdClose.
                if (freeAd) {
                    Log.d("freeAd", "onVideoComplete");

                    //激励结束广告免费30分钟
                    AdManager.getInstance().refreshFreeTime(1800L);


                    if (isFreeADFromBookStack) {
                        SharedPreferencesUtil.getInstance().putLong(Constant.LAST_SHOW_LOOK_VIDEO_FREE_AD_TIME, System.currentTimeMillis());
                        SharedPreferencesUtil.getInstance().putBoolean(Constant.BOOK_STACK_HASED_LOOK_VIDEO_IN_THITY_MINITE, true);
                        //通知书架已观看激励视频免广告
                        EventBus.getDefault().post(new BaseEvent<>("BOOK_STACK_LOOK_VIDEO_FOR_FREE_AD", null));


                    }
                }

                setResult(RESULT_OK);
                finish();

            }

            @Override
            public void onError(AdError adError) {
                setResult(RESULT_CANCELED);
                // The toast appends the SDK's error message to the failure text.
                ToastUtils.showToast("视频加载失败" + adError.getErrorMsg());
                ActionBuryManager.reportAdDescAction(mPresenter.mBookApi, mPresenter.mCompositeSubscription, "ad_error", "视频加载失败", "YOUR_ONEWAY_PUBLISH_ID");
            }
        }, true);
        rewardVideoAD.loadAD();
    }


    /**
     * 聚合展示
     */
    private void initFengXinShow() {
        // The loader stays local; the ad request is keyed by the application's OAID, and the
        // loaded view arrives in onLoadSuccess.
        FSRewardVideoAdLoader fsRewardVideoAdLoader = new FSRewardVideoAdLoader(this);
        fsRewardVideoAdLoader.loadAD("YOUR_FS_AD_ID", ReaderApplication.getOAID(), new FSRewardVideoADListener<FSRewardVideoView>() {
            @Override
            public void onLoadSuccess(FSRewardVideoView fsRewardVideoView) {
                // A null view is ignored: nothing is shown and no result is set.
                if (fsRewardVideoView != null) {
                    fsRewardVideoView.showAD();
                }
            }

            @Override
            public void onLoadStart() {

            }

            @Override
            public void onAdLoadedFail(int i, String s) {
                setResult(RESULT_CANCELED);
                ToastUtils.showToast("视频加载失败");
                ActionBuryManager.reportAdDescAction(mPresenter.mBookApi, mPresenter.mCompositeSubscription, "ad_error", "视频加载失败", "YOUR_ONEWAY_PUBLISH_ID");
            }



            @Override
            public void onADShow() {

            }



            @Override
            public void onADClicked() {

            }

            @Override
            public void onADComplete() {
                // This SDK gives a single completion callback, so it does all the work the other
                // providers split between completion and close. That covers free time, the
                // book-stack flag and event, speech resume for 104, then RESULT_OK and finish.
                if (freeAd) {
                    Log.d("freeAd", "onVideoComplete");

                    //激励结束广告免费30分钟
                    AdManager.getInstance().refreshFreeTime(1800L);


                    if (isFreeADFromBookStack) {
                        SharedPreferencesUtil.getInstance().putLong(Constant.LAST_SHOW_LOOK_VIDEO_FREE_AD_TIME, System.currentTimeMillis());
                        SharedPreferencesUtil.getInstance().putBoolean(Constant.BOOK_STACK_HASED_LOOK_VIDEO_IN_THITY_MINITE, true);
                        //通知书架已观看激励视频免广告
                        EventBus.getDefault().post(new BaseEvent<>("BOOK_STACK_LOOK_VIDEO_FOR_FREE_AD", null));


                    }
                }
                //听书视频看完，恢复语音播放
                if (mCode == 104) {
                    AdManager.getInstance().refreshFreeSpeechTime(System.currentTimeMillis());
                    SpeechManager.getInstance().resume();
                }


                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onCreateThirdAD(List<FSThirdAd> list) {

            }
        });
    }


    /**
     * 聚合展示 快手激励视频广告
     */

    private void showKuaishouJilishipinAd(long posId) {
        KsScene ksScene = new KsScene.Builder(posId)
                .screenOrientation(0)
                .build();

        // Loads asynchronously; onRewardVideoAdLoad shows the first ad, and onError cancels and
        // reports.
        KsAdSDK.getLoadManager().loadRewardVideoAd(ksScene, new KsLoadManager.RewardVideoAdListener() {

            @Override
            public void onError(int code, String msg) {
                setResult(RESULT_CANCELED);
                ToastUtils.showToast("视频加载失败");
                ActionBuryManager.reportAdDescAction(mPresenter.mBookApi, mPresenter.mCompositeSubscription, "ad_error", "视频加载失败", "YOUR_ONEWAY_PUBLISH_ID");
            }


            @Override
            public void onRequestResult(int adNumber) {

            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> ksRewardVideoAdList) {
                KsVideoPlayConfig videoPlayConfig;//竖屏播放
                videoPlayConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
                // Only the first ad in the list is shown; none to fill fails like a load error.
                if (ksRewardVideoAdList == null || ksRewardVideoAdList.isEmpty()) {
                    onError(0, "no ad");
                    return;
                }
                KsRewardVideoAd ksRewardVideoAd = ksRewardVideoAdList.get(0);
                // The interaction listener is set before showRewardVideoAd, so dismissal and
                // play-end events reach this activity.
                ksRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onPageDismiss() {

                        // Page dismissal acts as close: it handles free time and book-stack flags,
                        // then sets RESULT_OK and finishes.
                        if (freeAd) {
                            Log.d("freeAd", "onVideoComplete");

                            AdManager.getInstance().refreshFreeTime(1800L);

                            if (isFreeADFromBookStack) {
                                SharedPreferencesUtil.getInstance().putLong(Constant.LAST_SHOW_LOOK_VIDEO_FREE_AD_TIME, System.currentTimeMillis());
                                SharedPreferencesUtil.getInstance().putBoolean(Constant.BOOK_STACK_HASED_LOOK_VIDEO_IN_THITY_MINITE, true);

                                //通知书架已观看激励视频免广告
                                EventBus.getDefault().post(new BaseEvent<>("BOOK_STACK_LOOK_VIDEO_FOR_FREE_AD", null));


                            }
                        }

                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onVideoPlayError(int code, int extra) {

                    }

                    @Override
                    public void onVideoPlayEnd() {

                        // Play end acts as completion: it handles free time and, for 104, the
                        // speech-resume steps.
                        if (freeAd) {
                            Log.d("freeAd", "onVideoComplete");

                            AdManager.getInstance().refreshFreeTime(1800L);
                        }
                        if (mCode == 104) {
                            AdManager.getInstance().refreshFreeSpeechTime(System.currentTimeMillis());
                            SpeechManager.getInstance().resume();
                        }


                    }

                    @Override
                    public void onVideoPlayStart() {

                    }

                    @Override
                    public void onRewardVerify() {

                    }
                });
                ksRewardVideoAd.showRewardVideoAd(AdVideoActivity.this, videoPlayConfig);
            }
        });
    }

}
