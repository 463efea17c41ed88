/*
 * Lets a user grant or revoke app feature codes for one employee through a sectioned checklist. On
 * view creation it binds views, sets up the toolbar and footer for "new" or "edit" mode, and
 * builds the list. It then fetches the company's available codes; that response builds the rows
 * and triggers a second fetch of the employee's current codes, which marks rows as chosen. Clicks
 * toggle rows and keep codeList in step, while mCodeList keeps the fetched snapshot so that
 * leaving can warn about unsaved changes. Submitting posts codeList as JSON, and delete removes
 * the employee; each success posts a ChoosePermissionEvent and then closes or replaces the screen.
 */
package com.mellevel.bipolite.fragment.permission;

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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.permission.ChoosePermissionActivity;
import com.mellevel.bipolite.activity.permission.PermissionManageActivity;
import com.mellevel.bipolite.adapter.permission.MySection;
import com.mellevel.bipolite.adapter.permission.SectionPermissionAdapter;
import com.mellevel.bipolite.entity.ItemPermissionEntity;
import com.mellevel.bipolite.entity.PermissionRequstBody;
import com.mellevel.bipolite.event.ChoosePermissionEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 菜单权限
 */

public class ChoosePermissionFragment extends BasicFragment {
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    /**
     * Holds the fragment's own toolbar and list bindings from onCreateView; it is released in
     * onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Host activity, used as the context for the list, dialogs and requests and to finish the
     * screen. It is assigned in onCreate.
     */
    private ChoosePermissionActivity mContext;
    /**
     * Screen mode read from the arguments. "edit" and "new" decide which toolbar and footer
     * buttons show; any other value matches neither branch, so those views keep their layout
     * defaults.
     */
    private String type;
    /**
     * Backing rows for the adapter: section title rows and permission item rows, in section order.
     * The adapter is given this same list, so it is cleared and refilled in place, never replaced.
     */
    private List<MySection> mList = new ArrayList<>();

    private SectionPermissionAdapter mAdapter;
    private ViewHolderHeader viewHolderHeader;
    private ViewHolderFooter viewHolderFooter;
    /**
     * Read from the cache in initToolBar, which must run before initHttpRequest sends it.
     */
    private String companyId;
    /**
     * Working selection. It starts as the employee's fetched codes, gains or loses one id per item
     * click, and is what initSubmit sends.
     */
    private List<String> codeList = new ArrayList<>();
    /**
     * Snapshot of the codes fetched for the employee. Clicks never change it, so comparing it with
     * codeList shows whether anything was edited.
     */
    private List<String> mCodeList = new ArrayList<>();
    /**
     * Success callbacks for the create, edit and delete requests. All are built in initHttpRequest
     * before any request is sent.
     */
    private PageDataSubscriberOnNext newSubscriber;
    private PageDataSubscriberOnNext postSubscriber;
    private PageDataSubscriberOnNext deleteSubscriber;
    private String employeeId;
    private String employeeName;
    /**
     * Receives the employee's granted codes. It is requested only from codeSubscriber, after the
     * rows exist.
     */
    private PageDataSubscriberOnNext<List<String>> privilegesSubscriber;
    private PageDataSubscriberOnNext<List<String>> codeSubscriber;
    //点击后只弹提示、不能勾选的权限
    private Set<String> excepted = new HashSet<>(Arrays.asList("Scheduling", "AttendanceSetting"));
    /**
     * Argument keys shared by newInstance and onCreate.
     */
    public static final String TYPE = "type";
    public static final String EMPLOYEE_ID = "employee_id";
    public static final String EMPLOYEE_NAME = "employee_name";


    /**
     * Puts the mode and the employee into the fragment arguments, which onCreate reads back;
     * arguments are kept when the system recreates the fragment.
     */
    public static ChoosePermissionFragment newInstance(String type, String employee_id, String employee_name) {
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        args.putString(EMPLOYEE_ID, employee_id);
        args.putString(EMPLOYEE_NAME, employee_name);
        ChoosePermissionFragment fragment = new ChoosePermissionFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, type, employeeId and employeeName stay null, so neither mode branch
        // later matches.
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getString(TYPE);
            employeeId = arguments.getString(EMPLOYEE_ID);
            employeeName = arguments.getString(EMPLOYEE_NAME);
        }
        // The cast needs the host to be a ChoosePermissionActivity. If the host is not a
        // BaseActivity, mContext stays null.
        if (getActivity() instanceof BaseActivity) {
            mContext = (ChoosePermissionActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_permission, container, false);
        // Binding must come first, because initToolBar and initView use the bound toolbar and
        // RecyclerView fields.
        unbinder = ButterKnife.bind(this, view);
        // Order matters: initToolBar loads companyId and initView creates mAdapter, and
        // initHttpRequest and its callbacks depend on both.
        initToolBar();
        initView();
        initHttpRequest();
        return view;
    }

    private void initHttpRequest() {
        // The server's codes become a map used only as a lookup set, so duplicates collapse and
        // each item row appears at most once. A null result returns early, which leaves the list
        // empty and skips the privileges request.
        codeSubscriber = new PageDataSubscriberOnNext<List<String>>() {//获取所有权限Code
            @Override
            public void onNext(List<String> data) {
                if (data == null) {
                    return;
                }
                Map<String, String> map = new HashMap<>();
                for (String codeStr : data) {
                    map.put(codeStr, codeStr);
                }
                // Clearing first stops a repeated response from appending a second copy of every
                // section.
                mList.clear();
                insertToList(map);
                mAdapter.notifyDataSetChanged();
                // The employee's privileges are fetched only at this point, once the rows exist,
                // because privilegesSubscriber sets chosen flags on existing rows and has nothing
                // to mark before then.
                HomeDataHttpRequest.getInstance(MyApp.getApp()).getPrivileges
                        (new ServiceProgressSubscriber<>(privilegesSubscriber, mContext), employeeId);
            }
        };

        // After a creation succeeds, listeners get "new" and PermissionManageActivity is opened
        // with CLEAR_TOP. That flag brings an existing instance to the top and drops the
        // activities above it.
        newSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object o) {
                EventBus.getDefault().post(new ChoosePermissionEvent("new"));
                Intent intent = new Intent(mContext, PermissionManageActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(intent);
            }
        };
        // After an edit succeeds, listeners get "edit" and the host activity closes.
        postSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object o) {
                EventBus.getDefault().post(new ChoosePermissionEvent("edit"));
                mContext.finish();
            }
        };
        // After a delete succeeds, listeners get "delete" and the host activity closes.
        deleteSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object response) {
                EventBus.getDefault().post(new ChoosePermissionEvent("delete"));
                mContext.finish();
            }
        };
        // Both lists receive the same codes: codeList becomes the editable selection and mCodeList
        // the baseline for detecting changes.
        privilegesSubscriber = new PageDataSubscriberOnNext<List<String>>() {//单独某个用户权限Code
            @Override
            public void onNext(List<String> list) {
                codeList.clear();
                mCodeList.clear();
                codeList.addAll(list);
                mCodeList.addAll(list);
                // Marks every item row whose id appears in the fetched codes; the null check skips
                // rows without an entity. Flags are only ever set here, never cleared, because
                // insertToList has just created every row unchosen. Example: codes [LeaveManage,
                // SchedulingOfficer] mark only the LeaveManage row. SchedulingOfficer has no row
                // but stays in codeList until initSubmit strips it.
                for (int i = 0; i < mList.size(); i++) {
                    MySection mySection = mList.get(i);
                    ItemPermissionEntity itemPermissionEntity = mySection.t;
                    for (int j = 0; j < codeList.size(); j++) {
                        if (itemPermissionEntity != null && itemPermissionEntity.getItemId().equals(codeList.get(j))) {
                            itemPermissionEntity.setChoose(true);
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        };
        //获取公司所有权限
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getCompanyPermissionCode
                (new ServiceProgressSubscriber<>(codeSubscriber, mContext), companyId);

    }

    /**
     * Appends sections to mList in a fixed order, whatever order the server used. A section title
     * is added only when at least one code in its condition is present, and only the present codes
     * get item rows, all unchosen. Example: a map with LeaveManage and NoticeManagement gives four
     * rows: the attendance title, the LeaveManage item, the notice title and the NoticeManagement
     * item.
     */
    private void insertToList(Map<String, String> map) {
        //人员管理
        if (map.containsKey("OrganizationalStructure") || map.containsKey("OnBoarding") || map.containsKey("EmployeeManagement")
                || map.containsKey("OrganizationalInformationSetting") || map.containsKey("EmployeeTurnover")) {
            // The two-argument form with true is used for section titles; the one-argument form
            // wraps a selectable ItemPermissionEntity made of a label, a code and a chosen flag.
            mList.add(new MySection(true, SAKIUtils.getLocalLanguage("CKZ5RW")));
            if (map.containsKey("OrganizationalStructure")) {//组织架构
                mList.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("6L37GP"), "OrganizationalStructure", false)));
            }
            if (map.containsKey("OnBoarding")) {//入职办理
                mList.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("7N97PH"), "OnBoarding", false)));
            }
            if (map.containsKey("EmployeeManagement")) {//成员管理
                mList.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("8794R4"), "EmployeeManagement", false)));
            }
            if (map.containsKey("OrganizationalInformationSetting")) {//组织信息设置
                mList.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("7Z691A"), "OrganizationalInformationSetting", false)));
            }
            if (map.containsKey("EmployeeTurnover")) {//异动管理
                mList.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("21K9KL"), "EmployeeTurnover", false)));
            }
        }
        //考勤管理
        if (map.containsKey("AttendanceManage") || map.containsKey("LeaveManage")) {
            mList.add(new MySection(true, SAKIUtils.getLocalLanguage("YC8Z0F")));
            if (map.containsKey("AttendanceManage")) {//考勤管理
                // This item uses the same language key as its section title for its label.
                mList.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("YC8Z0F"), "AttendanceManage", false)));
            }
            if (map.containsKey("LeaveManage")) {//请假管理
                mList.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("6Z1407"), "LeaveManage", false)));
            }
        }
        //健康上报
        if (map.containsKey("HealthReportRecord")) {
            mList.add(new MySection(true, SAKIUtils.getLocalLanguage("D1H1WH")));
            if (map.containsKey("HealthReportRecord")) {//健康上报
                mList.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("D6QD5N"), "HealthReportRecord", false)));
            }
        }
        //工作流与班表
        if (map.containsKey("WorkFlowSetting") || map.containsKey("AttendanceSetting") || map.containsKey("Scheduling")
                || map.containsKey("Support") || map.containsKey("VacationSetting") || map.containsKey("SpecialLeaveSetting")) {
            mList.add(new MySection(true, SAKIUtils.getLocalLanguage("UM371Y")));

            if (map.containsKey("WorkFlowSetting")) {//工作流设置
                mList.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("LQBK5P"), "WorkFlowSetting", false)));
            }
            if (map.containsKey("AttendanceSetting")) {//考勤设置
                // AttendanceSetting and Scheduling are in the excepted set, so a click on these
                // rows shows a notice instead of toggling them.
                mList.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("8GJH4Y"), "AttendanceSetting", false)));
            }
            if (map.containsKey("Scheduling")) {//班表排班
                mList.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("UWQQI1"), "Scheduling", false)));
            }
            if (map.containsKey("Support")) {//支援
                mList.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("YRG8O5"), "Support", false)));
            }
            if (map.containsKey("VacationSetting")) {//假別設置
                mList.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("NSKQ3F"), "VacationSetting", false)));
            }
            if (map.containsKey("SpecialLeaveSetting")) {//特休设置
                mList.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("HYBE7P"), "SpecialLeaveSetting", false)));
            }
        }
        //提醒与权限设置
        if (map.containsKey("DateReminderSetting")
                || map.containsKey("PermissionUserGroupSetting")
                || map.containsKey("PermissionRuleSetting")
                || map.containsKey("RoleManagement")
                || map.containsKey("ServerManagement")) {
            mList.add(new MySection(true, SAKIUtils.getLocalLanguage("I5C0MR")));
            if (map.containsKey("DateReminderSetting")) {//日期提醒设置
                mList.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("IZSN9V"), "DateReminderSetting", false)));
            }
            if (map.containsKey("PermissionUserGroupSetting")) {//权限用户组设置
                mList.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("0278WC"), "PermissionUserGroupSetting", false)));
            }
            if (map.containsKey("PermissionRuleSetting")) {//权限规则设置
                mList.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("M35LNG"), "PermissionRuleSetting", false)));
            }
            if (map.containsKey("RoleManagement")) {//角色管理
                mList.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("Y27PZM"), "RoleManagement", false)));
            }
            if (map.containsKey("ServerManagement")) {//服务器管理
                mList.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("SLHON1"), "ServerManagement", false)));
            }

        }
        //理赔：claim
        if (map.containsKey("ClaimManagement") || map.containsKey("ClaimRecord") || map.containsKey("ClaimGroupSettings") || map.containsKey("ClaimSettings")) {
            mList.add(new MySection(true, SAKIUtils.getLocalLanguage("9AZJ2H")));
            if (map.containsKey("ClaimManagement")) {//理赔管理
                mList.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("9AZJ2H"), "ClaimManagement", false)));
            }
            if (map.containsKey("ClaimRecord")) {//理赔记录
                mList.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("0YE5IG"), "ClaimRecord", false)));
            }
            if (map.containsKey("ClaimGroupSettings")) {//理赔分组设置
                mList.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("VJAJOZ"), "ClaimGroupSettings", false)));
            }
            if (map.containsKey("ClaimSettings")) {//理赔设置
                mList.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("LERGFT"), "ClaimSettings", false)));
            }
        }
        //薪酬管理
        if (map.containsKey("PayRollReport") || map.containsKey("PayRollManage") || map.containsKey("SalaryCalculation")
                || map.containsKey("SalaryItemSetting") || map.containsKey("SalaryAccountSetting") || map.containsKey("EmployeeSalaryInformationPermission")
                || map.containsKey("PayrollBusinessItem") || map.containsKey("ITEntitySetting")
        ) {
            mList.add(new MySection(true, SAKIUtils.getLocalLanguage("RISQO4")));
            if (map.containsKey("PayRollReport")) {//薪酬报表
                mList.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("SUV6AY"), "PayRollReport", false)));
            }
            if (map.containsKey("PayRollManage")) {//薪酬管理
                mList.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("7BN21S"), "PayRollManage", false)));
            }
            if (map.containsKey("SalaryCalculation")) {//薪酬计算
                mList.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("C75VUM"), "SalaryCalculation", false)));
            }
            if (map.containsKey("SalaryItemSetting")) {//薪酬项设置
                mList.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("FHK99E"), "SalaryItemSetting", false)));
            }
            if (map.containsKey("SalaryAccountSetting")) {//薪酬账套设置
                mList.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("7GFN01"), "SalaryAccountSetting", false)));
            }
            if (map.containsKey("PayrollBusinessItem")) {//薪酬业务项
                mList.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("6JKPMC"), "PayrollBusinessItem", false)));
            }
            if (map.containsKey("EmployeeSalaryInformationPermission")) {//员工薪酬资讯权限
                mList.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("6DBWZ1"), "EmployeeSalaryInformationPermission", false)));
            }
            if (map.containsKey("ITEntitySetting")) {
                mList.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("BO70PJ"), "ITEntitySetting", false)));
            }
        }
        //绩效管理 Performance
        if (map.containsKey("CommissionDashboard") || map.containsKey("PerformanceKanban") || map.containsKey("Commissionanban")
                || map.containsKey("PerformanceDataManagement") || map.containsKey("TargetManagement") || map.containsKey("PBOManagement")
                || map.containsKey("MatrixManagement") || map.containsKey("EvaluationGroupManagement") || map.containsKey("KPIManagement")
                || map.containsKey("MetricManagement") || map.containsKey("EvaluationCycleManagement") || map.containsKey("CommissionETLConvert")
                || map.containsKey("IndicatorManagement") || map.containsKey("CommissionManagement")) {
            mList.add(new MySection(true, SAKIUtils.getLocalLanguage("S51K37")));
            if (map.containsKey("CommissionDashboard")) {//绩效Dashboard
                mList.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("PCZZWV"), "CommissionDashboard", false)));
            }
            if (map.containsKey("PerformanceKanban")) {//绩效看板
                mList.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("87JQUA"), "PerformanceKanban", false)));
            }
            if (map.containsKey("Commissionanban")) {//奖金看板
                mList.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("69MKHJ"), "Commissionanban", false)));
            }
            if (map.containsKey("IndicatorManagement")) {//指标管理
                mList.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("NN79VA"), "IndicatorManagement", false)));
            }
            if (map.containsKey("CommissionManagement")) {//佣金管理
                mList.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("P2QMR9"), "CommissionManagement", false)));
            }
            if (map.containsKey("PerformanceDataManagement")) {//绩效数据管理
                mList.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("XUIWOX"), "PerformanceDataManagement", false)));
            }
            if (map.containsKey("TargetManagement")) {
                mList.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("7WL2EH"), "TargetManagement", false)));
            }
            if (map.containsKey("CommissionETLConvert")) {//数据转换
                mList.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("NIKTXO"), "CommissionETLConvert", false)));
            }

            if (map.containsKey("PBOManagement")) {//PBO管理
                mList.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("042JY7"), "PBOManagement", false)));
            }
            if (map.containsKey("MatrixManagement")) {//矩阵管理
                mList.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("H6ZJO0"), "MatrixManagement", false)));
            }
            if (map.containsKey("EvaluationGroupManagement")) {//评核组管理
                mList.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("97MJJV"), "EvaluationGroupManagement", false)));
            }
            if (map.containsKey("KPIManagement")) {//KPI管理
                mList.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("PKRMT2"), "KPIManagement", false)));
            }
            if (map.containsKey("MetricManagement")) {//度量管理
                mList.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("1YDO7O"), "MetricManagement", false)));
            }
            // This code is not in the section's condition above, so its row appears only when some
            // other performance code has already opened the section.
            if (map.containsKey("CommissionOrganizationLevelManagement")) {//绩效组织层级关系设置
                mList.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("PFU955"), "CommissionOrganizationLevelManagement", false)));
            }
            if (map.containsKey("EvaluationCycleManagement")) {//评核周期管理
                mList.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("3DVJFG"), "EvaluationCycleManagement", false)));
            }
        }
        //公告管理：NoticeManagement
        if (map.containsKey("NoticeManagement")) {
            mList.add(new MySection(true, SAKIUtils.getLocalLanguage("M0SZRD")));
            if (map.containsKey("NoticeManagement")) {//公告管理
                mList.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("WCG85V"), "NoticeManagement", false)));
            }
        }
    }

    private void initToolBar() {
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        // In "edit" mode the right toolbar title acts as the submit button (see onViewClicked). In
        // "new" mode the footer confirm submits instead, so the title is hidden.
        if ("edit".equals(this.type)) {
            toolbarRightTitle.setVisibility(View.VISIBLE);
            toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("M2LGVB"));
        } else if ("new".equals(this.type)) {
            toolbarRightTitle.setVisibility(View.GONE);
        }
        companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecycleview.setLayoutManager(layoutManager);
        // The adapter holds mList by reference, so changing the list in place and then calling a
        // notify method is enough to refresh the screen.
        mAdapter = new SectionPermissionAdapter(R.layout.item_recyclerview_choose_permission, R.layout.item_choose_permission_head, mList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position counts data rows only and leaves out the added header view, so it
                // indexes mList directly.
                MySection mySection = mList.get(position);
                ItemPermissionEntity itemPermissionEntity = mySection.t;
                // Section title rows ignore clicks.
                if (mySection.isHeader) return;
                // A click on an excepted item never changes its flag or codeList; it only shows
                // the notice dialog.
                if (isExcepted(itemPermissionEntity)) {//例外
                    onExceptedClick(itemPermissionEntity);
                    return;
                }
                if (itemPermissionEntity.isChoose()) {//当前选中
                    itemPermissionEntity.setChoose(false);
                    // Scans from the end and stops at the first match, so a click removes one
                    // occurrence of the id.
                    for (int j = codeList.size() - 1; j >= 0; j--) {//倒序遍历，list删除数据
                        if (codeList.get(j).equals(itemPermissionEntity.getItemId())) {
                            codeList.remove(j);
                            break;
                        }
                    }
                } else {
                    itemPermissionEntity.setChoose(true);//选中
                    // Appending keeps codeList in step with the flag, so the next submit sends
                    // this code.
                    codeList.add(itemPermissionEntity.getItemId());
                }
                // notifyItemChanged needs an adapter position, and that count includes the header
                // view before the rows. Example: with one header view, a click on mList index 3
                // refreshes adapter position 4.
                final int headerLayoutCount = mAdapter.getHeaderLayoutCount();
                final int newPosition = position + headerLayoutCount;
                mAdapter.notifyItemChanged(newPosition);
            }
        });
        // The header and footer are built here because both inflate against mRecycleview's parent,
        // and the footer's buttons depend on the mode.
        mAdapter.setHeaderView(getHeaderView());
        mAdapter.setFooterView(getFooterView());
        mRecycleview.setAdapter(mAdapter);
    }

    /**
     * Matches on the code alone; the label plays no part.
     */
    private boolean isExcepted(ItemPermissionEntity itemPermissionEntity) {
        return excepted.contains(itemPermissionEntity.getItemId());
    }

    /**
     * Shows a one-button notice: the cancel button and the divider are hidden, so only confirm
     * remains to close it, and a touch outside does not close it.
     */
    private void onExceptedClick(ItemPermissionEntity itemPermissionEntity) {
        //例外权限只弹提示框
        CustomDialog customDialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_delete_company);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
        TextView tv_tips = customDialog.findViewById(R.id.dialog_tv_tips);
        TextView tv_delete_group_cancel = customDialog.findViewById(R.id.dialog_delete_group_cancel);
        TextView tv_delete_group_confirm = customDialog.findViewById(R.id.dialog_delete_group_confirm);
        View line = customDialog.findViewById(R.id.dialog_line);
        tv_tips.setText(SAKIUtils.getLocalLanguage("O7N20P"));
        tv_delete_group_confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        tv_delete_group_cancel.setVisibility(View.GONE);
        line.setVisibility(View.GONE);

        tv_delete_group_confirm.setOnClickListener(v -> customDialog.dismiss());
        tv_delete_group_cancel.setOnClickListener(v -> customDialog.dismiss());
    }

    @android.support.annotation.NonNull
    private View getFooterView() {
        // Inflated against the RecyclerView's parent without attaching it, so that parent supplies
        // the layout params while the adapter owns the view.
        View footer = LayoutInflater.from(mContext).inflate(R.layout.layout_permission_footer, (ViewGroup) mRecycleview.getParent(), false);
        viewHolderFooter = new ViewHolderFooter(footer);
        // Edit mode shows only delete and new mode shows only confirm, because saving an edit goes
        // through the toolbar title.
        if ("edit".equals(this.type)) {
            viewHolderFooter.companySettingTvConfirm.setVisibility(View.GONE);
            viewHolderFooter.companySettingTvDelete.setVisibility(View.VISIBLE);
        } else if ("new".equals(this.type)) {
            viewHolderFooter.companySettingTvConfirm.setVisibility(View.VISIBLE);
            viewHolderFooter.companySettingTvDelete.setVisibility(View.GONE);
        }
        viewHolderFooter.companySettingTvDelete.setText(SAKIUtils.getLocalLanguage("6J1QN5"));
        viewHolderFooter.companySettingTvConfirm.setText(SAKIUtils.getLocalLanguage("RAN7WN"));
        viewHolderFooter.companySettingTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button always submits as a creation, and getFooterView shows it only in
                // "new" mode.
                initSubmit("new");
            }
        });
        // Delete first asks for confirmation through a dialog.
        viewHolderFooter.companySettingTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹窗
                initDeleteDialog();
            }
        });
        return footer;
    }

    @android.support.annotation.NonNull
    private View getHeaderView() {
        // Fills the title, subtitle and tips from language keys. The subtitle is then replaced by
        // the employee's name when a non-empty one was passed in.
        View header = LayoutInflater.from(mContext).inflate(R.layout.layout_permission_title, (ViewGroup) mRecycleview.getParent(), false);
        viewHolderHeader = new ViewHolderHeader(header);
        viewHolderHeader.tvAllTitle.setText(SAKIUtils.getLocalLanguage("74MFL5"));
        viewHolderHeader.tvAllSubtitle.setText(SAKIUtils.getLocalLanguage("ICEZM1"));
        viewHolderHeader.tvAllTips.setVisibility(View.VISIBLE);
        viewHolderHeader.tvAllTips.setText(SAKIUtils.getLocalLanguage("IIWYTL"));
        if (!TextUtils.isEmpty(employeeName)) {
            viewHolderHeader.tvAllSubtitle.setText(employeeName);
        }
        return header;
    }

    /**
     * Builds a fixed catalogue of sections and items, all unchosen, without using any server
     * codes. It returns a new list and leaves mList untouched.
     */
    public List<MySection> getSampleData() {
        List<MySection> list = new ArrayList<>();
        //人员管理
        list.add(new MySection(true, SAKIUtils.getLocalLanguage("CKZ5RW")));
        list.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("6L37GP"), "OrganizationalStructure", false)));
        list.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("7N97PH"), "OnBoarding", false)));
        list.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("8794R4"), "EmployeeManagement", false)));
        list.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("7Z691A"), "OrganizationalInformationSetting", false)));
        list.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("21K9KL"), "EmployeeTurnover", false)));
        //考勤管理
        list.add(new MySection(true, SAKIUtils.getLocalLanguage("YC8Z0F")));
        list.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("YC8Z0F"), "AttendanceManage", false)));
        list.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("6Z1407"), "LeaveManage", false)));
        //健康上报
        list.add(new MySection(true, SAKIUtils.getLocalLanguage("D1H1WH")));
        list.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("D6QD5N"), "HealthReportRecord", false)));
        //工作流与班表
        list.add(new MySection(true, SAKIUtils.getLocalLanguage("UM371Y")));
        list.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("LQBK5P"), "WorkFlowSetting", false)));
        list.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("8GJH4Y"), "AttendanceSetting", false)));
        list.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("UWQQI1"), "Scheduling", false)));
        list.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("YRG8O5"), "Support", false)));
        list.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("NSKQ3F"), "VacationSetting", false)));
        list.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("HYBE7P"), "SpecialLeaveSetting", false)));
        //人工提醒
        list.add(new MySection(true, SAKIUtils.getLocalLanguage("I5C0MR")));
        list.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("IZSN9V"), "DateReminderSetting", false)));
        //claim
        list.add(new MySection(true, SAKIUtils.getLocalLanguage("9AZJ2H")));
        list.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("9AZJ2H"), "ClaimManagement", false)));
        list.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("0YE5IG"), "ClaimRecord", false)));
        list.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("VJAJOZ"), "ClaimGroupSettings", false)));
        list.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("LERGFT"), "ClaimSettings", false)));
        //薪酬管理
        list.add(new MySection(true, SAKIUtils.getLocalLanguage("RISQO4")));
        list.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("SUV6AY"), "PayRollReport", false)));
        list.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("7BN21S"), "PayRollManage", false)));
        list.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("C75VUM"), "SalaryCalculation", false)));
        list.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("FHK99E"), "SalaryItemSetting", false)));
        list.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("7GFN01"), "SalaryAccountSetting", false)));
        list.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("6DBWZ1"), "EmployeeSalaryInformationPermission", false)));
        list.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("BO70PJ"), "ITEntitySetting", false)));
        //绩效管理
        list.add(new MySection(true, SAKIUtils.getLocalLanguage("S51K37")));
        list.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("PCZZWV"), "CommissionDashboard", false)));
        list.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("87JQUA"), "PerformanceKanban", false)));
        list.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("69MKHJ"), "Commissionanban", false)));
        list.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("XUIWOX"), "PerformanceDataManagement", false)));
        list.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("7WL2EH"), "TargetManagement", false)));
        //绩效管理子项
        list.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("042JY7"), "PBOManagement", false)));
        list.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("H6ZJO0"), "MatrixManagement", false)));
        list.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("97MJJV"), "EvaluationGroupManagement", false)));
        list.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("PKRMT2"), "KPIManagement", false)));
        list.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("1YDO7O"), "MetricManagement", false)));
        list.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("3DVJFG"), "EvaluationCycleManagement", false)));
        //公告管理
        list.add(new MySection(true, SAKIUtils.getLocalLanguage("M0SZRD")));
        list.add(new MySection(new ItemPermissionEntity(SAKIUtils.getLocalLanguage("WCG85V"), "NoticeManagement", false)));

        return list;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the toolbar and list bindings made in onCreateView.
        unbinder.unbind();
    }

    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, com.mellevel.bipolite.online.R.id.toolbar_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // With no changes the screen closes at once; otherwise the user must confirm
            // discarding them.
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                //判断权限有没有改动
                if (!isEquals(mCodeList, codeList)) {
                    initReturnDialog();
                } else {
                    mContext.finish();
                }
                break;
            case com.mellevel.bipolite.online.R.id.toolbar_right_title:
                // The toolbar title, shown only in edit mode, submits as an edit.
                initSubmit("edit");
                break;
        }
    }

    /**
     * type 为 "new" 或 "edit"
     */
    private void initSubmit(String type) {
        //除去这些code
        Set<String> removeOptions = new HashSet<>(Arrays.asList("SchedulingOfficer", "SupportLeader", "TeamApplication", "DepartmentTemporaryTransfer", "TemporaryTransferEmployeeManage"));
        // Both modes send the same body: the employee id, the fixed type MOBILE and codeList. Only
        // the success callback differs.
        PermissionRequstBody permissionRequstBody = new PermissionRequstBody();
        permissionRequstBody.setEmployeeId(employeeId);
        permissionRequstBody.setType("MOBILE");
        // Removes the listed codes from codeList itself, iterating backwards so each removal
        // doesn't shift indices still to be visited. Example: [A, SupportLeader, B] becomes [A,
        // B]. Because the list is changed in place, a later back-press comparison sees the
        // stripped list.
        for (int i = codeList.size() - 1; i >= 0; i--) {
            if (removeOptions.contains(codeList.get(i))) {
                codeList.remove(i);
            }
        }
        permissionRequstBody.setAppFeatureCodeList(codeList);
        // Gson serializes the body's fields to JSON, which is sent with an application/json
        // content type.
        String json = new Gson().toJson(permissionRequstBody);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        // Both modes call the same endpoint, and the subscriber decides what follows a success. A
        // type other than "new" or "edit" sends nothing.
        if ("new".equals(type)) {//新增 POST
            HomeDataHttpRequest.getInstance(MyApp.getApp()).postPrivileges(new ServiceProgressSubscriber<>(newSubscriber, mContext), requestBody);
        } else if ("edit".equals(type)) {//编辑
            HomeDataHttpRequest.getInstance(MyApp.getApp()).postPrivileges(new ServiceProgressSubscriber<>(postSubscriber, mContext), requestBody);
        }
    }

    /**
     * Asks before removing the employee. Only confirm calls deleteAdmin for employeeId, and on
     * success deleteSubscriber posts "delete" and closes the host; cancel just dismisses the
     * dialog.
     */
    public void initDeleteDialog() {
        //弹窗
        CustomDialog customDialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_delete_leave_group);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
        TextView tip = customDialog.findViewById(R.id.dialog_tv_tips);
        tip.setText(SAKIUtils.getLocalLanguage("RJDVPF"));
        TextView tv_delete_group_cancel = customDialog.findViewById(R.id.dialog_delete_group_cancel);
        TextView tv_delete_group_confirm = customDialog.findViewById(R.id.dialog_delete_group_confirm);
        tv_delete_group_cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        tv_delete_group_confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        tv_delete_group_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                HomeDataHttpRequest.getInstance(MyApp.getApp()).deleteAdmin(new ServiceProgressSubscriber<>(deleteSubscriber, mContext), employeeId);
            }
        });
        tv_delete_group_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
    }

    /**
     * Returns true when the sizes match and every element of list1 occurs somewhere in list2, in
     * any order. Example: [A, B] and [B, A] are equal, [A] and [A, B] differ in size, and two
     * empty lists are equal.
     */
    public boolean isEquals(List<String> list1, List<String> list2) {
        if (list1.size() != list2.size()) {
            return false;
        }
        for (int i = 0; i < list1.size(); i++) {
            boolean flag = false;
            for (int j = 0; j < list2.size(); j++) {
                if (list1.get(i).equals(list2.get(j))) {
                    flag = true;
                    break;
                }
            }
            if (!flag) {
                return false;
            }
        }
        return true;
    }

    /**
     * Confirm discards the edits by closing the host activity. Cancel only dismisses the dialog,
     * keeping the screen and the current selection.
     */
    private void initReturnDialog() {
        //弹窗
        CustomDialog customDialog = new CustomDialog(_mActivity, R.style.customDialog, R.layout.dialog_delete_leave_group);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
        TextView tip = customDialog.findViewById(R.id.dialog_tv_tips);
        tip.setText(SAKIUtils.getLocalLanguage("LBWDD4") + "?");
        TextView tv_delete_group_cancel = customDialog.findViewById(R.id.dialog_delete_group_cancel);
        TextView tv_delete_group_confirm = customDialog.findViewById(R.id.dialog_delete_group_confirm);
        tv_delete_group_cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        tv_delete_group_confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        tv_delete_group_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                mContext.finish();
            }
        });
        tv_delete_group_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
    }

    /**
     * Uses the same check as the toolbar back icon: close directly when codeList matches
     * mCodeList, otherwise ask to confirm first.
     */
    @Override
    public void onbackForward() {
        //判断权限有没有改动
        if (!isEquals(mCodeList, codeList)) {
            initReturnDialog();
        } else {
            mContext.finish();
        }
    }

    /**
     * Holds the list header's title, subtitle and tips views, which are bound when the holder is
     * constructed.
     */
    static class ViewHolderHeader {
        @BindView(com.mellevel.bipolite.online.R.id.tv_all_title)
        TextView tvAllTitle;
        @BindView(com.mellevel.bipolite.online.R.id.tv_all_subtitle)
        TextView tvAllSubtitle;
        @BindView(R.id.tv_all_tips)
        TextView tvAllTips;

        ViewHolderHeader(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the footer's delete and confirm buttons; getFooterView sets their visibility and click
     * handlers for each mode.
     */
    static class ViewHolderFooter {
        @BindView(R.id.company_setting_tv_delete)
        TextView companySettingTvDelete;
        @BindView(R.id.company_setting_tv_confirm)
        TextView companySettingTvConfirm;

        ViewHolderFooter(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
