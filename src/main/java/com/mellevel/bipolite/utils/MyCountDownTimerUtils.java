/*
 * A singleton Android CountDownTimer runs for 60 seconds with 1-second ticks and counts each entry
 * up from 0. An entry is removed once it has reached 59. The static isStart flag stops a second
 * start while the timer runs. onFinish resets the flag and clears all entries without reporting
 * removals.
 */
package com.mellevel.bipolite.utils;

import android.os.CountDownTimer;

import java.util.ArrayList;
import java.util.List;

public class MyCountDownTimerUtils extends CountDownTimer {
    public static final String REGIST = "reigst";
    public static final String FORGETPED = "forget_pwd";
    public static final String CHANGEPWD = "change_pwd";
    public List<Bean> mData = new ArrayList<>();
    private static MyCountDownTimerUtils myCountDownTimer;
    private static boolean isStart = false;
    private OnTimeListener mListener;

    public static MyCountDownTimerUtils instance() {
        if (myCountDownTimer == null) {
            // 60 000 ms in total with a tick every 1000 ms.
            myCountDownTimer = new MyCountDownTimerUtils(60 * 1000, 1000);
        }
        return myCountDownTimer;
    }

    public MyCountDownTimerUtils(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);

    }

    public void startTimer() {
        // Ignored while running, so entries added then join the current 60-second run.
        if (isStart)
            return;
        if (myCountDownTimer != null) {
            myCountDownTimer.start();
            isStart = true;
        }
    }

    @Override
    public void onFinish() {
        isStart = false;
        mData.clear();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        for (int i = mData.size() - 1; i >= 0; i--) {
            // A bean added at start reports 1 to 59, and the next tick removes it. Beans added
            // later are cleared by onFinish at the 60-second mark.
            if (mData.get(i).getTime() >= 59) {
                if (mListener != null)
                    mListener.onRemove(mData.get(i).getType());
                mData.remove(i);
            } else {
                mData.get(i).setTime(mData.get(i).getTime() + 1);
                if (mListener != null)
                    mListener.onTime(mData.get(i).getTime());
            }
        }

    }

    public void setOnTimeListener(OnTimeListener listener) {

        mListener = listener;
    }

    public void addData(String type) {
        // Entries count up from 0, unlike MyCountDownTimer, which counts down from 60.
        mData.add(new Bean(0, type));
    }

    public Bean getData(String type) {
        for (int i = 0; i < mData.size(); i++) {
            if (type.equals(mData.get(i).getType())) {
                return mData.get(i);
            }
        }
        return null;
    }


    public interface OnTimeListener {
        void onTime(int time);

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
