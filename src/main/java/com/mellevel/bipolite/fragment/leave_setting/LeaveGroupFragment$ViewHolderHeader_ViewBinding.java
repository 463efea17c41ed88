/*
 * Binds the header holder's title TextView from the header view and clears it on unbind; each
 * instance can be unbound only once.
 */
package com.mellevel.bipolite.fragment.leave_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class LeaveGroupFragment$ViewHolderHeader_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, so a repeated unbind call throws instead of
   * silently passing.
   */
  private LeaveGroupFragment.ViewHolderHeader target;

  @UiThread
  public LeaveGroupFragment$ViewHolderHeader_ViewBinding(LeaveGroupFragment.ViewHolderHeader target,
      View source) {
    this.target = target;

    // Throws if the header layout has no tv_all_title view or if that view is not a TextView.
    target.tvAllTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_title, "field 'tvAllTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveGroupFragment.ViewHolderHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllTitle = null;
  }
}
