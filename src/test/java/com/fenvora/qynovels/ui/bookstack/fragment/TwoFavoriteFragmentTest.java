/*
 * Adds TwoFavoriteFragment to a TopRankActivity and clicks its two jump views while listening on
 * the default EventBus. It then checks the toast shown by setData.
 */
package com.fenvora.qynovels.ui.bookstack.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.ui.bookstack.activity.TopRankActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** A8: both views post "first_favorite_jump"; setData toasts its number. */
@RunWith(RobolectricTestRunner.class)
public class TwoFavoriteFragmentTest {

    private final List<String> keys = new ArrayList<>();

    @Subscribe
    public void onEvent(BaseEvent event) {
        keys.add(event.getKey());
    }

    @Test
    public void eitherViewPostsTheJumpEvent() {
        FragmentActivity activity = Robolectric.setupActivity(TopRankActivity.class);
        TwoFavoriteFragment fragment = new TwoFavoriteFragment();
        // commitNow attaches the fragment at once, so getView below is already non-null.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        EventBus.getDefault().register(this);
        try {
            fragment.getView().findViewById(R.id.fm_two_favorite_ll_jump).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // ButterKnife lets one click through per frame
            fragment.getView().findViewById(R.id.fm_two_favorite_tv_complete).performClick();
        } finally {
            // Unregistering in finally keeps the default bus from holding this test object after a
            // failure.
            EventBus.getDefault().unregister(this);
        }
        // The events can be read after unregistering because @Subscribe without a thread mode
        // delivers them on the posting thread, during post.
        assertEquals("[first_favorite_jump, first_favorite_jump]", keys.toString());

        fragment.setData(5);
        assertEquals("5", ShadowToast.getTextOfLatestToast());
    }
}
