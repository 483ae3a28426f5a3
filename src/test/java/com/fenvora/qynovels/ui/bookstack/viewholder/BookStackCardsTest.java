/*
 * Binds books parsed from server-shaped JSON into the book-stack card view holders and checks each
 * card's text, visibility and badge, then drives the daily-picks card's list and header clicks.
 * Every holder inflates into a FrameLayout parent with the TopRankActivity's inflater. Intents
 * started by clicks are read back from that activity's shadow in the order they were started.
 */
package com.fenvora.qynovels.ui.bookstack.viewholder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.ui.bookstack.activity.TopRankActivity;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.read.activity.BookDetailActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** A6: the cards bind a book with an evaluation; 今日推荐 opens a book's detail and the ranking. */
@RunWith(RobolectricTestRunner.class)
public class BookStackCardsTest {

    /**
     * Host whose context inflates every card, so activities started from card clicks can be read
     * from its shadow.
     */
    private Activity activity;
    private LayoutInflater inflater;
    private FrameLayout parent;

    @Before
    public void setUp() {
        // setupActivity takes the activity through create, start and resume, so it is a live
        // context both for inflation and for startActivity.
        activity = Robolectric.setupActivity(TopRankActivity.class);
        inflater = LayoutInflater.from(activity);
        // Parent used only when the card layouts are inflated.
        parent = new FrameLayout(activity);
    }

    /** The book as the book server's JSON gives it. */
    private static BookStackItemBookBean book(int id, int position) {
        // Every book has the same evaluation, 123456 people and score 8.67, so the heat and score
        // assertions below are fixed. Only the id (and with it the name 书<id>) and the position
        // vary, and the icon is empty.
        return new Gson().fromJson("{\"bookId\":" + id + ",\"name\":\"书" + id + "\",\"position\":" + position
                + ",\"icon\":\"\",\"evaluate\":{\"totalPeopleNum\":123456,\"score\":8.67}}", BookStackItemBookBean.class);
    }

    /**
     * Casts the found view to TextView, so an id that names another kind of view fails with
     * ClassCastException.
     */
    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    /**
     * Whole-万 heat drops the fraction: 123456 / 10000 = 12.3456 gives 12万. The score 8.67 is shown
     * to one decimal as 8.7分.
     */
    @Test
    public void fineAndFriendCardsShowHeatInWholeWanScoreAndNoEmptyTag() {
        BookStackFineViewHolder fine = new BookStackFineViewHolder(inflater, parent, R.layout.item_book_stack_fine_layout);
        fine.setData(book(1, 1));
        assertEquals("书1", text(fine.itemView, R.id.item_book_stack_fine_tv_name));
        assertEquals("热度：12万", text(fine.itemView, R.id.item_book_stack_fine_tv_search));
        assertEquals("8.7分", text(fine.itemView, R.id.item_book_stack_search_tv_score));
        assertEquals(View.GONE, fine.itemView.findViewById(R.id.item_book_stack_fine_iv_tag).getVisibility());

        // The friend card is read under the same score id that the fine card uses.
        BookStackFriendViewHolder friend = new BookStackFriendViewHolder(inflater, parent, R.layout.item_book_stack_friend_layout);
        friend.setData(book(2, 1));
        assertEquals("热度：12万", text(friend.itemView, R.id.item_book_stack_fine_tv_hot));
        assertEquals("8.7分", text(friend.itemView, R.id.item_book_stack_search_tv_score));
        assertEquals(View.GONE, friend.itemView.findViewById(R.id.item_book_stack_friend_iv_tag).getVisibility());
    }

    /**
     * The top card keeps one decimal of 万, so 123456 gives 12.3万. The badge text is the position,
     * 3 here.
     */
    @Test
    public void topCardShowsOneDecimalAndTheBadgeOfItsRank() {
        BookStackTopViewHolder top = new BookStackTopViewHolder(inflater, parent, R.layout.item_book_stack_top_layout);
        top.setData(book(3, 3));
        assertEquals("热度：12.3万", text(top.itemView, R.id.item_book_stack_top_tv_hot));
        assertEquals("3", text(top.itemView, R.id.item_book_stack_top_tv_tag));
        assertEquals(View.GONE, top.itemView.findViewById(R.id.item_book_stack_top_tv_hot_hint).getVisibility());
        // The same tag view is kept and bound again. Position 3 gives it the fontbiaoqian
        // background, and rebinding to position 4 must swap it to paihang, so each setData has to
        // set the background afresh.
        View tag = top.itemView.findViewById(R.id.item_book_stack_top_tv_tag);
        assertEquals(R.mipmap.fontbiaoqian_shuku_default, shadowOf(tag.getBackground()).getCreatedFromResId());
        top.setData(book(4, 4));
        assertEquals(R.mipmap.paihang_shuku_default, shadowOf(tag.getBackground()).getCreatedFromResId());
    }

    /**
     * A RecyclerView creates children only after measure and layout, so the list is forced to
     * exactly 1000×2000. With three books, three children then exist.
     */
    @Test
    public void dailyPicksOpenTheClickedBookAndTheHeaderOpensTheRanking() {
        SelectDailyViewHolder daily = new SelectDailyViewHolder(inflater, parent, R.layout.item_book_stack_select_daily_layout);
        daily.setData(Arrays.asList(book(11, 1), book(12, 2), book(13, 3)));
        RecyclerView rcy = (RecyclerView) daily.itemView.findViewById(R.id.fg_book_stack_recommend_top_rcy);
        rcy.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rcy.layout(0, 0, 1000, 2000);
        assertEquals(3, rcy.getChildCount());

        // The second child is book 12. Its id reaches BookDetailActivity as the String extra "12",
        // not as an int.
        rcy.getChildAt(1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("12", detail.getStringExtra("bookId"));

        // The header click queues a second intent. getNextStartedActivity already popped the
        // detail intent, so this call reads the ranking one.
        daily.itemView.findViewById(R.id.fg_book_stack_recommend_tv_top).performClick();
        assertEquals(TopRankActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
