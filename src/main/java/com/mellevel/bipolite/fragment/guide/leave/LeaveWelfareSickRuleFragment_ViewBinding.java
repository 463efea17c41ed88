/*
 * Binds the sick-rule guide fragment's views into its fields when constructed, and wires five
 * clickable views to the fragment's single onViewClicked(View) handler. The constructor runs once
 * against an already inflated view tree, and unbind() reverses all of it. Between those two calls
 * the binding keeps the fragment and the five clickable views, so that unbind() can detach their
 * listeners. Toolbar ids come from the imported com.mellevel.bipolite.online.R, while the page's
 * own ids are fully qualified to com.mellevel.bipolite.R.
 */
package com.mellevel.bipolite.fragment.guide.leave;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.widget.recyclerview.MyRecyclerview;

public class LeaveWelfareSickRuleFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; null means unbind() has already run, and a second call is
   * then refused.
   */
  private LeaveWelfareSickRuleFragment target;

  /**
   * Each clickable view is kept here as a plain View so unbind() can still remove its listener
   * after the fragment's typed fields are nulled.
   */
  private View toolbarIvCancelView;

  private View leaveTvPersonFixedNumView;

  private View guideTvNextView;

  private View guideIvEntryTimeView;

  private View guideIvWorkAgeView;

  /**
   * Every lookup throws if the id is missing from source or the view has the wrong type, and the
   * quoted description names the field in that error, so a layout change that drops one of these
   * ids fails here rather than later.
   */
  @UiThread
  public LeaveWelfareSickRuleFragment_ViewBinding(final LeaveWelfareSickRuleFragment target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.sickRuleTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.sick_rule_tv_title, "field 'sickRuleTvTitle'", TextView.class);
    target.sickRuleTvPerson = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.sick_rule_tv_person, "field 'sickRuleTvPerson'", TextView.class);
    target.sickRuleTvEntry = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.sick_rule_tv_entry, "field 'sickRuleTvEntry'", TextView.class);
    target.sickRuleTvWorkAge = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.sick_rule_tv_work_age, "field 'sickRuleTvWorkAge'", TextView.class);
    // Clickable views take two steps: a raw lookup whose description also names the handler, then
    // a cast into the field, so one instance serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // Butterknife's debouncing listener drops a click that arrives before a previous debounced
    // click has been released on the main thread, so quick double taps run the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same method, and the fragment has to tell them apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.leave_tv_person_fixed_num, "field 'leaveTvPersonFixedNum' and method 'onViewClicked'");
    target.leaveTvPersonFixedNum = Utils.castView(view, com.mellevel.bipolite.R.id.leave_tv_person_fixed_num, "field 'leaveTvPersonFixedNum'", TextView.class);
    leaveTvPersonFixedNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.entryTimeRecyclerview = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.entry_time_recyclerview, "field 'entryTimeRecyclerview'", MyRecyclerview.class);
    target.workAgeRecyclerview = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.work_age_recyclerview, "field 'workAgeRecyclerview'", MyRecyclerview.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.guide_tv_next, "field 'guideTvNext' and method 'onViewClicked'");
    target.guideTvNext = Utils.castView(view, com.mellevel.bipolite.R.id.guide_tv_next, "field 'guideTvNext'", TextView.class);
    guideTvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.guide_iv_entry_time, "field 'guideIvEntryTime' and method 'onViewClicked'");
    target.guideIvEntryTime = Utils.castView(view, com.mellevel.bipolite.R.id.guide_iv_entry_time, "field 'guideIvEntryTime'", ImageView.class);
    guideIvEntryTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.guide_iv_work_age, "field 'guideIvWorkAge' and method 'onViewClicked'");
    target.guideIvWorkAge = Utils.castView(view, com.mellevel.bipolite.R.id.guide_iv_work_age, "field 'guideIvWorkAge'", ImageView.class);
    guideIvWorkAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the fragment's fields and detaches the listeners; it may run only once, because a
   * repeat finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    LeaveWelfareSickRuleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment must not touch these fields, or it will hit a NullPointerException.
    target.toolbarTitle = null;
    target.sickRuleTvTitle = null;
    target.sickRuleTvPerson = null;
    target.sickRuleTvEntry = null;
    target.sickRuleTvWorkAge = null;
    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.leaveTvPersonFixedNum = null;
    target.entryTimeRecyclerview = null;
    target.workAgeRecyclerview = null;
    target.guideTvNext = null;
    target.guideIvEntryTime = null;
    target.guideIvWorkAge = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from keeping
    // it reachable.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    leaveTvPersonFixedNumView.setOnClickListener(null);
    leaveTvPersonFixedNumView = null;
    guideTvNextView.setOnClickListener(null);
    guideTvNextView = null;
    guideIvEntryTimeView.setOnClickListener(null);
    guideIvEntryTimeView = null;
    guideIvWorkAgeView.setOnClickListener(null);
    guideIvWorkAgeView = null;
  }
}
