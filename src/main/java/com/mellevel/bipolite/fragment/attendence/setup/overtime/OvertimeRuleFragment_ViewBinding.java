/*
 * Connects OvertimeRuleFragment's view fields and its click handler to an inflated layout, and
 * releases them in unbind. The constructor looks up each required view by id, casts it to the
 * field's declared type and assigns it. Each of the eight clickable views gets a listener that
 * forwards to the single onViewClicked method, and the other fields are assigned for display only.
 * unbind nulls every field it assigned and detaches the same eight listeners, so the two methods
 * must stay in step when a field is added or removed.
 */
package com.mellevel.bipolite.fragment.attendence.setup.overtime;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class OvertimeRuleFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value tells unbind the binding is already
   * gone.
   */
  private OvertimeRuleFragment target;

  /**
   * These eight fields mirror exactly the views that receive click listeners, and unbind uses them
   * to detach listeners after the fragment's own fields are nulled.
   */
  private View toolbarRightTitleView;

  private View overtimeRuleLlBeforeView;

  private View overtimeRuleLlAfterView;

  private View overtimeRuleLlMinView;

  private View overtimeRuleLlMaxView;

  private View overtimeRuleCompensationView;

  private View overtimeRuleTvDeleteView;

  private View toolbarIvCancelView;

  @UiThread
  public OvertimeRuleFragment_ViewBinding(final OvertimeRuleFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_right_title, "field 'toolbarRightTitle' and method 'onViewClicked'");
    target.toolbarRightTitle = Utils.castView(view, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    toolbarRightTitleView = view;
    // Every clickable view forwards to the same onViewClicked, so the fragment must switch on the
    // view id to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvAllTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_title, "field 'tvAllTitle'", TextView.class);
    // Ids come from two R classes. The toolbar ids use the imported online R, and the rule ids use
    // com.mellevel.bipolite.R. A moved id must keep its class.
    target.overtimeRuleEtName = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.overtime_rule_et_name, "field 'overtimeRuleEtName'", EditText.class);
    target.overtimeRuleTvBeforeClockInTime = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.overtime_rule_tv_before_clock_in_time, "field 'overtimeRuleTvBeforeClockInTime'", TextView.class);
    // For clickable rows, findRequiredView and castView are called separately: the untyped view is
    // kept in a local field for unbind, while the fragment receives it cast to LinearLayout.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.overtime_rule_ll_before, "field 'overtimeRuleLlBefore' and method 'onViewClicked'");
    target.overtimeRuleLlBefore = Utils.castView(view, com.mellevel.bipolite.R.id.overtime_rule_ll_before, "field 'overtimeRuleLlBefore'", LinearLayout.class);
    overtimeRuleLlBeforeView = view;
    // Debouncing drops rapid repeat taps across these listeners, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only fields are fetched directly with findRequiredViewAsType, which combines the
    // lookup and the cast, and they get no listener.
    target.overtimeRuleTvAfterClockOutTime = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.overtime_rule_tv_after_clock_out_time, "field 'overtimeRuleTvAfterClockOutTime'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.overtime_rule_ll_after, "field 'overtimeRuleLlAfter' and method 'onViewClicked'");
    target.overtimeRuleLlAfter = Utils.castView(view, com.mellevel.bipolite.R.id.overtime_rule_ll_after, "field 'overtimeRuleLlAfter'", LinearLayout.class);
    overtimeRuleLlAfterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.overtimeRuleTvMinTime = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.overtime_rule_tv_min_time, "field 'overtimeRuleTvMinTime'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.overtime_rule_ll_min, "field 'overtimeRuleLlMin' and method 'onViewClicked'");
    target.overtimeRuleLlMin = Utils.castView(view, com.mellevel.bipolite.R.id.overtime_rule_ll_min, "field 'overtimeRuleLlMin'", LinearLayout.class);
    overtimeRuleLlMinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.overtimeRuleTvMaxTime = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.overtime_rule_tv_max_time, "field 'overtimeRuleTvMaxTime'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.overtime_rule_ll_max, "field 'overtimeRuleLlMax' and method 'onViewClicked'");
    target.overtimeRuleLlMax = Utils.castView(view, com.mellevel.bipolite.R.id.overtime_rule_ll_max, "field 'overtimeRuleLlMax'", LinearLayout.class);
    overtimeRuleLlMaxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This clickable view is cast to TextView rather than LinearLayout; retyping it in the layout
    // requires changing the class here and the field type in the fragment together.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.overtime_rule_compensation, "field 'overtimeRuleCompensation' and method 'onViewClicked'");
    target.overtimeRuleCompensation = Utils.castView(view, com.mellevel.bipolite.R.id.overtime_rule_compensation, "field 'overtimeRuleCompensation'", TextView.class);
    overtimeRuleCompensationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Wired like the other clickable views, so the fragment's handler must also cover this id.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.overtime_rule_tv_delete, "field 'overtimeRuleTvDelete' and method 'onViewClicked'");
    target.overtimeRuleTvDelete = Utils.castView(view, com.mellevel.bipolite.R.id.overtime_rule_tv_delete, "field 'overtimeRuleTvDelete'", TextView.class);
    overtimeRuleTvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Uses the imported online R like the other toolbar ids, although it is bound after the rule
    // rows.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // tvNumber and the rule and content text fields below get no listener; the fragment only reads
    // or writes them.
    target.tvNumber = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.overtimeRuleTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.overtime_rule_tv_title, "field 'overtimeRuleTvTitle'", TextView.class);
    target.contentRuleTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.content_rule_tv_title, "field 'contentRuleTvTitle'", TextView.class);
    target.contentRuleTvBefore = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.content_rule_tv_before, "field 'contentRuleTvBefore'", TextView.class);
    target.contentRuleTvAfter = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.content_rule_tv_after, "field 'contentRuleTvAfter'", TextView.class);
    target.contentRuleTvMin = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.content_rule_tv_min, "field 'contentRuleTvMin'", TextView.class);
    target.contentRuleTvMax = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.content_rule_tv_max, "field 'contentRuleTvMax'", TextView.class);
    // Only the RecyclerView is bound here; its adapter and layout manager are left for the
    // fragment to set.
    target.rvCompensation = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.rv_compensation, "field 'rvCompensation'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OvertimeRuleFragment target = this.target;
    // A second call finds target null and throws IllegalStateException, so callers must unbind
    // exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding destroyed views; any fragment code that
    // runs after this must tolerate null fields.
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.tvAllTitle = null;
    target.overtimeRuleEtName = null;
    target.overtimeRuleTvBeforeClockInTime = null;
    target.overtimeRuleLlBefore = null;
    target.overtimeRuleTvAfterClockOutTime = null;
    target.overtimeRuleLlAfter = null;
    target.overtimeRuleTvMinTime = null;
    target.overtimeRuleLlMin = null;
    target.overtimeRuleTvMaxTime = null;
    target.overtimeRuleLlMax = null;
    target.overtimeRuleCompensation = null;
    target.overtimeRuleTvDelete = null;
    target.toolbarIvCancel = null;
    target.toolbarTitle = null;
    target.tvNumber = null;
    target.overtimeRuleTvTitle = null;
    target.contentRuleTvTitle = null;
    target.contentRuleTvBefore = null;
    target.contentRuleTvAfter = null;
    target.contentRuleTvMin = null;
    target.contentRuleTvMax = null;
    target.rvCompensation = null;

    // Each listener is removed before its reference is dropped, so the retained views no longer
    // call back into the fragment.
    toolbarRightTitleView.setOnClickListener(null);
    toolbarRightTitleView = null;
    overtimeRuleLlBeforeView.setOnClickListener(null);
    overtimeRuleLlBeforeView = null;
    overtimeRuleLlAfterView.setOnClickListener(null);
    overtimeRuleLlAfterView = null;
    overtimeRuleLlMinView.setOnClickListener(null);
    overtimeRuleLlMinView = null;
    overtimeRuleLlMaxView.setOnClickListener(null);
    overtimeRuleLlMaxView = null;
    overtimeRuleCompensationView.setOnClickListener(null);
    overtimeRuleCompensationView = null;
    overtimeRuleTvDeleteView.setOnClickListener(null);
    overtimeRuleTvDeleteView = null;
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
  }
}
