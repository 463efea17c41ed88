/*
 * Binds a ClockWifiFragment to its layout by finding the toolbar, title, RecyclerView, back icon
 * and right-hand title by id in the root view and storing each in the fragment. Each lookup fails
 * if the view is missing or of another type. The back icon gets a DebouncingOnClickListener that
 * calls onViewClicked, which suppresses rapid repeat clicks so a double tap does not submit twice.
 * unbind nulls the fields, removes that listener, and throws if called again.
 */
package com.mellevel.bipolite.fragment.attendence.setup.clock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class ClockWifiFragment_ViewBinding implements Unbinder {
  private ClockWifiFragment target;

  /**
   * Kept so that unbind can remove the click listener from the icon after the target's field is
   * cleared.
   */
  private View toolbarIvCancelView;

  @UiThread
  public ClockWifiFragment_ViewBinding(final ClockWifiFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // This id comes from com.mellevel.bipolite.R, while the others come from the imported online
    // R.
    target.clockSettingTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.clock_setting_tv_title, "field 'clockSettingTvTitle'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    // Found once and reused: it is cast for the field and also given the click listener.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClockWifiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.clockSettingTvTitle = null;
    target.mRecyclerview = null;
    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;

    // Removing the listener stops a late click from calling onViewClicked on a fragment whose
    // views are already unbound.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
  }
}
