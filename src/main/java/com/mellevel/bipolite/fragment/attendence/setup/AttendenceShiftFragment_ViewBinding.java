/*
 * Binds the views of an attendance-shift screen to fields of an AttendenceShiftFragment and sends
 * clicks on nine of them to its onViewClicked. The constructor looks up each view in the inflated
 * source tree, casts it and stores it on the fragment. For the clickable ones it also keeps the
 * view here, so the listener can be removed later. unbind reverses this and may run only once:
 * afterwards the fragment's bound fields are null and the nine views have no listener. Both are
 * meant to run on the UI thread.
 */
package com.mellevel.bipolite.fragment.attendence.setup;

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

public class AttendenceShiftFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. unbind sets this to null and uses that null to detect
   * a second call.
   */
  private AttendenceShiftFragment target;

  /**
   * These clickable views are kept only so unbind can detach their listeners, because unbind nulls
   * the fragment's own fields first.
   */
  private View cancelView;
  private View rightTitleView;
  private View mondayView;
  private View tuesdayView;
  private View wednesdayView;
  private View thursdayView;
  private View fridayView;
  private View saturdayView;
  private View sundayView;

  @UiThread
  public AttendenceShiftFragment_ViewBinding(final AttendenceShiftFragment target, View source) {
    this.target = target;

    View view;
    // Toolbar ids come from the imported R, while this screen's ids use the full
    // com.mellevel.bipolite.R. Moving an id between layouts means changing which R it is read
    // from.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView. The description string is used only in
    // the exception message when the id or the type does not match.
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    cancelView = view;
    // The debouncing listener drops a rapid repeat click, so a double tap calls onViewClicked once
    // instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All nine clickable views call this same handler, so onViewClicked has to tell them apart
        // by the id of the clicked view.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_title, "field 'toolbarRightTitle' and method 'onViewClicked'");
    target.toolbarRightTitle = Utils.castView(view, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    rightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The toolbar and the two labels are only stored on the fragment, with no listener, so unbind
    // just nulls them.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.attendanceShiftTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.attendance_shift_tv_title, "field 'attendanceShiftTvTitle'", TextView.class);
    target.attendanceShiftTvType = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.attendance_shift_tv_type, "field 'attendanceShiftTvType'", TextView.class);
    // Each of the seven day views repeats the cancel icon's pattern: cast and store on the
    // fragment, keep a reference here, then attach a listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.attendance_shift_monday, "field 'attendanceShiftMonday' and method 'onViewClicked'");
    target.attendanceShiftMonday = Utils.castView(view, com.mellevel.bipolite.R.id.attendance_shift_monday, "field 'attendanceShiftMonday'", TextView.class);
    mondayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.attendance_shift_tuesday, "field 'attendanceShiftTuesday' and method 'onViewClicked'");
    target.attendanceShiftTuesday = Utils.castView(view, com.mellevel.bipolite.R.id.attendance_shift_tuesday, "field 'attendanceShiftTuesday'", TextView.class);
    tuesdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.attendance_shift_wednesday, "field 'attendanceShiftWednesday' and method 'onViewClicked'");
    target.attendanceShiftWednesday = Utils.castView(view, com.mellevel.bipolite.R.id.attendance_shift_wednesday, "field 'attendanceShiftWednesday'", TextView.class);
    wednesdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.attendance_shift_thursday, "field 'attendanceShiftThursday' and method 'onViewClicked'");
    target.attendanceShiftThursday = Utils.castView(view, com.mellevel.bipolite.R.id.attendance_shift_thursday, "field 'attendanceShiftThursday'", TextView.class);
    thursdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.attendance_shift_friday, "field 'attendanceShiftFriday' and method 'onViewClicked'");
    target.attendanceShiftFriday = Utils.castView(view, com.mellevel.bipolite.R.id.attendance_shift_friday, "field 'attendanceShiftFriday'", TextView.class);
    fridayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.attendance_shift_saturday, "field 'attendanceShiftSaturday' and method 'onViewClicked'");
    target.attendanceShiftSaturday = Utils.castView(view, com.mellevel.bipolite.R.id.attendance_shift_saturday, "field 'attendanceShiftSaturday'", TextView.class);
    saturdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.attendance_shift_sunday, "field 'attendanceShiftSunday' and method 'onViewClicked'");
    target.attendanceShiftSunday = Utils.castView(view, com.mellevel.bipolite.R.id.attendance_shift_sunday, "field 'attendanceShiftSunday'", TextView.class);
    sundayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The seven tv labels are separate views from the attendanceShift day views above. Both sets
    // must exist in the layout, or the constructor throws.
    target.tvMon = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_mon, "field 'tvMon'", TextView.class);
    target.tvTus = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_tus, "field 'tvTus'", TextView.class);
    target.tvWed = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_wed, "field 'tvWed'", TextView.class);
    target.tvThu = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_thu, "field 'tvThu'", TextView.class);
    target.tvFri = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_fri, "field 'tvFri'", TextView.class);
    target.tvSat = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_sat, "field 'tvSat'", TextView.class);
    target.tvSun = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_sun, "field 'tvSun'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local before the field is cleared, so the fragment can still be
    // reached below. A second call finds null and throws.
    AttendenceShiftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared so it holds no views once its view tree is gone. Code that
    // reads them after unbind gets null.
    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.attendanceShiftTvTitle = null;
    target.attendanceShiftTvType = null;
    target.attendanceShiftMonday = null;
    target.attendanceShiftTuesday = null;
    target.attendanceShiftWednesday = null;
    target.attendanceShiftThursday = null;
    target.attendanceShiftFriday = null;
    target.attendanceShiftSaturday = null;
    target.attendanceShiftSunday = null;
    target.toolbarTitle = null;
    target.tvMon = null;
    target.tvTus = null;
    target.tvWed = null;
    target.tvThu = null;
    target.tvFri = null;
    target.tvSat = null;
    target.tvSun = null;

    // Each anonymous listener captures the fragment. If a view outlived this binding, it would
    // otherwise keep the fragment reachable and still call onViewClicked.
    cancelView.setOnClickListener(null);
    cancelView = null;
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    mondayView.setOnClickListener(null);
    mondayView = null;
    tuesdayView.setOnClickListener(null);
    tuesdayView = null;
    wednesdayView.setOnClickListener(null);
    wednesdayView = null;
    thursdayView.setOnClickListener(null);
    thursdayView = null;
    fridayView.setOnClickListener(null);
    fridayView = null;
    saturdayView.setOnClickListener(null);
    saturdayView = null;
    sundayView.setOnClickListener(null);
    sundayView = null;
  }
}
