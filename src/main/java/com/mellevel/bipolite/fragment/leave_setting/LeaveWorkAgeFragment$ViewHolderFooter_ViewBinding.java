/*
 * Binds the footer holder's add-button TextView from the given view and clears it again on unbind.
 * Because unbind nulls the stored target, a second unbind call throws IllegalStateException.
 */
package com.mellevel.bipolite.fragment.leave_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;

public class LeaveWorkAgeFragment$ViewHolderFooter_ViewBinding implements Unbinder {
  private LeaveWorkAgeFragment.ViewHolderFooter target;

  @UiThread
  public LeaveWorkAgeFragment$ViewHolderFooter_ViewBinding(LeaveWorkAgeFragment.ViewHolderFooter target,
      View source) {
    this.target = target;

    // Fails at bind time if the footer layout has no view with this id or if that view is not a
    // TextView.
    target.attendenceTvAdd = Utils.findRequiredViewAsType(source, R.id.attendence_tv_add, "field 'attendenceTvAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveWorkAgeFragment.ViewHolderFooter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attendenceTvAdd = null;
  }
}
