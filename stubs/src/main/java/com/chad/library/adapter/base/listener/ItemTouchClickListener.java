/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), written from the app's callers:
 * the common part of the touch listeners that the app adds with RecyclerView.addOnItemTouchListener.
 * It watches the touches that reach the RecyclerView (without taking them) and turns a tap or a long
 * press on a data row into onItemClick / onItemLongClick, or, when it lands on a child view that the
 * row registered (BaseViewHolder.addOnClickListener / addOnLongClickListener), into
 * onItemChildClick / onItemChildLongClick. Positions are data positions (headers not counted);
 * header, footer, empty and load-more rows report nothing.
 */
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Set;

public abstract class ItemTouchClickListener implements RecyclerView.OnItemTouchListener {

    private RecyclerView recyclerView;
    private GestureDetector detector;

    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
    }

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (rv != recyclerView) {
            recyclerView = rv;
            detector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    dispatch(event, false);
                    return false;
                }

                @Override
                public void onLongPress(MotionEvent event) {
                    dispatch(event, true);
                }
            });
        }
        detector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private void dispatch(MotionEvent e, boolean longPress) {
        View row = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (row == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) return;
        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(row);
        if (!(viewHolder instanceof BaseViewHolder) || viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        int position = holder.getAdapterPosition() - adapter.getHeaderLayoutCount();
        if (position < 0 || position >= adapter.getData().size()) return;
        View child = childUnder(holder, longPress ? holder.getChildLongClickViewIds() : holder.getChildClickViewIds(), e);
        if (child != null) {
            if (longPress) onItemChildLongClick(adapter, child, position);
            else onItemChildClick(adapter, child, position);
        } else if (longPress) {
            onItemLongClick(adapter, row, position);
        } else {
            onItemClick(adapter, row, position);
        }
    }

    private View childUnder(BaseViewHolder holder, Set<Integer> ids, MotionEvent e) {
        int[] origin = new int[2];
        recyclerView.getLocationOnScreen(origin);
        float x = origin[0] + e.getX();
        float y = origin[1] + e.getY();
        int[] at = new int[2];
        for (int id : ids) {
            View child = holder.getView(id);
            if (child == null || !child.isShown()) continue;
            child.getLocationOnScreen(at);
            if (x >= at[0] && x < at[0] + child.getWidth() && y >= at[1] && y < at[1] + child.getHeight()) {
                return child;
            }
        }
        return null;
    }
}
