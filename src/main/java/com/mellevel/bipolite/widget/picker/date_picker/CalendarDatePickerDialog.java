package com.mellevel.bipolite.widget.picker.date_picker;

import android.app.Activity;

import java.util.Calendar;

/**
 * Picks a year and a month for the calendars. Attendance calendars reach back ten years up to this
 * year; in schedule mode the next year can be picked too, as schedules are planned ahead.
 */
public class CalendarDatePickerDialog extends DateWheelsDialog {

    public interface OnDatePickListener {
        void onClick(String year, String month);
    }

    private OnDatePickListener listener;
    private boolean schedule;

    public CalendarDatePickerDialog(Activity activity) {
        super(activity, false);
    }

    public void setDate(int year, int month) {
        setYearMonthDay(year, month, 1);
    }

    public void setSchedule(boolean schedule) {
        this.schedule = schedule;
    }

    public boolean isSchedule() {
        return schedule;
    }

    public void setBirthdayListener(OnDatePickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int firstYear() {
        return Calendar.getInstance().get(Calendar.YEAR) - 10;
    }

    @Override
    protected int lastYear() {
        return Calendar.getInstance().get(Calendar.YEAR) + (schedule ? 1 : 0);
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onClick(String.valueOf(year), String.valueOf(month));
        }
    }
}
