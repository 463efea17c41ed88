/*
 * Binds the views of an ApplyClaimFragment layout to thirty-three of the fragment's fields and
 * forwards clicks on eight of them to its onViewClicked. The constructor resolves each id in
 * source and checks the view's class before assigning it. For each clickable view it also stores
 * the view privately and attaches a debounced listener. unbind must follow the constructor and run
 * once: it clears the target, then every bound field, then the eight listeners, using the private
 * copies.
 */
package com.mellevel.bipolite.fragment.claim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class ApplyClaimFragment_ViewBinding implements Unbinder {
    /**
     * Assigned in the constructor and nulled first thing in unbind. The null check there turns a
     * second unbind into an IllegalStateException.
     */
    private ApplyClaimFragment target;

    /**
     * One private reference per clickable view, eight in all. They outlive the fragment's own
     * fields during unbind so the listeners can still be removed.
     */
    private View toolbarIvCancelView;
    private View toolbarRightTitleView;
    private View llClaimAddView;
    private View departmentNameView;
    private View claimTypeView;
    private View tvOpenView;
    private View claimTvSubmitView;
    private View llCloseView;

    /**
     * Runs on the UI thread since it touches views. Each lookup throws if its id is missing from
     * source or the found view is of another class, and the quoted field text appears in the
     * error. So the layout must contain every view listed, including the plain display ones.
     */
    @UiThread
    public ApplyClaimFragment_ViewBinding(final ApplyClaimFragment target, View source) {
        this.target = target;

        View view;
        // Clickable views use two steps instead of findRequiredViewAsType. The raw view is needed
        // to attach the listener and to keep in the private field, and castView then checks its
        // class for the fragment field.
        view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
        target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
        toolbarIvCancelView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on cancel or
        // submit reaches onViewClicked once. The clicked view is passed along because all eight
        // listeners call the same handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        // toolbarRightTitle is a TextView but is clickable, so it follows the same find, cast,
        // keep and listen sequence as the cancel icon.
        view = Utils.findRequiredView(source, R.id.toolbar_right_title, "field 'toolbarRightTitle' and method 'onViewClicked'");
        target.toolbarRightTitle = Utils.castView(view, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
        toolbarRightTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // From here on most ids come from com.mellevel.bipolite.R, while the toolbar ids use
        // the imported online R. Both must resolve in the same inflated layout.
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.ll_claim_add, "field 'llClaimAdd' and method 'onViewClicked'");
        target.llClaimAdd = Utils.castView(view, com.mellevel.bipolite.R.id.ll_claim_add, "field 'llClaimAdd'", LinearLayout.class);
        llClaimAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // These two views are bound for display only. A missing or mistyped one still throws here,
        // not at first use.
        target.noClaimGroup = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.no_claim_group, "field 'noClaimGroup'", ImageView.class);
        target.rlNoClaimGroup = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.rl_no_claim_group, "field 'rlNoClaimGroup'", RelativeLayout.class);
        target.companyHeader = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.company_header, "field 'companyHeader'", TextView.class);
        // departmentName and claimType are both clickable TextViews. Each gets its own private
        // copy so unbind can detach both listeners independently.
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.department_name, "field 'departmentName' and method 'onViewClicked'");
        target.departmentName = Utils.castView(view, com.mellevel.bipolite.R.id.department_name, "field 'departmentName'", TextView.class);
        departmentNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.claim_type, "field 'claimType' and method 'onViewClicked'");
        target.claimType = Utils.castView(view, com.mellevel.bipolite.R.id.claim_type, "field 'claimType'", TextView.class);
        claimTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.recyclerviewClaim = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.recyclerview_claim, "field 'recyclerviewClaim'", RecyclerView.class);
        target.claimMoney = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.claim_money, "field 'claimMoney'", TextView.class);
        target.approvalLevel = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.approval_level, "field 'approvalLevel'", TextView.class);
        // tvOpen is clickable alongside the three approval and copy recycler views bound nearby.
        // Only tvOpen gets a listener; the recycler views are bound without one.
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.tv_open, "field 'tvOpen' and method 'onViewClicked'");
        target.tvOpen = Utils.castView(view, com.mellevel.bipolite.R.id.tv_open, "field 'tvOpen'", TextView.class);
        tvOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.recycleviewApproval = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.recycleview_approval, "field 'recycleviewApproval'", RecyclerView.class);
        target.recycleviewCopy = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.recycleview_copy, "field 'recycleviewCopy'", RecyclerView.class);
        // claimTvSubmit shares onViewClicked with every other clickable view, so that handler must
        // check the clicked view to act on a submit.
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.claim_tv_submit, "field 'claimTvSubmit' and method 'onViewClicked'");
        target.claimTvSubmit = Utils.castView(view, com.mellevel.bipolite.R.id.claim_tv_submit, "field 'claimTvSubmit'", TextView.class);
        claimTvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // flContent is bound as a FrameLayout. castView, inside findRequiredViewAsType, rejects
        // any other class found under this id.
        target.flContent = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.fl_content, "field 'flContent'", FrameLayout.class);
        target.invoiceTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.invoice_title, "field 'invoiceTitle'", TextView.class);
        // llClose is the last of the eight clickable views. After it, every remaining binding is a
        // plain field assignment with no listener and no private copy.
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.ll_close, "field 'llClose' and method 'onViewClicked'");
        target.llClose = Utils.castView(view, com.mellevel.bipolite.R.id.ll_close, "field 'llClose'", LinearLayout.class);
        llCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // This trailing run of display-only views is still required. Each lookup throws if its id
        // is absent, so removing one from the layout breaks construction of this binding.
        target.llApproval = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.ll_approval, "field 'llApproval'", LinearLayout.class);
        target.tvApproveLog = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_approve_log, "field 'tvApproveLog'", TextView.class);
        target.llCopyRecycle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.ll_copy_recycle, "field 'llCopyRecycle'", LinearLayout.class);
        target.claimTvEmpty = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.claim_tv_empty, "field 'claimTvEmpty'", TextView.class);
        target.claimTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.claim_tv_title, "field 'claimTvTitle'", TextView.class);
        target.claimTvApartment = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.claim_tv_apartment, "field 'claimTvApartment'", TextView.class);
        target.claimTvType = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.claim_tv_type, "field 'claimTvType'", TextView.class);
        target.claimTvAdd = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.claim_tv_add, "field 'claimTvAdd'", TextView.class);
        target.claimTvTotal = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.claim_tv_total, "field 'claimTvTotal'", TextView.class);
        target.approvalTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.approval_tv_title, "field 'approvalTvTitle'", TextView.class);
        target.approvalTvCopy = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.approval_tv_copy, "field 'approvalTvCopy'", TextView.class);
        target.approvalTvTip = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.approval_tv_tip, "field 'approvalTvTip'", TextView.class);
        target.approvalTvFold = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.approval_tv_fold, "field 'approvalTvFold'", TextView.class);
    }

    /**
     * Order matters: the target reference is cleared before anything else. A repeated call then
     * fails at the null check rather than calling setOnClickListener on already nulled private
     * fields.
     */
    @Override
    @CallSuper
    public void unbind() {
        ApplyClaimFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all thirty-three fields set by the constructor, so the fragment stops referring to
        // views from a layout that is being released.
        target.toolbarIvCancel = null;
        target.toolbarTitle = null;
        target.toolbarRightTitle = null;
        target.toolbar = null;
        target.llClaimAdd = null;
        target.noClaimGroup = null;
        target.rlNoClaimGroup = null;
        target.companyHeader = null;
        target.departmentName = null;
        target.claimType = null;
        target.recyclerviewClaim = null;
        target.claimMoney = null;
        target.approvalLevel = null;
        target.tvOpen = null;
        target.recycleviewApproval = null;
        target.recycleviewCopy = null;
        target.claimTvSubmit = null;
        target.flContent = null;
        target.invoiceTitle = null;
        target.llClose = null;
        target.llApproval = null;
        target.tvApproveLog = null;
        target.llCopyRecycle = null;
        target.claimTvEmpty = null;
        target.claimTvTitle = null;
        target.claimTvApartment = null;
        target.claimTvType = null;
        target.claimTvAdd = null;
        target.claimTvTotal = null;
        target.approvalTvTitle = null;
        target.approvalTvCopy = null;
        target.approvalTvTip = null;
        target.approvalTvFold = null;

        // Each listener is an anonymous class holding the captured fragment. Detaching it before
        // dropping the private reference keeps the old views from keeping the fragment reachable.
        toolbarIvCancelView.setOnClickListener(null);
        toolbarIvCancelView = null;
        toolbarRightTitleView.setOnClickListener(null);
        toolbarRightTitleView = null;
        llClaimAddView.setOnClickListener(null);
        llClaimAddView = null;
        departmentNameView.setOnClickListener(null);
        departmentNameView = null;
        claimTypeView.setOnClickListener(null);
        claimTypeView = null;
        tvOpenView.setOnClickListener(null);
        tvOpenView = null;
        claimTvSubmitView.setOnClickListener(null);
        claimTvSubmitView = null;
        llCloseView.setOnClickListener(null);
        llCloseView = null;
    }
}
