package com.mellevel.data.executor;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * MainThread (UI) implementation based on a {@link Scheduler}
 * which will execute actions on the Android UI thread
 */
public class UIThread implements PostExecutionThread {

  @Override public Scheduler getScheduler() {
    // Work on this Scheduler runs on the Android main looper, so it must not block.
    return AndroidSchedulers.mainThread();
  }
}
