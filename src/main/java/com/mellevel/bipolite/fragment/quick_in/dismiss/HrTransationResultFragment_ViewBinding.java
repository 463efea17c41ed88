/*
 * Connects HrTransationResultFragment's annotated fields to views in its inflated layout and wires
 * the toolbar back icon to the fragment's onViewClicked. The constructor resolves every id at once
 * and throws if one is missing or of the wrong type. unbind clears those fields and the single
 * listener. Unlike the dismissal form's binding, the employee, date, reason and submit views here
 * get no click handler.
 */
package com.mellevel.bipolite.fragment.quick_in.dismiss;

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

public class HrTransationResultFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; the check in unbind relies on this.
   */
  private HrTransationResultFragment target;

  /**
   * The only clickable view, kept so unbind can detach its listener.
   */
  private View toolbarIvCancelView;

  @UiThread
  public HrTransationResultFragment_ViewBinding(final HrTransationResultFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string goes into the exception thrown when the id is absent from source,
    // naming both the field and the handler that depend on it.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // Debouncing drops rapid repeat taps, so the back action fires once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are display-only: each is looked up and type-checked in one step, and no
    // reference to it is kept here.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.dismissTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.dismiss_tv_title, "field 'dismissTvTitle'", TextView.class);
    target.dismissTvEmployee = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.dismiss_tv_employee, "field 'dismissTvEmployee'", TextView.class);
    target.dismissLlApartment = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.dismiss_ll_apartment, "field 'dismissLlApartment'", LinearLayout.class);
    target.dismissTvLastDate = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.dismiss_tv_last_date, "field 'dismissTvLastDate'", TextView.class);
    target.dismissLlDate = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.dismiss_ll_date, "field 'dismissLlDate'", LinearLayout.class);
    target.dismissTvReason = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.dismiss_tv_reason, "field 'dismissTvReason'", TextView.class);
    target.dismissLlReason = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.dismiss_ll_reason, "field 'dismissLlReason'", LinearLayout.class);
    target.dismissTvSubmit = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.dismiss_tv_submit, "field 'dismissTvSubmit'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.tvDismissEmployee = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_dismiss_employee, "field 'tvDismissEmployee'", TextView.class);
    target.tvEndWorkDay = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_end_work_day, "field 'tvEndWorkDay'", TextView.class);
    target.tvDissmissReason = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_dissmiss_reason, "field 'tvDissmissReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HrTransationResultFragment target = this.target;
    // Guards against a second unbind, so onDestroyView must call it exactly once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the fragment's hold on the destroyed view tree.
    target.toolbarIvCancel = null;
    target.toolbarTitle = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.dismissTvTitle = null;
    target.dismissTvEmployee = null;
    target.dismissLlApartment = null;
    target.dismissTvLastDate = null;
    target.dismissLlDate = null;
    target.dismissTvReason = null;
    target.dismissLlReason = null;
    target.dismissTvSubmit = null;
    target.llLayout = null;
    target.tvDismissEmployee = null;
    target.tvEndWorkDay = null;
    target.tvDissmissReason = null;

    // The listener captured target, so removing it stops a late tap from calling onViewClicked on
    // an unbound fragment.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
  }
}
