/*
 * Dagger members injector for AdVideoActivity. injectMembers rejects a null instance with
 * NullPointerException, then runs the NotFloatBaseActivity injector, then sets mAdPresenter from
 * its provider. create is a static factory taking the same two dependencies.
 */
package com.fenvora.qynovels.ui.read.activity;

import com.fenvora.qynovels.ad.presenter.AdsPresenter;
import com.fenvora.qynovels.base.NotFloatBaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdVideoActivity_MembersInjector implements MembersInjector<AdVideoActivity> {
    private final MembersInjector<NotFloatBaseActivity> supertypeInjector;
    private final Provider<AdsPresenter> mAdPresenterProvider;

    public AdVideoActivity_MembersInjector(MembersInjector<NotFloatBaseActivity> supertypeInjector, Provider<AdsPresenter> mAdPresenterProvider) {
        this.supertypeInjector = supertypeInjector;
        this.mAdPresenterProvider = mAdPresenterProvider;
    }

    @Override
    public void injectMembers(AdVideoActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The supertype runs first, so base-class fields are set before this class's own field.
        supertypeInjector.injectMembers(instance);
        // Each injection calls get() again; whether instances are shared depends on the provider.
        instance.mAdPresenter = mAdPresenterProvider.get();
    }

    public static MembersInjector<AdVideoActivity> create(MembersInjector<NotFloatBaseActivity> supertypeInjector, Provider<AdsPresenter> mAdPresenterProvider) {
        return new AdVideoActivity_MembersInjector(supertypeInjector, mAdPresenterProvider);
    }
}
