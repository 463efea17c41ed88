/*
 * Connects the company settings layout to BenchCompanySettingFragment. The constructor looks up
 * each required view, casts it into the matching fragment field and gives the back button, the
 * name row and the delete row click listeners that all forward to onViewClicked. The toolbar ids
 * come from the online R class and the settings ids from the bipolite R class. unbind undoes all
 * of this once and refuses a second call.
 */
package com.mellevel.bipolite.fragment.company_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class BenchCompanySettingFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private BenchCompanySettingFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the fragment
   * fields are cleared.
   */
  private View toolbarIvCancelView;

  private View companySettingTvNameView;

  private View companySettingTvDeleteView;

  @UiThread
  public BenchCompanySettingFragment_ViewBinding(
      final BenchCompanySettingFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method if the id is missing
    // from the layout, so a layout change shows up when the view is first bound.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.company_setting_tv_name, "field 'companySettingTvName' and method 'onViewClicked'");
    target.companySettingTvName = Utils.castView(view, com.mellevel.bipolite.R.id.company_setting_tv_name, "field 'companySettingTvName'", TextView.class);
    companySettingTvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.company_setting_tv_delete, "field 'companySettingTvDelete' and method 'onViewClicked'");
    target.companySettingTvDelete = Utils.castView(view, com.mellevel.bipolite.R.id.company_setting_tv_delete, "field 'companySettingTvDelete'", TextView.class);
    companySettingTvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.companyTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.company_tv_title, "field 'companyTvTitle'", TextView.class);
    target.tvCompanyNameTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_company_name_title, "field 'tvCompanyNameTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BenchCompanySettingFragment target = this.target;
    // A second call throws, so the fragment must unbind exactly once per created view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what lets the fragment's response callback detect that its view is
    // gone.
    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.companySettingTvName = null;
    target.companySettingTvDelete = null;
    target.toolbarTitle = null;
    target.companyTvTitle = null;
    target.tvCompanyNameTitle = null;

    // Removing the listeners drops their references to the fragment, so the views no longer keep
    // it reachable.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    companySettingTvNameView.setOnClickListener(null);
    companySettingTvNameView = null;
    companySettingTvDeleteView.setOnClickListener(null);
    companySettingTvDeleteView = null;
  }
}
