/*
 * Each required view is found in source by id, cast to its declared type, and assigned to a
 * CalendarFragment field; a missing or mistyped view throws at once. The cancel and right-title
 * views also forward debounced clicks to onViewClicked and are remembered here for later. unbind
 * nulls target before anything else, so it works once and then throws, and it clears both the
 * fragment fields and the stored views' listeners.
 */
package com.mellevel.bipolite.fragment.calendar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

/**
 * Binds the toolbar, list and empty-state views of CalendarFragment and routes both toolbar button
 * clicks to its onViewClicked. unbind() undoes all of it and may run only once.
 */
public class CalendarFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; null marks the bindings as cleared.
     */
    private CalendarFragment target;

    /**
     * Held only so unbind can detach their listeners.
     */
    private View toolbarIvCancelView;
    private View toolbarRightTitleView;

    @UiThread
    public CalendarFragment_ViewBinding(final CalendarFragment target, View source) {
        this.target = target;

        View view;
        // The title is bound first here, unlike the department screen, but the order has no effect
        // because the lookups are independent.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
        target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
        toolbarIvCancelView = view;
        // Fast repeat taps are filtered out before onViewClicked runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_right_title, "field 'toolbarRightTitle' and method 'onViewClicked'");
        // Cast to ImageView, so the layout must use an image for the right toolbar item.
        target.toolbarRightTitle = Utils.castView(view, R.id.toolbar_right_title, "field 'toolbarRightTitle'", ImageView.class);
        toolbarRightTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The list uses the calendar_recycleview id from the online R.
        target.mCalendarRecycleView = Utils.findRequiredViewAsType(source, R.id.calendar_recycleview, "field 'mCalendarRecycleView'", RecyclerView.class);
        target.mCalendarEmpty = Utils.findRequiredViewAsType(source, R.id.calendar_empty, "field 'mCalendarEmpty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CalendarFragment target = this.target;
        // Guards against a second unbind, which would otherwise dereference cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbarIvCancel = null;
        target.toolbarRightTitle = null;
        target.toolbar = null;
        target.mCalendarRecycleView = null;
        target.mCalendarEmpty = null;

        // The listeners reference target, so they are detached to free the fragment.
        toolbarIvCancelView.setOnClickListener(null);
        toolbarIvCancelView = null;
        toolbarRightTitleView.setOnClickListener(null);
        toolbarRightTitleView = null;
    }
}
