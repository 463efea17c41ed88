/*
 * The constructor finds each view in source by id, casts it to its field's type, and stores it on
 * the fragment. The two clickable toolbar views also get a debouncing click listener and are kept
 * in fields so unbind can detach them. unbind clears target first, so a second call throws, then
 * nulls the fragment's fields and removes the listeners. Both methods are annotated to run on the
 * UI thread.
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
 * Binds the toolbar, list and empty-state views of CalendarDepartmentFragment and routes both toolbar button
 * clicks to its onViewClicked. unbind() undoes all of it and may run only once.
 */
public class CalendarDepartmentFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used as the already-cleared flag.
     */
    private CalendarDepartmentFragment target;

    /**
     * Kept only so unbind can remove the click listeners.
     */
    private View toolbarIvCancelView;
    private View toolbarRightTitleView;

    @UiThread
    public CalendarDepartmentFragment_ViewBinding(final CalendarDepartmentFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the string only names the field and method
        // in that error.
        view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
        target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
        toolbarIvCancelView = view;
        // Repeated rapid clicks are suppressed; both buttons call the same onViewClicked, which
        // receives the clicked view to tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_right_title, "field 'toolbarRightTitle' and method 'onViewClicked'");
        // The layout's toolbar_right_title must be an ImageView here, or castView throws.
        target.toolbarRightTitle = Utils.castView(view, R.id.toolbar_right_title, "field 'toolbarRightTitle'", ImageView.class);
        toolbarRightTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mCalendarEmpty = Utils.findRequiredViewAsType(source, R.id.calendar_empty, "field 'mCalendarEmpty'", TextView.class);
        // This id comes from com.mellevel.bipolite.R, while the other ids use the imported online
        // R.
        target.mRecycleView = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.recycleview, "field 'mRecycleView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CalendarDepartmentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a failure part-way through still blocks a second unbind.
        this.target = null;

        target.toolbarIvCancel = null;
        target.toolbarTitle = null;
        target.toolbarRightTitle = null;
        target.toolbar = null;
        target.mCalendarEmpty = null;
        target.mRecycleView = null;

        // Removing the listeners keeps the views from holding on to the fragment after unbinding.
        toolbarIvCancelView.setOnClickListener(null);
        toolbarIvCancelView = null;
        toolbarRightTitleView.setOnClickListener(null);
        toolbarRightTitleView = null;
    }
}
