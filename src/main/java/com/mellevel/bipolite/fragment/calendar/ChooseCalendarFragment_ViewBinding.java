/*
 * Binds a ChooseCalendarFragment to its inflated layout. The constructor finds six views by id,
 * assigns them to the fragment's fields, and sends clicks on the cancel icon to the fragment's
 * onViewClicked. unbind nulls those fields and detaches the single click listener. It throws if
 * the binding has already been released.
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

public class ChooseCalendarFragment_ViewBinding implements Unbinder {
    private ChooseCalendarFragment target;

    /**
     * The one clickable view, held so unbind can clear its listener.
     */
    private View toolbarIvCancelView;

    @UiThread
    public ChooseCalendarFragment_ViewBinding(final ChooseCalendarFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id; the text names the field and method
        // in that error.
        view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
        target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
        toolbarIvCancelView = view;
        // Debouncing drops a second click that comes before the first one has been handled, so
        // finish is not triggered twice by one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // This id comes from the com.mellevel.bipolite R class, matching the @BindView annotation
        // on the field.
        target.attendenceSettingTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.attendence_setting_tv_title, "field 'attendenceSettingTvTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseCalendarFragment target = this.target;
        // Guards against a second unbind, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarIvCancel = null;
        target.toolbarTitle = null;
        target.toolbarRightTitle = null;
        target.toolbar = null;
        target.attendenceSettingTvTitle = null;
        target.mRecyclerView = null;

        toolbarIvCancelView.setOnClickListener(null);
        toolbarIvCancelView = null;
    }
}
