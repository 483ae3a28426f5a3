/*
 * Works out each grid cell's gaps from its span size and span index.
 */
package com.fenvora.qynovels.utils.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spaces the cells of a two-column grid: a gap between the columns and below each row.
 */
public class BookStackTopItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public BookStackTopItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        // A cell spanning more than one column gets no side gap, only the bottom one.
        if (lp.getSpanSize() == 1) {
            // For example, with space 20 the left cell gets right 10 and the right cell gets left
            // 10, so the gap between them is 20. With more than two columns, every cell after the
            // first gets only a left gap.
            if (lp.getSpanIndex() == 0) {
                outRect.right = space / 2;
            } else {
                outRect.left = space / 2;
            }
        }
        // Every cell, full-width or not, gets the whole space below it.
        outRect.bottom = space;
    }
}
