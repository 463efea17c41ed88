/*
 * Binds views from an inflated layout into fields of OutGoingApplicationFragment, and sends clicks
 * on nine of those views to the fragment's single onViewClicked(View) method. The constructor
 * searches the given source view for each id, casts the match to the field's declared type and
 * assigns it to the target. For each clickable view it also keeps its own reference, so the
 * listener can be detached later. unbind() reverses all of this: it first nulls every view field
 * on the target, then detaches the nine listeners, and it may run only once per binding.
 */
package com.mellevel.bipolite.fragment.quick_in.out_going;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.widget.selfdefinedtextview.DefinedTextView;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class OutGoingApplicationFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(); a null value is how unbind() knows the
     * bindings were already released.
     */
    private OutGoingApplicationFragment target;

    /**
     * These nine fields hold the views that received click listeners. They are kept apart from the
     * target's fields because unbind() nulls those first and still needs these references to
     * detach the listeners.
     */
    private View toolbarIvCancelView;
    private View applyOvertimeLlApartmentView;
    private View applyOvertimeLlStartView;
    private View applyOvertimeLlEndView;
    private View applyOvertimeLlReasonView;
    private View applyOvertimeLlAccessoryView;
    private View applyOvertimeTvSubmitView;
    private View applyOvertimeTvGroupView;
    private View applyOvertimeTvShiftView;

    /**
     * Must run on the main thread because it touches views. Every lookup is required: a missing id
     * or a view of the wrong class throws from Utils, and any fields assigned before the failure
     * stay set on the target.
     */
    @UiThread
    public OutGoingApplicationFragment_ViewBinding(final OutGoingApplicationFragment target, View source) {
        this.target = target;

        // A reused temporary that holds each clickable view between its lookup, its cast and its
        // listener registration.
        View view;
        // Lookup and cast are split for clickable views so the raw View can be kept in
        // toolbarIvCancelView and given a listener. The description string names both the field
        // and the method, and appears in the exception message if the id is not found.
        view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
        target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
        toolbarIvCancelView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous debounced
        // click's re-enable step has run on the main looper. That flag is shared by all such
        // listeners, so a fast tap on two different rows fires only the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All nine listeners call this same method, so the fragment must tell the rows
                // apart by the clicked view, for example by v.getId().
                target.onViewClicked(v);
            }
        });
        // The toolbar ids here, and tv_tip and ll_layout further down, are resolved through the
        // imported com.mellevel.bipolite.online.R. The other ids use
        // com.mellevel.bipolite.R. Each id must exist in the R class it is read from.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // From this line on, ids are fully qualified to com.mellevel.bipolite.R. Importing it
        // as well would clash with the online R.
        target.applyOvertimeTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_title, "field 'applyOvertimeTvTitle'", TextView.class);
        target.applyOvertimeTvApartmentTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_apartment_title, "field 'applyOvertimeTvApartmentTitle'", TextView.class);
        target.applyOvertimeTvApartment = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_apartment, "field 'applyOvertimeTvApartment'", TextView.class);
        // The whole apartment LinearLayout is the click target, not the apartment TextView bound
        // just above it.
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_overtime_ll_apartment, "field 'applyOvertimeLlApartment' and method 'onViewClicked'");
        target.applyOvertimeLlApartment = Utils.castView(view, com.mellevel.bipolite.R.id.apply_overtime_ll_apartment, "field 'applyOvertimeLlApartment'", LinearLayout.class);
        applyOvertimeLlApartmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.applyOvertimeTvStartTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_start_title, "field 'applyOvertimeTvStartTitle'", TextView.class);
        target.applyOvertimeTvStart = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_start, "field 'applyOvertimeTvStart'", TextView.class);
        // The start row follows the same pattern as the apartment row: its LinearLayout carries
        // the listener.
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_overtime_ll_start, "field 'applyOvertimeLlStart' and method 'onViewClicked'");
        target.applyOvertimeLlStart = Utils.castView(view, com.mellevel.bipolite.R.id.apply_overtime_ll_start, "field 'applyOvertimeLlStart'", LinearLayout.class);
        applyOvertimeLlStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.applyOvertimeTvEndTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_end_title, "field 'applyOvertimeTvEndTitle'", TextView.class);
        target.applyOvertimeTvEnd = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_end, "field 'applyOvertimeTvEnd'", TextView.class);
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_overtime_ll_end, "field 'applyOvertimeLlEnd' and method 'onViewClicked'");
        target.applyOvertimeLlEnd = Utils.castView(view, com.mellevel.bipolite.R.id.apply_overtime_ll_end, "field 'applyOvertimeLlEnd'", LinearLayout.class);
        applyOvertimeLlEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.applyOvertimeTvDurationTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_duration_title, "field 'applyOvertimeTvDurationTitle'", TextView.class);
        target.applyOvertimeTvDuration = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_duration, "field 'applyOvertimeTvDuration'", TextView.class);
        // The duration row is bound but gets no click listener, unlike the start and end rows. It
        // therefore has no entry in the listener part of unbind().
        target.applyOvertimeLlDuration = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_ll_duration, "field 'applyOvertimeLlDuration'", LinearLayout.class);
        target.applyOvertimeTvReasonTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_reason_title, "field 'applyOvertimeTvReasonTitle'", TextView.class);
        target.applyOvertimeTvReason = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_reason, "field 'applyOvertimeTvReason'", TextView.class);
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_overtime_ll_reason, "field 'applyOvertimeLlReason' and method 'onViewClicked'");
        target.applyOvertimeLlReason = Utils.castView(view, com.mellevel.bipolite.R.id.apply_overtime_ll_reason, "field 'applyOvertimeLlReason'", LinearLayout.class);
        applyOvertimeLlReasonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The accessory ImageView is bound without a listener; clicks go to the LinearLayout
        // around it instead.
        target.applyOvertimeIvAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_iv_accessory, "field 'applyOvertimeIvAccessory'", ImageView.class);
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_overtime_ll_accessory, "field 'applyOvertimeLlAccessory' and method 'onViewClicked'");
        target.applyOvertimeLlAccessory = Utils.castView(view, com.mellevel.bipolite.R.id.apply_overtime_ll_accessory, "field 'applyOvertimeLlAccessory'", LinearLayout.class);
        applyOvertimeLlAccessoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Both RecyclerViews are only bound here; no adapter or layout manager is set in this
        // class.
        target.recycleViewAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.recycle_view_accessory, "field 'recycleViewAccessory'", RecyclerView.class);
        target.applyOvertimeRecyclerview = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_recyclerview, "field 'applyOvertimeRecyclerview'", RecyclerView.class);
        // The field name differs from the id apply_overtime_webview. Error messages quote the
        // field name, so search the layout by the id.
        target.bridgeWebView = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_webview, "field 'bridgeWebView'", BridgeWebView.class);
        // Submit is bound as a TextView, so the layout view with this id must be a TextView or a
        // subclass, or castView throws.
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_overtime_tv_submit, "field 'applyOvertimeTvSubmit' and method 'onViewClicked'");
        target.applyOvertimeTvSubmit = Utils.castView(view, com.mellevel.bipolite.R.id.apply_overtime_tv_submit, "field 'applyOvertimeTvSubmit'", TextView.class);
        applyOvertimeTvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field is typed NestedScrollView, and the view with this id must match that type.
        target.leaveLl = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.leave_ll, "field 'leaveLl'", NestedScrollView.class);
        // The view must be a DefinedTextView or a subclass. A plain TextView with this id makes
        // the cast fail.
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", DefinedTextView.class);
        target.rlRest = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.rl_rest, "field 'rlRest'", RelativeLayout.class);
        target.mLLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'mLLayout'", LinearLayout.class);
        target.tvAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_accessory, "field 'tvAccessory'", TextView.class);
        target.applyOvertimeDataTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_data_title, "field 'applyOvertimeDataTitle'", TextView.class);
        target.tvGroupTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_group_title, "field 'tvGroupTitle'", TextView.class);
        // For the group and shift rows, the inner TextView carries the listener, while the
        // surrounding LinearLayout bound afterwards has none. This is the reverse of the
        // apartment, start, end, reason and accessory rows.
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_overtime_tv_group, "field 'applyOvertimeTvGroup' and method 'onViewClicked'");
        target.applyOvertimeTvGroup = Utils.castView(view, com.mellevel.bipolite.R.id.apply_overtime_tv_group, "field 'applyOvertimeTvGroup'", TextView.class);
        applyOvertimeTvGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.applyOvertimeLlGroup = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_ll_group, "field 'applyOvertimeLlGroup'", LinearLayout.class);
        target.tvShiftTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_shift_title, "field 'tvShiftTitle'", TextView.class);
        // The shift TextView is the last of the nine clickable views. Adding another one needs a
        // matching field, a listener here and a teardown pair in unbind().
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_overtime_tv_shift, "field 'applyOvertimeTvShift' and method 'onViewClicked'");
        target.applyOvertimeTvShift = Utils.castView(view, com.mellevel.bipolite.R.id.apply_overtime_tv_shift, "field 'applyOvertimeTvShift'", TextView.class);
        applyOvertimeTvShiftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.applyOvertimeLlShift = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_ll_shift, "field 'applyOvertimeLlShift'", LinearLayout.class);
    }

    /**
     * Subclasses that override unbind() must call super so these fields and listeners are still
     * released.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local so the field can be nulled at once, while the local is still
        // used to clear the fragment's views.
        OutGoingApplicationFragment target = this.target;
        // A second call, or a call after a failed clear, throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field so the fragment no longer holds the view hierarchy after
        // unbinding; the fragment must not touch these fields afterwards.
        target.toolbarIvCancel = null;
        target.toolbarTitle = null;
        target.toolbarRightTitle = null;
        target.toolbar = null;
        target.applyOvertimeTvTitle = null;
        target.applyOvertimeTvApartmentTitle = null;
        target.applyOvertimeTvApartment = null;
        target.applyOvertimeLlApartment = null;
        target.applyOvertimeTvStartTitle = null;
        target.applyOvertimeTvStart = null;
        target.applyOvertimeLlStart = null;
        target.applyOvertimeTvEndTitle = null;
        target.applyOvertimeTvEnd = null;
        target.applyOvertimeLlEnd = null;
        target.applyOvertimeTvDurationTitle = null;
        target.applyOvertimeTvDuration = null;
        target.applyOvertimeLlDuration = null;
        target.applyOvertimeTvReasonTitle = null;
        target.applyOvertimeTvReason = null;
        target.applyOvertimeLlReason = null;
        target.applyOvertimeIvAccessory = null;
        target.applyOvertimeLlAccessory = null;
        target.recycleViewAccessory = null;
        target.applyOvertimeRecyclerview = null;
        target.bridgeWebView = null;
        target.applyOvertimeTvSubmit = null;
        target.leaveLl = null;
        target.tvTip = null;
        target.rlRest = null;
        target.mLLayout = null;
        target.tvAccessory = null;
        target.applyOvertimeDataTitle = null;
        target.tvGroupTitle = null;
        target.applyOvertimeTvGroup = null;
        target.applyOvertimeLlGroup = null;
        target.tvShiftTitle = null;
        target.applyOvertimeTvShift = null;
        target.applyOvertimeLlShift = null;

        // Each anonymous listener captures the final constructor parameter target. Removing the
        // listener releases that reference from the view, and nulling the stored view releases the
        // view from this binding.
        toolbarIvCancelView.setOnClickListener(null);
        toolbarIvCancelView = null;
        applyOvertimeLlApartmentView.setOnClickListener(null);
        applyOvertimeLlApartmentView = null;
        applyOvertimeLlStartView.setOnClickListener(null);
        applyOvertimeLlStartView = null;
        applyOvertimeLlEndView.setOnClickListener(null);
        applyOvertimeLlEndView = null;
        applyOvertimeLlReasonView.setOnClickListener(null);
        applyOvertimeLlReasonView = null;
        applyOvertimeLlAccessoryView.setOnClickListener(null);
        applyOvertimeLlAccessoryView = null;
        applyOvertimeTvSubmitView.setOnClickListener(null);
        applyOvertimeTvSubmitView = null;
        applyOvertimeTvGroupView.setOnClickListener(null);
        applyOvertimeTvGroupView = null;
        applyOvertimeTvShiftView.setOnClickListener(null);
        applyOvertimeTvShiftView = null;
    }
}
