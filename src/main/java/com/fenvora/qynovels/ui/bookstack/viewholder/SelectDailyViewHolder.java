/*
 * Binds a list of recommended books into a nested two-column grid whose first card spans the full
 * width, plus a header with the current date and a link to the ranking screen. initView builds the
 * grid, adapter, decoration and span rule. setData only hands the list to that adapter and sets
 * the item-click callback, which opens a book's detail page.
 */
package com.fenvora.qynovels.ui.bookstack.viewholder;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.bookstack.activity.TopRankActivity;
import com.fenvora.qynovels.ui.bookstack.adapter.BookStackTopAdapter;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.read.activity.BookDetailActivity;
import com.fenvora.qynovels.utils.DateUtil;
import com.fenvora.qynovels.utils.ScreenUtils;
import com.fenvora.qynovels.utils.decoration.BookStackTopItemDecoration;

import java.util.Date;
import java.util.List;

/**
 * @Desc: 今日推荐
 */
public class SelectDailyViewHolder extends BaseViewHolder<List<BookStackItemBookBean>> implements View.OnClickListener{
    private BookStackTopAdapter mTopAdapter;
    private RecyclerView mRcy;
    private TextView mTvTime;


    public SelectDailyViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        super(inflater, parent, layoutId);
    }

    @Override
    protected void initView() {
        itemView.findViewById(R.id.fg_book_stack_recommend_tv_top).setOnClickListener(this);
        mTvTime = itemView.findViewById(R.id.fg_book_stack_recommend_tv_top_time);
        mRcy = itemView.findViewById(R.id.fg_book_stack_recommend_top_rcy);
        //创建一个两列的网格
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        mRcy.setLayoutManager(layoutManager);
        mTopAdapter = new BookStackTopAdapter(mContext);
        mRcy.setAdapter(mTopAdapter);
        // The decoration gets 20dp converted to pixels, and its own code decides where that
        // spacing goes.
        mRcy.addItemDecoration(new BookStackTopItemDecoration(ScreenUtils.dpToPx(20)));
        // With five books, row one holds item 0 alone, then items 1 and 2 share a row, then items
        // 3 and 4.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //作用在于只有第一项的占据两个空间,其他占据一个
                return position == 0 ? 2 : 1;
            }
        });
        // The date is taken in initView, not in setData, so rebinding the holder does not refresh
        // it.
        mTvTime.setText(DateUtil.dateToStr(new Date(System.currentTimeMillis()), " 更新"));
    }

    @Override
    public void setData(List<BookStackItemBookBean> listBeans) {
        mTopAdapter.setData(listBeans);
        // The callback is replaced on every bind; it turns the clicked bean's book id into a
        // String for BookDetailActivity.
        mTopAdapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<BookStackItemBookBean>() {
            @Override
            public void onItemClick(int position, BookStackItemBookBean data) {
                BookDetailActivity.startActivity(mContext, String.valueOf(data.getBookId()));
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The id check limits the ranking screen to the top label, which is the only view given
        // this listener in initView.
        if (v.getId() == R.id.fg_book_stack_recommend_tv_top) {
            mContext.startActivity(new Intent(mContext, TopRankActivity.class));
        }
    }
}
