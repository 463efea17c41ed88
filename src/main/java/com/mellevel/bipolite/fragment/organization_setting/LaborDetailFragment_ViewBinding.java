/*
 * Generated-style view binder that connects the labor fragment's fields to views in the inflated
 * layout and sends three views' clicks to its click handler. The constructor looks up each
 * required view, checks its type and assigns it to the fragment's field. It keeps the three
 * clickable views so unbind can remove their listeners and null every field. Unbind may run only
 * once.
 */
package com.mellevel.bipolite.fragment.organization_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class LaborDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind clears it; a null value marks this binding as already released.
   */
  private LaborDetailFragment target;

  /**
   * Kept only so unbind can detach these click listeners.
   */
  private View toolbarIvCancelView;

  private View toolbarRightTitleView;

  private View organizationSettingBtnDeleteView;

  /**
   * Runs during the fragment's ButterKnife.bind call. Each lookup fails with an exception naming
   * the field if its id is missing from the layout or has the wrong view type.
   */
  @UiThread
  public LaborDetailFragment_ViewBinding(final LaborDetailFragment target, View source) {
    this.target = target;

    View view;
    // Clickable views are found once and kept, both for the typed field and for listener cleanup.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // The debouncing listener filters repeated quick taps before calling onViewClicked, which then
    // uses the view id to choose the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_title, "field 'toolbarRightTitle' and method 'onViewClicked'");
    target.toolbarRightTitle = Utils.castView(view, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    toolbarRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvAllTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_title, "field 'tvAllTitle'", TextView.class);
    target.organizationTvNameTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.organization_tv_name_title, "field 'organizationTvNameTitle'", TextView.class);
    target.organizationTvName = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.organization_tv_name, "field 'organizationTvName'", EditText.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.organization_setting_btn_delete, "field 'organizationSettingBtnDelete' and method 'onViewClicked'");
    target.organizationSettingBtnDelete = Utils.castView(view, com.mellevel.bipolite.R.id.organization_setting_btn_delete, "field 'organizationSettingBtnDelete'", TextView.class);
    organizationSettingBtnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.laborTvNumber = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.labor_tv_number, "field 'laborTvNumber'", EditText.class);
    target.laborTvAddress = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.labor_tv_address, "field 'laborTvAddress'", EditText.class);
    target.tvCodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_code_title, "field 'tvCodeTitle'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaborDetailFragment target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIvCancel = null;
    target.toolbarTitle = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.tvAllTitle = null;
    target.organizationTvNameTitle = null;
    target.organizationTvName = null;
    target.organizationSettingBtnDelete = null;
    target.tvNumber = null;
    target.laborTvNumber = null;
    target.laborTvAddress = null;
    target.tvCodeTitle = null;
    target.etCode = null;

    // Listeners are removed so the kept views stop calling into the fragment after unbind.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    toolbarRightTitleView.setOnClickListener(null);
    toolbarRightTitleView = null;
    organizationSettingBtnDeleteView.setOnClickListener(null);
    organizationSettingBtnDeleteView = null;
  }
}
