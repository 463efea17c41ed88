/*
 * Binds the views of a LeaveWelfareAnnualRuleFragment layout into that fragment's fields and sends
 * clicks on five of them to the fragment's onViewClicked(View). The clicked view is passed along,
 * so the fragment can tell the five apart. The constructor does every lookup once against the
 * inflated root. unbind undoes this by nulling each field and detaching the listeners, and it may
 * run only once. The five clickable views are also kept in this class because unbind still needs
 * them after the fragment's fields have been cleared.
 */
package com.mellevel.bipolite.fragment.guide.leave;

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
import com.mellevel.bipolite.widget.recyclerview.MyRecyclerview;

public class LeaveWelfareAnnualRuleFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value is how a second unbind is detected.
   */
  private LeaveWelfareAnnualRuleFragment target;

  /**
   * This and the other View fields keep the clickable views here, so unbind can remove their
   * listeners without going through the fragment's cleared fields.
   */
  private View toolbarIvCancelView;

  private View leaveTvPersonNumView;

  private View guideTvNextView;

  private View guideIvEntryTimeView;

  private View guideIvWorkAgeView;

  @UiThread
  public LeaveWelfareAnnualRuleFragment_ViewBinding(
      final LeaveWelfareAnnualRuleFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up as a plain View, cast into the typed field,
    // kept for unbind, then given a listener.
    View view;
    // Throws if the id is absent from source; the description string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // The debouncing listener lets rapid repeat taps fire the handler only once. All five
    // listeners call the same onViewClicked with the tapped view, so the fragment must branch on
    // that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Toolbar ids resolve through the R imported at the top, while content ids use
    // com.mellevel.bipolite.R. Both must be in the inflated layout or binding fails.
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.leave_tv_person_num, "field 'leaveTvPersonNum' and method 'onViewClicked'");
    target.leaveTvPersonNum = Utils.castView(view, com.mellevel.bipolite.R.id.leave_tv_person_num, "field 'leaveTvPersonNum'", TextView.class);
    leaveTvPersonNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is needed here, so the lookup and the type check happen in one call.
    target.entryTimeRecyclerview = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.entry_time_recyclerview, "field 'entryTimeRecyclerview'", MyRecyclerview.class);
    target.annualLlEntryTime = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.annual_ll_entry_time, "field 'annualLlEntryTime'", LinearLayout.class);
    target.workAgeRecyclerview = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.work_age_recyclerview, "field 'workAgeRecyclerview'", MyRecyclerview.class);
    target.annualLlWorkAge = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.annual_ll_work_age, "field 'annualLlWorkAge'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.guide_tv_next, "field 'guideTvNext' and method 'onViewClicked'");
    target.guideTvNext = Utils.castView(view, com.mellevel.bipolite.R.id.guide_tv_next, "field 'guideTvNext'", TextView.class);
    guideTvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.guide_iv_entry_time, "field 'guideIvEntryTime' and method 'onViewClicked'");
    target.guideIvEntryTime = Utils.castView(view, com.mellevel.bipolite.R.id.guide_iv_entry_time, "field 'guideIvEntryTime'", ImageView.class);
    guideIvEntryTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.guide_iv_work_age, "field 'guideIvWorkAge' and method 'onViewClicked'");
    target.guideIvWorkAge = Utils.castView(view, com.mellevel.bipolite.R.id.guide_iv_work_age, "field 'guideIvWorkAge'", ImageView.class);
    guideIvWorkAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvEntryTime = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_entry_time, "field 'tvEntryTime'", TextView.class);
    target.tvWorkAge = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_work_age, "field 'tvWorkAge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the field be cleared at once while the fragment is still reachable for
    // nulling its views.
    LeaveWelfareAnnualRuleFragment target = this.target;
    // A second unbind throws here instead of running again on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the fragment no longer holds its destroyed view
    // hierarchy.
    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.leaveTvPersonNum = null;
    target.entryTimeRecyclerview = null;
    target.annualLlEntryTime = null;
    target.workAgeRecyclerview = null;
    target.annualLlWorkAge = null;
    target.guideTvNext = null;
    target.guideIvEntryTime = null;
    target.guideIvWorkAge = null;
    target.toolbarTitle = null;
    target.tvRule = null;
    target.tvPerson = null;
    target.tvEntryTime = null;
    target.tvWorkAge = null;

    // Each listener is removed before its view reference is dropped, so the views stop pointing
    // back to the fragment through the anonymous listeners.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    leaveTvPersonNumView.setOnClickListener(null);
    leaveTvPersonNumView = null;
    guideTvNextView.setOnClickListener(null);
    guideTvNextView = null;
    guideIvEntryTimeView.setOnClickListener(null);
    guideIvEntryTimeView = null;
    guideIvWorkAgeView.setOnClickListener(null);
    guideIvWorkAgeView = null;
  }
}
