/*
 * Callback that also receives failures; both progress subscribers notify it before their own error
 * handling.
 */
package com.mellevel.bipolite.widget.subscriber;

public interface PageDataSubscriberOnNextOrError<T> extends PageDataSubscriberOnNext<T> {
    void onError(Throwable t);
}
