/*
 * Builds the year, month and optional day wheels and keeps the picked values in the year, month
 * and day fields. Subclasses supply the year range and any extra wheels. makeWheels first clamps
 * the stored values into range, then turns each value into a wheel index, and each change listener
 * turns the index back into a value. Changing the year or month refreshes the day wheel so that it
 * lists exactly that month's days.
 */
package com.mellevel.bipolite.widget.picker.date_picker;

import android.app.Activity;
import android.widget.LinearLayout;

import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.WheelPicker;
import com.mellevel.bipolite.widget.picker.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The date dialogs' common part: year, month and optionally day wheels over a year range, plus
 * optional extra wheels of fixed texts (hours, minutes, half days). Months and days are reported
 * without a leading zero ("3"), as the callers pad them themselves.
 */
abstract class DateWheelsDialog extends WheelPicker {

    /**
     * The picked date, with month from 1 to 12 and day from 1 upward. Subclasses read these on
     * submit.
     */
    protected int year, month, day;
    private final boolean withDay;
    /**
     * Stays null when withDay is false, and refreshDays then does nothing.
     */
    private WheelView dayWheel;

    DateWheelsDialog(Activity activity, boolean withDay) {
        super(activity);
        this.withDay = withDay;
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to store January as 1.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        setTextSize(16);
    }

    /** First and last year of the year wheel. */
    protected abstract int firstYear();

    protected abstract int lastYear();

    /** Adds the wheels after the date's (hour, minute, half day). */
    protected void makeExtraWheels(LinearLayout row) {
    }

    /**
     * The values are stored unchecked; makeWheels clamps them when it builds the wheels.
     */
    protected void setYearMonthDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    private int daysInMonth() {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields so that only the year and month set next decide
        // the result. For example, February of a leap year gives 29.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private List<String> days() {
        List<String> list = new ArrayList<>();
        for (int d = 1; d <= daysInMonth(); d++) {
            list.add(String.valueOf(d));
        }
        return list;
    }

    /**
     * Labels from from to to, inclusive. With pad, values under 10 get a leading zero: numbers(0,
     * 23, 1, true) gives "00" to "09", then "10" to "23".
     */
    protected static List<String> numbers(int from, int to, int step, boolean pad) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i += step) {
            list.add(pad && i < 10 ? "0" + i : String.valueOf(i));
        }
        return list;
    }

    @Override
    protected final void makeWheels(LinearLayout row) {
        int first = firstYear();
        // The year is clamped into range, and its index is its offset from the first year: with
        // 1950 as the first year, 2024 sits at index 74.
        year = Math.max(first, Math.min(lastYear(), year));
        month = Math.max(1, Math.min(12, month));
        WheelView yearWheel = addWheel(row, numbers(first, lastYear(), 1, false), year - first);
        WheelView monthWheel = addWheel(row, numbers(1, 12, 1, false), month - 1);
        yearWheel.addChangingListener((wheel, oldValue, newValue) -> {
            year = first + newValue;
            refreshDays();
        });
        monthWheel.addChangingListener((wheel, oldValue, newValue) -> {
            month = newValue + 1;
            refreshDays();
        });
        if (withDay) {
            // A day past the month's end is pulled back, so day 31 in a 30-day month becomes 30.
            day = Math.max(1, Math.min(daysInMonth(), day));
            dayWheel = addWheel(row, days(), day - 1);
            dayWheel.addChangingListener((wheel, oldValue, newValue) -> day = newValue + 1);
        }
        // Extra wheels come last, so they appear after the date wheels in the row.
        makeExtraWheels(row);
    }

    private void refreshDays() {
        if (dayWheel == null) {
            return;
        }
        // The day is shrunk before the list is swapped, so day 31 becomes 28 when moving to a
        // 28-day February.
        day = Math.min(day, daysInMonth());
        setItems(dayWheel, days(), day - 1);
        // The day is read back from the wheel so that the field matches the index setItems left it
        // on.
        day = dayWheel.getCurrentItem() + 1;
    }
}
