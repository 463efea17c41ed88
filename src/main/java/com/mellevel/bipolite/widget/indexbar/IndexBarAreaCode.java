/*
 * Index bar for the calling-code list, with the same drawing and touch logic as the address-book
 * bar. Its labels are the names of head rows in the source list, or the fixed A-Z plus # list.
 * Touching maps the Y position to a row, shows that label in the optional hint view, and scrolls
 * the layout manager to the first head row with that name. Whenever needRealIndex or the data
 * changes, updateIndexes must run to rebuild the labels.
 */
package com.mellevel.bipolite.widget.indexbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.mellevel.bipolite.entity.AreaCodeEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The letter bar beside the list of country calling codes. It lists the section letters (with
 * {@code needRealIndex} only those the list has, else A-Z and #); touching a letter shows it in
 * the hint view and scrolls the list to that section's head row.
 */
public class IndexBarAreaCode extends View {

    /**
     * Holds 27 labels: A to Z, followed by #.
     */
    private static final String[] ALL = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> indexes = new ArrayList<>();
    private boolean needRealIndex;
    private List<AreaCodeEntity.SysMobileAreaCodeVo> mSourceDatas;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;

    public IndexBarAreaCode(Context context) {
        this(context, null);
    }

    public IndexBarAreaCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        // 11sp is turned into pixels for the current display density.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        // The full list is used before any data is set.
        indexes.addAll(Arrays.asList(ALL));
    }

    public IndexBarAreaCode setmPressedShowTextView(TextView textView) {
        mPressedShowTextView = textView;
        return this;
    }

    public IndexBarAreaCode setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        updateIndexes();
        return this;
    }

    public IndexBarAreaCode setmSourceDatas(List<AreaCodeEntity.SysMobileAreaCodeVo> datas) {
        mSourceDatas = datas;
        updateIndexes();
        return this;
    }

    public IndexBarAreaCode setmLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    /**
     * When real indexes are wanted and data exists, it collects the names of head rows in list
     * order, skipping nulls and names already seen. With no head rows the list is empty, so onDraw
     * draws nothing and onTouchEvent defers to the superclass. The full list is used in every
     * other case. A relayout and a redraw follow.
     */
    private void updateIndexes() {
        indexes.clear();
        if (needRealIndex && mSourceDatas != null) {
            for (AreaCodeEntity.SysMobileAreaCodeVo entity : mSourceDatas) {
                if (entity.isHead() && entity.getName() != null && !indexes.contains(entity.getName())) {
                    indexes.add(entity.getName());
                }
            }
        } else {
            indexes.addAll(Arrays.asList(ALL));
        }
        requestLayout();
        invalidate();
    }

    /**
     * Returns the position of the first head row whose name matches, or -1 when the data is null
     * or nothing matches. A -1 result means no scroll.
     */
    private int positionOf(String index) {
        if (mSourceDatas == null) {
            return -1;
        }
        for (int i = 0; i < mSourceDatas.size(); i++) {
            AreaCodeEntity.SysMobileAreaCodeVo entity = mSourceDatas.get(i);
            if (entity.isHead() && index.equals(entity.getName())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indexes.isEmpty()) {
            return;
        }
        // Row height is the padded height split evenly. With 540px and 27 labels, each row is
        // 20px.
        float cell = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / indexes.size();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Centres each glyph vertically in its row. With ascent -10 and descent 3, a 20px row puts
        // the baseline at 13.5.
        float baseline = cell / 2 - (metrics.ascent + metrics.descent) / 2;
        for (int i = 0; i < indexes.size(); i++) {
            canvas.drawText(indexes.get(i), getWidth() / 2f, getPaddingTop() + cell * i + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexes.isEmpty()) {
            return super.onTouchEvent(event);
        }
        float cell = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / indexes.size();
        // Converts touch Y to a row. Truncation maps small negative offsets such as -0.25 rows to
        // row 0.
        int i = (int) ((event.getY() - getPaddingTop()) / cell);
        // Clamps into the valid range, so touches beyond either end pick the first or last label.
        i = Math.max(0, Math.min(indexes.size() - 1, i));
        switch (event.getActionMasked()) {
            // Both the first touch and dragging update the hint and the scroll position.
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                String index = indexes.get(i);
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(VISIBLE);
                    mPressedShowTextView.setText(index);
                }
                int position = positionOf(index);
                if (position >= 0 && mLayoutManager != null) {
                    // Places the section head at the very top of the list.
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }
                // Consuming the down event is what makes the rest of the gesture arrive here.
                return true;
            // Any other action, such as up or cancel, hides the hint.
            default:
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(GONE);
                }
                return true;
        }
    }
}
