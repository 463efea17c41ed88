/*
 * Copies views from a fragment's inflated layout into the fragment's fields, and later clears them
 * again. The constructor looks up each id in the given source view and fails at once if an id is
 * absent or its view has the wrong type. Clicks on the cancel icon and on the submit, agree and
 * refuse texts all go to the fragment's single onViewClicked handler. Those four clicked views are
 * also kept in this object, so unbind can detach their listeners after it has nulled the
 * fragment's fields. unbind must follow the constructor and may be called only once per instance.
 */
package com.mellevel.bipolite.fragment.quick_in.out_going;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.github.lzyzsd.jsbridge.BridgeWebView;

import de.hdodenhof.circleimageview.CircleImageView;

public class OutGoingCheckFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment from construction until unbind; a null value here is how unbind
     * recognises bindings that were already cleared.
     */
    private OutGoingCheckFragment target;

    /**
     * Kept apart from the fragment's own fields so unbind still reaches the four views whose
     * listeners must be removed, whatever the fragment has since stored in its fields.
     */
    private View viewToolbarIvCancel;
    private View viewApplySubmitTvSubmit;
    private View viewApplySubmitTvAgree;
    private View viewApplySubmitTvRefuse;

    /**
     * Runs on the main thread with source as the root that contains every id below; the first
     * missing or mistyped id throws IllegalStateException, and any fields assigned before that
     * point stay set on the target.
     */
    @UiThread
    public OutGoingCheckFragment_ViewBinding(final OutGoingCheckFragment target, View source) {
        this.target = target;

        View view;
// region 初始化Toolbar
        view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
        // findRequiredView has already thrown if the id is absent, naming both the field and the
        // method in its message; castView then checks that the view is an ImageView, so a layout
        // using another widget for this id fails here rather than at click time.
        target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
        // Remembered so unbind can detach this listener later.
        viewToolbarIvCancel = view;
        // DebouncingOnClickListener ignores a click that arrives before the re-enable step posted
        // by the previous click has run on the main thread, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The handler receives the clicked View itself; that argument is what tells the
                // four clickable sources apart, since they share this one method.
                target.onViewClicked(v);
            }
        });
        // The toolbar ids and ll_layout are resolved through the imported
        // com.mellevel.bipolite.online.R. Every other id here names com.mellevel.bipolite.R
        // in full. Swapping the class on a line changes which id constant is looked up.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        // The right title and the toolbar itself get no listener; the cancel icon is the only
        // clickable view in the toolbar.
        target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
// endregion
// region 初始化申请人信息、状态、类型、理由
        target.applySubmitIvAvatar = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_iv_avatar, "field 'applySubmitIvAvatar'", CircleImageView.class);
        target.applySubmitTvName = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_name, "field 'applySubmitTvName'", TextView.class);
        target.applySubmitTvStatusTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_status_title, "field 'applySubmitTvStatusTitle'", TextView.class);
        target.applySubmitTvStatus = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_status, "field 'applySubmitTvStatus'", TextView.class);
        target.applyOvertimeTvTypeReasonTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_type_reason_title, "field 'applyOvertimeTvTypeReasonTitle'", TextView.class);
        target.applyOvertimeTvTypeReason = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_type_reason, "field 'applyOvertimeTvTypeReason'", TextView.class);
        target.applyOvertimeLlTypeReason = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_ll_type_reason, "field 'applyOvertimeLlTypeReason'", LinearLayout.class);
        target.applySubmitTvApartmentTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_apartment_title, "field 'applySubmitTvApartmentTitle'", TextView.class);
        target.applySubmitTvApartment = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_apartment, "field 'applySubmitTvApartment'", TextView.class);
        target.applySubmitLlApartment = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_ll_apartment, "field 'applySubmitLlApartment'", LinearLayout.class);
        target.applySubmitTvStartTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_start_title, "field 'applySubmitTvStartTitle'", TextView.class);
        target.applySubmitTvStart = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_start, "field 'applySubmitTvStart'", TextView.class);
        target.applySubmitLlStart = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_ll_start, "field 'applySubmitLlStart'", LinearLayout.class);
        target.applySubmitTvEndTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_end_title, "field 'applySubmitTvEndTitle'", TextView.class);
        target.applySubmitTvEnd = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_end, "field 'applySubmitTvEnd'", TextView.class);
        target.applySubmitLlEnd = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_ll_end, "field 'applySubmitLlEnd'", LinearLayout.class);
        target.applySubmitTvDurationTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_duration_title, "field 'applySubmitTvDurationTitle'", TextView.class);
        target.applySubmitTvDuration = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_duration, "field 'applySubmitTvDuration'", TextView.class);
        target.applySubmitLlDuration = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_ll_duration, "field 'applySubmitLlDuration'", LinearLayout.class);
        // resonLine and line are bound as plain View, so any widget type under these ids is
        // accepted without a cast check.
        target.resonLine = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.reson_line, "field 'resonLine'");
        target.applyOvertimeTvReasonTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_reason_title, "field 'applyOvertimeTvReasonTitle'", TextView.class);
        target.applyOvertimeTvReason = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_reason, "field 'applyOvertimeTvReason'", TextView.class);
        target.applySubmitLlReason = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_ll_reason, "field 'applySubmitLlReason'", LinearLayout.class);
        target.applySubmitIvAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_iv_accessory, "field 'applySubmitIvAccessory'", ImageView.class);
        target.applySubmitLlAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_ll_accessory, "field 'applySubmitLlAccessory'", LinearLayout.class);
        target.line = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.line, "field 'line'");
        // The RecyclerView and the BridgeWebView are only assigned here; this class sets no
        // adapter, layout manager or bridge handler on them.
        target.recycleViewAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.recycle_view_accessory, "field 'recycleViewAccessory'", RecyclerView.class);
        // The field name and the id differ, so bridgeWebView is read from apply_submit_webview;
        // renaming either one means updating this line to match.
        target.bridgeWebView = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_webview, "field 'bridgeWebView'", BridgeWebView.class);

// endregion

// region 提交或审批同意拒绝
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_submit_tv_submit, "field 'applySubmitTvSubmit' and method 'onViewClicked'");
        // Same steps as for the cancel icon: look up the view, cast it to TextView, keep a
        // reference, then attach a debounced listener.
        target.applySubmitTvSubmit = Utils.castView(view, com.mellevel.bipolite.R.id.apply_submit_tv_submit, "field 'applySubmitTvSubmit'", TextView.class);
        viewApplySubmitTvSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_submit_tv_agree, "field 'applySubmitTvAgree' and method 'onViewClicked'");
        target.applySubmitTvAgree = Utils.castView(view, com.mellevel.bipolite.R.id.apply_submit_tv_agree, "field 'applySubmitTvAgree'", TextView.class);
        viewApplySubmitTvAgree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Agree and refuse use the same handler as submit, so the view passed to onViewClicked is
        // the only thing that separates the three actions.
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_submit_tv_refuse, "field 'applySubmitTvRefuse' and method 'onViewClicked'");
        target.applySubmitTvRefuse = Utils.castView(view, com.mellevel.bipolite.R.id.apply_submit_tv_refuse, "field 'applySubmitTvRefuse'", TextView.class);
        viewApplySubmitTvRefuse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound after the three listeners, so if ll_layout is absent the constructor throws with
        // those listeners already attached.
        target.mLLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'mLLayout'", LinearLayout.class);
// endregion

        target.rlApplyResultHeader = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.rl_apply_result_header, "field 'rlApplyResultHeader'", RelativeLayout.class);
        target.tvAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_accessory, "field 'tvAccessory'", TextView.class);
        target.applySubmitTvDataTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_data_title, "field 'applySubmitTvDataTitle'", TextView.class);
        target.tvLeaveGroup = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_leave_group, "field 'tvLeaveGroup'", TextView.class);
        target.applyOvertimeTvGroup = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_group, "field 'applyOvertimeTvGroup'", TextView.class);
        target.applyOvertimeLlGroup = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_ll_group, "field 'applyOvertimeLlGroup'", LinearLayout.class);
        target.tvLeaveShift = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_leave_shift, "field 'tvLeaveShift'", TextView.class);
        target.applyOvertimeTvShift = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_tv_shift, "field 'applyOvertimeTvShift'", TextView.class);
        target.applyOvertimeLlShift = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_ll_shift, "field 'applyOvertimeLlShift'", LinearLayout.class);
    }

    /**
     * CallSuper means an overriding subclass must still call this, or the fields and listeners
     * stay set.
     */
    @Override
    @CallSuper
    public void unbind() {
        OutGoingCheckFragment target = this.target;
        // A second call finds target null and throws, so each binding instance can be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this object stops holding the fragment and any later call
        // takes the throwing branch above.
        this.target = null;

        // Nulling every view field releases the fragment's references into the view tree, so those
        // views can be collected even while the fragment instance itself lives on.
        target.toolbarIvCancel = null;
        target.toolbarTitle = null;
        target.toolbarRightTitle = null;
        target.toolbar = null;
        target.applySubmitIvAvatar = null;
        target.applySubmitTvName = null;
        target.applySubmitTvStatusTitle = null;
        target.applySubmitTvStatus = null;
        target.applyOvertimeTvTypeReasonTitle = null;
        target.applyOvertimeTvTypeReason = null;
        target.applyOvertimeLlTypeReason = null;
        target.applySubmitTvApartmentTitle = null;
        target.applySubmitTvApartment = null;
        target.applySubmitLlApartment = null;
        target.applySubmitTvStartTitle = null;
        target.applySubmitTvStart = null;
        target.applySubmitLlStart = null;
        target.applySubmitTvEndTitle = null;
        target.applySubmitTvEnd = null;
        target.applySubmitLlEnd = null;
        target.applySubmitTvDurationTitle = null;
        target.applySubmitTvDuration = null;
        target.applySubmitLlDuration = null;
        target.resonLine = null;
        target.applyOvertimeTvReasonTitle = null;
        target.applyOvertimeTvReason = null;
        target.applySubmitLlReason = null;
        target.applySubmitIvAccessory = null;
        target.applySubmitLlAccessory = null;
        target.line = null;
        target.recycleViewAccessory = null;
        target.bridgeWebView = null;
        target.applySubmitTvSubmit = null;
        target.applySubmitTvAgree = null;
        target.applySubmitTvRefuse = null;
        target.mLLayout = null;

        // The nine fields bound outside the regions are cleared here too; leaving one out keeps
        // that view reachable from the fragment.
        target.rlApplyResultHeader = null;
        target.tvAccessory = null;
        target.applySubmitTvDataTitle = null;
        target.tvLeaveGroup = null;
        target.applyOvertimeTvGroup = null;
        target.applyOvertimeLlGroup = null;
        target.tvLeaveShift = null;
        target.applyOvertimeTvShift = null;
        target.applyOvertimeLlShift = null;


        // Each anonymous listener captured the fragment as target, so a listener left attached
        // would keep the fragment reachable from its view; the kept references let these four be
        // detached after the fragment's fields are already null.
        viewToolbarIvCancel.setOnClickListener(null);
        viewToolbarIvCancel = null;
        viewApplySubmitTvSubmit.setOnClickListener(null);
        viewApplySubmitTvSubmit = null;
        viewApplySubmitTvAgree.setOnClickListener(null);
        viewApplySubmitTvAgree = null;
        viewApplySubmitTvRefuse.setOnClickListener(null);
        viewApplySubmitTvRefuse = null;
    }
}
