/*
 * Shows the current item and its neighbours as child views, one fixed-height row per offset. Every
 * change of item, adapter, count or cyclic mode rebuilds those rows from scratch, reusing the
 * previous item views as convert views. Touch handling steals a gesture only after it moves past
 * the touch slop, so taps still reach the rows' click listeners. Dragging then moves the selection
 * one item per full item height. setCurrentItem is the one path that changes the selection: drags,
 * taps and callers all go through it, and it notifies the change listeners.
 */
package com.mellevel.bipolite.widget.picker.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.mellevel.bipolite.widget.picker.wheel.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items from a {@link WheelViewAdapter}: the current item sits in the middle
 * between two lines, with {@code visibleItems / 2} neighbours above and below. Dragging moves it
 * one item per item height; a tap on a neighbour selects that item.
 */
public class WheelView extends LinearLayout {

    /**
     * Every row is this tall, and the centre lines are drawn this far apart.
     */
    private static final int DEFAULT_ITEM_HEIGHT_DP = 40;

    private WheelViewAdapter viewAdapter;
    /**
     * Index into the adapter; rebuild pulls it back to the last item if the count shrinks.
     */
    private int currentItem;
    /**
     * With 5 rows, two neighbours show above the current item and two below.
     */
    private int visibleItems = 5;
    private boolean cyclic;
    private float lineRatio;

    /**
     * Each list is copied before it is iterated, so a listener may add or remove listeners while
     * it is being called.
     */
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();

    /** Item views of the last layout, handed back to the adapter as convert views. */
    private final List<View> recycled = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    /**
     * downY is where the gesture began and is used for the slop test. lastY is the point up to
     * which drag distance has already become steps.
     */
    private float downY;
    private float lastY;
    private boolean scrolling;

    /**
     * Any data change from the adapter lays the rows out again.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setWillNotDraw(false);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    /**
     * Unregistering stops the old adapter's changes from rebuilding this wheel. Recycled views are
     * dropped because they came from the old adapter. currentItem is kept and is clamped by
     * rebuild.
     */
    public void setViewAdapter(WheelViewAdapter adapter) {
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        recycled.clear();
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        rebuild();
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public void setVisibleItems(int count) {
        // Values below 1 become 1. An even count shows one row more, because rows run from
        // -count/2 to count/2: 4 gives 5 rows.
        visibleItems = Math.max(1, count);
        rebuild();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        rebuild();
    }

    /** Share (0-1) of the width left free at the two ends of the lines around the current item. */
    public void setLineRatio(float ratio) {
        // Clamped to 0-1; 0 draws the lines across the full width.
        lineRatio = Math.max(0f, Math.min(1f, ratio));
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Selects an item; listeners hear of the change when the index differs. */
    public void setCurrentItem(int index) {
        // With no items the call is ignored, and currentItem keeps its old value.
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // Wraps negatives too: with 12 items, -1 becomes 11 and 13 becomes 1.
            index = ((index % count) + count) % count;
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // The rows are rebuilt before listeners run, so a listener sees the new rows and
            // getCurrentItem already returns the new index.
            rebuild();
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, currentItem);
            }
        } else {
            // The same index still rebuilds, so calling this with the current index refreshes the
            // rows.
            rebuild();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    private int itemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private int itemHeight() {
        // 40 dp in pixels: at density 3 this is 120 px.
        return (int) (DEFAULT_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
    }

    /** Lays out the current item and its neighbours again. */
    private void rebuild() {
        // Last layout's item views are reused front to back as convert views; any left over are
        // dropped.
        List<View> old = new ArrayList<>(recycled);
        recycled.clear();
        removeAllViews();
        int count = itemsCount();
        // Keeps the selection on the last item when the adapter shrank below it.
        if (count > 0 && currentItem >= count) {
            currentItem = count - 1;
        }
        int half = visibleItems / 2;
        for (int offset = -half; offset <= half; offset++) {
            int index = currentItem + offset;
            if (cyclic && count > 0) {
                index = ((index % count) + count) % count;
            }
            View view;
            // Indexes outside the list, which occur only when not cyclic, get an empty row so the
            // current item stays in the middle.
            if (count > 0 && index >= 0 && index < count) {
                view = viewAdapter.getItem(index, old.isEmpty() ? null : old.remove(0), this);
                recycled.add(view);
                final int target = index;
                // Clicking listeners hear of the tapped index before it is selected, then
                // setCurrentItem notifies the change listeners.
                view.setOnClickListener(v -> {
                    for (OnWheelClickedListener listener : new ArrayList<>(clickingListeners)) {
                        listener.onItemClicked(this, target);
                    }
                    setCurrentItem(target);
                });
            } else {
                view = viewAdapter == null ? new View(getContext()) : viewAdapter.getEmptyItem(null, this);
                if (view == null) {
                    view = new View(getContext());
                }
            }
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight()));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = itemHeight();
        // The lines frame the middle row: at height 600 and row height 120 they fall at 240 and
        // 360.
        float top = (getHeight() - h) / 2f;
        // The free width is split between the two ends: width 1000 with ratio 0.2 leaves 100 px at
        // each end.
        float inset = getWidth() * lineRatio / 2;
        canvas.drawLine(inset, top, getWidth() - inset, top, linePaint);
        canvas.drawLine(inset, top + h, getWidth() - inset, top + h, linePaint);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The start point is kept here as well, because when a child takes the down event,
                // onTouchEvent never sees it.
                downY = event.getY();
                lastY = downY;
                return false;
            case MotionEvent.ACTION_MOVE:
                // Once a move passes the slop, the gesture is taken from the rows, and later moves
                // arrive in onTouchEvent.
                return Math.abs(event.getY() - downY) > touchSlop;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                lastY = downY;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Scrolling-started fires once per gesture, on the first move this view handles.
                if (!scrolling) {
                    scrolling = true;
                    for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                        listener.onScrollingStarted(this);
                    }
                }
                float dy = event.getY() - lastY;
                // Only whole rows count, and the cast truncates toward zero. A drag of 250 px at a
                // 120 px row height gives 2 steps, and lastY advances 240, keeping the 10 px
                // remainder for the next move.
                int steps = (int) (dy / itemHeight());
                if (steps != 0) {
                    lastY += steps * itemHeight();
                    int count = itemsCount();
                    // A downward drag gives a positive dy and moves toward earlier items.
                    int target = currentItem - steps;
                    if (!cyclic) {
                        // Clamped only when not cyclic. A cyclic target is wrapped inside
                        // setCurrentItem.
                        target = Math.max(0, Math.min(count - 1, target));
                    }
                    setCurrentItem(target);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Scrolling-finished fires only if scrolling-started fired, so a plain tap
                // triggers neither.
                if (scrolling) {
                    scrolling = false;
                    for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                        listener.onScrollingFinished(this);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
