package com.mellevel.bipolite.widget.picker.wheel.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Text items for a {@link com.mellevel.bipolite.widget.picker.wheel.WheelView}: each item is
 * inflated from {@code itemResource} (or is a plain TextView when it is 0) and its text view
 * ({@code itemTextResource}, or the root) shows {@link #getItemText}. The current item is drawn
 * large and dark, the others small and grey; {@link #getTestViews()} hands out every text view
 * made so that a dialog can restyle them after a change.
 */
public abstract class DateWheelTextAdapter implements WheelViewAdapter {

    private final Context context;
    private final LayoutInflater inflater;
    private final int itemResource;
    private int itemTextResource;
    private final int currentIndex;
    private final int maxSize;
    private final int minSize;
    private final ArrayList<View> textViews = new ArrayList<>();
    private final List<DataSetObserver> observers = new ArrayList<>();

    protected DateWheelTextAdapter(Context context, int itemResource, int itemTextResource, int currentIndex, int maxSize, int minSize) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemResource = itemResource;
        this.itemTextResource = itemTextResource;
        this.currentIndex = currentIndex;
        this.maxSize = maxSize;
        this.minSize = minSize;
    }

    public void setItemTextResource(int itemTextResource) {
        this.itemTextResource = itemTextResource;
    }

    public ArrayList<View> getTestViews() {
        return textViews;
    }

    /** Text of the item at the index. */
    public abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        View view = convertView != null ? convertView : newView(parent);
        TextView textView = textView(view);
        if (textView != null) {
            CharSequence text = getItemText(index);
            textView.setText(text == null ? "" : text);
            boolean current = index == currentIndex;
            textView.setTextSize(current ? maxSize : minSize);
            textView.setTextColor(current ? Color.BLACK : Color.GRAY);
            if (!textViews.contains(textView)) {
                textViews.add(textView);
            }
        }
        return view;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        return convertView != null ? convertView : new View(context);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }

    private View newView(ViewGroup parent) {
        if (itemResource == 0) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            return textView;
        }
        return inflater.inflate(itemResource, parent, false);
    }

    private TextView textView(View view) {
        if (itemTextResource == 0) {
            return view instanceof TextView ? (TextView) view : null;
        }
        View found = view.findViewById(itemTextResource);
        return found instanceof TextView ? (TextView) found : null;
    }
}
