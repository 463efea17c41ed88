/*
 * Binds views from an inflated layout into fields of LeaveSubmitFragment, and sends clicks on four
 * of them to its onViewClicked. The constructor finds each id under source, casts the view to the
 * field's declared type and assigns it. For each clickable view it also keeps the untyped View in
 * a private field. unbind reverses this work: it drops the target, nulls every bound field and
 * detaches the four listeners. The target reference is the state both methods share, so unbind can
 * only succeed once after the constructor.
 */
package com.mellevel.bipolite.fragment.quick_in.leave;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * Implements Butter Knife's Unbinder, so whoever creates this binding can later release the
 * fragment's views through unbind. Each instance serves exactly one fragment and one view tree.
 */
public class LeaveSubmitFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from the constructor until unbind runs. unbind treats null as "already unbound".
     */
    private LeaveSubmitFragment target;

    /**
     * The four View fields hold the clickable views in untyped form. unbind nulls the target's
     * typed fields before it removes listeners, so it can only reach these views through these
     * private copies.
     */
    private View toolbarIvCancelView;

    private View applySubmitTvSubmitView;

    private View llSupplementAccessoryView;

    private View applyOvertimeTvDurationDetailView;

    /**
     * Must run on the UI thread, as the annotation states, because it reads views and sets
     * listeners on them. Every lookup is required: a missing id or a view of the wrong class makes
     * Butter Knife throw. The quoted string names the field in that error message.
     */
    @UiThread
    public LeaveSubmitFragment_ViewBinding(final LeaveSubmitFragment target, View source) {
        this.target = target;

        // Reused for each of the four clickable lookups. Each clickable view is stored in its own
        // private field before the variable is overwritten.
        View view;
        // Clickable views are fetched as plain Views first and then cast in a separate step. This
        // order lets the untyped reference be saved for unbind as well as assigned to the typed
        // field.
        view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
        target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
        toolbarIvCancelView = view;
        // DebouncingOnClickListener drops a click that arrives before Butter Knife re-enables
        // clicks on the main thread. A quick double tap therefore reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All four listeners call the same method and pass the clicked view. onViewClicked
                // must tell the cancel, submit, supplement-accessory and duration-detail views
                // apart by the view it receives.
                target.onViewClicked(clickedView);
            }
        });
        // The toolbar ids come from the online module's R, while most other ids use
        // com.mellevel.bipolite.R. Each id must still resolve to a view inside source, or the
        // lookup throws.
        target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.applySubmitTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_title, "field 'applySubmitTvTitle'", TextView.class);
        target.applySubmitTvSubtitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_subtitle, "field 'applySubmitTvSubtitle'", TextView.class);
        target.applyOvertimeTvApartment = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_apartment, "field 'applyOvertimeTvApartment'", TextView.class);
        target.applyOvertimeLlApartment = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_ll_apartment, "field 'applyOvertimeLlApartment'", LinearLayout.class);
        target.applyOvertimeTvType = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_type, "field 'applyOvertimeTvType'", TextView.class);
        target.applyOvertimeLlType = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_ll_type, "field 'applyOvertimeLlType'", LinearLayout.class);
        target.applyOvertimeTvStart = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_start, "field 'applyOvertimeTvStart'", TextView.class);
        target.applyOvertimeLlStart = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_ll_start, "field 'applyOvertimeLlStart'", LinearLayout.class);
        target.applyOvertimeTvEnd = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_end, "field 'applyOvertimeTvEnd'", TextView.class);
        target.applyOvertimeLlEnd = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_ll_end, "field 'applyOvertimeLlEnd'", LinearLayout.class);
        target.applyOvertimeTvDuration = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_duration, "field 'applyOvertimeTvDuration'", TextView.class);
        target.applyOvertimeLlDuration = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_ll_duration, "field 'applyOvertimeLlDuration'", LinearLayout.class);
        target.applyOvertimeTvReason = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_reason, "field 'applyOvertimeTvReason'", TextView.class);
        target.applyOvertimeIvAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_iv_accessory, "field 'applyOvertimeIvAccessory'", ImageView.class);
        target.applyOvertimeLlAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_ll_accessory, "field 'applyOvertimeLlAccessory'", LinearLayout.class);
        target.amendRecyclerview = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.amend_recyclerview, "field 'amendRecyclerview'", RecyclerView.class);
        // The field name differs from the id it is bound from (amend_webview). The description
        // string quotes the field name, not the id.
        target.bridgeWebView = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.amend_webview, "field 'bridgeWebView'", BridgeWebView.class);
        // The submit view is bound through the same two-step lookup and saved View reference as
        // the toolbar cancel view.
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_submit_tv_submit, "field 'applySubmitTvSubmit' and method 'onViewClicked'");
        target.applySubmitTvSubmit = Utils.castView(view, com.mellevel.bipolite.R.id.apply_submit_tv_submit, "field 'applySubmitTvSubmit'", TextView.class);
        applySubmitTvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // line and supplementLine are bound with findRequiredView and no cast. Any view class at
        // these ids is accepted, and they get no click listener.
        target.line = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.line, "field 'line'");
        target.recycleViewAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.recycle_view_accessory, "field 'recycleViewAccessory'", RecyclerView.class);
        // The supplement-accessory row is a LinearLayout, so the listener fires for taps anywhere
        // in the row, not only on its child texts.
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.ll_supplement_accessory, "field 'llSupplementAccessory' and method 'onViewClicked'");
        target.llSupplementAccessory = Utils.castView(view, com.mellevel.bipolite.R.id.ll_supplement_accessory, "field 'llSupplementAccessory'", LinearLayout.class);
        llSupplementAccessoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.supplementLine = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.supplement_line, "field 'supplementLine'");
        // Like the toolbar ids, ll_layout resolves through the online module's R. A layout missing
        // this id fails here even if every other lookup succeeds.
        target.mLLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'mLLayout'", LinearLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.applyOvertimeTvTypeReasonTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_type_reason_title, "field 'applyOvertimeTvTypeReasonTitle'", TextView.class);
        target.applyOvertimeTvTypeReason = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_type_reason, "field 'applyOvertimeTvTypeReason'", TextView.class);
        target.applyOvertimeLlTypeReason = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_ll_type_reason, "field 'applyOvertimeLlTypeReason'", LinearLayout.class);
        target.tvAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_accessory, "field 'tvAccessory'", TextView.class);
        target.applyOvertimeTvApartmentTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_apartment_title, "field 'applyOvertimeTvApartmentTitle'", TextView.class);
        target.tvLeaveType = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_leave_type, "field 'tvLeaveType'", TextView.class);
        target.applyOvertimeTvStartTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_start_title, "field 'applyOvertimeTvStartTitle'", TextView.class);
        target.applyOvertimeTvEndTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_end_title, "field 'applyOvertimeTvEndTitle'", TextView.class);
        target.applyOvertimeTvDurationTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_duration_title, "field 'applyOvertimeTvDurationTitle'", TextView.class);
        target.tvLeaveReason = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_leave_reason, "field 'tvLeaveReason'", TextView.class);
        target.tvAddAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_add_accessory, "field 'tvAddAccessory'", TextView.class);
        target.tvLeaveUnit = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_leave_unit, "field 'tvLeaveUnit'", TextView.class);
        target.applyOvertimeTvUnit = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_unit, "field 'applyOvertimeTvUnit'", TextView.class);
        target.applyOvertimeLlUnit = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_ll_unit, "field 'applyOvertimeLlUnit'", LinearLayout.class);
        target.tvLeaveGroup = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_leave_group, "field 'tvLeaveGroup'", TextView.class);
        target.applyOvertimeTvGroup = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_group, "field 'applyOvertimeTvGroup'", TextView.class);
        target.applyOvertimeLlGroup = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_ll_group, "field 'applyOvertimeLlGroup'", LinearLayout.class);
        target.tvLeaveShift = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_leave_shift, "field 'tvLeaveShift'", TextView.class);
        target.applyOvertimeTvShift = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_shift, "field 'applyOvertimeTvShift'", TextView.class);
        target.applyOvertimeLlShift = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_ll_shift, "field 'applyOvertimeLlShift'", LinearLayout.class);
        // The duration-detail text is the last clickable view. Its listener is the fourth and
        // final one that unbind detaches.
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_overtime_tv_duration_detail, "field 'applyOvertimeTvDurationDetail' and method 'onViewClicked'");
        target.applyOvertimeTvDurationDetail = Utils.castView(view, com.mellevel.bipolite.R.id.apply_overtime_tv_duration_detail, "field 'applyOvertimeTvDurationDetail'", TextView.class);
        applyOvertimeTvDurationDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is taken because the field is cleared next, while the fields of the same
        // object still need to be nulled.
        LeaveSubmitFragment target = this.target;
        // A second unbind call, or one made after clearing, throws IllegalStateException instead
        // of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any field is touched. From this point the binding no longer refers to the
        // fragment, even if a later step throws.
        this.target = null;

        // Nulling every bound field stops the fragment from keeping the old view tree reachable,
        // for example while the fragment object outlives its view. Code in the fragment that reads
        // these fields after unbind will see null.
        target.toolbarIvCancel = null;
        target.toolbarRightTitle = null;
        target.toolbar = null;
        target.applySubmitTvTitle = null;
        target.applySubmitTvSubtitle = null;
        target.applyOvertimeTvApartment = null;
        target.applyOvertimeLlApartment = null;
        target.applyOvertimeTvType = null;
        target.applyOvertimeLlType = null;
        target.applyOvertimeTvStart = null;
        target.applyOvertimeLlStart = null;
        target.applyOvertimeTvEnd = null;
        target.applyOvertimeLlEnd = null;
        target.applyOvertimeTvDuration = null;
        target.applyOvertimeLlDuration = null;
        target.applyOvertimeTvReason = null;
        target.applyOvertimeIvAccessory = null;
        target.applyOvertimeLlAccessory = null;
        target.amendRecyclerview = null;
        target.bridgeWebView = null;
        target.applySubmitTvSubmit = null;
        target.line = null;
        target.recycleViewAccessory = null;
        target.llSupplementAccessory = null;
        target.supplementLine = null;
        target.mLLayout = null;
        target.toolbarTitle = null;
        target.applyOvertimeTvTypeReasonTitle = null;
        target.applyOvertimeTvTypeReason = null;
        target.applyOvertimeLlTypeReason = null;
        target.tvAccessory = null;
        target.applyOvertimeTvApartmentTitle = null;
        target.tvLeaveType = null;
        target.applyOvertimeTvStartTitle = null;
        target.applyOvertimeTvEndTitle = null;
        target.applyOvertimeTvDurationTitle = null;
        target.tvLeaveReason = null;
        target.tvAddAccessory = null;
        target.tvLeaveUnit = null;
        target.applyOvertimeTvUnit = null;
        target.applyOvertimeLlUnit = null;
        target.tvLeaveGroup = null;
        target.applyOvertimeTvGroup = null;
        target.applyOvertimeLlGroup = null;
        target.tvLeaveShift = null;
        target.applyOvertimeTvShift = null;
        target.applyOvertimeLlShift = null;
        target.applyOvertimeTvDurationDetail = null;

        // Each anonymous listener captures the final target parameter. Removing the listeners
        // therefore also stops the views from holding the fragment. The saved View fields are used
        // here because the typed target fields were already nulled above.
        toolbarIvCancelView.setOnClickListener(null);
        toolbarIvCancelView = null;
        applySubmitTvSubmitView.setOnClickListener(null);
        applySubmitTvSubmitView = null;
        llSupplementAccessoryView.setOnClickListener(null);
        llSupplementAccessoryView = null;
        // Last of the four detach-and-clear pairs. If a clickable binding is added to the
        // constructor, it needs a matching pair here.
        applyOvertimeTvDurationDetailView.setOnClickListener(null);
        applyOvertimeTvDurationDetailView = null;
    }
}
