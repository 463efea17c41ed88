package com.mellevel.bipolite.widget.picker.date_picker;

import android.app.Activity;
import android.widget.LinearLayout;

import java.util.Calendar;

/**
 * Picks a day and a time whose minutes move in steps (e.g. 5 or 30) for hourly leave. Hour and
 * minute come as two digits. A starting minute between steps goes down to the step below.
 */
public class DateTimeMinutePickerDialog extends DateWheelsDialog {

    public interface OnDatePickListener {
        void onClick(String year, String month, String day, String hour, String minute);
    }

    private OnDatePickListener listener;
    private int hour, minute;
    private int minutesStep = 1;

    /** @param clear whether a clear button is shown (it only closes the dialog here) */
    public DateTimeMinutePickerDialog(Activity activity, boolean clear) {
        super(activity, true);
        if (clear) {
            enableClear(null);
        }
    }

    public void setDate(int year, int month, int day, String hour, String minute) {
        setYearMonthDay(year, month, day);
        this.hour = DateTimePickerDialog.parse(hour, 23);
        this.minute = DateTimePickerDialog.parse(minute, 59);
    }

    public void setMinutesStep(int step) {
        this.minutesStep = Math.max(1, Math.min(60, step));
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
        return Calendar.getInstance().get(Calendar.YEAR) + 10;
    }

    @Override
    protected void makeExtraWheels(LinearLayout row) {
        minute = minute / minutesStep * minutesStep;
        addWheel(row, numbers(0, 23, 1, true), hour).addChangingListener((w, o, n) -> hour = n);
        addWheel(row, numbers(0, 59, minutesStep, true), minute / minutesStep)
                .addChangingListener((w, o, n) -> minute = n * minutesStep);
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onClick(String.valueOf(year), String.valueOf(month), String.valueOf(day),
                    hour < 10 ? "0" + hour : String.valueOf(hour), minute < 10 ? "0" + minute : String.valueOf(minute));
        }
    }
}
