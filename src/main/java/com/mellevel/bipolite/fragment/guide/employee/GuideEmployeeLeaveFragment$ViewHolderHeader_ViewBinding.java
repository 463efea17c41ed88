/*
 * Binds the header holder's title text view from the inflated header layout and clears it again on
 * unbind.
 */
package com.mellevel.bipolite.fragment.guide.employee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class GuideEmployeeLeaveFragment$ViewHolderHeader_ViewBinding implements Unbinder {
  private GuideEmployeeLeaveFragment.ViewHolderHeader target;

  @UiThread
  public GuideEmployeeLeaveFragment$ViewHolderHeader_ViewBinding(
      GuideEmployeeLeaveFragment.ViewHolderHeader target, View source) {
    this.target = target;

    target.tvAllTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_title, "field 'tvAllTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideEmployeeLeaveFragment.ViewHolderHeader target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllTitle = null;
  }
}
