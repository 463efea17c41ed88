/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), a plain stand-in for the chart renderer:
 * the chart's description text (not drawn).
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
