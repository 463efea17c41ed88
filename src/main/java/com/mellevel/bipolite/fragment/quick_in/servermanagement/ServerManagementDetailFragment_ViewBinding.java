/*
 * Wires a ServerManagementDetailFragment to its inflated layout and clears that wiring later. The
 * constructor looks up each required view by id in the source view, casts it and stores it in the
 * matching field of the target. For four of those views it also keeps its own reference and
 * installs a click listener that forwards to target.onViewClicked. unbind nulls every target
 * field, removes those four listeners and drops the target, so it works only once per binding.
 */
package com.mellevel.bipolite.fragment.quick_in.servermanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class ServerManagementDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; a null value is what makes a second unbind
   * throw.
   */
  private ServerManagementDetailFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view; the same holds for the three
   * View fields below.
   */
  private View toolbarIvCancelView;

  private View settingLockView;

  private View serverManagementIvHelpView;

  private View detailIvBannerView;

  @UiThread
  public ServerManagementDetailFragment_ViewBinding(final ServerManagementDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws with this description string if the id is not in the
    // layout, so binding fails at once rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // Butter Knife's debouncing listener ignores a click that arrives before the main thread has
    // posted its reset, so a fast double tap calls doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same onViewClicked, so the target has to tell them
        // apart by the view it is passed.
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // From here on, ids come from com.mellevel.bipolite.R, while the toolbar ids above come from
    // the online R class; all of them must exist in the same inflated layout.
    target.clockSettingTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.clock_setting_tv_title, "field 'clockSettingTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.setting_lock, "field 'settingLock' and method 'onViewClicked'");
    target.settingLock = Utils.castView(view, com.mellevel.bipolite.R.id.setting_lock, "field 'settingLock'", ToggleButton.class);
    settingLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.isNeedClockText = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.is_need_clock_text, "field 'isNeedClockText'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.server_management_iv_help, "field 'serverManagementIvHelp' and method 'onViewClicked'");
    target.serverManagementIvHelp = Utils.castView(view, com.mellevel.bipolite.R.id.server_management_iv_help, "field 'serverManagementIvHelp'", ImageView.class);
    serverManagementIvHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailTvSurplus = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.detail_tv_surplus, "field 'detailTvSurplus'", TextView.class);
    target.detailTvSign = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.detail_tv_sign, "field 'detailTvSign'", TextView.class);
    target.detailTvDate = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.detail_tv_date, "field 'detailTvDate'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.detail_iv_banner, "field 'detailIvBanner' and method 'onViewClicked'");
    // castView throws if the view with this id is not a FrameLayout.
    target.detailIvBanner = Utils.castView(view, com.mellevel.bipolite.R.id.detail_iv_banner, "field 'detailIvBanner'", FrameLayout.class);
    detailIvBannerView = view;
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
    ServerManagementDetailFragment target = this.target;
    // Calling unbind a second time on the same binding throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from holding views after its view hierarchy is gone.
    target.toolbarIvCancel = null;
    target.toolbarTitle = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.clockSettingTvTitle = null;
    target.settingLock = null;
    target.isNeedClockText = null;
    target.serverManagementIvHelp = null;
    target.detailTvSurplus = null;
    target.detailTvSign = null;
    target.detailTvDate = null;
    target.detailIvBanner = null;

    // Each listener captures the target, so it is removed before the view reference is dropped.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    settingLockView.setOnClickListener(null);
    settingLockView = null;
    serverManagementIvHelpView.setOnClickListener(null);
    serverManagementIvHelpView = null;
    detailIvBannerView.setOnClickListener(null);
    detailIvBannerView = null;
  }
}
