package com.mellevel.bipolite.guides;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.mellevel.bipolite.start.Screens;

/** A tap on a child view of a list row (the lists listen to touches on registered child views). */
final class Taps {

    private Taps() {
    }

    static void tapChild(RecyclerView list, View child) {
        int[] origin = new int[2];
        int[] at = new int[2];
        list.getLocationOnScreen(origin);
        child.getLocationOnScreen(at);
        float x = at[0] - origin[0] + child.getWidth() / 2f;
        float y = at[1] - origin[1] + child.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        Screens.idle(500);
    }
}
