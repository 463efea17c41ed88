/*
 * Connects CompanySettingFragment to its inflated layout. The constructor looks up each required
 * view by id, casts it to its field's type and assigns it, and routes clicks on four views to
 * target.onViewClicked. Those four clickable views are also kept here so unbind can detach their
 * listeners. unbind clears the fragment's view fields and this object's references, and it may run
 * only once per binding.
 */
package com.mellevel.bipolite.fragment.organization;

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

public class CompanySettingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks a cleared binding.
   */
  private CompanySettingFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View toolbarIvCancelView;

  private View toolbarRightTitleView;

  private View companySettingLlManagerView;

  private View companySettingLlAdminView;

  @UiThread
  public CompanySettingFragment_ViewBinding(final CompanySettingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // The debouncing listener ignores further clicks that arrive before clicks are re-enabled
    // after the first one, so one burst of taps calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_title, "field 'toolbarRightTitle' and method 'onViewClicked'");
    target.toolbarRightTitle = Utils.castView(view, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    toolbarRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar itself is bound without a click listener.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The toolbar ids come from com.mellevel.bipolite.online.R and these from
    // com.mellevel.bipolite.R; both sets must resolve within the same source view.
    target.companySettingTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.company_setting_tv_title, "field 'companySettingTvTitle'", TextView.class);
    target.companySettingTvSubtitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.company_setting_tv_subtitle, "field 'companySettingTvSubtitle'", TextView.class);
    target.companySettingTvName = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.company_setting_tv_name, "field 'companySettingTvName'", TextView.class);
    target.companySettingEtName = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.company_setting_et_name, "field 'companySettingEtName'", SuperEditTexit.class);
    target.companySettingTvManagerTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.company_setting_tv_manager_title, "field 'companySettingTvManagerTitle'", TextView.class);
    target.companySettingTvManager = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.company_setting_tv_manager, "field 'companySettingTvManager'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.company_setting_ll_manager, "field 'companySettingLlManager' and method 'onViewClicked'");
    target.companySettingLlManager = Utils.castView(view, com.mellevel.bipolite.R.id.company_setting_ll_manager, "field 'companySettingLlManager'", LinearLayout.class);
    companySettingLlManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for text only; the admin row below is the clickable part.
    target.companySettingTvAdmin = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.company_setting_tv_admin, "field 'companySettingTvAdmin'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.company_setting_ll_admin, "field 'companySettingLlAdmin' and method 'onViewClicked'");
    target.companySettingLlAdmin = Utils.castView(view, com.mellevel.bipolite.R.id.company_setting_ll_admin, "field 'companySettingLlAdmin'", LinearLayout.class);
    companySettingLlAdminView = view;
    // Clicks on the admin row also go to onViewClicked, whose switch decides what happens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanySettingFragment target = this.target;
    // target is cleared before the fields, so a second unbind fails at this check instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no views from the destroyed layout.
    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.companySettingTvTitle = null;
    target.companySettingTvSubtitle = null;
    target.companySettingTvName = null;
    target.companySettingEtName = null;
    target.companySettingTvManagerTitle = null;
    target.companySettingTvManager = null;
    target.companySettingLlManager = null;
    target.companySettingTvAdmin = null;
    target.companySettingLlAdmin = null;

    // The listeners capture target, so each is removed before its view reference is dropped.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    toolbarRightTitleView.setOnClickListener(null);
    toolbarRightTitleView = null;
    companySettingLlManagerView.setOnClickListener(null);
    companySettingLlManagerView = null;
    companySettingLlAdminView.setOnClickListener(null);
    companySettingLlAdminView = null;
  }
}
