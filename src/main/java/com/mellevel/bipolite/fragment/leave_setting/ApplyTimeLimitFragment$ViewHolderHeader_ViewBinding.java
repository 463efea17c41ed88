/*
 * Fills the header holder's title TextView and rule ImageView from the inflated header layout, and
 * findRequiredViewAsType fails if either ID is missing or holds a view of the wrong type.
 */
package com.mellevel.bipolite.fragment.leave_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class ApplyTimeLimitFragment$ViewHolderHeader_ViewBinding implements Unbinder {
  private ApplyTimeLimitFragment.ViewHolderHeader target;

  @UiThread
  public ApplyTimeLimitFragment$ViewHolderHeader_ViewBinding(
      ApplyTimeLimitFragment.ViewHolderHeader target, View source) {
    this.target = target;

    target.tvAllTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_title, "field 'tvAllTitle'", TextView.class);
    target.ivRule = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.iv_rule, "field 'ivRule'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyTimeLimitFragment.ViewHolderHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, so a second unbind finds null and throws
    // instead of touching views that were already released.
    this.target = null;

    target.tvAllTitle = null;
    target.ivRule = null;
  }
}
