/*
 * On each draw pass, finds the nearest pinned position at or above the first visible row, binds a
 * cached holder for it, and draws its view over the list top. When the next pinned row comes close
 * it shifts the drawing up, so the new title pushes the old one off. Each pass also records the
 * drawn position and rectangle, which the two getters report. After a pass that draws nothing they
 * report -1 and null.
 */
package com.mellevel.bipolite.adapter.addressbook;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Keeps the section title of the first visible row drawn at the top of a list whose adapter is a
 * PinnedHeaderAdapter; the next title pushes it up as it arrives. The pinned position and its
 * bounds are kept for the list's touch handling.
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration implements IPinnedHeaderDecoration {
    /**
     * Position and screen rectangle of the header drawn in the latest onDrawOver pass. They are
     * reset at the start of every pass.
     */
    private int mPinnedHeaderPosition = -1;
    private Rect mPinnedHeaderRect = null;
    /**
     * Cached header holder and the adapter position it is bound to. They are rebuilt only when the
     * header position changes.
     */
    private RecyclerView.ViewHolder mPinnedHolder;
    private int mHolderPosition = -1;

    @Override
    @SuppressWarnings("unchecked")
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        mPinnedHeaderPosition = -1;
        mPinnedHeaderRect = null;
        // Reports nothing when the adapter does not implement PinnedHeaderAdapter, or when no rows
        // are laid out.
        if (!(parent.getAdapter() instanceof PinnedHeaderAdapter) || parent.getChildCount() == 0) {
            return;
        }
        PinnedHeaderAdapter adapter = (PinnedHeaderAdapter) parent.getAdapter();
        // When the first child has no adapter position, this is RecyclerView.NO_POSITION (-1). The
        // loop below then does not run and nothing is drawn.
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        int headerPosition = -1;
        // Walks back from the first visible row to the closest pinned position at or above it. A
        // list with no pinned row above the top draws no header.
        for (int i = first; i >= 0; i--) {
            if (adapter.isPinnedPosition(i)) {
                headerPosition = i;
                break;
            }
        }
        if (headerPosition < 0) {
            return;
        }
        // Reuses the holder while the same section stays on top, so scrolling inside a section
        // does not create and bind a view on every frame.
        if (mPinnedHolder == null || mHolderPosition != headerPosition) {
            mPinnedHolder = adapter.onCreatePinnedViewHolder(parent, adapter.getItemViewType(headerPosition));
            adapter.onBindPinnedViewHolder(mPinnedHolder, headerPosition);
            mHolderPosition = headerPosition;
        }
        View header = mPinnedHolder.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        // Exactly as wide as the list's content area, with an unspecified height, so the header
        // takes its own natural height. It must then be laid out by hand, because it is never
        // attached to the list.
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        header.layout(0, 0, width, header.getMeasuredHeight());
        int height = header.getMeasuredHeight();
        int offset = 0;
        // Starts at the second child and finds the next pinned row on screen. If that row's top is
        // above the header's bottom, the header is moved up by the overlap. Example: header height
        // 40 and next title top at 25 give an offset of -15, so the header is drawn 15px higher.
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && adapter.isPinnedPosition(position)) {
                if (child.getTop() < height) {
                    offset = child.getTop() - height;
                }
                // Stops at the first pinned row found, whether or not it overlaps; only the
                // nearest next title can push the header.
                break;
            }
        }
        int left = parent.getPaddingLeft();
        int top = parent.getPaddingTop() + offset;
        c.save();
        c.translate(left, top);
        header.draw(c);
        c.restore();
        mPinnedHeaderPosition = headerPosition;
        // Recorded in the list's coordinates, including the push-up offset. A touch test against
        // this rectangle matches what is on screen.
        mPinnedHeaderRect = new Rect(left, top, left + width, top + height);
    }

    @Override
    public int getPinnedHeaderPosition() {
        return mPinnedHeaderPosition;
    }

    @Override
    public Rect getPinnedHeaderRect() {
        return mPinnedHeaderRect;
    }
}
