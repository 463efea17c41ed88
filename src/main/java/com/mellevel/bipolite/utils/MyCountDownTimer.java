/*
 * A lazy singleton keeps one 60-second countdown per type string and ticks every second on the
 * main thread with an RxJava interval. addData adds a countdown and startTimer starts or restarts
 * the ticking. onTick lowers each count and reports it, removing entries that reach 1 or below.
 * cancle stops ticking and drops all entries without reporting removals.
 */
package com.mellevel.bipolite.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MyCountDownTimer {
    /**
     * Type keys that callers pass to addData and get back in listener calls.
     */
    public static final String REGIST = "reigst";
    public static final String FORGETPED = "forget_pwd";
    public static final String CHANGEPWD = "change_pwd";

    /**
     * Changed by onTick on the main thread, so callers should touch it from that thread too.
     */
    public List<Bean> mData = new ArrayList<>();
    private static MyCountDownTimer myCountDownTimer;
    private Subscription mSubscription;
    private OnTimeListener mListener;

    /**
     * Not synchronized; callers are expected to use it from one thread.
     */
    public static MyCountDownTimer instance() {
        if (myCountDownTimer == null) {
            myCountDownTimer = new MyCountDownTimer();
        }
        return myCountDownTimer;
    }

    private void init() {

        // Any running interval is cancelled first, so a second startTimer does not double the tick
        // rate.
        if (null != mSubscription && !mSubscription.isUnsubscribed())
            mSubscription.unsubscribe();
        // The first tick comes one second after start. onBackpressureDrop drops ticks while the
        // main thread is behind.
        mSubscription = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // Exceptions from onTick or the listener are swallowed so they do not end
                        // the interval.
                        try {
                            onTick();
                        } catch (Exception e) {

                        }
                    }
                });


    }

    public void startTimer() {
        // The singleton field is set only by instance(), so startTimer on an instance got some
        // other way does nothing.
        if (myCountDownTimer != null) {
            init();
        }
    }


    public void onTick() {
        // Walks backwards so remove(i) does not skip the next entry. A bean added at 60 reports 59
        // down to 1 over 59 ticks, then is removed with onRemove on the 60th.
        for (int i = mData.size() - 1; i >= 0; i--) {
            if (mData.get(i).getTime() <= 1) {
                if (mListener != null)
                    mListener.onRemove(mData.get(i).getType());
                mData.remove(i);
            } else {
                mData.get(i).setTime(mData.get(i).getTime() - 1);
                if (mListener != null)
                    mListener.onTime(mData.get(i).getTime(), mData.get(i).getType());
            }
        }
    }

    public void setOnTimeListener(OnTimeListener listener) {
        mListener = listener;
    }

    /**
     * Adding a type twice makes two entries, and getData returns the first one.
     */
    public void addData(String type) {
        mData.add(new Bean(60, type));
    }

    public Bean getData(String type) {
        for (int i = 0; i < mData.size(); i++) {
            if (type.equals(mData.get(i).getType())) {
                return mData.get(i);
            }
        }
        return null;
    }

    /**
     * Entries are cleared without onRemove, so listeners are not told.
     */
    public void cancle() {
        if (null != mSubscription && !mSubscription.isUnsubscribed())
            mSubscription.unsubscribe();
        mData.clear();
    }

    public interface OnTimeListener {
        void onTime(int time, String type);

        void onRemove(String type);
    }

    public static class Bean {
        private int time;
        private String type;

        public Bean(int time, String type) {
            this.time = time;
            this.type = type;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
