/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), written from the app's callers:
 * the classic pull-up footer (progress indicator and state text); the app's own footer extends it.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.ClassicsBase;

public class ClassicsFooter extends ClassicsBase implements RefreshFooter {

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTitleText.setText(titleOf(RefreshState.None));
    }

    /** Size of the progress indicator, in dp. */
    public ClassicsFooter setDrawableSize(float size) {
        applyDrawableSize(size);
        return this;
    }

    @Override
    protected String titleOf(RefreshState state) {
        switch (state) {
            case ReleaseToLoad: return "Release to load more";
            case Loading: return "Loading…";
            case LoadFinish: return "Load completed";
            default: return "Pull up to load more";
        }
    }
}
