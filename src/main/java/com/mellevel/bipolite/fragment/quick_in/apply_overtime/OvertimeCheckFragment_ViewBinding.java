/*
 * Binds the views of an overtime-check screen to the fields of an OvertimeCheckFragment and routes
 * four of those views' clicks to the fragment. The constructor takes the root view of the
 * fragment's layout, finds each child by resource id and assigns it to a fragment field. It then
 * attaches click listeners to the agree, refuse, submit and toolbar-cancel views, which forward to
 * the fragment's onViewClicked methods. unbind reverses this: it nulls every bound field and
 * detaches the four listeners, and it may run only once per instance. Toolbar-related ids come
 * from the imported com.mellevel.bipolite.online.R, while the form ids come from
 * com.mellevel.bipolite.R.
 */
package com.mellevel.bipolite.fragment.quick_in.apply_overtime;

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

/**
 * Butter Knife Unbinder for one fragment instance; the constructor is the only place bindings are
 * made and unbind is the only place they are cleared.
 */
public class OvertimeCheckFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as the marker that bindings
   * were already cleared.
   */
  private OvertimeCheckFragment target;

  /**
   * Plain View references to the four clickable views, kept only so unbind can detach their
   * listeners after the typed target fields have been set to null.
   */
  private View applySubmitTvAgreeView;
  private View applySubmitTvRefuseView;
  private View applySubmitTvSubmitView;
  private View toolbarIvCancelView;

  /**
   * Must run on the main thread because it attaches listeners to live views; source is the
   * inflated layout root, and each lookup throws if its id is absent there or the view has the
   * wrong type.
   */
  @UiThread
  public OvertimeCheckFragment_ViewBinding(final OvertimeCheckFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each of the four clickable views, which need both a typed field
    // and a listener.
    View view;
    // Uses the imported online R, unlike most lookups below that qualify com.mellevel.bipolite.R;
    // each id must exist in whichever R class is named or compilation fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.applySubmitIvAvatar = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_iv_avatar, "field 'applySubmitIvAvatar'", CircleImageView.class);
    target.applySubmitTvName = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_name, "field 'applySubmitTvName'", TextView.class);
    target.applySubmitTvStatusTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_status_title, "field 'applySubmitTvStatusTitle'", TextView.class);
    target.applySubmitTvStatus = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_status, "field 'applySubmitTvStatus'", TextView.class);
    target.applyOvertimeTvTypeReasonTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_type_reason_title, "field 'applyOvertimeTvTypeReasonTitle'", TextView.class);
    target.applyOvertimeTvTypeReason = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_type_reason, "field 'applyOvertimeTvTypeReason'", TextView.class);
    target.applyOvertimeLlTypeReason = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_ll_type_reason, "field 'applyOvertimeLlTypeReason'", LinearLayout.class);
    target.applySubmitTvApartment = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_apartment, "field 'applySubmitTvApartment'", TextView.class);
    target.applySubmitLlApartment = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_ll_apartment, "field 'applySubmitLlApartment'", LinearLayout.class);
    target.applySubmitTvStart = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_start, "field 'applySubmitTvStart'", TextView.class);
    target.applySubmitLlStart = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_ll_start, "field 'applySubmitLlStart'", LinearLayout.class);
    target.applySubmitTvEnd = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_end, "field 'applySubmitTvEnd'", TextView.class);
    target.applySubmitLlEnd = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_ll_end, "field 'applySubmitLlEnd'", LinearLayout.class);
    target.applySubmitTvDuration = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_duration, "field 'applySubmitTvDuration'", TextView.class);
    target.applySubmitLlDuration = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_ll_duration, "field 'applySubmitLlDuration'", LinearLayout.class);
    target.applyOvertimeTvReason = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_reason, "field 'applyOvertimeTvReason'", TextView.class);
    target.applySubmitLlReason = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_ll_reason, "field 'applySubmitLlReason'", LinearLayout.class);
    target.applySubmitIvAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_iv_accessory, "field 'applySubmitIvAccessory'", ImageView.class);
    target.applySubmitLlAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_ll_accessory, "field 'applySubmitLlAccessory'", LinearLayout.class);
    // The field name and the layout id differ here: the apply_submit_webview id fills
    // bridgeWebView, and the quoted string is what error messages would show.
    target.bridgeWebView = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_webview, "field 'bridgeWebView'", BridgeWebView.class);
    // Found as a plain View first, then cast, so the same object can go into the typed field and
    // into applySubmitTvAgreeView; the description names the click method so a missing view
    // reports both uses.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_submit_tv_agree, "field 'applySubmitTvAgree' and method 'onViewClicked'");
    target.applySubmitTvAgree = Utils.castView(view, com.mellevel.bipolite.R.id.apply_submit_tv_agree, "field 'applySubmitTvAgree'", TextView.class);
    applySubmitTvAgreeView = view;
    // Butter Knife's debouncing listener drops clicks that arrive before its posted reset runs on
    // the main thread, so a quick double tap on agree does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view through, so the fragment's onViewClicked(View) can tell agree,
        // refuse and submit apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    // Same find-cast-store-listen sequence as agree; all three form buttons share one handler.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_submit_tv_refuse, "field 'applySubmitTvRefuse' and method 'onViewClicked'");
    target.applySubmitTvRefuse = Utils.castView(view, com.mellevel.bipolite.R.id.apply_submit_tv_refuse, "field 'applySubmitTvRefuse'", TextView.class);
    applySubmitTvRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit is wired identically; because the three buttons share onViewClicked(View), a new
    // button added here needs a matching case in the fragment's handler.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_submit_tv_submit, "field 'applySubmitTvSubmit' and method 'onViewClicked'");
    target.applySubmitTvSubmit = Utils.castView(view, com.mellevel.bipolite.R.id.apply_submit_tv_submit, "field 'applySubmitTvSubmit'", TextView.class);
    applySubmitTvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Toolbar cancel id comes from the online R class, like the toolbar itself.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked overload, a separate method from the one the three
        // form buttons use, so cancel handling does not depend on the clicked view.
        target.onViewClicked();
      }
    });
    // Remaining lookups only fill fields; none of them gets a listener, so unbind needs no View
    // reference for them.
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    // Bound as plain View with no cast, so any widget type at reson_line or line is accepted.
    target.resonLine = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.reson_line, "field 'resonLine'");
    target.line = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.line, "field 'line'");
    target.recycleViewAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.recycle_view_accessory, "field 'recycleViewAccessory'", RecyclerView.class);
    // ll_layout is resolved through the online R class, not com.mellevel.bipolite.R.
    target.mLLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'mLLayout'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rlApplyResultHeader = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.rl_apply_result_header, "field 'rlApplyResultHeader'", RelativeLayout.class);
    target.applySubmitTvApartmentTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_apartment_title, "field 'applySubmitTvApartmentTitle'", TextView.class);
    target.applySubmitTvStartTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_start_title, "field 'applySubmitTvStartTitle'", TextView.class);
    target.applySubmitTvEndTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_end_title, "field 'applySubmitTvEndTitle'", TextView.class);
    target.applySubmitTvDurationTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_duration_title, "field 'applySubmitTvDurationTitle'", TextView.class);
    target.applyOvertimeTvReasonTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_reason_title, "field 'applyOvertimeTvReasonTitle'", TextView.class);
    target.tvAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_accessory, "field 'tvAccessory'", TextView.class);
    target.applySubmitLlData = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_ll_data, "field 'applySubmitLlData'", LinearLayout.class);
    target.applySubmitTvDataTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_data_title, "field 'applySubmitTvDataTitle'", TextView.class);
    target.applySubmitTvData = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_data, "field 'applySubmitTvData'", TextView.class);
    target.applySubmitLlShift = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_ll_shift, "field 'applySubmitLlShift'", LinearLayout.class);
    target.applySubmitTvShiftTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_shift_title, "field 'applySubmitTvShiftTitle'", TextView.class);
    target.applySubmitTvShift = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_shift, "field 'applySubmitTvShift'", TextView.class);
    target.applySubmitLlAttendGroup = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_ll_attend_group, "field 'applySubmitLlAttendGroup'", LinearLayout.class);
    target.applySubmitTvAttendGroupTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_attend_group_title, "field 'applySubmitTvAttendGroupTitle'", TextView.class);
    target.applySubmitTvAttendGroup = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_attend_group, "field 'applySubmitTvAttendGroup'", TextView.class);
    target.applyOvertimeLlCompensation = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_ll_compensation, "field 'applyOvertimeLlCompensation'", LinearLayout.class);
    target.applyOvertimeTvCompensationTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_compensation_title, "field 'applyOvertimeTvCompensationTitle'", TextView.class);
    target.applyOvertimeTvCompensation = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_compensation, "field 'applyOvertimeTvCompensation'", TextView.class);
  }

  /**
   * Subclasses overriding unbind must call this implementation; it is meant to run once, usually
   * when the fragment's view is torn down.
   */
  @CallSuper
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the bound fields are nulled.
    OvertimeCheckFragment target = this.target;
    // A second unbind finds target already null and fails here, before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the check above even though the nulling below has not
    // yet run.
    this.target = null;

    // Nulling every field assigned in the constructor stops the fragment from holding views after
    // they are discarded; a field added to the constructor needs a matching line here.
    target.toolbar = null;
    target.applySubmitIvAvatar = null;
    target.applySubmitTvName = null;
    target.applySubmitTvStatusTitle = null;
    target.applySubmitTvStatus = null;
    target.applyOvertimeTvTypeReasonTitle = null;
    target.applyOvertimeTvTypeReason = null;
    target.applyOvertimeLlTypeReason = null;
    target.applySubmitTvApartment = null;
    target.applySubmitLlApartment = null;
    target.applySubmitTvStart = null;
    target.applySubmitLlStart = null;
    target.applySubmitTvEnd = null;
    target.applySubmitLlEnd = null;
    target.applySubmitTvDuration = null;
    target.applySubmitLlDuration = null;
    target.applyOvertimeTvReason = null;
    target.applySubmitLlReason = null;
    target.applySubmitIvAccessory = null;
    target.applySubmitLlAccessory = null;
    target.bridgeWebView = null;
    target.applySubmitTvAgree = null;
    target.applySubmitTvRefuse = null;
    target.applySubmitTvSubmit = null;
    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.resonLine = null;
    target.line = null;
    target.recycleViewAccessory = null;
    target.mLLayout = null;
    target.toolbarTitle = null;
    target.rlApplyResultHeader = null;
    target.applySubmitTvApartmentTitle = null;
    target.applySubmitTvStartTitle = null;
    target.applySubmitTvEndTitle = null;
    target.applySubmitTvDurationTitle = null;
    target.applyOvertimeTvReasonTitle = null;
    target.tvAccessory = null;
    target.applySubmitLlData = null;
    target.applySubmitTvDataTitle = null;
    target.applySubmitTvData = null;
    target.applySubmitLlShift = null;
    target.applySubmitTvShiftTitle = null;
    target.applySubmitTvShift = null;
    target.applySubmitLlAttendGroup = null;
    target.applySubmitTvAttendGroupTitle = null;
    target.applySubmitTvAttendGroup = null;
    target.applyOvertimeLlCompensation = null;
    target.applyOvertimeTvCompensationTitle = null;
    target.applyOvertimeTvCompensation = null;

    // Each anonymous listener captured the final target parameter, so removing the listeners drops
    // the views' hold on the fragment; these fields were set in the constructor and are non-null
    // on the first call.
    applySubmitTvAgreeView.setOnClickListener(null);
    applySubmitTvAgreeView = null;
    applySubmitTvRefuseView.setOnClickListener(null);
    applySubmitTvRefuseView = null;
    applySubmitTvSubmitView.setOnClickListener(null);
    applySubmitTvSubmitView = null;
    // Toolbar cancel is detached last, matching the order the four listeners were attached.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
  }
}
