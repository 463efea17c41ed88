/*
 * Binds the views of an ApplySubmitFragment layout to the fragment's fields and routes clicks on
 * two of them to the fragment's onViewClicked, then undoes both on unbind. The constructor looks
 * up each view by id inside the given source view and assigns it to the matching field on the
 * target. Each lookup fails at once when the id is absent or, for typed lookups, when the view has
 * the wrong class. Two views, the submit text and the toolbar cancel icon, are also kept here so
 * their click listeners can be detached later. unbind must follow construction exactly once; a
 * second call throws.
 */
package com.mellevel.bipolite.fragment.quick_in.apply_overtime;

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
 * The target reference doubles as the binding's state: non-null while bound, null once unbind has
 * run.
 */
public class ApplySubmitFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared at the start of unbind, which uses the null check to
     * reject a repeat call.
     */
    private ApplySubmitFragment target;

    /**
     * Kept separately from the fragment field because unbind nulls the fragment's fields before it
     * detaches the listeners.
     */
    private View applySubmitTvSubmitView;
    private View toolbarIvCancelView;

    /**
     * The source must be the root view that contains every id looked up below. The descriptive
     * string passed with each lookup names the field, so a missing view produces an exception that
     * says which binding failed rather than a later NullPointerException.
     */
    @UiThread
    public ApplySubmitFragment_ViewBinding(final ApplySubmitFragment target, View source) {
        this.target = target;

        // Reused for the two views that need both a typed field and a click listener, so the same
        // instance receives both.
        View view;
        // The toolbar ids come from the imported com.mellevel.bipolite.online.R. Most of the
        // others use com.mellevel.bipolite.R in full, so moving a view between layouts means
        // keeping the matching R class.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        target.applySubmitTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_title, "field 'applySubmitTvTitle'", TextView.class);

        target.applySubmitTvSubtitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_subtitle, "field 'applySubmitTvSubtitle'", TextView.class);

        target.applySubmitTvApartment = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_apartment, "field 'applySubmitTvApartment'", TextView.class);

        target.applySubmitLlApartment = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_ll_apartment, "field 'applySubmitLlApartment'", LinearLayout.class);

        target.applySubmitTvStart = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_start, "field 'applySubmitTvStart'", TextView.class);

        target.applySubmitLlStart = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_ll_start, "field 'applySubmitLlStart'", LinearLayout.class);

        target.applySubmitTvEnd = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_end, "field 'applySubmitTvEnd'", TextView.class);

        target.applySubmitLlEnd = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_ll_end, "field 'applySubmitLlEnd'", LinearLayout.class);

        target.applySubmitTvDuration = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_duration, "field 'applySubmitTvDuration'", TextView.class);

        target.applySubmitLlDuration = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_ll_duration, "field 'applySubmitLlDuration'", LinearLayout.class);

        target.applyOvertimeTvReason = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_reason, "field 'applyOvertimeTvReason'", TextView.class);

        target.applySubmitLlReason = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_ll_reason, "field 'applySubmitLlReason'", LinearLayout.class);

        target.applySubmitRecyclerview = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_recyclerview, "field 'applySubmitRecyclerview'", RecyclerView.class);

        target.bridgeWebView = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_webview, "field 'bridgeWebView'", BridgeWebView.class);

        // The lookup and the cast are split so that the untyped View can be kept for the listener.
        // The description mentions onViewClicked because removing this view breaks the click
        // handler as well as the field.
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_submit_tv_submit, "field 'applySubmitTvSubmit' and method 'onViewClicked'");
        target.applySubmitTvSubmit = Utils.castView(view, com.mellevel.bipolite.R.id.apply_submit_tv_submit, "field 'applySubmitTvSubmit'", TextView.class);
        // Saved here so unbind can reach this view after target.applySubmitTvSubmit has been
        // nulled.
        applySubmitTvSubmitView = view;
        // ButterKnife's debouncing listener ignores further clicks until a reset posted to the
        // main thread has run, so a quick double tap on submit reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both listeners call the same handler, so the fragment must tell the submit and
                // cancel views apart by the id of v.
                target.onViewClicked(v);
            }
        });

        // Same split lookup as the submit view, using the toolbar's R class that the existing note
        // describes.
        view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
        target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
        toolbarIvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);

        // Bound as a plain View without a type check, so any view class with this id is accepted;
        // the same applies to line below.
        target.resonLine = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.reson_line, "field 'resonLine'");

        target.recycleViewAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.recycle_view_accessory, "field 'recycleViewAccessory'", RecyclerView.class);

        target.applySubmitLlAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_ll_accessory, "field 'applySubmitLlAccessory'", LinearLayout.class);

        target.line = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.line, "field 'line'");

        target.amendIvAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_iv_accessory, "field 'amendIvAccessory'", ImageView.class);

        // Like the toolbar ids, ll_layout is resolved through the imported R class rather than
        // com.mellevel.bipolite.R.
        target.mLLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'mLLayout'", LinearLayout.class);

        target.applySubmitLlData = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_ll_data, "field 'applySubmitLlData'", LinearLayout.class);

        target.applySubmitTvDataTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_data_title, "field 'applySubmitTvDataTitle'", TextView.class);

        target.applySubmitTvData = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_data, "field 'applySubmitTvData'", TextView.class);

        target.applySubmitLlShift = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_ll_shift, "field 'applySubmitLlShift'", LinearLayout.class);

        target.applySubmitTvShiftTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_shift_title, "field 'applySubmitTvShiftTitle'", TextView.class);

        target.applySubmitTvShift = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_shift, "field 'applySubmitTvShift'", TextView.class);

        target.applySubmitLlAttendGroup = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_ll_attend_group, "field 'applySubmitLlAttendGroup'", LinearLayout.class);

        target.applySubmitTvAttendGroupTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_attend_group_title, "field 'applySubmitTvAttendGroupTitle'", TextView.class);

        target.applySubmitTvAttendGroup = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_attend_group, "field 'applySubmitTvAttendGroup'", TextView.class);

        target.applyOvertimeLlCompensation = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_ll_compensation, "field 'applyOvertimeLlCompensation'", LinearLayout.class);

        target.applyOvertimeTvCompensationTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_compensation_title, "field 'applyOvertimeTvCompensationTitle'", TextView.class);

        target.applyOvertimeTvCompensation = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_compensation, "field 'applyOvertimeTvCompensation'", TextView.class);
    }

    /**
     * Subclasses that override this must call super, as the CallSuper annotation requires, or the
     * fields and listeners stay set.
     */
    @Override
    @CallSuper
    public void unbind() {
        ApplySubmitFragment target = this.target;
        // Guards against a double unbind; the binding cannot be reused once cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that the binding counts as released before any field is touched.
        this.target = null;

        // Nulling every bound field drops the fragment's references to views of a layout that is
        // being torn down, so they can be collected even while the fragment object lives on.
        target.toolbar = null;
        target.applySubmitTvTitle = null;
        target.applySubmitTvSubtitle = null;
        target.applySubmitTvApartment = null;
        target.applySubmitLlApartment = null;
        target.applySubmitTvStart = null;
        target.applySubmitLlStart = null;
        target.applySubmitTvEnd = null;
        target.applySubmitLlEnd = null;
        target.applySubmitTvDuration = null;
        target.applySubmitLlDuration = null;
        target.applyOvertimeTvReason = null;
        target.applySubmitLlReason = null;
        target.applySubmitRecyclerview = null;
        target.bridgeWebView = null;
        target.applySubmitTvSubmit = null;
        target.toolbarIvCancel = null;
        target.toolbarRightTitle = null;
        target.resonLine = null;
        target.recycleViewAccessory = null;
        target.applySubmitLlAccessory = null;
        target.line = null;
        target.amendIvAccessory = null;
        target.mLLayout = null;
        target.applySubmitLlData = null;
        target.applySubmitTvDataTitle = null;
        target.applySubmitTvData = null;
        target.applySubmitLlShift = null;
        target.applySubmitTvShiftTitle = null;
        target.applySubmitTvShift = null;
        target.applySubmitLlAttendGroup = null;
        target.applySubmitTvAttendGroupTitle = null;
        target.applySubmitTvAttendGroup = null;
        target.applyOvertimeLlCompensation = null;
        target.applyOvertimeTvCompensationTitle = null;
        target.applyOvertimeTvCompensation = null;

        // The listeners are removed through the saved views because the fragment fields are
        // already null. Each anonymous listener holds the fragment, so leaving it attached would
        // keep the fragment reachable from the view.
        applySubmitTvSubmitView.setOnClickListener(null);
        applySubmitTvSubmitView = null;
        toolbarIvCancelView.setOnClickListener(null);
        toolbarIvCancelView = null;
    }
}
