/*
 * ButterKnife binding for the calendar list header: the constructor looks up nine views inside the
 * inflated header and stores them in the holder's fields, and unbind clears them again.
 * ButterKnife.bind(this, view) in the holder's constructor finds this class by the holder's binary
 * name plus "_ViewBinding". Binding must come before any use of the fields, and unbind may run
 * only once.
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

/**
 * Holds the holder until unbind; null afterwards marks the bindings as released.
 */
public class CalendarFragment$ViewHolder_ViewBinding implements Unbinder {
  private CalendarFragment.ViewHolder target;

  @UiThread
  public CalendarFragment$ViewHolder_ViewBinding(CalendarFragment.ViewHolder target, View source) {
    this.target = target;

    // The findRequired lookups fail at bind time if an id is absent from the header layout, rather
    // than leaving a null field.
    target.mTextMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'mTextMonthDay'", TextView.class);
    target.mRelativeTool = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.rl_tool, "field 'mRelativeTool'", RelativeLayout.class);
    target.mLLWorkStatus = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.ll_work_status, "field 'mLLWorkStatus'", LinearLayout.class);
    target.mWorkStatusIcon = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.work_status_icon, "field 'mWorkStatusIcon'", ImageView.class);
    target.mWorkStatusName = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.work_status_name, "field 'mWorkStatusName'", TextView.class);
    target.mWorkStatusStart = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.work_status_start, "field 'mWorkStatusStart'", TextView.class);
    target.mWorkStatusEnd = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.work_status_end, "field 'mWorkStatusEnd'", TextView.class);
    // Plain lookup without a cast, because the field is typed as a bare View.
    target.mWorkStatusLine = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.work_status_line, "field 'mWorkStatusLine'");
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarFragment.ViewHolder target = this.target;
    // A second unbind call lands here, since the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the header views.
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
