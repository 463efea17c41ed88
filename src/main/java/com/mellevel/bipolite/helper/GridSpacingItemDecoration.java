package com.mellevel.bipolite.helper;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spaces grid items evenly. Each column gets about spacing*(spanCount+1)/spanCount pixels with
 * edges, or spacing*(spanCount-1)/spanCount without, so the columns stay the same width.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            //通过该函数，我们可以设置item的偏移量 ，并且可以根据不同的Item View的位置不同来设置不同的偏移量。
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            // For spanCount=3 and spacing=30, the left/right offsets are 30/10, 20/20 and 10/30.
            // Each inner gap is 10+20=30. Integer division can lose a pixel.
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // For spanCount=3 and spacing=30, the offsets are 0/20, 10/10 and 20/0. The inner
                // gaps are 30 and the outer edges get nothing.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // The first row gets no top offset, so only the spaces between rows get spacing.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
        }
    }
}
