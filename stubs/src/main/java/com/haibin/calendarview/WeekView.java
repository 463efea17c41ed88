/*
 * Stand-in for CalendarView (com.haibin.calendarview, the app's modified copy), written from the app's
 * callers: one week row (seven days, Sunday first). For each day it calls onDrawSelected (selected
 * day) and onDrawScheme (day with marks; also after onDrawSelected returned true), then
 * onDrawText. x: the cell's left edge.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    /** Draws the selected day's mark; true lets the scheme be drawn over it. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        if (days == null) return;
        measureCells(1);
        onPreviewHook();
        for (int i = 0; i < days.size(); i++) {
            Calendar day = days.get(i);
            int x = i * mItemWidth;
            boolean hasScheme = day.hasScheme();
            boolean selected = isSelected(day);
            if (selected) {
                boolean schemeToo = onDrawSelected(canvas, day, x, hasScheme);
                if (hasScheme && schemeToo) drawScheme(canvas, day, x);
            } else if (hasScheme) {
                drawScheme(canvas, day, x);
            }
            onDrawText(canvas, day, x, hasScheme, selected);
        }
    }

    private void drawScheme(Canvas canvas, Calendar day, int x) {
        mSchemePaint.setColor(day.getSchemeColor() != 0 ? day.getSchemeColor() : 0xFF2E7DE0);
        onDrawScheme(canvas, day, x);
    }
}
