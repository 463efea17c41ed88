/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), written from the app's callers:
 * the load-more view that SmartRefreshLayout shows while the content is pulled, told each state change.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshFooter {
    View getView();

    /** colors[0]: background, colors[1]: text and indicator. */
    void setPrimaryColors(int... colors);

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
