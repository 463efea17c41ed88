/*
 * Loads, edits and saves a leave group's full-pay sick leave rules as one step of a setup guide.
 * Creating the view binds widgets, registers on EventBus, sets the texts and lists, then fetches
 * the group's sick-leave data. The reply is split by rule type into one fixed entitlement,
 * join-date tiers and work-age tiers. Tiers are edited in other screens whose results return as
 * LeaveWelfareEvent and replace the matching list, while the fixed value comes from a 0–30 wheel
 * picker. "Next" merges the three lists into one JSON PUT, and a successful reply opens the
 * pay-percentage screen.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.guide.leave.LeavePaySickPercentageActivity;
import com.mellevel.bipolite.activity.guide.leave.LeaveWelfareSickRuleActivity;
import com.mellevel.bipolite.activity.leave.LeaveEntryActivity;
import com.mellevel.bipolite.activity.leave.LeaveWorkAgeActivity;
import com.mellevel.bipolite.adapter.LeaveAnnualJoinDateAdapter;
import com.mellevel.bipolite.adapter.LeaveAnnualWorkAgeAdapter;
import com.mellevel.bipolite.entity.GuideFullSickRuleRequstBody;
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

public class LeaveWelfareSickRuleFragment extends BasicFragment {


    /**
     * Argument key for the company id, written by newInstance and read back in onCreate.
     */
    private static final String COMPANY_ID = "company_id";

    /**
     * Argument key whose value onCreate stores as leaveGroupId; that id keys both the load and the
     * save requests.
     */
    private static final String GUIDE_ENTITY = "entity";

    
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.sick_rule_tv_title)
    TextView sickRuleTvTitle;
    @BindView(R.id.sick_rule_tv_person)
    TextView sickRuleTvPerson;
    @BindView(R.id.leave_tv_person_fixed_num)
    TextView leaveTvPersonFixedNum;
    @BindView(R.id.sick_rule_tv_entry)
    TextView sickRuleTvEntry;
    @BindView(R.id.guide_iv_entry_time)
    ImageView guideIvEntryTime;
    @BindView(R.id.entry_time_recyclerview)
    MyRecyclerview entryTimeRecyclerview;
    @BindView(R.id.sick_rule_tv_work_age)
    TextView sickRuleTvWorkAge;
    @BindView(R.id.guide_iv_work_age)
    ImageView guideIvWorkAge;
    @BindView(R.id.work_age_recyclerview)
    MyRecyclerview workAgeRecyclerview;
    @BindView(R.id.guide_tv_next)
    TextView guideTvNext;
    /**
     * Handles the save reply; its payload is ignored and success only triggers navigation.
     */
    private PageDataSubscriberOnNext postSubscriber;

    private String companyId;
    private String leaveGroupId;
    /**
     * Set only when the host is a BaseActivity; every navigation, finish call and progress
     * subscriber in this fragment uses it.
     */
    private LeaveWelfareSickRuleActivity mContext;
    private LeaveGroupSickEntity data;
    /**
     * The sick leave name from the last load, sent back unchanged as the body's name in
     * initSubmit.
     */
    private String ruleType;

    private String fixedNum;
    /**
     * The adapters are built over these lists in initAdapter, so the code only clears and refills
     * them, never reassigns them, and notifies the adapter after each change.
     */
    private List<LeaveAnnualItemEntity> fixedFullList = new ArrayList<>();
    private List<LeaveAnnualItemEntity> joinDateFullList = new ArrayList<>();
    private List<LeaveAnnualItemEntity> workAgeFullList = new ArrayList<>();

    private PageDataSubscriberOnNext<LeaveGroupSickEntity> subscriber;
    private LeaveAnnualJoinDateAdapter joinDateFullAdapter;
    private LeaveAnnualWorkAgeAdapter workAgeAdapter;

    /**
     * Picker options "0" to "30", filled in initToolbar and used by initWelfareDayDialog.
     */
    List<String> fixedDays = new ArrayList<>();
    /**
     * Raw copy of the loaded items before they are sorted into the three typed lists.
     */
    private List<LeaveAnnualItemEntity> fullSickList = new ArrayList<>();

    public LeaveWelfareSickRuleFragment() {
        // Required empty public constructor
    }

    /**
     * Packs both ids into the arguments so they can be read again in onCreate when the fragment is
     * recreated.
     */
    public static LeaveWelfareSickRuleFragment newInstance(String company_id, String entity) {
        Bundle args = new Bundle();
        args.putString(COMPANY_ID, company_id);
        args.putString(GUIDE_ENTITY, entity);
        LeaveWelfareSickRuleFragment fragment = new LeaveWelfareSickRuleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = (LeaveWelfareSickRuleActivity) getActivity();
        }
        // Without arguments both ids stay null and are passed on as such to the requests.
        Bundle bundle = getArguments();
        if (bundle != null) {
            companyId = bundle.getString(COMPANY_ID);
            leaveGroupId = bundle.getString(GUIDE_ENTITY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leave_welfare_sick_rule, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so getList only receives events while
        // the view exists.
        EventBus.getDefault().register(this);
        // Views must be bound before these steps touch them, and the adapters must exist before
        // the request is sent because the reply handler notifies them.
        initToolbar();
        initView();
        initAdapter();
        initHttpRequest();
        return view;
    }

    private void initHttpRequest() {
        // Forwards companyId and leaveGroupId so the next guide screen works on the same group.
        postSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object o) {
                Intent intent = new Intent();
                intent.setClass(mContext, LeavePaySickPercentageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("companyId", companyId);
                bundle.putString("leaveGroupId", leaveGroupId);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        };
        subscriber = new PageDataSubscriberOnNext<LeaveGroupSickEntity>() {
            @Override
            public void onNext(LeaveGroupSickEntity leaveGroupSickEntity) {
                data = leaveGroupSickEntity;
                ruleType = data.getSickLeaveName();
                // Items replace any held earlier. The loop then sorts them into the three lists
                // by rule type; any other rule type is dropped.
                fullSickList.clear();
                fixedFullList.clear();
                joinDateFullList.clear();
                workAgeFullList.clear();
                fullSickList.addAll(data.getFullPaySickLeaveList());
                for (int i = 0; i < fullSickList.size(); i++) {
                    if ("FIXED".equals(fullSickList.get(i).getRuleType())) {
                        fixedFullList.add(fullSickList.get(i));
                    } else if ("JOIN_DATE".equals(fullSickList.get(i).getRuleType())) {
                        joinDateFullList.add(fullSickList.get(i));
                    } else if ("FIRST_WORK_DATE".equals(fullSickList.get(i).getRuleType())) {
                        workAgeFullList.add(fullSickList.get(i));
                    }
                }
                // Only the first FIXED item is shown; for example an entitlement of "5" puts "5"
                // on the label, and the picker then opens at index 5.
                if (fixedFullList != null && fixedFullList.size() > 0) {
                    fixedNum = fixedFullList.get(0).getEntitlement();
                    leaveTvPersonFixedNum.setText(fixedFullList.get(0).getEntitlement());
                }
                joinDateFullAdapter.notifyDataSetChanged();
                workAgeAdapter.notifyDataSetChanged();
            }
        };
        // The reply arrives in subscriber.onNext, which replaces all three lists.
        HomeDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext())
                .getGuideLeaveGroupSick(new ProgressSubscriber(subscriber, mContext), leaveGroupId);
    }

    private void initAdapter() {
        joinDateFullAdapter = new LeaveAnnualJoinDateAdapter(joinDateFullList);

        // Any row opens the join-date editor with the whole list as JSON and type
        // "guide_sick_join"; the tapped position is not used.
        entryTimeRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(mContext, LeaveEntryActivity.class);
                Bundle bundle = new Bundle();
                String json = new Gson().toJson(joinDateFullList);
                bundle.putString("list", json);
                bundle.putString("type", "guide_sick_join");
                intent.putExtras(bundle);
                mContext.startActivity(intent);

            }
        });
        // Shown while the join-date list is empty; its text opens the same editor without a list.
        joinDateFullAdapter.setEmptyView(getSickFullJoinEmptyView());
        entryTimeRecyclerview.setAdapter(joinDateFullAdapter);

        workAgeAdapter = new LeaveAnnualWorkAgeAdapter(workAgeFullList);

        // Same flow as the join-date list, but with the work-age editor, its list and type
        // "guide_sick_work".
        workAgeRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(mContext, LeaveWorkAgeActivity.class);
                Bundle bundle = new Bundle();

                String json = new Gson().toJson(workAgeFullList);
                bundle.putString("list", json);
                bundle.putString("type", "guide_sick_work");
                intent.putExtras(bundle);
                mContext.startActivity(intent);

            }
        });
        workAgeAdapter.setEmptyView(getSickFullWorkEmptyView());
        workAgeRecyclerview.setAdapter(workAgeAdapter);
    }

    private View getSickFullJoinEmptyView() {
        // The parent supplies layout params only; false keeps the view unattached so the adapter
        // can place it.
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.annual_empty_data, (ViewGroup) entryTimeRecyclerview.getParent(), false);
        TextView textView = view.findViewById(R.id.common_empty_data_tv);
        textView.setText(SAKIUtils.getLocalLanguage("BONIIR"));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, LeaveEntryActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "guide_sick_join");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        return view;
    }

    private View getSickFullWorkEmptyView() {
        // Same as the join-date empty view but for the work-age list and editor.
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.annual_empty_data, (ViewGroup) workAgeRecyclerview.getParent(), false);
        TextView textView = view.findViewById(R.id.common_empty_data_tv);
        textView.setText(SAKIUtils.getLocalLanguage("BONIIR"));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, LeaveWorkAgeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "guide_sick_work");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        return view;
    }

    private void initView() {

        entryTimeRecyclerview.setHasFixedSize(true);
        entryTimeRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is off for both lists, leaving scrolling to the enclosing view.
        entryTimeRecyclerview.setNestedScrollingEnabled(false);

        workAgeRecyclerview.setHasFixedSize(true);
        workAgeRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        workAgeRecyclerview.setNestedScrollingEnabled(false);
    }

    private void initToolbar() {
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.INVISIBLE);
        sickRuleTvTitle.setText(SAKIUtils.getLocalLanguage("FSCYZU"));
        sickRuleTvPerson.setText(SAKIUtils.getLocalLanguage("BSUYS4"));
        // The label starts with the same text as the empty lists; as this matches no entry in
        // fixedDays, the picker opens at index 0 until a value is loaded or picked.
        leaveTvPersonFixedNum.setText(SAKIUtils.getLocalLanguage("BONIIR"));
        sickRuleTvEntry.setText(SAKIUtils.getLocalLanguage("KCXOGT"));
        sickRuleTvWorkAge.setText(SAKIUtils.getLocalLanguage("BWSJN7"));
        guideTvNext.setText(SAKIUtils.getLocalLanguage("MREL83"));

        fixedDays.clear();
        // The bound is inclusive, giving 31 options, "0" through "30".
        for (int i = 0; i <= 30; i++) {
            fixedDays.add("" + i);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound before unregistering, so any event still arriving would find no views.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * One handler serves the back icon, both tip icons, the next button and the fixed-days label.
     */
    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, R.id.guide_tv_next, R.id.guide_iv_entry_time,R.id.guide_iv_work_age,R.id.leave_tv_person_fixed_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.guide_iv_work_age:
                initTipDialog("work");
                break;
            case R.id.guide_iv_entry_time:
                initTipDialog("entry");
                break;
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                mContext.finish();
                break;
            case R.id.guide_tv_next:
                initSubmit();
                break;
            case R.id.leave_tv_person_fixed_num:
                initWelfareDayDialog();
                break;
            default:

        }
    }

    /**
     * The merged list keeps the order fixed, join-date, work-age; for example one fixed, two
     * join-date and one work-age item give four items in that order.
     */
    private void initSubmit() {
        Gson gson = new Gson();
        GuideFullSickRuleRequstBody body = new GuideFullSickRuleRequstBody();
        // ruleType is whatever the last load returned; nothing on this screen edits it.
        body.setSickLeaveName(ruleType);
        List<LeaveAnnualItemEntity> list = new ArrayList<>();
        list.addAll(fixedFullList);
        list.addAll(joinDateFullList);
        list.addAll(workAgeFullList);

        body.setFullPaySickLeaveList(list);
        String json = gson.toJson(body);
        // The body is sent as raw JSON with an application/json content type.
        RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json"), json);
        HomeDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext())
                .putGuideLeaveGroupFullpaySick(new ProgressSubscriber(postSubscriber, mContext), leaveGroupId,
                        jsonBody);
    }

    // Rebuilds the work-age or join-date rules from the list sent back by the editing screen
    @Subscribe
    public void getList(LeaveWelfareEvent event) {
        // A null list in the event leaves this empty, so a "work" or "join" event then clears the
        // matching list.
        List<LeaveWorkAgeEntity> resultList = new ArrayList<>();
        if (event.getList() != null) {
            Gson gson = new Gson();
            resultList = gson.fromJson(event.getList(), new TypeToken<List<LeaveWorkAgeEntity>>() {
            }.getType());
        }

        // Event types other than "work" and "join" change nothing.
        if (event.getType().equals("work")) {
            workAgeFullList.clear();
            for (int i = 0; i < resultList.size(); i++) {
                LeaveAnnualItemEntity hEntity = new LeaveAnnualItemEntity();
                hEntity.setRuleType("FIRST_WORK_DATE");
                // The event's year becomes the rule value and its day the entitlement, the same
                // fields the load supplies for tiers.
                hEntity.setRuleValue(resultList.get(i).getYear());
                hEntity.setEntitlement(resultList.get(i).getDay());
                workAgeFullList.add(hEntity);
            }

            workAgeAdapter.notifyDataSetChanged();
        } else if (event.getType().equals("join")) {
            joinDateFullList.clear();
            for (int i = 0; i < resultList.size(); i++) {
                LeaveAnnualItemEntity hEntity = new LeaveAnnualItemEntity();
                hEntity.setRuleType("JOIN_DATE");
                // Rebuilt items get the JOIN_DATE type so initSubmit sends them with the right
                // rule type.
                hEntity.setRuleValue(resultList.get(i).getYear());
                hEntity.setEntitlement(resultList.get(i).getDay());
                joinDateFullList.add(hEntity);
            }
            joinDateFullAdapter.notifyDataSetChanged();
        }
    }

    private void initWelfareDayDialog() {
        // Guards against opening a picker with no options, though initToolbar always fills 31 of
        // them.
        if (fixedDays == null || fixedDays.size() == 0) {
            return;
        }

        // Preselects the option equal to the label text; for a label of "12" the index is 12, and
        // with no match it stays 0.
        int index = 0;
        for (int i = 0; i < fixedDays.size(); i++) {
            if (fixedDays.get(i).equals(leaveTvPersonFixedNum.getText().toString())) {
                index = i;
            }
        }
        OptionPicker picker = new OptionPicker(_mActivity, fixedDays);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0f);
        picker.setShadowColor(ContextCompat.getColor(_mActivity, R.color.line_color), 40);
        picker.setSelectedIndex(index);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(Color.BLACK);
        picker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // The label and the FIXED entry take the same string, so a reopened picker
                // preselects the value just chosen.
                leaveTvPersonFixedNum.setText(fixedDays.get(index));
                // The loaded FIXED entry takes the choice; without one a FIXED entry is added, so
                // initSubmit sends the fixed rule either way.
                if (!fixedFullList.isEmpty()) {
                    fixedFullList.get(0).setEntitlement(fixedDays.get(index));
                } else {
                    LeaveAnnualItemEntity fixed = new LeaveAnnualItemEntity();
                    fixed.setRuleType("FIXED");
                    fixed.setEntitlement(fixedDays.get(index));
                    fixedFullList.add(fixed);
                }
            }
        });
        picker.show();
    }

    private void initTipDialog(String type) {
        // Shows an explanation for the join-date or work-age section, with a single button that
        // closes it.
        CustomDialog dialog = new CustomDialog(_mActivity, R.style.customDialog, R.layout.dialog_guide_tips);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView title = dialog.findViewById(R.id.dialog_tv_tips);
        // A type other than "entry" or "work" leaves the dialog's title text as the layout sets
        // it.
        if ("entry".equals(type)) {
            title.setText(SAKIUtils.getLocalLanguage("Q1FMOG"));
        }else if("work".equals(type)){
            title.setText(SAKIUtils.getLocalLanguage("2E2AL1"));
        }

        TextView btn = dialog.findViewById(R.id.dialog_delete_group_confirm);
        btn.setText(SAKIUtils.getLocalLanguage("D691JW"));
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
