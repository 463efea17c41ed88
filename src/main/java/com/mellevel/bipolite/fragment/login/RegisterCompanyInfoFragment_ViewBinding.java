/*
 * Binds the views of a company-info registration layout to fields of RegisterCompanyInfoFragment
 * and sends clicks on five of them to its onViewClicked. The constructor looks up each view in the
 * inflated source, casts it to the field's type and stores it on the target. The five clickable
 * views are also kept in this object's own fields so that unbind can detach their listeners later.
 * Construction runs on the UI thread, and unbind may run only once; after it, every bound field on
 * the target is null.
 */
package com.mellevel.bipolite.fragment.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class RegisterCompanyInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how unbind detects a second call.
   */
  private RegisterCompanyInfoFragment target;

  /**
   * Kept apart from the target's fields because unbind nulls those first but still needs these
   * views to remove their listeners.
   */
  private View toolbarIvCancelView;
  private View companyTvAddressView;
  private View companyTvScaleView;
  private View companyBtnNextView;
  private View companyTvCountryView;

  @UiThread
  public RegisterCompanyInfoFragment_ViewBinding(final RegisterCompanyInfoFragment target,
      View source) {
    this.target = target;

    // Reused as the uncast lookup result for each clickable view, before it is cast and stored.
    View view;
    // The quoted description only feeds the error message when the view is missing. Toolbar ids
    // come from the online R class and the rest from com.mellevel.bipolite.R.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // The anonymous listener captures target, so this view keeps the fragment reachable until
    // unbind removes the listener. Butter Knife's debouncing listener drops a further click that
    // arrives before the main thread re-enables clicking.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call; a missing id or a wrong
    // type throws, and the fields after it are left unbound.
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.registerTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.register_tv_title, "field 'registerTvTitle'", TextView.class);
    target.registerTvType = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.register_tv_type, "field 'registerTvType'", TextView.class);
    target.attendenceTvNameTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.attendence_tv_name_title, "field 'attendenceTvNameTitle'", TextView.class);
    target.attendenceTvName = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.attendence_tv_name, "field 'attendenceTvName'", EditText.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.company_tv_address, "field 'companyTvAddress' and method 'onViewClicked'");
    target.companyTvAddress = Utils.castView(view, com.mellevel.bipolite.R.id.company_tv_address, "field 'companyTvAddress'", TextView.class);
    companyTvAddressView = view;
    // All five clickable views share the same handler, so onViewClicked must tell them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.company_tv_scale, "field 'companyTvScale' and method 'onViewClicked'");
    target.companyTvScale = Utils.castView(view, com.mellevel.bipolite.R.id.company_tv_scale, "field 'companyTvScale'", TextView.class);
    companyTvScaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.company_btn_next, "field 'companyBtnNext' and method 'onViewClicked'");
    // The cast is to TextView, so any TextView subclass in the layout, such as a Button, satisfies
    // it.
    target.companyBtnNext = Utils.castView(view, com.mellevel.bipolite.R.id.company_btn_next, "field 'companyBtnNext'", TextView.class);
    companyBtnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.attendenceTvUsername = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.attendence_tv_username, "field 'attendenceTvUsername'", EditText.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.company_tv_country, "field 'companyTvCountry' and method 'onViewClicked'");
    target.companyTvCountry = Utils.castView(view, com.mellevel.bipolite.R.id.company_tv_country, "field 'companyTvCountry'", TextView.class);
    companyTvCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.addressLine = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.address_line, "field 'addressLine'");
    target.llAddress = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvArea = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvScale = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_scale, "field 'tvScale'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterCompanyInfoFragment target = this.target;
    // Clearing this.target straight after this check makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the fragment holds once its view hierarchy is torn down.
    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.registerTvTitle = null;
    target.registerTvType = null;
    target.attendenceTvNameTitle = null;
    target.attendenceTvName = null;
    target.companyTvAddress = null;
    target.companyTvScale = null;
    target.companyBtnNext = null;
    target.toolbarTitle = null;
    target.attendenceTvUsername = null;
    target.companyTvCountry = null;
    target.addressLine = null;
    target.llAddress = null;
    target.tvArea = null;
    target.tvCity = null;
    target.tvScale = null;
    target.tvName = null;

    // Removing each listener breaks the view-to-fragment reference that the anonymous listener
    // held. These fields are non-null here because the constructor set all of them before
    // returning.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    companyTvAddressView.setOnClickListener(null);
    companyTvAddressView = null;
    companyTvScaleView.setOnClickListener(null);
    companyTvScaleView = null;
    companyBtnNextView.setOnClickListener(null);
    companyBtnNextView = null;
    companyTvCountryView.setOnClickListener(null);
    companyTvCountryView = null;
  }
}
