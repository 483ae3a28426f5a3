/*
 * Fetches the book server's ad settings off the main thread and hands them to an attached view on
 * the main thread. A view attaches and detaches around its lifetime. Every callback checks for
 * null, so an answer that arrives after detachView is dropped. Requests collect in
 * mCompositeSubscription, which the owner can unsubscribe to stop them.
 */
package com.fenvora.qynovels.ad.presenter;

import android.os.Handler;
import android.os.Looper;

import com.fenvora.qynovels.ad.contract.AppAdsContract;
import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.utils.AppLog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import rx.Observer;
import rx.Scheduler;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AdsPresenter {

    /**
     * Runs the answers on the main thread, where the views take them.
     */
    static final Scheduler MAIN = Schedulers.from(new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    });

    public BookApi mBookApi;
    /**
     * Public so the owner can unsubscribe it. Once it has been unsubscribed, RxJava unsubscribes
     * any request added later at once.
     */
    public CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    private AppAdsContract.View mView;

    public AdsPresenter(BookApi bookApi) {
        mBookApi = bookApi;
    }

    public void attachView(AppAdsContract.View view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    /**
     * Hands the server's ad settings to the view; an empty map when they can't be had, so the
     * view keeps the switches stored earlier.
     */
    public void getAdsOperation() {
        mCompositeSubscription.add(mBookApi.getAdsOperation()
                .subscribeOn(Schedulers.io())
                .observeOn(MAIN)
                .subscribe(new Observer<Map<String, String>>() {
                    @Override
                    public void onNext(Map<String, String> map) {
                        if (mView != null) {
                            // A null body becomes an empty map, so the view never has to check for
                            // null.
                            mView.refreshAdsOperation(map != null ? map : new HashMap<String, String>());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mView != null) {
                            mView.complete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e("AdsPresenter", "getAdsOperation: " + e);
                        if (mView != null) {
                            // On failure the view first gets an empty map, as for a null answer,
                            // and then showError. onCompleted does not follow an error.
                            mView.refreshAdsOperation(new HashMap<String, String>());
                            mView.showError();
                        }
                    }
                }));
    }
}
