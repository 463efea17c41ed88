/*
 * Fills fifteen of GuideAttendanceTimeFragment's view fields from the inflated layout and attaches
 * debounced listeners to four of them; unbind clears every field, detaches the listeners and may
 * run only once.
 */
package com.mellevel.bipolite.fragment.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

/**
 * Binds GuideAttendanceTimeFragment's views and sends clicks on toolbar_iv_cancel, guide_ll_start,
 * guide_ll_end and guide_tv_next to onViewClicked, which switches on the view id. The imported R
 * is the online one, so bare R.id refers to it, while the guide_ ids are qualified with
 * com.mellevel.bipolite.R.
 */
public class GuideAttendanceTimeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so it also serves as the bound flag.
   */
  private GuideAttendanceTimeFragment target;

  /**
   * The four clickable views are kept so unbind can detach their listeners after the fragment's
   * fields are already null.
   */
  private View toolbarIvCancelView;

  private View guideLlStartView;

  private View guideLlEndView;

  private View guideTvNextView;

  @UiThread
  public GuideAttendanceTimeFragment_ViewBinding(final GuideAttendanceTimeFragment target,
      View source) {
    this.target = target;

    View view;
    // If the id is missing, findRequiredView throws with this description, which names both the
    // field and the method, so layout mismatches show up when the fragment binds.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one step, so a view of the wrong type fails here
    // and not at a later use.
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.guideTvStart = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.guide_tv_start, "field 'guideTvStart'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.guide_ll_start, "field 'guideLlStart' and method 'onViewClicked'");
    target.guideLlStart = Utils.castView(view, com.mellevel.bipolite.R.id.guide_ll_start, "field 'guideLlStart'", LinearLayout.class);
    guideLlStartView = view;
    // Each listener passes the clicked view itself, and onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.guideTvEnd = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.guide_tv_end, "field 'guideTvEnd'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.guide_ll_end, "field 'guideLlEnd' and method 'onViewClicked'");
    target.guideLlEnd = Utils.castView(view, com.mellevel.bipolite.R.id.guide_ll_end, "field 'guideLlEnd'", LinearLayout.class);
    guideLlEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.guide_tv_next, "field 'guideTvNext' and method 'onViewClicked'");
    target.guideTvNext = Utils.castView(view, com.mellevel.bipolite.R.id.guide_tv_next, "field 'guideTvNext'", TextView.class);
    guideTvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.guideTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.guide_tv_title, "field 'guideTvTitle'", TextView.class);
    target.guideTvSubtitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.guide_tv_subtitle, "field 'guideTvSubtitle'", TextView.class);
    target.guideTvTip = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.guide_tv_tip, "field 'guideTvTip'", TextView.class);
    target.guideTvTime = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.guide_tv_time, "field 'guideTvTime'", TextView.class);
    target.guideTvStartTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.guide_tv_start_title, "field 'guideTvStartTitle'", TextView.class);
    target.guideTvEndTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.guide_tv_end_title, "field 'guideTvEndTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideAttendanceTimeFragment target = this.target;
    // A second unbind, for example from a repeated onDestroyView, throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding the destroyed view tree; the fragment
    // must not touch these views until it is bound again.
    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.guideTvStart = null;
    target.guideLlStart = null;
    target.guideTvEnd = null;
    target.guideLlEnd = null;
    target.guideTvNext = null;
    target.toolbarTitle = null;
    target.guideTvTitle = null;
    target.guideTvSubtitle = null;
    target.guideTvTip = null;
    target.guideTvTime = null;
    target.guideTvStartTitle = null;
    target.guideTvEndTitle = null;

    // Removing the listeners means a late click on a still-attached view can no longer reach the
    // fragment after unbinding.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    guideLlStartView.setOnClickListener(null);
    guideLlStartView = null;
    guideLlEndView.setOnClickListener(null);
    guideLlEndView = null;
    guideTvNextView.setOnClickListener(null);
    guideTvNextView = null;
  }
}
