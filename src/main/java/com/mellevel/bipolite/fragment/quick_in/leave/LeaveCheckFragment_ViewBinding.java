/*
 * Looks up the views of a leave-check screen in an inflated layout, stores them in the fields of a
 * LeaveCheckFragment, and sends clicks from six of them to that fragment's single onViewClicked
 * method. The constructor does all the binding in one pass over the root view it is given, and
 * unbind later reverses it. Between those two calls the binding keeps the fragment reference and
 * its own copies of the six clickable views, because those copies are what unbind uses to detach
 * the listeners. Unbind works only once; a second call throws.
 */
package com.mellevel.bipolite.fragment.quick_in.leave;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.github.lzyzsd.jsbridge.BridgeWebView;

import de.hdodenhof.circleimageview.CircleImageView;

public class LeaveCheckFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind runs. Unbind then sets it to null, and that null is
   * what its guard checks to reject a second call.
   */
  private LeaveCheckFragment target;

  /**
   * Private copies of the six views that get click listeners. Unbind clears the fragment's own
   * fields before it removes the listeners, so these copies are the only references left for that
   * step.
   */
  private View toolbarIvCancelView;
  private View applySubmitTvSubmitView;
  private View applySubmitTvAgreeView;
  private View applySubmitTvRefuseView;
  private View llSupplementAccessoryView;
  private View applyOvertimeTvDurationDetailView;

  /**
   * Runs on the main thread because it touches views and sets listeners. If any id is missing from
   * source, or a view is not of the requested class, ButterKnife throws. The description string is
   * the text that error message uses to name the field, so the constructor stops partway and
   * leaves earlier fields already set.
   */
  @UiThread
  public LeaveCheckFragment_ViewBinding(final LeaveCheckFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. It holds the uncast View so that the same object can be cast
    // into the fragment field, saved for unbind, and given a listener.
    View view;
    // The description names both the field and the method, because this one view serves as a bound
    // field and also as a click source.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive before the previous
    // click has been handled, so a fast double tap on cancel triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final target parameter, so the fragment stays reachable from
        // this view until unbind detaches it.
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one call. Nothing else keeps them,
    // since there is no listener to remove later.
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // From here on most ids come from com.mellevel.bipolite.R, while the toolbar ids, ll_layout
    // and toolbar_title come from the imported R. Moving an id to the other class can point the
    // lookup at a different constant.
    target.applySubmitIvAvatar = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_iv_avatar, "field 'applySubmitIvAvatar'", CircleImageView.class);
    target.applySubmitTvName = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_name, "field 'applySubmitTvName'", TextView.class);
    target.applySubmitTvStatusTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_status_title, "field 'applySubmitTvStatusTitle'", TextView.class);
    target.applySubmitTvStatus = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_status, "field 'applySubmitTvStatus'", TextView.class);
    target.applyOvertimeTvTypeReasonTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_type_reason_title, "field 'applyOvertimeTvTypeReasonTitle'", TextView.class);
    target.applyOvertimeTvTypeReason = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_type_reason, "field 'applyOvertimeTvTypeReason'", TextView.class);
    target.applyOvertimeLlTypeReason = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_ll_type_reason, "field 'applyOvertimeLlTypeReason'", LinearLayout.class);
    target.applyOvertimeTvApartment = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_apartment, "field 'applyOvertimeTvApartment'", TextView.class);
    target.applyOvertimeLlApartment = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_ll_apartment, "field 'applyOvertimeLlApartment'", LinearLayout.class);
    target.applyOvertimeTvType = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_type, "field 'applyOvertimeTvType'", TextView.class);
    target.applyOvertimeLlType = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_ll_type, "field 'applyOvertimeLlType'", LinearLayout.class);
    target.applyOvertimeTvStart = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_start, "field 'applyOvertimeTvStart'", TextView.class);
    target.applyOvertimeLlStart = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_ll_start, "field 'applyOvertimeLlStart'", LinearLayout.class);
    target.applyOvertimeTvEnd = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_end, "field 'applyOvertimeTvEnd'", TextView.class);
    target.applyOvertimeLlEnd = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_ll_end, "field 'applyOvertimeLlEnd'", LinearLayout.class);
    target.applyOvertimeTvDuration = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_duration, "field 'applyOvertimeTvDuration'", TextView.class);
    target.applyOvertimeLlDuration = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_ll_duration, "field 'applyOvertimeLlDuration'", LinearLayout.class);
    target.applyOvertimeTvReason = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_reason, "field 'applyOvertimeTvReason'", TextView.class);
    target.applyOvertimeIvAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_iv_accessory, "field 'applyOvertimeIvAccessory'", ImageView.class);
    target.applyOvertimeLlAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_ll_accessory, "field 'applyOvertimeLlAccessory'", LinearLayout.class);
    // The field name does not match the layout id apply_submit_webview. A search by the field name
    // alone will miss this binding.
    target.bridgeWebView = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_webview, "field 'bridgeWebView'", BridgeWebView.class);
    // Submit, agree and refuse below all follow the cancel pattern: find, cast into the field,
    // save the raw view, then attach a debouncing listener. All of them call the same
    // onViewClicked, so the fragment can only tell them apart by the view it is passed, for
    // example its id.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_submit_tv_submit, "field 'applySubmitTvSubmit' and method 'onViewClicked'");
    target.applySubmitTvSubmit = Utils.castView(view, com.mellevel.bipolite.R.id.apply_submit_tv_submit, "field 'applySubmitTvSubmit'", TextView.class);
    applySubmitTvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Agree is bound the same way and shares the handler with submit and refuse. Changing one of
    // them in the layout does not affect the others' bindings.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_submit_tv_agree, "field 'applySubmitTvAgree' and method 'onViewClicked'");
    target.applySubmitTvAgree = Utils.castView(view, com.mellevel.bipolite.R.id.apply_submit_tv_agree, "field 'applySubmitTvAgree'", TextView.class);
    applySubmitTvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_submit_tv_refuse, "field 'applySubmitTvRefuse' and method 'onViewClicked'");
    target.applySubmitTvRefuse = Utils.castView(view, com.mellevel.bipolite.R.id.apply_submit_tv_refuse, "field 'applySubmitTvRefuse'", TextView.class);
    applySubmitTvRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any widget type under this id satisfies the lookup.
    target.line = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.line, "field 'line'");
    target.recycleViewAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.recycle_view_accessory, "field 'recycleViewAccessory'", RecyclerView.class);
    // A LinearLayout is the click target here rather than a TextView. Any child that consumes
    // touches itself will keep this container's listener from firing.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.ll_supplement_accessory, "field 'llSupplementAccessory' and method 'onViewClicked'");
    target.llSupplementAccessory = Utils.castView(view, com.mellevel.bipolite.R.id.ll_supplement_accessory, "field 'llSupplementAccessory'", LinearLayout.class);
    llSupplementAccessoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Also bound as a plain View, like line, so its type is not checked.
    target.supplementLine = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.supplement_line, "field 'supplementLine'");
    // Uses the imported R rather than com.mellevel.bipolite.R, matching the toolbar ids at the top
    // of the constructor.
    target.mLLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'mLLayout'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rlApplyResultHeader = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.rl_apply_result_header, "field 'rlApplyResultHeader'", RelativeLayout.class);
    target.applyOvertimeTvApartmentTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_apartment_title, "field 'applyOvertimeTvApartmentTitle'", TextView.class);
    target.tvLeaveType = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_leave_type, "field 'tvLeaveType'", TextView.class);
    target.applyOvertimeTvStartTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_start_title, "field 'applyOvertimeTvStartTitle'", TextView.class);
    target.applyOvertimeTvEndTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_end_title, "field 'applyOvertimeTvEndTitle'", TextView.class);
    target.applyOvertimeTvDurationTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_duration_title, "field 'applyOvertimeTvDurationTitle'", TextView.class);
    target.tvLeaveReason = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_leave_reason, "field 'tvLeaveReason'", TextView.class);
    target.tvAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_accessory, "field 'tvAccessory'", TextView.class);
    target.tvAddAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_add_accessory, "field 'tvAddAccessory'", TextView.class);
    target.tvLeaveUnit = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_leave_unit, "field 'tvLeaveUnit'", TextView.class);
    target.applyOvertimeTvUnit = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_unit, "field 'applyOvertimeTvUnit'", TextView.class);
    target.applyOvertimeLlUnit = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_ll_unit, "field 'applyOvertimeLlUnit'", LinearLayout.class);
    target.tvLeaveGroup = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_leave_group, "field 'tvLeaveGroup'", TextView.class);
    target.applyOvertimeTvGroup = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_group, "field 'applyOvertimeTvGroup'", TextView.class);
    target.applyOvertimeLlGroup = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_ll_group, "field 'applyOvertimeLlGroup'", LinearLayout.class);
    target.tvLeaveShift = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_leave_shift, "field 'tvLeaveShift'", TextView.class);
    target.applyOvertimeTvShift = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_shift, "field 'applyOvertimeTvShift'", TextView.class);
    target.applyOvertimeLlShift = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_ll_shift, "field 'applyOvertimeLlShift'", LinearLayout.class);
    // The sixth and last clickable view. Any new clickable view needs its own saved field, a
    // listener here, and a matching detach in unbind, or its listener keeps the fragment
    // reachable.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_overtime_tv_duration_detail, "field 'applyOvertimeTvDurationDetail' and method 'onViewClicked'");
    target.applyOvertimeTvDurationDetail = Utils.castView(view, com.mellevel.bipolite.R.id.apply_overtime_tv_duration_detail, "field 'applyOvertimeTvDurationDetail'", TextView.class);
    applyOvertimeTvDurationDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super, or the fields and listeners stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    LeaveCheckFragment target = this.target;
    // Copying to a local first lets this method clear this.target and still null out the
    // fragment's fields. A second unbind finds null here and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even a call that fails later in this method has already
    // marked the bindings as gone.
    this.target = null;

    // From here on every bound field in the fragment is null. Fragment code that uses them after
    // unbind, for example in a delayed callback, will throw a NullPointerException.
    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.applySubmitIvAvatar = null;
    target.applySubmitTvName = null;
    target.applySubmitTvStatusTitle = null;
    target.applySubmitTvStatus = null;
    target.applyOvertimeTvTypeReasonTitle = null;
    target.applyOvertimeTvTypeReason = null;
    target.applyOvertimeLlTypeReason = null;
    target.applyOvertimeTvApartment = null;
    target.applyOvertimeLlApartment = null;
    target.applyOvertimeTvType = null;
    target.applyOvertimeLlType = null;
    target.applyOvertimeTvStart = null;
    target.applyOvertimeLlStart = null;
    target.applyOvertimeTvEnd = null;
    target.applyOvertimeLlEnd = null;
    target.applyOvertimeTvDuration = null;
    target.applyOvertimeLlDuration = null;
    target.applyOvertimeTvReason = null;
    target.applyOvertimeIvAccessory = null;
    target.applyOvertimeLlAccessory = null;
    target.bridgeWebView = null;
    target.applySubmitTvSubmit = null;
    target.applySubmitTvAgree = null;
    target.applySubmitTvRefuse = null;
    target.line = null;
    target.recycleViewAccessory = null;
    target.llSupplementAccessory = null;
    target.supplementLine = null;
    target.mLLayout = null;
    target.toolbarTitle = null;
    target.rlApplyResultHeader = null;
    target.applyOvertimeTvApartmentTitle = null;
    target.tvLeaveType = null;
    target.applyOvertimeTvStartTitle = null;
    target.applyOvertimeTvEndTitle = null;
    target.applyOvertimeTvDurationTitle = null;
    target.tvLeaveReason = null;
    target.tvAccessory = null;
    target.tvAddAccessory = null;
    target.tvLeaveUnit = null;
    target.applyOvertimeTvUnit = null;
    target.applyOvertimeLlUnit = null;
    target.tvLeaveGroup = null;
    target.applyOvertimeTvGroup = null;
    target.applyOvertimeLlGroup = null;
    target.tvLeaveShift = null;
    target.applyOvertimeTvShift = null;
    target.applyOvertimeLlShift = null;
    target.applyOvertimeTvDurationDetail = null;

    // Removing each listener drops the anonymous class that captured the fragment. Nulling the
    // saved view afterwards frees the last reference this binding holds to it. The six detach
    // steps must stay in step with the six listeners the constructor attached.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    applySubmitTvSubmitView.setOnClickListener(null);
    applySubmitTvSubmitView = null;
    applySubmitTvAgreeView.setOnClickListener(null);
    applySubmitTvAgreeView = null;
    applySubmitTvRefuseView.setOnClickListener(null);
    applySubmitTvRefuseView = null;
    llSupplementAccessoryView.setOnClickListener(null);
    llSupplementAccessoryView = null;
    applyOvertimeTvDurationDetailView.setOnClickListener(null);
    applyOvertimeTvDurationDetailView = null;
  }
}
