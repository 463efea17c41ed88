/*
 * Address picker whose clear action is forwarded to an optional listener.
 */
package com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker;

import android.app.Activity;

import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.entity.Province;

import java.util.ArrayList;

/**
 * An {@link AddressPicker} with a clear button for optional addresses.
 */
public class AddressPickerWithClear extends AddressPicker {

    public interface OnClearListener {
        void onClear();
    }

    private OnClearListener onClearListener;

    public AddressPickerWithClear(Activity activity, ArrayList<Province> provinces) {
        super(activity, provinces);
        // The lambda reads the field only when a clear happens, so a listener set after
        // construction is still used. If no listener is set, clearing does nothing.
        enableClear(() -> {
            if (onClearListener != null) {
                onClearListener.onClear();
            }
        });
    }

    public void setOnClearListener(OnClearListener listener) {
        this.onClearListener = listener;
    }
}
