package com.mellevel.bipolite.http.service;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The threading of toSubscribe for an Observable that is subscribed directly: the request runs on
 * the io scheduler and its result arrives on the main thread.
 */
public class CommonTransformor<T> implements Observable.Transformer<T, T> {

    @Override
    public Observable<T> call(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
