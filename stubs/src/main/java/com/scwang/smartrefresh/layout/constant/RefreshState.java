/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), written from the app's callers:
 * the states a pull goes through; headers and footers show them.
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, RefreshFinish,
    PullUpToLoad, ReleaseToLoad, Loading, LoadFinish
}
