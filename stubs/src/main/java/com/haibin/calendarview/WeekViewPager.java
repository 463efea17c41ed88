/*
 * Stand-in for CalendarView (com.haibin.calendarview, the app's modified copy), written from the app's
 * callers: the pager of week rows inside CalendarView, one page per week of the allowed range
 * (mWeekCount pages); currentItem is the week on show. Swiping can be switched off
 * (CalendarView.setWeekViewScrollable).
 */
package com.haibin.calendarview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

public class WeekViewPager extends ViewPager {

    /** Number of weeks (pages) in the allowed range. */
    public int mWeekCount;
    boolean scrollable = true;

    public WeekViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
