/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), a plain stand-in for the chart renderer:
 * what every chart part accepts (on/off, text size and colour); the stand-in's chart only reads
 * whether the x axis labels are on.
 */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mTextSize = 10f;
    protected int mTextColor = 0xFF000000;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void setTextSize(float size) {
        mTextSize = size;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }
}
