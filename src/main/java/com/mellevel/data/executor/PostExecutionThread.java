package com.mellevel.data.executor;

import rx.Scheduler;

/**
 * Supplies the {@link Scheduler} on which results are delivered.
 */
public interface PostExecutionThread {
  /**
   * UIThread returns the Android main-thread Scheduler here. Other implementations may return a
   * Scheduler for any thread.
   */
  Scheduler getScheduler();
}
