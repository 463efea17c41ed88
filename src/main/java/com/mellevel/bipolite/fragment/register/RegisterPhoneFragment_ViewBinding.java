/*
 * Binds and releases RegisterPhoneFragment's single view field. The constructor finds the
 * RecyclerView in the inflated source view and stores it in mRecyclerview, and unbind sets that
 * field back to null.
 */
package com.mellevel.bipolite.fragment.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class RegisterPhoneFragment_ViewBinding implements Unbinder {
  private RegisterPhoneFragment target;

  @UiThread
  public RegisterPhoneFragment_ViewBinding(RegisterPhoneFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks R.id.recyclerview or if that view is not a RecyclerView.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterPhoneFragment target = this.target;
    // Clearing target first makes any later unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
