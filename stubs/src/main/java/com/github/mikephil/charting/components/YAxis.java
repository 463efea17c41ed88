/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), a plain stand-in for the chart renderer:
 * a y axis (accepted, not drawn).
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private float minWidth;
    private boolean startAtZero = true;

    public void setMinWidth(float minWidth) {
        this.minWidth = minWidth;
    }

    public void setStartAtZero(boolean startAtZero) {
        this.startAtZero = startAtZero;
    }
}
