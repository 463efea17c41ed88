/*
 * Binds the list header holder with ButterKnife. The constructor finds the header's title TextView
 * in the given view and stores it in the holder's field, and unbind clears it again, so the pair
 * must run in that order.
 */
package com.mellevel.bipolite.fragment.leave_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class LeaveEntryFragment$ViewHolderHeader_ViewBinding implements Unbinder {
  private LeaveEntryFragment.ViewHolderHeader target;

  @UiThread
  public LeaveEntryFragment$ViewHolderHeader_ViewBinding(LeaveEntryFragment.ViewHolderHeader target,
      View source) {
    this.target = target;

    // Fails at once if the header layout lacks this id or the view there is not a TextView, rather
    // than leaving the field null.
    target.tvAllTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_title, "field 'tvAllTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveEntryFragment.ViewHolderHeader target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllTitle = null;
  }
}
