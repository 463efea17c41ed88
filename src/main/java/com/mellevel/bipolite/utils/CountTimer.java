package com.mellevel.bipolite.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * The app-wide foreground timer: started when the app comes to the front, cancelled when it goes
 * to the back or the session ends. It counts the seconds the app has been in front since the
 * last start.
 */
public class CountTimer {

    private static final long TICK = 1000;
    private static CountTimer instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;
    private long seconds;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            seconds++;
            handler.postDelayed(this, TICK);
        }
    };

    private CountTimer() {
    }

    public static synchronized CountTimer instance() {
        if (instance == null) {
            instance = new CountTimer();
        }
        return instance;
    }

    public void startTimer() {
        cancle();
        seconds = 0;
        running = true;
        handler.postDelayed(tick, TICK);
    }

    public void cancle() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public long getSeconds() {
        return seconds;
    }
}
