/*
 * Lets the user browse the company's organization chart one department at a time and tick
 * employees for one attendance group, then saves that group's member list. onCreateView pushes the
 * cached company id onto idList, builds the list UI and then starts initHttpRequest. That method
 * first loads the group's current members into chooseList, and only afterwards fetches the
 * company-level chart, so the first screen already shows those members as ticked. Tapping a
 * department pushes its id and reloads the list. The return icon pops a level, or closes the
 * activity when only the root is left. Confirm posts every id in chooseList. chooseList is shared
 * across all levels, so picks made in different departments add up.
 */
package com.mellevel.bipolite.fragment.organization;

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

import com.mellevel.bipolite.activity.attendance.setting.AttendanceEmployeeActivity;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.adapter.ChooseAttendancePersonAdapter;
import com.mellevel.bipolite.event.AttendanceSettingEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.AttendenceDataHttpRequest;
import com.mellevel.bipolite.http.service.OrganizationDataHttpRequest;
import com.mellevel.bipolite.model.MultiItemModel;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.organization.DepartmentEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mellevel.bipolite.entity.addressbook.EmployeeOrganizationEntity;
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

public class ChooseAttendancePersonFragment extends BasicFragment {

    /**
     * Bundle key under which newInstance stores the attendance group id.
     */
    private static final String GROUP_ID = "group_id";
    /**
     * Attendance group being edited; it is sent both when loading current members and when
     * submitting.
     */
    private String groupId;

    @BindView(R.id.department_iv_return)
    ImageView departmentIvReturn;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.department_tv_choose_number)
    TextView departmentTvChooseNumber;
    @BindView(R.id.department_tv_choose_name)
    TextView departmentTvChooseName;
    @BindView(com.mellevel.bipolite.R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.department_tv_title)
    TextView departmentTvTitle;
    @BindView(R.id.department_tv_confirm)
    TextView departmentTvConfirm;
    Unbinder unbinder;
    @BindView(com.mellevel.bipolite.R.id.department_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_choose)
    TextView tvChoose;

    private ChooseAttendancePersonAdapter mAdapter;
    /**
     * Host activity, used as the Context for colours, drawables and progress subscribers, and
     * finished after a successful submit or a return from the root level.
     */
    private AttendanceEmployeeActivity mContext;
    private List<MultiItemModel> modelList = new ArrayList<>();
    // Stack of department ids being browsed; the first entry is the company id
    private List<String> idList = new ArrayList<>();
    /**
     * Last chart response, overwritten by every department load.
     */
    private OrganizationChartEntity data;
    /**
     * Handles every chart response; requestData and the initial load both route results here.
     */
    private PageDataSubscriberOnNext<OrganizationChartEntity> subscriber;
    private PageDataSubscriberOnNext<List<EmployeeOrganizationEntity>> employeeSubscriber;
    private PageDataSubscriberOnNext postEmployeeSubscriber;
    /**
     * Employees currently ticked, across all departments visited; entries are matched by id, not
     * by object identity.
     */
    private List<EmployeeEntity> chooseList = new ArrayList<>();
    private String companyId;

    /**
     * Creates the fragment with the group id placed in its arguments, so the id can be read back
     * in onCreate.
     */
    public static ChooseAttendancePersonFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString(GROUP_ID, id);
        ChooseAttendancePersonFragment fragment = new ChooseAttendancePersonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            groupId = bundle.getString(GROUP_ID);

        }
        if (getActivity() instanceof BaseActivity) {
            mContext = (AttendanceEmployeeActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View view = inflater.inflate(com.mellevel.bipolite.R.layout.fragment_choose_attendance_person, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The company id from the cache becomes the bottom of the department stack and the id used
        // for the first chart request.
        companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        idList.add(companyId);
        // initView must run first because it creates mAdapter, which requestData and the chart
        // subscriber both use.
        initView();
        initHttpRequest();
        return view;
    }

    private void initView() {
        departmentTvTitle.setText(SAKIUtils.getLocalLanguage("ZPIAYL"));
        tvSubtitle.setText(SAKIUtils.getLocalLanguage("Y4FKOX"));
        tvChoose.setText(SAKIUtils.getLocalLanguage("RRML96"));
        tvPerson.setText(SAKIUtils.getLocalLanguage("JUKIOH"));
        departmentTvConfirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ChooseAttendancePersonAdapter(modelList);
        mAdapter.openLoadAnimation();
        mAdapter.setEnableLoadMore(true);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row decides the action: a department row drills down, and an employee
                // row toggles selection.
                MultiItemModel item = (MultiItemModel) adapter.getItem(position);
                // Type 1 is a department, type 2 an employee
                if (MultiItemModel.ORGANIZATION_APARTMENT == item.getItemType()) {
                    // The id is pushed before the request, so the return icon can later pop back
                    // to this department's parent.
                    idList.add(item.getDepartmentEntity().getId());
                    requestData(item.getDepartmentEntity().getId());
                } else if (MultiItemModel.ORGANIZATION_PERSON == item.getItemType()) {
                    // Toggle example: tapping unticked Ann sets her check flag and appends her;
                    // tapping her again clears the flag and removes every chooseList entry with
                    // Ann's id.
                    EmployeeEntity entity = mAdapter.getItem(position).getEntity();
                    if (!entity.isCheck()) {
                        entity.setCheck(true);
                        chooseList.add(entity);
                    } else {
                        entity.setCheck(false);
                        for (int i = 0; i < chooseList.size(); i++) {
                            if (chooseList.get(i).getId().equals(entity.getId())) {
                                chooseList.remove(chooseList.get(i));
                            }
                        }
                    }
                    // The summary is rebuilt from the whole of chooseList, not just the current
                    // department: the count is padded with spaces and the names are joined with
                    // "、".
                    List<String> strings = new ArrayList<>();
                    for (int i = 0; i < chooseList.size(); i++) {
                        strings.add(chooseList.get(i).getDisplayName());
                    }
                    departmentTvChooseNumber.setText(" " + chooseList.size() + " ");
                    departmentTvChooseName.setText(TextUtils.join("、", strings));
                    // Confirm is enabled and coloured only while at least one employee is chosen;
                    // otherwise it is greyed and disabled.
                    if (chooseList != null && chooseList.size() > 0) {
                        departmentTvConfirm.setEnabled(true);
                        departmentTvConfirm.setTextColor(
                            ContextCompat.getColor(mContext, com.mellevel.bipolite.R.color.white));
                        departmentTvConfirm.setBackground(
                            ContextCompat.getDrawable(mContext,
                                com.mellevel.bipolite.R.drawable.bg_btn_rectangle_department_confirm));
                    } else {
                        departmentTvConfirm.setEnabled(false);
                        departmentTvConfirm.setTextColor(
                            ContextCompat.getColor(mContext, com.mellevel.bipolite.R.color.color_tv_edit_info));
                        departmentTvConfirm.setBackground(
                            ContextCompat.getDrawable(mContext,
                                com.mellevel.bipolite.R.drawable.bg_btn_rectangle_department_confirm_grey));
                    }

                    // Redraws the rows so their check marks follow the entity flags just changed.
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        mAdapter.setEmptyView(getEmptyView());
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Inflated against the list's parent for layout params without being attached; the adapter
     * shows it whenever the list is empty.
     */
    private View getEmptyView() {
        View view = LayoutInflater.from(mContext).inflate(com.mellevel.bipolite.R.layout.common_empty_data_list,
            (ViewGroup) mRecyclerView.getParent(), false);
        TextView textView = view.findViewById(com.mellevel.bipolite.R.id.common_empty_data_tv);
        textView.setText(SAKIUtils.getLocalLanguage("FOEJYA"));
        return view;
    }

    /**
     * Clears the rows immediately so the previous level disappears while loading; the response is
     * appended to the emptied modelList by subscriber.
     */
    private void requestData(String id) {
        modelList.clear();
        mAdapter.notifyDataSetChanged();
        OrganizationDataHttpRequest.getInstance(MyApp.getApp())
            .getOrganizationChart(new ProgressSubscriber<>(subscriber, mContext), id);
    }

    private void initHttpRequest() {
        // On a successful save, closes the host activity and posts
        // AttendanceSettingEvent("employee") for listeners elsewhere to react.
        postEmployeeSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object object) {
                mContext.finish();
                EventBus.getDefault()
                        .post(new AttendanceSettingEvent("employee"));
            }
        };
        employeeSubscriber = new PageDataSubscriberOnNext<List<EmployeeOrganizationEntity>>() {
            @Override
            public void onNext(List<EmployeeOrganizationEntity> employeeEntities) {
                // The group's existing members become the initial selection, replacing the list
                // rather than merging into it.
                // The group list answers with address-book entries; the chart rows are compared
                // with them as employees of the same JSON shape.
                Gson gson = new Gson();
                ChooseAttendancePersonFragment.this.chooseList = gson.fromJson(gson.toJson(employeeEntities),
                        new TypeToken<List<EmployeeEntity>>() {
                        }.getType());
                // The chart is requested only after members arrive, so the first call to
                // getCurrentList already has the saved selection to match against.
                OrganizationDataHttpRequest.getInstance(MyApp.getApp())
                    .getOrganizationChart(
                        new ProgressSubscriber<>(ChooseAttendancePersonFragment.this.subscriber,
                            mContext),
                        companyId);

            }
        };
        subscriber = new PageDataSubscriberOnNext<OrganizationChartEntity>() {

            @Override
            public void onNext(OrganizationChartEntity data) {
                // Rows are built with departments first and then employees, and are appended to
                // modelList, which requestData has emptied beforehand.
                ChooseAttendancePersonFragment.this.data = data;
                List<MultiItemModel> departmentList = getMultipleItemModelDepartment(MultiItemModel.ORGANIZATION_APARTMENT,
                    ChooseAttendancePersonFragment.this.data.getDepartments());
                List<MultiItemModel> employeeList = getMultipleItemModelEmployee(MultiItemModel.ORGANIZATION_PERSON,
                    ChooseAttendancePersonFragment.this.data.getEmployees());
                modelList.addAll(departmentList);
                modelList.addAll(employeeList);
                // modelList is handed back to the adapter as its data, so the adapter and this
                // fragment share one list.
                mAdapter.setNewData(modelList);
                mAdapter.loadMoreComplete();

                // Each response brings fresh entity objects with no check flags, so ticks must be
                // restored by id on every load, including when returning to a visited department.
                if (employeeList != null && employeeList.size() > 0) {
                    if (chooseList != null && chooseList.size() > 0) {
                        getCurrentList(employeeList);
                    }
                }

                // Recomputes the same summary and confirm state as a row tap, because a load can
                // be the first time chooseList is shown.
                List<String> strings = new ArrayList<>();
                for (int i = 0; i < chooseList.size(); i++) {
                    strings.add(chooseList.get(i).getDisplayName());
                }
                departmentTvChooseNumber.setText(" " + chooseList.size() + " ");
                departmentTvChooseName.setText(TextUtils.join("、", strings));

                if (chooseList != null && chooseList.size() > 0) {
                    departmentTvConfirm.setEnabled(true);
                    departmentTvConfirm.setTextColor(
                        ContextCompat.getColor(mContext, com.mellevel.bipolite.R.color.white));
                    departmentTvConfirm.setBackground(
                        ContextCompat.getDrawable(mContext,
                            com.mellevel.bipolite.R.drawable.bg_btn_rectangle_department_confirm));
                } else {
                    departmentTvConfirm.setEnabled(false);
                    departmentTvConfirm.setTextColor(
                        ContextCompat.getColor(mContext, com.mellevel.bipolite.R.color.color_tv_edit_info));
                    departmentTvConfirm.setBackground(
                        ContextCompat.getDrawable(mContext,
                            com.mellevel.bipolite.R.drawable.bg_btn_rectangle_department_confirm_grey));
                }

                mAdapter.notifyDataSetChanged();
                // With only the company id on the stack the icon shows cancel; deeper levels show
                // a back arrow, matching what onViewClicked will do.
                if (idList != null && idList.size() == 1) {
                    departmentIvReturn.setImageResource(com.mellevel.bipolite.R.drawable.back_cancel);
                } else {
                    departmentIvReturn.setImageResource(com.mellevel.bipolite.R.drawable.back_return);
                }

            }
        };
        // First request of the screen; its subscriber chains into the chart load, so nothing
        // appears until this returns.
        AttendenceDataHttpRequest.getInstance(MyApp.getApp())
                                 .getAttendanceGroupEmployeeList(
                                     new ServiceProgressSubscriber<List<EmployeeOrganizationEntity>>(
                                         employeeSubscriber, mContext), groupId);

    }

    /**
     * Compares every row with every chosen entry by id and sets matches to ticked; it never clears
     * a flag. Example: rows Ann and Bo with chooseList holding Bo ticks only Bo.
     */
    private void getCurrentList(List<MultiItemModel> employeeList) {
        for (int j = 0; j < employeeList.size(); j++) {
            for (int i = 0; i < chooseList.size(); i++) {
                if (employeeList.get(j).getEntity().getId().equals(chooseList.get(i).getId())) {
                    employeeList.get(j).getEntity().setCheck(true);
                }
            }
        }
    }

    /**
     * Wraps each employee in a row of the given type; a null list from the response yields no rows
     * instead of failing.
     */
    @NonNull
    private List<MultiItemModel> getMultipleItemModelEmployee(int type,
        List<EmployeeEntity> employees) {
        List<MultiItemModel> list = new ArrayList<>();
        if (employees == null) {
            return list;
        }
        for (int i = 0; i < employees.size(); i++) {
            list.add(new MultiItemModel(type, employees.get(i)));
        }
        return list;
    }

    /**
     * Same wrapping for departments, with the same null handling.
     */
    @NonNull
    private List<MultiItemModel> getMultipleItemModelDepartment(int type,
        List<DepartmentEntity> departments) {
        List<MultiItemModel> list = new ArrayList<>();
        if (departments == null) {
            return list;
        }
        for (int i = 0; i < departments.size(); i++) {
            list.add(new MultiItemModel(type, departments.get(i)));
        }
        return list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.department_iv_return, R.id.department_tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.department_iv_return:
                // Example: stack [company, A, B] pops B and reloads A; stack [company] closes the
                // activity.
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
            default:
                break;
        }
    }

    /**
     * Builds {"employee_ids": [...], "company_id": ..., "attendance_group_id": ...} in chooseList
     * order and posts it as application/json. The whole chosen list is sent, which replaces the
     * group's membership as a set rather than adding to it. A JSONException is only printed, so
     * the request still goes out.
     */
    private void initSubmit() {
        JSONObject jsonObject = new JSONObject();
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < chooseList.size(); i++) {
            strings.add(chooseList.get(i).getId());
        }
        try {
            jsonObject.put("employee_ids", new JSONArray(strings));
            jsonObject.put("company_id", companyId);
            jsonObject.put("attendance_group_id", groupId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody
            .create(MediaType.parse("application/json"), jsonObject.toString());
        AttendenceDataHttpRequest.getInstance(MyApp.getApp())
                                 .postAttendanceGroupEmployee(
                                     new ProgressSubscriber<>(postEmployeeSubscriber, mContext),
                                     body);
    }

}
