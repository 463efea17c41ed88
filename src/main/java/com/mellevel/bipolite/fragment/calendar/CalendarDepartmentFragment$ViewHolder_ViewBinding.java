/*
 * Butter Knife binding that fills the nine view fields of the calendar header's ViewHolder from an
 * inflated view and clears them again. The constructor looks up each view by id in the source
 * view. unbind nulls the fields, and it can run only once per binding.
 */
package com.mellevel.bipolite.fragment.calendar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;
import com.haibin.calendarview.CalendarView;

public class CalendarDepartmentFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private CalendarDepartmentFragment.ViewHolder target;

  /**
   * Must run on the UI thread. The ids come from two different R classes, so each id must exist in
   * the layout passed as source.
   */
  @UiThread
  public CalendarDepartmentFragment$ViewHolder_ViewBinding(CalendarDepartmentFragment.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field when the view is missing
    // or of another type.
    target.mTextMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'mTextMonthDay'", TextView.class);
    target.mRelativeTool = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.rl_tool, "field 'mRelativeTool'", RelativeLayout.class);
    target.mLLWorkStatus = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.ll_work_status, "field 'mLLWorkStatus'", LinearLayout.class);
    target.mWorkStatusIcon = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.work_status_icon, "field 'mWorkStatusIcon'", ImageView.class);
    target.mWorkStatusName = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.work_status_name, "field 'mWorkStatusName'", TextView.class);
    target.mWorkStatusStart = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.work_status_start, "field 'mWorkStatusStart'", TextView.class);
    target.mWorkStatusEnd = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.work_status_end, "field 'mWorkStatusEnd'", TextView.class);
    // Only this field is looked up as a plain View, so no type check is made on it.
    target.mWorkStatusLine = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.work_status_line, "field 'mWorkStatusLine'");
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarDepartmentFragment.ViewHolder target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextMonthDay = null;
    target.mRelativeTool = null;
    target.mLLWorkStatus = null;
    target.mWorkStatusIcon = null;
    target.mWorkStatusName = null;
    target.mWorkStatusStart = null;
    target.mWorkStatusEnd = null;
    target.mWorkStatusLine = null;
    target.mCalendarView = null;
  }
}
