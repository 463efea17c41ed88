/*
 * Runs background work on one shared thread pool. The constructor builds the pool once; each
 * `execute` call passes a non-null task straight to it. Its threads are daemon threads, so idle or
 * busy workers never keep the JVM from exiting.
 */
package com.mellevel.data.executor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A small thread pool for background work (HttpRequest cancels its requests on it).
 */
public class JobExecutor implements ThreadExecutor {

    private final ThreadPoolExecutor threadPoolExecutor;

    public JobExecutor() {
        // The queue has no bound, so a task arriving while three threads are busy waits in the
        // queue. The pool only starts threads beyond the first three when the queue is full, so it
        // does not reach five here.
        threadPoolExecutor = new ThreadPoolExecutor(3, 5, 10, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            private int counter = 0;

            @Override
            public Thread newThread(Runnable runnable) {
                // Threads are named "android_0", "android_1" and so on, in creation order.
                Thread thread = new Thread(runnable, "android_" + counter++);
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    @Override
    public void execute(Runnable runnable) {
        // The pool itself would reject null with a NullPointerException; this check gives the
        // caller a clearer error first.
        if (runnable == null) {
            throw new IllegalArgumentException("Runnable to execute cannot be null");
        }
        threadPoolExecutor.execute(runnable);
    }
}
