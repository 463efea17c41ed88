/*
 * Minimal Rx subscriber that hands every item and error straight to a PageDataSubscriberImp, with
 * no loading indicator, toasts or result checks. Start and completion are ignored. Cancelling only
 * unsubscribes, so no later callbacks arrive.
 */
package com.mellevel.bipolite.widget.subscriber;

import android.content.Context;

import com.mellevel.bipolite.widget.progress.ProgressCancelListener;

import rx.Subscriber;

public class ProgressSubscriberOnError<T> extends Subscriber<T> implements ProgressCancelListener {

    private PageDataSubscriberImp mPageDataSubscriberOnNext;
    private Context context;
    private final String TAG = "=====bipo=====";

    public ProgressSubscriberOnError(PageDataSubscriberImp pageDataSubscriber, Context context){
        this.mPageDataSubscriberOnNext = pageDataSubscriber;
        this.context = context;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // With a null callback, errors are dropped without any message.
        if (mPageDataSubscriberOnNext != null){
            mPageDataSubscriberOnNext.onError(e);
        }
    }

    @Override
    public void onNext(T t) {
        if (mPageDataSubscriberOnNext != null){
            mPageDataSubscriberOnNext.onNext(t);
        }

    }

    @Override
    public void onCancelProgress() {
        // The guard keeps repeated cancels from unsubscribing twice.
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }
}
