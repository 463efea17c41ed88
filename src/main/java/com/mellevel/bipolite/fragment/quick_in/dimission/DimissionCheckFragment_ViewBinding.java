/*
 * Looks up each view the dimission-check fragment's layout needs, stores it into the matching
 * field of the fragment, and wires four clickable views (cancel icon, submit, agree, refuse) to
 * the fragment's one onViewClicked handler through debounced listeners. The constructor does all
 * of the lookup work once, from the root view it is given. unbind reverses it by nulling the
 * fragment's fields and detaching the listeners from the four views it kept. Between the two calls
 * the instance holds the fragment and those four views, so unbind must follow construction and can
 * succeed only once.
 */
package com.mellevel.bipolite.fragment.quick_in.dimission;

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
 * Implements Unbinder so that the owner of the fragment can release every binding through a single
 * unbind call.
 */
public class DimissionCheckFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is what marks the bindings as
   * already cleared.
   */
  private DimissionCheckFragment target;

  /**
   * Each of these four fields keeps one view that got a click listener, so that unbind can remove
   * the listener later; views bound only as fields are not kept here.
   */
  private View view7f090779;

  private View view7f0900dd;

  private View view7f0900c7;

  private View view7f0900d5;

  /**
   * Runs on the UI thread and expects source to be the root of the inflated layout. Each required
   * lookup fails with an exception naming the field if its id is missing from source or its view
   * has the wrong type.
   */
  @UiThread
  public DimissionCheckFragment_ViewBinding(final DimissionCheckFragment target, View source) {
    this.target = target;

    View view;
    // The toolbar ids and ll_layout come from the online package's R, while the rest come from
    // com.mellevel.bipolite.R. Moving an id to the other R class makes it a different constant.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    // The view is found first and cast afterwards because the same view serves both a field and
    // the click method; the description string only feeds the error message.
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    // Kept only for unbind, which clears this view's click listener.
    view7f090779 = view;
    // The debounced listener filters repeated rapid clicks before it calls doClick. The anonymous
    // listener captures target, so it keeps the fragment reachable until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call this same method, so the fragment has to tell them apart
        // by the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.applySubmitIvAvatar = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_iv_avatar, "field 'applySubmitIvAvatar'", CircleImageView.class);
    target.applySubmitTvName = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_name, "field 'applySubmitTvName'", TextView.class);
    target.applySubmitTvStatusTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_status_title, "field 'applySubmitTvStatusTitle'", TextView.class);
    target.applySubmitTvStatus = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_status, "field 'applySubmitTvStatus'", TextView.class);
    target.dimissionTvApartmentTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.dimission_tv_apartment_title, "field 'dimissionTvApartmentTitle'", TextView.class);
    target.dimissionTvRedDotApartment = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.dimission_tv_red_dot_apartment, "field 'dimissionTvRedDotApartment'", TextView.class);
    target.dimissionTvApartment = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.dimission_tv_apartment, "field 'dimissionTvApartment'", TextView.class);
    target.dimissionLlApartment = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.dimission_ll_apartment, "field 'dimissionLlApartment'", LinearLayout.class);
    target.dimissionTvStartTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.dimission_tv_start_title, "field 'dimissionTvStartTitle'", TextView.class);
    target.dimissionTvRedDotStart = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.dimission_tv_red_dot_start, "field 'dimissionTvRedDotStart'", TextView.class);
    target.dimissionTvStart = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.dimission_tv_start, "field 'dimissionTvStart'", TextView.class);
    target.dimissionLlStart = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.dimission_ll_start, "field 'dimissionLlStart'", LinearLayout.class);
    target.dimissionTvEndTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.dimission_tv_end_title, "field 'dimissionTvEndTitle'", TextView.class);
    target.dimissionTvRedDotEnd = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.dimission_tv_red_dot_end, "field 'dimissionTvRedDotEnd'", TextView.class);
    target.dimissionTvEnd = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.dimission_tv_end, "field 'dimissionTvEnd'", TextView.class);
    target.dimissionLlEnd = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.dimission_ll_end, "field 'dimissionLlEnd'", LinearLayout.class);
    target.dimissionIvAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.dimission_iv_accessory, "field 'dimissionIvAccessory'", ImageView.class);
    target.dimissionLlAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.dimission_ll_accessory, "field 'dimissionLlAccessory'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view type with this id satisfies the lookup.
    target.line = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.line, "field 'line'");
    target.recycleViewAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.recycle_view_accessory, "field 'recycleViewAccessory'", RecyclerView.class);
    // The field name and the id differ here, so searching the layout for the field name will not
    // find this view.
    target.bridgeWebView = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_webview, "field 'bridgeWebView'", BridgeWebView.class);
    // Submit, agree and refuse follow the same find, cast, keep, listen steps as the cancel icon,
    // each with its own kept field.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_submit_tv_submit, "field 'applySubmitTvSubmit' and method 'onViewClicked'");
    target.applySubmitTvSubmit = Utils.castView(view, com.mellevel.bipolite.R.id.apply_submit_tv_submit, "field 'applySubmitTvSubmit'", TextView.class);
    view7f0900dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_submit_tv_agree, "field 'applySubmitTvAgree' and method 'onViewClicked'");
    target.applySubmitTvAgree = Utils.castView(view, com.mellevel.bipolite.R.id.apply_submit_tv_agree, "field 'applySubmitTvAgree'", TextView.class);
    view7f0900c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_submit_tv_refuse, "field 'applySubmitTvRefuse' and method 'onViewClicked'");
    target.applySubmitTvRefuse = Utils.castView(view, com.mellevel.bipolite.R.id.apply_submit_tv_refuse, "field 'applySubmitTvRefuse'", TextView.class);
    view7f0900d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'mLLayout'", LinearLayout.class);
    // These reason-row views use ids with an apply_overtime prefix, yet construction still
    // requires all of them in this fragment's layout.
    target.applyOvertimeTvTypeReasonTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_type_reason_title, "field 'applyOvertimeTvTypeReasonTitle'", TextView.class);
    target.applyOvertimeTvTypeReason = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_type_reason, "field 'applyOvertimeTvTypeReason'", TextView.class);
    target.applyOvertimeLlTypeReason = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_ll_type_reason, "field 'applyOvertimeLlTypeReason'", LinearLayout.class);
    target.rlApplyResultHeader = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.rl_apply_result_header, "field 'rlApplyResultHeader'", RelativeLayout.class);
    // Lookups run in order, so a missing id anywhere stops construction partway, with the fields
    // above it already set on the fragment.
    target.tvAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_accessory, "field 'tvAccessory'", TextView.class);
  }

  /**
   * Because of CallSuper, a subclass that overrides unbind must still call this method, or the
   * fields and listeners below stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    DimissionCheckFragment target = this.target;
    // A second unbind call throws here, since the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so the guard above holds even for the second call that would
    // repeat this work.
    this.target = null;

    // Nulling every bound field drops the fragment's references to the views, so it no longer
    // holds the view hierarchy once the view is gone.
    target.toolbarIvCancel = null;
    target.toolbarTitle = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.applySubmitIvAvatar = null;
    target.applySubmitTvName = null;
    target.applySubmitTvStatusTitle = null;
    target.applySubmitTvStatus = null;
    target.dimissionTvApartmentTitle = null;
    target.dimissionTvRedDotApartment = null;
    target.dimissionTvApartment = null;
    target.dimissionLlApartment = null;
    target.dimissionTvStartTitle = null;
    target.dimissionTvRedDotStart = null;
    target.dimissionTvStart = null;
    target.dimissionLlStart = null;
    target.dimissionTvEndTitle = null;
    target.dimissionTvRedDotEnd = null;
    target.dimissionTvEnd = null;
    target.dimissionLlEnd = null;
    target.dimissionIvAccessory = null;
    target.dimissionLlAccessory = null;
    target.line = null;
    target.recycleViewAccessory = null;
    target.bridgeWebView = null;
    target.applySubmitTvSubmit = null;
    target.applySubmitTvAgree = null;
    target.applySubmitTvRefuse = null;
    target.mLLayout = null;
    target.applyOvertimeTvTypeReasonTitle = null;
    target.applyOvertimeTvTypeReason = null;
    target.applyOvertimeLlTypeReason = null;
    target.rlApplyResultHeader = null;
    target.tvAccessory = null;

    // Removing each listener breaks the link from the view back to the fragment that the anonymous
    // listener holds; the kept field is then nulled as well.
    view7f090779.setOnClickListener(null);
    view7f090779 = null;
    view7f0900dd.setOnClickListener(null);
    view7f0900dd = null;
    view7f0900c7.setOnClickListener(null);
    view7f0900c7 = null;
    view7f0900d5.setOnClickListener(null);
    view7f0900d5 = null;
  }
}
