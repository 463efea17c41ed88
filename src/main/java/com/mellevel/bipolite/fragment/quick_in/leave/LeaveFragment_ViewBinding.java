/*
 * Connects a LeaveFragment to the views of its inflated layout. The constructor finds each view
 * under a source view by resource id and stores it in a field of the fragment. For 13 of those
 * views it also attaches a click listener that forwards to the fragment's single onViewClicked
 * method. The same 13 views are kept in this object's own fields so unbind can detach their
 * listeners later. The constructor runs on the UI thread once the layout exists; unbind clears the
 * 45 fragment fields and the listeners, and a second unbind call throws.
 */
package com.mellevel.bipolite.fragment.quick_in.leave;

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

/**
 * Its one Unbinder method, unbind, undoes everything the constructor sets up: fragment fields
 * first, then listeners.
 */
public class LeaveFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here as the marker that the
     * bindings are already cleared.
     */
    private LeaveFragment target;

    /**
     * Each of these 13 fields holds the same view object that was cast into the matching fragment
     * field, so unbind can still remove its listener after the fragment's own field has been set
     * to null.
     */
    private View toolbarIvCancelView;
    private View toolbarRightTitleView;
    private View applyOvertimeLlApartmentView;
    private View applyOvertimeLlTypeView;
    private View applyOvertimeLlStartView;
    private View applyOvertimeLlEndView;
    private View applyOvertimeLlReasonView;
    private View applyOvertimeLlAccessoryView;
    private View applyOvertimeTvSubmitView;
    private View applyOvertimeTvUnitView;
    private View applyOvertimeTvGroupView;
    private View applyOvertimeTvShiftView;
    private View applyOvertimeTvDurationDetailView;

    /**
     * Every lookup below is required. If an id is missing under source, or a view has a different
     * class than its cast expects, Utils throws an IllegalStateException. The constructor then
     * stops partway, leaving the fragment with only the fields assigned before that point.
     */
    @UiThread
    public LeaveFragment_ViewBinding(final LeaveFragment target, View source) {
        this.target = target;

        View view;
        // The toolbar views use the imported R, which is com.mellevel.bipolite.online.R. Most
        // form views use com.mellevel.bipolite.R. When moving or renaming a view, update its id
        // in whichever R class holds it.
        view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
        // castView checks the found view against ImageView; the quoted description string appears
        // only in the exception message when the lookup or cast fails.
        target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
        // Stored before the listener is attached; unbind reads this field, not
        // target.toolbarIvCancel, when clearing the listener.
        toolbarIvCancelView = view;
        // DebouncingOnClickListener drops further clicks until the main thread has run the
        // re-enable step it posts, so a quick double tap calls doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All 13 clickable views route to this same method with the clicked view, so the
                // fragment must branch on that view, for example by its id. A new clickable view
                // added here needs its own case there too.
                target.onViewClicked(clicked);
            }
        });
        // Same pattern as the cancel button: look up, cast to TextView, remember the view for
        // unbind, then forward clicks.
        view = Utils.findRequiredView(source, R.id.toolbar_right_title, "field 'toolbarRightTitle' and method 'onViewClicked'");
        target.toolbarRightTitle = Utils.castView(view, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
        toolbarRightTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // A plain lookup and cast with no listener; views bound this way are not kept here, and
        // unbind only clears their fragment field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.applyOvertimeTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_title, "field 'applyOvertimeTvTitle'", TextView.class);
        target.applyOvertimeTvApartment = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_apartment, "field 'applyOvertimeTvApartment'", TextView.class);
        // For the department, type, start, end, reason and accessory entries, the LinearLayout row
        // carries the listener, not the TextView bound just before it.
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_overtime_ll_apartment, "field 'applyOvertimeLlApartment' and method 'onViewClicked'");
        target.applyOvertimeLlApartment = Utils.castView(view, com.mellevel.bipolite.R.id.apply_overtime_ll_apartment, "field 'applyOvertimeLlApartment'", LinearLayout.class);
        applyOvertimeLlApartmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.applyOvertimeTvType = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_type, "field 'applyOvertimeTvType'", TextView.class);
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_overtime_ll_type, "field 'applyOvertimeLlType' and method 'onViewClicked'");
        target.applyOvertimeLlType = Utils.castView(view, com.mellevel.bipolite.R.id.apply_overtime_ll_type, "field 'applyOvertimeLlType'", LinearLayout.class);
        applyOvertimeLlTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.applyOvertimeTvStart = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_start, "field 'applyOvertimeTvStart'", TextView.class);
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_overtime_ll_start, "field 'applyOvertimeLlStart' and method 'onViewClicked'");
        target.applyOvertimeLlStart = Utils.castView(view, com.mellevel.bipolite.R.id.apply_overtime_ll_start, "field 'applyOvertimeLlStart'", LinearLayout.class);
        applyOvertimeLlStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.applyOvertimeTvEnd = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_end, "field 'applyOvertimeTvEnd'", TextView.class);
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_overtime_ll_end, "field 'applyOvertimeLlEnd' and method 'onViewClicked'");
        target.applyOvertimeLlEnd = Utils.castView(view, com.mellevel.bipolite.R.id.apply_overtime_ll_end, "field 'applyOvertimeLlEnd'", LinearLayout.class);
        applyOvertimeLlEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The duration row gets no listener; the duration detail TextView at the end of the
        // constructor takes clicks for this part of the form instead.
        target.applyOvertimeTvDuration = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_duration, "field 'applyOvertimeTvDuration'", TextView.class);
        target.applyOvertimeLlDuration = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_ll_duration, "field 'applyOvertimeLlDuration'", LinearLayout.class);
        target.applyOvertimeTvReason = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_reason, "field 'applyOvertimeTvReason'", TextView.class);
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_overtime_ll_reason, "field 'applyOvertimeLlReason' and method 'onViewClicked'");
        target.applyOvertimeLlReason = Utils.castView(view, com.mellevel.bipolite.R.id.apply_overtime_ll_reason, "field 'applyOvertimeLlReason'", LinearLayout.class);
        applyOvertimeLlReasonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.applyOvertimeIvAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_iv_accessory, "field 'applyOvertimeIvAccessory'", ImageView.class);
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_overtime_ll_accessory, "field 'applyOvertimeLlAccessory' and method 'onViewClicked'");
        target.applyOvertimeLlAccessory = Utils.castView(view, com.mellevel.bipolite.R.id.apply_overtime_ll_accessory, "field 'applyOvertimeLlAccessory'", LinearLayout.class);
        applyOvertimeLlAccessoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.applyOvertimeRecyclerview = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_recyclerview, "field 'applyOvertimeRecyclerview'", RecyclerView.class);
        // The layout element with this id must be a BridgeWebView or a subclass, otherwise
        // castView throws here.
        target.bridgeWebView = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_webview, "field 'bridgeWebView'", BridgeWebView.class);
        // The submit control is a TextView that takes the click itself, like the toolbar's right
        // title.
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_overtime_tv_submit, "field 'applyOvertimeTvSubmit' and method 'onViewClicked'");
        target.applyOvertimeTvSubmit = Utils.castView(view, com.mellevel.bipolite.R.id.apply_overtime_tv_submit, "field 'applyOvertimeTvSubmit'", TextView.class);
        applyOvertimeTvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The layout element with this id must be a NestedScrollView or a subclass, otherwise
        // castView throws here.
        target.leaveLl = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.leave_ll, "field 'leaveLl'", NestedScrollView.class);
        // tvTip's id is resolved through the imported R, like the toolbar views, while its
        // neighbours use the fully qualified R.
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", DefinedTextView.class);
        target.rlRest = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.rl_rest, "field 'rlRest'", RelativeLayout.class);
        // Bound with findRequiredView and no cast, so a view of any class with this id is
        // accepted.
        target.line = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.line, "field 'line'");
        target.recycleViewAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.recycle_view_accessory, "field 'recycleViewAccessory'", RecyclerView.class);
        // mLLayout, and toolbarTitle on the next line, are also resolved through the imported R
        // rather than the fully qualified one.
        target.mLLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'mLLayout'", LinearLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        // The label TextViews from here through tvUnitTitle are bound without listeners.
        target.tvApplyDepartment = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_apply_department, "field 'tvApplyDepartment'", TextView.class);
        target.tvLeaveType = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_leave_type, "field 'tvLeaveType'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_duration, "field 'tvDuration'", TextView.class);
        target.tvLeaveReason = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_leave_reason, "field 'tvLeaveReason'", TextView.class);
        target.tvAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_accessory, "field 'tvAccessory'", TextView.class);
        target.tvUnitTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_unit_title, "field 'tvUnitTitle'", TextView.class);
        // For unit, group and shift, the TextView itself takes the click, while its LinearLayout
        // row, bound right after, does not. This is the reverse of the department-to-accessory
        // rows above.
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_overtime_tv_unit, "field 'applyOvertimeTvUnit' and method 'onViewClicked'");
        target.applyOvertimeTvUnit = Utils.castView(view, com.mellevel.bipolite.R.id.apply_overtime_tv_unit, "field 'applyOvertimeTvUnit'", TextView.class);
        applyOvertimeTvUnitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.applyOvertimeLlUnit = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_ll_unit, "field 'applyOvertimeLlUnit'", LinearLayout.class);
        target.tvGroupTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_group_title, "field 'tvGroupTitle'", TextView.class);
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_overtime_tv_group, "field 'applyOvertimeTvGroup' and method 'onViewClicked'");
        target.applyOvertimeTvGroup = Utils.castView(view, com.mellevel.bipolite.R.id.apply_overtime_tv_group, "field 'applyOvertimeTvGroup'", TextView.class);
        applyOvertimeTvGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.applyOvertimeLlGroup = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_ll_group, "field 'applyOvertimeLlGroup'", LinearLayout.class);
        target.tvShiftTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_shift_title, "field 'tvShiftTitle'", TextView.class);
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_overtime_tv_shift, "field 'applyOvertimeTvShift' and method 'onViewClicked'");
        target.applyOvertimeTvShift = Utils.castView(view, com.mellevel.bipolite.R.id.apply_overtime_tv_shift, "field 'applyOvertimeTvShift'", TextView.class);
        applyOvertimeTvShiftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.applyOvertimeLlShift = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_ll_shift, "field 'applyOvertimeLlShift'", LinearLayout.class);
        // The last clickable view bound; its listener is also the last one cleared in unbind.
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_overtime_tv_duration_detail, "field 'applyOvertimeTvDurationDetail' and method 'onViewClicked'");
        target.applyOvertimeTvDurationDetail = Utils.castView(view, com.mellevel.bipolite.R.id.apply_overtime_tv_duration_detail, "field 'applyOvertimeTvDurationDetail'", TextView.class);
        applyOvertimeTvDurationDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the fragment can still be reached for clearing after this.target is
        // set to null two lines below.
        LeaveFragment target = this.target;
        // Without this check, a second call would reach the already-null listener fields below and
        // fail with a NullPointerException instead of this clearer message.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so even if a later step throws, a repeat call is still
        // rejected by the check above.
        this.target = null;

        // All 45 fragment fields are cleared, including the views that never had a listener.
        // Fragment code that touches any of them after unbind gets null.
        target.toolbarIvCancel = null;
        target.toolbarRightTitle = null;
        target.toolbar = null;
        target.applyOvertimeTvTitle = null;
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
        target.applyOvertimeLlReason = null;
        target.applyOvertimeIvAccessory = null;
        target.applyOvertimeLlAccessory = null;
        target.applyOvertimeRecyclerview = null;
        target.bridgeWebView = null;
        target.applyOvertimeTvSubmit = null;
        target.leaveLl = null;
        target.tvTip = null;
        target.rlRest = null;
        target.line = null;
        target.recycleViewAccessory = null;
        target.mLLayout = null;
        target.toolbarTitle = null;
        target.tvApplyDepartment = null;
        target.tvLeaveType = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvDuration = null;
        target.tvLeaveReason = null;
        target.tvAccessory = null;
        target.tvUnitTitle = null;
        target.applyOvertimeTvUnit = null;
        target.applyOvertimeLlUnit = null;
        target.tvGroupTitle = null;
        target.applyOvertimeTvGroup = null;
        target.applyOvertimeLlGroup = null;
        target.tvShiftTitle = null;
        target.applyOvertimeTvShift = null;
        target.applyOvertimeLlShift = null;
        target.applyOvertimeTvDurationDetail = null;

        // Each anonymous listener captures the final target parameter, so removing it drops that
        // view's reference to the fragment. Nulling the field afterwards drops this object's
        // reference to the view.
        toolbarIvCancelView.setOnClickListener(null);
        toolbarIvCancelView = null;
        toolbarRightTitleView.setOnClickListener(null);
        toolbarRightTitleView = null;
        applyOvertimeLlApartmentView.setOnClickListener(null);
        applyOvertimeLlApartmentView = null;
        applyOvertimeLlTypeView.setOnClickListener(null);
        applyOvertimeLlTypeView = null;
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
        applyOvertimeTvUnitView.setOnClickListener(null);
        applyOvertimeTvUnitView = null;
        applyOvertimeTvGroupView.setOnClickListener(null);
        applyOvertimeTvGroupView = null;
        applyOvertimeTvShiftView.setOnClickListener(null);
        applyOvertimeTvShiftView = null;
        // Listeners are cleared in the same order the constructor attached them; the order carries
        // no dependency, since each view is handled independently.
        applyOvertimeTvDurationDetailView.setOnClickListener(null);
        applyOvertimeTvDurationDetailView = null;
    }
}
