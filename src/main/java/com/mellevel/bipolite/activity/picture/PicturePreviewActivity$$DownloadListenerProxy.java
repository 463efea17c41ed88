/*
 * Forwards the download library's task-complete callback to the preview activity's taskComplete;
 * setListener must store the activity first, since onTaskComplete calls through that field.
 */
package com.mellevel.bipolite.activity.picture;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

/**
 * 代理类
 */
public final class PicturePreviewActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private PicturePreviewActivity obj;

  @Override
  public void onTaskComplete(DownloadTask task) {
    obj.taskComplete(task);
  }

  @Override
  public void setListener(Object targetObj) {
    obj = (PicturePreviewActivity) targetObj;
  }
}
