/*
 * Stand-in for CalendarView (com.haibin.calendarview, the app's modified copy): the month page the
 * stand-in shows: day numbers (today in blue, the selected day on a blue disc, other months' and
 * out-of-range or grayed days in gray) and each day's marks under its number.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

class DefaultMonthView extends MonthView {

    DefaultMonthView(Context context) {
        super(context);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight * 0.4f, Math.min(mItemWidth, mItemHeight) * 0.3f, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        drawMarks(canvas, calendar, x, y);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f,
                y + mTextBaseLine - mItemHeight * 0.1f, numberPaint(calendar, isSelected));
    }
}
