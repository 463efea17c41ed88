/*
 * Binds the views of a fragment layout to fields on a GuideOvertimeRuleFragment and routes clicks
 * on six of them to the fragment's onViewClicked method. The constructor finds each view in the
 * source hierarchy and casts it to the field's type. It also keeps the clickable views in private
 * fields so that unbind can detach their listeners later. unbind is meant to run once after
 * binding: it clears the fragment's fields and the listeners, and a second call throws
 * IllegalStateException.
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

public class GuideOvertimeRuleFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared, which unbind checks
   * before doing anything.
   */
  private GuideOvertimeRuleFragment target;

  /**
   * These six references exist only so unbind can remove click listeners, because the fragment's
   * own fields are nulled before the listeners are cleared.
   */
  private View toolbarIvCancelView;
  private View overtimeRuleLlBeforeView;
  private View overtimeRuleLlAfterView;
  private View overtimeRuleLlMaxView;
  private View overtimeRuleLlMinView;
  private View guideTvNextView;

  /**
   * Every lookup here is a required one that throws if the id is absent from source, so the
   * inflated layout must contain all these ids. The description string names the field and method
   * so that the error identifies which binding failed.
   */
  @UiThread
  public GuideOvertimeRuleFragment_ViewBinding(final GuideOvertimeRuleFragment target, View source) {
    this.target = target;

    View view;
    // Toolbar ids come from the imported R class and the rest from com.mellevel.bipolite.R.
    // Keep each id on the class it is referenced through here.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    // castView checks the view's class and throws, naming the field, if the view is not an
    // ImageView.
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // The debouncing listener drops a click that arrives before the library re-enables clicks on
    // the main thread after a previous debounced click, which guards against double taps firing
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All six listeners call the same handler, so the fragment must tell the clicks apart by
        // the clicked view's id.
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one step; no reference is kept because there is no listener to remove.
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.overtimeRuleTvBeforeClockInTime = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.overtime_rule_tv_before_clock_in_time, "field 'overtimeRuleTvBeforeClockInTime'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.overtime_rule_ll_before, "field 'overtimeRuleLlBefore' and method 'onViewClicked'");
    target.overtimeRuleLlBefore = Utils.castView(view, com.mellevel.bipolite.R.id.overtime_rule_ll_before, "field 'overtimeRuleLlBefore'", LinearLayout.class);
    overtimeRuleLlBeforeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.overtimeRuleTvAfterClockOutTime = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.overtime_rule_tv_after_clock_out_time, "field 'overtimeRuleTvAfterClockOutTime'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.overtime_rule_ll_after, "field 'overtimeRuleLlAfter' and method 'onViewClicked'");
    target.overtimeRuleLlAfter = Utils.castView(view, com.mellevel.bipolite.R.id.overtime_rule_ll_after, "field 'overtimeRuleLlAfter'", LinearLayout.class);
    overtimeRuleLlAfterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.overtimeRuleTvMinTime = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.overtime_rule_tv_min_time, "field 'overtimeRuleTvMinTime'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.overtime_rule_ll_min, "field 'overtimeRuleLlMin' and method 'onViewClicked'");
    target.overtimeRuleLlMin = Utils.castView(view, com.mellevel.bipolite.R.id.overtime_rule_ll_min, "field 'overtimeRuleLlMin'", LinearLayout.class);
    overtimeRuleLlMinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.overtimeRuleTvMaxTime = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.overtime_rule_tv_max_time, "field 'overtimeRuleTvMaxTime'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.overtime_rule_ll_max, "field 'overtimeRuleLlMax' and method 'onViewClicked'");
    target.overtimeRuleLlMax = Utils.castView(view, com.mellevel.bipolite.R.id.overtime_rule_ll_max, "field 'overtimeRuleLlMax'", LinearLayout.class);
    overtimeRuleLlMaxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The next button reaches the same onViewClicked handler as the rows and the cancel icon.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.guide_tv_next, "field 'guideTvNext' and method 'onViewClicked'");
    target.guideTvNext = Utils.castView(view, com.mellevel.bipolite.R.id.guide_tv_next, "field 'guideTvNext'", TextView.class);
    guideTvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This title uses the imported R class, like the other toolbar ids.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.guideTvOtRule = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.guide_tv_ot_rule, "field 'guideTvOtRule'", TextView.class);
    target.guideTvBefore = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.guide_tv_before, "field 'guideTvBefore'", TextView.class);
    target.guideTvAfter = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.guide_tv_after, "field 'guideTvAfter'", TextView.class);
    target.guideTvMin = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.guide_tv_min, "field 'guideTvMin'", TextView.class);
    target.guideTvMax = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.guide_tv_max, "field 'guideTvMax'", TextView.class);
  }

  /**
   * A subclass that overrides unbind must call this version so that these fields and listeners are
   * still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    GuideOvertimeRuleFragment target = this.target;
    // Calling unbind twice fails here rather than dereferencing the already nulled listener views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target right after the check marks the binding as finished, so any later call hits
    // the guard.
    this.target = null;

    // Nulling the view fields stops the fragment from holding its old view hierarchy after the
    // views are gone.
    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.overtimeRuleTvBeforeClockInTime = null;
    target.overtimeRuleLlBefore = null;
    target.overtimeRuleTvAfterClockOutTime = null;
    target.overtimeRuleLlAfter = null;
    target.overtimeRuleTvMinTime = null;
    target.overtimeRuleLlMin = null;
    target.overtimeRuleTvMaxTime = null;
    target.overtimeRuleLlMax = null;
    target.guideTvNext = null;
    target.toolbarTitle = null;
    target.guideTvOtRule = null;
    target.guideTvBefore = null;
    target.guideTvAfter = null;
    target.guideTvMin = null;
    target.guideTvMax = null;

    // The anonymous listeners capture target, so removing them drops the references that lead from
    // the views back to the fragment.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    overtimeRuleLlBeforeView.setOnClickListener(null);
    overtimeRuleLlBeforeView = null;
    overtimeRuleLlAfterView.setOnClickListener(null);
    overtimeRuleLlAfterView = null;
    overtimeRuleLlMinView.setOnClickListener(null);
    overtimeRuleLlMinView = null;
    overtimeRuleLlMaxView.setOnClickListener(null);
    overtimeRuleLlMaxView = null;
    guideTvNextView.setOnClickListener(null);
    guideTvNextView = null;
  }
}
