/*
 * Shows and edits the leave-approval rule for one leave type in one leave group. newInstance packs
 * the type key, title and group id into arguments, and onCreate reads them back. onCreateView
 * binds the views and registers with EventBus. It then runs initToolbar, which sets labels,
 * default unit codes, the server rule type and the tip suffix. After that, initView and
 * initHttpRequest run, and the fetched rule fills the toggle, the tip lines and the scheduling
 * units. Edits come back as LeaveWelfareEvent and ChooseUnitEvent posts. The toolbar's done button
 * PUTs the rule, and on success the host activity closes and a NotifyLeaveEvent is posted.
 */
package com.mellevel.bipolite.fragment.leave_setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.mellevel.bipolite.activity.leave.LeaveApplyRuleActivity;
import com.mellevel.bipolite.entity.ApproveRuleRequestBody;
import com.mellevel.bipolite.entity.LeaveApproveRuleDetailEntity;
import com.mellevel.bipolite.entity.LeaveApproveRuleEntity;
import com.mellevel.bipolite.event.ChooseUnitEvent;
import com.mellevel.bipolite.event.LeaveWelfareEvent;
import com.mellevel.bipolite.event.NotifyLeaveEvent;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.http.service.AmendDataHttpRequest;
import com.mellevel.bipolite.kotlin.view.leave.ChooseLeaveUnitActivity;
import com.mellevel.bipolite.kotlin.view.leave.UnitEntity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 *  请假设置 -请假审批规则
 */
public class LeaveApplyRuleFragment extends BaseChildFragment {

    @BindView(R.id.leave_rule_title)
    TextView leaveRuleTitle;
    @BindView(R.id.leave_rule_title_iv_help)
    ImageView leaveRuleTitleIvHelp;
    @BindView(R.id.toggle)
    ToggleButton toggle;
    @BindView(R.id.leave_apply)
    TextView leaveApply;
    @BindView(R.id.cl_leave_unit)
    ConstraintLayout clLeaveUnit;
    @BindView(R.id.tv_schedule)
    TextView tvSchedule;
    @BindView(R.id.tv_fix)
    TextView tvFix;
    @BindView(R.id.tb_leave_toggle)
    ToggleButton tbLeaveToggle;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_fixed_title)
    TextView tvFixedTitle;
    @BindView(R.id.view_line_fixed)
    View viewLineFixed;
    @BindView(R.id.tv_schedule_title)
    TextView tvScheduleTitle;
    @BindView(R.id.apply_tv_rule)
    TextView applyTvRule;
    @BindView(R.id.leave_apply_status)
    TextView leaveApplyStatus;
    @BindView(R.id.apply_tv_time_limit)
    TextView applyTvTimeLimit;
    @BindView(R.id.server_management_iv_help)
    ImageView serverManagementIvHelp;
    /**
     * The four toolbar views are bound through the R class of the com.mellevel.bipolite.online
     * package, not this module's R.
     */
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    private Unbinder unbinder;
    /**
     * Leave-type key from the arguments, such as "thing" or "in_lieu"; initToolbar maps it to
     * approveRuleType and it also decides whether units are validated and submitted.
     */
    private String type;
    private String title;
    private String leaveGroupId;
    /**
     * Server-side leave-type code used for both the fetch and the submit; it stays null when type
     * matches none of the six keys in initToolbar.
     */
    private String approveRuleType;
    /**
     * Localized suffix appended to every tip line; it is assigned in initToolbar, so it must be
     * set before any rule data is formatted.
     */
    private String des;
    /**
     * One formatted line per detailList entry, joined with newlines into leaveApply.
     */
    private List<String> tipList = new ArrayList<>();
    /**
     * Rule periods shown as tips; filled from the server, replaced by getRuleList, passed as JSON
     * to ApplyTimeLimitActivity and submitted as-is.
     */
    private List<LeaveApproveRuleDetailEntity> detailList = new ArrayList<>();
    /**
     * Display labels for the scheduling units shown in tvSchedule and passed to
     * ChooseLeaveUnitActivity; scheduleCode holds the matching codes that are submitted.
     */
    private List<String> scheduleUnitList = new ArrayList<>();
    /**
     * Fixed-schedule unit codes; initToolbar sets this to the single code BYDAY and nothing else
     * changes it.
     */
    private List<String> fixCode = new ArrayList<>();
    private List<String> scheduleCode = new ArrayList<>();
    private PageDataSubscriberOnNext<LeaveApproveRuleEntity> ruleSubscriber;
    private PageDataSubscriberOnNext putSubscriber;
    /**
     * Latest rule returned by the fetch; it may be null.
     */
    private LeaveApproveRuleEntity approveRuleData;
    private LeaveApplyRuleActivity mContext;

    /**
     * The group id is stored under the key "groupId", which onCreate reads back into leaveGroupId.
     */
    public static LeaveApplyRuleFragment newInstance(String type, String title, String leaveGroupId) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("title", title);
        args.putString("groupId", leaveGroupId);
        LeaveApplyRuleFragment fragment = new LeaveApplyRuleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getString("type");
            title = arguments.getString("title");
            leaveGroupId = arguments.getString("groupId");
        }
        // mContext is used by the subscribers, dialogs and intents below, so those paths depend on
        // this assignment having run.
        if (getActivity() instanceof BaseActivity) {
            mContext = (LeaveApplyRuleActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leave_apply_rule, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registration here is paired with unregistration in onDestroyView, so the event handlers
        // only run while the view exists.
        EventBus.getDefault().register(this);
        // initToolbar must run before initHttpRequest, because the fetch sends approveRuleType and
        // the tips use des, and both are assigned there.
        initToolbar();
        initView();
        initHttpRequest();
        return view;
    }

    private void initHttpRequest() {
        // The lists are cleared first, so each response rebuilds them from scratch.
        ruleSubscriber = new PageDataSubscriberOnNext<LeaveApproveRuleEntity>() {
            @Override
            public void onNext(LeaveApproveRuleEntity data) {
                approveRuleData = data;
                tipList.clear();
                detailList.clear();
                // When the response or its detail list is null, only the two lists are emptied;
                // the toggle and texts keep what initToolbar set.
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
                        // The template's {leaveDay} and {approveDay} placeholders are filled per
                        // entry. For example, limits "3" and "1" give the template text with 3 and
                        // 1 in place, followed by des.
                        String tip = SAKIUtils.getLocalLanguage("K9VW0T").replace("{leaveDay}",
                                detailList.get(i).getLeaveDaysLimit()).replace("{approveDay}",
                                detailList.get(i).getApproveDaysLimit());
                        tipList.add(tip + des);
                    }
                    // A filled list is shown at size 14; with no entries, the placeholder text
                    // returns at size 16.
                    if (tipList.size() > 0) {
                        leaveApply.setText(TextUtils.join("\n", tipList));
                        leaveApply.setTextSize(14);
                    } else {
                        leaveApply.setText(SAKIUtils.getLocalLanguage("BONIIR"));
                        leaveApply.setTextSize(16);
                    }

                    // When the server sends no scheduling list, the defaults from initToolbar
                    // remain (both units). Otherwise every code is kept, but only BYSHIFT and
                    // BYHOUR get labels. For example, ["BYSHIFT","BYDAY"] gives two codes and one
                    // label.
                    if (approveRuleData.getLeaveUnitSchedulingList() != null) {
                        scheduleCode.clear();
                        scheduleUnitList.clear();
                        for (int i = 0; i < approveRuleData.getLeaveUnitSchedulingList().size(); i++) {
                            scheduleCode.add(approveRuleData.getLeaveUnitSchedulingList().get(i));
                            if ("BYSHIFT".equals(approveRuleData.getLeaveUnitSchedulingList().get(i))) {
                                scheduleUnitList.add(SAKIUtils.getLocalLanguage("T47477"));
                            } else if ("BYHOUR".equals(approveRuleData.getLeaveUnitSchedulingList().get(i))) {
                                scheduleUnitList.add(SAKIUtils.getLocalLanguage("V3IQZ8"));
                            }
                        }
                    }
                    tvFix.setText(SAKIUtils.getLocalLanguage("7MW5D6"));
                    tvSchedule.setText(TextUtils.join("、", scheduleUnitList));
                }
            }
        };
        // Runs after a successful PUT: it closes the host activity and then posts NotifyLeaveEvent
        // tagged "annualRule".
        putSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object data) {
                mContext.finish();
                EventBus.getDefault().post(new NotifyLeaveEvent("annualRule"));
            }
        };
        // ProgressSubscriber wraps ruleSubscriber, so onNext above receives the parsed
        // LeaveApproveRuleEntity for this group and rule type.
        AmendDataHttpRequest.getInstance(MyApp.getApp()).getLeaveApproveRule(new ProgressSubscriber
                (ruleSubscriber, mContext), leaveGroupId, approveRuleType);
    }

    private void initView() {
        // This runs after initToolbar, so a title passed in the arguments replaces the localized
        // default set on leaveRuleTitle.
        if (title != null) {
            leaveRuleTitle.setText(title);
        }
    }

    private void initToolbar() {
        // The defaults select both scheduling units, BYSHIFT and BYHOUR, with labels and codes in
        // the same order.
        scheduleUnitList.clear();
        scheduleUnitList.add(SAKIUtils.getLocalLanguage("T47477"));
        scheduleUnitList.add(SAKIUtils.getLocalLanguage("V3IQZ8"));
        fixCode.clear();
        fixCode.add("BYDAY");
        scheduleCode.clear();
        scheduleCode.add("BYSHIFT");
        scheduleCode.add("BYHOUR");
        //顶部
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("M2LGVB"));

        leaveRuleTitle.setText(SAKIUtils.getLocalLanguage("J70XDU"));
        applyTvRule.setText(SAKIUtils.getLocalLanguage("FFQDHI"));
        leaveApplyStatus.setText(SAKIUtils.getLocalLanguage("YNQ68M"));
        applyTvTimeLimit.setText(SAKIUtils.getLocalLanguage("NQ2T3G"));
        leaveApply.setText(SAKIUtils.getLocalLanguage("BONIIR"));
        tvTitle.setText(SAKIUtils.getLocalLanguage("CJHMSH"));
        tvFixedTitle.setText(SAKIUtils.getLocalLanguage("MFDZ2A"));
        tvScheduleTitle.setText(SAKIUtils.getLocalLanguage("POPEVT"));
        tvFix.setText(SAKIUtils.getLocalLanguage("7MW5D6"));
        tvSchedule.setText(TextUtils.join("、", scheduleUnitList));


        // Only "thing" and "in_lieu" make the unit section visible; the other keys just pick a
        // rule type and leave its visibility unchanged.
        if ("thing".equals(type)) {
            approveRuleType = "COMPASSIONATE_LEAVE";
            clLeaveUnit.setVisibility(View.VISIBLE);
        } else if ("in_lieu".equals(type)) {
            approveRuleType = "COMPENSATED_LEAVE";
            clLeaveUnit.setVisibility(View.VISIBLE);
        } else if ("maternity".equals(type)) {
            approveRuleType = "MATERNITY_LEAVE";
        } else if ("paternity".equals(type)) {
            approveRuleType = "PATERNITY_LEAVE";
        } else if ("marriage".equals(type)) {
            approveRuleType = "MARITAL_LEAVE";
        } else if ("funeral".equals(type)) {
            approveRuleType = "FUNERAL_LEAVE";
        }
        // des is assigned last, after all labels, and before initHttpRequest formats any tips.
        des = SAKIUtils.getLocalLanguage("67KRCD");
    }


    /**
     * 接收请假准则里传递的请假周期参数
     */
    @Subscribe
    public void getRuleList(LeaveWelfareEvent event) {

        // Only events tagged "ApplyRule" that carry a list are handled; everything else is
        // ignored.
        if (event.getType().equals("ApplyRule") && event.getList() != null) {
            detailList.clear();
            tipList.clear();
            // The field now points to a fresh list parsed from the JSON, so later opens of
            // ApplyTimeLimitActivity and submits use these entries.
            detailList = new Gson().fromJson(event.getList(), new
                    TypeToken<List<LeaveApproveRuleDetailEntity>>() {
                    }.getType());
            for (int i = 0; i < detailList.size(); i++) {
                String s = SAKIUtils.getLocalLanguage("K9VW0T").replace("{leaveDay}",
                        detailList.get(i).getLeaveDaysLimit())
                        .replace("{approveDay}", detailList.get(i).getApproveDaysLimit());
                tipList.add(s + des);
            }
            // This is the same display rule as in the fetch: joined lines at size 14, or the
            // placeholder at size 16 when empty.
            if (tipList.size() > 0) {
                leaveApply.setText(TextUtils.join("\n", tipList));
                leaveApply.setTextSize(14);
            } else {
                leaveApply.setText(SAKIUtils.getLocalLanguage("BONIIR"));
                leaveApply.setTextSize(16);
            }
        }
    }


    /**
     * 请假单位选择 天...
     */
    @Subscribe
    public void getUnitData(ChooseUnitEvent event) {
        // The event's title carries a JSON array of UnitEntity. Each entry adds its title as a
        // label and its type as a code, so both lists stay in the same order.
        List<UnitEntity> list = new Gson().fromJson(event.getTitle(), new TypeToken<List<UnitEntity>>() {
        }.getType());
        scheduleUnitList.clear();
        scheduleCode.clear();
        for (int i = 0; i < list.size(); i++) {
            scheduleUnitList.add(list.get(i).getTitle());
            scheduleCode.add(list.get(i).getType());
        }
        tvSchedule.setText(TextUtils.join("、", scheduleUnitList));
    }

    @OnClick({R.id.leave_apply, R.id.server_management_iv_help, com.mellevel.bipolite.online.R.id.toolbar_iv_cancel,
            com.mellevel.bipolite.online.R.id.toolbar_right_title, R.id.tv_schedule, R.id.tv_fix})
    void click(View view) {
        // tv_fix is bound to this handler but has no case, so clicks on it do nothing here.
        switch (view.getId()) {
            case R.id.leave_apply://请假规则
                // Sends the rule type and the current detailList as JSON; getRuleList is where an
                // incoming "ApplyRule" event replaces that list.
                Intent intent = new Intent(getActivity(), ApplyTimeLimitActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", approveRuleType);
                bundle.putString("list", new Gson().toJson(detailList));
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.server_management_iv_help:
                initTipDialog();
                break;
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel://返回
                mContext.finish();
                break;
            case com.mellevel.bipolite.online.R.id.toolbar_right_title://完成
                initSubmit();
                break;
            case R.id.tv_schedule://选择请假单位
                // Only the display labels are sent; getUnitData rebuilds both labels and codes
                // from the ChooseUnitEvent it receives.
                Intent intent1 = new Intent();
                intent1.setClass(mContext, ChooseLeaveUnitActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("list", new Gson().toJson(scheduleUnitList));
                intent1.putExtras(bundle1);
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    /**
     * 请假备注弹窗
     */
    private void initTipDialog() {
        // This reuses the delete-group dialog layout as a one-button help notice.
        CustomDialog dialog = new CustomDialog(mContext, R.style
                .customDialog, R.layout.dialog_delete_leave_group);
        // Touches outside do not close the dialog, so it closes only through the confirm button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView tvTip = dialog.findViewById(R.id.dialog_tv_tips);
        tvTip.setText(SAKIUtils.getLocalLanguage("QT7MTU"));

        TextView cancelText = dialog.findViewById(R.id.dialog_delete_group_cancel);
        // The cancel button and its divider are hidden, which leaves only the confirm button.
        cancelText.setVisibility(View.GONE);
        dialog.findViewById(R.id.dialog_line).setVisibility(View.GONE);
        TextView confirmText = dialog.findViewById(R.id.dialog_delete_group_confirm);
        confirmText.setText(SAKIUtils.getLocalLanguage("D691JW"));
        cancelText.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 提交
     */
    private void initSubmit() {
        // Only "thing" and "in_lieu" carry unit settings; this flag controls both the validation
        // and whether the unit lists are sent.
        boolean havUnitScheduling;
        if ("thing".equals(type) || "in_lieu".equals(type)) {
            havUnitScheduling = true;
        } else {
            havUnitScheduling = false;
        }
        if (havUnitScheduling) {
            // The check reads the displayed text, which is empty exactly when scheduleUnitList was
            // emptied, for example by an empty ChooseUnitEvent list.
            if (TextUtils.isEmpty(tvSchedule.getText().toString())) {
                ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("U4O6R4"));
                return;
            }
        }
        Gson gson = new Gson();
        ApproveRuleRequestBody body = new ApproveRuleRequestBody();
        List<LeaveApproveRuleEntity> list = new ArrayList<>();
        LeaveApproveRuleEntity bean = new LeaveApproveRuleEntity();
        // The rule is built from the live toggle state, the current detailList and, for unit
        // types, the fixed and scheduling codes.
        bean.setEnable(toggle.isChecked());
        bean.setLeaveType(approveRuleType);
        bean.setRuleDetailList(detailList);
        if (havUnitScheduling) {
            bean.setLeaveUnitFixedList(fixCode);
            bean.setLeaveUnitSchedulingList(scheduleCode);
        }
        list.add(bean);
        // The server body wraps this single rule in a one-element list.
        body.setLeaveApproveRuleDtoList(list);

        String json = gson.toJson(body);
        // The body is serialized with Gson and sent as application/json.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json")
                , json);
        // PUTs the rule for leaveGroupId; on success putSubscriber closes the screen.
        AmendDataHttpRequest.getInstance(MyApp.getApp()).putLeaveApproveRule(new
                ProgressSubscriber(putSubscriber, mContext), leaveGroupId, requestBody);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the ButterKnife view references, and unregistering stops event
        // delivery once the view is gone.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_fix, R.id.tv_schedule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_fix:
                break;
            case R.id.tv_schedule:
                break;
        }
    }
}
