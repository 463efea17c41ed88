/*
 * Binds a CalendarOutgoingFragment to its inflated layout. The constructor finds six views by id,
 * stores them in the fragment's fields, and sends clicks on the cancel icon and the right-title
 * icon to the fragment's onViewClicked. It keeps its own references to those two clickable views
 * so that unbind can detach their listeners. unbind nulls every field the constructor filled, and
 * it can run only once per binding.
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

public class CalendarOutgoingFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null here means the bindings were already
     * released.
     */
    private CalendarOutgoingFragment target;

    /**
     * Held only so unbind can remove this view's click listener later.
     */
    private View toolbarIvCancelView;
    private View toolbarRightTitleView;

    @UiThread
    public CalendarOutgoingFragment_ViewBinding(final CalendarOutgoingFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when source has no view with this id; the quoted text names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
        target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
        toolbarIvCancelView = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still
        // pending, so one rapid double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_right_title, "field 'toolbarRightTitle' and method 'onViewClicked'");
        target.toolbarRightTitle = Utils.castView(view, R.id.toolbar_right_title, "field 'toolbarRightTitle'", ImageView.class);
        toolbarRightTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // This id comes from the com.mellevel.bipolite R class, not the imported online R.
        target.mRecycleView = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.recycleview, "field 'mRecycleView'", RecyclerView.class);
        target.mCalendarEmpty = Utils.findRequiredViewAsType(source, R.id.calendar_empty, "field 'mCalendarEmpty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CalendarOutgoingFragment target = this.target;
        // A second call fails here before it can touch fields that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarIvCancel = null;
        target.toolbarTitle = null;
        target.toolbarRightTitle = null;
        target.toolbar = null;
        target.mRecycleView = null;
        target.mCalendarEmpty = null;

        // Removing the listeners stops these views from calling back into the fragment after
        // unbinding.
        toolbarIvCancelView.setOnClickListener(null);
        toolbarIvCancelView = null;
        toolbarRightTitleView.setOnClickListener(null);
        toolbarRightTitleView = null;
    }
}
