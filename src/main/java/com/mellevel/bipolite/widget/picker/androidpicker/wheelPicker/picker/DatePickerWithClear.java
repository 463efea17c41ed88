package com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker;

import android.app.Activity;

/**
 * A {@link DatePicker} with a clear button for optional dates.
 */
public class DatePickerWithClear extends DatePicker {

    public interface OnClearListener {
        void onClear();
    }

    private OnClearListener onClearListener;

    public DatePickerWithClear(Activity activity) {
        super(activity);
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
