/*
 * Loads one leave group's paid sick-leave rules and lets the user edit them as one step of a
 * guided setup: a fixed percentage, a priority, and two tiered rule lists keyed by join date and
 * by first work date. When the view is created, the fragment binds its views, registers on
 * EventBus, fills the picker options and attaches adapters to the rule lists, then fetches the
 * group. The fetch callback splits the server's overstep rules by rule type into three lists. The
 * tiered lists are replaced when getList receives a LeaveWelfareEvent, and the two pickers change
 * the fixed entitlement and the priority in place. Next merges the three lists into one JSON body,
 * PUTs it, and on success returns to GuideCompanyActivity.
 */
package com.mellevel.bipolite.fragment.guide.leave;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.guide.GuideCompanyActivity;
import com.mellevel.bipolite.activity.guide.leave.LeavePaySickPercentageActivity;
import com.mellevel.bipolite.activity.leave.LeaveOverStepEntryActivity;
import com.mellevel.bipolite.activity.leave.LeaveOverStepWorkAgeActivity;
import com.mellevel.bipolite.adapter.LeaveSickJoinDateAdapter;
import com.mellevel.bipolite.adapter.LeaveSickWorkAgeAdapter;
import com.mellevel.bipolite.entity.LeaveWorkAgeEntity;
import com.mellevel.bipolite.entity.SickRuleRequstBody;
import com.mellevel.bipolite.event.LeaveWelfareEvent;
import com.mellevel.bipolite.event.NotifyLeaveEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.OptionPicker;
import com.mellevel.bipolite.widget.recyclerview.MyRecyclerview;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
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
 * Editable state lives in plain fields. The four rule lists below are cleared and refilled in
 * place, never reassigned, and each change is followed by notifyDataSetChanged on the adapter
 * built from that list.
 */
public class LeavePaySickPercentageFragment extends BasicFragment {
    /**
     * Bundle keys written by newInstance and read back in onCreate; the value under GUIDE_ENTITY
     * ends up in leaveGroupId.
     */
    private static final String COMPANY_ID = "company_id";
    private static final String GUIDE_ENTITY = "entity";
    @BindView(R.id.guide_iv_entry_time)
    ImageView guideIvEntryTime;
    @BindView(R.id.guide_tv_entry_time)
    TextView guideTvEntryTime;
    @BindView(R.id.welfare_sick_join_date_recyclerview)
    MyRecyclerview welfareSickJoinDateRecyclerview;
    @BindView(R.id.guide_iv_work_age)
    ImageView guideIvWorkAge;
    @BindView(R.id.guide_tv_work_age)
    TextView guideTvWorkAge;
    @BindView(R.id.welfare_sick_work_age_recyclerview)
    MyRecyclerview welfareSickWorkAgeRecyclerview;
    @BindView(R.id.guide_iv_percentage)
    ImageView guideIvPercentage;
    @BindView(R.id.sick_tv_percentage_title)
    TextView sickTvPercentageTitle;
    @BindView(R.id.leave_tv_sick_person_percentage)
    TextView leaveTvSickPersonPercentage;
    @BindView(R.id.sick_tv_person_title)
    TextView sickTvPersonTitle;
    @BindView(R.id.guide_tv_tip)
    TextView guideTvTip;
    @BindView(R.id.leave_tv_choose)
    TextView leaveTvChoose;
    @BindView(R.id.guide_tv_next)
    TextView guideTvNext;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    /**
     * Released in onDestroyView, after which the bound view fields must not be touched.
     */
    Unbinder unbinder;

    private String companyId;
    /**
     * Group id sent with both the GET in initHttpRequest and the PUT in initSubmit; stays null if
     * the fragment was created without arguments.
     */
    private String leaveGroupId;
    private LeaveSickJoinDateAdapter joinDateSickAdapter;
    private LeaveSickWorkAgeAdapter workAgeSickAdapter;

    /**
     * Host activity, used as the Context for every startActivity and ProgressSubscriber and
     * finished by the toolbar back button.
     */
    private LeavePaySickPercentageActivity mContext;

    /**
     * 百分比选择器选项
     */
    List<String> percentages = new ArrayList<>();
    /**
     * 优先级选择器选项
     */
    List<String> chooses = new ArrayList<>();

    /**
     * Every overstep rule from the last server load; only the load callback reads it, to split it
     * into the three lists below.
     */
    private List<LeaveAnnualItemEntity> overStepSickList = new ArrayList<>();
    /**
     * Rules of type FIXED. Only the first entry is shown and edited by the percentage picker, but
     * all of them are submitted.
     */
    private List<LeaveAnnualItemEntity> fixedSickList = new ArrayList<>();
    /**
     * JOIN_DATE rules backing joinDateSickAdapter, replaced on each load or by a sick_join event
     * in getList.
     */
    private List<LeaveAnnualItemEntity> joinDateSickList = new ArrayList<>();
    /**
     * FIRST_WORK_DATE rules backing workAgeSickAdapter, replaced on each load or by a sick_work
     * event in getList.
     */
    private List<LeaveAnnualItemEntity> workAgeSickList = new ArrayList<>();

    /**
     * sick组信息
     */
    private LeaveGroupSickEntity data;
    /**
     * sick组信息SickLeaveName
     */
    private String ruleType;
    /**
     * sick组信息priorty
     */
    private String priority;

    /**
     * Handles the PUT response from initSubmit; a successful response only triggers navigation.
     */
    private PageDataSubscriberOnNext postSubscriber;
    /**
     * Handles the GET response and fills the lists and labels.
     */
    private PageDataSubscriberOnNext<LeaveGroupSickEntity> subscriber;

    /**
     * Both values travel in the arguments Bundle so they survive fragment recreation; onCreate
     * reads them back.
     */
    public static LeavePaySickPercentageFragment newInstance(String company_id, String entity) {
        Bundle args = new Bundle();
        args.putString(COMPANY_ID, company_id);
        args.putString(GUIDE_ENTITY, entity);
        LeavePaySickPercentageFragment fragment = new LeavePaySickPercentageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is assigned only when the host is a BaseActivity, and the cast assumes that
        // host is a LeavePaySickPercentageActivity.
        if (getActivity() instanceof BaseActivity) {
            mContext = (LeavePaySickPercentageActivity) getActivity();
        }
        Bundle args = getArguments();
        if (args != null) {
            companyId = args.getString(COMPANY_ID);
            leaveGroupId = args.getString(GUIDE_ENTITY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leave_pay_sick_percentage, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Pairs with the unregister in onDestroyView, so getList receives events only while this
        // view exists.
        EventBus.getDefault().register(this);
        // The order matters: initView configures the RecyclerViews before initAdapter attaches
        // adapters to them, and initHttpRequest runs last because its callback calls
        // notifyDataSetChanged on both adapters.
        initToolbar();
        initView();
        initAdapter();
        initHttpRequest();
        return view;
    }

    private void initHttpRequest() {
        postSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object o) {
                // Listeners get the guide notification before the navigation below starts.
                EventBus.getDefault().post(new NotifyLeaveEvent("guide"));
                Intent intent = new Intent();
                intent.setClass(mContext, GuideCompanyActivity.class);
                // With CLEAR_TOP, if GuideCompanyActivity is already in the task, the activities
                // above it, this host included, are finished and that instance comes to the front.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(intent);
            }
        };
        subscriber = new PageDataSubscriberOnNext<LeaveGroupSickEntity>() {
            @Override
            public void onNext(LeaveGroupSickEntity data) {
                // The callback replaces the loaded group. The server's overstep rules replace any
                // held earlier in overStepSickList and are then split by rule type.
                LeavePaySickPercentageFragment.this.data = data;
                // The name is kept only to be echoed back unchanged as sickLeaveName in
                // initSubmit.
                ruleType = LeavePaySickPercentageFragment.this.data.getSickLeaveName();
                // All four lists are emptied first so a repeated load does not append duplicates.
                overStepSickList.clear();
                fixedSickList.clear();
                joinDateSickList.clear();
                workAgeSickList.clear();
                overStepSickList.addAll(LeavePaySickPercentageFragment.this.data.getOverstepSickLeaveList());
                // A rule whose type is none of FIXED, JOIN_DATE or FIRST_WORK_DATE lands in no
                // list and is therefore not sent back on submit.
                for (int i = 0; i < overStepSickList.size(); i++) {
                    if ("FIXED".equals(overStepSickList.get(i).getRuleType())) {
                        fixedSickList.add(overStepSickList.get(i));
                    } else if ("JOIN_DATE".equals(overStepSickList.get(i).getRuleType())) {
                        joinDateSickList.add(overStepSickList.get(i));
                    } else if ("FIRST_WORK_DATE".equals(overStepSickList.get(i).getRuleType())) {
                        workAgeSickList.add(overStepSickList.get(i));
                    }
                }
                // Shows the first FIXED entitlement with a percent sign. For example, "60" becomes
                // "60%", which the percentage picker later finds at index 12; a value that is not
                // a multiple of 5 makes the picker open at 0%.
                if (fixedSickList != null && fixedSickList.size() > 0) {
                    leaveTvSickPersonPercentage.setText(fixedSickList.get(0).getEntitlement() + "%");
                }
                joinDateSickAdapter.notifyDataSetChanged();
                workAgeSickAdapter.notifyDataSetChanged();
                // An empty priority leaves the field as it was (null on a first load). A non-empty
                // value other than HIGH or LOW is stored, but the default label stays.
                if (!TextUtils.isEmpty(LeavePaySickPercentageFragment.this.data.getPriority())) {
                    priority = LeavePaySickPercentageFragment.this.data.getPriority();
                    if (LeavePaySickPercentageFragment.this.data.getPriority().equals("HIGH")) {
                        leaveTvChoose.setText(SAKIUtils.getLocalLanguage("IC38RI"));
                    } else if (LeavePaySickPercentageFragment.this.data.getPriority().equals("LOW")) {
                        leaveTvChoose.setText(SAKIUtils.getLocalLanguage("4XI4F7"));
                    }
                }

            }
        };

        // Starts the load for leaveGroupId; the subscriber above runs when the response arrives.
        HomeDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).getGuideLeaveGroupSick(new ProgressSubscriber<>(subscriber, mContext), leaveGroupId);
    }

    private void initAdapter() {
        //joinDate
        joinDateSickAdapter = new LeaveSickJoinDateAdapter(joinDateSickList);
        // A tap on any row opens the join-date editor with the whole list as JSON, whatever the
        // position. getList is where a sick_join event replaces this list.
        welfareSickJoinDateRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(mContext, LeaveOverStepEntryActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("list", new Gson().toJson(joinDateSickList));
                bundle.putString("type", "guide_percentage_join");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        // Shown while joinDateSickList is empty. Its tap opens the same editor without a list
        // extra.
        joinDateSickAdapter.setEmptyView(getSickOverJoinEmptyView());
        welfareSickJoinDateRecyclerview.setAdapter(joinDateSickAdapter);
        //workAge
        workAgeSickAdapter = new LeaveSickWorkAgeAdapter(workAgeSickList);
        // Same flow as the join-date list, but it opens the work-age editor and sends the
        // guide_percentage_work type.
        welfareSickWorkAgeRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(mContext, LeaveOverStepWorkAgeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("list", new Gson().toJson(workAgeSickList));
                bundle.putString("type", "guide_percentage_work");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        workAgeSickAdapter.setEmptyView(getSickOverWorkEmptyView());
        welfareSickWorkAgeRecyclerview.setAdapter(workAgeSickAdapter);

    }

    /**
     * Builds the picker options. For i from 0 to 20 that gives 21 entries in steps of 5: i=0 gives
     * "0%" and i=20 gives "100%". In chooses, index 0 is the HIGH label and index 1 the LOW label,
     * matching the mapping in initChooseDialog.
     */
    private void initView() {
        percentages.clear();
        for (int i = 0; i <= 20; i++) {
            percentages.add(5 * i + "%");
        }
        chooses.clear();
        chooses.add(SAKIUtils.getLocalLanguage("IC38RI"));
        chooses.add(SAKIUtils.getLocalLanguage("4XI4F7"));

        welfareSickJoinDateRecyclerview.setHasFixedSize(true);
        welfareSickJoinDateRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is turned off so the list does not scroll on its own inside the page.
        welfareSickJoinDateRecyclerview.setNestedScrollingEnabled(false);

        welfareSickWorkAgeRecyclerview.setHasFixedSize(true);
        welfareSickWorkAgeRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        welfareSickWorkAgeRecyclerview.setNestedScrollingEnabled(false);
    }

    private View getSickOverJoinEmptyView() {
        // The parent is passed only for layout params; attachToRoot is false so the adapter can
        // attach the view itself.
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.annual_empty_data, (ViewGroup) welfareSickJoinDateRecyclerview.getParent(), false);
        TextView tv = (TextView) view.findViewById(R.id.common_empty_data_tv);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, LeaveOverStepEntryActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "guide_percentage_join");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        return view;
    }

    private View getSickOverWorkEmptyView() {
        // Same empty view as the join-date list, but it opens the work-age editor with the
        // guide_percentage_work type.
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.annual_empty_data, (ViewGroup) welfareSickWorkAgeRecyclerview.getParent(), false);
        TextView tv = (TextView) view.findViewById(R.id.common_empty_data_tv);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, LeaveOverStepWorkAgeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "guide_percentage_work");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Replaces one tiered list from an event carrying a JSON array of LeaveWorkAgeEntity, chosen
     * by the event type: sick_work or sick_join.
     */
    @Subscribe
    public void getList(LeaveWelfareEvent info) {
        List<LeaveWorkAgeEntity> list = new ArrayList<>();
        // With a null list, the empty default is kept, so a matching event simply clears the
        // target list.
        if (info.getList() != null) {
            list = new Gson().fromJson(info.getList(), new TypeToken<List<LeaveWorkAgeEntity>>() {
            }.getType());
        }
        // Event types other than sick_work and sick_join change nothing.
        if (info.getType().equals("sick_work")) {
            workAgeSickList.clear();
            for (int i = 0; i < list.size(); i++) {
                // Each entry's year becomes ruleValue and its day becomes entitlement. For
                // example, year 3 with day 80 becomes a FIRST_WORK_DATE rule with ruleValue 3 and
                // entitlement 80.
                LeaveAnnualItemEntity entity = new LeaveAnnualItemEntity();
                entity.setRuleType("FIRST_WORK_DATE");
                entity.setRuleValue(list.get(i).getYear());
                entity.setEntitlement(list.get(i).getDay());
                workAgeSickList.add(entity);
            }
            workAgeSickAdapter.notifyDataSetChanged();
        } else if (info.getType().equals("sick_join")) {
            joinDateSickList.clear();
            for (int i = 0; i < list.size(); i++) {
                // Same mapping as above, tagged JOIN_DATE so the rule keeps its type when
                // submitted.
                LeaveAnnualItemEntity entity = new LeaveAnnualItemEntity();
                entity.setRuleType("JOIN_DATE");
                entity.setRuleValue(list.get(i).getYear());
                entity.setEntitlement(list.get(i).getDay());
                joinDateSickList.add(entity);
            }
            joinDateSickAdapter.notifyDataSetChanged();
        }
    }

    private void initToolbar() {
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.INVISIBLE);
        sickTvPercentageTitle.setText(SAKIUtils.getLocalLanguage("NH63I8"));
        sickTvPersonTitle.setText(SAKIUtils.getLocalLanguage("PYEZR1"));
        guideTvEntryTime.setText(SAKIUtils.getLocalLanguage("KCPANU"));
        guideTvWorkAge.setText(SAKIUtils.getLocalLanguage("LMI41W"));
        guideTvTip.setText(SAKIUtils.getLocalLanguage("XRSBES"));
        // The label starts on the LOW text, but the priority field is set only by the load
        // callback or the choose picker.
        leaveTvChoose.setText(SAKIUtils.getLocalLanguage("4XI4F7"));
        guideTvNext.setText(SAKIUtils.getLocalLanguage("MREL83"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unregistering here, rather than in onDestroy, matches the registration made in
        // onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.guide_iv_percentage, R.id.guide_iv_entry_time, R.id.guide_iv_work_age,
            com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, R.id.leave_tv_sick_person_percentage, R.id.leave_tv_choose, R.id.guide_tv_next})
    public void onViewClicked(View view) {
        // Each clickable view maps to one action; the three info icons share initTipDialog and
        // differ only in the type key.
        switch (view.getId()) {
            case R.id.guide_iv_entry_time:
                initTipDialog("entry");
                break;
            case R.id.guide_iv_work_age:
                initTipDialog("work");
                break;
            case R.id.guide_iv_percentage:
                initTipDialog("percentage");
                break;
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                // Closes the host activity without submitting anything.
                mContext.finish();
                break;
            case R.id.leave_tv_sick_person_percentage:
                initPercentageDialog();
                break;
            case R.id.leave_tv_choose:
                initChooseDialog();
                break;
            case R.id.guide_tv_next:
                initSubmit();
                break;
        }
    }

    /**
     * The type key picks the tip text; an unknown key leaves the layout's own text. Touches
     * outside the dialog are ignored, so it closes only through the confirm button.
     */
    private void initTipDialog(String type) {
        CustomDialog guideDialog = new CustomDialog(_mActivity, R.style.customDialog, R.layout.dialog_guide_tips);
        guideDialog.setCanceledOnTouchOutside(false);
        guideDialog.show();
        TextView tv = (TextView) guideDialog.findViewById(R.id.dialog_tv_tips);
        if ("entry".equals(type)) {
            tv.setText(SAKIUtils.getLocalLanguage("Q1FMOG"));
        } else if ("work".equals(type)) {
            tv.setText(SAKIUtils.getLocalLanguage("2E2AL1"));
        } else if ("percentage".equals(type)) {
            tv.setText(SAKIUtils.getLocalLanguage("RWI5EN"));
        }
        TextView confirm = (TextView) guideDialog.findViewById(R.id.dialog_delete_group_confirm);
        confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                guideDialog.dismiss();
            }
        });
    }

    //提交数据
    private void initSubmit() {
        // Sends the whole rule set at once, in the order fixed, join date, then work age. Priority
        // may still be null if neither the server nor the picker set it.
        Gson gson = new Gson();
        SickRuleRequstBody requstBody = new SickRuleRequstBody();
        requstBody.setSickLeaveName(ruleType);
        requstBody.setPriority(priority);
        List<LeaveAnnualItemEntity> list = new ArrayList<>();
        list.addAll(fixedSickList);
        list.addAll(joinDateSickList);
        list.addAll(workAgeSickList);
        requstBody.setOverstepSickLeaveList(list);
        String jsonString = gson.toJson(requstBody);
        // The body is the Gson JSON of SickRuleRequstBody, sent as application/json.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonString);
        // On success postSubscriber posts the notify event and navigates away; nothing here waits
        // for the result.
        HomeDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).putGuideLeaveGroupOverstepSick(new ProgressSubscriber<>(postSubscriber, mContext), leaveGroupId, requestBody);
    }

    /**
     * 选择器
     */
    private void initChooseDialog() {
        // chooses is filled in initView, so this guard only returns before the view has been
        // created.
        if (chooses == null || chooses.size() == 0) {
            return;
        }
        //先拿到当前的TextView的内容
        int current = 0;
        // Preselects the entry matching the current label. For example, the LOW label gives index
        // 1; a label that matches nothing leaves index 0, the HIGH option.
        for (int i = 0; i < chooses.size(); i++) {
            if (chooses.get(i).equals(leaveTvChoose.getText().toString())) {
                current = i;
            }
        }
        OptionPicker picker = new OptionPicker(_mActivity, chooses);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0.0F);
        picker.setShadowColor(ContextCompat.getColor(_mActivity, R.color.line_color), 40);
        picker.setSelectedIndex(current);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(0xFF000000);
        picker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                leaveTvChoose.setText(chooses.get(index));
                // The priority code comes from comparing the picked label with the localized
                // texts: 4XI4F7 gives LOW and IC38RI gives HIGH.
                if (chooses.get(index).equals(SAKIUtils.getLocalLanguage("4XI4F7"))) {
                    priority = "LOW";
                } else if (chooses.get(index).equals(SAKIUtils.getLocalLanguage("IC38RI"))) {
                    priority = "HIGH";
                }
            }
        });
        picker.show();
    }

    private void initPercentageDialog() {
        if (percentages == null || percentages.size() == 0) {
            return;
        }
        //先拿到当前的TextView的内容
        int current = 0;
        // Same preselection as the choose picker. For example, "35%" gives index 7, and unmatched
        // text, such as before any load, gives 0.
        for (int i = 0; i < percentages.size(); i++) {
            if (percentages.get(i).equals(leaveTvSickPersonPercentage.getText().toString())) {
                current = i;
            }
        }
        OptionPicker picker = new OptionPicker(_mActivity, percentages);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0.0F);
        picker.setShadowColor(ContextCompat.getColor(_mActivity, R.color.line_color), 40);
        picker.setSelectedIndex(current);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(0xFF000000);
        picker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                leaveTvSickPersonPercentage.setText(percentages.get(index));
                // Strips the percent sign, so "35%" becomes "35". That value is stored as the
                // first FIXED rule's entitlement.
                String substring = percentages.get(index).substring(0, percentages.get(index).lastIndexOf("%"));
                // Without a loaded FIXED rule, only the label changes and the picked percentage is
                // not submitted.
                if (!fixedSickList.isEmpty()) {
                    fixedSickList.get(0).setEntitlement(substring);
                }
            }
        });
        picker.show();
    }
}
