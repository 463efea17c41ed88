/*
 * Drives a screen for editing one leave group's annual-leave settings: a statutory entitlement
 * table, welfare entitlements (one fixed value plus join-date and work-age tiers), carry-forward
 * limits, a cap, and an approval rule. On view creation it loads the annual settings and the
 * approval rule for groupId, keeps string and list snapshots of what was loaded, and binds working
 * lists to three adapters. Pickers, child screens and LeaveWelfareEvent messages then edit the
 * labels and working lists. Saving chains two requests, the annual settings and then the approval
 * rule, before finishing and posting NotifyLeaveEvent. Going back compares the working state with
 * the snapshots and asks for confirmation only when something differs.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.leave.ApplyTimeLimitActivity;
import com.mellevel.bipolite.activity.leave.LeaveAnnualRuleActivity;
import com.mellevel.bipolite.activity.leave.LeaveEntryActivity;
import com.mellevel.bipolite.activity.leave.LeaveWorkAgeActivity;
import com.mellevel.bipolite.adapter.LeaveAnnualAdapter;
import com.mellevel.bipolite.adapter.LeaveAnnualJoinDateAdapter;
import com.mellevel.bipolite.adapter.LeaveAnnualWorkAgeAdapter;
import com.mellevel.bipolite.entity.AnnualRuleRequstBody;
import com.mellevel.bipolite.entity.ApproveRuleRequestBody;
import com.mellevel.bipolite.entity.LeaveApproveRuleDetailEntity;
import com.mellevel.bipolite.entity.LeaveApproveRuleEntity;
import com.mellevel.bipolite.entity.LeaveWorkAgeEntity;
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
import com.mellevel.data.entity.attendence.LeaveAnnualEntity;
import com.mellevel.data.entity.attendence.LeaveAnnualItemEntity;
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
 * Most editable values live in bound TextViews, and both submit and the back-button check read
 * them from there, so a label's text is the source of truth for the picked numbers.
 */
public class LeaveAnnualRuleFragment extends BaseChildFragment {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Argument key written by newInstance and read back in onCreate.
     */
    private static final String GROUP_ID = "group_id";
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.leave_tv_annual)
    TextView leaveTvAnnual;
    @BindView(R.id.toggle)
    ToggleButton toggle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.tv_all_title)
    TextView tvAllTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.leave_tv_person_num)
    TextView leaveTvPersonNum;
    @BindView(R.id.leave_tv_annual_num)
    TextView leaveTvAnnualNum;
    @BindView(R.id.leave_tv_welfare_num)
    TextView leaveTvWelfareNum;
    @BindView(R.id.leave_tv_annual_rule)
    TextView leaveTvAnnualRule;
    @BindView(R.id.leave_tv_title)
    TextView leaveTvTitle;
    @BindView(R.id.leave_tv_expend_period)
    TextView leaveTvExpendPeriod;
    @BindView(R.id.leave_tv_capping)
    TextView leaveTvCapps;
    @BindView(R.id.leave_rule_tv_title)
    TextView leaveRuleTvTitle;
    @BindView(R.id.annual_tv_person)
    TextView annualTvPerson;
    @BindView(R.id.annual_tv_entry)
    TextView annualTvEntry;
    @BindView(R.id.annual_tv_work_age)
    TextView annualTvWorkAge;
    @BindView(R.id.annual_tv_rule)
    TextView annualTvRule;
    @BindView(R.id.annual_tv_top)
    TextView annualTvTop;
    @BindView(R.id.annual_tv_top_total)
    TextView annualTvTopTotal;
    @BindView(R.id.annual_tv_expand_setting)
    TextView annualTvExpandSetting;
    @BindView(R.id.annual_tv_expand_month)
    TextView annualTvExpandMonth;
    @BindView(R.id.annual_tv_expand_day)
    TextView annualTvExpandDay;
    @BindView(R.id.annual_tv_day)
    TextView annualTvDay;
    @BindView(R.id.server_management_iv_help)
    ImageView serverManagementIvHelp;
    @BindView(R.id.recyclerview_annual_rule)
    MyRecyclerview recyclerviewAnnualRule;
    @BindView(R.id.entry_time_recyclerview)
    MyRecyclerview entryTimeRecyclerview;
    @BindView(R.id.work_age_recyclerview)
    MyRecyclerview workAgeRecyclerview;
    @BindView(R.id.tb_leave_toggle)
    ToggleButton tbLeaveToggle;
    @BindView(R.id.leave_apply)
    TextView leaveApply;
    @BindView(R.id.leave_apply_status)
    TextView leaveApplyStatus;
    @BindView(R.id.apply_tv_rule)
    TextView applyTvRule;
    @BindView(R.id.apply_tv_time_limit)
    TextView applyTvTimeLimit;
    @BindView(R.id.annual_ll_entry_time)
    LinearLayout annualLlEntryTime;
    @BindView(R.id.annual_ll_work_age)
    LinearLayout annualLlWorkAge;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.cl_leave_unit)
    ConstraintLayout clLeaveUnit;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_fixed_title)
    TextView tvFixedTitle;
    @BindView(R.id.tv_schedule_title)
    TextView tvScheduleTitle;
    @BindView(R.id.tv_fix)
    TextView tvFix;
    @BindView(R.id.tv_schedule)
    TextView tvSchedule;
    @BindView(R.id.view_line_fixed)
    View viewLineFixed;

    /**
     * Group id sent with every request and copied into the annual body as coOrgId; stays null when
     * the fragment has no arguments.
     */
    private String groupId;
    private LeaveAnnualAdapter annualAdapter;
    /**
     * Latest approval-rule response; only ruleSubscriber reads it.
     */
    private LeaveApproveRuleEntity approveRuleData;
    private LeaveAnnualJoinDateAdapter joinDateAdapter;

    private LeaveAnnualWorkAgeAdapter workAgeAdapter;
    /**
     * Receives the statutory table after the rule picker switches ruleType to CN.
     */
    private PageDataSubscriberOnNext<List<LeaveAnnualItemEntity>> statutorySubscriber;
    /**
     * Receives the group's approval rule for approveRuleType.
     */
    private PageDataSubscriberOnNext<LeaveApproveRuleEntity> ruleSubscriber;

    /**
     * Latest annual-settings response; only the load subscriber reads it.
     */
    private LeaveAnnualEntity data;
    /**
     * Context for dialogs, pickers and started activities, and the activity finished on save or
     * back; stays null if the host is not a BaseActivity.
     */
    private LeaveAnnualRuleActivity mContext;
    /**
     * Option lists filled once by initDays; each picker is built over one of them, and the chosen
     * entry is written back as a label's text.
     */
    List<String> days = new ArrayList<>();
    List<String> periods = new ArrayList<>();
    List<String> takeIns = new ArrayList<>();
    List<String> rules = new ArrayList<>();
    List<String> capps = new ArrayList<>();
    /**
     * Receives the group's annual settings and fills labels, lists and snapshots.
     */
    private PageDataSubscriberOnNext<LeaveAnnualEntity> subscriber;
    /**
     * Currently selected rule, "CN" or "CUSTOM"; starts as the loaded country, the rule picker
     * changes it, and initSubmit sends it as the country.
     */
    private String ruleType;
    /**
     * Loaded country, left unchanged after load so the back check can tell whether ruleType was
     * switched.
     */
    private String annualRule;
    /**
     * Display lines for leaveApply, rebuilt from detailList whenever the details change.
     */
    private List<String> tipList = new ArrayList<>();
    /**
     * Backing list of annualAdapter, holding the statutory items shown in recyclerviewAnnualRule.
     */
    private List<LeaveAnnualItemEntity> annualList = new ArrayList<>();
    /**
     * Raw welfare items from the load, split once by rule type into the lists below.
     */
    private List<LeaveAnnualItemEntity> welfareList = new ArrayList<>();
    /**
     * FIXED welfare items; only the first is read or edited, and the list is sent first in the
     * submitted welfare list.
     */
    private List<LeaveAnnualItemEntity> fixedList = new ArrayList<>();
    /**
     * Working join-date tiers bound to joinDateAdapter; getList replaces its contents.
     */
    private List<LeaveAnnualItemEntity> joinDateList = new ArrayList<>();
    private List<LeaveAnnualItemEntity> workAgeList = new ArrayList<>();
    /**
     * Load-time copies of the join-date and work-age tiers; nothing edits them after the load, so
     * isEquals can compare against them on back.
     */
    private List<LeaveAnnualItemEntity> joinDate = new ArrayList<>();
    private List<LeaveAnnualItemEntity> workAge = new ArrayList<>();
    /**
     * String snapshots of the loaded values. They start empty and are compared with the matching
     * label texts on back.
     */
    private String fixedNum = "";
    private String carryForwardExpiry = "";
    private String salCarryForwardDays = "";
    private String walCarryForwardDays = "";
    private String capping = "";
    /**
     * Suffix appended to every approval tip line; set in initToolBar before any request is made.
     */
    private String des;
    /**
     * Leave type key used both to fetch and to save the approval rule; set in initToolBar.
     */
    private String approveRuleType;
    /**
     * Runs after the annual settings save succeeds, and then starts the approval-rule save.
     */
    private PageDataSubscriberOnNext postSubscriber;
    /**
     * Runs after the approval-rule save succeeds and closes the screen.
     */
    private PageDataSubscriberOnNext putSubscriber;
    /**
     * Approval rule details. On save they go into the request body, and they are passed as JSON to
     * ApplyTimeLimitActivity.
     */
    private List<LeaveApproveRuleDetailEntity> detailList = new ArrayList<>();

    /**
     * Puts the group id in the fragment arguments, which the framework restores when it recreates
     * the fragment, so onCreate can always read it back.
     */
    public static LeaveAnnualRuleFragment newInstance(String groupId) {
        Bundle args = new Bundle();
        args.putString(GROUP_ID, groupId);
        LeaveAnnualRuleFragment fragment = new LeaveAnnualRuleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads groupId from the arguments. mContext is assigned only when the host passes the
     * BaseActivity check, and it is then cast to LeaveAnnualRuleActivity.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (null != args) {
            groupId = args.getString(GROUP_ID);
        }
        if (getActivity() instanceof BaseActivity) {
            mContext = (LeaveAnnualRuleActivity) getActivity();
        }
    }

    /**
     * The order of setup matters. initDays fills the picker lists, initToolBar sets
     * approveRuleType and des, initAdapter creates the adapters the subscribers notify, and only
     * then does initHttpRequest fire the loads.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leave_annual_rule, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registration is paired with the unregister in onDestroyView, so the @Subscribe handlers
        // only run while the views are bound.
        EventBus.getDefault().register(this);
        initDays();
        initToolBar();
        initView();
        initAdapter();
        initHttpRequest();
        return view;
    }

    /**
     * Binds each adapter directly to its field list. The subscribers and getList mutate those same
     * lists and then call notifyDataSetChanged, so the fields must never be reassigned.
     */
    private void initAdapter() {
        annualAdapter = new LeaveAnnualAdapter(annualList);
        annualAdapter.setEmptyView(getEmptyView());

        recyclerviewAnnualRule.setAdapter(annualAdapter);
        joinDateAdapter = new LeaveAnnualJoinDateAdapter(joinDateList);
        // The position is unused: a tap on any row sends the whole join-date list as JSON under
        // "list" to LeaveEntryActivity.
        entryTimeRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(mContext, LeaveEntryActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("list", new Gson().toJson(joinDateList));
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        // The empty view lets the user open the editor when no join-date tier exists.
        joinDateAdapter.setEmptyView(getAnnualJoinEmptyView());
        entryTimeRecyclerview.setAdapter(joinDateAdapter);
        workAgeAdapter = new LeaveAnnualWorkAgeAdapter(workAgeList);
        // Like the join-date list, a tap on any row passes the whole work-age list as JSON to
        // LeaveWorkAgeActivity.
        workAgeRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(mContext, LeaveWorkAgeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("list", new Gson().toJson(workAgeList));
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        workAgeAdapter.setEmptyView(getAnnualWorkEmptyView());
        workAgeRecyclerview.setAdapter(workAgeAdapter);
    }

    /**
     * Inflates the empty view against the list's parent so layout params resolve, without
     * attaching it; the adapter shows it while annualList is empty.
     */
    private View getEmptyView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.empty_data, (ViewGroup) recyclerviewAnnualRule.getParent(), false);
        TextView emptyText = view.findViewById(R.id.common_empty_data_tv);
        emptyText.setText(SAKIUtils.getLocalLanguage("S2XKQD"));
        return view;
    }

    /**
     * Tapping the placeholder opens LeaveWorkAgeActivity with no "list" extra, unlike a row tap,
     * which sends the current tiers.
     */
    private View getAnnualWorkEmptyView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.annual_empty_data, (ViewGroup) workAgeRecyclerview.getParent(), false);
        final TextView emptyText = view.findViewById(R.id.common_empty_data_tv);
        emptyText.setText(SAKIUtils.getLocalLanguage("BONIIR"));
        emptyText.setTextSize(16);
        emptyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, LeaveWorkAgeActivity.class);
                mContext.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Same as the work-age placeholder, but it opens LeaveEntryActivity.
     */
    private View getAnnualJoinEmptyView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.annual_empty_data, (ViewGroup) entryTimeRecyclerview.getParent(), false);
        final TextView emptyText = view.findViewById(R.id.common_empty_data_tv);
        emptyText.setText(SAKIUtils.getLocalLanguage("BONIIR"));
        emptyText.setTextSize(16);
        emptyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, LeaveEntryActivity.class);
                mContext.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Builds the four subscribers and then fires the two loads. The two responses touch separate
     * state (approval views and detailList, or the annual labels and lists), so they can arrive in
     * either order.
     */
    private void initHttpRequest() {
        // Final step of a save: closes the host and posts NotifyLeaveEvent("annualRule").
        putSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object o) {
                mContext.finish();
                EventBus.getDefault().post(new NotifyLeaveEvent("annualRule"));
            }
        };
        // Reads toggle and detailList when the annual save succeeds, so edits made up to that
        // moment are included. The approval rule is only sent once the annual settings are
        // accepted.
        postSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object o) {
                Gson gson = new Gson();
                ApproveRuleRequestBody approveBody = new ApproveRuleRequestBody();
                List<LeaveApproveRuleEntity> list = new ArrayList<>();
                LeaveApproveRuleEntity entity = new LeaveApproveRuleEntity();
                entity.setEnable(toggle.isChecked());
                entity.setLeaveType(approveRuleType);
                entity.setRuleDetailList(detailList);
                list.add(entity);
                approveBody.setLeaveApproveRuleDtoList(list);
                String json = gson.toJson(approveBody);
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
                AmendDataHttpRequest.getInstance(MyApp.getApp()).putLeaveApproveRule(new ServiceProgressSubscriber(putSubscriber, mContext), groupId, body);
            }
        };
        // Replaces the statutory table. A null response leaves it empty, so the adapter shows its
        // empty view.
        statutorySubscriber = new PageDataSubscriberOnNext<List<LeaveAnnualItemEntity>>() {
            @Override
            public void onNext(List<LeaveAnnualItemEntity> leaveAnnualItemEntities) {
                annualList.clear();
                if (leaveAnnualItemEntities != null)
                    annualList.addAll(leaveAnnualItemEntities);
                annualAdapter.notifyDataSetChanged();
            }
        };
        // Runs once per load. It appends rather than clears, and it fills both the working lists
        // and the snapshots from the same response.
        subscriber = new PageDataSubscriberOnNext<LeaveAnnualEntity>() {


            @Override
            public void onNext(LeaveAnnualEntity leaveAnnualEntity) {
                data = leaveAnnualEntity;
                // A capping of "-1" or an empty one is shown as the ZGAM23 label; for example "10"
                // shows as "10". initSubmit maps that label back to "-1".
                if (!StringUtils.isEmpty(data.getCapping()) && !data.getCapping().equals("-1")) {
                    leaveTvCapps.setText(data.getCapping());
                } else {
                    leaveTvCapps.setText(SAKIUtils.getLocalLanguage("ZGAM23"));
                }
                // The snapshot is taken from the label rather than from data, so it has the same
                // form the back check compares against.
                capping = leaveTvCapps.getText().toString();
                // Both fields start equal, so the back check only sees a rule change after the
                // picker sets ruleType.
                ruleType = data.getCountry();
                annualRule = data.getCountry();
                if (data.getCountry().equals("CN")) {
                    leaveTvAnnualRule.setText(SAKIUtils.getLocalLanguage("2C83P9"));
                } else if (data.getCountry().equals("CUSTOM")) {
                    leaveTvAnnualRule.setText(SAKIUtils.getLocalLanguage("55B04X"));
                }
                // Only the first two country values change the rule label. Any other value leaves
                // the default set in initToolBar.
                annualList.addAll(data.getStatutoryAnnualLeaveVoList());
                annualAdapter.notifyDataSetChanged();
                welfareList.addAll(data.getWelfareAnnualLeaveVoList());
                // Each welfare item goes to one list by ruleType, and items with any other rule
                // type are dropped. Join-date and work-age items are added to both the working
                // list and the snapshot, so both hold the same objects at first.
                for (int j = 0; j < welfareList.size(); j++) {
                    if ("FIXED".equals(welfareList.get(j).getRuleType())) {
                        fixedList.add(welfareList.get(j));
                    } else if ("JOIN_DATE".equals(welfareList.get(j).getRuleType())) {
                        joinDateList.add(welfareList.get(j));
                        joinDate.add(welfareList.get(j));
                    } else if ("FIRST_WORK_DATE".equals(welfareList.get(j).getRuleType())) {
                        workAgeList.add(welfareList.get(j));
                        workAge.add(welfareList.get(j));
                    }
                }
                joinDateAdapter.notifyDataSetChanged();
                workAgeAdapter.notifyDataSetChanged();
                carryForwardExpiry = data.getCarryForwardExpiry();
                salCarryForwardDays = data.getSalCarryForwardDays();
                walCarryForwardDays = data.getWalCarryForwardDays();
                leaveTvExpendPeriod.setText(data.getCarryForwardExpiry());
                leaveTvAnnualNum.setText(data.getSalCarryForwardDays());
                leaveTvWelfareNum.setText(data.getWalCarryForwardDays());
                // The first FIXED item supplies both the snapshot and the label. With none,
                // fixedNum stays empty and the label keeps its placeholder.
                if (fixedList != null && fixedList.size() > 0) {
                    fixedNum = fixedList.get(0).getEntitlement();
                    leaveTvPersonNum.setText(fixedList.get(0).getEntitlement());
                }
            }
        };
        // Does nothing when the response or its detail list is null, leaving the toggle and the
        // placeholder tip unchanged.
        ruleSubscriber = new PageDataSubscriberOnNext<LeaveApproveRuleEntity>() {
            @Override
            public void onNext(LeaveApproveRuleEntity leaveApproveRuleEntity) {
                approveRuleData = leaveApproveRuleEntity;
                tipList.clear();
                if (approveRuleData != null && approveRuleData.getRuleDetailList() != null) {
                    if (approveRuleData.isEnable()) {
                        toggle.setChecked(true);
                    } else {
                        toggle.setChecked(false);
                    }
                    if (approveRuleData.getRuleDetailList() != null)
                        detailList.addAll(approveRuleData.getRuleDetailList());
                    // Fills the K9VW0T template per detail and appends des; for example,
                    // leaveDaysLimit "3" and approveDaysLimit "1" substitute "3" for {leaveDay}
                    // and "1" for {approveDay}.
                    for (int i = 0; i < detailList.size(); i++) {
                        String tip;
                        tip = SAKIUtils.getLocalLanguage("K9VW0T")
                                .replace("{leaveDay}", detailList.get(i).getLeaveDaysLimit())
                                .replace("{approveDay}", detailList.get(i).getApproveDaysLimit());
                        tipList.add(tip + des);
                    }

                    // With no details the BONIIR placeholder is shown at size 16 instead of the
                    // size-14 tip lines.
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
        // approveRuleType and des were set by initToolBar earlier in onCreateView, so both are
        // ready here.
        AmendDataHttpRequest.getInstance(MyApp.getApp()).getLeaveApproveRule(new ServiceProgressSubscriber(ruleSubscriber, mContext), groupId, approveRuleType);
        AmendDataHttpRequest.getInstance(MyApp.getApp()).getLeaveAnnual(new ProgressSubscriber(subscriber, mContext), groupId);
    }


    /**
     * Gives each list a vertical LinearLayoutManager and turns off its own nested scrolling.
     */
    private void initView() {
        recyclerviewAnnualRule.setHasFixedSize(true);
        recyclerviewAnnualRule.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerviewAnnualRule.setNestedScrollingEnabled(false);
        entryTimeRecyclerview.setHasFixedSize(true);
        entryTimeRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        entryTimeRecyclerview.setNestedScrollingEnabled(false);
        workAgeRecyclerview.setHasFixedSize(true);
        workAgeRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        workAgeRecyclerview.setNestedScrollingEnabled(false);
        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
    }

    /**
     * Sets the static localized labels and defaults that the load later overwrites, such as the
     * cap and rule labels. It also sets approveRuleType and des, which the request setup depends
     * on.
     */
    private void initToolBar() {
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("M2LGVB"));
        tvAllTitle.setText(SAKIUtils.getLocalLanguage("RDJV00"));
        String htmlString = "<font color='#403E39' size='14'>" + SAKIUtils.getLocalLanguage("GYPYQ6") + "</font> <font color='#A2A09A' size='14'>" + SAKIUtils.getLocalLanguage("56ACVT") + "</font>";
        leaveRuleTvTitle.setText(Html.fromHtml(htmlString));
        leaveTvTitle.setText(SAKIUtils.getLocalLanguage("39LWP2"));
        annualTvRule.setText(SAKIUtils.getLocalLanguage("3NWLDU"));
        leaveTvAnnualRule.setText(SAKIUtils.getLocalLanguage("2C83P9"));
        leaveTvAnnual.setText(SAKIUtils.getLocalLanguage("ONWRXA"));
        leaveRuleTvTitle.setText(SAKIUtils.getLocalLanguage("GYPYQ6"));
        annualTvPerson.setText(SAKIUtils.getLocalLanguage("BSUYS4"));
        annualTvEntry.setText(SAKIUtils.getLocalLanguage("KCXOGT"));
        annualTvWorkAge.setText(SAKIUtils.getLocalLanguage("BWSJN7"));
        annualTvTop.setText(SAKIUtils.getLocalLanguage("U7V17Q"));
        annualTvTopTotal.setText(SAKIUtils.getLocalLanguage("X3SVJB"));
        leaveTvCapps.setText(SAKIUtils.getLocalLanguage("ZGAM23"));
        annualTvExpandSetting.setText(SAKIUtils.getLocalLanguage("Z37S3T"));
        annualTvExpandMonth.setText(SAKIUtils.getLocalLanguage("880W6J"));
        annualTvExpandDay.setText(SAKIUtils.getLocalLanguage("744V2G"));
        annualTvDay.setText(SAKIUtils.getLocalLanguage("KGWMVG"));
        applyTvRule.setText(SAKIUtils.getLocalLanguage("FFQDHI"));
        leaveApplyStatus.setText(SAKIUtils.getLocalLanguage("YNQ68M"));
        applyTvTimeLimit.setText(SAKIUtils.getLocalLanguage("NQ2T3G"));
        leaveApply.setText(SAKIUtils.getLocalLanguage("BONIIR"));
        leaveTvPersonNum.setText(SAKIUtils.getLocalLanguage("BONIIR"));
        tvTitle.setText(SAKIUtils.getLocalLanguage("CJHMSH"));
        tvFixedTitle.setText(SAKIUtils.getLocalLanguage("MFDZ2A"));
        tvScheduleTitle.setText(SAKIUtils.getLocalLanguage("POPEVT"));
        // Must stay before initHttpRequest, which passes this value to getLeaveApproveRule.
        approveRuleType = "ANNUAL_LEAVE";
        des = SAKIUtils.getLocalLanguage("67KRCD");
    }

    /**
     * Builds the picker options as numeric strings: days 0–30 (31 entries), periods 0–12 (13),
     * takeIns 0–20 (21), and capps 0–60 (61).
     */
    private void initDays() {

        for (int i = 0; i <= 30; i++) {
            days.add(i + "");
        }
        for (int i = 0; i <= 12; i++) {
            periods.add(i + "");
        }
        for (int i = 0; i <= 20; i++) {
            takeIns.add(i + "");
        }
        // Index 0 of capps is the ZGAM23 label, which shifts every number up by one, so "0" is at
        // index 1 and "60" at index 61.
        capps.add(SAKIUtils.getLocalLanguage("ZGAM23"));
        for (int i = 0; i <= 60; i++) {
            capps.add(i + "");
        }
        // The two rule labels; initAnnualRuleDialog maps index 0 to "CN" and index 1 to "CUSTOM".
        rules.add(SAKIUtils.getLocalLanguage("2C83P9"));
        rules.add(SAKIUtils.getLocalLanguage("55B04X"));
    }

    /**
     * Both this handler and getRuleList receive every LeaveWelfareEvent, and each acts only on its
     * own types: "work" and "join" here, "ApplyRule" there.
     */
    @Subscribe
    public void getList(LeaveWelfareEvent event) {
        List<LeaveWorkAgeEntity> entityList = new ArrayList<>();
        // A null payload leaves entityList empty, so a matching type still clears the working
        // list.
        if (event.getList() != null) {
            entityList = new Gson().fromJson(event.getList(), new TypeToken<List<LeaveWorkAgeEntity>>() {
            }.getType());
        }
        // Each year/day pair becomes a new item with ruleValue = year and entitlement = day. The
        // snapshots joinDate and workAge are left alone, so the back check sees the edit.
        if (event.getType().equals("work")) {
            workAgeList.clear();
            for (int i = 0; i < entityList.size(); i++) {
                LeaveAnnualItemEntity entity = new LeaveAnnualItemEntity();
                entity.setRuleType("FIRST_WORK_DATE");
                entity.setRuleValue(entityList.get(i).getYear());
                entity.setEntitlement(entityList.get(i).getDay());
                workAgeList.add(entity);
            }
            workAgeAdapter.notifyDataSetChanged();
        } else if (event.getType().equals("join")) {
            joinDateList.clear();
            for (int i = 0; i < entityList.size(); i++) {
                LeaveAnnualItemEntity entity = new LeaveAnnualItemEntity();
                entity.setRuleType("JOIN_DATE");
                entity.setRuleValue(entityList.get(i).getYear());
                entity.setEntitlement(entityList.get(i).getDay());
                joinDateList.add(entity);
            }
            joinDateAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Handles only "ApplyRule" events with a payload. The tip lines are rebuilt the same way
     * ruleSubscriber builds them.
     */
    @Subscribe
    public void getRuleList(LeaveWelfareEvent event) {
        if (event.getType().equals("ApplyRule")) {
            if (event.getList() != null) {
                detailList.clear();
                tipList.clear();
                // This replaces the detailList reference, so later reads (postSubscriber, the
                // leave_apply click) use the new list.
                detailList = new Gson().fromJson(event.getList(), new TypeToken<List<LeaveApproveRuleDetailEntity>>() {
                }.getType());
                for (int i = 0; i < detailList.size(); i++) {
                    String tip;
                    tip = SAKIUtils.getLocalLanguage("K9VW0T").replace("{leaveDay}", detailList.get(i).getLeaveDaysLimit())
                            .replace("{approveDay}", detailList.get(i).getApproveDaysLimit());
                    tipList.add(tip + des);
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
     * Unbinds the views and unregisters from EventBus, undoing the setup in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dispatches every bound click by view id. Each picker-opening case seeds its picker from the
     * current label.
     */
    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, com.mellevel.bipolite.online.R.id.toolbar_right_title,
            R.id.leave_tv_annual_rule, R.id.leave_tv_person_num, R.id.annual_ll_entry_time, R.id.annual_ll_work_age,
            R.id.leave_tv_expend_period, R.id.leave_tv_annual_num, R.id.leave_tv_welfare_num, R.id.leave_tv_capping,
            R.id.leave_apply, R.id.server_management_iv_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                // While either rule field is empty the load has not filled them, so the screen
                // closes without any check.
                if (StringUtils.isEmpty(ruleType) || StringUtils.isEmpty(annualRule)) {
                    mContext.finish();
                } else {
                    // Closes directly only when the rule, both tier lists and all five labels
                    // match their snapshots; any difference shows the confirm dialog instead.
                    boolean joinFlag = isEquals(joinDateList, joinDate);
                    boolean workFlag = isEquals(workAgeList, workAge);
                    if (annualRule.equals(ruleType) && joinFlag && workFlag && fixedNum.equals(leaveTvPersonNum.getText().toString())
                            && carryForwardExpiry.equals(leaveTvExpendPeriod.getText().toString())
                            && salCarryForwardDays.equals(leaveTvAnnualNum.getText().toString())
                            && walCarryForwardDays.equals(leaveTvWelfareNum.getText().toString())
                            && capping.equals(leaveTvCapps.getText().toString())) {
                        mContext.finish();
                    } else {
                        initReturnDialog();
                    }
                }
                break;
            case com.mellevel.bipolite.online.R.id.toolbar_right_title:
                initSubmit();
                break;
            case R.id.leave_tv_person_num:
                initWelfareDayDialog();
                break;
            case R.id.leave_tv_expend_period:
                initPeriodDialog();
                break;

            case R.id.leave_tv_annual_num:
                initTakeInDialog("annual");
                break;
            case R.id.leave_tv_welfare_num:
                initTakeInDialog("welfare");
                break;
            case R.id.leave_tv_capping:
                initCappsDialog();
                break;
            case R.id.leave_tv_annual_rule:
                initAnnualRuleDialog();
                break;
            case R.id.server_management_iv_help:
                initTipDialog();
                break;
            case R.id.leave_apply:
                // Opens the approval-limit editor with the current details as JSON, tagged
                // "annual", with a title.
                Intent intent = new Intent(getActivity(), ApplyTimeLimitActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "annual");
                bundle.putString("title", SAKIUtils.getLocalLanguage("RDJV00"));
                bundle.putString("list", new Gson().toJson(detailList));
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    /**
     * Shows an information dialog with one button. The cancel button and divider are hidden, so
     * confirm is the only way to close it, since outside touches are disabled.
     */
    private void initTipDialog() {
        CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_delete_leave_group);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView dialog_tips = dialog.findViewById(R.id.dialog_tv_tips);
        dialog_tips.setText(SAKIUtils.getLocalLanguage("QT7MTU"));
        TextView dialog_cancel = dialog.findViewById(R.id.dialog_delete_group_cancel);
        dialog_cancel.setVisibility(View.GONE);
        dialog.findViewById(R.id.dialog_line).setVisibility(View.GONE);
        TextView dialog_confirm = dialog.findViewById(R.id.dialog_delete_group_confirm);
        dialog_confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        dialog_cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        dialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Seeds the cap picker. The ZGAM23 label gives index -1; otherwise the index is the last
     * matching entry, for example label "5" gives index 6, and an unmatched label gives 0.
     */
    private void initCappsDialog() {
        int index = -1;
        if (leaveTvCapps.getText().toString().equals(SAKIUtils.getLocalLanguage("ZGAM23"))) {
            index = -1;
        } else {
            String str = leaveTvCapps.getText().toString();
            index = 0;
            for (int i = 0; i < capps.size(); i++) {
                if (str.equals(capps.get(i))) {
                    index = i;
                }
            }
        }
        OptionPicker picker = new OptionPicker(mContext, capps);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0.0F);
        picker.setShadowColor(ContextCompat.getColor(mContext, R.color.line_color), 40);
        picker.setSelectedIndex(index);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(Color.BLACK);
        picker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // The label receives the picked entry, which can be the ZGAM23 label itself, so
                // the sentinel mapping in initSubmit still applies.
                leaveTvCapps.setText(capps.get(index));
            }
        });
        picker.show();
    }

    /**
     * Asks before leaving with unsaved changes. Confirm discards the edits and finishes the
     * activity; cancel keeps the screen open.
     */
    private void initReturnDialog() {
        final CustomDialog dialog_return = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_delete_leave_group);
        dialog_return.setCanceledOnTouchOutside(false);
        dialog_return.show();
        TextView dialog_tips = dialog_return.findViewById(R.id.dialog_tv_tips);
        dialog_tips.setText(SAKIUtils.getLocalLanguage("LBWDD4") + "?");
        TextView dialog_cancel = dialog_return.findViewById(R.id.dialog_delete_group_cancel);
        TextView dialog_confirm = dialog_return.findViewById(R.id.dialog_delete_group_confirm);
        dialog_confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        dialog_cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        dialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_return.dismiss();
                mContext.finish();
            }
        });
        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_return.dismiss();
            }
        });
    }

    /**
     * Builds the annual body from the current labels and working lists and sends it. On success,
     * postSubscriber continues with the approval rule.
     */
    private void initSubmit() {
        Gson gson = new Gson();
        AnnualRuleRequstBody annualBody = new AnnualRuleRequstBody();
        // The ZGAM23 label is sent as "-1", the inverse of the load-time mapping; any other label
        // text is sent as is.
        if (leaveTvCapps.getText().toString().equals(SAKIUtils.getLocalLanguage("ZGAM23"))) {
            annualBody.setCapping("-1");
        } else {
            annualBody.setCapping(leaveTvCapps.getText().toString());
        }
        annualBody.setCoOrgId(groupId);
        annualBody.setCountry(ruleType);
        annualBody.setCarryForwardExpiry(leaveTvExpendPeriod.getText().toString());
        annualBody.setSalCarryForwardDays(leaveTvAnnualNum.getText().toString());
        annualBody.setWalCarryForwardDays(leaveTvWelfareNum.getText().toString());
        // The submitted welfare list is FIXED items first, then join-date tiers, then work-age
        // tiers.
        List<LeaveAnnualItemEntity> totalList = new ArrayList<>();
        totalList.addAll(fixedList);
        totalList.addAll(joinDateList);
        totalList.addAll(workAgeList);
        annualBody.setWelfareAnnualLeaveList(totalList);
        String json = gson.toJson(annualBody);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        AmendDataHttpRequest.getInstance(MyApp.getApp()).putLeaveGroupAnnual(new ProgressSubscriber(postSubscriber, mContext), groupId, body);
    }

    /**
     * Switches between the two rule labels. Only the picker callback changes ruleType or the
     * statutory table.
     */
    private void initAnnualRuleDialog() {
        if (rules == null || rules.size() == 0) return;
        int index = 0;
        // Preselects the entry matching the current label, or index 0 when none matches.
        for (int i = 0; i < rules.size(); i++) {
            if (rules.get(i).equals(leaveTvAnnualRule.getText().toString())) {
                index = i;
            }
        }

        OptionPicker picker = new OptionPicker(mContext, rules);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0.0F);
        picker.setShadowColor(ContextCompat.getColor(mContext, R.color.line_color), 40);
        picker.setSelectedIndex(index);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(Color.BLACK);
        picker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                leaveTvAnnualRule.setText(rules.get(index));
                // Choosing the CN label fetches the statutory table for "CN" into
                // statutorySubscriber.
                if (SAKIUtils.getLocalLanguage("2C83P9").equals(rules.get(index))) {
                    ruleType = "CN";
                    AmendDataHttpRequest.getInstance(MyApp.getApp()).getStatutoryAnnual(new ServiceProgressSubscriber(statutorySubscriber, mContext), ruleType);
                } else if (SAKIUtils.getLocalLanguage("55B04X").equals(rules.get(index))) {
                    // CUSTOM has no statutory table, so the list is emptied locally without a
                    // request.
                    ruleType = "CUSTOM";
                    annualList.clear();
                    annualAdapter.notifyDataSetChanged();
                }
            }
        });
        picker.show();
    }

    /**
     * Seeds the fixed-days picker from the current label; for example "7" gives index 7, and the
     * BONIIR placeholder matches nothing and gives 0.
     */
    private void initWelfareDayDialog() {
        if (days == null || days.size() == 0) return;
        int index = 0;
        for (int i = 0; i < days.size(); i++) {
            if (days.get(i).equals(leaveTvPersonNum.getText().toString())) {
                index = i;
            }
        }
        OptionPicker picker = new OptionPicker(mContext, days);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0.0F);
        picker.setShadowColor(ContextCompat.getColor(mContext, R.color.line_color), 40);
        picker.setSelectedIndex(index);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(Color.BLACK);
        picker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                leaveTvPersonNum.setText(days.get(index));
                // Keeps the FIXED item that initSubmit sends in line with the label the user sees.
                // Without a loaded FIXED item one is added.
                if (!fixedList.isEmpty()) {
                    fixedList.get(0).setEntitlement(days.get(index));
                } else {
                    LeaveAnnualItemEntity fixed = new LeaveAnnualItemEntity();
                    fixed.setRuleType("FIXED");
                    fixed.setEntitlement(days.get(index));
                    fixedList.add(fixed);
                }
            }
        });
        picker.show();
    }


    /**
     * Picker for the carry-forward period, 0 to 12. It changes only leaveTvExpendPeriod, which
     * initSubmit and the back check read.
     */
    private void initPeriodDialog() {
        if (periods == null || periods.size() == 0) return;
        int index = 0;
        for (int i = 0; i < periods.size(); i++) {
            if (periods.get(i).equals(leaveTvExpendPeriod.getText().toString())) {
                index = i;
            }
        }
        OptionPicker picker = new OptionPicker(mContext, periods);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0.0F);
        picker.setShadowColor(ContextCompat.getColor(mContext, R.color.line_color), 40);
        picker.setSelectedIndex(index);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(Color.BLACK);
        picker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                leaveTvExpendPeriod.setText(periods.get(index));
            }
        });
        picker.show();
    }

    /**
     * One picker serves both carry-forward day limits. type chooses which label seeds the index
     * and receives the pick; any other type keeps index 0 and ignores the pick.
     */
    private void initTakeInDialog(final String type) {
        if (takeIns == null || takeIns.size() == 0) return;
        int index = 0;
        for (int i = 0; i < takeIns.size(); i++) {
            if ("annual".equals(type)) {
                if (takeIns.get(i).equals(leaveTvAnnualNum.getText().toString())) {
                    index = i;
                }
            } else if ("welfare".equals(type)) {
                if (takeIns.get(i).equals(leaveTvWelfareNum.getText().toString())) {
                    index = i;
                }
            }

        }
        OptionPicker picker = new OptionPicker(mContext, takeIns);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0.0F);
        picker.setShadowColor(ContextCompat.getColor(mContext, R.color.line_color), 40);
        picker.setSelectedIndex(index);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(Color.BLACK);
        picker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                if ("annual".equals(type)) {
                    leaveTvAnnualNum.setText(takeIns.get(index));
                } else if ("welfare".equals(type)) {
                    leaveTvWelfareNum.setText(takeIns.get(index));
                }
            }
        });
        picker.show();
    }

    /**
     * Order-insensitive comparison. The sizes must match, and each item in list1 needs some item
     * in list2 with an equal ruleValue and entitlement; for example [(1,5),(3,7)] against
     * [(3,7),(1,5)] gives true.
     */
    public boolean isEquals(List<LeaveAnnualItemEntity> list1, List<LeaveAnnualItemEntity> list2) {
        if (list1.size() != list2.size()) {
            return false;
        } else {
            for (int i = 0; i < list1.size(); i++) {
                boolean flag = false;
                for (int j = 0; j < list2.size(); j++) {
                    // Only ruleValue and entitlement are compared, so ruleType and any other
                    // fields do not affect the result.
                    if (list1.get(i).getRuleValue().equals(list2.get(j).getRuleValue()) &&
                            list1.get(i).getEntitlement().equals(list2.get(j).getEntitlement())) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    return false;
                }
            }
        }
        return true;
    }
}
