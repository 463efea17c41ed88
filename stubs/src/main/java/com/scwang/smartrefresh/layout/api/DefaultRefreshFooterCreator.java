/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), written from the app's callers:
 * makes the load-more view of every SmartRefreshLayout that has none of its own.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
