/*
 * Connects a ScheduleDetailFragment to its inflated layout. The constructor looks up each required
 * view in the source hierarchy, stores it in the fragment's fields, and attaches click handlers to
 * the agree, refuse and cancel views. unbind later reverses all of that. The three clickable views
 * are also kept in this object's own fields, so unbind can detach their listeners after the
 * fragment's references are cleared. The constructor must run on the UI thread before the fragment
 * reads these fields, and unbind may run only once after it.
 */
package com.mellevel.bipolite.fragment;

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

public class ScheduleDetailFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings were already
     * released.
     */
    private ScheduleDetailFragment target;

    /**
     * Held only so unbind can remove the click listener; the fragment's matching field is cleared
     * separately.
     */
    private View scheduleDetailBtnAgreeView;
    private View scheduleDetailBtnRefusedView;
    private View toolbarIvCancelView;

    /**
     * Each lookup throws, naming the quoted field, when the id is absent or the view has the wrong
     * type, so the layout must contain every id used here. Ids come from two R classes, one in the
     * online package and one in the base package.
     */
    @UiThread
    public ScheduleDetailFragment_ViewBinding(final ScheduleDetailFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvAllTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_title, "field 'tvAllTitle'", TextView.class);
        target.scheduleDetailTvCompanyName = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.schedule_detail_tv_company_name, "field 'scheduleDetailTvCompanyName'", TextView.class);
        target.scheduleDetailTvUsername = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.schedule_detail_tv_username, "field 'scheduleDetailTvUsername'", TextView.class);
        target.scheduleDetailTvMobile = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.schedule_detail_tv_mobile, "field 'scheduleDetailTvMobile'", TextView.class);
        target.scheduleDetailTvTime = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.schedule_detail_tv_time, "field 'scheduleDetailTvTime'", TextView.class);
        View view;
        // The view is fetched as a plain View first, so one reference can be cast into the typed
        // field, kept for unbind, and given the listener.
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.schedule_detail_btn_agree, "field 'scheduleDetailBtnAgree' and method 'onViewClicked'");
        target.scheduleDetailBtnAgree = Utils.castView(view, com.mellevel.bipolite.R.id.schedule_detail_btn_agree, "field 'scheduleDetailBtnAgree'", TextView.class);
        scheduleDetailBtnAgreeView = view;
        // The debouncing listener ignores further clicks until its re-enable step has run, so a
        // quick double tap reaches the fragment once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Agree and refuse share one handler that receives the clicked view, so the
                // fragment can tell them apart by id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.schedule_detail_btn_refused, "field 'scheduleDetailBtnRefused' and method 'onViewClicked'");
        target.scheduleDetailBtnRefused = Utils.castView(view, com.mellevel.bipolite.R.id.schedule_detail_btn_refused, "field 'scheduleDetailBtnRefused'", TextView.class);
        scheduleDetailBtnRefusedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
        target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
        toolbarIvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The cancel icon calls the no-argument onViewClicked overload, unlike the other
                // two buttons, which pass the view.
                target.onViewClicked();
            }
        });
        target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
        target.scheduleDetailTvStatus = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.schedule_detail_tv_status, "field 'scheduleDetailTvStatus'", TextView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.detailTvStatusTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.detail_tv_status_title, "field 'detailTvStatusTitle'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvProposer = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_proposer, "field 'tvProposer'", TextView.class);
        target.tvApplyTime = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
        target.tvProposerMobile = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_proposer_mobile, "field 'tvProposerMobile'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScheduleDetailFragment target = this.target;
        // A second unbind call throws here, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvAllTitle = null;
        target.scheduleDetailTvCompanyName = null;
        target.scheduleDetailTvUsername = null;
        target.scheduleDetailTvMobile = null;
        target.scheduleDetailTvTime = null;
        target.scheduleDetailBtnAgree = null;
        target.scheduleDetailBtnRefused = null;
        target.toolbarIvCancel = null;
        target.toolbarRightTitle = null;
        target.scheduleDetailTvStatus = null;
        target.toolbarTitle = null;
        target.detailTvStatusTitle = null;
        target.tvNumber = null;
        target.tvProposer = null;
        target.tvApplyTime = null;
        target.tvProposerMobile = null;

        // The anonymous handlers capture the fragment, so they are removed from the views to stop
        // the view tree from referencing it.
        scheduleDetailBtnAgreeView.setOnClickListener(null);
        scheduleDetailBtnAgreeView = null;
        scheduleDetailBtnRefusedView.setOnClickListener(null);
        scheduleDetailBtnRefusedView = null;
        toolbarIvCancelView.setOnClickListener(null);
        toolbarIvCancelView = null;
    }
}
