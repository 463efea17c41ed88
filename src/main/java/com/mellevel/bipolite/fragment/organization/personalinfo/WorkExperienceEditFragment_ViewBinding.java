/*
 * Connects a WorkExperienceEditFragment to its RecyclerView and later disconnects it; unbind nulls
 * the field and throws if called a second time.
 */
package com.mellevel.bipolite.fragment.organization.personalinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class WorkExperienceEditFragment_ViewBinding implements Unbinder {
  private WorkExperienceEditFragment target;

  @UiThread
  public WorkExperienceEditFragment_ViewBinding(WorkExperienceEditFragment target, View source) {
    this.target = target;

    // Throws an IllegalStateException naming mRecyclerview if the layout lacks this id or the view
    // is not a RecyclerView.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkExperienceEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
