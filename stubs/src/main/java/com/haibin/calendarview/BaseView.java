/*
 * Stand-in for CalendarView (com.haibin.calendarview, the app's modified copy), written from the app's
 * callers: what a month page and a week row share: the paints and cell sizes the app's own
 * month and week views draw with, the days on show and a tap on a day.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

public abstract class BaseView extends View {

    /**
     * The colours here and the 14sp text size set in the constructor are fixed, whereas the
     * library sets these paints from the calendar's XML attributes.
     */
    protected Paint mCurMonthTextPaint = textPaint(0xFF333333);
    protected Paint mOtherMonthTextPaint = textPaint(0xFFBBBBBB);
    protected Paint mSchemeTextPaint = textPaint(0xFF333333);
    protected Paint mSelectTextPaint = textPaint(Color.WHITE);
    protected Paint mCurDayTextPaint = textPaint(0xFF2E7DE0);
    protected Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    /** Set by the app's own views; the stand-in's views draw no cell background either way. */
    protected boolean isDrawBackground;

    CalendarView calendarView;
    List<Calendar> days;
    private float downX;
    private float downY;

    public BaseView(Context context) {
        super(context);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        for (Paint paint : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint}) {
            paint.setTextSize(textSize);
        }
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0xFF2E7DE0);
    }

    private static Paint textPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    /** Called before the days are drawn. */
    protected void onPreviewHook() {
    }

    /** Whether the day lies in the range the calendar allows (setRange). */
    protected boolean isInRange(Calendar calendar) {
        return calendarView == null || calendarView.isInRange(calendar);
    }

    boolean isSelected(Calendar calendar) {
        return calendarView != null && calendar.sameDay(calendarView.selected);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        measureCells(days == null ? 1 : Math.max(1, days.size() / 7));
    }

    /**
     * Cell height here is the view height split by the row count (a 42-day page gives 6 rows of
     * getHeight()/6, a 7-day row gives one); the library takes the row height from its item-height
     * attribute instead.
     */
    void measureCells(int rows) {
        mItemWidth = getWidth() / 7;
        mItemHeight = rows == 0 ? 0 : getHeight() / rows;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2;
    }

    // ---- drawing of the stand-in's own month and week views ----

    /** The paint of a day's number. */
    Paint numberPaint(Calendar day, boolean selected) {
        if (selected) return mSelectTextPaint;
        if (day.isCurrentDay()) return mCurDayTextPaint;
        boolean gray = !isInRange(day) || (days != null && days.size() > 7 && !day.isCurrentMonth());
        if (day.hasScheme()) {
            for (Calendar.Scheme scheme : day.getSchemes()) gray |= scheme.isDataGray();
        }
        return gray ? mOtherMonthTextPaint : day.hasScheme() ? mSchemeTextPaint : mCurMonthTextPaint;
    }

    /** The day's marks under its number: status dots, entry names, or one dot of the scheme colour. */
    void drawMarks(Canvas canvas, Calendar day, int x, int y) {
        float density = getResources().getDisplayMetrics().density;
        float cx = x + mItemWidth / 2f;
        float top = y + mItemHeight * 0.68f;
        float radius = 2.5f * density;
        boolean drawn = false;
        for (Calendar.Scheme scheme : day.getSchemes()) {
            List<String> statuses = scheme.getStatusList();
            if (statuses != null && !statuses.isEmpty()) {
                float start = cx - (statuses.size() - 1) * 3 * radius / 2;
                for (int i = 0; i < statuses.size(); i++) {
                    markPaint.setColor(colorOf(statuses.get(i)));
                    canvas.drawCircle(start + i * 3 * radius, top, radius, markPaint);
                }
                drawn = true;
            }
            List<Calendar.Scheme.Entity> entities = scheme.getEntityList();
            if (entities != null && !entities.isEmpty()) {
                namePaint.setTextSize(9 * density);
                float line = top;
                for (Calendar.Scheme.Entity entity : entities) {
                    if (line > y + mItemHeight) break;
                    namePaint.setColor(colorOf(entity.getStatus()));
                    canvas.drawText(entity.getName() == null ? "" : entity.getName(), cx, line, namePaint);
                    line += 10 * density;
                }
                drawn = true;
            }
        }
        if (!drawn) canvas.drawCircle(cx, top, radius, mSchemePaint);
    }

    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint namePaint = textPaint(Color.DKGRAY);

    /** A colour by name ("Red", "pointOrange", "#2E7DE0", ...); gray when unknown. */
    static int colorOf(String name) {
        if (name == null) return Color.GRAY;
        String key = name.startsWith("point") ? name.substring(5) : name;
        key = key.toLowerCase(java.util.Locale.US);
        if (key.equals("orange")) return 0xFFFF9800;
        if (key.equals("turquoise")) return 0xFF40E0D0;
        try {
            return Color.parseColor(key);
        } catch (IllegalArgumentException e) {
            return Color.GRAY;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop
                        && days != null && mItemWidth > 0 && mItemHeight > 0) {
                    int index = (int) (event.getY() / mItemHeight) * 7 + (int) (event.getX() / mItemWidth);
                    if (index >= 0 && index < days.size() && calendarView != null) {
                        calendarView.onDayClicked(days.get(index));
                        performClick();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
