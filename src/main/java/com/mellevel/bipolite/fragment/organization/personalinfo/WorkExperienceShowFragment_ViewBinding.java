/*
 * Finds the recyclerview by id, casts it to RecyclerView, and assigns it to the fragment's
 * mRecyclerview. unbind then clears that field.
 */
package com.mellevel.bipolite.fragment.organization.personalinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class WorkExperienceShowFragment_ViewBinding implements Unbinder {
  private WorkExperienceShowFragment target;

  @UiThread
  public WorkExperienceShowFragment_ViewBinding(WorkExperienceShowFragment target,
      View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkExperienceShowFragment target = this.target;
    // The first call nulls target, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
