/*
 * Binds views from an inflated layout into fields of an AmendSubmitFragment and later clears them.
 * The constructor looks up each view by id inside the given source view and sends clicks on the
 * submit text and the toolbar cancel image to the target's onViewClicked. It keeps the target and
 * the two clickable views, so unbind can null every bound field and detach both listeners. unbind
 * is meant to run once after construction, and a second call throws.
 */
package com.mellevel.bipolite.fragment.quick_in.amend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * Implements Unbinder so whoever creates it can later call unbind to release every view reference
 * it set on the target.
 */
public class AmendSubmitFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind treats null here as the marker that
   * bindings are already cleared.
   */
  private AmendSubmitFragment target;

  /**
   * Held only so unbind can remove the click listener from the submit view, because unbind nulls
   * the target's own field for it before the listeners are detached.
   */
  private View applySubmitTvSubmitView;
  /**
   * Held for the same reason as the submit view, for the toolbar cancel image.
   */
  private View toolbarIvCancelView;

  /**
   * Marked to run on the UI thread. Lookups happen in the order written, so the first missing or
   * wrongly typed view throws and leaves every later field unset.
   */
  @UiThread
  public AmendSubmitFragment_ViewBinding(final AmendSubmitFragment target, View source) {
    this.target = target;

    // Reused for both clickable views, because each needs the raw View to attach a listener and a
    // typed cast for its field.
    View view;
    // Toolbar ids resolve through the imported online R class, while the other ids use the fully
    // qualified com.mellevel.bipolite.R. Moving an id between them changes which integer is
    // looked up. The quoted field text only appears in the exception thrown when the view is
    // missing or has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.applySubmitTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_title, "field 'applySubmitTvTitle'", TextView.class);
    target.applySubmitTvSubtitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_subtitle, "field 'applySubmitTvSubtitle'", TextView.class);
    target.amendTvApartment = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.amend_tv_apartment, "field 'amendTvApartment'", TextView.class);
    target.amendLlApartment = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.amend_ll_apartment, "field 'amendLlApartment'", LinearLayout.class);
    target.amendTvDate = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.amend_tv_date, "field 'amendTvDate'", TextView.class);
    target.amendLlDate = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.amend_ll_date, "field 'amendLlDate'", LinearLayout.class);
    target.amendTvPeriod = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.amend_tv_period, "field 'amendTvPeriod'", TextView.class);
    target.amendLlPeriod = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.amend_ll_period, "field 'amendLlPeriod'", LinearLayout.class);
    target.amendTvTime = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.amend_tv_time, "field 'amendTvTime'", TextView.class);
    target.amendLlTime = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.amend_ll_time, "field 'amendLlTime'", LinearLayout.class);
    target.amendTvReason = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.amend_tv_reason, "field 'amendTvReason'", TextView.class);
    target.amendLlReason = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.amend_ll_reason, "field 'amendLlReason'", LinearLayout.class);
    target.amendIvAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.amend_iv_accessory, "field 'amendIvAccessory'", ImageView.class);
    target.amendRecyclerview = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.amend_recyclerview, "field 'amendRecyclerview'", RecyclerView.class);
    target.bridgeWebView = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.amend_webview, "field 'bridgeWebView'", BridgeWebView.class);
    // Looked up untyped first so the same view can get a listener and also be cast. The message
    // names both the field and the method, so an error about a missing view points at both.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_submit_tv_submit, "field 'applySubmitTvSubmit' and method 'onViewClicked'");
    target.applySubmitTvSubmit = Utils.castView(view, com.mellevel.bipolite.R.id.apply_submit_tv_submit, "field 'applySubmitTvSubmit'", TextView.class);
    applySubmitTvSubmitView = view;
    // DebouncingOnClickListener ignores a click that arrives before clicks are re-enabled on the
    // main thread after an earlier one, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views share this one handler, so onViewClicked has to tell them apart
        // from the view it is passed, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // Follows the same steps as the submit view, but the id resolves through the online R class.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.mLLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'mLLayout'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.applyOvertimeTvTypeReasonTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_type_reason_title, "field 'applyOvertimeTvTypeReasonTitle'", TextView.class);
    target.applyOvertimeTvTypeReason = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_type_reason, "field 'applyOvertimeTvTypeReason'", TextView.class);
    target.applyOvertimeLlTypeReason = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_ll_type_reason, "field 'applyOvertimeLlTypeReason'", LinearLayout.class);
    target.tvApplyDepartment = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_apply_department, "field 'tvApplyDepartment'", TextView.class);
    target.tvAmendDate = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_amend_date, "field 'tvAmendDate'", TextView.class);
    target.tvAmendTimeFrame = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_amend_time_frame, "field 'tvAmendTimeFrame'", TextView.class);
    target.tvAmendTime = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_amend_time, "field 'tvAmendTime'", TextView.class);
    target.tvAmendReason = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_amend_reason, "field 'tvAmendReason'", TextView.class);
    // Bound as a plain View with no type check, because only findRequiredView is used here. The
    // same applies to the line field below.
    target.resonLine = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.reson_line, "field 'resonLine'");
    target.tvAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_accessory, "field 'tvAccessory'", TextView.class);
    target.tvAmendShift = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_amend_shift, "field 'tvAmendShift'", TextView.class);
    target.amendLlShift = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.amend_ll_shift, "field 'amendLlShift'", LinearLayout.class);
    target.recycleViewAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.recycle_view_accessory, "field 'recycleViewAccessory'", RecyclerView.class);
    target.line = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.line, "field 'line'");
    target.amendLlAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.amend_ll_accessory, "field 'amendLlAccessory'", LinearLayout.class);
    target.amendTvShift = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.amend_tv_shift, "field 'amendTvShift'", TextView.class);
    target.amendAttendGroupTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.amend_attend_group_title, "field 'amendAttendGroupTitle'", TextView.class);
    target.amendAttendGroup = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.amend_attend_group, "field 'amendAttendGroup'", TextView.class);
    target.llAttendGroup = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.ll_attend_group, "field 'llAttendGroup'", LinearLayout.class);
    target.llArrange = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.ll_arrange, "field 'llArrange'", LinearLayout.class);
  }

  /**
   * After this returns, every bound field on the target is null, so the target must not use those
   * fields until a new binding is made.
   */
  @Override
  @CallSuper
  public void unbind() {
    AmendSubmitFragment target = this.target;
    // A second call fails at once instead of acting on a target that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a later call reports that bindings are cleared even if a
    // step below throws.
    this.target = null;

    // Nulls the same set of fields the constructor filled, so no view reference stays in the
    // fragment. A field added to the constructor has to be added here too, or that view stays
    // held.
    target.toolbar = null;
    target.applySubmitTvTitle = null;
    target.applySubmitTvSubtitle = null;
    target.amendTvApartment = null;
    target.amendLlApartment = null;
    target.amendTvDate = null;
    target.amendLlDate = null;
    target.amendTvPeriod = null;
    target.amendLlPeriod = null;
    target.amendTvTime = null;
    target.amendLlTime = null;
    target.amendTvReason = null;
    target.amendLlReason = null;
    target.amendIvAccessory = null;
    target.amendRecyclerview = null;
    target.bridgeWebView = null;
    target.applySubmitTvSubmit = null;
    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.mLLayout = null;
    target.toolbarTitle = null;
    target.applyOvertimeTvTypeReasonTitle = null;
    target.applyOvertimeTvTypeReason = null;
    target.applyOvertimeLlTypeReason = null;
    target.tvApplyDepartment = null;
    target.tvAmendDate = null;
    target.tvAmendTimeFrame = null;
    target.tvAmendTime = null;
    target.tvAmendReason = null;
    target.resonLine = null;
    target.tvAccessory = null;
    target.tvAmendShift = null;
    target.amendLlShift = null;
    target.recycleViewAccessory = null;
    target.line = null;
    target.amendLlAccessory = null;
    target.amendTvShift = null;
    target.amendAttendGroupTitle = null;
    target.amendAttendGroup = null;
    target.llAttendGroup = null;
    target.llArrange = null;

    // Listeners are removed through the held views because the matching fragment fields were just
    // nulled. This drops the anonymous listeners, each of which captures the target.
    applySubmitTvSubmitView.setOnClickListener(null);
    applySubmitTvSubmitView = null;
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
  }
}
