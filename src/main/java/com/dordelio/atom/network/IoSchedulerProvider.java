/*
 * Rx transformer that runs the subscription on the IO scheduler and delivers results on Android's
 * main thread.
 */
package com.dordelio.atom.network;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IoSchedulerProvider {
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
