/*
 * Looks up the views of the annual-leave rule screen in an inflated layout, stores each one in a
 * field of a LeaveAnnualRuleFragment, and sends clicks on twelve of them to that fragment's single
 * onViewClicked method. The constructor does every lookup at once, so it must run after the layout
 * is inflated and on the main thread. Any id missing from the layout, or bound to a view of the
 * wrong class, makes it throw. The binding keeps the target and the twelve clickable views until
 * unbind clears the fragment's fields and detaches every click listener. The expected order is to
 * construct once, then call unbind once.
 */
package com.mellevel.bipolite.fragment.leave_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.widget.recyclerview.MyRecyclerview;

/**
 * Implements Unbinder so the owner can keep this instance and call unbind when its views go away.
 */
public class LeaveAnnualRuleFragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; unbind treats null here as the sign of a second call.
   */
  private LeaveAnnualRuleFragment target;

  /**
   * Each of the twelve private View fields keeps a view that received a click listener, so unbind
   * can detach that listener. Views bound without a listener need no such field.
   */
  private View toolbarIvCancelView;

  private View toolbarRightTitleView;

  private View leaveTvAnnualRuleView;

  private View leaveTvPersonNumView;

  private View annualLlEntryTimeView;

  private View annualLlWorkAgeView;

  private View leaveTvExpendPeriodView;

  private View leaveTvAnnualNumView;

  private View leaveTvWelfareNumView;

  private View leaveTvCappsView;

  private View serverManagementIvHelpView;

  private View leaveApplyView;

  /**
   * The source is the root whose hierarchy is searched by id, so it must already contain every
   * view named below.
   */
  @UiThread
  public LeaveAnnualRuleFragment_ViewBinding(LeaveAnnualRuleFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with the description string when no view has
    // this id. A layout change that drops the id therefore fails here rather than as a later
    // NullPointerException in the fragment.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    // castView checks the found view against ImageView and reports a mismatch as
    // IllegalStateException naming the field, not as a bare ClassCastException.
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step, posted to the
    // main thread, has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same method and passes the clicked view unchanged, so
        // onViewClicked must tell the twelve sources apart from that argument.
        target.onViewClicked(p0);
      }
    });
    // The toolbar ids come from com.mellevel.bipolite.online.R, and the remaining ids from
    // com.mellevel.bipolite.R. Each id must come from the R class whose value matches the
    // inflated layout.
    view = Utils.findRequiredView(source, R.id.toolbar_right_title, "field 'toolbarRightTitle' and method 'onViewClicked'");
    target.toolbarRightTitle = Utils.castView(view, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    toolbarRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call. No reference to them is kept in this class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvAllTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_title, "field 'tvAllTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.leave_tv_annual_rule, "field 'leaveTvAnnualRule' and method 'onViewClicked'");
    target.leaveTvAnnualRule = Utils.castView(view, com.mellevel.bipolite.R.id.leave_tv_annual_rule, "field 'leaveTvAnnualRule'", TextView.class);
    leaveTvAnnualRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout must declare this id with MyRecyclerview or a subclass of it, or the type check
    // throws.
    target.recyclerviewAnnualRule = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.recyclerview_annual_rule, "field 'recyclerviewAnnualRule'", MyRecyclerview.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.leave_tv_person_num, "field 'leaveTvPersonNum' and method 'onViewClicked'");
    target.leaveTvPersonNum = Utils.castView(view, com.mellevel.bipolite.R.id.leave_tv_person_num, "field 'leaveTvPersonNum'", TextView.class);
    leaveTvPersonNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This class only binds the two lists and sets no adapter on them.
    target.entryTimeRecyclerview = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.entry_time_recyclerview, "field 'entryTimeRecyclerview'", MyRecyclerview.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.annual_ll_entry_time, "field 'annualLlEntryTime' and method 'onViewClicked'");
    target.annualLlEntryTime = Utils.castView(view, com.mellevel.bipolite.R.id.annual_ll_entry_time, "field 'annualLlEntryTime'", LinearLayout.class);
    annualLlEntryTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.workAgeRecyclerview = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.work_age_recyclerview, "field 'workAgeRecyclerview'", MyRecyclerview.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.annual_ll_work_age, "field 'annualLlWorkAge' and method 'onViewClicked'");
    target.annualLlWorkAge = Utils.castView(view, com.mellevel.bipolite.R.id.annual_ll_work_age, "field 'annualLlWorkAge'", LinearLayout.class);
    annualLlWorkAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.leave_tv_expend_period, "field 'leaveTvExpendPeriod' and method 'onViewClicked'");
    target.leaveTvExpendPeriod = Utils.castView(view, com.mellevel.bipolite.R.id.leave_tv_expend_period, "field 'leaveTvExpendPeriod'", TextView.class);
    leaveTvExpendPeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.leave_tv_annual_num, "field 'leaveTvAnnualNum' and method 'onViewClicked'");
    target.leaveTvAnnualNum = Utils.castView(view, com.mellevel.bipolite.R.id.leave_tv_annual_num, "field 'leaveTvAnnualNum'", TextView.class);
    leaveTvAnnualNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.leave_tv_welfare_num, "field 'leaveTvWelfareNum' and method 'onViewClicked'");
    target.leaveTvWelfareNum = Utils.castView(view, com.mellevel.bipolite.R.id.leave_tv_welfare_num, "field 'leaveTvWelfareNum'", TextView.class);
    leaveTvWelfareNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name leaveTvCapps and the id leave_tv_capping differ. Searching the layout for the
    // field's name will not find this view; the id is what must exist.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.leave_tv_capping, "field 'leaveTvCapps' and method 'onViewClicked'");
    target.leaveTvCapps = Utils.castView(view, com.mellevel.bipolite.R.id.leave_tv_capping, "field 'leaveTvCapps'", TextView.class);
    leaveTvCappsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lookups do not depend on one another, so their order only decides which missing id is
    // reported first.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.leaveRuleTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.leave_rule_tv_title, "field 'leaveRuleTvTitle'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.server_management_iv_help, "field 'serverManagementIvHelp' and method 'onViewClicked'");
    target.serverManagementIvHelp = Utils.castView(view, com.mellevel.bipolite.R.id.server_management_iv_help, "field 'serverManagementIvHelp'", ImageView.class);
    serverManagementIvHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tbLeaveToggle and toggle below are both ToggleButtons. This class attaches no listener to
    // either of them.
    target.tbLeaveToggle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tb_leave_toggle, "field 'tbLeaveToggle'", ToggleButton.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.leave_apply, "field 'leaveApply' and method 'onViewClicked'");
    target.leaveApply = Utils.castView(view, com.mellevel.bipolite.R.id.leave_apply, "field 'leaveApply'", TextView.class);
    leaveApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leaveApplyStatus = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.leave_apply_status, "field 'leaveApplyStatus'", TextView.class);
    target.leaveTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.leave_tv_title, "field 'leaveTvTitle'", TextView.class);
    target.annualTvRule = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.annual_tv_rule, "field 'annualTvRule'", TextView.class);
    target.leaveTvAnnual = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.leave_tv_annual, "field 'leaveTvAnnual'", TextView.class);
    target.annualTvPerson = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.annual_tv_person, "field 'annualTvPerson'", TextView.class);
    target.annualTvEntry = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.annual_tv_entry, "field 'annualTvEntry'", TextView.class);
    target.annualTvWorkAge = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.annual_tv_work_age, "field 'annualTvWorkAge'", TextView.class);
    target.annualTvTop = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.annual_tv_top, "field 'annualTvTop'", TextView.class);
    target.annualTvTopTotal = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.annual_tv_top_total, "field 'annualTvTopTotal'", TextView.class);
    target.annualTvExpandSetting = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.annual_tv_expand_setting, "field 'annualTvExpandSetting'", TextView.class);
    target.annualTvExpandMonth = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.annual_tv_expand_month, "field 'annualTvExpandMonth'", TextView.class);
    target.annualTvExpandDay = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.annual_tv_expand_day, "field 'annualTvExpandDay'", TextView.class);
    target.annualTvDay = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.annual_tv_day, "field 'annualTvDay'", TextView.class);
    target.applyTvRule = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_tv_rule, "field 'applyTvRule'", TextView.class);
    target.applyTvTimeLimit = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_tv_time_limit, "field 'applyTvTimeLimit'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.toggle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.toggle, "field 'toggle'", ToggleButton.class);
    target.tvFixedTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_fixed_title, "field 'tvFixedTitle'", TextView.class);
    target.tvFix = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_fix, "field 'tvFix'", TextView.class);
    // viewLineFixed is kept as a plain View with no type check, so a view of any class with this
    // id satisfies the binding.
    target.viewLineFixed = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.view_line_fixed, "field 'viewLineFixed'");
    target.tvScheduleTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_schedule_title, "field 'tvScheduleTitle'", TextView.class);
    target.tvSchedule = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_schedule, "field 'tvSchedule'", TextView.class);
    // This is the last lookup. Once it returns, every field that unbind clears has been set, and
    // unbind relies on that because it uses the twelve stored views without null checks.
    target.clLeaveUnit = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.cl_leave_unit, "field 'clLeaveUnit'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the field be cleared first while the rest of the method still
    // reaches the fragment.
    LeaveAnnualRuleFragment target = this.target;
    // A second call finds the field already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the old view tree so those views
    // can be collected. Fragment code that reads these fields after unbind gets null.
    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.tvAllTitle = null;
    target.leaveTvAnnualRule = null;
    target.recyclerviewAnnualRule = null;
    target.leaveTvPersonNum = null;
    target.entryTimeRecyclerview = null;
    target.annualLlEntryTime = null;
    target.workAgeRecyclerview = null;
    target.annualLlWorkAge = null;
    target.leaveTvExpendPeriod = null;
    target.leaveTvAnnualNum = null;
    target.leaveTvWelfareNum = null;
    target.leaveTvCapps = null;
    target.toolbarTitle = null;
    target.leaveRuleTvTitle = null;
    target.tvNumber = null;
    target.serverManagementIvHelp = null;
    target.tbLeaveToggle = null;
    target.leaveApply = null;
    target.leaveApplyStatus = null;
    target.leaveTvTitle = null;
    target.annualTvRule = null;
    target.leaveTvAnnual = null;
    target.annualTvPerson = null;
    target.annualTvEntry = null;
    target.annualTvWorkAge = null;
    target.annualTvTop = null;
    target.annualTvTopTotal = null;
    target.annualTvExpandSetting = null;
    target.annualTvExpandMonth = null;
    target.annualTvExpandDay = null;
    target.annualTvDay = null;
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

    // Each listener captures the fragment, so removing it breaks the reference from the view back
    // to the fragment. Nulling the stored view then stops this binding from holding it as well.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    toolbarRightTitleView.setOnClickListener(null);
    toolbarRightTitleView = null;
    leaveTvAnnualRuleView.setOnClickListener(null);
    leaveTvAnnualRuleView = null;
    leaveTvPersonNumView.setOnClickListener(null);
    leaveTvPersonNumView = null;
    annualLlEntryTimeView.setOnClickListener(null);
    annualLlEntryTimeView = null;
    annualLlWorkAgeView.setOnClickListener(null);
    annualLlWorkAgeView = null;
    leaveTvExpendPeriodView.setOnClickListener(null);
    leaveTvExpendPeriodView = null;
    leaveTvAnnualNumView.setOnClickListener(null);
    leaveTvAnnualNumView = null;
    leaveTvWelfareNumView.setOnClickListener(null);
    leaveTvWelfareNumView = null;
    leaveTvCappsView.setOnClickListener(null);
    leaveTvCappsView = null;
    serverManagementIvHelpView.setOnClickListener(null);
    serverManagementIvHelpView = null;
    // After this last pair the binding holds no views and no target and cannot be reused. A newly
    // inflated layout needs a new binding.
    leaveApplyView.setOnClickListener(null);
    leaveApplyView = null;
  }
}
