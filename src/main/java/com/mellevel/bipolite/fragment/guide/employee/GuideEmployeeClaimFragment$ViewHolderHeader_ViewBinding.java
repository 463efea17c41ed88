/*
 * Fills the claim header holder's title TextView from an inflated header view, and clears it on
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

public class GuideEmployeeClaimFragment$ViewHolderHeader_ViewBinding implements Unbinder {
  private GuideEmployeeClaimFragment.ViewHolderHeader target;

  @UiThread
  public GuideEmployeeClaimFragment$ViewHolderHeader_ViewBinding(GuideEmployeeClaimFragment.ViewHolderHeader target,
      View source) {
    this.target = target;

    // Throws an exception naming the field if tv_all_title is missing or is not a TextView.
    target.tvAllTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_title, "field 'tvAllTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideEmployeeClaimFragment.ViewHolderHeader target = this.target;
    // target is nulled below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllTitle = null;
  }
}
