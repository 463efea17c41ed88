/*
 * Single-row week strip for the calendar library that draws only day numbers and leaves its
 * selection and scheme hooks empty. setBackground writes the base-class background flag, which the
 * constructor sets to true.
 */
package com.mellevel.bipolite.widget.calendar;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class ScheduleWeekView extends WeekView {

    public void setBackground(boolean isDrawBackground) {
        this.isDrawBackground = isDrawBackground;
    }

    public ScheduleWeekView(Context context) {
        super(context);
        // A software layer lets the solid blur on the selected-day paint render where hardware
        // acceleration cannot draw mask filters.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        mSelectedPaint.setMaskFilter(new BlurMaskFilter(25, BlurMaskFilter.Blur.SOLID));
        setBackground(true);
    }

    @Override
    protected void onPreviewHook() {
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean isSelected) {
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {

    }

    /**
     * The baseline is mTextBaseLine alone, since a week row gets no y offset. Unlike the month
     * views, no other-month paint is used, and a selected day takes mSelectTextPaint even when it
     * is today.
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        float baseLine = mTextBaseLine;
        int cx = x + mItemWidth / 2;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine,
                    calendar.isCurrentDay() ? mCurDayTextPaint : mSchemeTextPaint);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine,
                    calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
        }
    }
}
