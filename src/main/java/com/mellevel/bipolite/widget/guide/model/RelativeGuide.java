package com.mellevel.bipolite.widget.guide.model;

import android.view.View;

/**
 * A layout shown next to a highlighted view: on the side given by the gravity (LEFT, TOP, RIGHT,
 * BOTTOM, combinable), {@code padding} pixels away from it.
 */
public class RelativeGuide {

    final int layout;
    final int gravity;
    final int padding;

    public RelativeGuide(int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }

    /** The layout was inflated; fill its views here. */
    protected void onLayoutInflated(View view) {
    }

    public int getLayout() {
        return layout;
    }

    public int getGravity() {
        return gravity;
    }

    public int getPadding() {
        return padding;
    }

    public void inflated(View view) {
        onLayoutInflated(view);
    }
}
