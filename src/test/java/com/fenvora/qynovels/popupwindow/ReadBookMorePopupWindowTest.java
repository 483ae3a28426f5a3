/*
 * Clicks each of four menu items on a fresh popup shown over TopRankActivity. For each item it
 * compares the listener calls, joined with any new toast text, against the expected string.
 */
package com.fenvora.qynovels.popupwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.ui.bookstack.activity.TopRankActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** A7: detail and bookmark reach the listener, share and report toast, every click closes the menu. */
@RunWith(RobolectricTestRunner.class)
public class ReadBookMorePopupWindowTest {

    @Test
    public void eachItemCallsTheListenerOrToastsAndDismisses() {
        Activity activity = Robolectric.setupActivity(TopRankActivity.class);
        int[] ids = {R.id.layout_menu_tv_book_detail, R.id.layout_menu_tv_share,
                R.id.layout_menu_tv_book_report, R.id.layout_menu_tv_book_mark};
        // Each entry is the calls list's toString followed by the toast text. So "[detail]" means
        // onClickDetail and no toast, and an entry starting with "[]" means no listener call.
        // onDismiss never appears, so closing the menu must not call it.
        String[] expected = {"[detail]", "[]正在开发中", "[]正在开发中", "[mark]"};
        for (int i = 0; i < ids.length; i++) {
            final List<String> calls = new ArrayList<>();
            ReadBookMorePopupWindow popup = new ReadBookMorePopupWindow(activity);
            popup.setOnClickListener(new ReadBookMorePopupWindow.OnPopupClickListener() {
                public void onClickDetail() { calls.add("detail"); }
                public void onDismiss() { calls.add("dismiss"); }
                public void onClickAddMark() { calls.add("mark"); }
            });
            popup.showAsDropDown(activity.findViewById(android.R.id.content));
            assertTrue(popup.isShowing());
            int toasts = ShadowToast.shownToastCount();
            popup.getContentView().findViewById(ids[i]).performClick();
            // Comparing counts tells whether this click showed a toast; the latest toast text
            // alone could be left over from an earlier item.
            String toast = ShadowToast.shownToastCount() > toasts ? ShadowToast.getTextOfLatestToast() : "";
            assertEquals(expected[i], calls + toast);
            assertFalse(popup.isShowing());
        }
    }
}
