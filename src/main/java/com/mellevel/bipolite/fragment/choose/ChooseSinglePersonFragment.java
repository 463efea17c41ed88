/*
 * Lets the user pick employees for a group by walking an organization tree: a breadcrumb row on
 * top, a header with child departments and a select-all box, and a list of the current node's
 * employees. Opening a node fetches its departments and employees (requestOrgnizationList, then
 * initOrgnizationData) and, separately, its breadcrumb path (requestTabData). Selections live in
 * chooseList, matched by employee id, and survive navigation; after each change the row check
 * flags in mList are recomputed from it and the count and name labels are rebuilt. The type
 * argument picks which rows are disabled, the title, the cached preselection and the submit
 * endpoint, and EventBus events also edit chooseList.
 */
package com.mellevel.bipolite.fragment.choose;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.activity.addressbook.AddressBookSearchActivity;
import com.mellevel.bipolite.activity.attendance.batchchoose.BatchSelectedDepartmentActivity;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.choose.ChooseSinglePersonActivity;
import com.mellevel.bipolite.adapter.ChooseSettingAdapter;
import com.mellevel.bipolite.adapter.addressbook.OrgnizationCurrentDataAdapter;
import com.mellevel.bipolite.adapter.permission.ChooseSettingHeadAdapter;
import com.mellevel.bipolite.entity.addressbook.EmployeeOrganizationEntity;
import com.mellevel.bipolite.entity.addressbook.OrgnizationEntity;
import com.mellevel.bipolite.entity.addressbook.OrgnizationHeadEntity;
import com.mellevel.bipolite.event.AttendanceSettingEvent;
import com.mellevel.bipolite.event.ChooseSearchEvent;
import com.mellevel.bipolite.event.DimissionMsgEvent;
import com.mellevel.bipolite.event.NotifyLeaveEvent;
import com.mellevel.bipolite.event.SelectedEmployeeIdEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.AddressBookDataHttpRequest;
import com.mellevel.bipolite.http.service.AmendDataHttpRequest;
import com.mellevel.bipolite.http.service.AttendenceDataHttpRequest;
import com.mellevel.bipolite.http.service.OrganizationDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.utils.AppUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.attendence.DepartmentEmployeeEntity;
import com.mellevel.data.entity.attendence.LeaveEmployeeHasGroupEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseSinglePersonFragment extends BasicFragment {
    private static final String GROUP_ID = "group_id";
    private static final String TYPE = "type";
    @BindView(com.mellevel.bipolite.R.id.department_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.department_tv_choose_number)
    TextView departmentTvChooseNumber;
    @BindView(R.id.department_tv_choose_name)
    TextView departmentTvChooseName;
    @BindView(R.id.department_tv_confirm)
    TextView departmentTvConfirm;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.department_iv_return)
    ImageView toolbarIvCancel;
    @BindView(R.id.department_tv_title)
    TextView departmentTvTitle;
    @BindView(R.id.department_tv_subtitle)
    TextView departmentTvSubtitle;
    @BindView(com.mellevel.bipolite.R.id.current_tab_recycleview)
    RecyclerView mCurrentTabRecycleView;
    @BindView(com.mellevel.bipolite.R.id.tv_search)
    TextView tvSearch;
    @BindView(com.mellevel.bipolite.R.id.ll_search)
    LinearLayout llSearch;

    private ChooseSettingAdapter mAdapter;
    /**
     * Employees of the node now shown; cleared and refilled by initOrgnizationData, and the same
     * list object backs mAdapter, so in-place edits show after notifyDataSetChanged.
     */
    private List<EmployeeOrganizationEntity> mList = new ArrayList<>();
    /**
     * Chosen employees across all visited nodes. It drives the count and name labels and supplies
     * the ids each submit method sends.
     */
    private List<EmployeeOrganizationEntity> chooseList = new ArrayList<>();
    private ChooseSettingHeadAdapter mOrgnizationHeadAdapter;
    /**
     * Child departments of the shown node, backing the department list inside the list header.
     */
    private List<OrgnizationHeadEntity> mOrgnizationHeadList = new ArrayList<>();
    /**
     * Id of the node last loaded by initOrgnizationData; starts as the cached company id.
     */
    private String mCompanyId;
    /**
     * Breadcrumb path from the company root to the shown node. The last entry is the current node,
     * and its size decides whether going back pops a level or closes the activity.
     */
    private List<OrgnizationHeadEntity> mListCurrentTabData = new ArrayList<>();
    /**
     * Host activity; stays null when the host is not a BaseActivity, and is used as the context
     * for requests, dialogs and finish().
     */
    private ChooseSinglePersonActivity mContext;
    private OrgnizationEntity orgnizationEntity;
    private OrgnizationCurrentDataAdapter mCurrentDataAdapter;
    /**
     * Employees of the department whose header row was last tapped; refilled on each
     * requestDepartment response.
     */
    private List<EmployeeOrganizationEntity> departmentChooseList = new ArrayList<>();
    private String employeeId;
    private String groupId;
    private String companyName;
    /**
     * Root company id captured in initView; unlike mCompanyId it is never overwritten by
     * navigation, so the first breadcrumb entry always points at the root.
     */
    private String initCompanyId;
    private String type;
    /**
     * Cached JSON of the preselected employees for the current type; null when nothing is cached
     * or the type is unknown.
     */
    private String employeeList;

    /**
     * Header views, created in getHeaderView. initOrgnizationData and initAllCheck write to them,
     * so the header has to exist before any organization response arrives.
     */
    ViewHolder viewHolder;

    /**
     * Each request method assigns a new subscriber to its field before sending, so a field holds
     * the subscriber of the latest request of that kind.
     */
    private PageDataSubscriberOnNext<OrgnizationEntity> subscriberOrgnizationList;

    private PageDataSubscriberOnNext<List<OrgnizationHeadEntity>> subscribeCurrentTabData;
    private PageDataSubscriberOnNext<List<DepartmentEmployeeEntity>> tagSubscriber;
    private PageDataSubscriberOnNext<List<LeaveEmployeeHasGroupEntity>> tagLeaveSubscriber;
    private PageDataSubscriberOnNext<List<EmployeeOrganizationEntity>> departmentSubscriber;
    /**
     * Untyped subscriber shared by all three submit methods; created once in requestSubmit.
     */
    private PageDataSubscriberOnNext postEmployeeSubscriber;


    /**
     * Group id and type go into the arguments bundle so they are restored along with the fragment;
     * onCreate reads them back.
     */
    public static ChooseSinglePersonFragment newInstance(String groupId, String type) {
        Bundle args = new Bundle();
        args.putString(GROUP_ID, groupId);
        args.putString(TYPE, type);
        ChooseSinglePersonFragment fragment = new ChooseSinglePersonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, groupId and type stay null, so no type branch matches: no title, no
        // preselection, no disabled rows and no submit.
        Bundle arguments = getArguments();
        if (arguments != null) {
            groupId = arguments.getString(GROUP_ID);
            type = arguments.getString(TYPE);
        }

        if (getActivity() instanceof BaseActivity) {
            mContext = (ChooseSinglePersonActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.mellevel.bipolite.R.layout.fragment_choose_single_person, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so the @Subscribe handlers only run
        // while the views they update are bound.
        EventBus.getDefault().register(this);
        // Order matters: initView sets initCompanyId and the preselection before
        // requestCurrentTabData uses them, and initPersonAdapter builds the header views and
        // department adapter that the organization response writes to. requestSubmit must also run
        // before confirm is tapped, because the submit methods pass postEmployeeSubscriber.
        initView();
        initCurrentTabAdapter();
        initPersonAdapter();
        requestCurrentTabData(initCompanyId);
        requestSubmit();
        return view;
    }

    /**
     * On a successful submit the subscriber closes the host activity and then posts an event
     * tagged "employee": attendance and schedule both post AttendanceSettingEvent, leave posts
     * NotifyLeaveEvent, and any other type posts nothing.
     */
    private void requestSubmit() {
        postEmployeeSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object o) {
                mContext.finish();
                if ("attendance".equals(type)) {
                    EventBus.getDefault().post(new AttendanceSettingEvent("employee"));
                } else if ("leave".equals(type)) {
                    EventBus.getDefault().post(new NotifyLeaveEvent("employee"));
                } else if ("schedule".equals(type)) {
                    EventBus.getDefault().post(new AttendanceSettingEvent("employee"));
                }
            }
        };
    }

    /**
     * Builds the employee list adapter with the type and wires row taps, where each tap toggles
     * one employee in or out of chooseList.
     */
    private void initPersonAdapter() {
        mAdapter = new ChooseSettingAdapter(mList, type);
        mAdapter.openLoadAnimation();
        mAdapter.setEnableLoadMore(true);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                EmployeeOrganizationEntity item = (EmployeeOrganizationEntity) adapter.getItem(position);
                // Rows disabled by the type's group rule ignore taps and keep their state.
                if (!item.isClick()) {
                    return;
                }
                // Selecting adds the row object itself. Deselecting matches by id instead, because
                // chooseList can hold copies made from the cache or from search rather than this
                // row object.
                if (!item.isCheck()) {
                    item.setCheck(true);
                    chooseList.add(item);
                } else {
                    item.setCheck(false);
                    for (int i = 0; i < chooseList.size(); i++) {
                        if (chooseList.get(i).getId().equals(item.getId())) {
                            chooseList.remove(chooseList.get(i));
                        }
                    }
                }
                // Both labels are rebuilt from chooseList. For example, picks A and B give the
                // count text " 2 " and the names A and B joined by the list separator.
                List<String> list = new ArrayList<>();
                for (int i = 0; i < chooseList.size(); i++) {
                    list.add(chooseList.get(i).getDisplayName());
                }
                departmentTvChooseNumber.setText(" " + chooseList.size() + " ");
                departmentTvChooseName.setText(TextUtils.join("、", list));
                // Syncs the select-all box with the new row flags before the list redraws.
                initAllCheck();
                mAdapter.notifyDataSetChanged();
            }
        });
        // getHeaderView also creates viewHolder and the department adapter, which the later
        // organization callbacks depend on.
        mAdapter.setHeaderView(getHeaderView());
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Loads the starting breadcrumb. The response list is not read: onNext resets the breadcrumb
     * to one root entry built from the cached company id and name, then loads that root's
     * departments and employees. The request itself is keyed by employee id and the passed company
     * id.
     */
    private void requestCurrentTabData(String companyId) {
        subscribeCurrentTabData = new PageDataSubscriberOnNext<List<OrgnizationHeadEntity>>() {
            @Override
            public void onNext(List<OrgnizationHeadEntity> list) {
                mListCurrentTabData.clear();
                OrgnizationHeadEntity entity = new OrgnizationHeadEntity();
                entity.setId(initCompanyId);
                entity.setName(companyName);
                mListCurrentTabData.add(entity);
                mCurrentDataAdapter.notifyDataSetChanged();
                requestOrgnizationList(initCompanyId);
            }
        };
        AddressBookDataHttpRequest.getInstance(MyApp.getApp()).getCurrentTabData(new ServiceProgressSubscriber<List<OrgnizationHeadEntity>>(subscribeCurrentTabData, mContext), employeeId, companyId);
    }

    /**
     * Fetches leave-group records for the company and copies each non-empty leave group name onto
     * the mList row whose id equals the record's employee id. Rows without a match keep their
     * current name, and every record is compared with every row.
     */
    private void requestLeaveTag(String companyId) {
        tagLeaveSubscriber = new PageDataSubscriberOnNext<List<LeaveEmployeeHasGroupEntity>>() {
            @Override
            public void onNext(List<LeaveEmployeeHasGroupEntity> leaveEmployeeHasGroupEntities) {
                for (EmployeeOrganizationEntity entity : mList) {
                    for (LeaveEmployeeHasGroupEntity groupEntity : leaveEmployeeHasGroupEntities) {
                        if (entity.getId().equals(groupEntity.getEmployeeId())) {
                            if (!StringUtils.isEmpty(groupEntity.getLeaveGroupName())) {
                                entity.setLeaveGroupName(groupEntity.getLeaveGroupName());
                            }
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        };
        AmendDataHttpRequest.getInstance(MyApp.getApp()).getEmployeeHasGroup(new ProgressSubscriber<List<LeaveEmployeeHasGroupEntity>>(tagLeaveSubscriber, mContext), companyId);

    }

    /**
     * Fetches attendance-group records and, for each mList row with a matching employee id, stores
     * a non-empty group name in the row's leave-group-name field. It also disables the row when
     * its attendance group differs from groupId; for example, with groupId g1, a record placing e5
     * in g2 makes row e5 unselectable.
     */
    private void requestAttendanceTag(String companyId) {
        tagSubscriber = new PageDataSubscriberOnNext<List<DepartmentEmployeeEntity>>() {
            @Override
            public void onNext(List<DepartmentEmployeeEntity> departmentEmployeeEntities) {
                for (EmployeeOrganizationEntity entity : mList) {
                    for (DepartmentEmployeeEntity groupEntity : departmentEmployeeEntities) {
                        if (entity.getId().equals(groupEntity.getEmployeeId())) {

                            if (!StringUtils.isEmpty(groupEntity.getAttandanceGroupName())) {
                                entity.setLeaveGroupName(groupEntity.getAttandanceGroupName());
                            }
                            if (!groupId.equals(groupEntity.getAttandanceGroupId())) {
                                entity.setClick(false);
                            }
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        };
        AttendenceDataHttpRequest.getInstance(MyApp.getApp()).getDepartmentEmployee(new ProgressSubscriber<List<DepartmentEmployeeEntity>>(tagSubscriber, mContext), companyId);
    }



    /**
     * Horizontal breadcrumb row over mListCurrentTabData. Tapping an entry reloads that node's
     * contents and replaces the breadcrumb with the path returned for it.
     */
    private void initCurrentTabAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mCurrentDataAdapter = new OrgnizationCurrentDataAdapter(mListCurrentTabData);
        mCurrentTabRecycleView.setLayoutManager(manager);
        mCurrentTabRecycleView.setAdapter(mCurrentDataAdapter);
        mCurrentTabRecycleView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrgnizationHeadEntity item = (OrgnizationHeadEntity) adapter.getItem(position);
                requestOrgnizationList(item.getId());
                requestTabData(item.getId());

            }
        });
    }


    /**
     * Loads one organization node and hands the result to initOrgnizationData. It leaves the
     * breadcrumb alone, so callers pair it with requestTabData or edit mListCurrentTabData
     * themselves, as goBack does.
     */
    private void requestOrgnizationList(String orgnizationId) {
        subscriberOrgnizationList = new PageDataSubscriberOnNext<OrgnizationEntity>() {
            @Override
            public void onNext(OrgnizationEntity orgnizationEntity) {
                ChooseSinglePersonFragment.this.orgnizationEntity = orgnizationEntity;
                initOrgnizationData(ChooseSinglePersonFragment.this.orgnizationEntity);
            }
        };
        AddressBookDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).getOrgnizationList(new ProgressSubscriber<OrgnizationEntity>(subscriberOrgnizationList, mContext), orgnizationId);
    }

    /**
     * Replaces the header departments and the employee rows with the node's own. Null department
     * or employee lists leave those lists empty.
     */
    private void initOrgnizationData(OrgnizationEntity orgnizationEntity) {
        mCompanyId = orgnizationEntity.getId();
        //组织群集合
        mOrgnizationHeadList.clear();
        if (orgnizationEntity.getDepartments() != null) {
            mOrgnizationHeadList.addAll(orgnizationEntity.getDepartments());
        }
        mOrgnizationHeadAdapter.notifyDataSetChanged();
        //成员集合
        mList.clear();
        if (orgnizationEntity.getEmployees() != null) {
            mList.addAll(orgnizationEntity.getEmployees());
        }
        // For each employee, the check is cleared first. The row is then disabled when the type's
        // group field is non-empty and differs from groupId: attendance checks the attendance
        // group, leave checks the leave group, and schedule disables nothing. Finally the row is
        // re-checked if its id is in chooseList. Example: type leave, groupId g1, an employee in
        // g2 is disabled, while one with an empty leave group stays selectable.
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setCheck(false);
            if ("attendance".equals(type) && !TextUtils.isEmpty(mList.get(i).getAttendanceGroupId()) && !groupId.equals(mList.get(i).getAttendanceGroupId())) {
                mList.get(i).setClick(false);
            } else if ("leave".equals(type) && !TextUtils.isEmpty(mList.get(i).getLeaveGroupId()) && !groupId.equals(mList.get(i).getLeaveGroupId())) {
                mList.get(i).setClick(false);
            }
            for (int j = 0; j < chooseList.size(); j++) {
                if (mList.get(i).getId().equals(chooseList.get(j).getId())) {
                    mList.get(i).setCheck(true);
                }
            }
        }
        mAdapter.notifyDataSetChanged();

        // Called after the flags are rebuilt so the select-all box matches the new node.
        initAllCheck();
        // The header shows the select-all row when the node has employees and the empty-data text
        // when it has none.
        if (mList != null && mList.size() > 0) {
            viewHolder.headerLlChoose.setVisibility(View.VISIBLE);
            viewHolder.headerTvEmpty.setVisibility(View.GONE);
        } else {
            viewHolder.headerLlChoose.setVisibility(View.GONE);
            viewHolder.headerTvEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches the breadcrumb path for a node. A null or empty result keeps the old breadcrumb. In
     * both cases the toolbar icon becomes back_return when more than one level remains and
     * back_cancel at the root.
     */
    private void requestTabData(String orgnizationId) {
        subscribeCurrentTabData = new PageDataSubscriberOnNext<List<OrgnizationHeadEntity>>() {
            @Override
            public void onNext(List<OrgnizationHeadEntity> list) {
                if (list != null && list.size() > 0) {
                    mListCurrentTabData.clear();
                    mListCurrentTabData.addAll(list);
                    mCurrentDataAdapter.notifyDataSetChanged();
                    // Scrolls to the last entry so the deepest level stays visible in the
                    // horizontal row.
                    mCurrentTabRecycleView.scrollToPosition(mCurrentDataAdapter.getItemCount() - 1);
                }
                if (mListCurrentTabData.size() > 1) {
                    toolbarIvCancel.setImageResource(com.mellevel.bipolite.R.drawable.back_return);
                } else {
                    toolbarIvCancel.setImageResource(com.mellevel.bipolite.R.drawable.back_cancel);
                }
            }
        };
        AddressBookDataHttpRequest.getInstance(MyApp.getApp()).getTabData(new ServiceProgressSubscriber<List<OrgnizationHeadEntity>>(subscribeCurrentTabData, mContext), orgnizationId);
    }


    /**
     * Reads the company id, company name and employee id from ACache, sets the title and subtitle
     * for the type, seeds chooseList from the cached preselection and lays out the employee list.
     */
    private void initView() {
        tvSearch.setText(SAKIUtils.getLocalLanguage("1VO1IQ"));
        mCompanyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        companyName = ACache.get(MyApp.getApp()).getAsString("company_name");
        employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");
        // initCompanyId keeps the root, while mCompanyId is overwritten each time a node loads.
        initCompanyId = mCompanyId;
        //显示控件
        if ("attendance".equals(type)) {
            employeeList = ACache.get(MyApp.getApp()).getAsString("attendance_employee_list");
            departmentTvTitle.setText(SAKIUtils.getLocalLanguage("ZPIAYL"));
        } else if ("leave".equals(type)) {
            employeeList = ACache.get(MyApp.getApp()).getAsString("leave_employee_list");
            departmentTvTitle.setText(SAKIUtils.getLocalLanguage("HGOKFZ"));
        } else if ("schedule".equals(type)) {
            employeeList = ACache.get(MyApp.getApp()).getAsString("attendance_schedule_list");
            departmentTvTitle.setText(SAKIUtils.getLocalLanguage("A7V44R"));
        }
        departmentTvSubtitle.setText(SAKIUtils.getLocalLanguage("Y4FKOX"));
        Gson gson = new Gson();
        // No cache or an unknown type leaves employeeList null, so chooseList starts empty.
        if (employeeList != null) {
            // Only id, display name, avatar and check flag are copied from each cached entry into
            // a new entity; that is enough for the labels and for the id matching used everywhere
            // else.
            List<EmployeeOrganizationEntity> list = gson.fromJson(employeeList, new TypeToken<List<EmployeeOrganizationEntity>>() {
            }.getType());
            for (int i = 0; i < list.size(); i++) {
                EmployeeOrganizationEntity entity = new EmployeeOrganizationEntity();
                entity.setId(list.get(i).getId());
                entity.setDisplayName(list.get(i).getDisplayName());
                entity.setAvatar(list.get(i).getAvatar());
                entity.setCheck(list.get(i).isCheck());
                chooseList.add(entity);
            }
        }
        // The labels are only written when something is preselected; with nothing preselected they
        // keep their layout text.
        if (chooseList != null && chooseList.size() > 0) {
            departmentTvChooseNumber.setText(" " + chooseList.size() + " ");
            List<String> list = new ArrayList<>();
            for (int i = 0; i < chooseList.size(); i++) {
                list.add(chooseList.get(i).getDisplayName());
            }
            departmentTvChooseName.setText(TextUtils.join("、", list));
        }
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setNestedScrollingEnabled(false);

    }

    /**
     * Department list in the header. Tapping a row toggles all of that department's employees in
     * chooseList, and tapping its item_department_tv_down child opens the department as the new
     * node.
     */
    private void initOrgnizationHeadAdapter() {
        viewHolder.mDepartmentHeadRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mOrgnizationHeadAdapter = new ChooseSettingHeadAdapter(mOrgnizationHeadList);
        viewHolder.mDepartmentHeadRecycleView.setAdapter(mOrgnizationHeadAdapter);
        viewHolder.mDepartmentHeadRecycleView.setNestedScrollingEnabled(false);
        viewHolder.mDepartmentHeadRecycleView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrgnizationHeadEntity entity = (OrgnizationHeadEntity) adapter.getItem(position);
                requestDepartment(entity);
            }
        });
        viewHolder.mDepartmentHeadRecycleView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == com.mellevel.bipolite.R.id.item_department_tv_down) {
                    OrgnizationHeadEntity entity = (OrgnizationHeadEntity) adapter.getItem(position);
                    // Rows with an empty id cannot be opened; nothing is requested for them.
                    if (!StringUtils.isEmpty(entity.getId())) {
                        requestOrgnizationList(entity.getId());
                        requestTabData(entity.getId());
                    }
                }
            }
        });
    }

    /**
     * Fetches a department's employees and toggles them as a block, using the department entity's
     * own check flag as the toggle state.
     */
    private void requestDepartment(OrgnizationHeadEntity orgnizationHeadEntity) {
        departmentSubscriber = new PageDataSubscriberOnNext<List<EmployeeOrganizationEntity>>() {
            @Override
            public void onNext(List<EmployeeOrganizationEntity> list) {
                departmentChooseList.clear();
                departmentChooseList.addAll(list);
                boolean isHave;
                // Applies the same group rule as initOrgnizationData; for schedule, no employee is
                // disabled.
                if ("attendance".equals(type)) {
                    for (int i = 0; i < departmentChooseList.size(); i++) {
                        if (!TextUtils.isEmpty(departmentChooseList.get(i).getAttendanceGroupId()) && !groupId.equals(departmentChooseList.get(i).getAttendanceGroupId())) {
                            departmentChooseList.get(i).setClick(false);
                        }
                    }
                } else if ("leave".equals(type)) {
                    for (int i = 0; i < departmentChooseList.size(); i++) {
                        if (!TextUtils.isEmpty(departmentChooseList.get(i).getLeaveGroupId()) && !groupId.equals(departmentChooseList.get(i).getLeaveGroupId())) {
                            departmentChooseList.get(i).setClick(false);
                        }
                    }
                }

                // Selecting adds each clickable employee whose id is not yet in chooseList.
                // Example: a department of e1, e2 and e3, with e2 already chosen and e3 disabled,
                // adds only e1.
                if (!orgnizationHeadEntity.isCheck()) {
                    orgnizationHeadEntity.setCheck(true);
                    for (int i = 0; i < departmentChooseList.size(); i++) {
                        isHave = false;
                        for (int j = 0; j < chooseList.size(); j++) {
                            if (departmentChooseList.get(i).getId().equals(chooseList.get(j).getId())) {
                                isHave = true;
                            }
                        }
                        if (!isHave && departmentChooseList.get(i).isClick())
                            chooseList.add(departmentChooseList.get(i));
                    }
                } else {
                    // Deselecting removes every chooseList entry whose id belongs to the
                    // department, disabled or not. The inner loop walks backwards so that removing
                    // index j does not shift entries still to be checked.
                    orgnizationHeadEntity.setCheck(false);
                    for (int i = 0; i < departmentChooseList.size(); i++) {
                        for (int j = chooseList.size() - 1; j >= 0; j--) {
                            if (chooseList.get(j).getId().equals(departmentChooseList.get(i).getId())) {
                                chooseList.remove(chooseList.get(j));
                            }
                        }
                    }

                }
                mOrgnizationHeadAdapter.notifyDataSetChanged();
                List<String> displayList = new ArrayList<>();
                for (int i = 0; i < chooseList.size(); i++) {
                    displayList.add(chooseList.get(i).getDisplayName());
                }
                departmentTvChooseNumber.setText(" " + chooseList.size() + " ");
                departmentTvChooseName.setText(TextUtils.join("、", displayList));
                // mList flags are recomputed from chooseList, so rows of the shown node that
                // belong to the department follow the toggle.
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setCheck(false);
                    for (int j = 0; j < chooseList.size(); j++) {
                        if (mList.get(i).getId().equals(chooseList.get(j).getId())) {
                            mList.get(i).setCheck(true);
                        }
                    }
                }
                initAllCheck();
                mAdapter.notifyDataSetChanged();

            }
        };
        OrganizationDataHttpRequest.getInstance(MyApp.getApp()).getOrganizationEmployee(new ServiceProgressSubscriber<List<EmployeeOrganizationEntity>>(departmentSubscriber, mContext), orgnizationHeadEntity.getId());
    }

    /**
     * Sets the header checkbox from mList: after the last row it is checked only if every row is
     * checked. Example: 3 rows with 2 checked give a count of 2, not 3, so the box is unchecked. A
     * disabled, unchecked row therefore keeps it unchecked, and an empty mList leaves the box as
     * it was.
     */
    private void initAllCheck() {
        int j = 0;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isCheck()) {
                j++;
            }
            if (j == mList.size()) {
                viewHolder.headerIvChoose.setChecked(true);
            } else {
                viewHolder.headerIvChoose.setChecked(false);
            }

        }
    }

    /**
     * Inflates the list header, binds its views into viewHolder, sets up the department list and
     * wires the select-all checkbox. It must run before anything reads viewHolder.
     */
    private View getHeaderView() {
        View headerView = LayoutInflater.from(mContext).inflate(com.mellevel.bipolite.R.layout.choose_setting_header, (ViewGroup) mRecyclerView.getParent(), false);
        viewHolder = new ViewHolder(headerView);
        initOrgnizationHeadAdapter();
        viewHolder.headerIvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox has already toggled when onClick runs, so isChecked gives the new
                // state.
                if (viewHolder.headerIvChoose.isChecked()) {
                    // Select all checks and adds only clickable rows, skipping ids already in
                    // chooseList.
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).isClick())
                            mList.get(i).setCheck(true);
                    }
                    mAdapter.notifyDataSetChanged();
                    boolean isHave;
                    for (int i = 0; i < mList.size(); i++) {
                        isHave = false;
                        for (int j = 0; j < chooseList.size(); j++) {
                            if (mList.get(i).getId().equals(chooseList.get(j).getId())) {
                                isHave = true;
                            }
                        }
                        if (!isHave && mList.get(i).isClick())
                            chooseList.add(mList.get(i));
                    }
                } else {
                    // Clear all unchecks every row of the shown node and removes those ids from
                    // chooseList, so selections made in other nodes stay. The backward inner loop
                    // keeps removal from skipping entries.
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setCheck(false);
                    }
                    mAdapter.notifyDataSetChanged();
                    for (int i = 0; i < mList.size(); i++) {
                        for (int j = chooseList.size() - 1; j >= 0; j--) {
                            if (chooseList.get(j).getId().equals(mList.get(i).getId())) {
                                chooseList.remove(chooseList.get(j));
                            }
                        }
                    }

                }
                List<String> list = new ArrayList<>();
                for (int i = 0; i < chooseList.size(); i++) {
                    list.add(chooseList.get(i).getDisplayName());
                }
                departmentTvChooseNumber.setText(" " + chooseList.size() + " ");
                departmentTvChooseName.setText(TextUtils.join("、", list));

            }
        });
        return headerView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.department_iv_return, R.id.department_tv_choose_name, R.id.department_tv_confirm, com.mellevel.bipolite.R.id.ll_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The toolbar icon shares goBack with the system back button.
            case R.id.department_iv_return:
                goBack();
                break;
            case R.id.department_tv_choose_name:
                // Only display names are passed to the selected-names screen, under the type
                // "person".
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < chooseList.size(); i++) {
                    list.add(chooseList.get(i).getDisplayName());
                }
                Intent intent = new Intent(mContext, BatchSelectedDepartmentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("nameList", list);
                bundle.putString("type", "person");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
            case R.id.department_tv_confirm:
                // An unknown type submits nothing.
                if ("attendance".equals(type))
                    initAttendancePersonSubmit();
                else if ("leave".equals(type))
                    initLeavePersonSettingSubmit();
                else if ("schedule".equals(type))
                    initSchedulePersonSettingSubmit();
                break;
            case com.mellevel.bipolite.R.id.ll_search:
                Intent intent1 = new Intent();
                intent1.setClass(_mActivity, AddressBookSearchActivity.class);
                // The search screen receives the type and group id as extras.
                intent1.putExtra("type",type);
                intent1.putExtra("groupId",groupId);
                _mActivity.startActivity(intent1);
                break;
        }
    }

    /**
     * Sends the chosen ids, the company id and the group id as a JSON body. The company id is
     * re-read from the cache rather than taken from mCompanyId, which changes while navigating.
     */
    private void initAttendancePersonSubmit() {
        String company_id = ACache.get(MyApp.getApp()).getAsString("company_id");
        JSONObject obj = new JSONObject();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < chooseList.size(); i++) {
            list.add(chooseList.get(i).getId());
        }
        try {
            obj.put("employee_ids", new JSONArray(list));
            obj.put("company_id", company_id);
            obj.put("attendance_group_id", groupId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), obj.toString());
        AttendenceDataHttpRequest.getInstance(MyApp.getApp()).postAttendanceGroupEmployee(new ProgressSubscriber<Object>(postEmployeeSubscriber, mContext), body);
    }

    /**
     * Leave sends only employeeIds in camelCase in the body and passes the group id as a separate
     * request argument.
     */
    private void initLeavePersonSettingSubmit() {
        JSONObject obj = new JSONObject();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < chooseList.size(); i++) {
            list.add(chooseList.get(i).getId());
        }
        try {
            obj.put("employeeIds", new JSONArray(list));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), obj.toString());
        AmendDataHttpRequest.getInstance(MyApp.getApp()).putSyncLeaveGroupEmployee(new ProgressSubscriber<Object>(postEmployeeSubscriber, _mActivity), groupId, body);
    }

    /**
     * Same keys and values as the attendance submit, but posted to the schedule endpoint; the key
     * order differs only by insertion order.
     */
    private void initSchedulePersonSettingSubmit() {
        String company_id = ACache.get(MyApp.getApp()).getAsString("company_id");
        JSONObject obj = new JSONObject();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < chooseList.size(); i++) {
            list.add(chooseList.get(i).getId());
        }
        try {
            obj.put("attendance_group_id", groupId);
            obj.put("company_id", company_id);
            obj.put("employee_ids", new JSONArray(list));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), obj.toString());
        AttendenceDataHttpRequest.getInstance(MyApp.getApp()).postAttendanceGroupScheduleEmployee(new ProgressSubscriber<Object>(postEmployeeSubscriber, _mActivity), body);
    }

    @Override
    public void onbackForward() {
        goBack();
    }

    /**
     * Pops one breadcrumb level and reloads the new last entry, and at the root closes the
     * activity. Example: the path [company, dept A, team B] becomes [company, dept A], the icon
     * stays back_return and dept A reloads; from [company] alone, the activity finishes.
     */
    private void goBack() {
        if (mListCurrentTabData.size() > 1) {
            mListCurrentTabData.remove(mListCurrentTabData.size() - 1);
            if (mListCurrentTabData.size() > 1) {
                toolbarIvCancel.setImageResource(com.mellevel.bipolite.R.drawable.back_return);
            } else {
                toolbarIvCancel.setImageResource(com.mellevel.bipolite.R.drawable.back_cancel);
            }
            if (mCurrentDataAdapter != null)
                mCurrentDataAdapter.notifyDataSetChanged();
            requestOrgnizationList(mListCurrentTabData.get(mListCurrentTabData.size() - 1).getId());
        } else {
            mContext.finish();
        }
    }

    /**
     * Removes every chooseList entry whose display name appears in the event's list, so two chosen
     * people with the same name are both removed. It then re-syncs the mList flags, the select-all
     * box and the labels. No thread mode is given, so it runs on the posting thread.
     */
    @Subscribe
    public void selectedDepartmentEvent(SelectedEmployeeIdEvent event) {
        mAdapter.setNewData(mList);
        List<String> list = event.getList();
        for (int i = 0; i < list.size(); i++) {
            for (int j = chooseList.size() - 1; j >= 0; j--) {
                if (chooseList.get(j).getDisplayName().equals(list.get(i))) {
                    chooseList.remove(chooseList.get(j));
                }
            }
        }
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setCheck(false);
            for (int j = 0; j < chooseList.size(); j++) {
                if (mList.get(i).getId().equals(chooseList.get(j).getId())) {
                    mList.get(i).setCheck(true);
                }
            }
        }
        initAllCheck();
        if (chooseList != null) {
            departmentTvChooseNumber.setText(" " + chooseList.size() + " ");
            List<String> strings = new ArrayList<>();
            for (int i = 0; i < chooseList.size(); i++) {
                strings.add(chooseList.get(i).getDisplayName());
            }
            departmentTvChooseName.setText(TextUtils.join("、", strings));
        }
        mAdapter.notifyDataSetChanged();

    }


    /**
     * Shows a dialog only while the app is in the foreground and the event's type is exactly
     * "Attendance"; the local type shadows the fragment's type field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMsg(DimissionMsgEvent dimissionMsgEvent) {

        if (AppUtils.isForeground(mContext)) {
            String type = dimissionMsgEvent.getType();
            if ("Attendance".equals(type)) {
                initDialog(dimissionMsgEvent.getMsg());
            }
        }

    }

    /**
     * The tips dialog ignores touches outside it, and its single confirm button dismisses it.
     */
    private void initDialog(String msg) {
        final CustomDialog dialog = new CustomDialog(mContext, com.mellevel.bipolite.R.style.customDialog, com.mellevel.bipolite.R.layout.dialog_guide_tips);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView dialog_tips = dialog.findViewById(com.mellevel.bipolite.R.id.dialog_tv_tips);
        dialog_tips.setText(msg);
        TextView dialog_delete_group_confirm = dialog.findViewById(com.mellevel.bipolite.R.id.dialog_delete_group_confirm);
        dialog_delete_group_confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        dialog_delete_group_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Holds the list header's views; its constructor binds them from the inflated header.
     */
    static class ViewHolder {

        @BindView(R.id.header_iv_choose)
        CheckBox headerIvChoose;
        @BindView(R.id.header_tv_choose)
        TextView headerTvChoose;
        @BindView(com.mellevel.bipolite.R.id.header_ll_choose)
        LinearLayout headerLlChoose;
        @BindView(com.mellevel.bipolite.R.id.department_recycleview_head)
        RecyclerView mDepartmentHeadRecycleView;
        @BindView(com.mellevel.bipolite.R.id.common_empty_data_tv)
        TextView headerTvEmpty;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Adds a searched employee when its id is not yet chosen: the matching row of the shown node
     * is checked only if clickable, and a new entity marked clickable and checked is appended to
     * chooseList whatever the row's state. If the id is already chosen, only the select-all box,
     * labels and list refresh.
     */
    @Subscribe
    public void getSearchData(ChooseSearchEvent event) {

        boolean isHave = false;
        for (int p = 0; p < chooseList.size(); p++) {
            if (chooseList.get(p).getId().equals(event.getEntity().getId())) {
                isHave = true;
                break;
            }
        }
        if (!isHave) {
            for (int p = 0; p < mList.size(); p++) {
                if (mList.get(p).getId().equals(event.getEntity().getId()) && mList.get(p).isClick()) {
                    mList.get(p).setCheck(true);
                }
            }
            // The stored entity is a new object holding the id, names, group ids and names,
            // avatar, role flags and position list from the event's entity.
            EmployeeOrganizationEntity entity = new EmployeeOrganizationEntity();
            entity.setClick(true);
            entity.setCheck(true);
            entity.setDisplayName(event.getEntity().getDisplayName());
            entity.setLegalName(event.getEntity().getLegalName());
            entity.setAttendanceGroupId(event.getEntity().getAttendanceGroupId());
            entity.setAttendanceGroupName(event.getEntity().getAttendanceGroupName());
            entity.setLeaveGroupId(event.getEntity().getLeaveGroupId());
            entity.setLeaveGroupName(event.getEntity().getLeaveGroupName());
            entity.setAvatar(event.getEntity().getAvatar());
            entity.setHead(false);
            entity.setIs_admin(event.getEntity().isAdmin());
            entity.setIs_subAdmin(event.getEntity().isSubAdmin());
            entity.setIs_header(event.getEntity().isHeader());
            entity.setIs_departmentheader(event.getEntity().isDepartmentHeader());
            entity.setId(event.getEntity().getId());
            entity.setPostionList(event.getEntity().getPostionList());
            chooseList.add(entity);
        }
        initAllCheck();
        if (chooseList != null) {
            departmentTvChooseNumber.setText(" " + chooseList.size() + " ");
            List<String> strings = new ArrayList<>();
            for (int i = 0; i < chooseList.size(); i++) {
                strings.add(chooseList.get(i).getDisplayName());
            }
            departmentTvChooseName.setText(TextUtils.join("、", strings));
        }
        mAdapter.notifyDataSetChanged();
    }
}
