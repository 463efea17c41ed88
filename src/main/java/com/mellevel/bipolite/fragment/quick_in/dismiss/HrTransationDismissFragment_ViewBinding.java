/*
 * Connects the views of a dismissal form layout to fields of HrTransationDismissFragment and
 * routes clicks on six of them to that fragment's onViewClicked. The constructor does every lookup
 * at once against the inflated root, so it needs the layout to exist already. unbind later
 * reverses the work by clearing the fragment's fields and detaching the listeners. The View fields
 * hold the clickable views only so that unbind can remove their listeners, and target shows
 * whether the binding is still live.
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

public class HrTransationDismissFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means unbind has already run.
   */
  private HrTransationDismissFragment target;

  /**
   * Kept only so unbind can detach this view's click listener; the other View fields below play
   * the same role for their views.
   */
  private View toolbarIvCancelView;

  private View dismissTvEmployeeView;

  private View dismissTvLastDateView;

  private View dismissTvReasonView;

  private View dismissTvSubmitView;

  private View dissmissOthertReasonView;

  @UiThread
  public HrTransationDismissFragment_ViewBinding(final HrTransationDismissFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method when the id is
    // absent from source, so a layout missing a bound id fails here instead of leaving a null
    // field. Toolbar ids come from the online R class imported above, while the form ids are
    // qualified with the base package's R.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    // castView checks the type and throws if the view found is not an ImageView.
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // The debouncing listener drops rapid repeat taps. Each of the six clickable views passes the
    // tapped view itself, so onViewClicked must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no handler are looked up and type-checked in one call and are not stored here,
    // since unbind has no listener to remove from them.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.dismissTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.dismiss_tv_title, "field 'dismissTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.dismiss_tv_employee, "field 'dismissTvEmployee' and method 'onViewClicked'");
    target.dismissTvEmployee = Utils.castView(view, com.mellevel.bipolite.R.id.dismiss_tv_employee, "field 'dismissTvEmployee'", TextView.class);
    dismissTvEmployeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dismissLlApartment = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.dismiss_ll_apartment, "field 'dismissLlApartment'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.dismiss_tv_last_date, "field 'dismissTvLastDate' and method 'onViewClicked'");
    target.dismissTvLastDate = Utils.castView(view, com.mellevel.bipolite.R.id.dismiss_tv_last_date, "field 'dismissTvLastDate'", TextView.class);
    dismissTvLastDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dismissLlDate = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.dismiss_ll_date, "field 'dismissLlDate'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.dismiss_tv_reason, "field 'dismissTvReason' and method 'onViewClicked'");
    target.dismissTvReason = Utils.castView(view, com.mellevel.bipolite.R.id.dismiss_tv_reason, "field 'dismissTvReason'", TextView.class);
    dismissTvReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dismissLlReason = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.dismiss_ll_reason, "field 'dismissLlReason'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.dismiss_tv_submit, "field 'dismissTvSubmit' and method 'onViewClicked'");
    target.dismissTvSubmit = Utils.castView(view, com.mellevel.bipolite.R.id.dismiss_tv_submit, "field 'dismissTvSubmit'", TextView.class);
    dismissTvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.llOther = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.ll_other, "field 'llOther'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.dissmiss_other_reason, "field 'dissmissOthertReason' and method 'onViewClicked'");
    target.dissmissOthertReason = Utils.castView(view, com.mellevel.bipolite.R.id.dissmiss_other_reason, "field 'dissmissOthertReason'", TextView.class);
    dissmissOthertReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // otherLine is bound as a plain View, so no type check is made.
    target.otherLine = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.other_line, "field 'otherLine'");
    target.tvDismissEmployee = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_dismiss_employee, "field 'tvDismissEmployee'", TextView.class);
    target.tvEndWorkDay = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_end_work_day, "field 'tvEndWorkDay'", TextView.class);
    target.tvDissmissReason = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_dissmiss_reason, "field 'tvDissmissReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HrTransationDismissFragment target = this.target;
    // A second unbind finds target null and throws instead of quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding reads as unbound before the fields below are reset.
    this.target = null;

    // Nulling every bound field lets the fragment drop its references to a view tree whose
    // lifetime can be shorter than the fragment's.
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
    target.llOther = null;
    target.dissmissOthertReason = null;
    target.otherLine = null;
    target.tvDismissEmployee = null;
    target.tvEndWorkDay = null;
    target.tvDissmissReason = null;

    // Each listener holds the target captured in the constructor, so removing them stops late
    // clicks from reaching a fragment whose fields are now null.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    dismissTvEmployeeView.setOnClickListener(null);
    dismissTvEmployeeView = null;
    dismissTvLastDateView.setOnClickListener(null);
    dismissTvLastDateView = null;
    dismissTvReasonView.setOnClickListener(null);
    dismissTvReasonView = null;
    dismissTvSubmitView.setOnClickListener(null);
    dismissTvSubmitView = null;
    dissmissOthertReasonView.setOnClickListener(null);
    dissmissOthertReasonView = null;
  }
}
