/*
 * Wires UpdateMobileFragment's annotated fields to views found under a given root, and sends
 * clicks on three of them to onViewClicked. The constructor looks up each view by id; Utils fails
 * with the given description if a required view is missing or has the wrong type. The three
 * clickable views are also kept here, so unbind can still remove their listeners after the
 * fragment's fields are nulled. unbind works once; a second call throws IllegalStateException.
 */
package com.mellevel.bipolite.fragment.info;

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
import com.mellevel.bipolite.widget.edittext.SuperEditTexit;

public class UpdateMobileFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private UpdateMobileFragment target;

  /**
   * Kept apart from the fragment's fields because those are nulled in unbind before the listeners
   * are detached.
   */
  private View toolbarIvCancelView;
  private View forgetTvNextView;
  private View llAreaCodeView;

  @UiThread
  public UpdateMobileFragment_ViewBinding(final UpdateMobileFragment target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error message if this view is absent from the layout.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // This id comes from com.mellevel.bipolite.R, while the toolbar ids come from the imported
    // online R; each must match the R class in the fragment's annotation.
    target.forgetEtPhoneNumber = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.forget_et_phone_number, "field 'forgetEtPhoneNumber'", SuperEditTexit.class);
    target.forgetTvTip = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.forget_tv_tip, "field 'forgetTvTip'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.forget_tv_next, "field 'forgetTvNext' and method 'onViewClicked'");
    target.forgetTvNext = Utils.castView(view, com.mellevel.bipolite.R.id.forget_tv_next, "field 'forgetTvNext'", TextView.class);
    forgetTvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.titleSub = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.title_sub, "field 'titleSub'", TextView.class);
    target.tvAreaCode = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.area_code, "field 'tvAreaCode'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.ll_area_code, "field 'llAreaCode' and method 'onViewClicked'");
    target.llAreaCode = Utils.castView(view, com.mellevel.bipolite.R.id.ll_area_code, "field 'llAreaCode'", LinearLayout.class);
    llAreaCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleMobile = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.title_mobile, "field 'titleMobile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateMobileFragment target = this.target;
    // Reads and clears target first, so a repeated unbind throws here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views for collection once the fragment's view is destroyed.
    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.forgetEtPhoneNumber = null;
    target.forgetTvTip = null;
    target.forgetTvNext = null;
    target.toolbarTitle = null;
    target.tvTitle = null;
    target.titleSub = null;
    target.tvAreaCode = null;
    target.llAreaCode = null;
    target.titleMobile = null;

    // Detaching listeners stops any view that outlives the binding from calling back into the
    // fragment.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    forgetTvNextView.setOnClickListener(null);
    forgetTvNextView = null;
    llAreaCodeView.setOnClickListener(null);
    llAreaCodeView = null;
  }
}
