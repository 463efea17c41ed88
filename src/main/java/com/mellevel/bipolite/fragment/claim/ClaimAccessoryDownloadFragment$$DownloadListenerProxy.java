/*
 * Passes each download event that Aria reports to this listener on to the matching method of a
 * ClaimAccessoryDownloadFragment. setListener must run before any event arrives, because every
 * forwarder calls through obj.
 */
package com.mellevel.bipolite.fragment.claim;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

/**
 * 代理类
 */
public final class ClaimAccessoryDownloadFragment$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private ClaimAccessoryDownloadFragment obj;

  @Override
  public void onTaskCancel(DownloadTask task) {
    obj.onTaskCancel(task);
  }

  @Override
  public void onTaskRunning(DownloadTask task) {
    // Running and complete events go to running and taskComplete, whose names differ from the
    // event names.
    obj.running(task);
  }

  @Override
  public void onTaskComplete(DownloadTask task) {
    obj.taskComplete(task);
  }

  @Override
  public void onTaskPre(DownloadTask task) {
    obj.onTaskPre(task);
  }

  @Override
  public void onTaskFail(DownloadTask task, Exception e) {
    obj.onTaskFail(task, e);
  }

  @Override
  public void onTaskStop(DownloadTask task) {
    obj.onTaskStop(task);
  }

  @Override
  public void setListener(Object targetObj) {
    obj = (ClaimAccessoryDownloadFragment) targetObj;
  }
}
