/*
 * Registers the device with the book server and then marks the first install as done. A view
 * attaches and detaches through attachView and detachView. initDeviceData reads the stored invite
 * code and calls registerDevice with the OAID on an io scheduler. Its subscription is kept in
 * mCompositeSubscription. When a response arrives, the body is closed and first_install is set to
 * false. An error is only logged, so the flag keeps its old value and a later launch can try
 * again.
 */
package com.fenvora.qynovels.ui.main.presenter;

import com.fenvora.qynovels.ReaderApplication;
import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.ui.main.contract.SplashContract;
import com.fenvora.qynovels.utils.AppLog;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;

import okhttp3.ResponseBody;
import rx.Observer;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SplashPresenter {

    public BookApi bookApi;
    public CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    private SplashContract.View mView;

    public SplashPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    public void attachView(SplashContract.View view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    /**
     * Registers this device with the book server; once it is, later launches are no longer the
     * first install.
     */
    public void initDeviceData() {
        // An empty string is sent when no invite code has been stored.
        String inviteCode = SharedPreferencesUtil.getInstance().getString("invite_code", "");
        // With no observeOn, the Observer callbacks below run on the io thread, not the main
        // thread.
        mCompositeSubscription.add(bookApi.registerDevice(ReaderApplication.getOAID(), inviteCode)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        // The body's content is not read, and closing it releases the connection.
                        body.close();
                        SharedPreferencesUtil.getInstance().putBoolean("first_install", false);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e("SplashPresenter", "initDeviceData: " + e);
                    }
                }));
    }
}
