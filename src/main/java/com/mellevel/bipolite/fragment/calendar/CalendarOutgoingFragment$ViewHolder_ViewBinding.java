/*
 * Binds the views of the calendar list header to the matching fields of a
 * CalendarOutgoingFragment.ViewHolder, looking each one up by resource id in the given source
 * view. unbind() nulls those same fields and may run only once, because a second call throws.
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

public class CalendarOutgoingFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind(); null here marks that the bindings have already been
   * cleared.
   */
  private CalendarOutgoingFragment.ViewHolder target;

  @UiThread
  public CalendarOutgoingFragment$ViewHolder_ViewBinding(CalendarOutgoingFragment.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the source has no view with that id or the view has another
    // type. The quoted field name is used in that error message.
    target.mTextMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'mTextMonthDay'", TextView.class);
    target.mRelativeTool = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.rl_tool, "field 'mRelativeTool'", RelativeLayout.class);
    target.mLLWorkStatus = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.ll_work_status, "field 'mLLWorkStatus'", LinearLayout.class);
    target.mWorkStatusIcon = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.work_status_icon, "field 'mWorkStatusIcon'", ImageView.class);
    target.mWorkStatusName = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.work_status_name, "field 'mWorkStatusName'", TextView.class);
    target.mWorkStatusStart = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.work_status_start, "field 'mWorkStatusStart'", TextView.class);
    target.mWorkStatusEnd = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.work_status_end, "field 'mWorkStatusEnd'", TextView.class);
    // Bound as a plain View, so there is no type check, only a presence check.
    target.mWorkStatusLine = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.work_status_line, "field 'mWorkStatusLine'");
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarOutgoingFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is cleared first, so the state check above catches any later unbind().
    this.target = null;

    // Nulling every bound field releases the holder's references to the header views.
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
