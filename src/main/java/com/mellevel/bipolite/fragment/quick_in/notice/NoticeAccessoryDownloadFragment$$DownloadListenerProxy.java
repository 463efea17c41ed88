/*
 * Forwards each of Aria's six download-task callbacks to NoticeAccessoryDownloadFragment.
 * onTaskRunning goes to running, onTaskComplete goes to taskComplete, and the others go to methods
 * of the same name. setListener must supply that fragment before any callback arrives, because
 * every forward calls through obj.
 */
package com.mellevel.bipolite.fragment.quick_in.notice;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

//aria注解监听器

public final class NoticeAccessoryDownloadFragment$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private NoticeAccessoryDownloadFragment obj;

  @Override
  public void onTaskCancel(DownloadTask task) {
    obj.onTaskCancel(task);
  }

  @Override
  public void onTaskRunning(DownloadTask task) {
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
  public void onTaskFail(DownloadTask task, Exception ex) {
    obj.onTaskFail(task, ex);
  }

  @Override
  public void onTaskStop(DownloadTask task) {
    obj.onTaskStop(task);
  }

  @Override
  public void setListener(Object obj) {
    // Any listener object that is not a NoticeAccessoryDownloadFragment fails this cast.
    this.obj = (NoticeAccessoryDownloadFragment) obj;
  }
}
