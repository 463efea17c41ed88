package com.mellevel.bipolite.adapter.shortcut;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Drag to reorder the chosen shortcuts, in every direction of the grid, once dragging is enabled
 * (by a long press). No swipe. The placeholder tile neither moves nor takes a tile's place.
 */
public class DefaultItemCallback extends ItemTouchHelper.Callback {

    private final FunctionBlockAdapter adapter;
    private boolean enableDrag;

    public DefaultItemCallback(FunctionBlockAdapter adapter) {
        this.adapter = adapter;
    }

    public void setEnableDrag(boolean enableDrag) {
        this.enableDrag = enableDrag;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return enableDrag;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (adapter.isPlaceholder(viewHolder.getAdapterPosition())) {
            return 0;
        }
        int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(drag, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        return adapter.move(from.getAdapterPosition(), to.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
