/*
 * Finds the header's title TextView in the given view and stores it in the holder's tvAllTitle
 * field. unbind clears that field and drops the holder reference, so a second unbind throws
 * IllegalStateException.
 */
package com.mellevel.bipolite.fragment.leave_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class LeaveOverStepWorkAgeFragment$ViewHolderHeader_ViewBinding implements Unbinder {
  private LeaveOverStepWorkAgeFragment.ViewHolderHeader target;

  @UiThread
  public LeaveOverStepWorkAgeFragment$ViewHolderHeader_ViewBinding(
      LeaveOverStepWorkAgeFragment.ViewHolderHeader target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the header layout lacks this id or if the view found is not
    // a TextView.
    target.tvAllTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_title, "field 'tvAllTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveOverStepWorkAgeFragment.ViewHolderHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllTitle = null;
  }
}
