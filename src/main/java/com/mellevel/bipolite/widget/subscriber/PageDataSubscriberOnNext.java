/*
 * Callback that receives each successful result of a request.
 */
package com.mellevel.bipolite.widget.subscriber;

public interface PageDataSubscriberOnNext<T> {
    void onNext(T t);
}
