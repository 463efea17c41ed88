/*
 * Wires the fragment's annotated fields and click handlers to views found in the inflated layout.
 * The constructor looks up each required view in source, casts it and assigns it to the matching
 * fragment field. It gives the two toolbar views debounced click listeners that forward to the
 * fragment. Toolbar ids come from the imported R, while the body views use
 * com.mellevel.bipolite.R. unbind nulls every field and detaches both listeners, and it may run
 * only once.
 */
package com.mellevel.bipolite.fragment.attendence.setup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class AttendenceDeductSettingFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings are already cleared.
     */
    private AttendenceDeductSettingFragment target;

    /**
     * These two views are kept only so that unbind can remove their click listeners.
     */
    private View toolbarIvCancelView;
    private View toolbarRightTitleView;

    @UiThread
    public AttendenceDeductSettingFragment_ViewBinding(final AttendenceDeductSettingFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout; the description string
        // names the field and methods in that error.
        view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel', method 'OnClick', and method 'onViewClicked'");
        target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
        toolbarIvCancelView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // triggers the handlers only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both handlers run in this order for one tap on the cancel icon.
                target.OnClick(p0);
                target.onViewClicked();
            }
        });
        // The right title has only one handler, OnClick, which routes this view's id to submit.
        view = Utils.findRequiredView(source, R.id.toolbar_right_title, "field 'toolbarRightTitle' and method 'OnClick'");
        target.toolbarRightTitle = Utils.castView(view, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
        toolbarRightTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // findRequiredViewAsType combines the lookup and the cast in a single step for views that
        // have no listener.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.clockSettingTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.clock_setting_tv_title, "field 'clockSettingTvTitle'", TextView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.deductTip = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.deduct_tip, "field 'deductTip'", TextView.class);
        target.tbLeaveEarly = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tb_leave_early, "field 'tbLeaveEarly'", ToggleButton.class);
        target.tbMissClock = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tb_miss_clock, "field 'tbMissClock'", ToggleButton.class);
        target.tbMissTime = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tb_miss_time, "field 'tbMissTime'", ToggleButton.class);
        target.tvLeaveEarlyTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_leave_early_title, "field 'tvLeaveEarlyTitle'", TextView.class);
        target.tvMissLockTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_miss_lock_title, "field 'tvMissLockTitle'", TextView.class);
        target.tvMissTimeTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_miss_time_title, "field 'tvMissTimeTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AttendenceDeductSettingFragment target = this.target;
        // A second call throws instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the fragment holding views from a destroyed layout.
        target.toolbarIvCancel = null;
        target.toolbarRightTitle = null;
        target.toolbar = null;
        target.clockSettingTvTitle = null;
        target.toolbarTitle = null;
        target.deductTip = null;
        target.tbLeaveEarly = null;
        target.tbMissClock = null;
        target.tbMissTime = null;
        target.tvLeaveEarlyTitle = null;
        target.tvMissLockTitle = null;
        target.tvMissTimeTitle = null;

        // Removing the listeners drops the anonymous classes, and through them the fragment, from
        // the views.
        toolbarIvCancelView.setOnClickListener(null);
        toolbarIvCancelView = null;
        toolbarRightTitleView.setOnClickListener(null);
        toolbarRightTitleView = null;
    }
}
