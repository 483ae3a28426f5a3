/*
 * A fragment whose layout offers a jump row and a complete button. Tapping either one posts the
 * same "first_favorite_jump" event on the default EventBus, and whichever subscriber handles that
 * key does the rest. Its setup hooks do nothing.
 */
package com.fenvora.qynovels.ui.bookstack.fragment;

import android.view.View;

import butterknife.OnClick;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseFragment;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class TwoFavoriteFragment extends BaseFragment {

    @Override
    public void configViews() {

    }

    /**
     * Shows the number as a toast after turning it into text by string concatenation; nothing is
     * stored.
     */
    public void setData(int data) {
        ToastUtils.showToast(data + "");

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
        return R.layout.fg_two_favorite_layout;
    }

    @OnClick({R.id.fm_two_favorite_ll_jump, R.id.fm_two_favorite_tv_complete})
    public void onViewClicked(View v) {
        // Both ids lead to an identical post with a null payload, so subscribers cannot tell which
        // view was tapped.
        switch (v.getId()) {
            case R.id.fm_two_favorite_tv_complete:
                EventBus.getDefault().post(new BaseEvent("first_favorite_jump", null));

                break;
            case R.id.fm_two_favorite_ll_jump:
                EventBus.getDefault().post(new BaseEvent("first_favorite_jump", null));
                break;
        }
    }
}
