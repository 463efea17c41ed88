/*
 * Connects ClockActivity's annotated fields to views in its layout and sends taps on the two tab
 * rows and the toolbar back icon to its Click method. The constructor looks up each view by id,
 * failing on a missing view or a wrong type. It also keeps the three clickable views so unbind can
 * detach their listeners. unbind nulls every bound field on the activity and may run only once.
 */
package com.mellevel.bipolite.activity.quick_in;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;

public class ClockActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null marks the binding as released.
   */
  private ClockActivity target;

  /**
   * These are kept only so unbind can remove the click listeners.
   */
  private View clockInOutLayoutView;
  private View outSideLayoutView;
  private View cancelIconView;

  @UiThread
  public ClockActivity_ViewBinding(ClockActivity target) {
    // With no explicit root view, the lookup searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClockActivity_ViewBinding(final ClockActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the view is missing or has the
    // wrong type.
    target.mLLHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'mLLHeader'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_clock_in_out, "field 'mLLClockInOut' and method 'Click'");
    target.mLLClockInOut = Utils.castView(view, R.id.ll_clock_in_out, "field 'mLLClockInOut'", LinearLayout.class);
    clockInOutLayoutView = view;
    // Clicks that arrive before the current one has been handled on the main thread are ignored,
    // so a quick double tap reaches Click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_out_side, "field 'mLLOutSide' and method 'Click'");
    target.mLLOutSide = Utils.castView(view, R.id.ll_out_side, "field 'mLLOutSide'", LinearLayout.class);
    outSideLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.mClockInOutView = Utils.findRequiredView(source, R.id.clock_in_out_view, "field 'mClockInOutView'");
    target.mOutSideView = Utils.findRequiredView(source, R.id.out_side_view, "field 'mOutSideView'");
    // The toolbar ids come from the other R class, matching the annotations in ClockActivity;
    // every other id uses this package's R.
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.online.R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.online.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, "field 'clockSlidingCancel' and method 'Click'");
    target.clockSlidingCancel = Utils.castView(view, com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, "field 'clockSlidingCancel'", ImageView.class);
    cancelIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.mClockInOut = Utils.findRequiredViewAsType(source, R.id.clock_in_out, "field 'mClockInOut'", TextView.class);
    target.mOutSide = Utils.findRequiredViewAsType(source, R.id.out_side, "field 'mOutSide'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClockActivity target = this.target;
    // A second call finds target null and throws, so the activity must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLHeader = null;
    target.mLLClockInOut = null;
    target.mLLOutSide = null;
    target.mClockInOutView = null;
    target.mOutSideView = null;
    target.toolbarRightTitle = null;
    target.toolbarTitle = null;
    target.clockSlidingCancel = null;
    target.mClockInOut = null;
    target.mOutSide = null;

    // Removing the listeners drops their references back to the activity.
    clockInOutLayoutView.setOnClickListener(null);
    clockInOutLayoutView = null;
    outSideLayoutView.setOnClickListener(null);
    outSideLayoutView = null;
    cancelIconView.setOnClickListener(null);
    cancelIconView = null;
  }
}
