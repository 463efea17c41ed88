/*
 * Shows and edits the welfare annual-leave rules of one leave group during a guided setup, then
 * saves them and moves on to the statutory sick leave step. When the view is created it loads the
 * group's annual settings over HTTP and sorts the returned items by rule type. FIXED items feed a
 * single day count. JOIN_DATE and FIRST_WORK_DATE items fill two recycler-view lists. Tapping a
 * list, or its empty placeholder, opens an editor activity, and edited lists come back as
 * LeaveWelfareEvent posts on EventBus that replace the matching list. Next merges the three kinds
 * of items with the loaded country and carry-forward values into one JSON PUT, and a successful
 * PUT opens the next screen with the leave group id.
 */
package com.mellevel.bipolite.fragment.guide.leave;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.guide.leave.LeaveStatutorySickActivity;
import com.mellevel.bipolite.activity.guide.leave.LeaveWelfareAnnualRuleActivity;
import com.mellevel.bipolite.activity.leave.LeaveEntryActivity;
import com.mellevel.bipolite.activity.leave.LeaveWorkAgeActivity;
import com.mellevel.bipolite.adapter.LeaveAnnualJoinDateAdapter;
import com.mellevel.bipolite.adapter.LeaveAnnualWorkAgeAdapter;
import com.mellevel.bipolite.entity.AnnualRuleRequstBody;
import com.mellevel.bipolite.entity.LeaveWorkAgeEntity;
import com.mellevel.bipolite.event.LeaveWelfareEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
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
 * The four item lists are shared by reference between the adapters, the EventBus handler, the day
 * picker and the submit step, so they are only ever changed in place.
 */
public class LeaveWelfareAnnualRuleFragment extends BasicFragment {


    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.entry_time_recyclerview)
    MyRecyclerview entryTimeRecyclerview;
    @BindView(R.id.work_age_recyclerview)
    MyRecyclerview workAgeRecyclerview;
    @BindView(R.id.leave_tv_person_num)
    TextView leaveTvPersonNum;
    @BindView(R.id.guide_iv_entry_time)
    ImageView guideIvEntryTime;
    @BindView(R.id.annual_ll_entry_time)
    LinearLayout annualLlEntryTime;
    @BindView(R.id.guide_iv_work_age)
    ImageView guideIvWorkAge;
    @BindView(R.id.guide_tv_next)
    TextView guideTvNext;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.annual_ll_work_age)
    LinearLayout annualLlWorkAge;
    @BindView(R.id.tv_entry_time)
    TextView tvEntryTime;
    @BindView(R.id.tv_work_age)
    TextView tvWorkAge;
    @BindView(R.id.tv_rule)
    TextView tvRule;

    /**
     * Set only when the host is a BaseActivity; it starts every follow-up activity and is finished
     * by the cancel button.
     */
    private LeaveWelfareAnnualRuleActivity mContext;
    private static final String COMPANY_ID = "company_id";
    private static final String GUIDE_ENTITY = "entity";
    /**
     * Sent as the organisation id in the submitted body.
     */
    private String companyId;
    /**
     * Keys both the GET and the PUT, and is handed on to the sick leave screen.
     */
    private String leaveGroupId;
    Unbinder unbinder;

    /**
     * Handles the GET result; postSubscriber handles the PUT result.
     */
    private PageDataSubscriberOnNext<LeaveAnnualEntity> subscriber;
    private PageDataSubscriberOnNext postSubscriber;
    private LeaveAnnualEntity data;
    /**
     * These four values stay null until the load completes, and initSubmit sends them back
     * unchanged.
     */
    private String ruleType;
    private String carryForwardExpiry;
    private String salCarryForwardDays;
    private String walCarryForwardDays;
    /**
     * Holds every returned item; only the three typed lists below are displayed and submitted.
     */
    private List<LeaveAnnualItemEntity> welfareList = new ArrayList<>();
    private List<LeaveAnnualItemEntity> fixedList = new ArrayList<>();
    /**
     * The adapters wrap these exact instances, so refills must clear and add rather than reassign.
     */
    private List<LeaveAnnualItemEntity> joinDateList = new ArrayList<>();
    private List<LeaveAnnualItemEntity> workAgeList = new ArrayList<>();
    private String fixedNum = "";

    private LeaveAnnualJoinDateAdapter joinDateAdapter;
    private LeaveAnnualWorkAgeAdapter workAgeAdapter;


    public LeaveWelfareAnnualRuleFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment LeaveWelfareAnnualRuleFragment.
     */
    public static LeaveWelfareAnnualRuleFragment newInstance(String companyId, String entity) {
        LeaveWelfareAnnualRuleFragment fragment = new LeaveWelfareAnnualRuleFragment();
        Bundle args = new Bundle();
        args.putString(COMPANY_ID, companyId);
        // Read back in onCreate as the leave group id, not as an entity.
        args.putString(GUIDE_ENTITY, entity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes any BaseActivity host is the annual rule activity.
        if (getActivity() instanceof BaseActivity) {
            mContext = (LeaveWelfareAnnualRuleActivity) getActivity();
        }
        // Without arguments both ids stay null and the requests go out without a leave group id.
        if (getArguments() != null) {
            companyId = getArguments().getString(COMPANY_ID);
            leaveGroupId = getArguments().getString(GUIDE_ENTITY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leave_welfare_annual_rule, container, false);
        // The steps run in this order because the views must be bound before they are styled, and
        // the adapters must exist before the GET can notify them.
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so events reach this fragment only
        // while its view exists.
        EventBus.getDefault().register(this);
        initToolbar();
        initView();
        initAdapter();
        initHttpRequest();
        return view;
    }

    private void initHttpRequest() {
        // The PUT payload is ignored; any success simply opens the sick leave step for the same
        // group.
        postSubscriber=new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object o) {
                Intent intent=new Intent();
                intent.setClass(mContext, LeaveStatutorySickActivity.class);
                Bundle extras = new Bundle();
                extras.putString("leaveGroupId",leaveGroupId);
                intent.putExtras(extras);
                mContext.startActivity(intent);
            }
        };
        subscriber = new PageDataSubscriberOnNext<LeaveAnnualEntity>() {
            @Override
            public void onNext(LeaveAnnualEntity leaveAnnualEntity) {

                data = leaveAnnualEntity;
                ruleType = data.getCountry();
                // Clearing all four lists first keeps a repeated load from appending duplicates.
                welfareList.clear();
                fixedList.clear();
                joinDateList.clear();
                workAgeList.clear();
                welfareList.addAll(data.getWelfareAnnualLeaveVoList());
                // Each item goes to at most one list by exact rule type. An item of any other type
                // stays only in welfareList and is left out of the next submit.
                for (int i = 0; i < welfareList.size(); i++) {
                    if ("FIXED".equals(welfareList.get(i).getRuleType())) {
                        fixedList.add(welfareList.get(i));
                    } else if ("JOIN_DATE".equals(welfareList.get(i).getRuleType())) {
                        joinDateList.add(welfareList.get(i));
                    } else if ("FIRST_WORK_DATE".equals(welfareList.get(i).getRuleType())) {
                        workAgeList.add(welfareList.get(i));
                    }
                }
                // Both lists were refilled in place, so a notify is enough for the adapters to
                // redraw.
                joinDateAdapter.notifyDataSetChanged();
                workAgeAdapter.notifyDataSetChanged();
                // Only the first FIXED item is shown and edited. With no FIXED item the label
                // keeps its initial localized text, and a picked value adds one.
                if (fixedList != null && fixedList.size() > 0) {
                    fixedNum = fixedList.get(0).getEntitlement();
                    leaveTvPersonNum.setText(fixedList.get(0).getEntitlement());
                }
                carryForwardExpiry=data.getCarryForwardExpiry();
                salCarryForwardDays=data.getSalCarryForwardDays();
                walCarryForwardDays=data.getWalCarryForwardDays();
            }
        };
        // The application context builds the request client, while the host activity is passed to
        // the subscriber.
        HomeDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).getGuideLeaveGroupAnnual(new ServiceProgressSubscriber<>(subscriber, mContext), leaveGroupId);
    }

    private void initToolbar() {
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.INVISIBLE);
        tvRule.setText(SAKIUtils.getLocalLanguage("9W8P17"));
        tvPerson.setText(SAKIUtils.getLocalLanguage("BSUYS4"));
        // Same placeholder text as the empty views; the picker finds no match for it and so starts
        // at index 0.
        leaveTvPersonNum.setText(SAKIUtils.getLocalLanguage("BONIIR"));
        tvEntryTime.setText(SAKIUtils.getLocalLanguage("KCXOGT"));
        tvWorkAge.setText(SAKIUtils.getLocalLanguage("BWSJN7"));
        guideTvNext.setText(SAKIUtils.getLocalLanguage("MREL83"));
        // days is a field that outlives the view, so it is cleared before refilling. The loop adds
        // "0" through "30", giving 31 options.
        days.clear();
        for (int i = 0; i <=30; i++) {
            days.add(i + "");
        }
    }

    private void initView() {
        // Both lists get the same setup: fixed size, a vertical linear layout and nested scrolling
        // disabled.
        entryTimeRecyclerview.setHasFixedSize(true);
        entryTimeRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        entryTimeRecyclerview.setNestedScrollingEnabled(false);
        workAgeRecyclerview.setHasFixedSize(true);
        workAgeRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        workAgeRecyclerview.setNestedScrollingEnabled(false);
    }

    private void initAdapter() {
        joinDateAdapter = new LeaveAnnualJoinDateAdapter(joinDateList);
        // The tapped position is ignored; any row opens the editor with the whole join-date list
        // serialised as JSON.
        entryTimeRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(mContext, LeaveEntryActivity.class);
                Bundle extras = new Bundle();
                extras.putString("list", new Gson().toJson(joinDateList));
                extras.putString("type", "guide_annual_join");
                intent.putExtras(extras);
                mContext.startActivity(intent);
            }
        });
        // Shown in place of rows while joinDateList is empty.
        joinDateAdapter.setEmptyView(getAnnualJoinEmptyView());
        entryTimeRecyclerview.setAdapter(joinDateAdapter);
        workAgeAdapter = new LeaveAnnualWorkAgeAdapter(workAgeList);
        // Same pattern as the join-date list, but it opens the work-age editor.
        workAgeRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(mContext, LeaveWorkAgeActivity.class);
                Bundle extras = new Bundle();
                extras.putString("list", new Gson().toJson(workAgeList));
                extras.putString("type", "guide_annual_work");
                intent.putExtras(extras);
                mContext.startActivity(intent);
            }
        });
        workAgeAdapter.setEmptyView(getAnnualWorkEmptyView());
        workAgeRecyclerview.setAdapter(workAgeAdapter);
    }

    /**
     * 无数据时，展示提示文字
     *
     * @return
     */
    private View getAnnualWorkEmptyView() {
        // Inflated against the recycler's parent to get layout params, without attaching it.
        View emptyView = LayoutInflater.from(_mActivity).inflate(R.layout.annual_empty_data, (ViewGroup) (workAgeRecyclerview.getParent()), false);
        TextView tv_empty_data = (TextView) emptyView.findViewById(R.id.common_empty_data_tv);
        tv_empty_data.setText(SAKIUtils.getLocalLanguage("BONIIR"));
        tv_empty_data.setTextSize(16);
        // Opens the editor with no "list" extra, so editing starts from an empty set.
        tv_empty_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, LeaveWorkAgeActivity.class);
                Bundle extras = new Bundle();
                extras.putString("type", "guide_annual_work");
                intent.putExtras(extras);
                mContext.startActivity(intent);
            }
        });

        return emptyView;
    }

    private View getAnnualJoinEmptyView() {
        // Mirrors the work-age empty view but targets the join-date editor.
        View emptyView = LayoutInflater.from(_mActivity).inflate(R.layout.annual_empty_data, (ViewGroup) (entryTimeRecyclerview.getParent()), false);
        TextView tv_empty_data = (TextView) emptyView.findViewById(R.id.common_empty_data_tv);
        tv_empty_data.setText(SAKIUtils.getLocalLanguage("BONIIR"));
        tv_empty_data.setTextSize(16);
        tv_empty_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, LeaveEntryActivity.class);
                Bundle extras = new Bundle();
                extras.putString("type", "guide_annual_join");
                intent.putExtras(extras);
                mContext.startActivity(intent);
            }
        });
        return emptyView;
    }


    /**
     * Receives edited lists from the editor screens. The JSON is parsed into LeaveWorkAgeEntity
     * rows, each row's year becomes the rule value and its day becomes the entitlement. For
     * example, a "work" event with one row of year 3 and day 5 replaces workAgeList with a single
     * FIRST_WORK_DATE item of rule value 3 and entitlement 5.
     */
    @Subscribe
    public void getList(LeaveWelfareEvent event) {
        List<LeaveWorkAgeEntity> list = new ArrayList<>();
        // A null list leaves the empty default, so the matching list is cleared.
        if (event.getList()!=null)
            list = new Gson().fromJson(event.getList(), new TypeToken<List<LeaveWorkAgeEntity>>() {
            }.getType());
        // Types other than "work" and "join" change nothing.
        if (event.getType().equals("work")) {
            workAgeList.clear();
            for (int i = 0; i < list.size(); i++) {
                LeaveAnnualItemEntity leaveAnnualItemEntity = new LeaveAnnualItemEntity();
                leaveAnnualItemEntity.setRuleType("FIRST_WORK_DATE");
                leaveAnnualItemEntity.setRuleValue(list.get(i).getYear());
                leaveAnnualItemEntity.setEntitlement(list.get(i).getDay());
                workAgeList.add(leaveAnnualItemEntity);
            }
            workAgeAdapter.notifyDataSetChanged();
        } else if (event.getType().equals("join")) {
            joinDateList.clear();
            for (int i = 0; i < list.size(); i++) {
                LeaveAnnualItemEntity leaveAnnualItemEntity = new LeaveAnnualItemEntity();
                leaveAnnualItemEntity.setRuleType("JOIN_DATE");
                leaveAnnualItemEntity.setRuleValue(list.get(i).getYear());
                leaveAnnualItemEntity.setEntitlement(list.get(i).getDay());
                joinDateList.add(leaveAnnualItemEntity);
            }
            joinDateAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding happens before unregistering, which matches the setup order in reverse only in
        // part; the handler cannot fire after this method returns.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.guide_iv_entry_time, R.id.guide_iv_work_age, R.id.guide_tv_next, R.id.leave_tv_person_num, com.mellevel.bipolite.online.R.id.toolbar_iv_cancel})
    public void onViewClicked(View view) {
        // Both info icons open the same tip dialog with different text, Next submits, the day
        // label opens the picker and the cancel icon closes the host.
        switch (view.getId()) {
            case R.id.guide_iv_entry_time:
                initTipDialog("entry");
                break;
            case R.id.guide_iv_work_age:
                initTipDialog("work");
                break;
            case R.id.guide_tv_next:
                initSubmit();
                break;
            case R.id.leave_tv_person_num:
                initWelfareDayDialog();
                break;
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                mContext.finish();
                break;
        }
    }

    /**
     * Filled in initToolbar and read by initWelfareDayDialog as the picker options.
     */
    List<String> days = new ArrayList<>();

    /**
     * Builds the PUT body in a fixed order: FIXED items first, then join-date, then work-age.
     * Country and carry-forward values are echoed from the last load.
     */
    private void initSubmit() {
        Gson gson=new Gson();
        AnnualRuleRequstBody body=new AnnualRuleRequstBody();
        body.setCoOrgId(companyId);
        body.setCountry(ruleType);
        body.setCarryForwardExpiry(carryForwardExpiry);
        body.setSalCarryForwardDays(salCarryForwardDays);
        body.setWalCarryForwardDays(walCarryForwardDays);
        // A fresh list is used so the body does not hold any of the shared lists.
        List<LeaveAnnualItemEntity> welfareAnnualList=new ArrayList<>();
        welfareAnnualList.addAll(fixedList);
        welfareAnnualList.addAll(joinDateList);
        welfareAnnualList.addAll(workAgeList);
        body.setWelfareAnnualLeaveList(welfareAnnualList);
        String json=gson.toJson(body);
        // The body is sent as raw JSON.
        RequestBody requestBody=RequestBody.create(MediaType.parse("application/json"),json);
        // On success postSubscriber chains on to the next setup step.
        HomeDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).putGuideLeaveGroupAnnual(new ProgressSubscriber<>(postSubscriber, _mActivity),leaveGroupId ,requestBody );
    }

    /**
     * 提示信息的 dialog
     */
    private void initTipDialog(String tag) {
        // Outside taps do not close the dialog; only the confirm button dismisses it.
        CustomDialog commonDialog = new CustomDialog(_mActivity, R.style.customDialog,
                R.layout.dialog_guide_tips);
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.show();
        TextView dialog_content_tv_tips = (TextView) commonDialog.findViewById(R.id.dialog_tv_tips);
        // Any other tag leaves the tip text as the layout default.
        if ("entry".equals(tag)) {
            dialog_content_tv_tips.setText(SAKIUtils.getLocalLanguage("Q1FMOG"));
        } else if ("work".equals(tag)) {
            dialog_content_tv_tips.setText(SAKIUtils.getLocalLanguage("2E2AL1"));
        }
        TextView dialog_delete_group_confirm = (TextView) commonDialog.findViewById(R.id.dialog_delete_group_confirm);
        dialog_delete_group_confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        dialog_delete_group_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonDialog.dismiss();
            }
        });

    }

    private void initWelfareDayDialog() {
        // Guards against an empty option list; in practice initToolbar always fills it with 31
        // options.
        if (days == null || days.size() == 0)
            return;
        // Preselects the option equal to the label. For example, a label of "10" gives index 10,
        // while the initial placeholder matches nothing and leaves index 0.
        int selectedIndex = 0;
        for (int i = 0; i < days.size(); i++) {

            if (days.get(i).equals(leaveTvPersonNum.getText().toString())) {
                selectedIndex = i;
            }
        }

        OptionPicker picker = new OptionPicker(_mActivity, days);
        picker.setCanceledOnTouchOutside(false);
        // Cosmetic picker settings: no divider, a shadow line colour, no wrap-around, 14-point
        // black text and full height.
        picker.setDividerRatio(0);
        picker.setShadowColor(ContextCompat.getColor(_mActivity,R.color.line_color), 40);
        picker.setSelectedIndex(selectedIndex);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(Color.BLACK);
        picker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {
                // Indexing days by position gives the same string as option.
                leaveTvPersonNum.setText(days.get(position));
                // The picked value is written back into the FIXED item (added if none was loaded)
                // so initSubmit sends it.
                if (fixedList.size() > 0) {
                    fixedList.get(0).setEntitlement(days.get(position));
                } else {
                    LeaveAnnualItemEntity fixed = new LeaveAnnualItemEntity();
                    fixed.setRuleType("FIXED");
                    fixed.setEntitlement(days.get(position));
                    fixedList.add(fixed);
                }
            }
        });
        picker.show();
    }
}
