/*
 * Builds, in the constructor, a bottom-docked dialog with a cancel and confirm bar, a divider and
 * one wheel. setPicker copies the options into a list that the wheel's adapter reads by index.
 * Each time the selection changes, a new adapter is made, so the new current index gets the centre
 * colour. Confirm dismisses the dialog and reports the wheel's index; cancel only dismisses.
 */
package com.mellevel.bipolite.widget.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellevel.bipolite.widget.pickerview.builder.OptionsPickerBuilder;
import com.mellevel.bipolite.widget.picker.wheel.WheelView;
import com.mellevel.bipolite.widget.picker.wheel.adapter.DateWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet with one wheel of options, as configured by an {@link OptionsPickerBuilder}.
 * Confirm reports the selected index; cancel only closes.
 */
public class OptionsPickerView {

    /**
     * Kept by reference, so selectOption and the text settings are read again at each use.
     */
    private final OptionsPickerBuilder options;
    private final Dialog dialog;
    private WheelView wheel;
    /**
     * A private copy of the options; the adapter reads it live.
     */
    private final List<String> items = new ArrayList<>();

    public OptionsPickerView(OptionsPickerBuilder options) {
        this.options = options;
        Context context = options.context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.bgColor);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(options.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button(context, options.cancelText != null ? options.cancelText
                : context.getString(android.R.string.cancel), options.cancelColor);
        cancel.setOnClickListener(v -> dialog.dismiss());
        bar.addView(cancel);
        // The weighted spacer takes the free width, pushing cancel left and confirm right.
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        TextView submit = button(context, options.submitText != null ? options.submitText
                : context.getString(android.R.string.ok), options.submitColor);
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            // Nothing is reported for an empty list. The second and third indices are always 0
            // because there is one wheel.
            if (options.selectListener != null && !items.isEmpty()) {
                options.selectListener.onOptionsSelect(wheel.getCurrentItem(), 0, 0, v);
            }
        });
        bar.addView(submit);
        root.addView(bar);
        View line = new View(context);
        line.setBackgroundColor(options.dividerColor);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        wheel = new WheelView(context);
        wheel.setVisibleItems(5);
        wheel.addChangingListener((w, oldValue, newValue) -> {
            // A new adapter is needed because the centre index is fixed when an adapter is made.
            // Setting it rebuilds the rows again after setCurrentItem's own rebuild.
            w.setViewAdapter(adapter(w));
            if (options.changeListener != null) {
                options.changeListener.onOptionsSelectChanged(newValue, 0, 0);
            }
        });
        root.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /** The options of the wheel; the builder's selected option is preselected. */
    public void setPicker(List<String> options1Items) {
        items.clear();
        // A null list leaves the wheel empty.
        if (options1Items != null) {
            items.addAll(options1Items);
        }
        // The adapter goes in first, because setCurrentItem ignores calls while the wheel has no
        // items.
        wheel.setViewAdapter(adapter(wheel));
        // With 3 items, a selectOption of 5 is skipped and the wheel keeps its index. A valid
        // index different from the current one fires the change listener.
        if (options.selectOption >= 0 && options.selectOption < items.size()) {
            wheel.setCurrentItem(options.selectOption);
        }
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    private DateWheelTextAdapter adapter(final WheelView w) {
        // Captured once. Only this index gets the centre colour until the next adapter replaces
        // this one.
        final int current = w.getCurrentItem();
        // Resource ids of 0 make each item a plain centred TextView, which is itself the text
        // view.
        return new DateWheelTextAdapter(options.context, 0, 0, current, options.contentTextSize, options.contentTextSize) {
            @Override
            public int getItemsCount() {
                return items.size();
            }

            @Override
            public CharSequence getItemText(int index) {
                return items.get(index);
            }

            @Override
            public View getItem(int index, View convertView, ViewGroup parent) {
                View view = super.getItem(index, convertView, parent);
                if (view instanceof TextView) {
                    ((TextView) view).setTextColor(index == current ? options.textColorCenter : Color.GRAY);
                }
                return view;
            }
        };
    }

    private static TextView button(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // 14 dp of padding on each side, so the texts have a larger touch area.
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
