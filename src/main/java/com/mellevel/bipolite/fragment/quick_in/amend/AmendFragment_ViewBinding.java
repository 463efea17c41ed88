/*
 * Connects an AmendFragment to the views of its inflated layout and later releases them. The
 * constructor looks up each required view by id, casts it to the field's widget type and stores it
 * on the fragment. For nine clickable views it also installs a listener that forwards taps to the
 * fragment's onViewClicked, and keeps those views in its own fields. The constructor runs once
 * against a layout that already exists; unbind then clears the fragment's fields and detaches the
 * listeners, and calling unbind a second time throws.
 */
package com.mellevel.bipolite.fragment.quick_in.amend;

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

public class AmendFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is what marks
   * the bindings as cleared.
   */
  private AmendFragment target;

  /**
   * This field and the eight like it keep each clickable view apart from the fragment's own field,
   * because unbind nulls the fragment's fields before it detaches listeners and still needs to
   * reach these views.
   */
  private View amendLlApartmentView;

  private View amendLlDateView;

  private View amendLlPeriodView;

  private View amendLlTimeView;

  private View amendLlReasonView;

  private View amendLlAccessoryView;

  private View amendTvSubmitView;

  private View toolbarIvCancelView;

  private View mAmendShiftView;

  /**
   * Precondition: source must contain every id looked up below. ButterKnife's Utils throws
   * IllegalStateException naming the quoted field when an id is missing or the view has the wrong
   * type, so a layout change that drops or retypes a view fails here rather than later with a
   * null.
   */
  @UiThread
  public AmendFragment_ViewBinding(final AmendFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup and reassigned by the next one, so each value is copied
    // into its dedicated field before that happens.
    View view;
    // Ids come from two R classes: the toolbar ones and a few others from the imported online R,
    // the rest from com.mellevel.bipolite.R. A view moved between those resource sets needs its
    // reference changed to match.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.amendTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.amend_tv_title, "field 'amendTvTitle'", TextView.class);
    target.amendTvApartment = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.amend_tv_apartment, "field 'amendTvApartment'", TextView.class);
    // Clickable views take two steps, findRequiredView then castView, so the same raw View can
    // serve as both the typed field and the listener host. The description names both the field
    // and the method, so a missing id points at both.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.amend_ll_apartment, "field 'amendLlApartment' and method 'onViewClicked'");
    target.amendLlApartment = Utils.castView(view, com.mellevel.bipolite.R.id.amend_ll_apartment, "field 'amendLlApartment'", LinearLayout.class);
    amendLlApartmentView = view;
    // DebouncingOnClickListener ignores a tap that comes in before the previous one has been
    // handled, so a quick double tap on a row runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the tapped view so that one fragment method can tell the rows apart; the
        // apartment, date, period, time, reason and accessory rows, submit and shift all reach
        // this same one-argument method.
        target.onViewClicked(clicked);
      }
    });
    target.amendTvDate = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.amend_tv_date, "field 'amendTvDate'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.amend_ll_date, "field 'amendLlDate' and method 'onViewClicked'");
    target.amendLlDate = Utils.castView(view, com.mellevel.bipolite.R.id.amend_ll_date, "field 'amendLlDate'", LinearLayout.class);
    amendLlDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.amendTvPeriod = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.amend_tv_period, "field 'amendTvPeriod'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.amend_ll_period, "field 'amendLlPeriod' and method 'onViewClicked'");
    target.amendLlPeriod = Utils.castView(view, com.mellevel.bipolite.R.id.amend_ll_period, "field 'amendLlPeriod'", LinearLayout.class);
    amendLlPeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.amendTvTime = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.amend_tv_time, "field 'amendTvTime'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.amend_ll_time, "field 'amendLlTime' and method 'onViewClicked'");
    target.amendLlTime = Utils.castView(view, com.mellevel.bipolite.R.id.amend_ll_time, "field 'amendLlTime'", LinearLayout.class);
    amendLlTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.amendTvReason = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.amend_tv_reason, "field 'amendTvReason'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.amend_ll_reason, "field 'amendLlReason' and method 'onViewClicked'");
    target.amendLlReason = Utils.castView(view, com.mellevel.bipolite.R.id.amend_ll_reason, "field 'amendLlReason'", LinearLayout.class);
    amendLlReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The accessory image is bound as a plain field, and the surrounding row, not the image,
    // carries the click listener.
    target.amendIvAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.amend_iv_accessory, "field 'amendIvAccessory'", ImageView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.amend_ll_accessory, "field 'amendLlAccessory' and method 'onViewClicked'");
    target.amendLlAccessory = Utils.castView(view, com.mellevel.bipolite.R.id.amend_ll_accessory, "field 'amendLlAccessory'", LinearLayout.class);
    amendLlAccessoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The two lists and the web view get no listeners here; any behaviour they have is set up by
    // the fragment itself.
    target.amendRecyclerview = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.amend_recyclerview, "field 'amendRecyclerview'", RecyclerView.class);
    target.bridgeWebView = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.amend_webview, "field 'bridgeWebView'", BridgeWebView.class);
    // Submit is a TextView, not a row, but it shares the same one-argument handler, so the
    // fragment has to recognise it by the view it is passed.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.amend_tv_submit, "field 'amendTvSubmit' and method 'onViewClicked'");
    target.amendTvSubmit = Utils.castView(view, com.mellevel.bipolite.R.id.amend_tv_submit, "field 'amendTvSubmit'", TextView.class);
    amendTvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The cancel icon is looked up through the imported R, like the other toolbar ids.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Unlike every other listener, this one calls the no-argument onViewClicked, a separate
        // overload. Changing the one-argument handler does not affect cancel, and cancel cannot
        // tell which view was tapped.
        target.onViewClicked();
      }
    });
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.recycleViewAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.recycle_view_accessory, "field 'recycleViewAccessory'", RecyclerView.class);
    target.mLLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'mLLayout'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvApplyDepartment = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_apply_department, "field 'tvApplyDepartment'", TextView.class);
    target.tvAmendDate = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_amend_date, "field 'tvAmendDate'", TextView.class);
    target.tvAmendTimeFrame = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_amend_time_frame, "field 'tvAmendTimeFrame'", TextView.class);
    target.tvAmendTime = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_amend_time, "field 'tvAmendTime'", TextView.class);
    target.tvAmendReason = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_amend_reason, "field 'tvAmendReason'", TextView.class);
    target.tvAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_accessory, "field 'tvAccessory'", TextView.class);
    target.mLLArrange = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.ll_arrange, "field 'mLLArrange'", LinearLayout.class);
    // mTvAmendShift and mAmendShift use different ids; only the second one is clickable.
    target.mTvAmendShift = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_amend_shift, "field 'mTvAmendShift'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.amend_tv_shift, "field 'mAmendShift' and method 'onViewClicked'");
    target.mAmendShift = Utils.castView(view, com.mellevel.bipolite.R.id.amend_tv_shift, "field 'mAmendShift'", TextView.class);
    mAmendShiftView = view;
    // The last of the nine listeners. Its view goes into mAmendShiftView, and the final lines of
    // unbind detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.amendAttendGroupTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.amend_attend_group_title, "field 'amendAttendGroupTitle'", TextView.class);
    target.amendAttendGroup = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.amend_attend_group, "field 'amendAttendGroup'", TextView.class);
    target.mLLAttendGroup = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.ll_attend_group, "field 'mLLAttendGroup'", LinearLayout.class);
    // The empty-state layout and the scroll container are bound only as fields; switching between
    // them is left to the fragment.
    target.rlEmpty = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.nsLayout = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.ns_layout, "field 'nsLayout'", NestedScrollView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", DefinedTextView.class);
  }

  /**
   * Must be called once, when the fragment's views are torn down. It reads target into a local,
   * fails if that is already null, and clears this.target before anything else, so the method
   * takes effect only once.
   */
  @Override
  @CallSuper
  public void unbind() {
    AmendFragment target = this.target;
    // A second call, or a call on a binding that was never fully built, throws
    // IllegalStateException instead of nulling fields on a fragment that may have been bound
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is reset here, so the fragment holds no views from a
    // destroyed hierarchy; a field added to the constructor needs a matching line in this list.
    target.toolbar = null;
    target.amendTvTitle = null;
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
    target.amendRecyclerview = null;
    target.bridgeWebView = null;
    target.amendTvSubmit = null;
    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.recycleViewAccessory = null;
    target.mLLayout = null;
    target.toolbarTitle = null;
    target.tvApplyDepartment = null;
    target.tvAmendDate = null;
    target.tvAmendTimeFrame = null;
    target.tvAmendTime = null;
    target.tvAmendReason = null;
    target.tvAccessory = null;
    target.mLLArrange = null;
    target.mTvAmendShift = null;
    target.mAmendShift = null;
    target.amendAttendGroupTitle = null;
    target.amendAttendGroup = null;
    target.mLLAttendGroup = null;
    target.rlEmpty = null;
    target.nsLayout = null;
    target.tvTip = null;

    // Each listener captured the constructor's target parameter, so a view that keeps its listener
    // also keeps the fragment reachable. Removing the listener and then dropping the view
    // reference cuts both links, and it has to use these local fields because the fragment's
    // copies were nulled above.
    amendLlApartmentView.setOnClickListener(null);
    amendLlApartmentView = null;
    amendLlDateView.setOnClickListener(null);
    amendLlDateView = null;
    amendLlPeriodView.setOnClickListener(null);
    amendLlPeriodView = null;
    amendLlTimeView.setOnClickListener(null);
    amendLlTimeView = null;
    amendLlReasonView.setOnClickListener(null);
    amendLlReasonView = null;
    amendLlAccessoryView.setOnClickListener(null);
    amendLlAccessoryView = null;
    amendTvSubmitView.setOnClickListener(null);
    amendTvSubmitView = null;
    // The cancel icon's listener is cleared the same way, even though it calls the other handler.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    mAmendShiftView.setOnClickListener(null);
    mAmendShiftView = null;
  }
}
