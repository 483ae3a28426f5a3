package com.fenvora.qynovels.ui.main.fragment;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseFragment;
import com.fenvora.qynovels.component.AppComponent;

/**
 * A page of the guide pager.
 */
public class GuideThreeFragment extends BaseFragment {

    @Override
    public void configViews() {

    }

    @Override
    public void initDatas() {

    }

    @Override
    public void attachView() {

    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fg_guide_layout;
    }
}
