/*
 * Shows a workbench screen as a vertical list of titled sections, each holding shortcut entries
 * the current employee may use. When the base class calls loadData, the employee id is read from
 * ACache and the privilege list is requested. The response is stored in codeList, and initData
 * turns each known privilege code into a WorkBenchDataEntity, sorts those entries into fixed
 * groups and refills mList, which WorkBenchAdapter received in initAdapter. The view and adapter
 * must be set up in onViewCreated before any response is handled, because initData ends by
 * notifying mAdapter. A TransferManagerEvent received over EventBus while the view exists repeats
 * the request and rebuilds the sections.
 */
package com.mellevel.bipolite.kotlin

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.mellevel.bipolite.R
import com.mellevel.bipolite.adapter.WorkBenchAdapter
import com.mellevel.bipolite.entity.work_bench.QuickStyleEntity
import com.mellevel.bipolite.entity.work_bench.WorkBenchDataEntity
import com.mellevel.bipolite.event.TransferManagerEvent
import com.mellevel.bipolite.fragment.base.BaseLazyFragment
import com.mellevel.bipolite.http.service.HomeDataHttpRequest
import com.mellevel.bipolite.myapp.MyApp
import com.mellevel.bipolite.utils.SAKIUtils
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber
import com.mellevel.data.cache.ACache
import com.mellevel.data.entity.home.PrivilegesInfoEntity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import rx.Subscriber

/**
 * 工作
 */
class WorkBentchFragment : BaseLazyFragment() {
    /**
     * Created once per view in initAdapter. initData dereferences it with !!, so a privileges
     * response must arrive after onViewCreated has run.
     */
    private var  mAdapter: WorkBenchAdapter? = null
    /**
     * Section rows backing the adapter. The list is handed to WorkBenchAdapter in initAdapter and
     * is afterwards only cleared and refilled in place by initData, never reassigned.
     */
    private val mList = ArrayList<QuickStyleEntity>()
    /**
     * Holds the header's view holder created by getHeaderView; it is replaced each time a header
     * is inflated.
     */
    private var viewHolderHeader: ViewHolderHeader? = null

    /**
     * 顶部
     */
    class ViewHolderHeader(view: View) {
        /**
         * Title text in the list header, set once in getHeaderView.
         */
        var tvAllTitle: TextView? = null

        init {
            // Looks the id up in the com.mellevel.bipolite.online R class rather than this
            // module's R. The cast throws if the header layout has no such view.
            tvAllTitle = view.findViewById(com.mellevel.bipolite.online.R.id.commissionTitle) as TextView
        }
    }

    /**
     * Inflates the header shown above the sections. The RecyclerView's parent is passed only to
     * supply layout parameters, and attachToRoot is false so the adapter, not this method, places
     * the view. The method needs the fragment's view, so it can run only after onCreateView has
     * returned.
     */
    private fun getHeaderView(): View {
        val layoutInflater = LayoutInflater.from(activity)
        val view = layoutInflater.inflate(R.layout.work_bentch_headview, this.view!!.findViewById<RecyclerView>(R.id.recycler_view)!!.parent as ViewGroup, false)
        viewHolderHeader = ViewHolderHeader(view)
        // The header title comes from SAKIUtils.getLocalLanguage with a fixed key, the same way
        // every visible label in this class is obtained.
        viewHolderHeader!!.tvAllTitle!!.text = SAKIUtils.getLocalLanguage("OHI91A")
        return view
    }

    /**
     * Callback for the privileges request. Each initHttpRequest call builds a new one and replaces
     * the previous instance.
     */
    private var privilegesSubscriber: PageDataSubscriberOnNext<List<PrivilegesInfoEntity>>? = null
    /**
     * Privilege entries from the latest response. The field is lateinit because nothing exists
     * before the first reply, which is why transfer checks isInitialized before clearing it.
     */
    private lateinit var codeList: MutableList<PrivilegesInfoEntity>
    /**
     * Filled in loadData and sent with every privileges request; it is null until loadData has
     * run.
     */
    private var employeeId: String? = null

    /**
     * Only inflates the layout and registers for EventBus. List setup is left to onViewCreated,
     * where the inflated view is reachable through the view property.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_work_bentch, container, false)
        // Paired with unregister in onDestroyView, so transfer is delivered only while this view
        // hierarchy exists.
        EventBus.getDefault().register(this)
        return view
    }

    companion object {
        /**
         * Creates the fragment with an empty arguments Bundle; nothing in this class reads the
         * arguments.
         */
        fun newInstance(): WorkBentchFragment {
            val fragment = WorkBentchFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets up the RecyclerView, then attaches the adapter with its header. Until initData
        // fills mList, the list shows only the header.
        initView()
        initAdapter()
    }

    /**
     * A later onCreateView registers again, so registration stays balanced across view recreation.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Starting point for fetching: reads the employee id and then starts the privileges request.
     * Whatever getAsString returns is passed on unchanged.
     */
    override fun loadData() {
        employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id")
        initHttpRequest()
    }

    /**
     * Builds the success callback and fires the privileges request. The callback stores the
     * returned list and rebuilds the sections, so the screen reflects whichever reply arrived
     * last.
     */
    private fun initHttpRequest() {
        privilegesSubscriber = PageDataSubscriberOnNext<List<PrivilegesInfoEntity>> { strings ->
            codeList = strings as MutableList<PrivilegesInfoEntity>
            // Rebuilding inside the callback keeps initData from reading codeList before it has
            // been set.
            initData()
        }
        // The callback is wrapped in a ProgressSubscriber bound to the current activity before it
        // is handed to getAllPrivileges along with employeeId.
        HomeDataHttpRequest.getInstance(MyApp.getApp())
                .getAllPrivileges(ProgressSubscriber(privilegesSubscriber, activity), employeeId)
    }

    /**
     * Turns codeList into sections in three passes. First, each recognized code becomes a
     * WorkBenchDataEntity holding a localized name, the code itself and an image URL made by
     * prefixing the entry's icon; unrecognized codes are skipped. Next, the found entries go into
     * fixed groups in a fixed order. Last, a titled QuickStyleEntity is added to mList for each
     * group that is not empty.
     */
    private fun initData() {
        // Clearing first means a repeated response or a transfer event replaces the old sections
        // instead of appending to them.
        mList.clear()
        // There is one slot per supported code. A slot stays null when the response lacks that
        // code, and null slots are skipped when grouping.
        var myApprovalData: WorkBenchDataEntity? = null
        var myVacationData: WorkBenchDataEntity? = null
        var copyForMeData: WorkBenchDataEntity? = null
        var myApplicationData: WorkBenchDataEntity? = null
        var leaveData: WorkBenchDataEntity? = null
        var clockData: WorkBenchDataEntity? = null
        var claimData: WorkBenchDataEntity? = null
        var invoiceClipData: WorkBenchDataEntity? = null
        var myReimbursementData: WorkBenchDataEntity? = null
        var overtimeData: WorkBenchDataEntity? = null
        var OUTGOING: WorkBenchDataEntity? = null
        var amendAttendanceData: WorkBenchDataEntity? = null
        var performanceData: WorkBenchDataEntity? = null
        var rankingData: WorkBenchDataEntity? = null
        var commissionData: WorkBenchDataEntity? = null
        var employmentCostData: WorkBenchDataEntity? = null
        var payslipData: WorkBenchDataEntity? = null
        var benefitData: WorkBenchDataEntity? = null
        var healthAssistantData: WorkBenchDataEntity? = null
        var dimissionData: WorkBenchDataEntity? = null
        var mailListData: WorkBenchDataEntity? = null
        var OnBoardingData: WorkBenchDataEntity? = null
        var organizationalStructureData: WorkBenchDataEntity? = null
        var employeeTurnoverData: WorkBenchDataEntity? = null
        var organizationalInformationSettingData: WorkBenchDataEntity? = null
        var workFlowSettingData: WorkBenchDataEntity? = null
        var attendanceSettingData: WorkBenchDataEntity? = null
        var vacationSettingData: WorkBenchDataEntity? = null
        var companySettingData: WorkBenchDataEntity? = null
        var serverManagementData: WorkBenchDataEntity? = null
        var authorityManagementData: WorkBenchDataEntity? = null
        // If a code occurs twice, the later entry overwrites the slot, so each code yields at most
        // one shortcut and its icon comes from the last occurrence.
        for (i in 0 until codeList.size) {
            // Codes are compared exactly, including case. For example, "clock" matches no branch
            // and produces no shortcut.
            when (codeList[i].code) {
                "MyApproval" -> { //我的审批
                    myApprovalData = WorkBenchDataEntity()
                    myApprovalData!!.name = SAKIUtils.getLocalLanguage("IFLJVL")
                    myApprovalData.code = "MyApproval"
                    // The icon value is appended to a fixed prefix string, and every branch builds
                    // its image URL the same way.
                    myApprovalData.imageUrl = "https://static-lite." + codeList[i].icon
                }
                "MyVacation" -> { //我的休假
                    myVacationData = WorkBenchDataEntity()
                    myVacationData.name = SAKIUtils.getLocalLanguage("A4ZUI7")
                    myVacationData.code = "MyVacation"
                    myVacationData.imageUrl = "https://static-lite." + codeList[i].icon
                }
                "CopyForMe" -> { //抄送给我
                    copyForMeData = WorkBenchDataEntity()
                    copyForMeData!!.name = SAKIUtils.getLocalLanguage("FRXK47")
                    copyForMeData.code = "CopyForMe"
                    copyForMeData.imageUrl = "https://static-lite." + codeList[i].icon
                }
                "MyApplication" -> { //我的申请
                    myApplicationData = WorkBenchDataEntity()
                    myApplicationData!!.name = SAKIUtils.getLocalLanguage("U8MZDS")
                    myApplicationData.code = "MyApplication"
                    myApplicationData.imageUrl = "https://static-lite." + codeList[i].icon
                }
                "Leave" -> { //请假申请
                    leaveData = WorkBenchDataEntity()
                    leaveData!!.name = SAKIUtils.getLocalLanguage("PG7U9W")
                    leaveData.imageUrl = "https://static-lite." + codeList[i].icon
                    leaveData.code = "Leave"
                }
                "Clock" -> {//打卡
                    clockData = WorkBenchDataEntity()
                    clockData!!.name = SAKIUtils.getLocalLanguage("O5UVQB")
                    clockData.imageUrl = "https://static-lite." + codeList[i].icon
                    clockData.code = "Clock"
                }
                "Claim" -> {
                    // This name key is reused later as the title of the section that holds the
                    // Claim entry.
                    claimData = WorkBenchDataEntity()
                    claimData!!.name = SAKIUtils.getLocalLanguage("1U6GGY")
                    claimData.code = "Claim"
                    claimData.imageUrl = "https://static-lite." + codeList[i].icon
                }
                "Overtime" -> { //加班申请
                    overtimeData = WorkBenchDataEntity()
                    overtimeData!!.name = SAKIUtils.getLocalLanguage("ADUZ6J")
                    overtimeData.code = "Overtime"
                    overtimeData.imageUrl = "https://static-lite." + codeList[i].icon
                }
                "AmendAttendance" -> { //补考勤申请
                    amendAttendanceData = WorkBenchDataEntity()
                    amendAttendanceData!!.name = SAKIUtils.getLocalLanguage("9C7VCO")
                    amendAttendanceData.imageUrl = "https://static-lite." + codeList[i].icon
                    amendAttendanceData.code = "AmendAttendance"
                }
                "OUTGOING" -> { //外出申请
                    // Unlike the other slots, this variable is named after its code, OUTGOING. The
                    // entry still lands in the common-use group.
                    OUTGOING = WorkBenchDataEntity()
                    OUTGOING!!.name = SAKIUtils.getLocalLanguage("J7WJIT")
                    OUTGOING.code = "OUTGOING"
                    OUTGOING.imageUrl = "https://static-lite." + codeList[i].icon
                }
                "InvoiceClip" -> { //发票粘贴
                    invoiceClipData = WorkBenchDataEntity()
                    invoiceClipData!!.name = SAKIUtils.getLocalLanguage("HYNVK0")
                    invoiceClipData.code = "InvoiceClip"
                    invoiceClipData.imageUrl = "https://static-lite." + codeList[i].icon
                }
                "MyReimbursement" -> {//费用报销
                    myReimbursementData = WorkBenchDataEntity()
                    myReimbursementData!!.name = SAKIUtils.getLocalLanguage("XJ30KD")
                    myReimbursementData.code = "MyReimbursement"
                    myReimbursementData.imageUrl = "https://static-lite." + codeList[i].icon
                }
                "Performance" -> { //绩效管理
                    performanceData = WorkBenchDataEntity()
                    performanceData!!.name = SAKIUtils.getLocalLanguage("TEJIKU")
                    performanceData.code = "Performance"
                    performanceData.imageUrl = "https://static-lite." + codeList[i].icon
                }
                "Ranking" -> { //绩效排行榜
                    rankingData = WorkBenchDataEntity()
                    rankingData!!.name = SAKIUtils.getLocalLanguage("Z150NB")
                    rankingData.code = "Ranking"
                    rankingData.imageUrl = "https://static-lite." + codeList[i].icon
                }
                "Commission" -> { //销售提成
                    commissionData = WorkBenchDataEntity()
                    commissionData!!.name = SAKIUtils.getLocalLanguage("BEMWW4")
                    commissionData.code = "Commission"
                    commissionData.imageUrl = "https://static-lite." + codeList[i].icon
                }
                "EmploymentCostCalculator" -> { //用工成本计算器
                    employmentCostData = WorkBenchDataEntity()
                    employmentCostData!!.name = SAKIUtils.getLocalLanguage("F1WBTW")
                    employmentCostData.code = "EmploymentCostCalculator"
                    employmentCostData.imageUrl = "https://static-lite." + codeList[i].icon
                }
                "Payslip" -> { //工资条
                    payslipData = WorkBenchDataEntity()
                    payslipData!!.name = SAKIUtils.getLocalLanguage("BWF1T9")
                    payslipData.code = "Payslip"
                    payslipData.imageUrl = "https://static-lite." + codeList[i].icon
                }
                "Benefit" -> { //员工福利
                    // The Benefit name key is also used as the title of the group that contains
                    // it.
                    benefitData = WorkBenchDataEntity()
                    benefitData!!.name = SAKIUtils.getLocalLanguage("VJBZ9B")
                    benefitData.code = "Benefit"
                    benefitData.imageUrl = "https://static-lite." + codeList[i].icon
                }
                "HealthAssistant" -> { //健康小助手
                    healthAssistantData = WorkBenchDataEntity()
                    healthAssistantData!!.name = SAKIUtils.getLocalLanguage("0PVFMR")
                    healthAssistantData.code = "HealthAssistant"
                    healthAssistantData.imageUrl = "https://static-lite." + codeList[i].icon
                }
                "Dimission" -> { //离职
                    dimissionData = WorkBenchDataEntity()
                    dimissionData!!.name = SAKIUtils.getLocalLanguage("Z5IFC1")
                    dimissionData.code = "Dimission"
                    dimissionData.imageUrl = "https://static-lite." + codeList[i].icon
                }
                "MailList" -> { //通讯录
                    mailListData = WorkBenchDataEntity()
                    mailListData!!.name = SAKIUtils.getLocalLanguage("3I649X")
                    mailListData.code = "MailList"
                    mailListData.imageUrl = "https://static-lite." + codeList[i].icon
                }
                "OnBoarding" -> { //员工入职
                    OnBoardingData = WorkBenchDataEntity()
                    OnBoardingData!!.name = SAKIUtils.getLocalLanguage("7N97PH")
                    OnBoardingData.imageUrl = "https://static-lite." + codeList[i].icon
                    OnBoardingData.code = "OnBoarding"
                }
                "OrganizationalStructure" -> { //组织结构
                    organizationalStructureData = WorkBenchDataEntity()
                    organizationalStructureData!!.name = SAKIUtils.getLocalLanguage("6L37GP")
                    organizationalStructureData.code = "OrganizationalStructure"
                    organizationalStructureData.imageUrl = "https://static-lite." + codeList[i].icon
                }
                "EmployeeTurnover" -> { //员工异动
                    employeeTurnoverData = WorkBenchDataEntity()
                    employeeTurnoverData!!.name = SAKIUtils.getLocalLanguage("21K9KL")
                    employeeTurnoverData.code = "EmployeeTurnover"
                    employeeTurnoverData.imageUrl = "https://static-lite." + codeList[i].icon
                }
                "OrganizationalInformationSetting" -> { //组织信息
                    organizationalInformationSettingData = WorkBenchDataEntity()
                    organizationalInformationSettingData!!.name = SAKIUtils.getLocalLanguage("7Z691A")
                    organizationalInformationSettingData.code = "OrganizationalInformationSetting"
                    organizationalInformationSettingData.imageUrl = "https://static-lite." + codeList[i].icon
                }

                "WorkFlowSetting" -> { //流程管理
                    workFlowSettingData = WorkBenchDataEntity()
                    workFlowSettingData!!.name = SAKIUtils.getLocalLanguage("LQBK5P")
                    workFlowSettingData.code = "WorkFlowSetting"
                    workFlowSettingData.imageUrl = "https://static-lite." + codeList[i].icon
                }
                "AttendanceSetting" -> { //考勤设置
                    attendanceSettingData = WorkBenchDataEntity()
                    attendanceSettingData!!.name = SAKIUtils.getLocalLanguage("8GJH4Y")
                    attendanceSettingData.code = "AttendanceSetting"
                    attendanceSettingData.imageUrl = "https://static-lite." + codeList[i].icon

                }
                "VacationSetting" -> { //假期设置
                    vacationSettingData = WorkBenchDataEntity()
                    vacationSettingData!!.name = SAKIUtils.getLocalLanguage("NSKQ3F")
                    vacationSettingData.code = "VacationSetting"
                    vacationSettingData.imageUrl = "https://static-lite." + codeList[i].icon

                }
                "CompanySetting" -> { //公司设置
                    companySettingData = WorkBenchDataEntity()
                    companySettingData!!.name = SAKIUtils.getLocalLanguage("JY7LZU")
                    companySettingData.code = "CompanySetting"
                    companySettingData.imageUrl = "https://static-lite." + codeList[i].icon

                }
                "ServerManagement" -> { //服务管理
                    serverManagementData = WorkBenchDataEntity()
                    serverManagementData!!.name = SAKIUtils.getLocalLanguage("SLHON1")
                    serverManagementData.code = "ServerManagement"
                    serverManagementData.imageUrl = "https://static-lite." + codeList[i].icon
                }
                "AuthorityManagement" -> { //权限设置
                    // Uses the same key as the title of the authority group, which holds only this
                    // entry.
                    authorityManagementData = WorkBenchDataEntity()
                    authorityManagementData!!.name = SAKIUtils.getLocalLanguage("7C8P4R")
                    authorityManagementData.code = "AuthorityManagement"
                    authorityManagementData.imageUrl = "https://static-lite." + codeList[i].icon
                }
            }
        }
        // The order of the if-checks below, not the order of the response, decides the order of
        // shortcuts inside each section.
        val commonUseList = ArrayList<WorkBenchDataEntity>()
        val InterviewList = ArrayList<WorkBenchDataEntity>()
        val TheSupplyList = ArrayList<WorkBenchDataEntity>()
        val sellList = ArrayList<WorkBenchDataEntity>()
        val claimList = ArrayList<WorkBenchDataEntity>()
        val myApplicationList = ArrayList<WorkBenchDataEntity>()
        val communicateEntityList = ArrayList<WorkBenchDataEntity>()
        val organizationEntityList = ArrayList<WorkBenchDataEntity>()
        val workFlowList = ArrayList<WorkBenchDataEntity>()
        val authorityEntityList = ArrayList<WorkBenchDataEntity>()
        // Example: a reply of Leave then Clock gives the common-use group Clock first and Leave
        // second, because Clock is checked first here.
        if (clockData != null) {
            commonUseList.add(clockData)
        }
        if (amendAttendanceData != null) {
            commonUseList.add(amendAttendanceData)
        }
        if (overtimeData != null) {
            commonUseList.add(overtimeData)
        }
        if (OUTGOING != null) {
            commonUseList.add(OUTGOING)
        }
        if (leaveData != null) {
            commonUseList.add(leaveData)
        }
        if (myVacationData != null) {
            commonUseList.add(myVacationData)
        }
        // My-application, approval and copy-for-me entries form myApplicationList. That section is
        // emitted fourth, after the sell group, even though these entries are matched early in the
        // when.
        if (myApplicationData != null) {
            myApplicationList.add(myApplicationData)
        }
        if (myApprovalData != null) {
            myApplicationList.add(myApprovalData)
        }
        if (copyForMeData != null) {
            myApplicationList.add(copyForMeData)
        }
        // Claim, reimbursement and invoice-clip entries form InterviewList, whose section title
        // reuses the Claim name key.
        if (claimData != null) {
            InterviewList.add(claimData)
        }
        if (myReimbursementData != null) {
            InterviewList.add(myReimbursementData)
        }
        if (invoiceClipData != null) {
            InterviewList.add(invoiceClipData)
        }
        if (performanceData != null) {
            sellList.add(performanceData)
        }
        if (rankingData != null) {
            sellList.add(rankingData)
        }
        if (commissionData != null) {
            sellList.add(commissionData)
        }
        // TheSupplyList can only ever hold the cost-calculator entry, so its section has at most
        // one shortcut.
        if (employmentCostData != null) {
            TheSupplyList.add(employmentCostData)
        }
        if (payslipData != null) {
            claimList.add(payslipData)
        }
        if (benefitData != null) {
            claimList.add(benefitData)
        }
        if (healthAssistantData != null) {
            claimList.add(healthAssistantData)
        }
        if (mailListData != null) {
            communicateEntityList.add(mailListData)
        }
        if (dimissionData != null) {
            communicateEntityList.add(dimissionData)
        }
        // The organization group order is structure, onboarding, information setting, then
        // turnover, whatever order the input uses.
        if (organizationalStructureData != null) {
            organizationEntityList.add(organizationalStructureData)
        }
        if (OnBoardingData != null) {
            organizationEntityList.add(OnBoardingData)
        }
        if (organizationalInformationSettingData != null) {
            organizationEntityList.add(organizationalInformationSettingData)
        }
        if (employeeTurnoverData != null) {
            organizationEntityList.add(employeeTurnoverData)
        }
        // Up to five setting entries share the workflow group, added in the order shown here.
        if (workFlowSettingData != null) {
            workFlowList.add(workFlowSettingData)
        }
        if (attendanceSettingData != null) {
            workFlowList.add(attendanceSettingData)
        }
        if (vacationSettingData != null) {
            workFlowList.add(vacationSettingData)
        }
        if (companySettingData != null) {
            workFlowList.add(companySettingData)
        }
        if (serverManagementData != null) {
            workFlowList.add(serverManagementData)
        }
        if (authorityManagementData != null) {
            authorityEntityList.add(authorityManagementData)
        }
        // Sections are added only for non-empty groups, in this order: common use, claim, sell, my
        // application, supply, benefit, communicate, organization, workflow and authority. With an
        // empty or fully unrecognized reply, mList stays empty and only the header is shown.
        if (commonUseList.size > 0) {
            // Each section gets a fresh QuickStyleEntity whose data is the group list built above.
            var quickStyleEntity = QuickStyleEntity()
            quickStyleEntity.title = SAKIUtils.getLocalLanguage("VKZ7YW")
            quickStyleEntity.data = commonUseList
            mList.add(quickStyleEntity)
        }
        if (InterviewList.size > 0) {
            var quickStyleEntity = QuickStyleEntity()
            quickStyleEntity.title = SAKIUtils.getLocalLanguage("1U6GGY")
            quickStyleEntity.data = InterviewList
            mList.add(quickStyleEntity)
        }
        if (sellList.size > 0) {
            var quickStyleEntity = QuickStyleEntity()
            quickStyleEntity.title = SAKIUtils.getLocalLanguage("SQIOMA")
            quickStyleEntity.data = sellList
            mList.add(quickStyleEntity)
        }
        if (myApplicationList.size > 0) {
            var quickStyleEntity = QuickStyleEntity()
            quickStyleEntity.title = SAKIUtils.getLocalLanguage("4IL78H")
            quickStyleEntity.data = myApplicationList
            mList.add(quickStyleEntity)
        }
        if (TheSupplyList.size > 0) {
            var quickStyleEntity = QuickStyleEntity()
            quickStyleEntity.title = SAKIUtils.getLocalLanguage("4EINPL")
            quickStyleEntity.data = TheSupplyList
            mList.add(quickStyleEntity)
        }
        if (claimList.size > 0) {
            var quickStyleEntity = QuickStyleEntity()
            quickStyleEntity.title = SAKIUtils.getLocalLanguage("VJBZ9B")
            quickStyleEntity.data = claimList
            mList.add(quickStyleEntity)
        }
        if (communicateEntityList.size > 0) {
            var quickStyleEntity = QuickStyleEntity()
            quickStyleEntity.title = SAKIUtils.getLocalLanguage("65XVPA")
            quickStyleEntity.data = communicateEntityList
            mList.add(quickStyleEntity)
        }
        if (organizationEntityList.size > 0) {
            var quickStyleEntity = QuickStyleEntity()
            quickStyleEntity.title = SAKIUtils.getLocalLanguage("CKZ5RW")
            quickStyleEntity.data = organizationEntityList
            mList.add(quickStyleEntity)
        }
        if (workFlowList.size > 0) {
            var quickStyleEntity = QuickStyleEntity()
            quickStyleEntity.title = SAKIUtils.getLocalLanguage("UM371Y")
            quickStyleEntity.data = workFlowList
            mList.add(quickStyleEntity)
        }
        if (authorityEntityList.size > 0) {
            var quickStyleEntity = QuickStyleEntity()
            quickStyleEntity.title = SAKIUtils.getLocalLanguage("7C8P4R")
            quickStyleEntity.data = authorityEntityList
            mList.add(quickStyleEntity)
        }
        // One full refresh after all sections are added. It requires initAdapter to have run,
        // since mAdapter is dereferenced with !!.
        mAdapter!!.notifyDataSetChanged()
    }

    /**
     * Hides the layout's toolbar and gives the RecyclerView a vertical LinearLayoutManager.
     * setHasFixedSize tells the RecyclerView that content changes do not alter its own size.
     */
    private fun initView() {
        view!!.findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
        view!!.findViewById<RecyclerView>(R.id.recycler_view).setHasFixedSize(true)
        view!!.findViewById<RecyclerView>(R.id.recycler_view).setLayoutManager(LinearLayoutManager(activity))
    }

    /**
     * Wraps mList in the adapter, turns on its load animation and adds the header before assigning
     * the adapter, so the header is present from the first layout pass.
     */
    private fun initAdapter() {
        mAdapter = WorkBenchAdapter(activity, mList)
        mAdapter!!.openLoadAnimation()
        mAdapter!!.addHeaderView(getHeaderView())
        view!!.findViewById<RecyclerView>(R.id.recycler_view).adapter = mAdapter
    }

    /**
     * 校验权限变更
     */
    @Subscribe
    fun transfer(event: TransferManagerEvent) {
        // The guard is needed because codeList is lateinit and reading it before the first
        // response would throw. Clearing empties the list in place, while the shown sections stay
        // until the new reply arrives and initData rebuilds them.
        if (this::codeList.isInitialized) {
            codeList.clear()
        }
        // Re-requests with the employeeId already held; the id is not reread from the cache here.
        initHttpRequest()
    }

    override fun refreshData() {

    }

}
