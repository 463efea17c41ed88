/*
 * Connects the fields of GuideWifiFragment to views in its inflated layout and reverses that on
 * unbind. Each id is looked up in source and cast to the field's type, failing at once if the view
 * is missing or of another class. Only the cancel icon and the next button get a debouncing
 * listener that forwards to onViewClicked. Those two views are held here, so unbind can remove
 * their listeners after nulling the fragment's fields.
 */
package com.mellevel.bipolite.fragment.guide;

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

public class GuideWifiFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private GuideWifiFragment target;

  private View toolbarIvCancelView;
  private View guideTvNextView;

  /**
   * Toolbar ids come from the imported R and the page ids from com.mellevel.bipolite.R, and both
   * must resolve inside the single layout passed as source.
   */
  @UiThread
  public GuideWifiFragment_ViewBinding(final GuideWifiFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // The debouncing listener turns a fast double tap into a single onViewClicked call, which
    // matters most for the next button because it starts a network submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no click handler are looked up and cast in one step and are not stored in
    // this class.
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.addWifiTvNameTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.add_wifi_tv_name_title, "field 'addWifiTvNameTitle'", TextView.class);
    target.addWifiTvName = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.add_wifi_tv_name, "field 'addWifiTvName'", EditText.class);
    target.addWifiTvSsid = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.add_wifi_tv_ssid, "field 'addWifiTvSsid'", TextView.class);
    target.addWifiTvMac = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.add_wifi_tv_mac, "field 'addWifiTvMac'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.guide_tv_next, "field 'guideTvNext' and method 'onViewClicked'");
    target.guideTvNext = Utils.castView(view, com.mellevel.bipolite.R.id.guide_tv_next, "field 'guideTvNext'", TextView.class);
    guideTvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.guideWifiTvTips = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.guide_wifi_tv_tips, "field 'guideWifiTvTips'", TextView.class);
    target.wifiTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.wifi_tv_title, "field 'wifiTvTitle'", TextView.class);
    target.wifiTvMacTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.wifi_tv_mac_title, "field 'wifiTvMacTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideWifiFragment target = this.target;
    // The check runs before anything is cleared, so a repeated call changes nothing before it
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so code that runs after onDestroyView must
    // not touch them.
    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.addWifiTvNameTitle = null;
    target.addWifiTvName = null;
    target.addWifiTvSsid = null;
    target.addWifiTvMac = null;
    target.guideTvNext = null;
    target.toolbarTitle = null;
    target.guideWifiTvTips = null;
    target.wifiTvTitle = null;
    target.wifiTvMacTitle = null;

    // Removing the listeners means the two views no longer reference the fragment through them.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    guideTvNextView.setOnClickListener(null);
    guideTvNextView = null;
  }
}
