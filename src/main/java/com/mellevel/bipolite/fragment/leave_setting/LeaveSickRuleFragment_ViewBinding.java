/*
 * Looks up the views of a LeaveSickRuleFragment's layout by resource id, stores each one in the
 * matching field of that fragment, and sends clicks on eight of them to the fragment's single
 * onViewClicked(View) handler. The constructor does every lookup up front and throws as soon as an
 * id is missing or names a view of the wrong type, so the layout must contain every id used here.
 * The eight clickable views are also kept in this object's own fields, because unbind needs them
 * after the fragment's fields are cleared. unbind may run only once per instance; a second call
 * throws.
 */
package com.mellevel.bipolite.fragment.leave_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.widget.recyclerview.MyRecyclerview;

/**
 * 病假规则
 */

public class LeaveSickRuleFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in. It stays non-null from construction until the first
     * unbind, and unbind uses it as the flag that tells whether bindings are still live.
     */
    private LeaveSickRuleFragment target;

    /**
     * Only views that received a click listener get a field in this class, so unbind can detach
     * those listeners. Views that are only looked up are reached through the fragment's fields.
     */
    private View toolbarIvCancelView;
    private View toolbarRightTitleView;
    private View leaveTvSickRuleView;
    private View leaveTvPersonFixedNumView;
    private View leaveTvSickPersonPercentageView;
    private View leaveTvChooseView;
    private View serverManagementIvHelpView;
    private View leaveApplyView;

    /**
     * Must run on the main thread, since it reads views and attaches listeners. source is the root
     * searched for every id, and target must declare every field assigned below, with types
     * matching the casts.
     */
    @UiThread
    public LeaveSickRuleFragment_ViewBinding(final LeaveSickRuleFragment target, View source) {
        this.target = target;

        // One scratch variable reused for each clickable view. It holds the raw View between the
        // lookup, the cast into the fragment field and the listener attachment.
        View view;
        // The description string is used only in the exception message thrown when the id is not
        // found under source, so a missing id fails here with the field and method names in the
        // message.
        view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
        // castView checks the found view against ImageView and throws with the shorter field
        // description if it does not match. A layout change of this view's type breaks binding at
        // once instead of later.
        target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
        toolbarIvCancelView = view;
        // The debouncing listener lets a quick double tap reach onViewClicked only once. All eight
        // listeners send to the same handler, so the fragment must tell views apart by the View
        // argument, for example by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_right_title, "field 'toolbarRightTitle' and method 'onViewClicked'");
        target.toolbarRightTitle = Utils.castView(view, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
        toolbarRightTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that are not clicked are found and cast in one call, with the same
        // throw-on-missing and throw-on-wrong-type rules.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvAllTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_title, "field 'tvAllTitle'", TextView.class);

        // From here most ids come from com.mellevel.bipolite.R. The toolbar ids above, and
        // toolbar_title further down, come from the imported com.mellevel.bipolite.online.R. Any
        // new or moved id must use the R class that actually declares it.
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.leave_tv_sick_rule, "field 'leaveTvSickRule' and method 'onViewClicked'");
        target.leaveTvSickRule = Utils.castView(view, com.mellevel.bipolite.R.id.leave_tv_sick_rule, "field 'leaveTvSickRule'", TextView.class);
        leaveTvSickRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The RecyclerView fields are typed as the project's MyRecyclerview, so the layout must
        // use that class or a subclass of it, or the cast throws.
        target.recyclerviewSickRule = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.recyclerview_sick_rule, "field 'recyclerviewSickRule'", MyRecyclerview.class);
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.leave_tv_person_fixed_num, "field 'leaveTvPersonFixedNum' and method 'onViewClicked'");
        target.leaveTvPersonFixedNum = Utils.castView(view, com.mellevel.bipolite.R.id.leave_tv_person_fixed_num, "field 'leaveTvPersonFixedNum'", TextView.class);
        leaveTvPersonFixedNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.entryTimeRecyclerview = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.entry_time_recyclerview, "field 'entryTimeRecyclerview'", MyRecyclerview.class);
        target.workAgeRecyclerview = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.work_age_recyclerview, "field 'workAgeRecyclerview'", MyRecyclerview.class);
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.leave_tv_sick_person_percentage, "field 'leaveTvSickPersonPercentage' and method 'onViewClicked'");
        target.leaveTvSickPersonPercentage = Utils.castView(view, com.mellevel.bipolite.R.id.leave_tv_sick_person_percentage, "field 'leaveTvSickPersonPercentage'", TextView.class);
        leaveTvSickPersonPercentageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.welfareSickJoinDateRecyclerview = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.welfare_sick_join_date_recyclerview, "field 'welfareSickJoinDateRecyclerview'", MyRecyclerview.class);
        target.welfareSickWorkAgeRecyclerview = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.welfare_sick_work_age_recyclerview, "field 'welfareSickWorkAgeRecyclerview'", MyRecyclerview.class);
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.leave_tv_choose, "field 'leaveTvChoose' and method 'onViewClicked'");
        target.leaveTvChoose = Utils.castView(view, com.mellevel.bipolite.R.id.leave_tv_choose, "field 'leaveTvChoose'", TextView.class);
        leaveTvChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Uses the imported R, like the other toolbar ids, even though it sits between lookups
        // that use the fully qualified R.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.sickRuleTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.sick_rule_tv_title, "field 'sickRuleTvTitle'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_number, "field 'tvNumber'", TextView.class);

        // Same find, cast, store and listen sequence as the other clickable views. Here the view
        // is an ImageView, so the layout must not turn it into a TextView.
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.server_management_iv_help, "field 'serverManagementIvHelp' and method 'onViewClicked'");
        target.serverManagementIvHelp = Utils.castView(view, com.mellevel.bipolite.R.id.server_management_iv_help, "field 'serverManagementIvHelp'", ImageView.class);
        serverManagementIvHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only the view is bound. No listener is set here, so any change handling for this
        // ToggleButton has to be installed by the fragment itself.
        target.tbLeaveToggle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tb_leave_toggle, "field 'tbLeaveToggle'", ToggleButton.class);
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.leave_apply, "field 'leaveApply' and method 'onViewClicked'");
        target.leaveApply = Utils.castView(view, com.mellevel.bipolite.R.id.leave_apply, "field 'leaveApply'", TextView.class);
        leaveApplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.leaveApplyStatus = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.leave_apply_status, "field 'leaveApplyStatus'", TextView.class);
        target.tvSickTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_sick_title, "field 'tvSickTitle'", TextView.class);
        target.tvSickSubtitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_sick_subtitle, "field 'tvSickSubtitle'", TextView.class);
        target.tvSick = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_sick, "field 'tvSick'", TextView.class);
        target.sickRuleTvDes = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.sick_rule_tv_des, "field 'sickRuleTvDes'", TextView.class);
        target.tvPerson = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_person, "field 'tvPerson'", TextView.class);
        target.tvEntry = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_entry, "field 'tvEntry'", TextView.class);
        target.tvWorkAge = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_work_age, "field 'tvWorkAge'", TextView.class);
        target.tvSickPercentage = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_sick_percentage, "field 'tvSickPercentage'", TextView.class);
        target.tvSickPerson = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_sick_person, "field 'tvSickPerson'", TextView.class);
        target.tvSickEntry = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_sick_entry, "field 'tvSickEntry'", TextView.class);
        target.tvSickWork = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_sick_work, "field 'tvSickWork'", TextView.class);
        target.tvSickBoth = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_sick_both, "field 'tvSickBoth'", TextView.class);
        target.applyTvRule = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_tv_rule, "field 'applyTvRule'", TextView.class);
        target.applyTvTimeLimit = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_tv_time_limit, "field 'applyTvTimeLimit'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // Second ToggleButton bound with no listener; like tbLeaveToggle, its state changes are
        // not sent to onViewClicked.
        target.toggle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.toggle, "field 'toggle'", ToggleButton.class);
        target.tvFixedTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_fixed_title, "field 'tvFixedTitle'", TextView.class);
        target.tvFix = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_fix, "field 'tvFix'", TextView.class);
        // Assigned as a plain View with no cast, so any view type in the layout is accepted. The
        // fragment field must be declared as View or a supertype.
        target.viewLineFixed = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.view_line_fixed, "field 'viewLineFixed'");
        target.tvScheduleTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_schedule_title, "field 'tvScheduleTitle'", TextView.class);
        target.tvSchedule = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_schedule, "field 'tvSchedule'", TextView.class);
        // The last lookup. If any earlier lookup throws, the fields after it stay unassigned and
        // the listeners below it are never set.
        target.clLeaveUnit = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.cl_leave_unit, "field 'clLeaveUnit'", ConstraintLayout.class);
    }

    /**
     * Subclasses that override unbind must call this implementation, or the fragment's fields and
     * the listeners stay attached.
     */
    @CallSuper
    @Override
    public void unbind() {
        LeaveSickRuleFragment target = this.target;
        // Guards against a second call. After the first call target is null, so calling again
        // fails loudly instead of touching fields that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so this binding object no longer refers to the fragment,
        // and so the guard above trips on any later call.
        this.target = null;
        // Nulls every field the constructor assigned, letting the fragment drop its references to
        // the layout. A field added in the constructor must also be cleared here, or its view
        // stays referenced.
        target.toolbarIvCancel = null;
        target.toolbarRightTitle = null;
        target.toolbar = null;
        target.tvAllTitle = null;
        target.leaveTvSickRule = null;
        target.recyclerviewSickRule = null;
        target.leaveTvPersonFixedNum = null;
        target.entryTimeRecyclerview = null;
        target.workAgeRecyclerview = null;
        target.leaveTvSickPersonPercentage = null;
        target.welfareSickJoinDateRecyclerview = null;
        target.welfareSickWorkAgeRecyclerview = null;
        target.leaveTvChoose = null;
        target.toolbarTitle = null;
        target.sickRuleTvTitle = null;
        target.tvNumber = null;
        target.serverManagementIvHelp = null;
        target.tbLeaveToggle = null;
        target.leaveApply = null;
        target.leaveApplyStatus = null;
        target.tvSickTitle = null;
        target.tvSickSubtitle = null;
        target.tvSick = null;
        target.sickRuleTvDes = null;
        target.tvPerson = null;
        target.tvEntry = null;
        target.tvWorkAge = null;
        target.tvSickPercentage = null;
        target.tvSickPerson = null;
        target.tvSickEntry = null;
        target.tvSickWork = null;
        target.tvSickBoth = null;
        target.applyTvRule = null;
        target.applyTvTimeLimit = null;
        target.tvTitle = null;
        target.toggle = null;
        target.tvFixedTitle = null;
        target.tvFix = null;
        target.viewLineFixed = null;
        target.tvScheduleTitle = null;
        target.tvSchedule = null;
        target.clLeaveUnit = null;

        // Detaches each listener, because each one refers to the fragment through the captured
        // target. The saved View references, not the fragment fields nulled above, are used so
        // this still works after those fields are cleared.
        toolbarIvCancelView.setOnClickListener(null);
        toolbarIvCancelView = null;
        toolbarRightTitleView.setOnClickListener(null);
        toolbarRightTitleView = null;
        leaveTvSickRuleView.setOnClickListener(null);
        leaveTvSickRuleView = null;
        leaveTvPersonFixedNumView.setOnClickListener(null);
        leaveTvPersonFixedNumView = null;
        leaveTvSickPersonPercentageView.setOnClickListener(null);
        leaveTvSickPersonPercentageView = null;
        leaveTvChooseView.setOnClickListener(null);
        leaveTvChooseView = null;
        serverManagementIvHelpView.setOnClickListener(null);
        serverManagementIvHelpView = null;
        leaveApplyView.setOnClickListener(null);
        // The last of the eight saved clickable views. A new clickable view bound in the
        // constructor needs its own field, its own listener reset and its own null assignment
        // here.
        leaveApplyView = null;
    }
}
