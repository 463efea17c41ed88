/*
 * Repeats a TimerTask every period milliseconds on a java.util.Timer thread; start and stop may be
 * called any number of times.
 */
package com.mellevel.bipolite.utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs a task at a fixed period (milliseconds) on a background timer until stopped.
 */
public class MyTimeTask {

    private final long period;
    private final TimerTask task;
    private Timer timer;

    public MyTimeTask(long period, TimerTask task) {
        this.period = period;
        this.task = task;
    }

    public void start() {
        // Stopping first keeps a restart from leaving a second timer running; the first run comes
        // one period after start, not at once.
        stop();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                task.run();
            }
        }, period, period);
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }
}
