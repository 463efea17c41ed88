/*
 * Binds the footer holder's add-link TextView from the footer view and clears it on unbind; each
 * instance can be unbound only once.
 */
package com.mellevel.bipolite.fragment.leave_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;

public class LeaveGroupFragment$ViewHolderFooter_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, which is how a second unbind call is detected
   * and rejected.
   */
  private LeaveGroupFragment.ViewHolderFooter target;

  @UiThread
  public LeaveGroupFragment$ViewHolderFooter_ViewBinding(LeaveGroupFragment.ViewHolderFooter target,
      View source) {
    this.target = target;

    // Throws if the footer layout has no attendence_tv_add view or if that view is not a TextView.
    target.attendenceTvAdd = Utils.findRequiredViewAsType(source, R.id.attendence_tv_add, "field 'attendenceTvAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveGroupFragment.ViewHolderFooter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attendenceTvAdd = null;
  }
}
