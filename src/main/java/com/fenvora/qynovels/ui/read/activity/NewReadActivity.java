/*
 * Sets up the reading screen and fills the bottom banner slot with an ad. onCreate inflates the
 * layout, finds the banner container and the page view, and asks AdManager for a CSJ express
 * banner through a BtmBannerAdCallback given this activity. The other methods work on that
 * container. They show it and render an express ad, hide a view, attach an interaction listener to
 * an ad, or load a GDT banner into the slot instead.
 */
package com.fenvora.qynovels.ui.read.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.constant.ADConstants;
import com.fenvora.qynovels.manager.AdManager;
import com.fenvora.qynovels.widget.PageView;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

/**
 * The reading screen: the page and, below it, the bottom banner (CSJ express, GDT as fallback).
 */
public class NewReadActivity extends AppCompatActivity {

    LinearLayout ll_ad_btm_banner;
    PageView mPvPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_new_read_layout);
        // Both views are looked up before the ad request starts, so the fields are set before any
        // ad callback can run.
        ll_ad_btm_banner = findViewById(R.id.ll_ad_btm_banner);
        mPvPage = findViewById(R.id.pv_page);
        AdManager.getInstance().loadBannerExpressAd(ADConstants.getCSReadBannerID(), new BtmBannerAdCallback(this));
    }

    void gone(View view) {
        view.setVisibility(View.GONE);
    }

    void bindBtmExpressAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new BtmBannerInteractionListener(this));
    }

    void showAdExpressBanner(TTNativeExpressAd ad) {
        // The container is shown before render() is called, and the render result arrives later
        // through the ad's interaction listener.
        ll_ad_btm_banner.setVisibility(View.VISIBLE);
        ad.render();
    }

    /**
     * The GDT banner in ll_ad_btm_banner; the container shows once it has an ad, and without one the page
     * takes the whole height.
     */
    void loadGDTBanner() {
        UnifiedBannerView bannerView = new UnifiedBannerView(this, ADConstants.getGDT_BannerAdId(), new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError error) {
                // With no GDT ad, the container is hidden and the page's bottom margin is set to
                // 0, so the page fills the freed space.
                gone(ll_ad_btm_banner);
                mPvPage.resetViewHeight();
            }

            @Override
            public void onADReceive() {
                // The container becomes visible only once an ad has actually arrived.
                ll_ad_btm_banner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADClosed() {
            }

            @Override
            public void onADClicked() {
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADOpenOverlay() {
            }

            @Override
            public void onADCloseOverlay() {
            }
        });
        // Clearing the container first drops any earlier banner view, so only this GDT view is
        // left in the slot.
        ll_ad_btm_banner.removeAllViews();
        ll_ad_btm_banner.addView(bannerView);
        // The request starts only after the listener is set and the view is attached, so its
        // callbacks find the view in place.
        bannerView.loadAD();
    }
}
