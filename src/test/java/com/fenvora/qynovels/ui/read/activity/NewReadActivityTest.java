/*
 * Opens NewReadActivity and checks its bottom banner container in three cases. An express ad is
 * rendered into it; a render failure hides it and sets the page view's bottom margin to 0; a load
 * error puts a UnifiedBannerView there instead, which becomes visible only once later looper tasks
 * run.
 */
package com.fenvora.qynovels.ui.read.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvora.qynovels.manager.AdManager;
import com.qq.e.ads.banner2.UnifiedBannerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The reading screen's bottom banner: CSJ express ad, render failure, GDT fallback. */
@RunWith(RobolectricTestRunner.class)
public class NewReadActivityTest {
    private NewReadActivity activity;

    @Before
    public void open() {
        activity = Robolectric.setupActivity(NewReadActivity.class);
        // Idles so that work posted during setup, the banner load included, has run before any
        // test looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theExpressBannerIsRenderedIntoTheContainer() {
        assertEquals(View.VISIBLE, activity.ll_ad_btm_banner.getVisibility());
        assertEquals(1, activity.ll_ad_btm_banner.getChildCount());
        // The single child is a TextView whose text is AD.
        assertEquals("AD", ((TextView) activity.ll_ad_btm_banner.getChildAt(0)).getText().toString());
    }

    @Test
    public void aRenderFailureHidesTheBannerAndGivesThePageItsHeight() {
        // The listener is called directly with a null view and code 1. Only the activity's state
        // is checked afterwards.
        new BtmBannerInteractionListener(activity).onRenderFail(null, "fail", 1);
        assertEquals(View.GONE, activity.ll_ad_btm_banner.getVisibility());
        assertEquals(0, ((ViewGroup.MarginLayoutParams) activity.mPvPage.getLayoutParams()).bottomMargin);
    }

    @Test
    public void aLoadErrorFallsBackToTheGdtBanner() {
        AdManager.getInstance().loadBannerExpressAd("", new BtmBannerAdCallback(activity));
        // Runs just one posted task. The fallback view is already added, but the container stays
        // hidden until the rest of the queue runs.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(View.GONE, activity.ll_ad_btm_banner.getVisibility());
        assertEquals(1, activity.ll_ad_btm_banner.getChildCount());
        assertTrue(activity.ll_ad_btm_banner.getChildAt(0) instanceof UnifiedBannerView);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.ll_ad_btm_banner.getVisibility());
    }
}
