/*
 * Looks up the header holder's title TextView by id in the inflated header and assigns it, then
 * clears it on unbind so the holder no longer points at the view; unbind works once and throws on
 * later calls.
 */
package com.mellevel.bipolite.fragment.leave_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class LeaveOverStepEntryFragment$ViewHolderHeader_ViewBinding implements Unbinder {
  private LeaveOverStepEntryFragment.ViewHolderHeader target;

  @UiThread
  public LeaveOverStepEntryFragment$ViewHolderHeader_ViewBinding(
      LeaveOverStepEntryFragment.ViewHolderHeader target, View source) {
    this.target = target;

    target.tvAllTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_title, "field 'tvAllTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveOverStepEntryFragment.ViewHolderHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field reset so that a second unbind hits the null check above.
    this.target = null;

    target.tvAllTitle = null;
  }
}
