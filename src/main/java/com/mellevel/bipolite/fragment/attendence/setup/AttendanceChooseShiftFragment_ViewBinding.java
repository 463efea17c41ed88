/*
 * Binds the fragment's toolbar, two title labels and shift list to their views in the given
 * layout, and routes clicks on the toolbar's cancel icon to onViewClicked(). unbind() nulls those
 * fields, removes the click listener and throws if called a second time.
 */
package com.mellevel.bipolite.fragment.attendence.setup;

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

public class AttendanceChooseShiftFragment_ViewBinding implements Unbinder {
  private AttendanceChooseShiftFragment target;

  /**
   * Kept apart because unbind nulls the fragment's fields and still needs this view to remove its
   * listener.
   */
  private View toolbarIvCancelView;

  @UiThread
  public AttendanceChooseShiftFragment_ViewBinding(final AttendanceChooseShiftFragment target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.attendanceShiftTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.attendance_shift_tv_title, "field 'attendanceShiftTvTitle'", TextView.class);
    target.attendanceShiftTvType = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.attendance_shift_tv_type, "field 'attendanceShiftTvType'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.choose_shift_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    // Looked up as a plain View and cast afterwards because the same view also receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so quick
    // repeated taps don't call onViewClicked repeatedly.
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
    AttendanceChooseShiftFragment target = this.target;
    // The target is nulled on the first unbind, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.attendanceShiftTvTitle = null;
    target.attendanceShiftTvType = null;
    target.mRecyclerview = null;
    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;

    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
  }
}
