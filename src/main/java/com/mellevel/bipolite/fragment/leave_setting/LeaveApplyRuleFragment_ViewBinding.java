/*
 * Wires LeaveApplyRuleFragment's fields to the views of an inflated layout, and routes clicks on
 * six of those views to the fragment. The constructor looks up each view by id, checks its class
 * and assigns it to the matching target field. For each clickable view it also keeps the view in a
 * field of this class and attaches a listener that calls the fragment's handler. unbind reverses
 * this: it clears every target field, detaches the six listeners and drops the kept views. It may
 * run only once per binding.
 */
package com.mellevel.bipolite.fragment.leave_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;

public class LeaveApplyRuleFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. unbind sets it to null and uses that null to detect a second
   * call.
   */
  private LeaveApplyRuleFragment target;

  /**
   * Views that were given a click listener, kept so unbind can remove exactly those listeners. The
   * other bound views get no listener here.
   */
  private View leaveApplyClickView;
  private View toolbarIvCancelClickView;
  private View toolbarRightTitleClickView;
  private View tvFixClickView;
  private View tvScheduleClickView;
  private View serverManagementIvHelpClickView;

  /**
   * Runs on the main thread once the layout holding every id below is inflated. A missing id, or a
   * view of the wrong class, makes the lookup throw with the quoted field text in its message, so
   * binding fails at once rather than leaving a null field.
   */
  @UiThread
  public LeaveApplyRuleFragment_ViewBinding(final LeaveApplyRuleFragment target, View source) {
    this.target = target;

    View view;
    target.leaveRuleTitle = Utils.findRequiredViewAsType(source, R.id.leave_rule_title, "field 'leaveRuleTitle'", TextView.class);
    // findRequiredView followed by castView is used here instead of findRequiredViewAsType because
    // the raw view is needed again for the listener. The description names both the field and the
    // method, for error messages.
    view = Utils.findRequiredView(source, R.id.server_management_iv_help, "field 'serverManagementIvHelp' and method 'click'");
    target.serverManagementIvHelp = Utils.castView(view, R.id.server_management_iv_help, "field 'serverManagementIvHelp'", ImageView.class);
    serverManagementIvHelpClickView = view;
    // DebouncingOnClickListener drops a click that arrives before it re-enables itself on the next
    // main-thread pass, so a fast double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views on this screen funnel into the same click method, which must tell
        // them apart by the view passed in.
        target.click(p0);
      }
    });
    // Both toggle buttons are bound as fields only. No listener is set on them here, so any
    // reaction to their state comes from whatever the fragment attaches itself.
    target.tbLeaveToggle = Utils.findRequiredViewAsType(source, R.id.tb_leave_toggle, "field 'tbLeaveToggle'", ToggleButton.class);
    target.leaveApplyStatus = Utils.findRequiredViewAsType(source, R.id.leave_apply_status, "field 'leaveApplyStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.leave_apply, "field 'leaveApply' and method 'click'");
    target.leaveApply = Utils.castView(view, R.id.leave_apply, "field 'leaveApply'", TextView.class);
    leaveApplyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The rule-title help icon is bound without a click handler, unlike the server-management help
    // icon above.
    target.leaveRuleTitleIvHelp = Utils.findRequiredViewAsType(source, R.id.leave_rule_title_iv_help, "field 'leaveRuleTitleIvHelp'", ImageView.class);
    // Toolbar ids come from the com.mellevel.bipolite.online R class, while the other ids come
    // from this package's R class. Both layouts must supply them.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'click'");
    target.toolbarIvCancel = Utils.castView(view, com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.online.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.online.R.id.toolbar_right_title, "field 'toolbarRightTitle' and method 'click'");
    target.toolbarRightTitle = Utils.castView(view, com.mellevel.bipolite.online.R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    toolbarRightTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.online.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.applyTvRule = Utils.findRequiredViewAsType(source, R.id.apply_tv_rule, "field 'applyTvRule'", TextView.class);
    target.applyTvTimeLimit = Utils.findRequiredViewAsType(source, R.id.apply_tv_time_limit, "field 'applyTvTimeLimit'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.toggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'toggle'", ToggleButton.class);
    target.tvFixedTitle = Utils.findRequiredViewAsType(source, R.id.tv_fixed_title, "field 'tvFixedTitle'", TextView.class);
    // tvFix and tvSchedule are bound to two methods. The listener calls click first, then
    // onViewClicked with the same view, so onViewClicked sees any state that click has already
    // changed.
    view = Utils.findRequiredView(source, R.id.tv_fix, "field 'tvFix', method 'click', and method 'onViewClicked'");
    target.tvFix = Utils.castView(view, R.id.tv_fix, "field 'tvFix'", TextView.class);
    tvFixClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no class check, so a view of any class with this id is accepted.
    target.viewLineFixed = Utils.findRequiredView(source, R.id.view_line_fixed, "field 'viewLineFixed'");
    target.tvScheduleTitle = Utils.findRequiredViewAsType(source, R.id.tv_schedule_title, "field 'tvScheduleTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_schedule, "field 'tvSchedule', method 'click', and method 'onViewClicked'");
    target.tvSchedule = Utils.castView(view, R.id.tv_schedule, "field 'tvSchedule'", TextView.class);
    tvScheduleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
        target.onViewClicked(p0);
      }
    });
    target.clLeaveUnit = Utils.findRequiredViewAsType(source, R.id.cl_leave_unit, "field 'clLeaveUnit'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a second unbind call
    // throws instead of clearing an already-cleared fragment.
    LeaveApplyRuleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields lets the old view tree be collected while the fragment lives
    // on. Fragment code that runs after this sees null views.
    target.leaveRuleTitle = null;
    target.serverManagementIvHelp = null;
    target.tbLeaveToggle = null;
    target.leaveApplyStatus = null;
    target.leaveApply = null;
    target.leaveRuleTitleIvHelp = null;
    target.toolbarIvCancel = null;
    target.toolbarTitle = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.applyTvRule = null;
    target.applyTvTimeLimit = null;
    target.tvTitle = null;
    target.toggle = null;
    target.tvFixedTitle = null;
    target.tvFix = null;
    target.viewLineFixed = null;
    target.tvScheduleTitle = null;
    target.tvSchedule = null;
    target.clLeaveUnit = null;

    // Detaching the listeners makes each view drop the anonymous listener that refers to the
    // fragment. Each view is detached before its field is nulled, since the field is needed to
    // reach it.
    serverManagementIvHelpClickView.setOnClickListener(null);
    serverManagementIvHelpClickView = null;
    leaveApplyClickView.setOnClickListener(null);
    leaveApplyClickView = null;
    toolbarIvCancelClickView.setOnClickListener(null);
    toolbarIvCancelClickView = null;
    toolbarRightTitleClickView.setOnClickListener(null);
    toolbarRightTitleClickView = null;
    tvFixClickView.setOnClickListener(null);
    tvFixClickView = null;
    tvScheduleClickView.setOnClickListener(null);
    tvScheduleClickView = null;
  }
}
