package com.fenvora.qynovels.ui.main.fragment;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseFragment;

/**
 * A page of the guide pager.
 */
public class GuideOneFragment extends BaseFragment {

    @Override
    public int getLayoutResId() {
        return R.layout.fg_guide_layout;
    }
}
