package com.mellevel.bipolite.utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * One-shot delays that call back on the main thread.
 */
public class RxTimerUtil {

    private RxTimerUtil() {
    }

    public interface IRxNext {
        void doNext(long number);
    }

    /** Calls {@code next} once after the delay in milliseconds. */
    public static Subscription timer(long milliseconds, final IRxNext next) {
        return Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long number) {
                        if (next != null) {
                            next.doNext(number);
                        }
                    }
                });
    }
}
