/*
 * Binds the list footer holder with ButterKnife. The constructor finds the footer's add-row
 * TextView in the given view and stores it in the holder's field, and unbind clears that field
 * again, so the pair must run in that order.
 */
package com.mellevel.bipolite.fragment.leave_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;

public class LeaveEntryFragment$ViewHolderFooter_ViewBinding implements Unbinder {
  private LeaveEntryFragment.ViewHolderFooter target;

  @UiThread
  public LeaveEntryFragment$ViewHolderFooter_ViewBinding(LeaveEntryFragment.ViewHolderFooter target,
      View source) {
    this.target = target;

    // Fails at once if the footer layout lacks this id or the view there is not a TextView, rather
    // than leaving the field null.
    target.attendenceTvAdd = Utils.findRequiredViewAsType(source, R.id.attendence_tv_add, "field 'attendenceTvAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveEntryFragment.ViewHolderFooter target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attendenceTvAdd = null;
  }
}
