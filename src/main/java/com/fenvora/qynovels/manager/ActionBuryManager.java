/*
 * Sends action reports to the book server. The four public methods differ only in which of desc,
 * adId and time they fill, pass null for the rest, and all go through send. send subscribes on the
 * IO scheduler, throws away the answer and logs failures. Each request is added to the caller's
 * CompositeSubscription, so unsubscribing it cancels reports still in flight.
 */
package com.fenvora.qynovels.manager;

import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.utils.AppLog;

import okhttp3.ResponseBody;
import rx.Observable;
import rx.Observer;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Reports the user's actions to the book server.
 */
public class ActionBuryManager {

    public static void reportAction(BookApi bookApi, CompositeSubscription subscription, String action) {
        // Retrofit drops the null fields, so the form carries only action.
        send(subscription, bookApi.reportAction(action, null, null, null));
    }

    public static void reportDescAction(BookApi bookApi, CompositeSubscription subscription, String action, String desc) {
        send(subscription, bookApi.reportAction(action, desc, null, null));
    }

    public static void reportAdDescAction(BookApi bookApi, CompositeSubscription subscription, String action, String desc, String adId) {
        send(subscription, bookApi.reportAction(action, desc, adId, null));
    }

    public static void reportTimeAction(BookApi bookApi, CompositeSubscription subscription, String action, String timeMs) {
        send(subscription, bookApi.reportAction(action, null, null, timeMs));
    }

    /**
     * Package-private and shared with AdManager for its ad records.
     */
    static void send(CompositeSubscription subscription, Observable<ResponseBody> call) {
        subscription.add(call.subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onNext(ResponseBody body) {
                // The body is closed unread, which releases its connection.
                body.close();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                AppLog.e("ActionBuryManager", "report: " + e);
            }
        }));
    }
}
