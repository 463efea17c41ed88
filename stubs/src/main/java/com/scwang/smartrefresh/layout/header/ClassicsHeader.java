/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), written from the app's callers:
 * the classic pull-down header (progress indicator and state text); the app's own header extends it.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.ClassicsBase;

public class ClassicsHeader extends ClassicsBase implements RefreshHeader {

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTitleText.setText(titleOf(RefreshState.None));
    }

    /** Size of the progress indicator, in dp. */
    public ClassicsHeader setDrawableSize(float size) {
        applyDrawableSize(size);
        return this;
    }

    @Override
    protected String titleOf(RefreshState state) {
        switch (state) {
            case ReleaseToRefresh: return "Release to refresh";
            case Refreshing: return "Refreshing…";
            case RefreshFinish: return "Refresh completed";
            default: return "Pull down to refresh";
        }
    }
}
