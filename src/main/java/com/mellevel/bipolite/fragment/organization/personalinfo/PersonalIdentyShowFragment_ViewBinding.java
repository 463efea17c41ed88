/*
 * Looks up the fragment's RecyclerView under the root view, stores it in mRecyclerview, and clears
 * that field again on unbind.
 */
package com.mellevel.bipolite.fragment.organization.personalinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

/**
 * Binds mRecyclerview from com.mellevel.bipolite.online.R. unbind may run only once; a second
 * call throws IllegalStateException.
 */
public class PersonalIdentyShowFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private PersonalIdentyShowFragment target;

  @UiThread
  public PersonalIdentyShowFragment_ViewBinding(PersonalIdentyShowFragment target, View source) {
    this.target = target;

    // Throws if no view with this id exists under source or if the view is not a RecyclerView.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalIdentyShowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field, so a second unbind sees null.
    this.target = null;

    target.mRecyclerview = null;
  }
}
