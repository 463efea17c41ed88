/*
 * Holds the chosen date as three numbers bounded by a start and end date, and maps each number to
 * a wheel position by subtracting that wheel's lowest allowed value. The makeWheels method builds
 * the year, month and day wheels from those bounds. Turning the year or month wheel rebuilds the
 * wheels below it, because their bounds depend on it. Set the range before calling setSelectedItem
 * or building the wheels, since clamping reads the current range. onSubmit reports the held
 * numbers as strings.
 */
package com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker;

import android.app.Activity;
import android.widget.LinearLayout;

import com.mellevel.bipolite.widget.picker.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Year, month and day wheels between a start and an end date. Months and days come as two-digit
 * texts ("03"); the day wheel follows the month's length and the range's bounds.
 */
public class DatePicker extends WheelPicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    /**
     * Months and days here are 1-based, like the selection; no check keeps start before end.
     */
    private int startYear = 2010, startMonth = 1, startDay = 1;
    private int endYear = 2030, endMonth = 12, endDay = 31;
    /**
     * The month comes from Calendar.MONTH plus one, so January is 1 as in the range fields.
     */
    private int selectedYear, selectedMonth, selectedDay;
    private boolean resetWhileWheel = true;
    private OnYearMonthDayPickListener onDatePickListener;
    private OnWheelListener onWheelListener;

    private WheelView yearWheel, monthWheel, dayWheel;
    /**
     * fillMonths and fillDays clear and refill these same lists, so a list handed to a wheel
     * earlier changes in place.
     */
    private final List<String> years = new ArrayList<>();
    private final List<String> months = new ArrayList<>();
    private final List<String> days = new ArrayList<>();

    public DatePicker(Activity activity) {
        super(activity);
        Calendar calendar = Calendar.getInstance();
        selectedYear = calendar.get(Calendar.YEAR);
        selectedMonth = calendar.get(Calendar.MONTH) + 1;
        selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        // With a range start of 2020-03-05, a selection of 2020-02-10 becomes 2020-03-05: the
        // month rises to 3, and the day minimum then becomes 5.
        clampSelection();
    }

    /** Whether month and day go back to the first entry when a higher wheel turns. */
    public void setResetWhileWheel(boolean resetWhileWheel) {
        this.resetWhileWheel = resetWhileWheel;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.onDatePickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        this.onWheelListener = listener;
    }

    public String getSelectedYear() {
        return String.valueOf(selectedYear);
    }

    public String getSelectedMonth() {
        return two(selectedMonth);
    }

    public String getSelectedDay() {
        return two(selectedDay);
    }

    /**
     * Two digits, as in the wheel texts: 3 gives "03", 12 gives "12".
     */
    private static String two(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    private int minMonth(int year) {
        return year == startYear ? startMonth : 1;
    }

    private int maxMonth(int year) {
        return year == endYear ? endMonth : 12;
    }

    /**
     * startDay applies only when both the year and the month equal the start.
     */
    private int minDay(int year, int month) {
        return year == startYear && month == startMonth ? startDay : 1;
    }

    private int maxDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time, and month - 1 turns the 1-based month into Calendar's
        // 0-based one; 2024 and 2 give 29, or 15 with an end of 2024-02-15.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        return year == endYear && month == endMonth ? Math.min(max, endDay) : max;
    }

    private void clampSelection() {
        // Year first, then month, then day, since each bound depends on the fields clamped before
        // it.
        selectedYear = Math.max(startYear, Math.min(endYear, selectedYear));
        selectedMonth = Math.max(minMonth(selectedYear), Math.min(maxMonth(selectedYear), selectedMonth));
        selectedDay = Math.max(minDay(selectedYear, selectedMonth), Math.min(maxDay(selectedYear, selectedMonth), selectedDay));
    }

    @Override
    protected void makeWheels(LinearLayout row) {
        // Clamping first keeps every starting index below in range; 2019 with start 2010 gives
        // year index 9.
        clampSelection();
        years.clear();
        for (int y = startYear; y <= endYear; y++) {
            years.add(String.valueOf(y));
        }
        yearWheel = addWheel(row, years, selectedYear - startYear);
        monthWheel = addWheel(row, fillMonths(), selectedMonth - minMonth(selectedYear));
        dayWheel = addWheel(row, fillDays(), selectedDay - minDay(selectedYear, selectedMonth));
        yearWheel.addChangingListener((wheel, oldValue, newValue) -> {
            // The new index counts from startYear, as the years list does.
            selectedYear = startYear + newValue;
            if (resetWhileWheel) {
                selectedMonth = minMonth(selectedYear);
                selectedDay = minDay(selectedYear, selectedMonth);
            }
            // Without a reset, month and day keep their numbers and are only clamped; day 31 moved
            // to February 2023 becomes 28.
            clampSelection();
            // Both lower wheels are refilled, since their bounds depend on the year.
            setItems(monthWheel, fillMonths(), selectedMonth - minMonth(selectedYear));
            setItems(dayWheel, fillDays(), selectedDay - minDay(selectedYear, selectedMonth));
            if (onWheelListener != null) {
                onWheelListener.onYearWheeled(newValue, getSelectedYear());
            }
        });
        monthWheel.addChangingListener((wheel, oldValue, newValue) -> {
            // Only the day wheel depends on the month, so only it is refilled.
            selectedMonth = minMonth(selectedYear) + newValue;
            if (resetWhileWheel) {
                selectedDay = minDay(selectedYear, selectedMonth);
            }
            clampSelection();
            setItems(dayWheel, fillDays(), selectedDay - minDay(selectedYear, selectedMonth));
            if (onWheelListener != null) {
                onWheelListener.onMonthWheeled(newValue, getSelectedMonth());
            }
        });
        dayWheel.addChangingListener((wheel, oldValue, newValue) -> {
            // The day list already spans exactly the allowed days, so no clamp is needed here.
            selectedDay = minDay(selectedYear, selectedMonth) + newValue;
            if (onWheelListener != null) {
                onWheelListener.onDayWheeled(newValue, getSelectedDay());
            }
        });
    }

    private List<String> fillMonths() {
        months.clear();
        for (int m = minMonth(selectedYear); m <= maxMonth(selectedYear); m++) {
            months.add(two(m));
        }
        return months;
    }

    private List<String> fillDays() {
        days.clear();
        for (int d = minDay(selectedYear, selectedMonth); d <= maxDay(selectedYear, selectedMonth); d++) {
            days.add(two(d));
        }
        return days;
    }

    @Override
    protected void onSubmit() {
        // The year goes out as a plain number, and the month and day as two-digit texts.
        if (onDatePickListener != null) {
            onDatePickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        }
    }
}
