/*
 * Base callback with empty onNext and onError, so subclasses override only the ones they need.
 */
package com.mellevel.bipolite.widget.subscriber;

public abstract class PageDataSubscriberImp<T> implements PageDataSubscriberOnNext<T>  {
    public PageDataSubscriberImp() {
    }
    @Override
    public void onNext(T t) {

    }

    public void onError(Throwable t){

    }
}
