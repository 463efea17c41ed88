/*
 * Looks up the two footer TextViews by id in a root view and stores them in a
 * ClockWifiFragment.ViewHolder, failing if either is missing or of another type. ButterKnife.bind
 * in the ViewHolder constructor reaches this class by its name. unbind clears both fields and the
 * held target.
 */
package com.mellevel.bipolite.fragment.attendence.setup.clock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;

public class ClockWifiFragment$ViewHolder_ViewBinding implements Unbinder {
  private ClockWifiFragment.ViewHolder target;

  @UiThread
  public ClockWifiFragment$ViewHolder_ViewBinding(ClockWifiFragment.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView,
    // and the quoted text names the field in that error.
    target.clockCoordinatorFooterTvTip = Utils.findRequiredViewAsType(source, R.id.clock_coordinator_footer_tv_tip, "field 'clockCoordinatorFooterTvTip'", TextView.class);
    target.clockCoordinatorTvAdd = Utils.findRequiredViewAsType(source, R.id.clock_coordinator_tv_add, "field 'clockCoordinatorTvAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClockWifiFragment.ViewHolder target = this.target;
    // A second unbind on the same object throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clockCoordinatorFooterTvTip = null;
    target.clockCoordinatorTvAdd = null;
  }
}
