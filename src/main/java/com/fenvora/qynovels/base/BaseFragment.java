/*
 * Fragment base. onCreateView inflates getLayoutResId, binds views with ButterKnife, then calls
 * setupActivityComponent, attachView, initDatas and configViews in that order. Later hooks can
 * therefore use the bound views and whatever the component step set up. onDestroyView unbinds, so
 * bound fields must not be used once the view is gone.
 */
package com.fenvora.qynovels.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.fenvora.qynovels.ReaderApplication;
import com.fenvora.qynovels.component.AppComponent;

public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        // Depends on the Application instance that ReaderApplication.onCreate stores.
        setupActivityComponent(ReaderApplication.getsInstance().getAppComponent());
        attachView();
        initDatas();
        configViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public abstract int getLayoutResId();

    /**
     * Hooks run in this order once the view is bound; a page that needs none leaves them out.
     */
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    public void attachView() {
    }

    public void initDatas() {
    }

    public void configViews() {
    }
}
