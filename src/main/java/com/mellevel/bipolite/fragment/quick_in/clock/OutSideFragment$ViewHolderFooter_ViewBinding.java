/*
 * Binds the three views of an OutSideFragment footer holder, by view ID, into its time, type and
 * button fields, and unbind() later sets them back to null.
 */
package com.mellevel.bipolite.fragment.quick_in.clock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;

public class OutSideFragment$ViewHolderFooter_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind() sets it to null, so a second unbind() throws.
   */
  private OutSideFragment.ViewHolderFooter target;

  @UiThread
  public OutSideFragment$ViewHolderFooter_ViewBinding(OutSideFragment.ViewHolderFooter target,
      View source) {
    this.target = target;

    target.clockTvTime = Utils.findRequiredViewAsType(source, R.id.clock_tv_time, "field 'clockTvTime'", TextView.class);
    target.clockTvType = Utils.findRequiredViewAsType(source, R.id.clock_tv_type, "field 'clockTvType'", TextView.class);
    target.clockRl = Utils.findRequiredViewAsType(source, R.id.clock_rl, "field 'clockRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutSideFragment.ViewHolderFooter target = this.target;
    // Unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clockTvTime = null;
    target.clockTvType = null;
    target.clockRl = null;
  }
}
