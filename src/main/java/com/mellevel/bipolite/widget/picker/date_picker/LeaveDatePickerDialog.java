package com.mellevel.bipolite.widget.picker.date_picker;

import android.app.Activity;
import android.widget.LinearLayout;

import com.mellevel.bipolite.utils.SAKIUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Picks a leave day (last, this or next year) and its half: the morning or afternoon label
 * (ILKP41 / T6WGLX), which is what the leave form reads back as FIRSTHALF / SECONDHALF.
 */
public class LeaveDatePickerDialog extends DateWheelsDialog {

    public interface OnDatePickListener {
        void onClick(String year, String month, String day, String hour);
    }

    private OnDatePickListener listener;
    private final List<String> halves = new ArrayList<>();
    private int half;

    public LeaveDatePickerDialog(Activity activity) {
        super(activity, true);
        halves.add(SAKIUtils.getLocalLanguage("ILKP41"));
        halves.add(SAKIUtils.getLocalLanguage("T6WGLX"));
    }

    /** The starting day and half; a half label that is not one of the two starts on the first. */
    public void setDate(int year, int month, int day, String hour) {
        setYearMonthDay(year, month, day);
        half = Math.max(0, halves.indexOf(hour));
    }

    public void setBirthdayListener(OnDatePickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int firstYear() {
        return Calendar.getInstance().get(Calendar.YEAR) - 1;
    }

    @Override
    protected int lastYear() {
        return Calendar.getInstance().get(Calendar.YEAR) + 1;
    }

    @Override
    protected void makeExtraWheels(LinearLayout row) {
        addWheel(row, halves, half).addChangingListener((w, o, n) -> half = n);
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onClick(String.valueOf(year), String.valueOf(month), String.valueOf(day), halves.get(half));
        }
    }
}
