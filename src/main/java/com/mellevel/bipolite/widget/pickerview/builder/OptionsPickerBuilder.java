/*
 * Holds the settings of an options picker in public fields, which OptionsPickerView reads
 * directly. Each setter returns the builder so calls can be chained, and build passes the builder
 * itself to the view. The view reads the colours and texts once while it builds the dialog, but
 * rereads selectOption, contentTextSize and textColorCenter in setPicker and in each new item
 * adapter, so later changes to those three still take effect.
 */
package com.mellevel.bipolite.widget.pickerview.builder;

import android.content.Context;
import android.graphics.Color;

import com.mellevel.bipolite.widget.pickerview.listener.OnOptionsSelectChangeListener;
import com.mellevel.bipolite.widget.pickerview.listener.OnOptionsSelectListener;
import com.mellevel.bipolite.widget.pickerview.view.OptionsPickerView;

/**
 * Collects the look and the listeners of an {@link OptionsPickerView}.
 */
public class OptionsPickerBuilder {

    public final Context context;
    /**
     * May be null; the view then closes on confirm without reporting anything.
     */
    public final OnOptionsSelectListener selectListener;
    /**
     * Told of each wheel change, including the one setPicker causes when it preselects an option.
     */
    public OnOptionsSelectChangeListener changeListener;
    /**
     * While null, the view uses the platform's cancel and OK texts.
     */
    public String cancelText;
    public String submitText;
    public int cancelColor = Color.BLACK;
    public int submitColor = Color.BLACK;
    public int titleColor = Color.BLACK;
    public int titleBgColor = Color.WHITE;
    public int bgColor = Color.WHITE;
    /**
     * Colour of the one-pixel line under the button bar.
     */
    public int dividerColor = Color.LTGRAY;
    /**
     * Colour of the middle item's text; all other items are grey.
     */
    public int textColorCenter = Color.BLACK;
    /**
     * Used as both the large and the small text size, so items differ only by colour.
     */
    public int contentTextSize = 18;
    /**
     * Index that setPicker selects; it is ignored when outside the item list.
     */
    public int selectOption;
    public boolean centerLabel;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.selectListener = listener;
    }

    public OptionsPickerBuilder setCancelText(String text) {
        cancelText = text;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        submitText = text;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        cancelColor = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        submitColor = color;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int color) {
        titleColor = color;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int color) {
        titleBgColor = color;
        return this;
    }

    public OptionsPickerBuilder setBgColor(int color) {
        bgColor = color;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        dividerColor = color;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        textColorCenter = color;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int size) {
        contentTextSize = size;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option) {
        selectOption = option;
        return this;
    }

    /** Whether only the centre item shows its label (no labels are set here). */
    public OptionsPickerBuilder isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        return this;
    }

    public OptionsPickerBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        changeListener = listener;
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(this);
    }
}
