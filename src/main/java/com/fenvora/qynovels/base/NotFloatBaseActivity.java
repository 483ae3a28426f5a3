/*
 * Activity base whose onCreate sets the layout, binds views, hands over the app component, looks
 * up the shared toolbar and its centre title, then runs the screen's hooks. All five hooks are
 * abstract, so every screen must implement each one, even if empty.
 */
package com.fenvora.qynovels.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.ReaderApplication;
import com.fenvora.qynovels.component.AppComponent;

/**
 * Base of the screens with their own toolbar: sets the layout, binds its views, then runs
 * initToolBar, initDatas and configViews in that order.
 */
public abstract class NotFloatBaseActivity extends AppCompatActivity {

    protected Context mContext;
    protected Toolbar mCommonToolbar;
    protected TextView mCenterToolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        mContext = this;
        // Runs before initDatas, so data loading can use the API the component hands over.
        setupActivityComponent(ReaderApplication.getsInstance().getAppComponent());
        // Looked up after binding but before initToolBar, which uses them. findViewById returns
        // null when the layout lacks these ids.
        mCommonToolbar = findViewById(R.id.common_toolbar);
        mCenterToolbarTitle = findViewById(R.id.center_toolbar_title);
        initToolBar();
        initDatas();
        configViews();
    }

    public abstract int getLayoutId();

    public abstract void initToolBar();

    protected abstract void setupActivityComponent(AppComponent appComponent);

    public abstract void initDatas();

    public abstract void configViews();
}
