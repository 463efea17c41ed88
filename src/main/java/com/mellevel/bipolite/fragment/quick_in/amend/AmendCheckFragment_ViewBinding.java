/*
 * Connects AmendCheckFragment's view fields to views looked up by id in the source view, and
 * routes clicks on the submit, agree, refuse and cancel views to the fragment's onViewClicked
 * methods. Each required lookup fails with an exception that names the field when its view is
 * absent or of another type, so the layout must contain every id used here. unbind clears the
 * fields and the click listeners and can be called only once. Toolbar ids and ll_layout come from
 * the imported online R class; the rest come from the fully qualified bipolite R class.
 */
package com.mellevel.bipolite.fragment.quick_in.amend;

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

public class AmendCheckFragment_ViewBinding implements Unbinder {
  private AmendCheckFragment target;

  /**
   * The clickable views are kept in fields of their own so unbind can still remove their listeners
   * after the fragment's fields have been nulled.
   */
  private View applySubmitTvSubmitView;

  private View applySubmitTvAgreeView;

  private View applySubmitTvRefuseView;

  private View toolbarIvCancelView;

  /**
   * Must run on the UI thread. It assigns every bound field first, then the clickable views with
   * their listeners, then the remaining fields.
   */
  @UiThread
  public AmendCheckFragment_ViewBinding(final AmendCheckFragment target, View source) {
    this.target = target;

    // Temporary holder reused for each of the four clickable views.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.applySubmitIvAvatar = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_iv_avatar, "field 'applySubmitIvAvatar'", CircleImageView.class);
    target.applySubmitTvName = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_name, "field 'applySubmitTvName'", TextView.class);
    target.applySubmitTvStatusTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_status_title, "field 'applySubmitTvStatusTitle'", TextView.class);
    target.applySubmitTvStatus = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_status, "field 'applySubmitTvStatus'", TextView.class);
    target.applyOvertimeTvTypeReasonTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_type_reason_title, "field 'applyOvertimeTvTypeReasonTitle'", TextView.class);
    target.applyOvertimeTvTypeReason = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_type_reason, "field 'applyOvertimeTvTypeReason'", TextView.class);
    target.applyOvertimeLlTypeReason = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_ll_type_reason, "field 'applyOvertimeLlTypeReason'", LinearLayout.class);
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
    target.amendLlAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.amend_ll_accessory, "field 'amendLlAccessory'", LinearLayout.class);
    target.bridgeWebView = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_webview, "field 'bridgeWebView'", BridgeWebView.class);
    // The lookup and the cast are separate steps so the same View can be stored for listener
    // removal. The description names both the field and the method so a failure message points to
    // both.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_submit_tv_submit, "field 'applySubmitTvSubmit' and method 'onViewClicked'");
    target.applySubmitTvSubmit = Utils.castView(view, com.mellevel.bipolite.R.id.apply_submit_tv_submit, "field 'applySubmitTvSubmit'", TextView.class);
    applySubmitTvSubmitView = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before calling doClick, so a
    // quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the fragment can tell submit, agree and refuse apart by
        // id.
        target.onViewClicked(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The cancel icon calls the no-argument onViewClicked overload, so it receives no view.
        target.onViewClicked();
      }
    });
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    // line and resonLine are bound as plain View with no type check, so any view type in the
    // layout is accepted.
    target.line = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.line, "field 'line'");
    target.recycleViewAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.recycle_view_accessory, "field 'recycleViewAccessory'", RecyclerView.class);
    target.resonLine = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.reson_line, "field 'resonLine'");
    // mLLayout and the toolbar views resolve against the online R class, unlike most fields above.
    target.mLLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'mLLayout'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rlApplyResultHeader = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.rl_apply_result_header, "field 'rlApplyResultHeader'", RelativeLayout.class);
    target.tvApplyDepartment = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_apply_department, "field 'tvApplyDepartment'", TextView.class);
    target.tvAmendDate = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_amend_date, "field 'tvAmendDate'", TextView.class);
    target.tvAmendTimeFrame = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_amend_time_frame, "field 'tvAmendTimeFrame'", TextView.class);
    target.tvAmendTime = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_amend_time, "field 'tvAmendTime'", TextView.class);
    target.tvAmendReason = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_amend_reason, "field 'tvAmendReason'", TextView.class);
    target.tvAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_accessory, "field 'tvAccessory'", TextView.class);
    target.tvAmendShift = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_amend_shift, "field 'tvAmendShift'", TextView.class);
    target.amendLlShift = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.amend_ll_shift, "field 'amendLlShift'", LinearLayout.class);
    target.amendTvShift = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.amend_tv_shift, "field 'amendTvShift'", TextView.class);
    target.amendAttendGroupTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.amend_attend_group_title, "field 'amendAttendGroupTitle'", TextView.class);
    target.amendAttendGroup = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.amend_attend_group, "field 'amendAttendGroup'", TextView.class);
    target.llAttendGroup = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.ll_attend_group, "field 'llAttendGroup'", LinearLayout.class);
    target.llArrange = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.ll_arrange, "field 'llArrange'", LinearLayout.class);
  }

  /**
   * Nulls every bound field and then detaches the four click listeners, so the released views no
   * longer reach the fragment through them.
   */
  @Override
  @CallSuper
  public void unbind() {
    AmendCheckFragment target = this.target;
    // target is cleared right after this check, so a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.applySubmitIvAvatar = null;
    target.applySubmitTvName = null;
    target.applySubmitTvStatusTitle = null;
    target.applySubmitTvStatus = null;
    target.applyOvertimeTvTypeReasonTitle = null;
    target.applyOvertimeTvTypeReason = null;
    target.applyOvertimeLlTypeReason = null;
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
    target.amendLlAccessory = null;
    target.bridgeWebView = null;
    target.applySubmitTvSubmit = null;
    target.applySubmitTvAgree = null;
    target.applySubmitTvRefuse = null;
    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.line = null;
    target.recycleViewAccessory = null;
    target.resonLine = null;
    target.mLLayout = null;
    target.toolbarTitle = null;
    target.rlApplyResultHeader = null;
    target.tvApplyDepartment = null;
    target.tvAmendDate = null;
    target.tvAmendTimeFrame = null;
    target.tvAmendTime = null;
    target.tvAmendReason = null;
    target.tvAccessory = null;
    target.tvAmendShift = null;
    target.amendLlShift = null;
    target.amendTvShift = null;
    target.amendAttendGroupTitle = null;
    target.amendAttendGroup = null;
    target.llAttendGroup = null;
    target.llArrange = null;

    // Listeners are removed through the stored views, because the fragment's fields that point to
    // them were already nulled above.
    applySubmitTvSubmitView.setOnClickListener(null);
    applySubmitTvSubmitView = null;
    applySubmitTvAgreeView.setOnClickListener(null);
    applySubmitTvAgreeView = null;
    applySubmitTvRefuseView.setOnClickListener(null);
    applySubmitTvRefuseView = null;
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
  }
}
