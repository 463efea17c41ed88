/*
 * Connects the footer holder's tip and add text fields to views found under a given root view, and
 * clears them again on unbind. The constructor looks up each view by id and expected type, failing
 * if either view is missing or of another type.
 */
package com.mellevel.bipolite.fragment.permission;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;

public class PermissionManageFragment$ViewHolderFooter_ViewBinding implements Unbinder {
  private PermissionManageFragment.ViewHolderFooter target;

  @UiThread
  public PermissionManageFragment$ViewHolderFooter_ViewBinding(PermissionManageFragment.ViewHolderFooter target,
      View source) {
    // Kept so that unbind knows which holder's fields to clear.
    this.target = target;

    target.attendanceTvTips = Utils.findRequiredViewAsType(source, R.id.attendance_tv_tips, "field 'attendanceTvTips'", TextView.class);
    target.attendenceTvAdd = Utils.findRequiredViewAsType(source, R.id.attendence_tv_add, "field 'attendenceTvAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionManageFragment.ViewHolderFooter target = this.target;
    // A second unbind finds no target and throws, so unbind is meant to be called once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attendanceTvTips = null;
    target.attendenceTvAdd = null;
  }
}
