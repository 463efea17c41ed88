/*
 * Attaches the footer holder's add-row TextView, found by id in the given view, and detaches it on
 * unbind; a second unbind throws because the first one clears the target reference.
 */
package com.mellevel.bipolite.fragment.leave_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;

public class LeaveOverStepEntryFragment$ViewHolderFooter_ViewBinding implements Unbinder {
  private LeaveOverStepEntryFragment.ViewHolderFooter target;

  @UiThread
  public LeaveOverStepEntryFragment$ViewHolderFooter_ViewBinding(
      LeaveOverStepEntryFragment.ViewHolderFooter target, View source) {
    this.target = target;

    // Fails at bind time if the id is missing or the view is not a TextView; the quoted text only
    // labels that error.
    target.attendenceTvAdd = Utils.findRequiredViewAsType(source, R.id.attendence_tv_add, "field 'attendenceTvAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveOverStepEntryFragment.ViewHolderFooter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attendenceTvAdd = null;
  }
}
