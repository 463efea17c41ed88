/*
 * Finds the footer's add-button TextView in the inflated footer layout, stores it on the holder,
 * and clears it again in unbind. The constructor must run before unbind. A second unbind throws
 * IllegalStateException, because the target reference is already null by then.
 */
package com.mellevel.bipolite.fragment.leave_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;

public class ApplyTimeLimitFragment$ViewHolderFooter_ViewBinding implements Unbinder {
  private ApplyTimeLimitFragment.ViewHolderFooter target;

  @UiThread
  public ApplyTimeLimitFragment$ViewHolderFooter_ViewBinding(
      ApplyTimeLimitFragment.ViewHolderFooter target, View source) {
    this.target = target;

    target.attendenceTvAdd = Utils.findRequiredViewAsType(source, R.id.attendence_tv_add, "field 'attendenceTvAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyTimeLimitFragment.ViewHolderFooter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attendenceTvAdd = null;
  }
}
