/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), a plain stand-in for the chart renderer:
 * a bar chart view that takes its settings and data and draws plain bars (bar i in the series'
 * colour i, height relative to the largest value) with the x labels from the x axis formatter.
 * Gestures, animation, grid, legend and limit lines are accepted and not drawn.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;

public class BarChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Description description = new Description();
    private BarData data;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * This setter does nothing in this stub, as do the other enabled setters and animateY below,
     * whereas MPAndroidChart changes its drawing or touch handling with them.
     */
    public void setDrawGridBackground(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setDrawBarShadow(boolean enabled) {
    }

    public void setDrawBorders(boolean enabled) {
    }

    public void animateY(int durationMillis) {
    }

    public void setDragXEnabled(boolean enabled) {
    }

    public void setDragYEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    /**
     * The description is stored but never drawn, unlike the library, which draws its text in a
     * corner of the chart.
     */
    public void setDescription(Description description) {
        this.description = description;
    }

    public void setDrawValueAboveBar(boolean enabled) {
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        BarDataSet set = data == null ? null : data.getDataSet();
        // With null data the view stays blank, whereas the library draws its no-data text.
        if (set == null || set.getEntryCount() == 0) return;
        float density = getResources().getDisplayMetrics().density;
        float labelHeight = xAxis.isDrawLabelsEnabled() && xAxis.getValueFormatter() != null ? 16 * density : 0;
        float max = 0;
        float maxX = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            max = Math.max(max, set.getEntryForIndex(i).getY());
            maxX = Math.max(maxX, set.getEntryForIndex(i).getX());
        }
        float slot = getWidth() / (maxX + 1);
        float chartHeight = getHeight() - labelHeight;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(10 * density);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float x = set.getEntryForIndex(i).getX();
            float y = set.getEntryForIndex(i).getY();
            float center = (x + 0.5f) * slot;
            float half = data.getBarWidth() * slot / 2;
            paint.setColor(set.getColor(i));
            // Negative values are drawn with zero height here, while the library draws them below
            // the zero line.
            float top = max <= 0 ? chartHeight : chartHeight - chartHeight * Math.max(0, y) / max;
            canvas.drawRect(center - half, top, center + half, chartHeight, paint);
            if (labelHeight > 0) {
                paint.setColor(0xFF666666);
                String label = xAxis.getValueFormatter().getFormattedValue(x, xAxis);
                canvas.drawText(label == null ? "" : label, center, getHeight() - 4 * density, paint);
            }
        }
    }
}
