package com.fenvora.qynovels.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Inflates its item layout, keeps the item's context, then lets the subclass find its views.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    protected Context mContext;

    public BaseViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        super(inflater.inflate(layoutId, parent, false));
        mContext = itemView.getContext();
        initView();
    }

    protected abstract void initView();

    public abstract void setData(T data);
}
