/*
 * Shows one employee's performance for a chosen commission cycle and organization, and opens a
 * bottom dialog with the rules of any listed item. Startup runs initView, initAdapter and
 * initHttpRequest in that order. The cycle response builds the year/month picker and picks a
 * default cycle. That cycle leads to the organization list, which picks a shop and requests the
 * performance items, which then trigger a commission-visibility request that finally refreshes
 * both lists. The fields below hold the current year, month, cycle and shop, and every request
 * reads them. Changing the cycle in the picker or the shop in the option picker reruns the later
 * steps of that chain.
 */
package com.mellevel.bipolite.kotlin.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.mellevel.bipolite.R
import com.mellevel.bipolite.activity.base.BaseActivity
import com.mellevel.bipolite.http.service.CommissionDataRequest
import com.mellevel.bipolite.kotlin.adapter.PerformanceListAdapter
import com.mellevel.bipolite.kotlin.adapter.PerformanceRuleAdapter
import com.mellevel.bipolite.kotlin.bean.CommissionCycleNewEntity
import com.mellevel.bipolite.kotlin.bean.CommissionCycleNewEntity.CycleEntity
import com.mellevel.bipolite.kotlin.bean.CommissionCycleShowEntity
import com.mellevel.bipolite.kotlin.bean.CommissionOrgEntity
import com.mellevel.bipolite.kotlin.bean.PerformanceDetailItemEntity
import com.mellevel.bipolite.kotlin.bean.PerformanceRuleItemEntity
import com.mellevel.bipolite.myapp.MyApp
import com.mellevel.bipolite.utils.BigDecimalUtil
import com.mellevel.bipolite.utils.ConstUtils
import com.mellevel.bipolite.utils.DateUtil
import com.mellevel.bipolite.utils.NumberFormatUtils
import com.mellevel.bipolite.utils.SAKIUtils
import com.mellevel.bipolite.utils.StringUtils
import com.mellevel.bipolite.utils.TimeUtils
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.entity.cascade.First
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.entity.cascade.Second
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.entity.cascade.Three
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.OptionPicker
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.cascade.CascadePicker
import com.mellevel.bipolite.widget.picker.wheel.address.encodeutil.TextUtils
import com.mellevel.bipolite.widget.recyclerview.MyRecyclerview
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber
import com.mellevel.data.cache.ACache
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import java.math.BigDecimal
import java.math.RoundingMode

/**
 *
 * @Description:     个人绩效
 */
class PersonalPerformanceActivity : BaseActivity(),OnRefreshListener,View.OnClickListener {

    /**
     * Set by getHeaderView during initAdapter; every network callback writes into these views, so
     * initAdapter must run before any request is sent.
     */
    private lateinit var viewHolderHeader:ViewHolderHeader
    /**
     * Reassigned by getRuleHeaderView each time a rule dialog opens, so it always points at the
     * header of the most recently built dialog.
     */
    private lateinit var viewHolderRuleHeader:ViewHolderRuleHeader

    /**
     * Adapter for the nested list inside the header view, which holds the items whose type is
     * "single".
     */
    private var headerAdapter:PerformanceListAdapter? = null
    /**
     * Adapter for the main RecyclerView; it carries the header view and lists every item whose
     * type is not "single".
     */
    private var footerAdapter:PerformanceListAdapter? = null
    /**
     * Filled by initRequestPerformance; the adapters are only told to redraw once
     * getShowCommissionStatus answers.
     */
    private val headerList = ArrayList<PerformanceDetailItemEntity>()
    private val footerList = ArrayList<PerformanceDetailItemEntity>()
    /**
     * Organizations returned for the current cycle; used to map a picked name back to its
     * commissionOrgId.
     */
    private var shopList = mutableListOf<CommissionOrgEntity>()
    /**
     * Cycle details of the selected year. Header text is applied to each entry whose name equals
     * the chosen month.
     */
    private var cycleList = mutableListOf<CycleEntity>()
    /**
     * Raw cycle response grouped by year, kept so that later picks can look up a year's
     * cycleDetailList.
     */
    private var cycleYearList = mutableListOf<CommissionCycleNewEntity>()
    /**
     * Organization names in the same order as shopList, used as the options of the shop picker.
     */
    private var orgList = ArrayList<String>()
    private lateinit var employeeId: String
    private lateinit var companyId: String
    /**
     * Id of the selected organization; set to null when the cycle has no organizations, which
     * stops performance requests.
     */
    private var shopId:String?=null
    private var shopName:String?=null
    private var cycleId:String?=null
    /**
     * Last update time of the selected organization; when not null it is shown in the header
     * subtitle.
     */
    private var lastUpdateTime:String?=null

    /**
     * Picker model: one First per year, each holding a Second for every cycle detail of that year.
     */
    private var yearDatas = mutableListOf<First>()

    /**
     * Flat list of every cycle detail with its year, used to find the cycle that contains the
     * current time.
     */
    private var showMonthDatas = mutableListOf<CommissionCycleShowEntity>()
    /**
     * Year and month of the current selection. They start empty so that initDataPickDialog can
     * tell whether a running cycle was found.
     */
    private var yearName = ""
    private var monthName = ""
    /**
     * Built once per cycle response; null until then, so the time view ignores taps until the data
     * has arrived.
     */
    private var dataDialog: CascadePicker?=null


    /**
     * headerView
     */
    private fun getHeaderView():View{
        // The view is inflated against the RecyclerView's parent with attachToRoot false, so its
        // layout params are resolved without adding it there; the adapter attaches it later.
        val layoutInflater = LayoutInflater.from(this)

        val findViewById = findViewById<RecyclerView>(R.id.personalRecyclerView)
        val parent = findViewById.parent as ViewGroup
        val inflate = layoutInflater.inflate(R.layout.performance_header_view, parent, false)
        viewHolderHeader = ViewHolderHeader(inflate)

        // Texts come from SAKIUtils.getLocalLanguage by key, so every label follows the app's
        // chosen language.
        viewHolderHeader.commissionTitle!!.text = SAKIUtils.getLocalLanguage("TEJIKU")
        viewHolderHeader.performanceTvEmpty!!.text = SAKIUtils.getLocalLanguage("I1QI21")

        // Tapping the period text is handled by onClick, which reopens the cycle picker.
        viewHolderHeader.performanceTvTime?.setOnClickListener(this)

        return inflate
    }

    /**
     * dialog headerView
     */
    private fun getRuleHeaderView():View{
        val layoutInflater = LayoutInflater.from(this)
        val findViewById = findViewById<RecyclerView>(R.id.personalRecyclerView)
        val parent = findViewById.parent as ViewGroup
        val inflate = layoutInflater.inflate(R.layout.performance_rule_header_view, parent, false)
        // A new header is inflated for every dialog, because a header view can only have one
        // parent at a time.
        viewHolderRuleHeader = ViewHolderRuleHeader(inflate)
        return  inflate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal_performance)
        // Order matters: initAdapter creates viewHolderHeader, which the callback of
        // initHttpRequest writes to.
        initView()
        initAdapter()
        initHttpRequest()
    }


    /**
     * init view and event
     */
    private fun initView(){
        // Both ids are read from the cache as strings and assigned to lateinit fields; every
        // request below sends one of them.
        employeeId = ACache.get(MyApp.getApp().applicationContext).getAsString("employee_id")
        companyId = ACache.get(MyApp.getApp().applicationContext).getAsString("company_id")

        // Last organization picked in the shop picker, used to preselect the same shop when the
        // organization list arrives.
        shopName = ACache.get(MyApp.getApp().applicationContext).getAsString("personal_performance_shop")
        val personalRecyclerView = findViewById<RecyclerView>(R.id.personalRecyclerView)
        personalRecyclerView.setHasFixedSize(true)
        personalRecyclerView.layoutManager= LinearLayoutManager(this)

        val  tool_bar_commission_return: ImageView = findViewById(R.id.toolbarCommissionReturn)
        tool_bar_commission_return.setOnClickListener(this)
        val  tool_bar_commission_right: TextView = findViewById(R.id.toolbarCommissionRight)
        tool_bar_commission_right.setOnClickListener(this)

        val   refresh_layout:SmartRefreshLayout = findViewById(R.id.refreshLayout)
        refresh_layout.setOnRefreshListener(this)
        // Only pull-to-refresh is used; each refresh reloads the performance items for the current
        // shop and cycle.
        refresh_layout.setEnableLoadMore(false)

    }

    /**
     * 接口请求
     */
    private fun initHttpRequest(){
        // Cycle list callback: a non-empty list shows the content area and builds the picker data,
        // an empty one shows the empty text.
        val subscriber = object :PageDataSubscriberOnNext<List<CommissionCycleNewEntity>>{
            override fun onNext(bean: List<CommissionCycleNewEntity>) {
                if (bean.isNotEmpty()){
                    viewHolderHeader.performanceTvEmpty!!.visibility = View.GONE
                    viewHolderHeader.performanceLl!!.visibility = View.VISIBLE

                    getAssembleData(bean)
                }else{
                    viewHolderHeader.performanceTvEmpty!!.visibility = View.VISIBLE
                    viewHolderHeader.performanceLl!!.visibility = View.GONE
                }
            }
        }
        // The first request of the chain; cycles are fetched per company, not per employee.
        CommissionDataRequest.getInstance(MyApp.getApp().applicationContext).getPerformanceCycleListNew(ServiceProgressSubscriber(subscriber,this@PersonalPerformanceActivity),companyId)
    }

    /**
     * Rebuilds all picker and cycle data from scratch, so a repeated response does not duplicate
     * years or months.
     */
    private fun getAssembleData(bean: List<CommissionCycleNewEntity>){
        cycleList.clear()
        yearDatas.clear()
        showMonthDatas.clear()

        cycleYearList.clear()
        cycleYearList.addAll(bean)

        // For each year, a First is built whose Seconds are that year's cycle details, and each
        // detail is also added to showMonthDatas with its year for the time lookup.
        for (i in 0 until cycleYearList.size){
            val first = First()
            val mutableList = mutableListOf<Second>()

            for (j in cycleYearList[i].cycleDetailList){
                mutableList.add(Second(j.commissionCycleDetailId,j.name,j.cycleStart))
                showMonthDatas.add(CommissionCycleShowEntity(cycleYearList[i].year,cycleYearList[i].commissionCycleId,
                        j.commissionCycleDetailId,j.name,j.cycleStart,j.cycleEnd))
            }
            first.second = mutableList
            first.firstId = cycleYearList[i].commissionCycleId
            first.firstName = cycleYearList[i].year
            yearDatas.add(first)
        }
        // Picker data must be complete before the default selection is computed and the picker is
        // built.
        initDataPickDialog()
    }

    private fun initDataPickDialog(){

        // Chooses the default cycle: first the one running now, otherwise the one whose start is
        // nearest to now.
        val service = System.currentTimeMillis()
        var serviceId:String?=null
        for (i in showMonthDatas){
            // Both bounds are strict, so a cycle whose start or end equals now does not count. If
            // several cycles contain now, the last one in the list wins.
            if (service > i.cycleStart.toLong() && service < i.cycleEnd.toLong()){
                yearName = i.year
                monthName = i.name
                serviceId = i.commissionCycleDetailId
                cycleId = i.commissionCycleDetailId
            }
        }
        var select:CommissionCycleShowEntity?=null
        // Seeded with the first cycle's distance so that the >= test below accepts that cycle too;
        // the MAX_VALUE seed only applies when there are no cycles at all.
        var diff = if (showMonthDatas.isEmpty()) Long.MAX_VALUE else Math.abs(showMonthDatas[0].cycleStart.toLong() - service)

        // The nearest-start search runs only when no running cycle set the names above.
        if (StringUtils.isEmpty(monthName) && StringUtils.isEmpty(yearName)){
            showMonthDatas.forEach {
                // Using >= lets a later cycle win a tie. Example: now 1000 and starts 400, 1500,
                // 1700 give distances 600, 500, 700, so the cycle starting at 1500 is chosen.
                if (diff >= Math.abs(it.cycleStart.toLong()-service)){
                    diff = Math.abs(it.cycleStart.toLong()-service)
                    select = it
                }
            }
        }
        // A cycle picked by distance overrides the names, and it also sets serviceId, so the
        // organization request still runs.
        if (select!=null){
            yearName = select!!.year
            monthName = select!!.name
            serviceId = select!!.commissionCycleDetailId
            cycleId = select!!.commissionCycleDetailId
        }

        // Collects the cycle details of the chosen year, then shows the header for the detail
        // whose name matches the chosen month.
        cycleYearList.forEach {
            if(yearName == it.year){
                cycleList.addAll(it.cycleDetailList)
            }
        }
        cycleList.forEach {
            if(it.name == monthName){
                setHeaderText(it)
            }
        }
        // Builds the picker from the year models and preselects the chosen year and month; the
        // third level stays hidden.
        dataDialog = CascadePicker(this, yearDatas as ArrayList<First>?)
        dataDialog!!.setSelectedItem(yearName,monthName,null)
        //设置填充遮罩
        dataDialog!!.setShadowVisible(true)
        //不隐藏省级
        dataDialog!!.setHideProvince(false)
        //隐藏区县
        dataDialog!!.setHideCounty(true)
        // The listener must be attached to this picker instance; a new picker is built for every
        // cycle response.
        dataSelectListener()

        // serviceId stays null only when there were no cycles at all; in that case the chain stops
        // here.
        if (serviceId!=null){
            requestOrganizationList()

        }

    }

    /**
     * When the user picks a year and month, the header and selection are updated and the
     * organization and performance requests run again for the new cycle.
     */
    private fun dataSelectListener(){
        dataDialog!!.setOnAddressPickListener(object : CascadePicker.OnAddressPickListener{
            override fun onAddressPicked(year: First, month: Second, county: Three?) {
                // Year and month are read from firstName on both levels, because the picker models
                // store the displayed label there.
                viewHolderHeader.performanceTvTime!!.text = month.firstName
                yearName = year.firstName
                monthName = month.firstName
                // Details of the picked year are added to cycleList, and header text is applied to
                // every entry whose name matches the picked month.
                cycleYearList.forEach {
                    if (year.firstName == it.year){
                        cycleList.addAll(it.cycleDetailList)
                    }
                }
                cycleList.forEach {
                    if (it.name == month.firstName){
                        setHeaderText(it)
                    }
                }
                // The picked Second's firstId is the commissionCycleDetailId given to it in
                // getAssembleData, which is the id the later requests expect.
                cycleId = month.firstId
                requestOrganizationList()

            }

            override fun onAddressCancel() {

            }
        })
    }

    /**
     * Organizations are requested for this employee and the current cycle; the response selects a
     * shop and continues to the performance request.
     */
    private fun requestOrganizationList(){
        val subscriber = object :PageDataSubscriberOnNext<List<CommissionOrgEntity>>{
            override fun onNext(bean: List<CommissionOrgEntity>) {
                setCommissionOrganizationListNew(bean)
            }
        }
        // No request is sent while no cycle is selected.
        if (cycleId!= null){
            CommissionDataRequest.getInstance(MyApp.getApp().applicationContext).getCommissionOrganizationListNew(ServiceProgressSubscriber(subscriber,this@PersonalPerformanceActivity),employeeId,cycleId!!)
        }
    }


    /**
     * 组织列表
     */
    private fun setCommissionOrganizationListNew(bean: List<CommissionOrgEntity>){
        // shopList is replaced, not merged, so it always matches the current cycle.
        shopList.clear()
        shopList.addAll(bean)
        if (shopList.isNotEmpty()){
            var shop = false
            // Prefers the organization whose name equals the cached or last known shopName. If
            // several share that name, the last one wins.
            shopList.forEach {
                if (it.commissionOrgName == shopName){
                    shopId = it.commissionOrgId
                    lastUpdateTime = it.lastUpdateTime
                    shop = true
                }
            }
            // With no match, the first organization is used and its name becomes shopName, so
            // later responses try to match it again.
            if (!shop){
                shopId = shopList[0].commissionOrgId
                shopName = shopList[0].commissionOrgName
                lastUpdateTime = shopList[0].lastUpdateTime
            }
            // The cached last update time is formatted with DateUtil.get2Date and appended to the
            // localized subtitle label.
            if (lastUpdateTime != null){
                val time = DateUtil.get2Date(lastUpdateTime)
                viewHolderHeader.commissionSubTitle!!.text = SAKIUtils.getLocalLanguage("8752HS") + ":" + time
            }

            // The toolbar's right text shows the selected shop with a triangle icon, marking it as
            // a picker; tapping it calls initOrgDialog.
            findViewById<TextView>(R.id.toolbarCommissionRight).visibility = View.VISIBLE
            findViewById<TextView>(R.id.toolbarCommissionRight).text = shopName
            findViewById<TextView>(R.id.toolbarCommissionRight).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_performance_tri, 0)

        }else{
            // With no organizations, the shop picker is hidden, both lists are emptied and
            // redrawn, and shopId is cleared so no performance request follows.
            findViewById<TextView>(R.id.toolbarCommissionRight).visibility = View.GONE
            viewHolderHeader.performanceTvEmpty!!.visibility = View.VISIBLE
            viewHolderHeader.personalPerformanceTitle!!.visibility = View.GONE
            viewHolderHeader.performanceOrganizationTvTitle!!.visibility = View.GONE
            headerList.clear()
            footerList.clear()
            headerAdapter!!.notifyDataSetChanged()
            footerAdapter!!.notifyDataSetChanged()
            shopId = null
        }
        // The content block stays visible in both branches so that the period picker remains
        // reachable.
        viewHolderHeader.performanceLl!!.visibility = View.VISIBLE

        // The picker labels are rebuilt in shopList order, so an index in orgList matches the same
        // index in shopList.
        orgList.clear()
        shopList.forEach {
            orgList.add(it.commissionOrgName)
        }
        // Continues the chain only when both ids are known; an empty shopList leaves shopId null
        // and stops here.
        if (!TextUtils.isEmpty(shopId) && !TextUtils.isEmpty(cycleId)){
            initRequestPerformance(shopId!!,cycleId!!)
        }
    }

    /**
     * 请求个人绩效
     */
    private fun initRequestPerformance(shopId:String,cycleId:String) {
        // Splits the response by type: items of type "single" go to the nested header list, all
        // others go to the main list.
        val subscriber = object :PageDataSubscriberOnNext<List<PerformanceDetailItemEntity>>{
            override fun onNext(bean: List<PerformanceDetailItemEntity>) {
                headerList.clear()
                footerList.clear()
                bean.forEach {
                    // Exact string match, so any other type value, including null, lands in
                    // footerList.
                    if (it.type == "single"){
                        headerList.add(it)
                    }else{
                        footerList.add(it)
                    }
                }

                // initData toggles the titles, then asks for the commission visibility, whose
                // answer redraws both adapters.
                initData()
            }

        }

        if (!TextUtils.isEmpty(shopId)&&!TextUtils.isEmpty(cycleId)){
            CommissionDataRequest.getInstance(MyApp.getApp().applicationContext).getCommissionPerformanceList(ProgressSubscriber(subscriber,this@PersonalPerformanceActivity),employeeId,cycleId,shopId)
        }
    }


    /**
     * Chooses which section titles and the empty text to show, based only on whether each list has
     * items.
     */
    private fun initData(){
        Log.e("eee",headerList.size.toString() + "---" + footerList.size.toString())
        // With both lists empty, only the empty text is shown; performanceLl is left as it was.
        if (headerList.size == 0 && footerList.size == 0){
            viewHolderHeader.performanceTvEmpty!!.visibility = View.VISIBLE
            viewHolderHeader.personalPerformanceTitle!!.visibility = View.GONE
            viewHolderHeader.performanceOrganizationTvTitle!!.visibility = View.GONE

        }else{
            viewHolderHeader.performanceTvEmpty!!.visibility = View.GONE
            viewHolderHeader.performanceLl!!.visibility = View.VISIBLE

            // Each section title is shown only when its own list has items, so a shop with only
            // "single" items shows no organization title.
            if (footerList.size>0){
                viewHolderHeader.performanceOrganizationTvTitle!!.text = SAKIUtils.getLocalLanguage("ZL8PDJ")
                viewHolderHeader.performanceOrganizationTvTitle!!.visibility = View.VISIBLE
            }else{
                viewHolderHeader.performanceOrganizationTvTitle!!.visibility = View.GONE
            }

            if (headerList.size>0){
                viewHolderHeader.personalPerformanceTitle!!.text = SAKIUtils.getLocalLanguage("ITI9UJ")
                viewHolderHeader.personalPerformanceTitle!!.visibility = View.VISIBLE
            }else{
                viewHolderHeader.personalPerformanceTitle!!.visibility = View.GONE
            }
        }
        // Always called, even for an empty result; its callback is what makes the adapters redraw
        // the cleared lists.
        getShowCommissionStatus()

    }

    /**
     * Shows the period name and fills the remaining-days text and progress bar for a cycle,
     * depending on whether now is before, inside or after it.
     */
    private fun setHeaderText(it: CycleEntity) {

        // The current time is compared against cycleStart and cycleEnd, which are parsed as epoch
        // milliseconds with toLong.
        val currentTimeMillis = TimeUtils.getCurTimeMills()
        val s = DateUtil.getDate(currentTimeMillis.toString())
        Log.e("eee",s)
        viewHolderHeader.performanceTvTime!!.text = it.name
        // Inside the cycle, both intervals are measured in days with TimeUtils.getIntervalTime:
        // from the start of today to the cycle end, and across the whole cycle.
        if (currentTimeMillis > it.cycleStart.toLong() && currentTimeMillis < it.cycleEnd.toLong()){
            val start = TimeUtils.milliseconds2String(TimeUtils.getTimesmorning())
            val s1 = TimeUtils.milliseconds2String(it.cycleEnd.toLong())
            // Remaining days; this replaces {number} in the localized text.
            val interval = TimeUtils.getIntervalTime(start, s1, ConstUtils.TimeUnit.DAY)

            val start1 = TimeUtils.milliseconds2String(it.cycleStart.toLong())
            val s2 = TimeUtils.milliseconds2String(it.cycleEnd.toLong())
            // Total length of the cycle in days, used as the progress bar maximum.
            val interval1 = TimeUtils.getIntervalTime(start1, s2, ConstUtils.TimeUnit.DAY)

            viewHolderHeader.performanceTvSurplus!!.text =
                     SAKIUtils.getLocalLanguage("NN5RY6")
                        .replace("{today}",s)
                        .replace("{number}", interval.toString())

            // Progress is the number of elapsed days. Example: a 30-day cycle with 10 days left
            // gives max 30 and progress 20.
            viewHolderHeader.performancePb!!.max=interval1.toInt()
            viewHolderHeader.performancePb!!.progress=interval1.toInt() - interval.toInt()


        }else if (currentTimeMillis > it.cycleEnd.toLong()){
            // After the end, the bar is shown full using a fixed scale of 100.
            viewHolderHeader.performanceTvSurplus!!.text =
                    SAKIUtils.getLocalLanguage("9RVVZ1")
                           .replace("{today}",s)
            viewHolderHeader.performancePb!!.max=100
            viewHolderHeader.performancePb!!.progress=100

        }else if (currentTimeMillis < it.cycleStart.toLong()){
            // Before the start, the bar is empty on the same fixed scale of 100.
            viewHolderHeader.performanceTvSurplus!!.text =
                    SAKIUtils.getLocalLanguage("ESPRVF")
                            .replace("{today}",s)
            viewHolderHeader.performancePb!!.max=100
            viewHolderHeader.performancePb!!.progress=0

        }

    }

    /**
     * Clears both lists and requests the items again for the current shop and cycle. Nothing is
     * redrawn until the commission status callback arrives.
     */
    override fun onRefresh(refreshlayout: RefreshLayout?) {
        headerList.clear()
        footerList.clear()
        if (!TextUtils.isEmpty(shopId) && !TextUtils.isEmpty(cycleId)){
            initRequestPerformance(shopId!!,cycleId!!)
        }
        // The spinner is stopped at once instead of waiting for the request, which shows its own
        // progress indicator.
        refreshlayout!!.finishRefresh()
    }

    /**
     * Asks whether commission amounts may be shown for this company's "Commission" module. The
     * answer is passed to both adapters and stored for the rule dialog.
     */
    private fun getShowCommissionStatus(){
        val subscriber = object :PageDataSubscriberOnNext<String>{
            override fun onNext(t: String) {
                // String.toBoolean returns true only for "true" in any letter case; every other
                // answer hides commission.
                showCommissionStatus = t.toBoolean()

                headerAdapter?.setCommissionStatus(t.toBoolean())
                footerAdapter?.setCommissionStatus(t.toBoolean())
               // This is the only redraw after a performance request, so the lists show new items
               // only after this answer arrives.
               headerAdapter!!.notifyDataSetChanged()
                footerAdapter!!.notifyDataSetChanged()
            }
        }
        CommissionDataRequest.getInstance(MyApp.getApp().applicationContext).getCommissionShowStatus(ProgressSubscriber(subscriber,this),companyId,"Commission")
    }


    /**
     * Builds both adapters and their click handlers; must run before initHttpRequest because it
     * creates viewHolderHeader.
     */
    private fun initAdapter(){

        footerAdapter = PerformanceListAdapter(footerList)
        // getHeaderView sets viewHolderHeader as a side effect, so nothing may read it before this
        // line.
        footerAdapter!!.addHeaderView(getHeaderView())

        
        // A tap on an item's commission area in the main list opens the rule dialog for that
        // item's commissionResultId.
        findViewById<RecyclerView>(R.id.personalRecyclerView).addOnItemTouchListener(object : OnItemChildClickListener(){
            override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                when(view.id){
                    R.id.performance_ll_commission ->{
                        val item = adapter.getItem(position) as PerformanceDetailItemEntity?
                        initRequestRule(item!!.commissionResultId)
                    }
                }
            }
        })
        findViewById<RecyclerView>(R.id.personalRecyclerView).adapter = footerAdapter


        // The nested list lives inside the header; its size changes with the data, so it does not
        // use a fixed size.
        viewHolderHeader.performanceOrganizationRecyclerView!!.setHasFixedSize(false)
        viewHolderHeader.performanceOrganizationRecyclerView!!.layoutManager= LinearLayoutManager(this)
        headerAdapter = PerformanceListAdapter(headerList)

        // In the nested list, the rank view opens PerformanceRankActivity, and the commission area
        // opens the same rule dialog as the main list.
        viewHolderHeader.performanceOrganizationRecyclerView!!.addOnItemTouchListener(object : OnItemChildClickListener(){
            override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                when(view.id){
                    R.id.item_performance_tv_rank->{
                        val intent = Intent()
                        intent.setClass(this@PersonalPerformanceActivity,PerformanceRankActivity::class.java)
                        startActivity(intent)
                    }
                    R.id.performance_ll_commission->{
                        val item = adapter.getItem(position) as PerformanceDetailItemEntity?
                        initRequestRule(item!!.commissionResultId)
                    }

                }
            }
        })
        viewHolderHeader.performanceOrganizationRecyclerView!!.adapter = headerAdapter
    }

    /**
     * Defaults to true until getShowCommissionStatus answers; initRuleDialog reads it to show or
     * hide the commission row.
     */
    private var showCommissionStatus = true

    /**
     * 获取每项规则请求
     */
    private fun initRequestRule(commissionResultId:String) {
        // Fetches one item's detail and rules, then builds the dialog from the response; an empty
        // id sends no request.
        val subscriber = object :PageDataSubscriberOnNext<PerformanceDetailItemEntity>{
            override fun onNext(bean: PerformanceDetailItemEntity) {
                initRuleDialog(bean)
            }
        }
        if (!TextUtils.isEmpty(commissionResultId)){
            CommissionDataRequest.getInstance(MyApp.getApp().applicationContext).getCommissionPerformanceDetail(ServiceProgressSubscriber(subscriber,this),commissionResultId)
        }
    }

    /**
     * 初始化dialogRecyclerView
     */
    private fun initRuleDialog(item:PerformanceDetailItemEntity){
        // Builds a bottom dialog with a rule list and a fresh header, shows it, then fills the
        // header and rules from the item.
        val mAlertDailog = Dialog(this, R.style.BottomDialog)
        val localInflater =LayoutInflater.from( this )
        val baseScroll = localInflater.inflate(R.layout.dialog_performance_rule,  null )
        val  rule_recycler_view = baseScroll.findViewById<View>(R.id.ruleRecyclerView) as RecyclerView
        rule_recycler_view.setHasFixedSize(false)
        rule_recycler_view.layoutManager= LinearLayoutManager(this)
        val ruleList = ArrayList<PerformanceRuleItemEntity>()
        val ruleAdapter = PerformanceRuleAdapter(ruleList)
        rule_recycler_view.adapter = ruleAdapter
        // getRuleHeaderView reassigns viewHolderRuleHeader, so the writes below go to this
        // dialog's header.
        ruleAdapter.setHeaderView(getRuleHeaderView())
        mAlertDailog.setContentView(baseScroll)
        val lp = baseScroll.layoutParams


        // Layout params exist only after setContentView has attached the view to the dialog's
        // window; the width is then set to the full screen width.
        lp.width = resources.displayMetrics.widthPixels
        baseScroll.layoutParams = lp
        val window = mAlertDailog.window

        window!!.setGravity(Gravity.BOTTOM)
        mAlertDailog.setCanceledOnTouchOutside(true)
        // The dialog is shown before its data is set; the closing notifyDataSetChanged makes the
        // rule rows appear.
        mAlertDailog.show()

        // The adapter holds this same list, so filling it here only takes effect when it is
        // redrawn at the end.
        ruleList.clear()
        ruleList.addAll(item.nodeResultList)

        viewHolderRuleHeader.ruleTvCommissionSubtitle!!.text = SAKIUtils.getLocalLanguage("BEMWW4")

        viewHolderRuleHeader.ruleTvAchievementTitle!!.text = SAKIUtils.getLocalLanguage("Q9W0Z7")
        viewHolderRuleHeader.ruleTvAchievementRateTitle!!.text = SAKIUtils.getLocalLanguage("UGMSGU")
        viewHolderRuleHeader.ruleTvCommissionTitle!!.text = SAKIUtils.getLocalLanguage("751F98")
        viewHolderRuleHeader.ruleTvRuleTitle!!.text = SAKIUtils.getLocalLanguage("PKTPYC")

        viewHolderRuleHeader.ruleAchievementSubTitle!!.text = SAKIUtils.getLocalLanguage("Q9W0Z7")
        viewHolderRuleHeader.ruleAchievementRateSubTitle!!.text = SAKIUtils.getLocalLanguage("UGMSGU")
        viewHolderRuleHeader.ruleCommissionSubtitle!!.text = SAKIUtils.getLocalLanguage("751F98")

        viewHolderRuleHeader.ruleTvSurplus!!.text = SAKIUtils.getLocalLanguage("NHNV3H")


        // The commission amount is always filled in; showCommissionStatus only decides whether its
        // row is visible.
        viewHolderRuleHeader.ruleTvCommission!!.text = NumberFormatUtils.numberFormat(item.commissionResult)

        // Follows the last answer of getShowCommissionStatus, or true when it has not answered
        // yet.
        if (showCommissionStatus == true){
            viewHolderRuleHeader.ruleLlCommission!!.visibility = View.VISIBLE

        }else{
            viewHolderRuleHeader.ruleLlCommission!!.visibility = View.GONE
        }

        // The achievement text depends on commissionItemDataUnit: BOOLEAN maps "true" and "false"
        // to localized words, and Integer is passed to numberFormat as it is.
        if("BOOLEAN" == item.commissionItemDataUnit) {
            if ("true" == item.achievement){
                viewHolderRuleHeader.ruleTvAchievement!!.text = SAKIUtils.getLocalLanguage("I45P8T")
            }else if ("false" == item.achievement){
                viewHolderRuleHeader.ruleTvAchievement!!.text = SAKIUtils.getLocalLanguage("CBYJ2X")
            }

        }else if("Integer" == item.commissionItemDataUnit){
            viewHolderRuleHeader.ruleTvAchievement!!.text = NumberFormatUtils.numberFormat(item.achievement)

        }else if ("Decimal" == item.commissionItemDataUnit && !StringUtils.isEmpty(item.achievement)){
            // Decimal is rounded to two places with HALF_UP before formatting. Example: "3.456"
            // becomes "3.46".
            viewHolderRuleHeader.ruleTvAchievement!!.text = NumberFormatUtils.numberFormat(BigDecimal(item.achievement).setScale(2, RoundingMode.HALF_UP).toString())

        }else if ("Percentage" == item.commissionItemDataUnit && !StringUtils.isEmpty(item.achievement)){
            // Percentage treats the value as a fraction. Example: "0.1234" times 100 and rounded
            // HALF_UP gives "12.34%".
            viewHolderRuleHeader.ruleTvAchievement!!.text = BigDecimal(item.achievement).multiply(BigDecimal("100")).setScale(2, RoundingMode.HALF_UP).toString() + "%"

        }
        // Checked after the unit branches, so it overrides them. Only the exact string "0" counts,
        // so "0.00" still shows its formatted value.
        if (StringUtils.isEmpty(item.achievement) || item.achievement == "0"){
            viewHolderRuleHeader.ruleTvAchievement!!.text = "-"
        }

        // The achievement rate row appears only for indicators of type achievement_rate; for all
        // others, both the rate row and its title are hidden.
        if ("achievement_rate" == item.indicatorType){//指标达标率
            if (item.target != null && !StringUtils.isEmpty(item.achievement)){
                // The rate is achievement divided by target through BigDecimalUtil.div; an empty
                // achievement or a null target shows "-".
                val div = BigDecimalUtil.div(BigDecimal(item.achievement).toDouble(),BigDecimal(item.target).toDouble())
                // Multiplied by 100 and cut to an integer. Example: 45 over 60 gives 0.75, shown
                // as "75%".
                viewHolderRuleHeader.ruleTvAchievementRate!!.text = "${div.multiply(BigDecimal("100")).toInt()}%"

            }else{
                viewHolderRuleHeader.ruleTvAchievementRate!!.text = "-"
            }



            // For rate indicators, the rate subtitle stays hidden while the title and value row
            // are shown.
            viewHolderRuleHeader.ruleTvAchievementRateTitle!!.visibility = View.VISIBLE
            viewHolderRuleHeader.ruleLlAchievementRate!!.visibility = View.VISIBLE
            viewHolderRuleHeader.ruleAchievementRateSubTitle!!.visibility = View.GONE

        }else{
            viewHolderRuleHeader.ruleTvAchievementRateTitle!!.visibility = View.GONE
            viewHolderRuleHeader.ruleLlAchievementRate!!.visibility = View.GONE
            viewHolderRuleHeader.ruleAchievementRateSubTitle!!.visibility = View.GONE
        }

        viewHolderRuleHeader.ruleTvName!!.text = item.indicatorName

        // Style and weight are taken from the first rule only; with no rules, the rule section and
        // both labels are hidden.
        if (ruleList.size>0){
            viewHolderRuleHeader.ruleTvRuleTitle!!.visibility = View.VISIBLE
            viewHolderRuleHeader.ruleLLtitle!!.visibility = View.VISIBLE

            // SUBSECTION and WHOLE each get their own localized name after a shared prefix. Any
            // other non-null type shows the label with its previous text.
            if (ruleList[0].ruleType != null){
                viewHolderRuleHeader.ruleTvStyle!!.visibility = View.VISIBLE
                if ("SUBSECTION" == ruleList[0].ruleType){
                    viewHolderRuleHeader.ruleTvStyle!!.text = SAKIUtils.getLocalLanguage("3LYCTT") + ":" + SAKIUtils.getLocalLanguage("TWG7E9")
                }else if ("WHOLE"== ruleList[0].ruleType){
                    viewHolderRuleHeader.ruleTvStyle!!.text = SAKIUtils.getLocalLanguage("3LYCTT") + ":" + SAKIUtils.getLocalLanguage("T3K0FU")
                }

            }else{
                viewHolderRuleHeader.ruleTvStyle!!.visibility = View.GONE
            }
            if (ruleList[0].weight != null){
                // Weight is a fraction shown as a whole percent, cut by toInt. Example: "0.25"
                // gives "25%".
                viewHolderRuleHeader.ruleTvWeight!!.text = SAKIUtils.getLocalLanguage("1X5M3D") + ":" + BigDecimal(ruleList[0].weight).multiply(BigDecimal("100")).toInt().toString() + "%"
                viewHolderRuleHeader.ruleTvWeight!!.visibility = View.VISIBLE
            }else{
                viewHolderRuleHeader.ruleTvWeight!!.visibility = View.GONE
            }
        }else{
            viewHolderRuleHeader.ruleTvRuleTitle!!.visibility = View.GONE
            viewHolderRuleHeader.ruleLLtitle!!.visibility = View.GONE
            viewHolderRuleHeader.ruleTvWeight!!.visibility = View.GONE
            viewHolderRuleHeader.ruleTvStyle!!.visibility = View.GONE
        }
        // Tapping the weight or style label opens a tip dialog with the explanation for that
        // label.
        viewHolderRuleHeader.ruleTvWeight!!.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                initTipDialog("weight")
            }
        })
        viewHolderRuleHeader.ruleTvStyle!!.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                initTipDialog("style")
            }
        })

        // Redraws the list after ruleList was filled, which shows the rule rows in the dialog that
        // is already open.
        ruleAdapter.notifyDataSetChanged()
    }

    /**
     * 弹出提示dialog
     */
    private  fun initTipDialog(type:String) {
        // Reuses a confirm-style dialog layout as a one-button notice. It can only be closed with
        // its button, since touches outside do not cancel it.
        val customDialog = CustomDialog(this, R.style.customDialog, R.layout.dialog_delete_leave_group)
        customDialog.setCanceledOnTouchOutside(false)
        customDialog.show()
        val dialog_tv_tips = customDialog.findViewById<View>(R.id.dialog_tv_tips) as TextView
        when(type){
            "weight"-> dialog_tv_tips.text = SAKIUtils.getLocalLanguage("OCNBQF")
            "style"-> dialog_tv_tips.text = SAKIUtils.getLocalLanguage("ZIUGRC")
        }
        val dialog_delete_group_cancel = customDialog.findViewById<View>(R.id.dialog_delete_group_cancel) as TextView
        // The cancel button and its divider are hidden, leaving a single button that dismisses the
        // dialog.
        dialog_delete_group_cancel.visibility = View.GONE
        val dialog_line = customDialog.findViewById<View>(R.id.dialog_line)
        dialog_line.visibility = View.GONE
        val dialog_delete_group_confirm = customDialog.findViewById<View>(R.id.dialog_delete_group_confirm) as TextView

        dialog_delete_group_confirm.text = SAKIUtils.getLocalLanguage("D691JW")
        dialog_delete_group_cancel.text = SAKIUtils.getLocalLanguage("ZCYE20")

        dialog_delete_group_confirm.setOnClickListener { customDialog.dismiss() }
        dialog_delete_group_cancel.setOnClickListener { customDialog.dismiss() }
    }




    /**
     * Handles the toolbar back button, the period text and the toolbar shop text; v must not be
     * null.
     */
    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.toolbarCommissionReturn->{
                finish()
            }
            // Taps before the cycle response arrives are ignored, because the picker is still
            // null.
            R.id.performanceTvTime->{
                if (dataDialog != null){
                    if (!dataDialog!!.isShowing){
                        // The current selection is set again before showing, so the picker opens
                        // on the last chosen year and month.
                        dataDialog!!.setSelectedItem(yearName,monthName,null)
                        dataDialog!!.show()
                    }
                }

            }
            R.id.toolbarCommissionRight->{
                initOrgDialog()
            }
        }

    }

    /**
     * Opens a single-column picker of organization names; nothing happens while orgList is empty.
     */
    private fun initOrgDialog(){
        if (orgList.isEmpty()){

        }else{
            // Preselects the name shown in the toolbar; if several match, the last index wins, and
            // with no match, index 0 is used.
            var i = 0

            for (j in 0 until orgList.size){
                if (orgList[j] == findViewById<TextView>(R.id.toolbarCommissionRight).text.toString()){
                    i = j
                }
            }
            val picker = OptionPicker(this, orgList)
            picker.setCanceledOnTouchOutside(false)
            picker.setDividerRatio(0.0F)
            picker.setShadowColor(ContextCompat.getColor(this,R.color.line_color),40)
            picker.setSelectedIndex(i)
            picker.setCycleDisable(true)
            picker.setTextSize(14)
            picker.setTextColor(Color.BLACK)
            picker.setHeight(android.view.WindowManager.LayoutParams.MATCH_PARENT)
            picker.setOnOptionPickListener(object : OptionPicker.OnOptionPickListener{
                @SuppressLint("NewApi")
                override fun onOptionPicked(index: Int, item: String) {
                    findViewById<TextView>(R.id.toolbarCommissionRight).text = orgList[index]
                    // The picked name is cached under the same key that initView reads, so the
                    // next launch prefers this shop.
                    ACache.get(MyApp.getApp()).put("personal_performance_shop",orgList[index])
                    // The id is found by name; if several organizations share that name, the last
                    // one's id is used.
                    shopList.forEach {
                        if (it.commissionOrgName == orgList[index]){
                            shopId = it.commissionOrgId
                        }
                    }

                    // Lists are cleared before the request; they are redrawn only when
                    // getShowCommissionStatus answers.
                    headerList.clear()
                    footerList.clear()

                    if (!TextUtils.isEmpty(shopId) && !TextUtils.isEmpty(cycleId)){
                        initRequestPerformance(shopId!!,cycleId!!)
                    }

                }

            })
            picker.show()
        }

    }

    /**
     * 个人绩效全部header
     */
    class ViewHolderHeader(view:View) {

        /**
         * View references of the main header, all set once in init; each lookup is cast to a
         * non-null type, so a missing id throws.
         */
        internal var commissionTitle: TextView? = null
        internal var performanceTvEmpty:TextView? = null
        internal var performanceLl: LinearLayout? = null
        internal var commissionSubTitle: TextView? = null
        internal var performanceTvTime: TextView? = null
        internal var performanceTvSurplus: TextView? = null
        internal var personalPerformanceTitle:TextView? = null
        internal var performancePb: ProgressBar? = null
        internal var performanceOrganizationTvTitle:TextView? = null
        internal var performanceOrganizationRecyclerView: MyRecyclerview? = null

        /**
         * The ids must exist in performance_header_view; all later code dereferences these fields
         * with !!.
         */
        init {
            this.commissionTitle = view.findViewById<View>(R.id.commissionTitle) as TextView
            this.performanceTvEmpty = view.findViewById<View>(R.id.performanceTvEmpty) as TextView
            this.performanceLl = view.findViewById<View>(R.id.performanceLl) as LinearLayout
            this.commissionSubTitle = view.findViewById<View>(R.id.commissionSubTitle) as TextView
            this.performanceTvTime = view.findViewById<View>(R.id.performanceTvTime) as TextView
            this.performanceTvSurplus = view.findViewById<View>(R.id.performanceTvSurplus) as TextView
            this.personalPerformanceTitle = view.findViewById<View>(R.id.personalPerformanceTitle) as TextView
            this.performancePb = view.findViewById<View>(R.id.performancePb) as ProgressBar
            this.performanceOrganizationTvTitle = view.findViewById<View>(R.id.performanceOrganizationTvTitle) as TextView
            this.performanceOrganizationRecyclerView = view.findViewById<View>(R.id.performanceOrganizationRecyclerView) as MyRecyclerview
        }

    }

    /**
     * 每项绩效全部header
     */
    class ViewHolderRuleHeader(view:View){

        /**
         * View references of the rule dialog header, looked up once per inflated rule header.
         */
        internal var ruleTvName: TextView? = null
        internal var ruleTvCommissionSubtitle:TextView? = null
        internal var ruleLlAchievement: LinearLayout? = null
        internal var ruleTvAchievementTitle: TextView? = null
        internal var ruleTvAchievement: TextView? = null

        internal var ruleLlAchievementRate: LinearLayout? = null
        internal var ruleTvAchievementRateTitle: TextView? = null

        internal var ruleTvAchievementRate: TextView? = null
        internal var ruleLlCommission: LinearLayout? = null
        internal var ruleTvCommissionTitle: TextView? = null

        internal var ruleTvCommission: TextView? = null
        internal var ruleTvSurplus: TextView? = null
        internal var ruleTvRuleTitle: TextView? = null
        internal var ruleAchievementSubTitle:TextView? = null
        internal var ruleAchievementRateSubTitle:TextView? = null
        internal var ruleCommissionSubtitle:TextView? = null
        internal var ruleTvWeight: TextView? = null
        internal var ruleTvStyle: TextView? = null
        internal var ruleLLtitle: LinearLayout? = null
        /**
         * The ids must exist in performance_rule_header_view; initRuleDialog dereferences every
         * field with !!.
         */
        init {
            ruleTvName = view.findViewById<View>(R.id.rule_tv_name) as TextView
            ruleTvCommissionSubtitle = view.findViewById<View>(R.id.rule_tv_commission_subtitle) as TextView
            ruleLlAchievement = view.findViewById<View>(R.id.rule_ll_achievement) as LinearLayout
            ruleTvAchievementTitle = view.findViewById<View>(R.id.rule_tv_achievement_title) as TextView
            ruleTvAchievement = view.findViewById<View>(R.id.rule_tv_achievement) as TextView
            ruleLlAchievementRate = view.findViewById<View>(R.id.rule_ll_achievement_rate) as LinearLayout
            ruleTvAchievementRateTitle = view.findViewById<View>(R.id.rule_tv_achievement_rate_title) as TextView
            ruleTvAchievementRate = view.findViewById<View>(R.id.rule_tv_achievement_rate) as TextView
            ruleLlCommission = view.findViewById<View>(R.id.rule_ll_commission) as LinearLayout
            ruleTvCommissionTitle = view.findViewById<View>(R.id.rule_tv_commission_title) as TextView
            ruleTvCommission = view.findViewById<View>(R.id.rule_tv_commission) as TextView
            ruleTvSurplus = view.findViewById<View>(R.id.rule_tv_surplus) as TextView
            ruleTvRuleTitle = view.findViewById<View>(R.id.rule_tv_ruleTitle) as TextView
            ruleAchievementSubTitle = view.findViewById<View>(R.id.rule_achievement_subtitle) as TextView
            ruleAchievementRateSubTitle = view.findViewById<View>(R.id.rule_achievement_rate_subtitle) as TextView
            ruleCommissionSubtitle = view.findViewById<View>(R.id.rule_commission_subtitle) as TextView
            ruleTvWeight = view.findViewById<View>(R.id.rule_tv_weight) as TextView
            ruleTvStyle = view.findViewById<View>(R.id.rule_tv_style) as TextView
            ruleLLtitle = view.findViewById<View>(R.id.rule_ll_title) as LinearLayout
        }
    }



}
