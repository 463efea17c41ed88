package com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker;

import android.app.Activity;

import java.util.List;

/**
 * An {@link OptionPicker} with a clear button for optional fields.
 */
public class OptionPickerWithClear extends OptionPicker {

    public interface OnClearListener {
        void onClearOption();
    }

    private OnClearListener onClearListener;

    public OptionPickerWithClear(Activity activity, List<String> items) {
        super(activity, items);
        enableClear(() -> {
            if (onClearListener != null) {
                onClearListener.onClearOption();
            }
        });
    }

    public void setOnClearListener(OnClearListener listener) {
        this.onClearListener = listener;
    }
}
