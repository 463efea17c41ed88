/*
 * A horizontal tab bar that keeps its children's selected state in step with a ViewPager. Tapping
 * child i moves the pager to page i without animation, and swiping to a page marks the matching
 * child selected. Both paths go through select, which stores currentItem and tells the listener
 * only when the index changes. Call setViewPager after the tabs are added, because it attaches
 * click listeners only to the children present at that moment.
 */
package com.mellevel.bipolite.widget.bottombar;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The main screen's tab bar: each child is a tab for the page of the same index. A tap on a tab,
 * or a page change, selects that tab (its selected state is set) and tells the listener.
 */
public class BottomBarLayout extends LinearLayout implements ViewPager.OnPageChangeListener {

    public interface OnItemSelectedListener {
        void onItemSelected(View bottomBarItem, int previousPosition, int currentPosition);
    }

    private ViewPager viewPager;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager viewPager) {
        // Detaches from any earlier pager, so that pager's page changes no longer drive this bar.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(v -> {
                if (this.viewPager != null) {
                    this.viewPager.setCurrentItem(position, false);
                }
                // When the pager reports the change, select has already run from onPageSelected,
                // so this call finds no change and the listener hears of the tap once.
                select(position);
            });
        }
        // currentItem starts at 0, so when the pager is already on page 0 only the selected states
        // are set and the listener is not called.
        select(viewPager.getCurrentItem());
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        int previous = currentItem;
        currentItem = position;
        if (previous != position && onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(position < getChildCount() ? getChildAt(position) : null, previous, position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        select(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
