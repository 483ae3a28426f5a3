/*
 * List adapter for BookStackItemBookBean rows. The base class holds the list, binds each row and
 * passes clicks on, and this class only creates each row's holder.
 */
package com.fenvora.qynovels.ui.bookstack.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.bookstack.viewholder.BookStackTopViewHolder;

/**
 * The ranked books of 今日推荐, one BookStackTopViewHolder each.
 */
public class BookStackTopAdapter extends BaseRcyAdapter<BookStackItemBookBean> {

    public BookStackTopAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<BookStackItemBookBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout and view type. The inflater comes from the context given
        // at construction.
        return new BookStackTopViewHolder(LayoutInflater.from(mContext), parent, R.layout.item_book_stack_top_layout);
    }
}
