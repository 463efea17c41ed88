/*
 * Lets the user pick employees for a leave group by browsing an organization chart one department
 * at a time, then saves the chosen set. When the view is created, the group's current members are
 * fetched first; their handler seeds chooseList and only then loads the company's root chart, so
 * existing members show as checked. Each chart response rebuilds the rows, re-applies checks from
 * chooseList and refreshes the count, the name line and the confirm button. idList works as a
 * stack of department ids starting at the company id: tapping a department pushes onto it, and the
 * return icon pops or closes. Confirm sends every chosen id to the group, and success closes the
 * activity and posts NotifyLeaveEvent.
 */
package com.mellevel.bipolite.fragment.leave_setting;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.leave.LeavePersonSettingActivity;
import com.mellevel.bipolite.adapter.ChooseAttendancePersonAdapter;
import com.mellevel.bipolite.entity.addressbook.EmployeeOrganizationEntity;
import com.mellevel.bipolite.event.NotifyLeaveEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.AmendDataHttpRequest;
import com.mellevel.bipolite.http.service.OrganizationDataHttpRequest;
import com.mellevel.bipolite.model.MultiItemModel;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.attendence.LeaveGroupEmployeeEntity;
import com.mellevel.data.entity.organization.DepartmentEntity;
import com.mellevel.data.entity.organization.EmployeeEntity;
import com.mellevel.data.entity.organization.OrganizationChartEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The handlers share three lists: modelList backs the adapter, idList holds the browsing path, and
 * chooseList keeps the selection across department changes.
 */
public class LeavePersonSettingFragment extends BasicFragment {
    /**
     * Most recent chart response, replaced on every load.
     */
    private OrganizationChartEntity data;
    /**
     * Bundle key for the group id; onCreate reads it back with the same literal string.
     */
    private static final String GROUP_ID = "group_id";
    private ChooseAttendancePersonAdapter mAdapter;
    /**
     * Assigned only when the host is a BaseActivity; the success handler and the return icon use
     * it to finish the screen.
     */
    private LeavePersonSettingActivity mContext;

    @BindView(R.id.department_iv_return)
    ImageView departmentIvReturn;
    @BindView(R.id.department_tv_title)
    TextView departmentTvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.mellevel.bipolite.R.id.department_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.department_tv_choose_name)
    TextView departmentTvChooseName;
    @BindView(R.id.department_tv_confirm)
    TextView departmentTvConfirm;
    @BindView(R.id.department_tv_choose_number)
    TextView departmentTvChooseNumber;

    /**
     * The same instance is handed to the adapter, so clearing it in requestData and refilling it
     * in the chart handler is what changes the rows.
     */
    private List<MultiItemModel> modelList = new ArrayList<>();
    /**
     * Path from the company root to the department shown; the last element is the one displayed,
     * and size 1 means the root.
     */
    private List<String> idList = new ArrayList<>();
    private String companyId;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(com.mellevel.bipolite.R.id.tv_person)
    TextView tvPerson;

    private PageDataSubscriberOnNext<OrganizationChartEntity> subscriber;
    private PageDataSubscriberOnNext<List<EmployeeOrganizationEntity>> employeeSubscriber;
    private PageDataSubscriberOnNext postEmployeeSubscriber;
    /**
     * Chosen employees matched by id; this is the only source for the count, the names and the
     * submitted ids.
     */
    private List<EmployeeOrganizationEntity> chooseList = new ArrayList<>();
    private String groupId;


    public LeavePersonSettingFragment() {
        // Required empty public constructor
    }

    /**
     * The group id travels in the arguments bundle so it is restored with the fragment; onCreate
     * copies it into groupId.
     */
    public static LeavePersonSettingFragment newInstance(String groupId) {
        Bundle args = new Bundle();
        args.putString(GROUP_ID, groupId);
        LeavePersonSettingFragment fragment = new LeavePersonSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = (LeavePersonSettingActivity) getActivity();
        }
            Bundle args = getArguments();
        if (args != null) {
            groupId = args.getString("group_id");
        }
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(com.mellevel.bipolite.R.layout.fragment_choose_attendance_person, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The company id from ACache becomes the root of idList before any request is made, and it
        // is the id the first chart load uses.
        companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        idList.add(companyId);
        initView();
        // Must run after initView, because the response handlers write to mAdapter and to the
        // bound views.
        initHttpRequest();
        return view;
    }

    private void initView() {
        departmentTvTitle.setText(SAKIUtils.getLocalLanguage("HGOKFZ"));
        tvSubtitle.setText(SAKIUtils.getLocalLanguage("Y4FKOX"));
        tvChoose.setText(SAKIUtils.getLocalLanguage("RRML96"));
        tvPerson.setText(SAKIUtils.getLocalLanguage("JUKIOH"));
        departmentTvConfirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        mAdapter = new ChooseAttendancePersonAdapter(modelList);
        mAdapter.openLoadAnimation();
        mAdapter.setEnableLoadMore(true);
        // Row type 1 is a department and opens it; row type 2 is an employee and toggles it. Other
        // types do nothing.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                MultiItemModel model = (MultiItemModel) adapter.getItem(position);
                if (1 == model.getItemType()) {
                    idList.add(model.getDepartmentEntity().getId());
                    // After the push, the last element is the department just tapped, so this
                    // loads its chart and its rows replace the current ones.
                    requestData(idList.get(idList.size()-1));
                }
                //选择员工
                else if (2 == model.getItemType()) {
                    EmployeeEntity model1 = mAdapter.getItem(position).getEntity();
                    LeaveGroupEmployeeEntity employeeEntity = new LeaveGroupEmployeeEntity();
                    // Employee row (type 2): the check flag flips. Checking adds the employee to
                    // chooseList; unchecking drops that id from it.
                    if (!model1.isCheck()) {
                        model1.setCheck(true);
                        EmployeeOrganizationEntity chosen = new EmployeeOrganizationEntity();
                        chosen.setId(model1.getId());
                        chosen.setDisplayName(model1.getDisplayName());
                        chooseList.add(chosen);
                    } else {
                        model1.setCheck(false);
                        // Compares ids rather than object identity, because the entries in
                        // chooseList are new objects built from the tapped row or from the server
                        // list.
                        for (int i = 0; i < chooseList.size(); i++) {
                            if (chooseList.get(i).getId().equals(model1.getId())) {
                                chooseList.remove(chooseList.get(i));
                            }
                        }
                    }
                    // The name line is rebuilt from the whole selection on each toggle, not
                    // patched.
                    List<String> whiteList = new ArrayList<>();
                    for (int i = 0; i < chooseList.size(); i++) {
                        whiteList.add(chooseList.get(i).getDisplayName());
                    }
                    // The spaces around the number are part of the displayed text.
                    departmentTvChooseNumber.setText(" " + chooseList.size() + " ");
                    departmentTvChooseName.setText(TextUtils.join("、", whiteList));
                    // Confirm is enabled only while at least one employee is chosen; for example,
                    // selecting and then deselecting the only chosen person turns it grey and
                    // disabled again.
                    if (chooseList != null&& chooseList.size() > 0) {
                        departmentTvConfirm.setEnabled(true);
                        departmentTvConfirm.setTextColor(ContextCompat.getColor(_mActivity, com.mellevel.bipolite.R.color.white));
                        departmentTvConfirm.setBackground(ContextCompat.getDrawable(_mActivity,com.mellevel.bipolite.R.drawable.bg_btn_rectangle_department_confirm));
                    }else {
                        departmentTvConfirm.setEnabled(false);
                        departmentTvConfirm.setTextColor(ContextCompat.getColor(_mActivity, com.mellevel.bipolite.R.color.color_tv_edit_info));
                        departmentTvConfirm.setBackground(ContextCompat.getDrawable(_mActivity,com.mellevel.bipolite.R.drawable.bg_btn_rectangle_department_confirm_grey));
                    }
                    // The check flag lives on the EmployeeEntity that the row wraps, so a full
                    // refresh is what redraws the checkbox.
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        mAdapter.setEmptyView(getEmptyView());
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Inflated with the list's parent for layout parameters but not attached; the adapter shows it
     * when there are no rows.
     */
    private View getEmptyView() {
        View emptyView = LayoutInflater.from(_mActivity).inflate(com.mellevel.bipolite.R.layout.common_empty_data_list,
                (ViewGroup) mRecyclerView.getParent(),false);
        TextView textView = (TextView) emptyView.findViewById(com.mellevel.bipolite.R.id.common_empty_data_tv);
        textView.setText(SAKIUtils.getLocalLanguage("FOEJYA"));
        return emptyView;
    }

    /**
     * Clears the rows before the request so that the chart handler appends to an empty list; the
     * result arrives in subscriber.
     */
    private void requestData(String requestId) {
        modelList.clear();
        OrganizationDataHttpRequest.getInstance(MyApp.getApp())
                .getOrganizationChart(new ProgressSubscriber<>(subscriber, _mActivity), requestId);
    }

    /**
     * Builds the three response handlers and then starts the first request; they must all exist
     * before it, since the chain calls them in turn.
     */
    private void initHttpRequest() {
        // Runs after a successful save: it closes the host activity and tells listeners the
        // employee list changed.
        postEmployeeSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object o) {
                mContext.finish();
                EventBus.getDefault().post(new NotifyLeaveEvent("employee"));
            }
        };
        // First step of the startup chain; a null list leaves the selection empty, and the root
        // chart is loaded with companyId either way.
        employeeSubscriber = new PageDataSubscriberOnNext<List<EmployeeOrganizationEntity>>() {
            @Override
            public void onNext(List<EmployeeOrganizationEntity> list) {
                if (list != null) {
                    chooseList.addAll(list);
                }
                OrganizationDataHttpRequest.getInstance(MyApp.getApp())
                        .getOrganizationChart(new ProgressSubscriber<>(subscriber, _mActivity), companyId);
            }
        };
        // Handles every chart load, both the first one and the ones for department navigation or
        // going back.
        subscriber = new PageDataSubscriberOnNext<OrganizationChartEntity>() {
            @Override
            public void onNext(OrganizationChartEntity entity) {
                data = entity;
                // Department rows are added before employee rows, so departments are listed first.
                List<MultiItemModel> modelList1 = getMultipleItemModelDepartment(MultiItemModel.ORGANIZATION_APARTMENT, data.getDepartments());
                List<MultiItemModel> modelList2 = getMultipleItemModelEmployee(MultiItemModel.ORGANIZATION_PERSON, data.getEmployees());
                modelList.addAll(modelList1);
                modelList.addAll(modelList2);
                mAdapter.setNewData(modelList);
                mAdapter.loadMoreComplete();
                // Only the employee rows of the current department get checks; department rows
                // never carry one.
                if (modelList2!=null&&modelList2.size()>0) {
                    if (chooseList!=null&&chooseList.size()>0) {
                        getCurrentList(modelList2);
                    }
                }
                List<String> whiteList = new ArrayList<>();
                if (chooseList != null) {
                    for (int i = 0; i < chooseList.size(); i++) {
                        whiteList.add(chooseList.get(i).getDisplayName());
                    }
                }
                departmentTvChooseNumber.setText(" " + chooseList.size() + " ");
                departmentTvChooseName.setText(TextUtils.join("、", whiteList));
                if (chooseList != null&& chooseList.size() > 0) {
                    departmentTvConfirm.setEnabled(true);
                    departmentTvConfirm.setTextColor(ContextCompat.getColor(_mActivity, com.mellevel.bipolite.R.color.white));
                    departmentTvConfirm.setBackground(ContextCompat.getDrawable(_mActivity,com.mellevel.bipolite.R.drawable.bg_btn_rectangle_department_confirm));
                }else {
                    departmentTvConfirm.setEnabled(false);
                    departmentTvConfirm.setTextColor(ContextCompat.getColor(_mActivity, com.mellevel.bipolite.R.color.color_tv_edit_info));
                    departmentTvConfirm.setBackground(ContextCompat.getDrawable(_mActivity,com.mellevel.bipolite.R.drawable.bg_btn_rectangle_department_confirm_grey));
                }
                mAdapter.notifyDataSetChanged();
                // At the root the icon shows cancel, because pressing it closes the screen; deeper
                // down it shows back.
                if (idList != null && idList.size()==1) {
                    departmentIvReturn.setImageResource(com.mellevel.bipolite.R.drawable.back_cancel);
                } else {
                    departmentIvReturn.setImageResource(com.mellevel.bipolite.R.drawable.back_return);
                }
            }
        };

        //获取中间有已选择元素
        AmendDataHttpRequest.getInstance(MyApp.getApp())
                .getEmployeeList(new ServiceProgressSubscriber<>(employeeSubscriber, _mActivity), groupId);

    }

    /**
     * Checks every employee row whose id appears in chooseList by comparing each row with each
     * chosen entry; rows not found keep their current flag.
     */
    private void getCurrentList(List<MultiItemModel> modelList2) {
            for (int i = 0; i < modelList2.size(); i++) {
                    for (int j = 0; j < chooseList.size(); j++) {
                        if (modelList2.get(i).getEntity().getId().equals(chooseList.get(j).getId())) {
                            modelList2.get(i).getEntity().setCheck(true);
                        }
                    }
            }
    }

    /**
     * A null list from the server gives an empty list, so the handler can add it without a null
     * check.
     */
    @NonNull
    private List<MultiItemModel> getMultipleItemModelEmployee(int type, List<EmployeeEntity> model) {
        List<MultiItemModel> list = new ArrayList<>();
        if (model == null) {
            return list;
        }
        for (EmployeeEntity item : model) {
            list.add(new MultiItemModel(type, item));
        }
        return list;
    }

    /**
     * Same wrapping as for employees, with null again mapped to an empty list.
     */
    @NonNull
    private List<MultiItemModel> getMultipleItemModelDepartment(int type, List<DepartmentEntity> modelList) {
        List<MultiItemModel> list = new ArrayList<>();
        if (modelList == null) {
            return list;
        }
        for (DepartmentEntity item : modelList) {
            list.add(new MultiItemModel(type, item));
        }
        return list;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the destroyed view hierarchy is no longer referenced.
        unbinder.unbind();
    }

    @OnClick({R.id.department_iv_return, R.id.department_tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.department_iv_return:
                // With idList [company, A, B], one press pops B and reloads A; at [company] it
                // finishes the activity instead.
                if (idList != null && idList.size() == 1) {
                    mContext.finish();
                    idList.remove(idList.get(idList.size() - 1));
                } else if (idList != null && idList.size() > 1) {
                    idList.remove(idList.get(idList.size() - 1));
                    requestData(idList.get(idList.size() - 1));
                }
                break;
            case R.id.department_tv_confirm:
                initSubmit();
                break;
        }
    }

    /**
     * Sends the whole selection, not only what changed; for example, chosen ids e1 and e2 become
     * {"employeeIds":["e1","e2"]}. The local idList hides the navigation field of the same name.
     */
    private void initSubmit() {
         JSONObject jsonObject = new JSONObject();
         List<String> idList = new ArrayList<>();
        for (int i = 0; i < chooseList.size(); i++) {
            idList.add(chooseList.get(i).getId());
        }
        try {
            jsonObject.put("employeeIds", new JSONArray(idList));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is sent as raw JSON together with groupId; the response goes to
        // postEmployeeSubscriber.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        AmendDataHttpRequest.getInstance(MyApp.getApp())
                .putSyncLeaveGroupEmployee(new ProgressSubscriber<>(postEmployeeSubscriber, _mActivity), groupId,body);
    }
}
