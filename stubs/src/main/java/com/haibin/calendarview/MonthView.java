/*
 * Stand-in for CalendarView (com.haibin.calendarview, the app's modified copy), written from the app's
 * callers: one month page (six rows of seven days, Sunday first). For each day it calls, in this
 * order, onLoopStart, then onDrawSelected (selected day) and onDrawScheme (day with marks; also
 * after onDrawSelected returned true), then onDrawText. x, y: the cell's top left corner.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MonthView extends BaseView {

    public MonthView(Context context) {
        super(context);
    }

    /** Called at each cell before it is drawn. */
    protected void onLoopStart(int x, int y) {
    }

    /** Draws the selected day's mark; true lets the scheme be drawn over it. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        if (days == null) return;
        int rows = days.size() / 7;
        measureCells(rows);
        onPreviewHook();
        for (int i = 0; i < days.size(); i++) {
            Calendar day = days.get(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            onLoopStart(x, y);
            boolean hasScheme = day.hasScheme();
            boolean selected = isSelected(day);
            if (selected) {
                boolean schemeToo = onDrawSelected(canvas, day, x, y, hasScheme);
                if (hasScheme && schemeToo) drawScheme(canvas, day, x, y);
            } else if (hasScheme) {
                drawScheme(canvas, day, x, y);
            }
            onDrawText(canvas, day, x, y, hasScheme, selected);
        }
    }

    private void drawScheme(Canvas canvas, Calendar day, int x, int y) {
        mSchemePaint.setColor(day.getSchemeColor() != 0 ? day.getSchemeColor() : 0xFF2E7DE0);
        onDrawScheme(canvas, day, x, y);
    }
}
