package com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker;

import android.app.Activity;
import android.widget.LinearLayout;

import com.mellevel.bipolite.widget.picker.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Hour and minute wheels (24-hour clock) between a start and an end time; reports two-digit texts.
 */
public class TimePicker extends WheelPicker {

    public static final int HOUR_24 = 0;

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }

    private int startHour = 0, startMinute = 0, endHour = 23, endMinute = 59;
    private int selectedHour, selectedMinute;
    private OnTimePickListener onTimePickListener;
    private WheelView minuteWheel;

    public TimePicker(Activity activity, int mode) {
        super(activity);
    }

    public void setRangeStart(int hour, int minute) {
        startHour = hour;
        startMinute = minute;
    }

    public void setRangeEnd(int hour, int minute) {
        endHour = hour;
        endMinute = minute;
    }

    public void setSelectedItem(int hour, int minute) {
        selectedHour = hour;
        selectedMinute = minute;
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        this.onTimePickListener = listener;
    }

    private static String two(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    private int minMinute() {
        return selectedHour == startHour ? startMinute : 0;
    }

    private List<String> minutes() {
        List<String> list = new ArrayList<>();
        int max = selectedHour == endHour ? endMinute : 59;
        for (int m = minMinute(); m <= max; m++) {
            list.add(two(m));
        }
        return list;
    }

    @Override
    protected void makeWheels(LinearLayout row) {
        selectedHour = Math.max(startHour, Math.min(endHour, selectedHour));
        List<String> hours = new ArrayList<>();
        for (int h = startHour; h <= endHour; h++) {
            hours.add(two(h));
        }
        WheelView hourWheel = addWheel(row, hours, selectedHour - startHour);
        minuteWheel = addWheel(row, minutes(), selectedMinute - minMinute());
        hourWheel.addChangingListener((wheel, oldValue, newValue) -> {
            selectedHour = startHour + newValue;
            List<String> list = minutes();
            setItems(minuteWheel, list, selectedMinute - minMinute());
            selectedMinute = minMinute() + minuteWheel.getCurrentItem();
        });
        minuteWheel.addChangingListener((wheel, oldValue, newValue) -> selectedMinute = minMinute() + newValue);
        selectedMinute = minMinute() + minuteWheel.getCurrentItem();
    }

    @Override
    protected void onSubmit() {
        if (onTimePickListener != null) {
            onTimePickListener.onTimePicked(two(selectedHour), two(selectedMinute));
        }
    }
}
