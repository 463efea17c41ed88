/*
 * Connects CostDetailFragment to its inflated layout: each annotated field is looked up by id,
 * cast to its declared type and assigned, and the three clickable views route clicks to
 * onViewClicked. unbind reverses all of this so the fragment no longer points at views after its
 * view is destroyed.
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

public class CostDetailFragment_ViewBinding implements Unbinder {
  private CostDetailFragment target;

  private View toolbarIvCancelView;

  private View toolbarRightTitleView;

  private View organizationSettingBtnDeleteView;

  /**
   * Runs when ButterKnife.bind is called in onCreateView, so every field below is set before
   * initView uses them.
   */
  @UiThread
  public CostDetailFragment_ViewBinding(final CostDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked, which
    // helps avoid duplicate dialogs or requests.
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
    target.organizationTvNameTitle = Utils.findRequiredViewAsType(source, R.id.organization_tv_name_title, "field 'organizationTvNameTitle'", TextView.class);
    target.organizationTvName = Utils.findRequiredViewAsType(source, R.id.organization_tv_name, "field 'organizationTvName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.organization_setting_btn_delete, "field 'organizationSettingBtnDelete' and method 'onViewClicked'");
    target.organizationSettingBtnDelete = Utils.castView(view, R.id.organization_setting_btn_delete, "field 'organizationSettingBtnDelete'", TextView.class);
    organizationSettingBtnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_code_title, "field 'tvCodeTitle'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
  }

  /**
   * Called from the fragment's onDestroyView through its Unbinder field.
   */
  @Override
  @CallSuper
  public void unbind() {
    CostDetailFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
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
    target.tvCodeTitle = null;
    target.etCode = null;

    // Listeners are removed as well, because they still reference the fragment through target and
    // would otherwise keep calling it.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    toolbarRightTitleView.setOnClickListener(null);
    toolbarRightTitleView = null;
    organizationSettingBtnDeleteView.setOnClickListener(null);
    organizationSettingBtnDeleteView = null;
  }
}
