/*
 * Adds hour and minute wheels to the shared year, month and day wheels, and keeps the chosen hour
 * and minute in two fields that those wheels' change listeners update. setDate fills the date
 * fields and the time fields, but the wheels read them only when they are built, so setDate moves
 * the wheels only if it comes first. On submit, all five values go to the listener as strings,
 * with only the hour and minute zero-padded.
 */
package com.mellevel.bipolite.widget.picker.date_picker;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.LinearLayout;

/**
 * Picks a day (1950-2100) and a time to the minute; hour and minute come as two digits. With
 * {@code clear} set it has a clear button.
 */
public class DateTimePickerDialog extends DateWheelsDialog {

    public interface OnDatePickListener {
        void onClick(String year, String month, String day, String hour, String minute);
    }

    public interface OnDatePickClearListener {
        void onClick();
    }

    /**
     * Called on submit; while it is null, submitting reports nothing.
     */
    private OnDatePickListener listener;
    private OnDatePickClearListener clearListener;
    /**
     * The wheel positions, which equal the values because both wheels start at 0 and step by 1.
     */
    private int hour, minute;

    public DateTimePickerDialog(Activity activity, boolean clear) {
        super(activity, true);
        if (clear) {
            // The lambda reads clearListener when the button is pressed, so setOnClearListener may
            // be called after construction.
            enableClear(() -> {
                if (clearListener != null) {
                    clearListener.onClick();
                }
            });
        }
    }

    /** The starting day and time; an hour or minute that is not a number counts as 0. */
    public void setDate(int year, int month, int day, String hour, String minute) {
        setYearMonthDay(year, month, day);
        // Clamped to 0-23: "25" gives 23, "-3" gives 0 and " 7 " gives 7.
        this.hour = parse(hour, 23);
        this.minute = parse(minute, 59);
    }

    /**
     * Trims the text and clamps the number into 0..max. Null, "" and non-numeric text such as "ab"
     * give 0.
     */
    static int parse(String text, int max) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            return Math.max(0, Math.min(max, Integer.parseInt(text.trim())));
        } catch (NumberFormatException e) {
            return 0;
        }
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
    protected void makeExtraWheels(LinearLayout row) {
        // Index n stands for hour n. numbers pads the labels, so hour 7 shows as "07".
        addWheel(row, numbers(0, 23, 1, true), hour).addChangingListener((w, o, n) -> hour = n);
        addWheel(row, numbers(0, 59, 1, true), minute).addChangingListener((w, o, n) -> minute = n);
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            // Hour 7 with minute 30 gives "07" and "30"; month 3 stays "3".
            listener.onClick(String.valueOf(year), String.valueOf(month), String.valueOf(day),
                    hour < 10 ? "0" + hour : String.valueOf(hour), minute < 10 ? "0" + minute : String.valueOf(minute));
        }
    }
}
