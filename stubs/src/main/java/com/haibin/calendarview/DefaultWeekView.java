/*
 * Stand-in for CalendarView (com.haibin.calendarview, the app's modified copy): the week row the
 * stand-in shows, drawn like its month page.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

class DefaultWeekView extends WeekView {

    DefaultWeekView(Context context) {
        super(context);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2f, mItemHeight * 0.4f, Math.min(mItemWidth, mItemHeight) * 0.3f, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        drawMarks(canvas, calendar, x, 0);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f,
                mTextBaseLine - mItemHeight * 0.1f, numberPaint(calendar, isSelected));
    }
}
