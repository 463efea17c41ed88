/*
 * Binds the views of the overtime-application layout to fields of an ApplyOvertimeFragment and
 * hooks its clickable rows and buttons to the fragment's single click handler. The constructor
 * looks up each required view under the given root, casts it to the field's declared type and
 * stores it on the fragment. For the twelve clickable views it also keeps its own reference, so
 * that unbind can later detach the listener it installed. unbind then nulls every fragment field
 * and every listener, and it may run only once per binding.
 */
package com.mellevel.bipolite.fragment.quick_in;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.widget.selfdefinedtextview.DefinedTextView;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class ApplyOvertimeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private ApplyOvertimeFragment target;

  /**
   * This field and the eleven View fields after it hold the views that received a click listener,
   * kept only so that unbind can remove those listeners again.
   */
  private View applyOvertimeLlApartmentView;

  private View applyOvertimeLlStartView;

  private View applyOvertimeLlEndView;

  private View applyOvertimeLlDurationView;

  private View applyOvertimeLlReasonView;

  private View applyOvertimeLlCompensationView;

  private View applyOvertimeLlAccessoryView;

  private View applyOvertimeTvSubmitView;

  private View toolbarIvCancelView;

  private View toolbarRightTitleView;

  private View mApplyOvertimeDataView;

  private View mApplyOvertimeShiftView;

  /**
   * Must run on the main thread, with source as the root of the fragment's inflated view. Lookups
   * run in order, so if a required id is missing or has the wrong type, the library throws at that
   * lookup and the earlier fields stay assigned.
   */
  @UiThread
  public ApplyOvertimeFragment_ViewBinding(final ApplyOvertimeFragment target, View source) {
    this.target = target;

    View view;
    // The ids come from two R classes. toolbar, toolbar_iv_cancel, toolbar_right_title, tv_tip and
    // ll_layout use the imported online R, and the rest use com.mellevel.bipolite.R. A moved id
    // must keep the R that actually defines it.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.applyOvertimeTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_title, "field 'applyOvertimeTvTitle'", TextView.class);
    target.applyOvertimeTvApartment = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_apartment, "field 'applyOvertimeTvApartment'", TextView.class);
    // For clickable views the lookup is split into findRequiredView plus castView so the raw View
    // can be kept for unbind. The description names both the field and the method, and it only
    // appears in the exception message if the id is missing.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_overtime_ll_apartment, "field 'applyOvertimeLlApartment' and method 'onViewClicked'");
    target.applyOvertimeLlApartment = Utils.castView(view, com.mellevel.bipolite.R.id.apply_overtime_ll_apartment, "field 'applyOvertimeLlApartment'", LinearLayout.class);
    applyOvertimeLlApartmentView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while another debounced click
    // is still being handled in the same frame, so quick double taps on these rows do not fire the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click goes to the same onViewClicked(View) method. The fragment gets only
        // the clicked view and must tell the twelve sources apart from it.
        target.onViewClicked(p0);
      }
    });
    target.applyOvertimeTvStart = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_start, "field 'applyOvertimeTvStart'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_overtime_ll_start, "field 'applyOvertimeLlStart' and method 'onViewClicked'");
    target.applyOvertimeLlStart = Utils.castView(view, com.mellevel.bipolite.R.id.apply_overtime_ll_start, "field 'applyOvertimeLlStart'", LinearLayout.class);
    applyOvertimeLlStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.applyOvertimeTvEnd = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_end, "field 'applyOvertimeTvEnd'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_overtime_ll_end, "field 'applyOvertimeLlEnd' and method 'onViewClicked'");
    target.applyOvertimeLlEnd = Utils.castView(view, com.mellevel.bipolite.R.id.apply_overtime_ll_end, "field 'applyOvertimeLlEnd'", LinearLayout.class);
    applyOvertimeLlEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.applyOvertimeTvDuration = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_duration, "field 'applyOvertimeTvDuration'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_overtime_ll_duration, "field 'applyOvertimeLlDuration' and method 'onViewClicked'");
    target.applyOvertimeLlDuration = Utils.castView(view, com.mellevel.bipolite.R.id.apply_overtime_ll_duration, "field 'applyOvertimeLlDuration'", LinearLayout.class);
    applyOvertimeLlDurationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.applyOvertimeTvReason = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_reason, "field 'applyOvertimeTvReason'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_overtime_ll_reason, "field 'applyOvertimeLlReason' and method 'onViewClicked'");
    target.applyOvertimeLlReason = Utils.castView(view, com.mellevel.bipolite.R.id.apply_overtime_ll_reason, "field 'applyOvertimeLlReason'", LinearLayout.class);
    applyOvertimeLlReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The compensation row only gets its container and listener here. Its title and value text
    // views are bound near the end of the constructor under their own ids.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_overtime_ll_compensation, "field 'applyOvertimeLlCompensation' and method 'onViewClicked'");
    target.applyOvertimeLlCompensation = Utils.castView(view, com.mellevel.bipolite.R.id.apply_overtime_ll_compensation, "field 'applyOvertimeLlCompensation'", LinearLayout.class);
    applyOvertimeLlCompensationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The accessory image is bound separately from its row, so the fragment can change the image
    // without touching the clickable container.
    target.applyOvertimeIvAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_iv_accessory, "field 'applyOvertimeIvAccessory'", ImageView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_overtime_ll_accessory, "field 'applyOvertimeLlAccessory' and method 'onViewClicked'");
    target.applyOvertimeLlAccessory = Utils.castView(view, com.mellevel.bipolite.R.id.apply_overtime_ll_accessory, "field 'applyOvertimeLlAccessory'", LinearLayout.class);
    applyOvertimeLlAccessoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.applyOvertimeRecyclerview = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_recyclerview, "field 'applyOvertimeRecyclerview'", RecyclerView.class);
    // The field name and the id differ here. Renaming either one means updating the string too,
    // because that string is what the missing-view error reports.
    target.bridgeWebView = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_webview, "field 'bridgeWebView'", BridgeWebView.class);
    // The submit control is a TextView bound like the rows, so a tap on it reaches the same
    // onViewClicked handler as the form rows.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_overtime_tv_submit, "field 'applyOvertimeTvSubmit' and method 'onViewClicked'");
    target.applyOvertimeTvSubmit = Utils.castView(view, com.mellevel.bipolite.R.id.apply_overtime_tv_submit, "field 'applyOvertimeTvSubmit'", TextView.class);
    applyOvertimeTvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel icon and the right title in the toolbar are also routed to onViewClicked, so the
    // toolbar's actions share one dispatch point with the form.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_title, "field 'toolbarRightTitle' and method 'onViewClicked'");
    target.toolbarRightTitle = Utils.castView(view, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    toolbarRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast is to NestedScrollView. The layout element with this id must be that class or a
    // subclass, or castView throws when the fragment binds.
    target.leaveLl = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.leave_ll, "field 'leaveLl'", NestedScrollView.class);
    // The cast target is the custom DefinedTextView, so a plain TextView in the layout under this
    // id would fail the type check.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", DefinedTextView.class);
    target.rlRest = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.rl_rest, "field 'rlRest'", RelativeLayout.class);
    target.recycleViewAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.recycle_view_accessory, "field 'recycleViewAccessory'", RecyclerView.class);
    target.mLLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'mLLayout'", LinearLayout.class);
    target.mLLArrange = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.ll_arrange, "field 'mLLArrange'", LinearLayout.class);
    // The date and shift values are TextViews that are both shown and clicked; their titles, bound
    // just below, get no listener.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_overtime_data, "field 'mApplyOvertimeData' and method 'onViewClicked'");
    target.mApplyOvertimeData = Utils.castView(view, com.mellevel.bipolite.R.id.apply_overtime_data, "field 'mApplyOvertimeData'", TextView.class);
    mApplyOvertimeDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_overtime_shift, "field 'mApplyOvertimeShift' and method 'onViewClicked'");
    target.mApplyOvertimeShift = Utils.castView(view, com.mellevel.bipolite.R.id.apply_overtime_shift, "field 'mApplyOvertimeShift'", TextView.class);
    mApplyOvertimeShiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to the end, views are bound without listeners: labels and values the fragment only
    // reads or writes, plus the attendance-group container.
    target.mApplyOvertimeAttendGroup = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_attend_group, "field 'mApplyOvertimeAttendGroup'", TextView.class);
    target.mApplyOvertimeAttendGroupTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_attend_group_title, "field 'mApplyOvertimeAttendGroupTitle'", TextView.class);
    target.mApplyOvertimeShiftTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_shift_title, "field 'mApplyOvertimeShiftTitle'", TextView.class);
    target.mApplyOvertimeCompensationTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_compensation_title, "field 'mApplyOvertimeCompensationTitle'", TextView.class);
    target.mApplyOvertimeCompensation = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_compensation, "field 'mApplyOvertimeCompensation'", TextView.class);
    target.mApplyOvertimeDataTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_data_title, "field 'mApplyOvertimeDataTitle'", TextView.class);
    target.mLLAttendGroup = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.ll_attend_group, "field 'mLLAttendGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyOvertimeFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the fragment reachable for the clearing below, while this.target is
    // cleared first to mark the binding as spent.
    this.target = null;

    // After these assignments any fragment code that touches a bound view field gets null. Such
    // access must therefore be guarded, or avoided after the fragment's view is torn down.
    target.toolbar = null;
    target.applyOvertimeTvTitle = null;
    target.applyOvertimeTvApartment = null;
    target.applyOvertimeLlApartment = null;
    target.applyOvertimeTvStart = null;
    target.applyOvertimeLlStart = null;
    target.applyOvertimeTvEnd = null;
    target.applyOvertimeLlEnd = null;
    target.applyOvertimeTvDuration = null;
    target.applyOvertimeLlDuration = null;
    target.applyOvertimeTvReason = null;
    target.applyOvertimeLlReason = null;
    target.applyOvertimeLlCompensation = null;
    target.applyOvertimeIvAccessory = null;
    target.applyOvertimeLlAccessory = null;
    target.applyOvertimeRecyclerview = null;
    target.bridgeWebView = null;
    target.applyOvertimeTvSubmit = null;
    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.leaveLl = null;
    target.tvTip = null;
    target.rlRest = null;
    target.recycleViewAccessory = null;
    target.mLLayout = null;
    target.mLLArrange = null;
    target.mApplyOvertimeData = null;
    target.mApplyOvertimeShift = null;
    target.mApplyOvertimeAttendGroup = null;
    target.mApplyOvertimeAttendGroupTitle = null;
    target.mApplyOvertimeShiftTitle = null;
    target.mApplyOvertimeCompensationTitle = null;
    target.mApplyOvertimeCompensation = null;
    target.mApplyOvertimeDataTitle = null;
    target.mLLAttendGroup = null;

    // Each anonymous listener captured the fragment passed to the constructor. Removing the
    // listeners drops that reference from the views, so a view that outlives the fragment no
    // longer keeps it reachable. These fields are non-null here, because the constructor assigned
    // all twelve before it could return.
    applyOvertimeLlApartmentView.setOnClickListener(null);
    applyOvertimeLlApartmentView = null;
    applyOvertimeLlStartView.setOnClickListener(null);
    applyOvertimeLlStartView = null;
    applyOvertimeLlEndView.setOnClickListener(null);
    applyOvertimeLlEndView = null;
    applyOvertimeLlDurationView.setOnClickListener(null);
    applyOvertimeLlDurationView = null;
    applyOvertimeLlReasonView.setOnClickListener(null);
    applyOvertimeLlReasonView = null;
    applyOvertimeLlCompensationView.setOnClickListener(null);
    applyOvertimeLlCompensationView = null;
    applyOvertimeLlAccessoryView.setOnClickListener(null);
    applyOvertimeLlAccessoryView = null;
    applyOvertimeTvSubmitView.setOnClickListener(null);
    applyOvertimeTvSubmitView = null;
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    toolbarRightTitleView.setOnClickListener(null);
    toolbarRightTitleView = null;
    mApplyOvertimeDataView.setOnClickListener(null);
    mApplyOvertimeDataView = null;
    mApplyOvertimeShiftView.setOnClickListener(null);
    mApplyOvertimeShiftView = null;
  }
}
