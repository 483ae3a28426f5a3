/*
 * Subclasses only supply onCreateViewHolder. setData keeps the caller's list by reference and
 * redraws every row. Later changes to that list show only after another notify call.
 */
package com.fenvora.qynovels.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the list, binds each item into its holder and hands item clicks to the callback.
 */
public abstract class BaseRcyAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    protected Context mContext;
    /**
     * Never null, because setData turns null into an empty list, so getItemCount never meets null.
     */
    protected List<T> mList = new ArrayList<>();
    private RecyclerViewCallBack<T> mCallBack;

    public BaseRcyAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<T> list) {
        mList = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public void setRecyclerViewCallBack(RecyclerViewCallBack<T> callBack) {
        mCallBack = callBack;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, final int position) {
        // A new listener is set on every bind and replaces the one from the holder's previous row.
        final T data = mList.get(position);
        holder.setData(data);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {
                    // mCallBack is read at click time, so a callback set after binding still
                    // receives clicks. It gets the position and item captured when the row was
                    // bound.
                    mCallBack.onItemClick(position, data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface RecyclerViewCallBack<T> {
        void onItemClick(int position, T data);
    }
}
