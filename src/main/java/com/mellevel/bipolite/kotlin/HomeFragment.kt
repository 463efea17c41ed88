/*
 * Builds the home screen: a notice list whose header holds a horizontal row of three cards (clock
 * records, annual leave, pending claim amount) and whose footer shows commission performance for a
 * chosen shop and cycle. On view creation it reads cached ids, builds the adapters, then calls
 * requestProfile. The profile response stores the employee id and then starts the other requests,
 * so they all use the id the server returned. Commission data is loaded as a chain: organisation
 * list, then cycles for the first or picked shop, then performance rows, which initData filters by
 * the person or organization tab. EventBus events, registered from onCreateView to onDestroyView,
 * re-fetch the profile, clear the message dot or re-request the crumb.
 */
package com.mellevel.bipolite.kotlin

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.mellevel.bipolite.R
import com.mellevel.bipolite.activity.leave.LeaveActivity
import com.mellevel.bipolite.activity.leave.VacationActivity
import com.mellevel.bipolite.activity.quick_in.ClockInOutActivity
import com.mellevel.bipolite.activity.quick_in.ClockOutsideActivity
import com.mellevel.bipolite.activity.quick_in.MessageActivity
import com.mellevel.bipolite.activity.quick_in.NoticeActivity
import com.mellevel.bipolite.activity.quick_in.claim.ApplyClaimActivity
import com.mellevel.bipolite.activity.quick_in.invoice.InvoiceClipActivity
import com.mellevel.bipolite.activity.quick_in.invoice.PublicityPageActivity
import com.mellevel.bipolite.activity.quick_in.invoice.ReimbursementActivity
import com.mellevel.bipolite.eagleeyes.EagleEyes
import com.mellevel.bipolite.entity.invoice.ClaimAmountEntity
import com.mellevel.bipolite.event.AmendSubmitEvent
import com.mellevel.bipolite.event.ClearDotEvent
import com.mellevel.bipolite.event.ModifyCompanyEvent
import com.mellevel.bipolite.event.SaveResultEvent
import com.mellevel.bipolite.fragment.base.BaseLazyFragment
import com.mellevel.bipolite.http.service.AmendDataHttpRequest
import com.mellevel.bipolite.http.service.AttendenceDataHttpRequest
import com.mellevel.bipolite.http.service.ClaimDataHttpRequest
import com.mellevel.bipolite.http.service.ClaimHttpRequest
import com.mellevel.bipolite.http.service.CommissionDataRequest
import com.mellevel.bipolite.http.service.HomeDataHttpRequest
import com.mellevel.bipolite.kotlin.adapter.HomeHeaderMultiAdapter
import com.mellevel.bipolite.kotlin.adapter.HomeNoticeAdapter
import com.mellevel.bipolite.kotlin.adapter.HomePerformanceListAdapter
import com.mellevel.bipolite.kotlin.bean.CommissionCycleEntity
import com.mellevel.bipolite.kotlin.bean.CommissionOrgEntity
import com.mellevel.bipolite.kotlin.bean.HomeMultiEntity
import com.mellevel.bipolite.kotlin.bean.HomeNoticeEntity
import com.mellevel.bipolite.kotlin.bean.PerformanceDetailItemEntity
import com.mellevel.bipolite.kotlin.view.PersonalPerformanceActivity
import com.mellevel.bipolite.myapp.MyApp
import com.mellevel.bipolite.utils.SAKIUtils
import com.mellevel.bipolite.widget.clock.AlarmManagerReceiver
import com.mellevel.bipolite.widget.clock.NotificationUtil
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.OptionPicker
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber
import com.mellevel.data.cache.ACache
import com.mellevel.data.entity.attendence.EmployeeLeaveInfoEntity
import com.mellevel.data.entity.home.AnnouncementEntity
import com.mellevel.data.entity.home.BriefProfileEntity
import com.mellevel.data.entity.home.ClockInOutEntity
import com.mellevel.data.entity.home.NotificationCountEntity
import com.mellevel.data.entity.home.UserDeviceEntity
import com.google.gson.Gson
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.socks.library.KLog
import com.yanzhenjie.permission.AndPermission

import java.util.ArrayList
import java.util.TimeZone

import kotlinx.android.synthetic.main.fragment_home.*

import okhttp3.MediaType
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.annotations.NotNull
import org.jetbrains.annotations.Nullable

/**
 * Acts as its own click listener for header and footer views and as the pull-to-refresh listener.
 * Every network callback writes into the fields below and then notifies the matching adapter.
 */
class HomeFragment : BaseLazyFragment(), View.OnClickListener, OnRefreshListener {

    /**
     * Last profile stored by requestProfile; the onRefresh(SaveResultEvent) path does not update
     * it.
     */
    private var data: BriefProfileEntity? = null


    /**
     * Read from the cache in initView before requestProfile sends it. getNotificationCount also
     * uses it to pick which company's unread count to show.
     */
    private var companyId: String? = null
    /**
     * Starts as the cached value and is overwritten by every profile response.
     * initRequestCommission and initRequestCycle assert it with !!, so it must be non-null by the
     * time they run.
     */
    private var employeeId: String? = null
    /**
     * cycleId and shopId are the current commission selection: shopId comes from the first
     * organisation or the picker, and cycleId from the first cycle returned for that shop.
     */
    private var cycleId: String? = null
    private var shopId: String? = null

    /**
     * Last service status string returned by getWorkioStatus in initHttpRequest.
     */
    private var status: String? = null
    /**
     * Default time zone id of the device, for example "Europe/London", sent with the clock-record
     * request.
     */
    private var timeZones: String? = null
    @Nullable
    var mHeaderAdapter: HomeHeaderMultiAdapter? = null
    @Nullable
    var mNoticeAdapter: HomeNoticeAdapter? = null
    /**
     * Holds at most one entry, because requestNotice clears it and adds only the first
     * announcement. The notice adapter keeps this list, so it is changed in place and never
     * replaced.
     */
    private var dataNoticeList: MutableList<HomeNoticeEntity> = ArrayList()
    /**
     * Three fixed slots: 0 clock, 1 leave, 2 claim. Responses replace a slot by index, so
     * initRecyclerViewHeaderData must seed all three before any response arrives; otherwise the
     * indexed set throws.
     */
    private var dataHederList: MutableList<HomeMultiEntity> = ArrayList()

    /**
     * Subscribers are kept in fields, and each request method assigns a new one before sending its
     * request.
     */
    private var noticeSubscriber: PageDataSubscriberOnNext<AnnouncementEntity>? = null

    private var clockRecordSubscriber: PageDataSubscriberOnNext<List<ClockInOutEntity>>? = null

    private var leaveInfoSubscriber: PageDataSubscriberOnNext<List<EmployeeLeaveInfoEntity>>? = null

    private var amountSubscriber: PageDataSubscriberOnNext<List<ClaimAmountEntity>>? = null

    private var countSubscriber: PageDataSubscriberOnNext<List<NotificationCountEntity>>? = null
    /**
     * Organisation entities from the last organisation response. orgList holds their names in the
     * same order, and the picker shows those names.
     */
    private var shopList: MutableList<CommissionOrgEntity> = ArrayList()
    private var cycleList: MutableList<CommissionCycleEntity> = ArrayList()
    private val orgList: MutableList<String> = ArrayList()
    /**
     * Set while initAdapter builds the header and footer. Callbacks reach the header and footer
     * views only through these holders.
     */
    private var viewHolderHeader: ViewHolderHeader? = null
    private var viewHolderFooter: ViewHolderFooter? = null
    private var commissionAdapter: HomePerformanceListAdapter? = null
    /**
     * Raw performance rows for the current shop and cycle. dataList is the filtered subset shown
     * on screen. The adapter holds dataList itself, so it is a val that is only cleared and
     * refilled.
     */
    private var commissionList: MutableList<PerformanceDetailItemEntity> = ArrayList()
    private val dataList: MutableList<PerformanceDetailItemEntity> = ArrayList()
    /**
     * Either "person" or "organization". It chooses the filter in initData and which tab title is
     * highlighted.
     */
    private var commissionType = "person"

    /**
     * Inflates against the RecyclerView's parent without attaching it, so the root gets proper
     * layout params. The holder is stored before the header adapter is built, so later responses
     * can set the name, company and message dot.
     */
    private fun getHeaderView(): View {
        val view = LayoutInflater.from(activity!!).inflate(R.layout.fragment_home_recycle_header, homeRecycleViewNotice.parent as ViewGroup, false)
        val viewHolder = ViewHolderHeader(view)
        viewHolderHeader = viewHolder
        viewHolder.mainMessage?.setOnClickListener(this)
        initHeaerAdapter(viewHolder)
        return view
    }


    /**
     * Labels come from SAKIUtils.getLocalLanguage keys. The tab styling matches commissionType at
     * build time, and the adapter is given dataList, which initData later fills.
     */
    private fun getFooterView(): View {
        val view = LayoutInflater.from(activity!!).inflate(R.layout.home_footer_view, homeRecycleViewNotice.parent as ViewGroup, false)
        val viewHolder = ViewHolderFooter(view)
        viewHolderFooter = viewHolder
        viewHolder.commissionTvTitle!!.text = SAKIUtils.getLocalLanguage("Q5I9R2")
        viewHolder.commissionTvPersonalTitle!!.text = SAKIUtils.getLocalLanguage("ITI9UJ")
        viewHolder.commissionTvOrganizationTitle!!.text = SAKIUtils.getLocalLanguage("ZL8PDJ")
        viewHolder.commissionTvDetail!!.text = SAKIUtils.getLocalLanguage("D2YSAT")
        // Selected tab: its title uses color_little_title and its underline is visible. The other
        // tab is greyed, and its underline is INVISIBLE rather than GONE so the layout keeps its
        // space.
        if ("person" == commissionType) {
            viewHolder.commissionTvPersonalTitle!!.setTextColor(ContextCompat.getColor(activity!!.applicationContext, R.color.color_little_title))
            viewHolder.viewPersonal!!.visibility = View.VISIBLE
            viewHolder.commissionTvOrganizationTitle!!.setTextColor(ContextCompat.getColor(activity!!.applicationContext, R.color.color_tv_edit_info))
            viewHolder.viewOrganization!!.visibility = View.INVISIBLE
        } else if ("organization" == commissionType) {
            viewHolder.commissionTvPersonalTitle!!.setTextColor(ContextCompat.getColor(activity!!.applicationContext, R.color.color_tv_edit_info))
            viewHolder.viewPersonal!!.visibility = View.INVISIBLE
            viewHolder.commissionTvOrganizationTitle!!.setTextColor(ContextCompat.getColor(activity!!.applicationContext, R.color.color_little_title))
            viewHolder.viewOrganization!!.visibility = View.VISIBLE
        }
        viewHolder.commissionShopName!!.setOnClickListener(this)
        viewHolder.commissionLlPersonal!!.setOnClickListener(this)
        viewHolder.commissionLlOrganization!!.setOnClickListener(this)
        viewHolder.commissionTvDetail!!.setOnClickListener(this)

        viewHolder.commissionRecyclerView!!.setHasFixedSize(true)
        viewHolder.commissionRecyclerView!!.layoutManager = LinearLayoutManager(activity!!)
        commissionAdapter = HomePerformanceListAdapter(dataList)
        viewHolder.commissionRecyclerView!!.adapter = commissionAdapter
        return view
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this)
        return view
    }

    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives employeeId a value from the previous session until the profile response replaces
        // it.
        employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id")
        // Order matters: initView sets companyId, which requestProfile sends, and initAdapter
        // seeds the header slots and view holders that the responses write into.
        initView()
        initAdapter()
        requestProfile()
        getNotificationCount()
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setEnableLoadMore(false)
        // Tints the refresh header with the home background colour and the title colour.
        refreshLayout.refreshHeader?.setPrimaryColors(resources.getColor(R.color.color_bg_home), resources.getColor(R.color.calendar_title))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Left empty; loading is started from onViewCreated, pull-to-refresh and events instead.
     */
    override fun loadData() {
    }

    override fun refreshData() {
    }

    private fun initView() {
        companyId = ACache.get(MyApp.getApp()).getAsString("company_id")
        // Requests Wi-Fi state and location permissions. Both callbacks are empty, so the outcome
        // does not change anything on this screen.
        AndPermission.with(this).runtime().permission("android.permission.ACCESS_WIFI_STATE", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION").onGranted { }.onDenied { }.start()
        setClock()        //设置闹钟服务
    }

    /**
     * Clears all shown notifications, then sends an explicit broadcast to AlarmManagerReceiver,
     * which handles the alarm work.
     */
    private fun setClock() {
        Log.i("HomeClock", "===========开启闹钟服务============")
        NotificationUtil.clearAllNotifyMsg(activity!!)
        val intent = Intent(MyApp.getApp(), AlarmManagerReceiver::class.java)
        MyApp.getApp().sendBroadcast(intent)

    }


    /**
     * Re-runs the profile and unread-count requests. finishRefresh is called right away, so the
     * spinner closes before the responses arrive.
     */
    override fun onRefresh(refreshLayout: RefreshLayout?) {
        requestProfile()
        getNotificationCount()
        refreshLayout!!.finishRefresh()
    }

    /**
     * Replaces shopList with the response. If it is non-empty, the first organisation becomes the
     * selected shop and the content is shown; if it is empty, the empty view shows its localised
     * text. orgList is rebuilt from the names, and cycles are requested only when shopId is
     * non-empty.
     */
    private fun initRequestCommission() {
        val orgName = object : PageDataSubscriberOnNext<List<CommissionOrgEntity>> {
            override fun onNext(result: List<CommissionOrgEntity>) {
                shopList.clear()
                shopList.addAll(result)
                if (shopList.size > 0) {
                    viewHolderFooter!!.commissionLl!!.visibility = View.VISIBLE
                    viewHolderFooter!!.commissionLLEmpty!!.visibility = View.GONE
                    shopId = shopList[0].commissionOrgId
                    viewHolderFooter!!.commissionShopName!!.text = shopList[0].commissionOrgName
                } else {
                    viewHolderFooter!!.commissionLl!!.visibility = View.GONE
                    viewHolderFooter!!.commissionLLEmpty!!.visibility = View.VISIBLE
                    viewHolderFooter!!.commissionEmpty!!.text = SAKIUtils.getLocalLanguage("2UHMPY")
                }
                orgList.clear()
                for (item in shopList) {
                    orgList.add(item.commissionOrgName)
                }
                if (!TextUtils.isEmpty(shopId)) {
                    initRequestCycle()
                }
            }
        }
        // employeeId!! throws if no id has been cached or returned yet.
        CommissionDataRequest.getInstance(MyApp.getApp().applicationContext).getCommissionOrganizationList(ServiceProgressSubscriber(orgName, activity!!), employeeId!!)
    }

    /**
     * Refills cycleList and always picks the first cycle; the user cannot choose another here.
     * With no cycles, initData re-filters whatever commissionList holds. After a shop pick that
     * list was just cleared, so the empty message appears.
     */
    private fun initRequestCycle() {
        val commission = object : PageDataSubscriberOnNext<List<CommissionCycleEntity>> {
            override fun onNext(result: List<CommissionCycleEntity>) {
                cycleList.clear()
                cycleList.addAll(result)
                if (cycleList.size > 0) {
                    // The !! throws if the first cycle has no detail id.
                    cycleId = cycleList[0].commissionCycleDetailId!!
                    if (!TextUtils.isEmpty(shopId) && !TextUtils.isEmpty(cycleId)) {
                        initRequestPerformance(shopId!!, cycleId!!)
                    }
                } else {
                    initData()
                }
            }
        }

        CommissionDataRequest.getInstance(MyApp.getApp().applicationContext).getPerformanceCycleList(ServiceProgressSubscriber(commission, activity!!), companyId!!, employeeId!!, shopId!!)
    }

    /**
     * Replaces commissionList with the rows for this shop and cycle, then re-filters. The request
     * is skipped if either id is empty.
     */
    private fun initRequestPerformance(shopId: String, cycleId: String) {
        val commission = object : PageDataSubscriberOnNext<List<PerformanceDetailItemEntity>> {
            override fun onNext(result: List<PerformanceDetailItemEntity>) {
                commissionList.clear()
                commissionList.addAll(result)
                initData()
            }
        }
        if (!TextUtils.isEmpty(shopId) && !TextUtils.isEmpty(cycleId)) {
            CommissionDataRequest.getInstance(MyApp.getApp().applicationContext).getCommissionPerformanceList(ServiceProgressSubscriber(commission, activity!!), employeeId!!, cycleId, shopId)
        }
    }

    /**
     * Rebuilds dataList from commissionList by tab. Example: rows typed single, single and the
     * organization tag give 2 rows on the person tab and 1 on the organization tab. Any other
     * commissionType leaves dataList empty.
     */
    private fun initData() {
        dataList.clear()
        if ("person" == commissionType) {
            for (item in commissionList) {
                if (item.type == "single") {
                    dataList.add(item)
                }
            }
        } else if ("organization" == commissionType) {
            for (item in commissionList) {
                if (item.type == "orgnization") {
                    dataList.add(item)
                }
            }
        }

        // With nothing to show, the footer's empty text is shown with its localised string.
        if (dataList.size > 0) {
            viewHolderFooter!!.commissionTvEmpty!!.visibility = View.GONE
        } else {
            viewHolderFooter!!.commissionTvEmpty!!.visibility = View.VISIBLE
            viewHolderFooter!!.commissionTvEmpty!!.text = SAKIUtils.getLocalLanguage("I1QI21")
        }
        commissionAdapter!!.notifyDataSetChanged()
    }


    /**
     * Scans all companies' counts but acts only on the one whose companyId matches; if several
     * match, the last one wins. For that company it toggles the unread dot (shown when unReadNum >
     * 0), shows the company name, and caches the name and the super-admin flag as a string.
     */
    private fun getNotificationCount() {
        countSubscriber = object : PageDataSubscriberOnNext<List<NotificationCountEntity>> {
            override fun onNext(result: List<NotificationCountEntity>) {
                val count = result.size
                for (index in 0 until count) {
                    if (result[index].companyId == companyId) {
                        if (result[index].unReadNum.toInt() > 0) {
                            viewHolderHeader?.mainMessageDot?.visibility = View.VISIBLE
                        } else {
                            viewHolderHeader?.mainMessageDot?.visibility = View.INVISIBLE
                        }
                        // A null or empty name is shown as "".
                        viewHolderHeader?.jobTitle?.text = if (TextUtils.isEmpty(result[index].companyName)) "" else result[index].companyName
                        ACache.get(MyApp.getApp()!!).put("company_name", result[index].companyName)
                        ACache.get(MyApp.getApp()!!).put("is_super_admin", result[index].isSuperAdmin.toString())
                    }
                }
            }
        }
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getNotificationCount(ServiceProgressSubscriber(countSubscriber, activity!!))
    }

    /**
     * 请求用户基本信息
     */
    private fun requestProfile() {
        // On success it keeps the profile, caches the employee id, display name and mobile, and
        // passes the id and name to EagleEyes. It then starts the eight follow-up requests, after
        // employeeId is updated, so each one sends the fresh id.
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getBriefProfile(ServiceProgressSubscriber(object : PageDataSubscriberOnNext<BriefProfileEntity> {
            override fun onNext(result: BriefProfileEntity) {
                data = result
                viewHolderHeader?.userName?.text = "Hello," + result.displayName
                employeeId = data!!.employee_id
                ACache.get(MyApp.getApp().applicationContext).put("employee_id", data!!.employee_id)
                ACache.get(MyApp.getApp().applicationContext).put("display_name", data!!.displayName)
                ACache.get(MyApp.getApp().applicationContext).put("user_name", data!!.mobile)
                EagleEyes.setEmployeeId(data!!.employee_id)
                EagleEyes.setUserName(data!!.displayName)
                // areaCode is cached only when present, so the earlier cached value stays
                // otherwise.
                if (data!!.areaCode != null) {
                    ACache.get(MyApp.getApp()).put("areaCode", data!!.areaCode)
                }
                getDeviceMap()
                requestLeave()
                requestClockRecord()
                requestClaim()
                requestNotice()
                initRequestCommission()
                getEmployeeCrumb()
                getInvoiceTitle()
            }
        }, activity!!), companyId)
    }

    /**
     * The response is discarded; only the request is sent.
     */
    private fun getInvoiceTitle() {
        val invoiceHeaderSubscriber = PageDataSubscriberOnNext<Any> { }
        ClaimHttpRequest.getInstance(MyApp.getApp()).getInvoiceTitle(ServiceProgressSubscriber<Any>(invoiceHeaderSubscriber, activity!!), companyId, employeeId)
    }

    /**
     * Posts this device's cached device_id, the employee id and the fixed system "android" as a
     * JSON body, serialised with Gson and sent as application/json. The response is ignored.
     */
    private fun getDeviceMap() {
        val userDeviceSubscriber = PageDataSubscriberOnNext<Any> { }
        val userDeviceEntity = UserDeviceEntity()
        userDeviceEntity.deviceId = ACache.get(MyApp.getApp().applicationContext).getAsString("device_id")
        userDeviceEntity.employeeId = employeeId
        userDeviceEntity.system = "android"
        var map: String = Gson().toJson(userDeviceEntity)
        val body: RequestBody = RequestBody.create(MediaType.parse("application/json"), map)
        HomeDataHttpRequest.getInstance(MyApp.getApp().applicationContext).postUserDeviceMaps(ServiceProgressSubscriber(userDeviceSubscriber, activity!!), body)
    }

    /**
     * Response ignored. It is also re-sent when a ModifyCompanyEvent of type "modify" arrives.
     */
    private fun getEmployeeCrumb() {
        val employeeSubscriber = PageDataSubscriberOnNext<Any> { }
        AttendenceDataHttpRequest.getInstance(MyApp.getApp().applicationContext).getEmployeeCrumb(ServiceProgressSubscriber(employeeSubscriber, activity!!), employeeId, companyId)
    }

    /**
     * 请求Notice
     */
    private fun requestNotice() {
        // Keeps only the first announcement, as a title and content pair. A total of 0 leaves the
        // list empty, so only the header and footer show. total is parsed with toInt.
        noticeSubscriber = object : PageDataSubscriberOnNext<AnnouncementEntity> {
            override fun onNext(result: AnnouncementEntity) {
                dataNoticeList.clear()
                if (result.total.toInt() > 0) {
                    val notice = result.employeeAnnouncementVoList[0]
                    dataNoticeList.add(HomeNoticeEntity(notice.title, notice.content))
                }
                mNoticeAdapter?.notifyDataSetChanged()
            }
        }
        HomeDataHttpRequest.getInstance(MyApp.getApp().applicationContext).getAnnouncementAllList(ServiceProgressSubscriber(noticeSubscriber, activity!!), employeeId, 10, 1)
    }

    /**
     * 请求待报销金额
     */
    private fun requestClaim() {
        // Puts a new claim card holding a copy of the pending amounts into slot 2, replacing the
        // placeholder or the earlier card.
        amountSubscriber = object : PageDataSubscriberOnNext<List<ClaimAmountEntity>> {
            override fun onNext(result: List<ClaimAmountEntity>) {
                val multiEntity = HomeMultiEntity(HomeMultiEntity.TYPE_CLAIM)
                multiEntity.claimList = ArrayList()
                (multiEntity.claimList as ArrayList<ClaimAmountEntity>).addAll(result)
                dataHederList[2] = multiEntity
                mHeaderAdapter?.notifyDataSetChanged()
            }
        }
        ClaimDataHttpRequest.getInstance(MyApp.getApp()).getClaimEmployeePendingAmount(ServiceProgressSubscriber(amountSubscriber, activity!!), employeeId)
    }

    /**
     * 请求打卡记录
     */
    private fun requestClockRecord() {
        // The device's current default zone is read at each call, so a zone change is picked up on
        // the next refresh.
        val tz: TimeZone = TimeZone.getDefault()
        timeZones = tz.id
        // Builds a fresh clock card from the response and puts it into slot 0.
        clockRecordSubscriber = object : PageDataSubscriberOnNext<List<ClockInOutEntity>> {
            override fun onNext(result: List<ClockInOutEntity>) {
                val multiEntity = HomeMultiEntity(HomeMultiEntity.TYPE_CLOCK)
                KLog.d("===CLOCK===", result)
                if (multiEntity.clockList != null) {
                    (multiEntity.clockList as ArrayList<ClockInOutEntity>).clear()
                }
                multiEntity.clockList = ArrayList()
                (multiEntity.clockList as ArrayList<ClockInOutEntity>).addAll(result)
                dataHederList[0] = multiEntity
                KLog.d("clockList", multiEntity.clockList.toString())
                mHeaderAdapter?.notifyDataSetChanged()
            }
        }
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getClockRecord(ServiceProgressSubscriber(clockRecordSubscriber, activity!!), employeeId, timeZones)
    }

    /**
     * 请求Leave数据
     */
    private fun requestLeave() {
        // Looks for the ANNUAL_LEAVE entry. If earned is non-empty and above 0, slot 1 shows
        // Leave(true, earned, balance), for example earned "5.5" and balance "3". Otherwise, or
        // when the list is empty, it shows Leave(false, "0", "0"). A non-empty list with no annual
        // entry leaves slot 1 as it was.
        leaveInfoSubscriber = object : PageDataSubscriberOnNext<List<EmployeeLeaveInfoEntity>> {
            override fun onNext(result: List<EmployeeLeaveInfoEntity>) {
                val multiEntity = HomeMultiEntity(HomeMultiEntity.TYPE_LEAVE)
                multiEntity.leave = null
                val count: Int = result.size
                for (index in 0 until count) {
                    if (result[index].type == "ANNUAL_LEAVE") {
                        KLog.d("HOME===", result[index].toString())
                        if (!TextUtils.isEmpty(result[index].earned) && result[index].earned.toDouble() > 0) {
                            multiEntity.leave = HomeMultiEntity.Leave(true, result[index].earned, result[index].balance)
                            dataHederList[1] = multiEntity
                        } else {
                            multiEntity.leave = HomeMultiEntity.Leave(false, "0", "0")
                            dataHederList[1] = multiEntity
                        }
                    }
                }
                if (result.size == 0) {
                    multiEntity.leave = HomeMultiEntity.Leave(false, "0", "0")
                    dataHederList[1] = multiEntity
                }
                mHeaderAdapter?.notifyDataSetChanged()
            }
        }
        // Unlike the other requests, this passes the application object rather than the activity
        // to the progress subscriber.
        AmendDataHttpRequest.getInstance(MyApp.getApp()).getEmployeeLeaveInfo(ServiceProgressSubscriber(leaveInfoSubscriber, MyApp.getApp()), employeeId)
    }

    /**
     * The header and footer are attached to the notice adapter, so the whole screen scrolls as one
     * list. Tapping any notice opens NoticeActivity, whichever item was tapped.
     */
    private fun initAdapter() {
        homeRecycleViewNotice.layoutManager = LinearLayoutManager(activity!!)
        homeRecycleViewNotice.setHasFixedSize(true)
        mNoticeAdapter = HomeNoticeAdapter(dataNoticeList)
        homeRecycleViewNotice.adapter = mNoticeAdapter
        mNoticeAdapter!!.setHeaderView(getHeaderView())
        mNoticeAdapter!!.setFooterView(getFooterView())
        mNoticeAdapter!!.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as HomeNoticeEntity
            val intent = Intent()
            intent.setClass(activity!!, NoticeActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Clears and re-seeds the three placeholder slots before the adapter takes the list. The
     * adapter lays the cards out horizontally.
     */
    private fun initHeaerAdapter(viewHolder: ViewHolderHeader) {
        dataHederList.clear()
        initRecyclerViewHeaderData(dataHederList)
        mHeaderAdapter = HomeHeaderMultiAdapter(dataHederList)
        val layoutManager = LinearLayoutManager(activity!!)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        viewHolder.homeHeaderRecycleView!!.layoutManager = layoutManager
        viewHolder.homeHeaderRecycleView!!.setHasFixedSize(true)
        viewHolder.homeHeaderRecycleView!!.adapter = mHeaderAdapter
        // Leave and clock buttons open their screens directly. The three claim buttons first check
        // the claim service status through initHttpRequest.
        mHeaderAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as HomeMultiEntity
            when (view.id) {
                R.id.leave_apply -> {
                    initIntent("leaveApply")
                }
                R.id.leave_my_leave -> {
                    initIntent("leaveRecord")
                }
                R.id.clock_outgoing -> {
                    initIntent("clockGoing")
                }
                R.id.clock_out -> {
                    initIntent("clock")
                }
                R.id.claim_apply -> {
                    initHttpRequest("Claim")
                }
                R.id.claim_group -> {
                    initHttpRequest("InvoiceClip")
                }
                R.id.claim_my_claim -> {
                    initHttpRequest("MyReimbursement")
                }
            }
        }
    }

    /**
     * Asks for the company's "CLAIM" service status. "EXPIRED_SERVICES" shows the tip dialog,
     * "UNOPENED_SERVICES" opens the publicity page, and any other value opens the requested screen
     * through initIntent.
     */
    fun initHttpRequest(type: String) {
        ClaimDataHttpRequest.getInstance(MyApp.getApp()).getWorkioStatus(ProgressSubscriber(object : PageDataSubscriberOnNext<String> {
            override fun onNext(result: String) {
                status = result
                when (status) {
                    "EXPIRED_SERVICES" -> {
                        initDialogTip()
                    }
                    "UNOPENED_SERVICES" -> {
                        initPublicityPage()
                    }
                    else -> {
                        initIntent(type)
                    }
                }
            }
        }, activity!!), companyId, "CLAIM")

    }

    /**
     * Shows a dialog with only a confirm button: the cancel button and divider are hidden, and
     * confirm just dismisses it. Tapping outside does not close it.
     */
    private fun initDialogTip() {
        CustomDialog(activity!!, R.style.customDialog, R.layout.dialog_xcx).apply {
            setCanceledOnTouchOutside(false)
            show()
            findViewById<TextView>(R.id.dialog_setting_tv_tips).text = SAKIUtils.getLocalLanguage("D5GK3S")
            findViewById<TextView>(R.id.dialog_setting_tv_confirm).text = SAKIUtils.getLocalLanguage("D691JW")
            findViewById<TextView>(R.id.dialog_setting_tv_cancel).text = SAKIUtils.getLocalLanguage("ZCYE20")
            findViewById<View>(R.id.dialog_line).visibility = View.GONE
            findViewById<TextView>(R.id.dialog_setting_tv_cancel).visibility = View.GONE
            findViewById<TextView>(R.id.dialog_setting_tv_confirm).setOnClickListener { dismiss() }
        }
    }

    /**
     * Maps a route string to its target activity. Only "clockGoing" adds an extra, passing its
     * type to ClockOutsideActivity.
     */
    private fun initIntent(type: String) {
        val intent = Intent()
        when (type) {
            "leaveApply" -> {
                intent.setClass(activity!!, LeaveActivity::class.java)
            }
            "leaveRecord" -> {
                intent.setClass(activity!!, VacationActivity::class.java)
            }
            "clock" -> {
                intent.setClass(activity!!, ClockInOutActivity::class.java)
            }
            "clockGoing" -> {
                intent.setClass(activity!!, ClockOutsideActivity::class.java)
                intent.putExtra("type", "clockGoing")
            }
            "Claim" -> {
                intent.setClass(activity!!, ApplyClaimActivity::class.java)
            }
            "InvoiceClip" -> {
                intent.setClass(activity!!, InvoiceClipActivity::class.java)
            }
            "MyReimbursement" -> {
                intent.setClass(activity!!, ReimbursementActivity::class.java)
            }
            "message" -> {
                intent.setClass(activity!!, MessageActivity::class.java)
            }
        }
        startActivity(intent)
    }

    /**
     * Opens the publicity page with type "CLAIM" in its extras bundle.
     */
    private fun initPublicityPage() {
        val intent = Intent()
        val bundle = Bundle()
        bundle.putString("type", "CLAIM")
        intent.putExtras(bundle)
        intent.setClass(activity!!, PublicityPageActivity::class.java)
        startActivity(intent)
    }

    /**
     * The add order fixes the slot indices 0 clock, 1 leave, 2 claim that the response callbacks
     * write into.
     */
    private fun initRecyclerViewHeaderData(list: MutableList<HomeMultiEntity>) {
        list.add(HomeMultiEntity(HomeMultiEntity.TYPE_CLOCK))
        list.add(HomeMultiEntity(HomeMultiEntity.TYPE_LEAVE))
        list.add(HomeMultiEntity(HomeMultiEntity.TYPE_CLAIM))
    }

    //view点击监听
    override fun onClick(v: View?) {
        // The tab clicks restyle the titles and re-filter the already loaded commissionList
        // locally, with no new request. The shop name opens the picker, the detail text opens
        // PersonalPerformanceActivity, and the message icon opens MessageActivity.
        when (v!!.id) {
            R.id.commissionLlPersonal -> {
                commissionType = "person"
                viewHolderFooter!!.commissionTvPersonalTitle!!.setTextColor(ContextCompat.getColor(activity!!.applicationContext, R.color.color_little_title))
                viewHolderFooter!!.viewPersonal!!.visibility = View.VISIBLE
                viewHolderFooter!!.commissionTvOrganizationTitle!!.setTextColor(ContextCompat.getColor(activity!!.applicationContext, R.color.color_tv_edit_info))
                viewHolderFooter!!.viewOrganization!!.visibility = View.INVISIBLE
                dataList.clear()
                initData()
            }
            R.id.commissionLlOrganization -> {
                commissionType = "organization"
                viewHolderFooter!!.commissionTvPersonalTitle!!.setTextColor(ContextCompat.getColor(activity!!.applicationContext, R.color.color_tv_edit_info))
                viewHolderFooter!!.viewPersonal!!.visibility = View.INVISIBLE
                viewHolderFooter!!.commissionTvOrganizationTitle!!.setTextColor(ContextCompat.getColor(activity!!.applicationContext, R.color.color_little_title))
                viewHolderFooter!!.viewOrganization!!.visibility = View.VISIBLE
                dataList.clear()
                initData()
            }
            R.id.commissionTvDetail -> {
                val intent = Intent()
                intent.setClass(activity!!, PersonalPerformanceActivity::class.java)
                startActivity(intent)
            }
            R.id.commissionShopName -> {
                initOrgDialog()
            }
            R.id.main_message -> {
                initIntent("message")
            }
        }
    }

    /**
     * 组织选择弹窗
     */
    private fun initOrgDialog() {
        // No organisations loaded means there is nothing to pick, so no picker is shown.
        if (orgList.size == 0) {
            return
        }

        // Preselects the shop whose name matches the one shown. It defaults to 0, and if names
        // repeat the last match wins.
        var index = 0
        for (i in orgList.indices) {
            if (orgList[i] == viewHolderFooter!!.commissionShopName!!.text.toString()) {
                index = i
            }
        }

        val picker = OptionPicker(activity!!, orgList)
        picker.setCanceledOnTouchOutside(false)
        picker.setDividerRatio(0f)
        picker.setShadowColor(ContextCompat.getColor(activity!!.applicationContext, R.color.line_color), 40)
        picker.selectedIndex = index
        picker.setCycleDisable(true)
        picker.textSize = 14
        picker.setTextColor(Color.BLACK)
        picker.setHeight(-1)

        picker.setOnOptionPickListener(object : OptionPicker.OnOptionPickListener {
            @SuppressLint("NewApi")
            override fun onOptionPicked(index: Int, item: String) {
                // Finds the shop id by name. With duplicate names the last matching organisation's
                // id is used.
                viewHolderFooter!!.commissionShopName!!.text = orgList[index]
                for (org in shopList) {
                    if (org.commissionOrgName == orgList[index]) {
                        shopId = org.commissionOrgId
                    }
                }
                // Both lists are cleared before the new shop's rows are requested. The chosen
                // shop's cycles are fetched, and its first cycle is used for the rows.
                commissionList.clear()
                dataList.clear()
                if (!TextUtils.isEmpty(shopId)) {
                    initRequestCycle()
                }
            }
        })
        picker.show()
    }


    /*
    事件监听：刷新
     */
    @Subscribe
    fun onRefresh(event: SaveResultEvent) {
        // Re-fetches the profile and refreshes only the greeting, cached fields and EagleEyes ids.
        // Unlike requestProfile, it neither sets data nor starts the follow-up requests.
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getBriefProfile(ServiceProgressSubscriber(object : PageDataSubscriberOnNext<BriefProfileEntity> {
            override fun onNext(result: BriefProfileEntity) {
                viewHolderHeader?.userName?.text = "Hello," + result.displayName
                employeeId = result.employee_id
                ACache.get(MyApp.getApp().applicationContext).put("employee_id", result.employee_id)
                ACache.get(MyApp.getApp().applicationContext).put("display_name", result.displayName)
                ACache.get(MyApp.getApp().applicationContext).put("user_name", result.mobile)
                EagleEyes.setUserName(result.displayName)
                EagleEyes.setEmployeeId(result.employee_id)
                if (result.areaCode != null) {
                    ACache.get(MyApp.getApp()).put("areaCode", result.areaCode)
                }
            }
        }, activity!!), companyId)
    }

    /*
    事件监听：刷新
     */
    @Subscribe
    fun refresh(event: AmendSubmitEvent) {
        // Same work as pull-to-refresh: the profile chain and unread count are re-requested, and
        // the refresh layout is closed at once.
        requestProfile()
        getNotificationCount()
        refreshLayout.finishRefresh()
    }

    /*
        事件监听：去掉消息提示点
     */
    @Subscribe
    fun clearMessageDot(event: ClearDotEvent) {
        // Hides the unread dot; the null check covers an event arriving before the header holder
        // exists.
        if (viewHolderHeader?.mainMessageDot != null) {
            viewHolderHeader?.mainMessageDot!!.visibility = View.INVISIBLE
        }
    }

    /*
    切换公司
     */
    @Subscribe
    fun refreshData(event: ModifyCompanyEvent) {
        // Only a "modify" event type triggers a new crumb request.
        if ("modify" == event.type) {
            getEmployeeCrumb()
        }
    }

    /**
     * Finds each header view once. The casts are non-null, so the header layout must contain every
     * id, or construction throws.
     */
    class ViewHolderHeader(view: View) {
        var mainMessage: ImageView? = null
        var userName: TextView? = null
        var mainMessageDot: TextView? = null
        var jobTitle: TextView? = null
        var homeHeaderRecycleView: RecyclerView? = null

        init {
            mainMessage = view.findViewById<View>(R.id.main_message) as ImageView
            userName = view.findViewById<View>(R.id.user_name) as TextView
            mainMessageDot = view.findViewById<View>(R.id.main_message_dot) as TextView
            jobTitle = view.findViewById<View>(R.id.main_job_title) as TextView
            homeHeaderRecycleView = view.findViewById<View>(R.id.homeHeaderRecycleView) as RecyclerView
        }
    }

    /**
     * Same lookup pattern for the footer. viewPersonal and viewOrganization are the tab underline
     * views, kept as plain View and only shown or hidden.
     */
    class ViewHolderFooter(view: View) {
        internal var commissionTvTitle: TextView? = null
        internal var commissionShopName: TextView? = null
        internal var commissionTvPersonalTitle: TextView? = null
        internal var commissionTvOrganizationTitle: TextView? = null
        internal var commissionTvDetail: TextView? = null
        internal var commissionTvEmpty: TextView? = null
        internal var commissionEmpty: TextView? = null
        internal var viewPersonal: View? = null
        internal var viewOrganization: View? = null
        internal var commissionLlPersonal: LinearLayout? = null
        internal var commissionLlOrganization: LinearLayout? = null
        internal var commissionLLEmpty: LinearLayout? = null
        internal var commissionLl: LinearLayout? = null
        internal var commissionRecyclerView: RecyclerView? = null

        init {
            commissionTvTitle = view.findViewById<View>(com.mellevel.bipolite.online.R.id.commissionTitle) as TextView
            commissionShopName = view.findViewById<View>(R.id.commissionShopName) as TextView
            commissionTvPersonalTitle = view.findViewById<View>(R.id.commissionTvPersonalTitle) as TextView
            commissionTvOrganizationTitle = view.findViewById<View>(R.id.commissionTvOrganizationTitle) as TextView
            commissionTvDetail = view.findViewById<View>(R.id.commissionTvDetail) as TextView
            commissionTvEmpty = view.findViewById<View>(com.mellevel.bipolite.online.R.id.commissionTvEmpty) as TextView
            commissionEmpty = view.findViewById<View>(R.id.commissionEmpty) as TextView
            viewPersonal = view.findViewById<View>(R.id.viewPersonal)
            viewOrganization = view.findViewById<View>(R.id.viewOrganization)
            commissionLlPersonal = view.findViewById<View>(R.id.commissionLlPersonal) as LinearLayout
            commissionLlOrganization = view.findViewById<View>(R.id.commissionLlOrganization) as LinearLayout
            commissionLLEmpty = view.findViewById<View>(R.id.commissionLLEmpty) as LinearLayout
            commissionLl = view.findViewById<View>(R.id.commission_ll) as LinearLayout
            commissionRecyclerView = view.findViewById<View>(R.id.commissionRecyclerView) as RecyclerView
        }
    }

    companion object {
        @NotNull
        fun newInstance(): HomeFragment {
            val args = Bundle()
            val fragment = HomeFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
