/*
 * Sets each grid tile's left and right offsets so that neighbouring tiles are spaced evenly, with
 * no gap at the outer edges and a gap of space below every tile.
 */
package com.mellevel.bipolite.adapter.shortcut;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even spacing around the tiles of a grid with spanCount columns.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int space;

    public SpaceItemDecoration(int spanCount, int space) {
        this.spanCount = spanCount;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int column = parent.getChildAdapterPosition(view) % spanCount;
        // With spanCount 3 and space 30, columns 0, 1 and 2 get left/right of 0/20, 10/10 and
        // 20/0, so each inner gap is 20+10=30 and both outer edges get 0.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        outRect.bottom = space;
    }
}
