/*
 * Connects GuideCompanyFragment's fields to the views of its inflated layout. It also sends clicks
 * from six views to the fragment's single onViewClicked handler. ButterKnife.bind in the
 * fragment's onCreateView builds it, and the fragment's onDestroyView calls unbind through the
 * returned Unbinder. unbind clears every field and listener it set, and throws if called a second
 * time.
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

public class GuideCompanyFragment_ViewBinding implements Unbinder {
  /**
   * A null value marks the bindings as already cleared. unbind checks it to refuse a second call.
   */
  private GuideCompanyFragment target;

  /**
   * The six clickable views are kept here only so unbind can remove their listeners.
   */
  private View guideIvAttendanceSettingView;

  private View guideIvLeaveSettingView;

  private View guideTvAttendanceSettingView;

  private View guideTvCommitView;

  private View guideTvLeaveSettingView;

  private View toolbarIvCancelView;

  @UiThread
  public GuideCompanyFragment_ViewBinding(final GuideCompanyFragment target, View source) {
    this.target = target;

    View view;
    // R here is the imported com.mellevel.bipolite.online.R, matching the fragment's annotations
    // for toolbar ids. The guide ids are written fully qualified as com.mellevel.bipolite.R.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances. It
    // drops clicks until the main thread re-enables it, so a fast double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers need only a typed lookup, not a saved reference.
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.guide_tv_attendance_setting, "field 'guideTvAttendanceSetting' and method 'onViewClicked'");
    target.guideTvAttendanceSetting = Utils.castView(view, com.mellevel.bipolite.R.id.guide_tv_attendance_setting, "field 'guideTvAttendanceSetting'", TextView.class);
    guideTvAttendanceSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.guide_iv_attendance_setting, "field 'guideIvAttendanceSetting' and method 'onViewClicked'");
    target.guideIvAttendanceSetting = Utils.castView(view, com.mellevel.bipolite.R.id.guide_iv_attendance_setting, "field 'guideIvAttendanceSetting'", ImageView.class);
    guideIvAttendanceSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.guide_tv_leave_setting, "field 'guideTvLeaveSetting' and method 'onViewClicked'");
    target.guideTvLeaveSetting = Utils.castView(view, com.mellevel.bipolite.R.id.guide_tv_leave_setting, "field 'guideTvLeaveSetting'", TextView.class);
    guideTvLeaveSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.guide_iv_leave_setting, "field 'guideIvLeaveSetting' and method 'onViewClicked'");
    target.guideIvLeaveSetting = Utils.castView(view, com.mellevel.bipolite.R.id.guide_iv_leave_setting, "field 'guideIvLeaveSetting'", ImageView.class);
    guideIvLeaveSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.guide_tv_commit, "field 'guideTvCommit' and method 'onViewClicked'");
    target.guideTvCommit = Utils.castView(view, com.mellevel.bipolite.R.id.guide_tv_commit, "field 'guideTvCommit'", TextView.class);
    guideTvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two row layouts are the views initData fades through setAlpha.
    target.guideLlAttendance = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.guide_ll_attendance, "field 'guideLlAttendance'", LinearLayout.class);
    target.guideLlLeave = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.guide_ll_leave, "field 'guideLlLeave'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.guideTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.guide_tv_title, "field 'guideTvTitle'", TextView.class);
    target.guideTvAttendanceTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.guide_tv_attendance_title, "field 'guideTvAttendanceTitle'", TextView.class);
    target.guideTvAttendanceSubtitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.guide_tv_attendance_subtitle, "field 'guideTvAttendanceSubtitle'", TextView.class);
    target.guideTvLeaveTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.guide_tv_leave_title, "field 'guideTvLeaveTitle'", TextView.class);
    target.guideTvLeaveSubtitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.guide_tv_leave_subtitle, "field 'guideTvLeaveSubtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideCompanyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its view is destroyed. It is
    // also why leaveSubscriber checks getView() before touching them.
    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.guideTvAttendanceSetting = null;
    target.guideIvAttendanceSetting = null;
    target.guideTvLeaveSetting = null;
    target.guideIvLeaveSetting = null;
    target.guideTvCommit = null;
    target.guideLlAttendance = null;
    target.guideLlLeave = null;
    target.toolbarTitle = null;
    target.guideTvTitle = null;
    target.guideTvAttendanceTitle = null;
    target.guideTvAttendanceSubtitle = null;
    target.guideTvLeaveTitle = null;
    target.guideTvLeaveSubtitle = null;

    // Removing each listener drops the anonymous listener's reference back to the fragment, so the
    // views no longer keep it reachable.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    guideTvAttendanceSettingView.setOnClickListener(null);
    guideTvAttendanceSettingView = null;
    guideIvAttendanceSettingView.setOnClickListener(null);
    guideIvAttendanceSettingView = null;
    guideTvLeaveSettingView.setOnClickListener(null);
    guideTvLeaveSettingView = null;
    guideIvLeaveSettingView.setOnClickListener(null);
    guideIvLeaveSettingView = null;
    guideTvCommitView.setOnClickListener(null);
    guideTvCommitView = null;
  }
}
