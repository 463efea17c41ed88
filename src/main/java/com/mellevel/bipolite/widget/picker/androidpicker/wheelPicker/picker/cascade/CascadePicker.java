package com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.cascade;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.entity.cascade.First;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.entity.cascade.Second;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.entity.cascade.Three;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.WheelPicker;
import com.mellevel.bipolite.widget.picker.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Two or three linked wheels (e.g. year, then the cycles of that year). A hidden third level
 * reports a null third entry.
 */
public class CascadePicker extends WheelPicker {

    public interface OnAddressPickListener {
        void onAddressPicked(First first, Second second, Three three);

        void onAddressCancel();
    }

    private final List<First> firsts;
    private boolean hideProvince;
    private boolean hideCounty;
    private int firstIndex, secondIndex, thirdIndex;
    private OnAddressPickListener onAddressPickListener;
    private WheelView secondWheel, thirdWheel;

    public CascadePicker(Activity activity, ArrayList<First> firsts) {
        super(activity);
        this.firsts = firsts == null ? new ArrayList<First>() : firsts;
    }

    /** Preselects by names; a name that is not found keeps the first entry of that level. */
    public void setSelectedItem(String firstName, String secondName, String thirdName) {
        firstIndex = secondIndex = thirdIndex = 0;
        for (int i = 0; i < firsts.size(); i++) {
            if (firsts.get(i).getFirstName() != null && firsts.get(i).getFirstName().equals(firstName)) {
                firstIndex = i;
                break;
            }
        }
        List<Second> seconds = seconds();
        for (int i = 0; i < seconds.size(); i++) {
            if (seconds.get(i).getFirstName() != null && seconds.get(i).getFirstName().equals(secondName)) {
                secondIndex = i;
                break;
            }
        }
        List<Three> threes = threes();
        for (int i = 0; i < threes.size(); i++) {
            if (threes.get(i).getFirstName() != null && threes.get(i).getFirstName().equals(thirdName)) {
                thirdIndex = i;
                break;
            }
        }
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.onAddressPickListener = listener;
    }

    private List<Second> seconds() {
        return firsts.isEmpty() ? new ArrayList<Second>() : firsts.get(firstIndex).getSecond();
    }

    private List<Three> threes() {
        List<Second> seconds = seconds();
        return seconds.isEmpty() ? new ArrayList<Three>() : seconds.get(secondIndex).getThree();
    }

    private static List<String> names(List<?> entries) {
        List<String> names = new ArrayList<>();
        for (Object entry : entries) {
            names.add(entry instanceof First ? ((First) entry).getFirstName()
                    : entry instanceof Second ? ((Second) entry).getFirstName() : ((Three) entry).getFirstName());
        }
        return names;
    }

    @Override
    protected void makeWheels(LinearLayout row) {
        WheelView firstWheel = addWheel(row, names(firsts), firstIndex);
        secondWheel = addWheel(row, names(seconds()), secondIndex);
        thirdWheel = addWheel(row, names(threes()), thirdIndex);
        firstWheel.setVisibility(hideProvince ? View.GONE : View.VISIBLE);
        thirdWheel.setVisibility(hideCounty ? View.GONE : View.VISIBLE);
        firstWheel.addChangingListener((wheel, oldValue, newValue) -> {
            firstIndex = newValue;
            secondIndex = 0;
            thirdIndex = 0;
            setItems(secondWheel, names(seconds()), 0);
            setItems(thirdWheel, names(threes()), 0);
        });
        secondWheel.addChangingListener((wheel, oldValue, newValue) -> {
            secondIndex = newValue;
            thirdIndex = 0;
            setItems(thirdWheel, names(threes()), 0);
        });
        thirdWheel.addChangingListener((wheel, oldValue, newValue) -> thirdIndex = newValue);
    }

    @Override
    protected void onSubmit() {
        if (onAddressPickListener == null || firsts.isEmpty()) {
            return;
        }
        List<Second> seconds = seconds();
        List<Three> threes = threes();
        onAddressPickListener.onAddressPicked(firsts.get(firstIndex),
                seconds.isEmpty() ? null : seconds.get(secondIndex),
                hideCounty || threes.isEmpty() ? null : threes.get(thirdIndex));
    }

    @Override
    protected void onCancel() {
        if (onAddressPickListener != null) {
            onAddressPickListener.onAddressCancel();
        }
    }
}
