/*
 * Binds the views of an OutGoingSubmitFragment's inflated layout onto its fields, wires two click
 * targets to its onViewClicked, and undoes all of it in unbind. The constructor looks up each id
 * under the given root view, casts the view to the field's declared type and stores it on the
 * fragment. The cancel icon and the submit text also get debounced click listeners, and those two
 * views are kept here so unbind can detach them later. The constructor must run on the UI thread
 * before the fragment reads any of these fields, and unbind may be called at most once per
 * instance.
 */
package com.mellevel.bipolite.fragment.quick_in.out_going;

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
 * Holding the target lets unbind reach and clear the same fields the constructor filled.
 */
public class OutGoingSubmitFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; a null here is how a second unbind is
   * detected.
   */
  private OutGoingSubmitFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still remove the listener after that field
   * has been nulled.
   */
  private View toolbarIvCancelView;

  /**
   * Same role as toolbarIvCancelView, for the submit text.
   */
  private View applySubmitTvSubmitView;

  /**
   * findRequiredView and findRequiredViewAsType throw IllegalStateException when an id is missing
   * under source, and castView throws when a view has the wrong type; the quoted strings only feed
   * those messages. The toolbar ids and ll_layout resolve through the online R class imported
   * above, and the rest through com.mellevel.bipolite.R, so every one of these ids must exist in
   * the layout that source was inflated from.
   */
  @UiThread
  public OutGoingSubmitFragment_ViewBinding(final OutGoingSubmitFragment target, View source) {
    this.target = target;

    // Reused for both clickable views: each is first fetched untyped, so the same View object can
    // take a listener and be kept for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the next frame
    // is posted, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The submit text uses the same handler, so the fragment has to tell the two apart by the
        // id of the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.applySubmitTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_title, "field 'applySubmitTvTitle'", TextView.class);
    target.applySubmitTvSubtitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_subtitle, "field 'applySubmitTvSubtitle'", TextView.class);
    target.applyOvertimeTvTypeReasonTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_type_reason_title, "field 'applyOvertimeTvTypeReasonTitle'", TextView.class);
    target.applyOvertimeTvTypeReason = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_type_reason, "field 'applyOvertimeTvTypeReason'", TextView.class);
    target.applyOvertimeLlTypeReason = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_ll_type_reason, "field 'applyOvertimeLlTypeReason'", LinearLayout.class);
    target.applySubmitTvApartmentTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_apartment_title, "field 'applySubmitTvApartmentTitle'", TextView.class);
    target.applySubmitTvApartment = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_apartment, "field 'applySubmitTvApartment'", TextView.class);
    target.applySubmitLlApartment = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_ll_apartment, "field 'applySubmitLlApartment'", LinearLayout.class);
    target.applySubmitTvStartTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_start_title, "field 'applySubmitTvStartTitle'", TextView.class);
    target.applySubmitTvStart = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_start, "field 'applySubmitTvStart'", TextView.class);
    target.applySubmitLlStart = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_ll_start, "field 'applySubmitLlStart'", LinearLayout.class);
    target.applySubmitTvEndTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_end_title, "field 'applySubmitTvEndTitle'", TextView.class);
    target.applySubmitTvEnd = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_end, "field 'applySubmitTvEnd'", TextView.class);
    target.applySubmitLlEnd = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_ll_end, "field 'applySubmitLlEnd'", LinearLayout.class);
    target.applySubmitTvDurationTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_duration_title, "field 'applySubmitTvDurationTitle'", TextView.class);
    target.applySubmitTvDuration = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_duration, "field 'applySubmitTvDuration'", TextView.class);
    target.applySubmitLlDuration = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_ll_duration, "field 'applySubmitLlDuration'", LinearLayout.class);
    // A plain View lookup with no cast, because the field is typed View; the line field below is
    // looked up the same way.
    target.resonLine = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.reson_line, "field 'resonLine'");
    target.applyOvertimeTvReasonTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_reason_title, "field 'applyOvertimeTvReasonTitle'", TextView.class);
    target.applyOvertimeTvReason = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_reason, "field 'applyOvertimeTvReason'", TextView.class);
    target.applySubmitLlReason = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_ll_reason, "field 'applySubmitLlReason'", LinearLayout.class);
    target.applySubmitIvAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_iv_accessory, "field 'applySubmitIvAccessory'", ImageView.class);
    target.applySubmitLlAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_ll_accessory, "field 'applySubmitLlAccessory'", LinearLayout.class);
    target.line = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.line, "field 'line'");
    target.recycleViewAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.recycle_view_accessory, "field 'recycleViewAccessory'", RecyclerView.class);
    target.applySubmitRecyclerview = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_recyclerview, "field 'applySubmitRecyclerview'", RecyclerView.class);
    // The field name differs from the id here: apply_submit_webview fills bridgeWebView, and the
    // cast requires that view to be a BridgeWebView.
    target.bridgeWebView = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_webview, "field 'bridgeWebView'", BridgeWebView.class);
    // The second clickable view is bound exactly like the cancel icon: field, kept reference, and
    // debounced listener.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_submit_tv_submit, "field 'applySubmitTvSubmit' and method 'onViewClicked'");
    target.applySubmitTvSubmit = Utils.castView(view, com.mellevel.bipolite.R.id.apply_submit_tv_submit, "field 'applySubmitTvSubmit'", TextView.class);
    applySubmitTvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Apart from the toolbar ids, this is the only id taken from the online R class.
    target.mLLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'mLLayout'", LinearLayout.class);
    target.tvAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_accessory, "field 'tvAccessory'", TextView.class);
    target.tvLeaveGroup = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_leave_group, "field 'tvLeaveGroup'", TextView.class);
    target.applyOvertimeTvGroup = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_group, "field 'applyOvertimeTvGroup'", TextView.class);
    target.applyOvertimeLlGroup = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_ll_group, "field 'applyOvertimeLlGroup'", LinearLayout.class);
    target.tvLeaveShift = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_leave_shift, "field 'tvLeaveShift'", TextView.class);
    target.applyOvertimeTvShift = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_shift, "field 'applyOvertimeTvShift'", TextView.class);
    target.applyOvertimeLlShift = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_ll_shift, "field 'applyOvertimeLlShift'", LinearLayout.class);
  }

  /**
   * Fails fast with IllegalStateException if called a second time. target is nulled before any
   * other work, so a repeated or reentrant call also fails. Every field the constructor sets is
   * nulled here, so any binding added to the constructor needs a matching line below.
   */
  @Override
  @CallSuper
  public void unbind() {
    OutGoingSubmitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's bound fields stay null until a new binding is built on a fresh
    // view.
    target.toolbarIvCancel = null;
    target.toolbarTitle = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.applySubmitTvTitle = null;
    target.applySubmitTvSubtitle = null;
    target.applyOvertimeTvTypeReasonTitle = null;
    target.applyOvertimeTvTypeReason = null;
    target.applyOvertimeLlTypeReason = null;
    target.applySubmitTvApartmentTitle = null;
    target.applySubmitTvApartment = null;
    target.applySubmitLlApartment = null;
    target.applySubmitTvStartTitle = null;
    target.applySubmitTvStart = null;
    target.applySubmitLlStart = null;
    target.applySubmitTvEndTitle = null;
    target.applySubmitTvEnd = null;
    target.applySubmitLlEnd = null;
    target.applySubmitTvDurationTitle = null;
    target.applySubmitTvDuration = null;
    target.applySubmitLlDuration = null;
    target.resonLine = null;
    target.applyOvertimeTvReasonTitle = null;
    target.applyOvertimeTvReason = null;
    target.applySubmitLlReason = null;
    target.applySubmitIvAccessory = null;
    target.applySubmitLlAccessory = null;
    target.line = null;
    target.recycleViewAccessory = null;
    target.applySubmitRecyclerview = null;
    target.bridgeWebView = null;
    target.applySubmitTvSubmit = null;
    target.mLLayout = null;
    target.tvAccessory = null;
    target.tvLeaveGroup = null;
    target.applyOvertimeTvGroup = null;
    target.applyOvertimeLlGroup = null;
    target.tvLeaveShift = null;
    target.applyOvertimeTvShift = null;
    target.applyOvertimeLlShift = null;

    // Listeners are removed through the kept views, because the fragment's fields are already null
    // at this point; those references are then dropped as well.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    applySubmitTvSubmitView.setOnClickListener(null);
    applySubmitTvSubmitView = null;
  }
}
