package com.mellevel.bipolite.widget.picker.wheel;

/**
 * Wheel scrolled listener interface.
 * <p>Wheel is a component user can scroll as if it is a rubber (drag it and it returns back).
 * The onScrollingStarted() listener method is called then wheel starts to be scrolled.
 * The onScrollingFinished() listener method is called then wheel stops being scrolled.
 */
public interface OnWheelScrollListener{
    /**
     * Callback method to be invoked when scrolling started.
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * Callback method to be invoked when scrolling ended.
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingFinished(WheelView wheel);
}
