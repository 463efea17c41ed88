/*
 * Binds the header holder's title TextView from the given view and clears it again on unbind.
 * Because unbind nulls the stored target, a second unbind call throws IllegalStateException.
 */
package com.mellevel.bipolite.fragment.leave_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class LeaveWorkAgeFragment$ViewHolderHeader_ViewBinding implements Unbinder {
  private LeaveWorkAgeFragment.ViewHolderHeader target;

  @UiThread
  public LeaveWorkAgeFragment$ViewHolderHeader_ViewBinding(LeaveWorkAgeFragment.ViewHolderHeader target,
      View source) {
    this.target = target;

    // Fails at bind time if the header layout has no view with this id or if that view is not a
    // TextView.
    target.tvAllTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_title, "field 'tvAllTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveWorkAgeFragment.ViewHolderHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllTitle = null;
  }
}
