/*
 * Adds thin divider lines between the cells of a RecyclerView grid. getItemOffsets reserves one
 * divider's thickness below each cell, and to its right except in the last column. onDraw then
 * paints a horizontal line under each laid-out child and a vertical line to its right. Both
 * methods take the thickness from the same drawable, so the space reserved matches what is
 * painted.
 */
package com.mellevel.bipolite.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Lines between the cells of a grid (the theme's list divider), to the right of and below each cell.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Null when the theme defines no listDivider; each method then returns early, so there are no
     * offsets and no drawing.
     */
    private final Drawable divider;

    public DividerGridItemDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        // The TypedArray must be recycled once the drawable has been read from it.
        a.recycle();
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // A manager that is not a grid counts as one column, so every item is in the last column
        // and gets no right gap.
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        // The intrinsic height is at least 1 px; a drawable reporting -1 (no intrinsic size) is
        // drawn 1 px thick.
        int size = Math.max(1, divider.getIntrinsicHeight());
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            // Extending the horizontal line by size fills the square where it meets the vertical
            // line to the right.
            int right = child.getRight() + params.rightMargin + size;
            int top = child.getBottom() + params.bottomMargin;
            divider.setBounds(left, top, right, top + size);
            divider.draw(c);
            int vTop = child.getTop() - params.topMargin;
            int vLeft = child.getRight() + params.rightMargin;
            divider.setBounds(vLeft, vTop, vLeft + size, child.getBottom() + params.bottomMargin);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int size = Math.max(1, divider.getIntrinsicHeight());
        int position = parent.getChildAdapterPosition(view);
        int spanCount = spanCount(parent);
        // With spanCount 3, positions 2, 5 and 8 fall in the last column. NO_POSITION (-1) also
        // gives 0 and is treated as last.
        boolean lastColumn = (position + 1) % spanCount == 0;
        outRect.set(0, 0, lastColumn ? 0 : size, size);
    }
}
