/*
 * Finds the footer's add-row TextView in the given view and stores it in the holder's
 * attendenceTvAdd field. unbind clears that field and drops the holder reference, so a second
 * unbind throws IllegalStateException.
 */
package com.mellevel.bipolite.fragment.leave_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;

public class LeaveOverStepWorkAgeFragment$ViewHolderFooter_ViewBinding implements Unbinder {
  private LeaveOverStepWorkAgeFragment.ViewHolderFooter target;

  @UiThread
  public LeaveOverStepWorkAgeFragment$ViewHolderFooter_ViewBinding(
      LeaveOverStepWorkAgeFragment.ViewHolderFooter target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the footer layout lacks this id or if the view found is not
    // a TextView.
    target.attendenceTvAdd = Utils.findRequiredViewAsType(source, R.id.attendence_tv_add, "field 'attendenceTvAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveOverStepWorkAgeFragment.ViewHolderFooter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attendenceTvAdd = null;
  }
}
