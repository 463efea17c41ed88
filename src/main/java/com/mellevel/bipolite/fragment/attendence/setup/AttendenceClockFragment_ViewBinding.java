/*
 * Binds AttendenceClockFragment's toolbar, list, title, toggle and label views from its layout,
 * and sends debounced clicks on the cancel icon to the fragment's onViewClicked, which takes no
 * arguments. Toolbar and list ids come from the imported online R, and the clock-setting ids come
 * from com.mellevel.bipolite.R. unbind clears the fragment fields, detaches the cancel listener,
 * and throws if called a second time.
 */
package com.mellevel.bipolite.fragment.attendence.setup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class AttendenceClockFragment_ViewBinding implements Unbinder {
  private AttendenceClockFragment target;

  /**
   * Only the cancel icon has a click listener, so it is the only view kept for unbind.
   */
  private View toolbarIvCancelView;

  @UiThread
  public AttendenceClockFragment_ViewBinding(final AttendenceClockFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // The handler takes no view, so the click argument is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Bound by type and throws if the id is missing or the view has a different type.
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.clockSettingTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.clock_setting_tv_title, "field 'clockSettingTvTitle'", TextView.class);
    target.settingLock = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.setting_lock, "field 'settingLock'", ToggleButton.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.isNeedClockText = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.is_need_clock_text, "field 'isNeedClockText'", TextView.class);
  }

  /**
   * Clears the fields that the fragment's callbacks check for null after its view is destroyed.
   */
  @Override
  @CallSuper
  public void unbind() {
    AttendenceClockFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.mRecyclerview = null;
    target.clockSettingTvTitle = null;
    target.settingLock = null;
    target.toolbarTitle = null;
    target.isNeedClockText = null;

    // Removed through the kept reference, because target.toolbarIvCancel is already null at this
    // point.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
  }
}
