/*
 * Lets a user view and edit one leave group's sick-leave rules: the statutory rows, the full-pay
 * and over-limit entitlements (each split into fixed, join-date and work-age entries), the salary
 * priority and an approval time-limit rule. onCreateView binds views, fills the picker options,
 * labels and adapters, then initHttpRequest loads the group's sick rules and approval rule into
 * shared list fields that the adapters display. Edits come from pickers on this screen and from
 * LeaveWelfareEvent posts that rebuild those lists. Saving sends two PUTs in sequence, first the
 * sick rules and then the approval rule, and then closes the activity. Going back compares the
 * working state with values captured at load time and asks before discarding changes.
 */
package com.mellevel.bipolite.fragment.leave_setting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.leave.ApplyTimeLimitActivity;
import com.mellevel.bipolite.activity.leave.LeaveEntryActivity;
import com.mellevel.bipolite.activity.leave.LeaveOverStepEntryActivity;
import com.mellevel.bipolite.activity.leave.LeaveOverStepWorkAgeActivity;
import com.mellevel.bipolite.activity.leave.LeaveSickRuleActivity;
import com.mellevel.bipolite.activity.leave.LeaveWorkAgeActivity;
import com.mellevel.bipolite.adapter.LeaveAnnualAdapter;
import com.mellevel.bipolite.adapter.LeaveAnnualJoinDateAdapter;
import com.mellevel.bipolite.adapter.LeaveAnnualWorkAgeAdapter;
import com.mellevel.bipolite.adapter.LeaveSickJoinDateAdapter;
import com.mellevel.bipolite.adapter.LeaveSickWorkAgeAdapter;
import com.mellevel.bipolite.entity.ApproveRuleRequestBody;
import com.mellevel.bipolite.entity.LeaveApproveRuleDetailEntity;
import com.mellevel.bipolite.entity.LeaveApproveRuleEntity;
import com.mellevel.bipolite.entity.LeaveWorkAgeEntity;
import com.mellevel.bipolite.entity.SickRuleRequstBody;
import com.mellevel.bipolite.event.LeaveWelfareEvent;
import com.mellevel.bipolite.event.NotifyLeaveEvent;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.http.service.AmendDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.OptionPicker;
import com.mellevel.bipolite.widget.recyclerview.MyRecyclerview;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.entity.attendence.LeaveAnnualItemEntity;
import com.mellevel.data.entity.attendence.LeaveGroupSickEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 病假规则
 */
public class LeaveSickRuleFragment extends BaseChildFragment {
    /**
     * Argument key under which newInstance stores the group id that onCreate reads back; every
     * request in this fragment is scoped to that id.
     */
    private static final String GROUP_ID = "group_id";
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview_sick_rule)
    MyRecyclerview recyclerviewSickRule;
    @BindView(R.id.tv_sick_subtitle)
    TextView tvSickSubtitle;
    @BindView(R.id.sick_rule_tv_title)
    TextView sickRuleTvTitle;
    @BindView(R.id.sick_rule_tv_des)
    TextView sickRuleTvDes;
    @BindView(R.id.leave_tv_sick_rule)
    TextView leaveTvSickRule;
    @BindView(R.id.toggle)
    ToggleButton toggle;
    @BindView(R.id.welfare_sick_join_date_recyclerview)
    MyRecyclerview welfareSickJoinDateRecyclerview;
    @BindView(R.id.welfare_sick_work_age_recyclerview)
    MyRecyclerview welfareSickWorkAgeRecyclerview;
    @BindView(R.id.leave_tv_sick_person_percentage)
    TextView leaveTvSickPersonPercentage;
    @BindView(R.id.tb_leave_toggle)
    ToggleButton tbLeaveToggle;
    @BindView(R.id.leave_tv_person_fixed_num)
    TextView leaveTvPersonFixedNum;
    @BindView(R.id.entry_time_recyclerview)
    MyRecyclerview entryTimeRecyclerview;
    @BindView(R.id.server_management_iv_help)
    ImageView serverManagementIvHelp;
    @BindView(R.id.cl_leave_unit)
    ConstraintLayout clLeaveUnit;
    @BindView(R.id.work_age_recyclerview)
    MyRecyclerview workAgeRecyclerview;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_fixed_title)
    TextView tvFixedTitle;
    @BindView(R.id.tv_sick_title)
    TextView tvSickTitle;
    @BindView(R.id.view_line_fixed)
    View viewLineFixed;
    @BindView(R.id.tv_schedule_title)
    TextView tvScheduleTitle;
    @BindView(R.id.tv_schedule)
    TextView tvSchedule;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.leave_apply)
    TextView leaveApply;
    @BindView(R.id.leave_apply_status)
    TextView leaveApplyStatus;
    /**
     * Group whose rules are loaded and saved; it stays null when the fragment was created without
     * arguments.
     */
    private String groupId;
    /**
     * Last reply of the sick-rule GET. It is set in subscriber and read only there.
     */
    private LeaveGroupSickEntity data;
    /**
     * Handle returned by ButterKnife.bind, released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_sick)
    TextView tvSick;
    @BindView(R.id.tv_work_age)
    TextView tvWorkAge;
    @BindView(R.id.tv_entry)
    TextView tvEntry;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_sick_work)
    TextView tvSickWork;
    @BindView(R.id.tv_sick_person)
    TextView tvSickPerson;
    @BindView(R.id.tv_sick_entry)
    TextView tvSickEntry;
    @BindView(R.id.tv_sick_percentage)
    TextView tvSickPercentage;
    @BindView(R.id.tv_fix)
    TextView tvFix;
    @BindView(com.mellevel.bipolite.online.R.id.tv_all_title)
    TextView tvAllTitle;
    @BindView(R.id.tv_sick_both)
    TextView tvSickBoth;
    @BindView(R.id.apply_tv_rule)
    TextView applyTvRule;
    @BindView(R.id.apply_tv_time_limit)
    TextView applyTvTimeLimit;
    /**
     * Each adapter wraps one of the working lists below. Those lists must therefore be changed in
     * place (clear, add, edit items) and followed by notifyDataSetChanged, not reassigned, or the
     * adapter keeps showing the old list.
     */
    private LeaveSickWorkAgeAdapter workAgeSickAdapter;
    private LeaveSickJoinDateAdapter joinDateSickAdapter;
    private LeaveAnnualWorkAgeAdapter workAgeAdapter;
    private LeaveAnnualJoinDateAdapter joinDateFullAdapter;
    /**
     * Statutory rows shown in recyclerviewSickRule. They are filled from the group reply, replaced
     * after the CN rule is picked, and emptied when CUSTOM is picked.
     */
    private List<LeaveAnnualItemEntity> sickList = new ArrayList<>();
    /**
     * Raw full-pay list as loaded, split by rule type into the three full-pay lists below.
     */
    private List<LeaveAnnualItemEntity> fullSickList = new ArrayList<>(); //全额职工病假列表
    /**
     * Raw over-limit list as loaded, split by rule type into the three over-limit lists below.
     */
    private List<LeaveAnnualItemEntity> overStepSickList = new ArrayList<>();//超过法定
    private List<LeaveAnnualItemEntity> fixedFullList = new ArrayList<>();//全额支付固定天数
    private List<LeaveAnnualItemEntity> joinDateFullList = new ArrayList<>();//全额支付入职日期
    private List<LeaveAnnualItemEntity> workAgeFullList = new ArrayList<>();//全额支付工龄
    private List<LeaveAnnualItemEntity> fixedSickList = new ArrayList<>();//超病假固定比例
    private List<LeaveAnnualItemEntity> joinDateSickList = new ArrayList<>();//超病假入职日期
    private List<LeaveAnnualItemEntity> workAgeSickList = new ArrayList<>();//超病假工龄
    /**
     * Snapshots of the loaded join-date and work-age entries, read only by the back-button
     * comparison. Nothing edits them, while the LeaveWelfareEvent handler replaces the working
     * lists' contents with new objects, so a difference shows up.
     */
    private List<LeaveAnnualItemEntity> joinDateFull = new ArrayList<>();
    private List<LeaveAnnualItemEntity> workAgeFull = new ArrayList<>();
    private List<LeaveAnnualItemEntity> joinDateSick = new ArrayList<>();
    private List<LeaveAnnualItemEntity> workAgeSick = new ArrayList<>();
    /**
     * Picker options built by initDialogData. Each picker compares the shown label text with these
     * strings to decide which row to preselect.
     */
    List<String> fixedDays = new ArrayList<>();//固定天数dialog
    List<String> percentages = new ArrayList<>();//百分比
    List<String> chooses = new ArrayList<>();//薪资优先级
    /**
     * Rule name currently chosen, CN or CUSTOM. annualRule keeps the loaded name so the back
     * button can tell whether it changed.
     */
    private String ruleType;
    List<String> sickRules = new ArrayList<>();
    /**
     * Loaded values kept for the back-button check. fixedNum is the first FIXED full-pay
     * entitlement, overStepSickPercentage is the first FIXED over-limit entitlement with a percent
     * sign added, and priority is the loaded priority; choosePriority follows the priority picker
     * instead.
     */
    private String fixedNum;
    private String overStepSickPercentage;
    private String priority;
    private String choosePriority;
    /**
     * Loaded rule name; only subscriber sets it.
     */
    private String annualRule;
    /**
     * Host activity used to start editors, show dialogs and finish; it is set only when the host
     * is a BaseActivity.
     */
    private LeaveSickRuleActivity mContext;
    /**
     * All subscribers are created in initHttpRequest. postSubscriber refers to putSubscriber at
     * call time, so both must exist before initSubmit runs.
     */
    private PageDataSubscriberOnNext<List<LeaveAnnualItemEntity>> statutorySubscriber;
    private PageDataSubscriberOnNext<LeaveGroupSickEntity> subscriber;
    private LeaveAnnualAdapter annualAdapter;
    private PageDataSubscriberOnNext putSubscriber;
    private PageDataSubscriberOnNext postSubscriber;
    /**
     * Leave type sent with the approval-rule GET and PUT, set to SICK_LEAVE in initToolBar. des is
     * the suffix appended to every approval tip line.
     */
    private String approveRuleType;
    private String des;
    /**
     * approveRuleData holds the approval rule as loaded; only its enable flag and detail rows are
     * read.
     */
    private PageDataSubscriberOnNext<LeaveApproveRuleEntity> ruleSubscriber;
    private LeaveApproveRuleEntity approveRuleData;

    /**
     * Reads the group id from the arguments and keeps the host activity. This runs before
     * onCreateView, so both are ready when the first requests go out.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            groupId = bundle.getString(GROUP_ID);
        }
        if (getActivity() instanceof BaseActivity) {
            mContext = (LeaveSickRuleActivity) getActivity();
        }
    }

    /**
     * Factory that stores the group id in the fragment's arguments, where onCreate finds it again.
     */
    public static LeaveSickRuleFragment newInstance(String group_id) {
        Bundle args = new Bundle();
        args.putString(GROUP_ID, group_id);
        LeaveSickRuleFragment fragment = new LeaveSickRuleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The order of these calls matters. Views must be bound before labels and adapters touch them,
     * and approveRuleType must be set in initToolBar before initHttpRequest sends it. The EventBus
     * registration made here is undone in onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leave_sick_rule, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initDialogData();
        initToolBar();
        initView();
        initAdapter();
        initHttpRequest();
        return view;
    }

    /**
     * fixedDays gets 31 entries, "0" to "30". percentages gets 21 entries in steps of five, for
     * example i = 3 gives "15%", up to "100%". sickRules and chooses each get two localized
     * labels, whose positions the pickers map to CN/CUSTOM and HIGH/LOW.
     */
    private void initDialogData() {
        for (int i = 0; i <= 30; i++) {//固定天数
            fixedDays.add(i + "");
        }
        for (int i = 0; i <= 20; i++) {//百分比
            percentages.add(i * 5 + "%");
        }
        sickRules.add(SAKIUtils.getLocalLanguage("6SDQVH"));
        sickRules.add(SAKIUtils.getLocalLanguage("1QS64J"));
        chooses.add(SAKIUtils.getLocalLanguage("IC38RI"));
        chooses.add(SAKIUtils.getLocalLanguage("4XI4F7"));
    }

    /**
     * Sets every static text from localized keys, and sets the approval-rule type and tip suffix
     * that later requests and tip lines use.
     */
    private void initToolBar() {
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("M2LGVB"));
        tvSickTitle.setText(SAKIUtils.getLocalLanguage("YMXF5K"));
        tvSickSubtitle.setText(SAKIUtils.getLocalLanguage("F4MS35"));
        leaveTvSickRule.setText(SAKIUtils.getLocalLanguage("6SDQVH"));
        tvSick.setText(SAKIUtils.getLocalLanguage("YMXF5K"));
        tvPerson.setText(SAKIUtils.getLocalLanguage("BSUYS4"));
        tvEntry.setText(SAKIUtils.getLocalLanguage("KCXOGT"));
        tvWorkAge.setText(SAKIUtils.getLocalLanguage("BWSJN7"));
        tvSickPercentage.setText(SAKIUtils.getLocalLanguage("MP9731"));
        tvSickPerson.setText(SAKIUtils.getLocalLanguage("PYEZR1"));
        tvSickEntry.setText(SAKIUtils.getLocalLanguage("KCPANU"));
        tvSickWork.setText(SAKIUtils.getLocalLanguage("LMI41W"));
        tvSickBoth.setText(SAKIUtils.getLocalLanguage("XRSBES"));
        leaveTvChoose.setText(SAKIUtils.getLocalLanguage("4XI4F7"));
        leaveTvPersonFixedNum.setText(SAKIUtils.getLocalLanguage("BONIIR"));
        tvTitle.setText(SAKIUtils.getLocalLanguage("CJHMSH"));
        tvFixedTitle.setText(SAKIUtils.getLocalLanguage("MFDZ2A"));
        tvScheduleTitle.setText(SAKIUtils.getLocalLanguage("POPEVT"));
        tvAllTitle.setText(SAKIUtils.getLocalLanguage("IZR9GY"));
        // The title keeps only the text before the first ASCII or full-width opening parenthesis,
        // for example "A(B)" becomes "A". A label with neither becomes empty, leaving only the
        // grey second span.
        String label = SAKIUtils.getLocalLanguage("NT7IB0");
        if (label.contains("(")) {
            label = label.split("\\(")[0];
        } else if (label.contains("（")) {
            label = label.split("（")[0];
        } else {
            label = "";
        }
        // Two coloured font spans joined by a space; Html.fromHtml turns the font tags into styled
        // text.
        sickRuleTvTitle.setText(Html.fromHtml("<font color='#403E39' size='14'>" + label + "</font>" + " " + "<font color='#A2A09A' size='14'>" + SAKIUtils.getLocalLanguage("56ACVT") + "</font>"));
        // Must be set before initHttpRequest, because the approval-rule GET sends it.
        approveRuleType = "SICK_LEAVE";
        des = SAKIUtils.getLocalLanguage("67KRCD");
    }

    /**
     * Each of the five lists gets a vertical LinearLayoutManager and a fixed size. Nested
     * scrolling is turned off, so a list does not take part in nested scrolling with its parent.
     */
    private void initView() {
        recyclerviewSickRule.setHasFixedSize(true);
        recyclerviewSickRule.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerviewSickRule.setNestedScrollingEnabled(false);

        entryTimeRecyclerview.setHasFixedSize(true);
        entryTimeRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        entryTimeRecyclerview.setNestedScrollingEnabled(false);

        workAgeRecyclerview.setHasFixedSize(true);
        workAgeRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        workAgeRecyclerview.setNestedScrollingEnabled(false);

        welfareSickJoinDateRecyclerview.setHasFixedSize(true);
        welfareSickJoinDateRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        welfareSickJoinDateRecyclerview.setNestedScrollingEnabled(false);

        welfareSickWorkAgeRecyclerview.setHasFixedSize(true);
        welfareSickWorkAgeRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        welfareSickWorkAgeRecyclerview.setNestedScrollingEnabled(false);
        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });

    }

    /**
     * Binds each adapter to its working list and gives it an empty view. Tapping any row, whatever
     * its position, opens that list's editor with the whole list serialized to JSON under "list".
     * Tapping an empty view opens the same editor with no list extra. getList accepts edited lists
     * as LeaveWelfareEvent posts of types work, join, sick_work and sick_join.
     */
    private void initAdapter() {
        annualAdapter = new LeaveAnnualAdapter(sickList);
        annualAdapter.setEmptyView(getEmptyView());
        recyclerviewSickRule.setAdapter(annualAdapter);
        joinDateFullAdapter = new LeaveAnnualJoinDateAdapter(joinDateFullList);
        entryTimeRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(mContext, LeaveEntryActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("list", new Gson().toJson(joinDateFullList));
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        joinDateFullAdapter.setEmptyView(getSickFullJoinEmptyView());
        entryTimeRecyclerview.setAdapter(joinDateFullAdapter);
        workAgeAdapter = new LeaveAnnualWorkAgeAdapter(workAgeFullList);
        workAgeRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(mContext, LeaveWorkAgeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("list", new Gson().toJson(workAgeFullList));
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        workAgeAdapter.setEmptyView(getSickFullWorkEmptyView());
        workAgeRecyclerview.setAdapter(workAgeAdapter);
        joinDateSickAdapter = new LeaveSickJoinDateAdapter(joinDateSickList);
        welfareSickJoinDateRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(mContext, LeaveOverStepEntryActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("list", new Gson().toJson(joinDateSickList));
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        joinDateSickAdapter.setEmptyView(getSickOverJoinEmptyView());
        welfareSickJoinDateRecyclerview.setAdapter(joinDateSickAdapter);

        workAgeSickAdapter = new LeaveSickWorkAgeAdapter(workAgeSickList);
        welfareSickWorkAgeRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(mContext, LeaveOverStepWorkAgeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("list", new Gson().toJson(workAgeSickList));
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        workAgeSickAdapter.setEmptyView(getSickOverWorkEmptyView());
        welfareSickWorkAgeRecyclerview.setAdapter(workAgeSickAdapter);
    }

    /**
     * Rebuilds one working list from a LeaveWelfareEvent. The JSON is parsed as LeaveWorkAgeEntity
     * rows, and a null list gives no rows, so the chosen list is simply cleared. Each row becomes
     * an item whose rule value is the year and whose entitlement is the day; for example, year "3"
     * and day "5" under "work" become FIRST_WORK_DATE/3/5. work and sick_work produce
     * FIRST_WORK_DATE items, and join and sick_join produce JOIN_DATE items. Any other type,
     * including ApplyRule, leaves the lists unchanged, and getType must not be null.
     */
    @Subscribe
    public void getList(LeaveWelfareEvent leaveWelfareEvent) {
        List<LeaveWorkAgeEntity> leaveSick = new ArrayList<>();
        if (leaveWelfareEvent.getList() != null) {
            leaveSick = new Gson().fromJson(leaveWelfareEvent.getList(), new TypeToken<List<LeaveWorkAgeEntity>>() {
            }.getType());
        }
        // Only the working list changes; the snapshot lists keep the loaded entries, so the back
        // check sees the edit.
        if (leaveWelfareEvent.getType().equals("work")) {
            workAgeFullList.clear();
            for (int i = 0; i < leaveSick.size(); i++) {
                LeaveAnnualItemEntity leaveAnnualItemEntity = new LeaveAnnualItemEntity();
                leaveAnnualItemEntity.setRuleType("FIRST_WORK_DATE");
                leaveAnnualItemEntity.setRuleValue(leaveSick.get(i).getYear());
                leaveAnnualItemEntity.setEntitlement(leaveSick.get(i).getDay());
                workAgeFullList.add(leaveAnnualItemEntity);
            }
            workAgeAdapter.notifyDataSetChanged();
        } else if (leaveWelfareEvent.getType().equals("join")) {
            joinDateFullList.clear();
            for (int i = 0; i < leaveSick.size(); i++) {
                LeaveAnnualItemEntity leaveAnnualItemEntity = new LeaveAnnualItemEntity();
                leaveAnnualItemEntity.setRuleType("JOIN_DATE");
                leaveAnnualItemEntity.setRuleValue(leaveSick.get(i).getYear());
                leaveAnnualItemEntity.setEntitlement(leaveSick.get(i).getDay());
                joinDateFullList.add(leaveAnnualItemEntity);
            }
            joinDateFullAdapter.notifyDataSetChanged();
        } else if (leaveWelfareEvent.getType().equals("sick_work")) {
            workAgeSickList.clear();
            for (int i = 0; i < leaveSick.size(); i++) {
                LeaveAnnualItemEntity leaveAnnualItemEntity = new LeaveAnnualItemEntity();
                leaveAnnualItemEntity.setRuleType("FIRST_WORK_DATE");
                leaveAnnualItemEntity.setRuleValue(leaveSick.get(i).getYear());
                leaveAnnualItemEntity.setEntitlement(leaveSick.get(i).getDay());
                workAgeSickList.add(leaveAnnualItemEntity);
            }
            workAgeSickAdapter.notifyDataSetChanged();
        } else if (leaveWelfareEvent.getType().equals("sick_join")) {
            joinDateSickList.clear();
            for (int i = 0; i < leaveSick.size(); i++) {
                LeaveAnnualItemEntity leaveAnnualItemEntity = new LeaveAnnualItemEntity();
                leaveAnnualItemEntity.setRuleType("JOIN_DATE");
                leaveAnnualItemEntity.setRuleValue(leaveSick.get(i).getYear());
                leaveAnnualItemEntity.setEntitlement(leaveSick.get(i).getDay());
                joinDateSickList.add(leaveAnnualItemEntity);
            }
            joinDateSickAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Empty view for the statutory list: a plain message with no click action.
     */
    private View getEmptyView() {
        View emptyView = LayoutInflater.from(_mActivity).inflate(R.layout.empty_data, (ViewGroup) recyclerviewSickRule.getParent(), false);
        TextView ivEmpty = (TextView) emptyView.findViewById(R.id.common_empty_data_tv);
        ivEmpty.setText(SAKIUtils.getLocalLanguage("S2XKQD"));
        return emptyView;
    }

    /**
     * Empty view for the full-pay join-date list. Tapping its text opens the join-date editor with
     * no list extra.
     */
    private View getSickFullJoinEmptyView() {
        View emptyView = LayoutInflater.from(_mActivity).inflate(R.layout.annual_empty_data, (ViewGroup) entryTimeRecyclerview.getParent(), false);
        TextView ivEmpty = (TextView) emptyView.findViewById(R.id.common_empty_data_tv);
        ivEmpty.setText(SAKIUtils.getLocalLanguage("BONIIR"));
        ivEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, LeaveEntryActivity.class);
                mContext.startActivity(intent);
            }
        });
        return emptyView;
    }

    /**
     * Empty view for the full-pay work-age list; tapping it opens the work-age editor with no list
     * extra.
     */
    private View getSickFullWorkEmptyView() {
        View emptyView = LayoutInflater.from(_mActivity).inflate(R.layout.annual_empty_data, (ViewGroup) workAgeRecyclerview.getParent(), false);
        TextView ivEmpty = (TextView) emptyView.findViewById(R.id.common_empty_data_tv);
        ivEmpty.setText(SAKIUtils.getLocalLanguage("BONIIR"));
        ivEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, LeaveWorkAgeActivity.class);
                mContext.startActivity(intent);
            }
        });
        return emptyView;
    }

    /**
     * Empty view for the over-limit join-date list; tapping it opens the over-limit join-date
     * editor with no list extra.
     */
    private View getSickOverJoinEmptyView() {
        View emptyView = LayoutInflater.from(_mActivity).inflate(R.layout.annual_empty_data, (ViewGroup) welfareSickJoinDateRecyclerview.getParent(), false);
        TextView ivEmpty = (TextView) emptyView.findViewById(R.id.common_empty_data_tv);
        ivEmpty.setText(SAKIUtils.getLocalLanguage("BONIIR"));
        ivEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, LeaveOverStepEntryActivity.class);
                mContext.startActivity(intent);
            }
        });
        return emptyView;
    }

    /**
     * Empty view for the over-limit work-age list; tapping it opens the over-limit work-age editor
     * with no list extra.
     */
    private View getSickOverWorkEmptyView() {
        View emptyView = LayoutInflater.from(_mActivity).inflate(R.layout.annual_empty_data, (ViewGroup) welfareSickWorkAgeRecyclerview.getParent(), false);
        TextView ivEmpty = (TextView) emptyView.findViewById(R.id.common_empty_data_tv);
        ivEmpty.setText(SAKIUtils.getLocalLanguage("BONIIR"));
        ivEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, LeaveOverStepWorkAgeActivity.class);
                mContext.startActivity(intent);
            }
        });
        return emptyView;
    }

    /**
     * Creates the five subscribers, then sends two GETs: the approval rule, whose reply goes to
     * ruleSubscriber, and the group's sick rules, whose reply goes to subscriber. The two replies
     * fill separate fields, so the order in which they arrive does not matter.
     */
    private void initHttpRequest() {
        // Sets the toggle from the enable flag and turns each detail row into one tip line. Each
        // line puts the row's leave-day and approve-day limits into the localized template and
        // appends des. Nothing is shown when the reply or its detail list is null. With rows, the
        // tips are joined by newlines at text size 14; with none, a placeholder is shown at size
        // 16.
        ruleSubscriber = new PageDataSubscriberOnNext<LeaveApproveRuleEntity>() {
            @Override
            public void onNext(LeaveApproveRuleEntity data) {
                approveRuleData = data;
                tipList.clear();
                if (approveRuleData != null && approveRuleData.getRuleDetailList() != null) {
                    if (approveRuleData.isEnable()) {
                        toggle.setChecked(true);
                    } else {
                        toggle.setChecked(false);
                    }
                    if (approveRuleData.getRuleDetailList() != null) {
                        detailList.addAll(approveRuleData.getRuleDetailList());
                    }
                    for (int i = 0; i < detailList.size(); i++) {
                        String label = SAKIUtils.getLocalLanguage("K9VW0T").replace("{leaveDay}", detailList.get(i).getLeaveDaysLimit()).replace("{approveDay}", detailList.get(i).getApproveDaysLimit());
                        tipList.add(label + des);
                    }
                    if (tipList.size() > 0) {
                        leaveApply.setText(TextUtils.join("\n", tipList));
                        leaveApply.setTextSize(14);
                    } else {
                        leaveApply.setText(SAKIUtils.getLocalLanguage("BONIIR"));
                        leaveApply.setTextSize(16);
                    }
                }
            }
        };
        // Last step of saving. It runs after the approval-rule PUT replies, closes the activity
        // and posts NotifyLeaveEvent("annualRule") to other subscribers.
        putSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object data) {
                mContext.finish();
                EventBus.getDefault().post(new NotifyLeaveEvent("annualRule"));
            }
        };
        // Second step of saving, run when the sick-rule PUT replies. It wraps the toggle state,
        // SICK_LEAVE and detailList into a single approval rule, sends it as JSON, and hands the
        // reply to putSubscriber.
        postSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object data) {
                Gson gson = new Gson();
                ApproveRuleRequestBody body = new ApproveRuleRequestBody();
                List<LeaveApproveRuleEntity> approveRuleList = new ArrayList<>();
                LeaveApproveRuleEntity approveRuleEntity = new LeaveApproveRuleEntity();
                approveRuleEntity.setEnable(toggle.isChecked());
                approveRuleEntity.setLeaveType(approveRuleType);
                approveRuleEntity.setRuleDetailList(detailList);
                approveRuleList.add(approveRuleEntity);
                body.setLeaveApproveRuleDtoList(approveRuleList);
                String json = gson.toJson(body);
                RequestBody params = RequestBody.create(MediaType.parse("application/json"), json);
                AmendDataHttpRequest.getInstance(MyApp.getApp())
                        .putLeaveApproveRule(new ServiceProgressSubscriber(putSubscriber, mContext), groupId, params);
            }
        };
        // Reply to the CN statutory request. It replaces the statutory rows, unlike the initial
        // load, which appends.
        statutorySubscriber = new PageDataSubscriberOnNext<List<LeaveAnnualItemEntity>>() {
            @Override
            public void onNext(List<LeaveAnnualItemEntity> data) {
                sickList.clear();
                sickList.addAll(data);
                annualAdapter.notifyDataSetChanged();
            }
        };
        // Loads the group's rules. The rule name goes into ruleType and annualRule, the statutory
        // rows into sickList, and the full-pay and over-limit lists are split by rule type.
        // JOIN_DATE and FIRST_WORK_DATE entries also go into the snapshot lists. Entries of any
        // other type stay only in the raw lists, which initSubmit does not send.
        subscriber = new PageDataSubscriberOnNext<LeaveGroupSickEntity>() {
            @Override
            public void onNext(LeaveGroupSickEntity data) {
                LeaveSickRuleFragment.this.data = data;
                ruleType = LeaveSickRuleFragment.this.data.getSickLeaveName();
                annualRule = LeaveSickRuleFragment.this.data.getSickLeaveName();
                // Only CN and CUSTOM change the label; any other name leaves the text set in
                // initToolBar.
                if (LeaveSickRuleFragment.this.data.getSickLeaveName().equals("CN")) {
                    leaveTvSickRule.setText(SAKIUtils.getLocalLanguage("6SDQVH"));
                } else if (LeaveSickRuleFragment.this.data.getSickLeaveName().equals("CUSTOM")) {
                    leaveTvSickRule.setText(SAKIUtils.getLocalLanguage("1QS64J"));
                }
                LeaveSickRuleFragment.this.sickList.addAll(LeaveSickRuleFragment.this.data.getStatutorySickLeaveList());
                annualAdapter.notifyDataSetChanged();

                fullSickList.addAll(LeaveSickRuleFragment.this.data.getFullPaySickLeaveList());//全额支付
                for (int i = 0; i < fullSickList.size(); i++) {
                    if ("FIXED".equals(fullSickList.get(i).getRuleType())) {
                        fixedFullList.add(fullSickList.get(i));
                    } else if ("JOIN_DATE".equals(fullSickList.get(i).getRuleType())) {
                        joinDateFullList.add(fullSickList.get(i));
                        joinDateFull.add(fullSickList.get(i));
                    } else if ("FIRST_WORK_DATE".equals(fullSickList.get(i).getRuleType())) {
                        workAgeFullList.add(fullSickList.get(i));
                        workAgeFull.add(fullSickList.get(i));
                    }
                }
                // Only the first FIXED entry feeds the label. For example, an entitlement of "5"
                // sets both fixedNum and the label to "5", which the fixed-day picker then
                // preselects.
                if (fixedFullList != null && fixedFullList.size() > 0) {
                    fixedNum = fixedFullList.get(0).getEntitlement();
                    leaveTvPersonFixedNum.setText(fixedFullList.get(0).getEntitlement());
                }
                joinDateFullAdapter.notifyDataSetChanged();
                workAgeAdapter.notifyDataSetChanged();

                // Same split as the full-pay list, applied to the over-limit entries.
                overStepSickList.addAll(LeaveSickRuleFragment.this.data.getOverstepSickLeaveList());//超过
                for (int i = 0; i < overStepSickList.size(); i++) {
                    if ("FIXED".equals(overStepSickList.get(i).getRuleType())) {
                        fixedSickList.add(overStepSickList.get(i));
                    } else if ("JOIN_DATE".equals(overStepSickList.get(i).getRuleType())) {
                        joinDateSickList.add(overStepSickList.get(i));
                        joinDateSick.add(overStepSickList.get(i));
                    } else if ("FIRST_WORK_DATE".equals(overStepSickList.get(i).getRuleType())) {
                        workAgeSickList.add(overStepSickList.get(i));
                        workAgeSick.add(overStepSickList.get(i));
                    }
                }
                if (fixedSickList != null && fixedSickList.size() > 0) {
                    // The entitlement is stored without a percent sign, for example "20". The
                    // label and the kept copy become "20%", which matches an entry of percentages
                    // for preselection and is what the back check compares.
                    overStepSickPercentage = fixedSickList.get(0).getEntitlement() + "%";
                    leaveTvSickPersonPercentage.setText(fixedSickList.get(0).getEntitlement() + "%");
                }
                joinDateSickAdapter.notifyDataSetChanged();
                workAgeSickAdapter.notifyDataSetChanged();
                // Priority is taken only when present. HIGH and LOW choose the label text; any
                // other value is still stored but leaves the label unchanged.
                if (!TextUtils.isEmpty(LeaveSickRuleFragment.this.data.getPriority())) {
                    priority = LeaveSickRuleFragment.this.data.getPriority();
                    choosePriority = LeaveSickRuleFragment.this.data.getPriority();
                    if (LeaveSickRuleFragment.this.data.getPriority().equals("HIGH")) {
                        leaveTvChoose.setText(SAKIUtils.getLocalLanguage("IC38RI"));
                    } else if (LeaveSickRuleFragment.this.data.getPriority().equals("LOW")) {
                        leaveTvChoose.setText(SAKIUtils.getLocalLanguage("4XI4F7"));
                    }
                }
            }
        };
        AmendDataHttpRequest.getInstance(MyApp.getApp())
                .getLeaveApproveRule(new ServiceProgressSubscriber(ruleSubscriber, mContext), groupId, approveRuleType);
        AmendDataHttpRequest.getInstance(MyApp.getApp())
                .getLeaveGroupSick(new ProgressSubscriber(subscriber, _mActivity), groupId);
    }

    /**
     * Shared by ruleSubscriber, getRuleList, postSubscriber and the leave_apply click. Field
     * initializers run when the fragment is constructed, so both lists exist before
     * initHttpRequest even though they are declared after it. getRuleList reassigns detailList, so
     * code must read the field each time rather than keep a reference to the list.
     */
    private List<String> tipList = new ArrayList<>();
    private List<LeaveApproveRuleDetailEntity> detailList = new ArrayList<>();

    /**
     * Handles the ApplyRule result. It replaces detailList with the parsed rows and rebuilds the
     * tip text the same way ruleSubscriber does; a null list leaves everything unchanged. getList
     * also receives every LeaveWelfareEvent, so each handler sees types meant for the other.
     */
    @Subscribe
    public void getRuleList(LeaveWelfareEvent leaveWelfareEvent) {
        if (leaveWelfareEvent.getType().equals("ApplyRule")) {
            if (leaveWelfareEvent.getList() != null) {
                detailList.clear();
                tipList.clear();
                detailList = new Gson().fromJson(leaveWelfareEvent.getList(), new TypeToken<List<LeaveApproveRuleDetailEntity>>() {
                }.getType());
                for (int i = 0; i < detailList.size(); i++) {
                    String label = SAKIUtils.getLocalLanguage("K9VW0T").replace("{leaveDay}", detailList.get(i).getLeaveDaysLimit()).replace("{approveDay}", detailList.get(i).getApproveDaysLimit());
                    tipList.add(label + des);
                }
                if (tipList.size() > 0) {
                    leaveApply.setText(TextUtils.join("\n", tipList));
                    leaveApply.setTextSize(14);
                } else {
                    leaveApply.setText(SAKIUtils.getLocalLanguage("BONIIR"));
                    leaveApply.setTextSize(16);
                }
            }
        }
    }

    /**
     * Releases the bound views and the EventBus registration made in onCreateView, so events no
     * longer reach this fragment once its views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, R.id.server_management_iv_help, R.id.leave_tv_sick_rule, R.id.leave_tv_person_fixed_num, R.id.leave_tv_sick_person_percentage, com.mellevel.bipolite.online.R.id.toolbar_right_title, R.id.leave_tv_choose, R.id.leave_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leave_tv_choose:
                initChooseDialog();
                break;
            case R.id.server_management_iv_help://help
                initTipDialog();
                break;
            // Opens the approval time-limit editor with type "sick", a localized title and the
            // current detail rows as JSON under "list".
            case R.id.leave_apply:
                Intent detail = new Intent(getActivity(), ApplyTimeLimitActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "sick");
                bundle.putString("title", SAKIUtils.getLocalLanguage("RDJV00"));
                bundle.putString("list", new Gson().toJson(detailList));
                detail.putExtras(bundle);
                startActivity(detail);
                break;
            case R.id.leave_tv_person_fixed_num://固定天数
                initFixedDayDialog();
                break;
            case R.id.leave_tv_sick_person_percentage://超过法定百分比
                initPercentageDialog();
                break;
            case R.id.leave_tv_sick_rule:
                initSicklRuleDialog();
                break;
            // If the rule name was never loaded, leaves at once. Otherwise it leaves only when
            // nothing differs from the load: the same rule name, all four editable lists equal to
            // their snapshots, fixed-day and percentage labels equal to the loaded values, and an
            // unchanged priority. Any difference shows the discard dialog instead.
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                if (!StringUtils.isEmpty(ruleType) && !StringUtils.isEmpty(annualRule)) {
                    boolean judgeFull = isEquals(joinDateFullList, joinDateFull);
                    boolean judgeFullWork = isEquals(workAgeFullList, workAgeFull);
                    boolean judgeSickJoin = isEquals(joinDateSickList, joinDateSick);
                    boolean judgeSickWork = isEquals(workAgeSickList, workAgeSick);
                    // When no FIXED entry was loaded, fixedNum is null and the check becomes
                    // whether fixedFullList is still empty, so picking a day, which adds an entry,
                    // counts as a change. For example, loaded "5" with label "7" fails, and label
                    // "5" passes. TextUtils.equals treats two nulls as equal.
                    if (annualRule.equals(ruleType) && judgeFull && judgeFullWork && judgeSickJoin && judgeSickWork
                            && (fixedNum == null ? fixedFullList.isEmpty() : fixedNum.equals(leaveTvPersonFixedNum.getText().toString()))
                            && (overStepSickPercentage == null ? fixedSickList.isEmpty() : overStepSickPercentage.equals(leaveTvSickPersonPercentage.getText().toString()))
                            && TextUtils.equals(priority, choosePriority)) {
                        mContext.finish();
                    } else {
                        initReturnDialog();
                    }
                } else {
                    mContext.finish();
                }
                break;
            // Saving goes through initSubmit; the activity closes only from putSubscriber, after
            // both PUTs have replied.
            case com.mellevel.bipolite.online.R.id.toolbar_right_title:
                initSubmit();
                break;
        }
    }

    /**
     * Shows a help message in the two-button layout with the cancel button and divider hidden, so
     * only the confirm button, which dismisses, is visible.
     */
    private void initTipDialog() {
        final CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_delete_leave_group);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView textView = (TextView) dialog.findViewById(R.id.dialog_tv_tips);
        textView.setText(SAKIUtils.getLocalLanguage("QT7MTU"));
        TextView cancel = (TextView) dialog.findViewById(R.id.dialog_delete_group_cancel);
        cancel.setVisibility(View.GONE);
        View line = dialog.findViewById(R.id.dialog_line);
        line.setVisibility(View.GONE);
        TextView confirm = (TextView) dialog.findViewById(R.id.dialog_delete_group_confirm);
        confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds the sick-rule body from the working state: rule name, chosen priority, statutory
     * rows, and the full-pay and over-limit lists. Each of those two lists is concatenated in the
     * order fixed, join date, work age. The locals shadow the fields of the same names, so the raw
     * loaded lists are not what gets sent. The reply goes to postSubscriber, which then saves the
     * approval rule.
     */
    private void initSubmit() {
        Gson gson = new Gson();
        SickRuleRequstBody body = new SickRuleRequstBody();
        body.setSickLeaveName(ruleType);
        body.setPriority(choosePriority);
        List<LeaveAnnualItemEntity> statutorySickList = new ArrayList<>();
        statutorySickList.addAll(sickList);
        body.setStatutorySickLeaveList(statutorySickList);

        List<LeaveAnnualItemEntity> fullSickList = new ArrayList<>();
        fullSickList.addAll(fixedFullList);
        fullSickList.addAll(joinDateFullList);
        fullSickList.addAll(workAgeFullList);
        body.setFullPaySickLeaveList(fullSickList);

        List<LeaveAnnualItemEntity> overStepSickList = new ArrayList<>();
        overStepSickList.addAll(fixedSickList);
        overStepSickList.addAll(joinDateSickList);
        overStepSickList.addAll(workAgeSickList);
        body.setOverstepSickLeaveList(overStepSickList);
        String json = gson.toJson(body);
        RequestBody params = RequestBody.create(MediaType.parse("application/json"), json);
        AmendDataHttpRequest.getInstance(MyApp.getApp())
                .putLeaveGroupSick(new ProgressSubscriber(postSubscriber, _mActivity), groupId, params);
    }

    /**
     * Offers the two rule names with the current one preselected. Picking the first sets ruleType
     * to CN and fetches the statutory rows, which statutorySubscriber shows; picking the second
     * sets CUSTOM and clears the rows.
     */
    private void initSicklRuleDialog() {
        if (sickRules == null || sickRules.size() == 0) {
            return;
        }
        // Matching uses the localized label text. If no option equals the label, the index stays
        // 0; if several match, the loop keeps the last one.
        int index = 0;
        for (int i = 0; i < sickRules.size(); i++) {
            if (sickRules.get(i).equals(leaveTvSickRule.getText().toString())) {
                index = i;
            }
        }
        OptionPicker picker = new OptionPicker(_mActivity, sickRules);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0);
        picker.setShadowColor(ContextCompat.getColor(_mActivity, R.color.line_color), 40);
        picker.setSelectedIndex(index);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(Color.BLACK);
        picker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {
                leaveTvSickRule.setText(sickRules.get(position));
                if (SAKIUtils.getLocalLanguage("6SDQVH").equals(sickRules.get(position))) {
                    ruleType = "CN";
                    // ruleType is set before the request because the request sends it as the rule
                    // name.
                    AmendDataHttpRequest.getInstance(MyApp.getApp())
                            .getLeaveStatutorySick(new ServiceProgressSubscriber(statutorySubscriber, _mActivity), ruleType);
                } else if (SAKIUtils.getLocalLanguage("1QS64J").equals(sickRules.get(position))) {
                    ruleType = "CUSTOM";
                    // With CUSTOM there are no statutory rows, so the empty view shows.
                    sickList.clear();
                    annualAdapter.notifyDataSetChanged();
                }
            }
        });
        picker.show();
    }

    /**
     * Offers 0 to 30 days, preselecting the row whose text equals the current label, or row 0 when
     * none does.
     */
    private void initFixedDayDialog() {
        if (fixedDays == null || fixedDays.size() == 0) {
            return;
        }
        int index = 0;
        for (int i = 0; i < fixedDays.size(); i++) {
            if (fixedDays.get(i).equals(leaveTvPersonFixedNum.getText().toString())) {
                index = i;
            }
        }
        OptionPicker picker = new OptionPicker(_mActivity, fixedDays);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0);
        picker.setShadowColor(ContextCompat.getColor(_mActivity, R.color.line_color), 40);
        picker.setSelectedIndex(index);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(Color.BLACK);
        picker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {
                // The label is what the back check compares with fixedNum, so it is updated
                // together with the entry.
                leaveTvPersonFixedNum.setText(fixedDays.get(position));
                // The first FIXED entry from the full-pay list is edited in place. initSubmit
                // builds the saved full-pay list from fixedFullList, so the new day count goes out
                // with it. If the server returned no FIXED entry, one is added.
                if (!fixedFullList.isEmpty()) {
                    LeaveAnnualItemEntity leaveAnnualItemEntity = fixedFullList.get(0);
                    leaveAnnualItemEntity.setEntitlement(fixedDays.get(position));
                } else {
                    LeaveAnnualItemEntity leaveAnnualItemEntity = new LeaveAnnualItemEntity();
                    leaveAnnualItemEntity.setRuleType("FIXED");
                    leaveAnnualItemEntity.setEntitlement(fixedDays.get(position));
                    fixedFullList.add(leaveAnnualItemEntity);
                }
            }
        });
        picker.show();
    }

    /**
     * Offers the percentages with the current label preselected, or row 0 when none matches.
     */
    private void initPercentageDialog() {
        if (percentages == null || percentages.size() == 0) {
            return;
        }
        int index = 0;
        for (int i = 0; i < percentages.size(); i++) {
            if (percentages.get(i).equals(leaveTvSickPersonPercentage.getText().toString())) {
                index = i;
            }
        }
        OptionPicker picker = new OptionPicker(_mActivity, percentages);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0);
        picker.setShadowColor(ContextCompat.getColor(_mActivity, R.color.line_color), 40);
        picker.setSelectedIndex(index);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(Color.BLACK);
        picker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {
                leaveTvSickPersonPercentage.setText(percentages.get(position));
                // The entitlement is the option text up to its last percent sign, for example
                // "35%" gives "35", matching how the value is stored when loaded.
                String content = percentages.get(position).substring(0, percentages.get(position).lastIndexOf("%"));
                // The first FIXED entry of the over-limit list is edited in place. If none exists,
                // only the label changes.
                if (!fixedSickList.isEmpty()) {
                    LeaveAnnualItemEntity leaveAnnualItemEntity = fixedSickList.get(0);
                    leaveAnnualItemEntity.setEntitlement(content);
                }
            }
        });
        picker.show();
    }

    /**
     * Priority label; ButterKnife binds it the same way as the fields at the top, and its position
     * in the class has no effect.
     */
    @BindView(R.id.leave_tv_choose)
    TextView leaveTvChoose;

    /**
     * Two-option priority picker. The option equal to the IC38RI label sets HIGH, and the one
     * equal to 4XI4F7 sets LOW. Only choosePriority changes, so priority keeps the loaded value
     * for the back check.
     */
    private void initChooseDialog() {
        if (chooses == null || chooses.size() == 0) {
            return;
        }
        int index = 0;
        for (int i = 0; i < chooses.size(); i++) {
            if (chooses.get(i).equals(leaveTvChoose.getText().toString())) {
                index = i;
            }
        }
        OptionPicker picker = new OptionPicker(_mActivity, chooses);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0);
        picker.setShadowColor(ContextCompat.getColor(_mActivity, R.color.line_color), 40);
        picker.setSelectedIndex(index);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(Color.BLACK);
        picker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {
                leaveTvChoose.setText(chooses.get(position));
                if (chooses.get(position).equals(SAKIUtils.getLocalLanguage("4XI4F7"))) {
                    choosePriority = "LOW";
                } else if (chooses.get(position).equals(SAKIUtils.getLocalLanguage("IC38RI"))) {
                    choosePriority = "HIGH";
                }
            }
        });
        picker.show();
    }

    /**
     * 判断两个列表内容是否一致（不考虑顺序）
     *
     * @param dataList 数据源
     */
    public boolean isEquals(List<LeaveAnnualItemEntity> dataList, List<LeaveAnnualItemEntity> list) {
        if (dataList.size() != list.size()) {
            return false;
        }
        for (int i = 0; i < dataList.size(); i++) {
            boolean exist = false;
            for (int j = 0; j < list.size(); j++) {
                if (dataList.get(i).getRuleValue().equals(list.get(j).getRuleValue())
                        && dataList.get(i).getEntitlement().equals(list.get(j).getEntitlement())) {
                    exist = true;
                    break;
                }
            }
            if (!exist) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks before discarding edits. Confirm dismisses and closes the activity without saving;
     * cancel only dismisses and keeps the edits on screen.
     */
    private void initReturnDialog() {
        final CustomDialog dialog = new CustomDialog(_mActivity, R.style.customDialog, R.layout.dialog_delete_leave_group);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView textView = (TextView) dialog.findViewById(R.id.dialog_tv_tips);
        textView.setText(SAKIUtils.getLocalLanguage("LBWDD4") + "?");
        TextView cancel = (TextView) dialog.findViewById(R.id.dialog_delete_group_cancel);
        TextView confirm = (TextView) dialog.findViewById(R.id.dialog_delete_group_confirm);
        confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mContext.finish();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
