/*
 * Lays every adapter item out in rows: each child is measured, placed after the previous one, and
 * moved to the next row when it would pass the right padding edge. Layout records the total
 * content height in totalHeight. scrollVerticallyBy uses it to clamp scrollOffset, and
 * onLayoutChildren subtracts the offset from each row, so a relayout keeps the current scroll
 * position. Every item is bound and attached on each layout pass, not only the visible ones.
 */
package com.mellevel.bipolite.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Lays items out like words in a paragraph: left to right, wrapping to a new line when the next
 * item does not fit. The list scrolls vertically only when {@code scrollEnabled} is set.
 */
public class AutoLineFeedLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Fixed at construction. It decides whether canScrollVertically lets the list scroll at all.
     */
    private final boolean scrollEnabled;
    /**
     * Pixels scrolled down from the top, kept between 0 and totalHeight minus the view height by
     * scrollVerticallyBy.
     */
    private int scrollOffset;
    /**
     * Content height, including top and bottom padding, as measured by the last onLayoutChildren.
     * Scrolling cannot pass it.
     */
    private int totalHeight;

    public AutoLineFeedLayoutManager(Context context, boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
        setAutoMeasureEnabled(true);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Detaches the current children first, so the loop below can attach each position anew
        // without leaving duplicates.
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int w = getDecoratedMeasuredWidth(view);
            int h = getDecoratedMeasuredHeight(view);
            // Wraps when the item would overrun the right edge. Example: usable width 300 with no
            // padding, x at 250 and w 80 gives 330 > 300, so the item starts the next row. An item
            // wider than the whole row is not wrapped when it is already first in its row, which
            // avoids an endless series of empty rows.
            if (x + w > getPaddingLeft() + width && x > getPaddingLeft()) {
                x = getPaddingLeft();
                // The new row starts below the tallest item of the finished row, not the last one.
                // Row heights can therefore differ.
                y += lineHeight;
                lineHeight = 0;
            }
            // Subtracts scrollOffset so that a relayout, for example after a data change, draws
            // the rows at the position the user has scrolled to.
            layoutDecorated(view, x, y - scrollOffset, x + w, y + h - scrollOffset);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        // Adds the last row's height and the bottom padding. With no items, this is just the top
        // and bottom padding.
        totalHeight = y + lineHeight + getPaddingBottom();
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Furthest offset allowed. Content shorter than the view gives 0, so it cannot scroll.
        int max = Math.max(0, totalHeight - getHeight());
        // Clamps dy so the offset stays within 0..max. Example: totalHeight 1000 and height 600
        // give max 400; at offset 350, dy 100 becomes 50. At offset 400, dy -500 becomes -400,
        // back to the top. Returning less than dy tells RecyclerView the edge was reached.
        int consumed = Math.max(-scrollOffset, Math.min(max - scrollOffset, dy));
        scrollOffset += consumed;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
