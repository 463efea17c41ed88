/*
 * Builds the work bench screen: a vertical list of titled groups of feature entries, topped by a
 * header holding a horizontal row of the user's selected shortcuts. onCreateView binds the views,
 * reads the employee ID from the cache, builds both adapters and then sends two requests. The
 * privileges reply fills mList through initData, and the shortcut reply fills mListShortcutKey.
 * Both lists belong to this fragment and are edited in place before their adapters are notified. A
 * ShortcutEvent on the event bus rebuilds the adapters and repeats both requests.
 */
package com.mellevel.bipolite.fragment.quick_in;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.quick_in.WorkBenchActivity;
import com.mellevel.bipolite.activity.shortcut.ShortcutActivity;
import com.mellevel.bipolite.adapter.WorkBenchAdapter;
import com.mellevel.bipolite.adapter.shortcut.ShortcutAdapter;
import com.mellevel.bipolite.entity.work_bench.QuickStyleEntity;
import com.mellevel.bipolite.entity.work_bench.WorkBenchDataEntity;
import com.mellevel.bipolite.event.ShortcutEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.helper.QuickEntranceMap;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.home.PrivilegesInfoEntity;
import com.mellevel.data.entity.login.ShortCutKeysEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：工作台
 */
public class WorkBenchFragment extends BasicFragment {
    /**
     * The toolbar and list views are filled by ButterKnife.bind in onCreateView and released by
     * unbinder.unbind in onDestroyView, so they may be used only while the view exists.
     */
    @BindView(R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerview;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView uses it to release the fragment's bound
     * views.
     */
    Unbinder unbinder;


    /**
     * Groups shown by mAdapter. initData clears and refills this same list object, and the
     * edit-shortcut click serializes it.
     */
    private List<QuickStyleEntity> mList = new ArrayList<>();
    private WorkBenchAdapter mAdapter;
    /**
     * Host activity, set in onCreate and cleared in onDestroy. It is the context for the adapter,
     * the header inflation and the activity launched from the header.
     */
    private WorkBenchActivity mContext;
    //快捷键适配器
    private ShortcutAdapter mShortcutAdapter;

    //已选中快捷键数据
    private List<WorkBenchDataEntity> mListShortcutKey =new ArrayList<>();
    //查询快捷键订阅者
    private PageDataSubscriberOnNext<List<ShortCutKeysEntity>> keySubscriber;
    /**
     * Read from the cache in initView and sent with both requests, so initView must run before
     * initHttpRequest.
     */
    private String employeeId;
    /**
     * Holder for the current header view; getHeaderView replaces it each time the adapter is
     * built.
     */
    private ViewHolder mViewHolder;

    /**
     * 获取当前Fragment的实例
     *
     * @return Fragment
     */
    public static WorkBenchFragment newInstance() {
        // The arguments bundle is empty; the fragment takes no parameters.
        Bundle args = new Bundle();
        WorkBenchFragment fragment = new WorkBenchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext stays null unless the host activity passes this BaseActivity check.
        if (getActivity() instanceof BaseActivity) {
            this.mContext = (WorkBenchActivity) getActivity();
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.mellevel.bipolite.R.layout.fragment_work_bench, container, false);
        // Binding comes first so that initView and initAdapter find their fields. initView must
        // precede initHttpRequest because it sets employeeId. initAdapter must also precede it
        // because the replies notify mAdapter and mShortcutAdapter.
        unbinder = ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView. EventBus throws if the same object registers
        // twice, and this pairing limits ShortcutEvent delivery to the lifetime of the view.
        EventBus.getDefault().register(this);
        initView();
        initAdapter();
        initHttpRequest();
        return view;
    }

    /**
     * Sends two requests for employeeId. Nothing here orders their replies; each reply touches
     * only its own list and adapter.
     */
    private void initHttpRequest() {

        //查询所有权限配置
        privilegesSubscriber = new PageDataSubscriberOnNext<List<PrivilegesInfoEntity>>() {
            @Override
            public void onNext(List<PrivilegesInfoEntity> privilegesEntity) {
                // initData reads this field instead of taking a parameter. It is called only from
                // here, so codeList is already set when initData runs.
                codeList = privilegesEntity;
                initData();

            }
        };

        HomeDataHttpRequest.getInstance(MyApp.getApp()).getAllPrivileges(new ProgressSubscriber<List<PrivilegesInfoEntity>>
                (privilegesSubscriber, MyApp.getApp()), employeeId);

        //查询已选快捷键
        keySubscriber = new PageDataSubscriberOnNext<List<ShortCutKeysEntity>>() {
            @Override
            public void onNext(List<ShortCutKeysEntity> shortCutEntityList) {
                //清空已选快捷键列表数据
                mListShortcutKey.clear();
                // Gives each shortcut code its display name; a code missing from the map yields a
                // null name.
                HashMap<String,String> map = QuickEntranceMap.getMap();
                // Server order is kept. Each entry is marked selected, and its image URL is the
                // fixed host prefix joined to the icon path from the reply.
                for (int i = 0; i < shortCutEntityList.size(); i++) {
                    WorkBenchDataEntity workBenchDataEntity=new WorkBenchDataEntity();
                    workBenchDataEntity.setName(map.get(shortCutEntityList.get(i).getCode()));
                    workBenchDataEntity.setSelect(true);
                    workBenchDataEntity.setCode(shortCutEntityList.get(i).getCode());
                    workBenchDataEntity.setImageUrl("https://static-lite."+shortCutEntityList.get(i).getIcon());
                    mListShortcutKey.add(workBenchDataEntity);
                }
                // mShortcutAdapter was created in getHeaderView with this same list object, so the
                // list is edited in place and the adapter is only notified.
                mShortcutAdapter.notifyDataSetChanged();
            }
        };

        // Sent right after the privileges request without waiting for its reply.
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getShortCutKeys(new ServiceProgressSubscriber<List<ShortCutKeysEntity>>
                (keySubscriber, MyApp.getApp()), employeeId);

    }

    /**
     * Latest privileges reply, read by initData; null until the first reply arrives.
     */
    private List<PrivilegesInfoEntity> codeList;
    private PageDataSubscriberOnNext<List<PrivilegesInfoEntity>> privilegesSubscriber;

    private void initView() {
        // The employee ID is read from ACache under the key employee_id and is passed to the
        // requests without a check here.
        ACache aCache = ACache.get(MyApp.getApp());

        employeeId = aCache.getAsString("employee_id");
        toolbarIvCancel.setImageResource(com.mellevel.bipolite.R.drawable.back_return);
        // With the right title hidden, the cancel icon is the only visible toolbar control routed
        // to onViewClicked.
        toolbarRightTitle.setVisibility(View.GONE);
        // Fixed size tells the RecyclerView that content changes do not alter its own size.
        // Turning off nested scrolling leaves scrolling to the enclosing layout.
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerview.setNestedScrollingEnabled(false);
    }

    /**
     * Builds a new WorkBenchAdapter over mList with a freshly inflated shortcut header. Each call,
     * including the one from getShortcutEvent, replaces the previous adapter, header holder and
     * shortcut adapter.
     */
    private void initAdapter() {
        mAdapter = new WorkBenchAdapter(mContext, mList);
        mAdapter.openLoadAnimation();
        mAdapter.addHeaderView(getHeaderView());
        mRecyclerview.setAdapter(mAdapter);
    }

    /**
     * Inflates the header, binds it through ViewHolder and sets its three labels from text looked
     * up by SAKIUtils.getLocalLanguage. It then wires a horizontal shortcut list over
     * mListShortcutKey and an edit button that opens ShortcutActivity.
     */
    private View getHeaderView() {
        // The RecyclerView's parent is passed only to supply layout parameters; attachToRoot is
        // false because the adapter adds the header itself.
        View headerView = LayoutInflater.from(mContext).inflate(com.mellevel.bipolite.R.layout.layout_workbench_shortcut_head, (ViewGroup) mRecyclerview.getParent(), false);
        mViewHolder = new ViewHolder(headerView);
        mViewHolder.tvAllTile.setText(SAKIUtils.getLocalLanguage("OHI91A"));
        mViewHolder.editShortCut.setText(SAKIUtils.getLocalLanguage("1LTV0A"));
        mViewHolder.tvShortCut.setText(SAKIUtils.getLocalLanguage("9NLELL"));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mViewHolder.shortcutRecycleView.setLayoutManager(linearLayoutManager);
        // The adapter is given the mListShortcutKey field itself, which the shortcut reply later
        // clears and refills.
        mShortcutAdapter = new ShortcutAdapter(mListShortcutKey);
        mViewHolder.shortcutRecycleView.setAdapter(mShortcutAdapter);
        mViewHolder.editShortCut.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ShortcutActivity.class);
                Bundle bundle = new Bundle();
                // Both lists are sent as JSON strings under allList and selList. The opened screen
                // therefore gets their state at the moment of the click, and later edits here do
                // not reach it.
                bundle.putString("allList", new Gson().toJson(mList));
                bundle.putString("selList", new Gson().toJson(mListShortcutKey));
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                // Applies a fade in and fade out to the transition into ShortcutActivity.
                mContext.overridePendingTransition(com.mellevel.bipolite.R.anim.fade_in, com.mellevel.bipolite.R.anim.fade_out);
            }
        });
        return headerView;

    }


    //=====================初始化所有服务=====================================

    private void initData() {

        // Clearing first means a repeated reply replaces the groups instead of appending to them.
        mList.clear();

        // One list per group; each is wrapped in a QuickStyleEntity only if it ends up non-empty.
        List<WorkBenchDataEntity> vipPersonalInfoList = new ArrayList<>();
        List<WorkBenchDataEntity> entryUpdateDisengageList = new ArrayList<>();
        List<WorkBenchDataEntity> attendanceList = new ArrayList<>();
        List<WorkBenchDataEntity> signList = new ArrayList<>();
        List<WorkBenchDataEntity> beforeCheckList = new ArrayList<>();
        //绩效与激励
        List<WorkBenchDataEntity> perfermanceList = new ArrayList<>();
        //系统数据
        List<WorkBenchDataEntity> systemDataList = new ArrayList<>();
        //组织管理
        List<WorkBenchDataEntity> organizationList = new ArrayList<>();
        //公司管理
        List<WorkBenchDataEntity> companyList = new ArrayList<>();
        //权限
        List<WorkBenchDataEntity> rightSettingList = new ArrayList<>();

        // One slot per recognised code. A slot stays null when the reply lacks that code, and if a
        // code appears twice the later entry overwrites the earlier one.
        WorkBenchDataEntity vAttendance = null;
        WorkBenchDataEntity vOffline = null;
        WorkBenchDataEntity vLeave = null;
        WorkBenchDataEntity vVacation = null;
        WorkBenchDataEntity vScheduling = null;
        WorkBenchDataEntity vMyScheduling = null;
        WorkBenchDataEntity vAmendAttendance = null;
        WorkBenchDataEntity vOvertimeApplication = null;
        WorkBenchDataEntity vCommission = null;//提成
        WorkBenchDataEntity vPayslip = null;
        WorkBenchDataEntity vMailList = null;
        WorkBenchDataEntity vBenifit = null;
        WorkBenchDataEntity vHealthAssistant = null;
        WorkBenchDataEntity vBipoCare = null;
        WorkBenchDataEntity vOnBoarding = null;
        WorkBenchDataEntity vOrgStructure = null;
        WorkBenchDataEntity vTurnover = null;
        WorkBenchDataEntity vOrgInfo = null;
        WorkBenchDataEntity vOutgoing = null;
        WorkBenchDataEntity vWorkFlowSetting = null;
        WorkBenchDataEntity vAttendanceSetting = null;
        WorkBenchDataEntity vVacationSetting = null;
        WorkBenchDataEntity vCompanySetting = null;
        WorkBenchDataEntity vServerManagement = null;
        WorkBenchDataEntity vAuthorityManagement = null;
        WorkBenchDataEntity vMyApplication = null;
        WorkBenchDataEntity vMyApproval = null;
        WorkBenchDataEntity vCopyForMe = null;
        WorkBenchDataEntity vMyReimbursement = null;//我的报销
        WorkBenchDataEntity vClaim = null;
        WorkBenchDataEntity vInvoiceClip = null;//发票贴
        WorkBenchDataEntity vPerformance = null;//绩效评分
        WorkBenchDataEntity vRanking = null;//员工排名
        WorkBenchDataEntity vTeamScheduling = null;//排班
        WorkBenchDataEntity vSupport = null;//报修
        WorkBenchDataEntity vEmployeeCostCalculator = null;  //人力成本核算
        WorkBenchDataEntity vDimission = null;  //辞职的

        // For a matched code, each entry takes the item's title as its name and the icon path
        // joined to the fixed host prefix as its image URL. The stored code is the matched
        // constant, not the incoming string.
        for (int i = 0; i < codeList.size(); i++) {
            //快捷模块
            if (("Clock").equals(codeList.get(i).getCode())) {
                vAttendance = new WorkBenchDataEntity();
                vAttendance.setName(codeList.get(i).getTitle());
                vAttendance.setImageUrl("https://static-lite." + codeList.get(i).getIcon());
                vAttendance.setCode("Clock");

            } else if (("OutCheckIn").equals(codeList.get(i).getCode())) {
                vOffline = new WorkBenchDataEntity();
                vOffline.setName(codeList.get(i).getTitle());
                vOffline.setImageUrl("https://static-lite." + codeList.get(i).getIcon());
                vOffline.setCode("OutCheckIn");

            } else if (("AmendAttendance").equals(codeList.get(i).getCode())) {
                vAmendAttendance = new WorkBenchDataEntity();
                vAmendAttendance.setName(codeList.get(i).getTitle());
                vAmendAttendance.setImageUrl("https://static-lite." + codeList.get(i).getIcon());
                vAmendAttendance.setCode("AmendAttendance");

            } else if (("Overtime").equals(codeList.get(i).getCode())) {
                vOvertimeApplication = new WorkBenchDataEntity();
                vOvertimeApplication.setName(codeList.get(i).getTitle());
                vOvertimeApplication.setCode("Overtime");
                vOvertimeApplication.setImageUrl("https://static-lite." + codeList.get(i).getIcon());

            } else if (("Leave").equals(codeList.get(i).getCode())) {
                vLeave = new WorkBenchDataEntity();
                vLeave.setName(codeList.get(i).getTitle());
                vLeave.setImageUrl("https://static-lite." + codeList.get(i).getIcon());
                vLeave.setCode("Leave");

            } else if (("MyVacation").equals(codeList.get(i).getCode())) {
                vVacation = new WorkBenchDataEntity();
                vVacation.setName(codeList.get(i).getTitle());
                vVacation.setCode("MyVacation");
                vVacation.setImageUrl("https://static-lite." + codeList.get(i).getIcon());

            } else if (("Scheduling").equals(codeList.get(i).getCode())) {
                vScheduling = new WorkBenchDataEntity();
                vScheduling.setName(codeList.get(i).getTitle());
                vScheduling.setCode("Scheduling");
                vScheduling.setImageUrl("https://static-lite." + codeList.get(i).getIcon());

            } else if (("MyScheduling").equals(codeList.get(i).getCode())) {
                vMyScheduling = new WorkBenchDataEntity();
                vMyScheduling.setName(codeList.get(i).getTitle());
                vMyScheduling.setCode("MyScheduling");
                vMyScheduling.setImageUrl("https://static-lite." + codeList.get(i).getIcon());
            } else if (("MyApplication").equals(codeList.get(i).getCode())) {
                vMyApplication = new WorkBenchDataEntity();
                vMyApplication.setName(codeList.get(i).getTitle());
                vMyApplication.setCode("MyApplication");
                vMyApplication.setImageUrl("https://static-lite." + codeList.get(i).getIcon());
            } else if (("MyApproval").equals(codeList.get(i).getCode())) {
                vMyApproval = new WorkBenchDataEntity();
                vMyApproval.setName(codeList.get(i).getTitle());
                vMyApproval.setCode("MyApproval");
                vMyApproval.setImageUrl("https://static-lite." + codeList.get(i).getIcon());
                //抄送给我的
            } else if (("CopyForMe").equals(codeList.get(i).getCode())) {
                vCopyForMe = new WorkBenchDataEntity();
                vCopyForMe.setName(codeList.get(i).getTitle());
                vCopyForMe.setCode("CopyForMe");
                vCopyForMe.setImageUrl("https://static-lite." + codeList.get(i).getIcon());
            } else if (("MailList").equals(codeList.get(i).getCode())) {
                vMailList = new WorkBenchDataEntity();
                vMailList.setName(codeList.get(i).getTitle());
                vMailList.setCode("MailList");
                vMailList.setImageUrl("https://static-lite." + codeList.get(i).getIcon());
            } else if (("Dimission").equals(codeList.get(i).getCode())) {
                vDimission = new WorkBenchDataEntity();
                vDimission.setName(codeList.get(i).getTitle());
                vDimission.setCode("Dimission");
                vDimission.setImageUrl("https://static-lite." + codeList.get(i).getIcon());
            } else if (("ServerManagement").equals(codeList.get(i).getCode())) {
                vServerManagement = new WorkBenchDataEntity();
                vServerManagement.setName(codeList.get(i).getTitle());
                vServerManagement.setCode("ServerManagement");
                vServerManagement.setImageUrl("https://static-lite." + codeList.get(i).getIcon());
                //工资条
            } else if (("Payslip").equals(codeList.get(i).getCode())) {
                vPayslip = new WorkBenchDataEntity();
                vPayslip.setName(codeList.get(i).getTitle());
                vPayslip.setCode("Payslip");
                vPayslip.setImageUrl("https://static-lite." + codeList.get(i).getIcon());
                //vip福利
            } else if (("Benefit").equals(codeList.get(i).getCode())) {
                vBenifit = new WorkBenchDataEntity();
                vBenifit.setName(codeList.get(i).getTitle());
                vBenifit.setCode("Benefit");
                vBenifit.setImageUrl("https://static-lite." + codeList.get(i).getIcon());
//员工入职
            } else if (("OnBoarding").equals(codeList.get(i).getCode())) {
                vOnBoarding = new WorkBenchDataEntity();
                vOnBoarding.setName(codeList.get(i).getTitle());
                vOnBoarding.setImageUrl("https://static-lite." + codeList.get(i).getIcon());
                vOnBoarding.setCode("OnBoarding");
                //组织结构
            } else if (("OrganizationalStructure").equals(codeList.get(i).getCode())) {
                vOrgStructure = new WorkBenchDataEntity();
                vOrgStructure.setName(codeList.get(i).getTitle());
                vOrgStructure.setCode("OrganizationalStructure");
                vOrgStructure.setImageUrl("https://static-lite." + codeList.get(i).getIcon());
                //审核设置
            } else if (("WorkFlowSetting").equals(codeList.get(i).getCode())) {
                vWorkFlowSetting = new WorkBenchDataEntity();
                vWorkFlowSetting.setName(codeList.get(i).getTitle());
                vWorkFlowSetting.setCode("WorkFlowSetting");
                vWorkFlowSetting.setImageUrl("https://static-lite." + codeList.get(i).getIcon());
            } else if (("AttendanceSetting").equals(codeList.get(i).getCode())) {
                vAttendanceSetting = new WorkBenchDataEntity();
                vAttendanceSetting.setName(codeList.get(i).getTitle());
                vAttendanceSetting.setCode("AttendanceSetting");
                vAttendanceSetting.setImageUrl("https://static-lite." + codeList.get(i).getIcon());
            } else if (("VacationSetting").equals(codeList.get(i).getCode())) {
                vVacationSetting = new WorkBenchDataEntity();
                vVacationSetting.setName(codeList.get(i).getTitle());
                vVacationSetting.setCode("VacationSetting");
                vVacationSetting.setImageUrl("https://static-lite." + codeList.get(i).getIcon());
            } else if (("CompanySetting").equals(codeList.get(i).getCode())) {
                vCompanySetting = new WorkBenchDataEntity();
                vCompanySetting.setName(codeList.get(i).getTitle());
                vCompanySetting.setCode("CompanySetting");
                vCompanySetting.setImageUrl("https://static-lite." + codeList.get(i).getIcon());
            } else if (("AuthorityManagement").equals(codeList.get(i).getCode())) {
                vAuthorityManagement = new WorkBenchDataEntity();
                vAuthorityManagement.setName(codeList.get(i).getTitle());
                vAuthorityManagement.setCode("AuthorityManagement");
                vAuthorityManagement.setImageUrl("https://static-lite." + codeList.get(i).getIcon());
            } else if (("EmploymentCostCalculator").equals(codeList.get(i).getCode())) {
                vEmployeeCostCalculator = new WorkBenchDataEntity();
                vEmployeeCostCalculator.setName(codeList.get(i).getTitle());
                vEmployeeCostCalculator.setCode("EmploymentCostCalculator");
                vEmployeeCostCalculator.setImageUrl("https://static-lite." + codeList.get(i).getIcon());
            } else if (("OrganizationalInformationSetting").equals(codeList.get(i).getCode())) {
                vOrgInfo = new WorkBenchDataEntity();
                vOrgInfo.setName(codeList.get(i).getTitle());
                vOrgInfo.setCode("OrganizationalInformationSetting");
                vOrgInfo.setImageUrl("https://static-lite." + codeList.get(i).getIcon());
            } else if (("OUTGOING").equals(codeList.get(i).getCode())) {
                vOutgoing = new WorkBenchDataEntity();
                vOutgoing.setName(codeList.get(i).getTitle());
                vOutgoing.setCode("OUTGOING");
                vOutgoing.setImageUrl("https://static-lite." + codeList.get(i).getIcon());
            } else if (("EmployeeTurnover").equals(codeList.get(i).getCode())) {
                vTurnover = new WorkBenchDataEntity();
                vTurnover.setName(codeList.get(i).getTitle());
                vTurnover.setCode("EmployeeTurnover");
                vTurnover.setImageUrl("https://static-lite." + codeList.get(i).getIcon());
                //健康助手
            } else if (("HealthAssistant").equals(codeList.get(i).getCode())) {
                vHealthAssistant = new WorkBenchDataEntity();
                vHealthAssistant.setName(codeList.get(i).getTitle());
                vHealthAssistant.setCode("HealthAssistant");
                vHealthAssistant.setImageUrl("https://static-lite." + codeList.get(i).getIcon());
//我的报销
            } else if (("MyReimbursement").equals(codeList.get(i).getCode())) {
                vMyReimbursement = new WorkBenchDataEntity();
                vMyReimbursement.setName(codeList.get(i).getTitle());
                vMyReimbursement.setCode("MyReimbursement");
                vMyReimbursement.setImageUrl("https://static-lite." + codeList.get(i).getIcon());
                //  发票夹
            } else if (("InvoiceClip").equals(codeList.get(i).getCode())) {
                vInvoiceClip = new WorkBenchDataEntity();
                vInvoiceClip.setName(codeList.get(i).getTitle());
                vInvoiceClip.setCode("InvoiceClip");
                vInvoiceClip.setImageUrl("https://static-lite." + codeList.get(i).getIcon());
                //我的申领
            } else if (("Claim").equals(codeList.get(i).getCode())) {
                vClaim = new WorkBenchDataEntity();
                vClaim.setName(codeList.get(i).getTitle());
                vClaim.setCode("Claim");
                vClaim.setImageUrl("https://static-lite." + codeList.get(i).getIcon());
            } else if (("Commission").equals(codeList.get(i).getCode())) {
                vCommission = new WorkBenchDataEntity();
                vCommission.setName(codeList.get(i).getTitle());
                vCommission.setCode("Commission");
                vCommission.setImageUrl("https://static-lite." + codeList.get(i).getIcon());
            } else if (("Performance").equals(codeList.get(i).getCode())) {
                vPerformance = new WorkBenchDataEntity();
                vPerformance.setName(codeList.get(i).getTitle());
                vPerformance.setCode("Performance");
                vPerformance.setImageUrl("https://static-lite." + codeList.get(i).getIcon());
            } else if (("Ranking").equals(codeList.get(i).getCode())) {
                vRanking = new WorkBenchDataEntity();
                vRanking.setName(codeList.get(i).getTitle());
                vRanking.setCode("Ranking");
                vRanking.setImageUrl("https://static-lite." + codeList.get(i).getIcon());
            } else if (("TeamScheduling").equals(codeList.get(i).getCode())) {
                vTeamScheduling = new WorkBenchDataEntity();
                vTeamScheduling.setName(codeList.get(i).getTitle());
                vTeamScheduling.setCode("TeamScheduling");
                vTeamScheduling.setImageUrl("https://static-lite." + codeList.get(i).getIcon());
            } else if (("Support").equals(codeList.get(i).getCode())
                    || ("SupportLeader").equals(codeList.get(i).getCode())) {
                // Support and SupportLeader fill the same slot and are both stored with the code
                // Support, so at most one such entry appears. If both are present, whichever comes
                // later in codeList supplies the title and icon.
                vSupport = new WorkBenchDataEntity();
                vSupport.setName(codeList.get(i).getTitle());
                vSupport.setCode("Support");
                vSupport.setImageUrl("https://static-lite." + codeList.get(i).getIcon());
            } else if (("BIPOCare").equals(codeList.get(i).getCode())) {
                vBipoCare = new WorkBenchDataEntity();
                vBipoCare.setName(codeList.get(i).getTitle());
                vBipoCare.setCode("BIPOCare");
                vBipoCare.setImageUrl("https://static-lite." + codeList.get(i).getIcon());
            }
        }


        // The order inside a group is fixed by these checks. For example, a reply listing Leave,
        // Clock and Payslip gives an attendance group of Clock then Leave, while Payslip goes to
        // the personal group further down.
        if (vAttendance != null) attendanceList.add(vAttendance);
        if (vOffline != null) attendanceList.add(vOffline);
        if (vAmendAttendance != null) attendanceList.add(vAmendAttendance);
        if (vOvertimeApplication != null) attendanceList.add(vOvertimeApplication);
        if (vOutgoing != null) attendanceList.add(vOutgoing);
        if (vLeave != null) attendanceList.add(vLeave);
        if (vVacation != null) attendanceList.add(vVacation);
        if (vScheduling != null) attendanceList.add(vScheduling);
        if (vSupport != null) attendanceList.add(vSupport);
        if (vMyScheduling != null) attendanceList.add(vMyScheduling);
        if (vTeamScheduling != null) attendanceList.add(vTeamScheduling);
        if (vMyApplication != null) signList.add(vMyApplication);
        if (vMyApproval != null) signList.add(vMyApproval);
        if (vCopyForMe != null) signList.add(vCopyForMe);
        // These three entries form beforeCheckList, which becomes the second group when non-empty.
        if (vClaim != null) beforeCheckList.add(vClaim);
        if (vMyReimbursement != null) beforeCheckList.add(vMyReimbursement);
        if (vInvoiceClip != null) beforeCheckList.add(vInvoiceClip);

        if (vPerformance != null) perfermanceList.add(vPerformance);
        if (vRanking != null) perfermanceList.add(vRanking);
        if (vCommission != null) perfermanceList.add(vCommission);
        // The cost calculator is the only entry that can reach companyList.
        if (vEmployeeCostCalculator != null) companyList.add(vEmployeeCostCalculator);
        // Payslip, Benefit, HealthAssistant and BIPOCare make up vipPersonalInfoList, in that
        // order.
        if (vPayslip != null) vipPersonalInfoList.add(vPayslip);
        if (vBenifit != null) vipPersonalInfoList.add(vBenifit);
        if (vHealthAssistant != null) vipPersonalInfoList.add(vHealthAssistant);
        if (vBipoCare != null) vipPersonalInfoList.add(vBipoCare);
        if (vMailList != null) entryUpdateDisengageList.add(vMailList);
        if (vDimission != null) entryUpdateDisengageList.add(vDimission);
        if (vOrgStructure != null) organizationList.add(vOrgStructure);
        if (vOnBoarding != null) organizationList.add(vOnBoarding);
        if (vOrgInfo != null) organizationList.add(vOrgInfo);
        if (vTurnover != null) organizationList.add(vTurnover);
        // The five settings entries share systemDataList, while AuthorityManagement alone forms
        // rightSettingList below.
        if (vWorkFlowSetting != null) systemDataList.add(vWorkFlowSetting);
        if (vAttendanceSetting != null) systemDataList.add(vAttendanceSetting);
        if (vVacationSetting != null) systemDataList.add(vVacationSetting);
        if (vCompanySetting != null) systemDataList.add(vCompanySetting);
        if (vServerManagement != null) systemDataList.add(vServerManagement);
        if (vAuthorityManagement != null) rightSettingList.add(vAuthorityManagement);


        // Groups are appended in this fixed order and empty ones are skipped. Continuing the
        // example, mList becomes the attendance group followed by the group holding Payslip, with
        // nothing else.
        if (attendanceList.size() > 0) {
            QuickStyleEntity attentionAttendence = new QuickStyleEntity();
            attentionAttendence.setTitle(SAKIUtils.getLocalLanguage("VKZ7YW"));
            attentionAttendence.setData(attendanceList);
            mList.add(attentionAttendence);
        }

        if (beforeCheckList.size() > 0) {
            QuickStyleEntity entityBeforeCheck = new QuickStyleEntity();
            entityBeforeCheck.setTitle(SAKIUtils.getLocalLanguage("1U6GGY"));
            entityBeforeCheck.setData(beforeCheckList);
            mList.add(entityBeforeCheck);
        }

        if (perfermanceList.size() > 0) {
            QuickStyleEntity entityBeforeCheck = new QuickStyleEntity();
            entityBeforeCheck.setTitle(SAKIUtils.getLocalLanguage("SQIOMA"));
            entityBeforeCheck.setData(perfermanceList);
            mList.add(entityBeforeCheck);
        }

        if (signList.size() > 0) {
            QuickStyleEntity entityAttendance = new QuickStyleEntity();
            entityAttendance.setTitle(SAKIUtils.getLocalLanguage("4IL78H"));
            entityAttendance.setData(signList);
            mList.add(entityAttendance);
        }
        if (companyList.size() > 0) {
            QuickStyleEntity entityAttendance = new QuickStyleEntity();
            entityAttendance.setTitle(SAKIUtils.getLocalLanguage("4EINPL"));
            entityAttendance.setData(companyList);
            mList.add(entityAttendance);
        }

        // Each group title is fetched through SAKIUtils.getLocalLanguage when the group is built,
        // not stored with the entries.
        if (vipPersonalInfoList.size() > 0) {
            QuickStyleEntity vipPersonal = new QuickStyleEntity();
            vipPersonal.setTitle(SAKIUtils.getLocalLanguage("VJBZ9B"));
            vipPersonal.setData(vipPersonalInfoList);
            mList.add(vipPersonal);
        }

        if (entryUpdateDisengageList.size() > 0) {
            QuickStyleEntity entryUpdateDisengage = new QuickStyleEntity();
            entryUpdateDisengage.setTitle(SAKIUtils.getLocalLanguage("65XVPA"));
            entryUpdateDisengage.setData(entryUpdateDisengageList);
            mList.add(entryUpdateDisengage);
        }

        if (organizationList.size() > 0) {
            QuickStyleEntity signAlum = new QuickStyleEntity();
            signAlum.setTitle(SAKIUtils.getLocalLanguage("CKZ5RW"));
            signAlum.setData(organizationList);
            mList.add(signAlum);
        }

        if (systemDataList.size() > 0) {
            QuickStyleEntity lotteryAlum = new QuickStyleEntity();
            lotteryAlum.setTitle(SAKIUtils.getLocalLanguage("UM371Y"));
            lotteryAlum.setData(systemDataList);
            mList.add(lotteryAlum);
        }

        if (rightSettingList.size() > 0) {
            QuickStyleEntity rightsetting = new QuickStyleEntity();
            rightsetting.setTitle(SAKIUtils.getLocalLanguage("7C8P4R"));
            rightsetting.setData(rightSettingList);
            mList.add(rightsetting);
        }


        // Only mAdapter is refreshed here; the shortcut row is refreshed separately by the
        // shortcut reply.
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onDestroyView() {
        // Undoes the registration and binding made in onCreateView, so no ShortcutEvent is handled
        // once the view is gone.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @OnClick({R.id.toolbar_iv_cancel, R.id.toolbar_right_title})
    public void onViewClicked(View view) {
        // Only the cancel icon is acted on, and it finishes the host activity. The right title is
        // also routed here but has no branch.
        if (view.getId() == R.id.toolbar_iv_cancel) {
            mContext.finish();//关闭当前页面
        }

    }

    @Override
    public void onDestroy() {
        // Drops the host activity reference taken in onCreate.
        super.onDestroy();
        mContext = null;
    }

    /**
     * Runs on the main thread for each ShortcutEvent posted while registered. It rebuilds the
     * adapter and header first, so that both replies to the repeated requests land in fresh
     * adapters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getShortcutEvent(ShortcutEvent shortcutEvent) {
        //重新加载数据
       initAdapter();
       initHttpRequest();
    }

    /**
     * Holds the views of the shortcut header. Its constructor has ButterKnife fill the four fields
     * from the given header view, and they stay set for as long as the holder is used.
     */
    static class ViewHolder {
        @BindView(com.mellevel.bipolite.R.id.shortcut_recycle_view)
        RecyclerView shortcutRecycleView;
        @BindView(com.mellevel.bipolite.R.id.edit_shortcut)
        TextView editShortCut;

        @BindView(R.id.tv_all_title)
        TextView tvAllTile; //全部
        @BindView(com.mellevel.bipolite.R.id.tv_shortcut)
        TextView tvShortCut; //我的快捷键

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
