package com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker;

import android.app.Activity;
import android.widget.LinearLayout;

import com.mellevel.bipolite.widget.picker.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one text from a list; confirm reports its index and text.
 */
public class OptionPicker extends WheelPicker {

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }

    protected final List<String> items;
    protected int selectedIndex;
    private OnOptionPickListener onOptionPickListener;
    private WheelView wheel;

    public OptionPicker(Activity activity, List<String> items) {
        super(activity);
        this.items = items == null ? new ArrayList<String>() : new ArrayList<>(items);
    }

    public void setSelectedIndex(int index) {
        if (index >= 0 && index < items.size()) {
            selectedIndex = index;
        }
    }

    public int getSelectedIndex() {
        return wheel == null ? selectedIndex : wheel.getCurrentItem();
    }

    public String getSelectedItem() {
        int index = getSelectedIndex();
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.onOptionPickListener = listener;
    }

    @Override
    protected void makeWheels(LinearLayout row) {
        wheel = addWheel(row, items, selectedIndex);
    }

    @Override
    protected void onSubmit() {
        int index = getSelectedIndex();
        if (onOptionPickListener != null && index >= 0 && index < items.size()) {
            onOptionPickListener.onOptionPicked(index, items.get(index));
        }
    }
}
