/*
 * Binds the clock in/out screen's views from an inflated layout into a ClockInOutFragment's
 * fields, and wires five clickable views to the fragment's click handlers. The constructor looks
 * up each id under source and casts it to the field's type. A layout that lacks an id, or holds
 * the wrong view type there, fails right away with an exception naming the field. Four clickable
 * views call target.onViewClicked(View), and the toolbar cancel icon calls the no-argument
 * onViewClicked(). unbind reverses all of this; it must follow the constructor and may run only
 * once.
 */
package com.mellevel.bipolite.fragment.quick_in.clock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.widget.selfdefinedtextview.DefinedTextView;

public class ClockInOutFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private ClockInOutFragment target;

  /**
   * This field, with the three below and toolbarIvCancelView, keeps a clickable view after
   * construction so unbind can remove its listener even after it has nulled the matching fragment
   * field.
   */
  private View clockInRlView;

  private View clockInTvRefreshLocationView;

  private View clockInTvReissueView;

  private View clockOutTvReissueView;

  private View toolbarIvCancelView;

  @UiThread
  public ClockInOutFragment_ViewBinding(final ClockInOutFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup: the view is found untyped first so the same reference can
    // get the listener and be stored here, then cast for the fragment field.
    View view;
    target.clockInTvTitle = Utils.findRequiredViewAsType(source, R.id.clock_in_tv_title, "field 'clockInTvTitle'", TextView.class);
    target.clockInTvTitleType = Utils.findRequiredViewAsType(source, R.id.clock_in_tv_title_type, "field 'clockInTvTitleType'", TextView.class);
    target.clockInTvTitleTime = Utils.findRequiredViewAsType(source, R.id.clock_in_tv_title_time, "field 'clockInTvTitleTime'", TextView.class);
    target.clockInRlTitle = Utils.findRequiredViewAsType(source, R.id.clock_in_rl_title, "field 'clockInRlTitle'", RelativeLayout.class);
    target.clockInTvTime = Utils.findRequiredViewAsType(source, R.id.clock_in_tv_time, "field 'clockInTvTime'", TextView.class);
    target.clockInTvType = Utils.findRequiredViewAsType(source, R.id.clock_in_tv_type, "field 'clockInTvType'", TextView.class);
    // The description names both the field and the method because this view feeds both; it appears
    // in the exception message if clock_in_rl is absent from source.
    view = Utils.findRequiredView(source, R.id.clock_in_rl, "field 'clockInRl' and method 'onViewClicked'");
    target.clockInRl = Utils.castView(view, R.id.clock_in_rl, "field 'clockInRl'", RelativeLayout.class);
    clockInRlView = view;
    // The listener captures the final target, so while it is set this view keeps the fragment
    // reachable. DebouncingOnClickListener ignores further clicks on any debounced view until a
    // runnable it posts re-enables them, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; four views share onViewClicked(View), so the fragment must tell
        // them apart from this argument.
        target.onViewClicked(p0);
      }
    });
    // This id and clock_in_tv_tip are cast to DefinedTextView, so the layout must use that widget
    // there; a plain TextView fails the cast.
    target.clockInTvStatus = Utils.findRequiredViewAsType(source, R.id.clock_in_tv_status, "field 'clockInTvStatus'", DefinedTextView.class);
    target.clockInLlClock = Utils.findRequiredViewAsType(source, R.id.clock_in_ll_clock, "field 'clockInLlClock'", LinearLayout.class);
    target.clockInTvTip = Utils.findRequiredViewAsType(source, R.id.clock_in_tv_tip, "field 'clockInTvTip'", DefinedTextView.class);
    target.clockInRlRest = Utils.findRequiredViewAsType(source, R.id.clock_in_rl_rest, "field 'clockInRlRest'", RelativeLayout.class);
    // Same pattern as clock_in_rl: found untyped, cast to DefinedTextView, stored for unbind, and
    // routed to onViewClicked(View).
    view = Utils.findRequiredView(source, R.id.clock_in_tv_refresh_location, "field 'clockInTvRefreshLocation' and method 'onViewClicked'");
    target.clockInTvRefreshLocation = Utils.castView(view, R.id.clock_in_tv_refresh_location, "field 'clockInTvRefreshLocation'", DefinedTextView.class);
    clockInTvRefreshLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clockTvDotIn = Utils.findRequiredViewAsType(source, R.id.clock_tv_dot_in, "field 'clockTvDotIn'", TextView.class);
    target.clockTvDownLine = Utils.findRequiredViewAsType(source, R.id.clock_tv_down_line, "field 'clockTvDownLine'", TextView.class);
    target.clockTvTopLine = Utils.findRequiredViewAsType(source, R.id.clock_tv_top_line, "field 'clockTvTopLine'", TextView.class);
    target.clockTvDotOut = Utils.findRequiredViewAsType(source, R.id.clock_tv_dot_out, "field 'clockTvDotOut'", TextView.class);
    target.rlTimeLine = Utils.findRequiredViewAsType(source, R.id.rl_time_line, "field 'rlTimeLine'", LinearLayout.class);
    target.clockInTvWorkTime = Utils.findRequiredViewAsType(source, R.id.clock_in_tv_work_time, "field 'clockInTvWorkTime'", TextView.class);
    target.clockInTvWorkStatus = Utils.findRequiredViewAsType(source, R.id.clock_in_tv_work_status, "field 'clockInTvWorkStatus'", TextView.class);
    // Requested only as ViewGroup, so any container type at this id passes the cast; the same
    // holds for clock_out_cl_address below.
    target.clockInClAddress = Utils.findRequiredViewAsType(source, R.id.clock_in_cl_address, "field 'clockInClAddress'", ViewGroup.class);
    target.clockInTvAddress = Utils.findRequiredViewAsType(source, R.id.clock_in_tv_address, "field 'clockInTvAddress'", TextView.class);
    target.clockInTvAddressIcon = Utils.findRequiredViewAsType(source, R.id.clock_in_tv_address_icon, "field 'clockInTvAddressIcon'", TextView.class);
    // The clock-in and clock-out reissue views both go to the same onViewClicked(View) handler,
    // distinguished only by the view passed in.
    view = Utils.findRequiredView(source, R.id.clock_in_tv_reissue, "field 'clockInTvReissue' and method 'onViewClicked'");
    target.clockInTvReissue = Utils.castView(view, R.id.clock_in_tv_reissue, "field 'clockInTvReissue'", TextView.class);
    clockInTvReissueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clockOutTvTime = Utils.findRequiredViewAsType(source, R.id.clock_out_tv_time, "field 'clockOutTvTime'", TextView.class);
    target.clockOutTvWorkStatus = Utils.findRequiredViewAsType(source, R.id.clock_out_tv_work_status, "field 'clockOutTvWorkStatus'", TextView.class);
    target.clockOutClAddress = Utils.findRequiredViewAsType(source, R.id.clock_out_cl_address, "field 'clockOutClAddress'", ViewGroup.class);
    target.clockOutTvAddress = Utils.findRequiredViewAsType(source, R.id.clock_out_tv_address, "field 'clockOutTvAddress'", TextView.class);
    target.clockOutTvAddressIcon = Utils.findRequiredViewAsType(source, R.id.clock_out_tv_address_icon, "field 'clockOutTvAddressIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clock_out_tv_reissue, "field 'clockOutTvReissue' and method 'onViewClicked'");
    target.clockOutTvReissue = Utils.castView(view, R.id.clock_out_tv_reissue, "field 'clockOutTvReissue'", TextView.class);
    clockOutTvReissueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCenter = Utils.findRequiredViewAsType(source, R.id.rlCenter, "field 'rlCenter'", RelativeLayout.class);
    target.clockLlRecord = Utils.findRequiredViewAsType(source, R.id.clock_ll_record, "field 'clockLlRecord'", LinearLayout.class);
    target.clockRlClockIn = Utils.findRequiredViewAsType(source, R.id.clock_rl_clock_in, "field 'clockRlClockIn'", RelativeLayout.class);
    target.clockAddress = Utils.findRequiredViewAsType(source, R.id.clock_address, "field 'clockAddress'", TextView.class);
    target.llClockAddress = Utils.findRequiredViewAsType(source, R.id.ll_clock_address, "field 'llClockAddress'", LinearLayout.class);
    // Toolbar ids come from the com.mellevel.bipolite.online R class, while toolbar_line uses
    // this package's R. The layout must supply both.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the four views above, the cancel icon calls the no-argument onViewClicked, so the
        // fragment needs both overloads.
        target.onViewClicked();
      }
    });
    target.toolbarTvCancel = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.online.R.id.toolbar_tv_cancel, "field 'toolbarTvCancel'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.online.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.online.R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.online.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Found without a type, so any View at toolbar_line fits, but it is still required and a
    // missing id throws.
    target.toolbarLine = Utils.findRequiredView(source, R.id.toolbar_line, "field 'toolbarLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local before nulling the field lets the rest of the method clear the
    // fragment's fields while this object already reads as unbound.
    ClockInOutFragment target = this.target;
    // A second unbind call ends here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the fragment no longer holds the old view tree after unbind;
    // touching any of these fields afterwards gives null.
    target.clockInTvTitle = null;
    target.clockInTvTitleType = null;
    target.clockInTvTitleTime = null;
    target.clockInRlTitle = null;
    target.clockInTvTime = null;
    target.clockInTvType = null;
    target.clockInRl = null;
    target.clockInTvStatus = null;
    target.clockInLlClock = null;
    target.clockInTvTip = null;
    target.clockInRlRest = null;
    target.clockInTvRefreshLocation = null;
    target.clockTvDotIn = null;
    target.clockTvDownLine = null;
    target.clockTvTopLine = null;
    target.clockTvDotOut = null;
    target.rlTimeLine = null;
    target.clockInTvWorkTime = null;
    target.clockInTvWorkStatus = null;
    target.clockInClAddress = null;
    target.clockInTvAddress = null;
    target.clockInTvAddressIcon = null;
    target.clockInTvReissue = null;
    target.clockOutTvTime = null;
    target.clockOutTvWorkStatus = null;
    target.clockOutClAddress = null;
    target.clockOutTvAddress = null;
    target.clockOutTvAddressIcon = null;
    target.clockOutTvReissue = null;
    target.rlCenter = null;
    target.clockLlRecord = null;
    target.clockRlClockIn = null;
    target.clockAddress = null;
    target.llClockAddress = null;
    target.toolbarIvCancel = null;
    target.toolbarTvCancel = null;
    target.toolbarTitle = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.toolbarLine = null;

    // Listeners are removed through the kept references, after the fragment fields are cleared;
    // without this step each view's listener would still hold the fragment.
    clockInRlView.setOnClickListener(null);
    clockInRlView = null;
    clockInTvRefreshLocationView.setOnClickListener(null);
    clockInTvRefreshLocationView = null;
    clockInTvReissueView.setOnClickListener(null);
    clockInTvReissueView = null;
    clockOutTvReissueView.setOnClickListener(null);
    clockOutTvReissueView = null;
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
  }
}
