package com.fenvora.qynovels.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * The reading page; its bottom margin leaves room for the bottom banner.
 */
public class PageView extends View {

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 重设页面高度: gives the page back the height the bottom banner took.
     */
    public void resetViewHeight() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
        params.bottomMargin = 0;
        setLayoutParams(params);
    }
}
