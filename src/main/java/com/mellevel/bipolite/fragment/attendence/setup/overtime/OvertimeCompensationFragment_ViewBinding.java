/*
 * Connects the fragment's annotated fields to views in its inflated layout and routes back-icon
 * taps to onViewClicked. The constructor does the lookups and the click wiring, and unbind
 * reverses them.
 */
package com.mellevel.bipolite.fragment.attendence.setup.overtime;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class OvertimeCompensationFragment_ViewBinding implements Unbinder {
    private OvertimeCompensationFragment target;

    /**
     * Kept so unbind can remove the click listener after the target's own field has been cleared.
     */
    private View toolbarIvCancelView;

    @UiThread
    public OvertimeCompensationFragment_ViewBinding(final OvertimeCompensationFragment target, View source) {
        this.target = target;

        // Each required lookup fails with an exception if the id is missing from the layout or the
        // view has a different type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvAllTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_title, "field 'tvAllTitle'", TextView.class);
        target.overtimeCompensationTvArea = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.overtime_compensation_tv_area, "field 'overtimeCompensationTvArea'", TextView.class);
        target.overtimeCompensationTvWorkday = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.overtime_compensation_tv_workday, "field 'overtimeCompensationTvWorkday'", TextView.class);
        target.overtimeCompensationTvRestday = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.overtime_compensation_tv_restday, "field 'overtimeCompensationTvRestday'", TextView.class);
        target.overtimeCompensationTvHoliday = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.overtime_compensation_tv_holiday, "field 'overtimeCompensationTvHoliday'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
        target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
        toolbarIvCancelView = view;
        // The debouncing listener ignores a second tap that arrives while the first click is still
        // being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
            public void doClick(View v) {
                target.onViewClicked();

            }
        });
        target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OvertimeCompensationFragment target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind call hits the check above.
        this.target = null;

        target.toolbar = null;
        target.tvAllTitle = null;
        target.overtimeCompensationTvArea = null;
        target.overtimeCompensationTvWorkday = null;
        target.overtimeCompensationTvRestday = null;
        target.overtimeCompensationTvHoliday = null;
        target.toolbarIvCancel = null;
        target.toolbarRightTitle = null;

        // Removes the listener, because it holds a reference to the fragment.
        toolbarIvCancelView.setOnClickListener(null);
        toolbarIvCancelView = null;
    }
}
