package com.mellevel.bipolite.widget.picker.date_picker;

import android.app.Activity;

/**
 * Picks a day (1950-2100), with a clear button for optional dates.
 */
public class DatePickerDialogWithDelete extends DateWheelsDialog {

    public interface OnDatePickListener {
        void onClick(String year, String month, String day);
    }

    public interface OnDatePickClearListener {
        void onClick();
    }

    private OnDatePickListener listener;
    private OnDatePickClearListener clearListener;

    public DatePickerDialogWithDelete(Activity activity) {
        super(activity, true);
        enableClear(() -> {
            if (clearListener != null) {
                clearListener.onClick();
            }
        });
    }

    public void setDate(int year, int month, int day) {
        setYearMonthDay(year, month, day);
    }

    public void setBirthdayListener(OnDatePickListener listener) {
        this.listener = listener;
    }

    public void setOnClearListener(OnDatePickClearListener listener) {
        this.clearListener = listener;
    }

    @Override
    protected int firstYear() {
        return 1950;
    }

    @Override
    protected int lastYear() {
        return 2100;
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onClick(String.valueOf(year), String.valueOf(month), String.valueOf(day));
        }
    }
}
