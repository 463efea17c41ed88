/*
 * Shows a paged performance ranking for the signed-in employee, limited to one commission
 * organization and one KPI tab. Loading runs as a chain. The organization list sets shopId, using
 * the cached shop name or else the first entry. The KPI list for that shop then rebuilds the tabs,
 * and selecting a tab requests page 1 of the ranking. Pull-to-refresh restarts the chain at the
 * organization list, the toolbar picker restarts it at the KPI list, and the adapter's load-more
 * asks for further pages of ten.
 */
package com.mellevel.bipolite.kotlin.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.mellevel.bipolite.R
import com.mellevel.bipolite.activity.base.BaseActivity
import com.mellevel.bipolite.http.service.CommissionDataRequest
import com.mellevel.bipolite.kotlin.adapter.RankListAdapter
import com.mellevel.bipolite.kotlin.adapter.WrapContentLinearLayoutManager
import com.mellevel.bipolite.kotlin.bean.CommissionOrgEntity
import com.mellevel.bipolite.kotlin.bean.RankEntity
import com.mellevel.bipolite.kotlin.bean.RankItemEntity
import com.mellevel.bipolite.kotlin.bean.RankKpiEntity
import com.mellevel.bipolite.kotlin.bean.RankRequestBody
import com.mellevel.bipolite.myapp.MyApp
import com.mellevel.bipolite.utils.DateUtil
import com.mellevel.bipolite.utils.SAKIUtils
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.OptionPicker
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberImp
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber
import com.mellevel.data.cache.ACache
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_performance_rank.*
import okhttp3.MediaType
import okhttp3.RequestBody
import rx.Subscriber

/**
 * Acts as its own click, load-more and refresh listener. The header holder must exist before any
 * response arrives, because every subscriber writes into viewHolderHeader with !!.
 */
class PerformanceRankActivity : BaseActivity(), View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {
    private var rankList:MutableList<RankItemEntity> = mutableListOf()
    /**
     * KPI entries in the same order as the tabs, so a tab's position indexes this list directly.
     */
    private var kpiList:MutableList<RankKpiEntity> = mutableListOf()
    private var shopSubscriber: PageDataSubscriberOnNext<MutableList<CommissionOrgEntity>>?=null
    /**
     * Subscriber of the latest rank request; responses reaching any other subscriber are dropped.
     */
    private var rankSubscriber: PageDataSubscriberOnNext<RankEntity>?=null
    private var kpiSubscriber: PageDataSubscriberOnNext<MutableList<RankKpiEntity>>?=null
    private var shopList:MutableList<CommissionOrgEntity> = mutableListOf()
    /**
     * Organization names in shopList order, fed to the picker.
     */
    private val orgList:MutableList<String> = mutableListOf()
    private lateinit var employeeId:String
    /**
     * Id of the selected organization; KPI and rank requests use it with !!, so it must be set
     * before they run.
     */
    private var shopId:String?=null
    private var shopName:String?=null
    private var cycleDetailId:String?=null
    private var indicatorId:String?=null
    private var mAdapter:RankListAdapter?=null
    /**
     * Last page that loaded successfully, starting at 1.
     */
    private var mCurrentPage = 1
    /**
     * Server-reported total row count from the latest rank response, compared with the loaded rows
     * to decide whether load-more continues.
     */
    private var TOTAL_COUNTER = 0
    private var viewHolderHeader:ViewHolderHeader?=null

    /**
     * Inflates the header against the RecyclerView's parent so it gets layout params without being
     * attached, and keeps its holder for later text updates.
     */
    private fun getHeaderView(): View {
        val layoutInflater = LayoutInflater.from(this)
        val parent = rankRecyclerView.parent as ViewGroup
        val headerView = layoutInflater.inflate(R.layout.rank_header_view, parent, false)
        viewHolderHeader = ViewHolderHeader(headerView)
        return headerView
    }
    /**
     * Holds the header's KPI name, period and own-rank views so responses can update them without
     * repeated lookups.
     */
    class ViewHolderHeader(view: View) {
        internal var tvKpiName:TextView?=view.findViewById<View>(R.id.tv_kpiName) as TextView
        internal var tvTime:TextView?=view.findViewById<View>(R.id.tv_time) as TextView
        internal var tvRank:TextView?=view.findViewById<View>(R.id.tv_rank) as TextView
    }

    /**
     * Order matters: initView sets employeeId and the layout manager, initAdapter creates the
     * header holder, and only then does initRequestOrg start the network chain whose callbacks use
     * both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_performance_rank)
        initView()
        initAdapter()
        initRequestOrg()
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                cycleDetailId = kpiList[tab.position].cycleDetailId
                indicatorId = kpiList[tab.position].indicatorId
                viewHolderHeader!!.tvKpiName!!.text = kpiList[tab.position].indicatorName
                viewHolderHeader!!.tvTime!!.text = kpiList[tab.position].cycleDetailName
                if (kpiList[tab.position].lastUpdateTime != null){
                    commissionSubTitle.text = "${SAKIUtils.getLocalLanguage("8752HS")}:${DateUtil.get2Date(kpiList[tab.position].lastUpdateTime)}"
                }
                // A tab switch restarts paging at page 1 and scrolls to the top, and page 1
                // replaces the adapter data.
                mCurrentPage = 1
                rankRecyclerView.scrollToPosition(0)
                initRequestRank(cycleDetailId!!,indicatorId!!,mCurrentPage)
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    /**
     * Load-more comes from the adapter bound to rankRecyclerView; the refresh layout's own
     * load-more is turned off in initView.
     */
    private fun initAdapter(){
        mAdapter = RankListAdapter(rankList)
        mAdapter!!.addHeaderView(getHeaderView())
        mAdapter!!.setEnableLoadMore(true)
        mAdapter!!.setOnLoadMoreListener(this,rankRecyclerView)
        rankRecyclerView.adapter = mAdapter
    }

    /**
     * Sets up both list subscribers, then fetches organizations; the KPI request is issued only
     * from the organization callback once shopId is known.
     */
    private fun initRequestOrg(){
        kpiSubscriber = object : PageDataSubscriberOnNext<MutableList<RankKpiEntity>>{
            override fun onNext(list: MutableList<RankKpiEntity>?) {
                // kpiList is filled before tabs are added because adding the first tab to an empty
                // TabLayout selects it, and onTabSelected reads kpiList at once and requests the
                // first rank page.
                kpiList.clear()
                kpiList.addAll(list!!)
                tabLayout.removeAllTabs()
                for (i in list) {
                    val tab = tabLayout.newTab()
                    tab.text = i.indicatorName
                    tabLayout.addTab(tab)
                }
                // Header and ids come from the first KPI, matching the tab selected by default.
                // With no KPIs the empty text shows and loading is dismissed, since no rank
                // request follows.
                if (list.size > 0){
                    if (list[0].lastUpdateTime != null){
                        commissionSubTitle.text = "${SAKIUtils.getLocalLanguage("8752HS")}:${DateUtil.get2Date(list[0].lastUpdateTime)}"
                    }
                    viewHolderHeader!!.tvKpiName!!.text = list[0].indicatorName
                    viewHolderHeader!!.tvTime!!.text = list[0].cycleDetailName
                    viewHolderHeader!!.tvKpiName!!.visibility = View.VISIBLE
                    viewHolderHeader!!.tvTime!!.visibility = View.VISIBLE
                    cycleDetailId = list[0].cycleDetailId
                    indicatorId = list[0].indicatorId
                    commissionTvEmpty.visibility = View.GONE
                }else{
                    commissionTvEmpty.visibility = View.VISIBLE
                    dismissLoading()
                }
            }
        }
        shopSubscriber = object : PageDataSubscriberOnNext<MutableList<CommissionOrgEntity>>{
            override fun onNext(list: MutableList<CommissionOrgEntity>?) {
                shopList.clear()
                shopList.addAll(list!!)
                if (shopList.size > 0){
                    var flag = false
                    // Looks for the cached shop name; with duplicate names the last match's id
                    // wins.
                    for (organization in shopList) {
                        if (organization.commissionOrgName == shopName) {
                            shopId = organization.commissionOrgId
                            flag = true
                        }
                    }
                    // No match, for example when nothing is cached yet, so the first organization
                    // is used and its name becomes the one cached below.
                    if (!flag) {
                        // 本地shopName无数据
                        shopId = shopList[0].commissionOrgId
                        shopName = shopList[0].commissionOrgName
                    }
                    // 设置缓存
                    ACache.get(MyApp.getApp().applicationContext).put("personal_performance_shop", shopName)
                    toolbarCommissionRight.visibility = View.VISIBLE
                    commissionTvEmpty.visibility = View.GONE
                    toolbarCommissionRight.text = shopName
                    toolbarCommissionRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_performance_tri, 0)
                }else{
                    // No organizations: the shop selector is hidden and the empty text shown, and
                    // loading is dismissed because the rank response that normally dismisses it
                    // will not come.
                    toolbarCommissionRight.visibility = View.GONE
                    commissionTvEmpty.visibility = View.VISIBLE
                    dismissLoading()
                }

                orgList.clear()
                for (organization in shopList) {
                    orgList.add(organization.commissionOrgName)
                }

                // Continues the chain to the KPI list only when shopId holds a value.
                if (!TextUtils.isEmpty(shopId)) {
                    CommissionDataRequest.getInstance(MyApp.getApp().applicationContext).getKpiList(
                            ServiceProgressSubscriber<MutableList<RankKpiEntity>>(kpiSubscriber, this@PerformanceRankActivity), employeeId, shopId!!)
                }
            }
        }
        // The loading indicator stays up through the whole chain and is dismissed when the rank
        // page arrives or when a list comes back empty.
        showLoading()
        CommissionDataRequest.getInstance(MyApp.getApp().applicationContext).getCommissionOrganizationList(
                ServiceProgressSubscriber<MutableList<CommissionOrgEntity>>(shopSubscriber, this), employeeId)
    }

    /**
     * Requests one page of ten rows. The response is applied only if its subscriber is still the
     * current one, so a late reply for an older tab, page or shop cannot overwrite newer data.
     */
    private fun initRequestRank(cycleDetailId:String,indicatorId:String,currentPage:Int){
        rankSubscriber = object : PageDataSubscriberImp<RankEntity>(){
            override fun onNext(rankEntity: RankEntity?) {
                super.onNext(rankEntity)
                // Compares identity, not content. Each call creates a new subscriber, so only the
                // latest call passes, and the null set by the picker makes every pending one fail.
                if (this !== rankSubscriber) return
                // rankList is replaced by the response list. On page 1 that list becomes the
                // adapter's data; later pages are appended to the adapter's data, and rankList
                // then refers to that data again.
                rankList = rankEntity!!.rankList
                if (currentPage == 1){
                    mAdapter!!.setNewData(rankList)
                }else{
                    mAdapter!!.addData(rankList)
                    rankList = mAdapter!!.data
                }
                // The page counter advances only on success, so after a failed load-more the next
                // request asks for the same page again.
                mCurrentPage = currentPage
                TOTAL_COUNTER = rankEntity.total.toInt()
                // Example with a total of 25: after page 3 the adapter holds 25 rows, 25 >= 25, so
                // load-more ends; after page 2 it holds 20 and load-more stays on.
                if (mAdapter!!.data.size == 0 || mAdapter!!.data.size >= TOTAL_COUNTER ) {
                    mAdapter!!.loadMoreEnd()
                }else
                    mAdapter!!.loadMoreComplete()
                mAdapter!!.notifyDataSetChanged()
                // The own rank is placed into the localized text by replacing its {rank}
                // placeholder; without a ranking the view keeps its previous state.
                if (rankEntity.myRanking != null){
                    viewHolderHeader!!.tvRank!!.visibility = View.VISIBLE
                    viewHolderHeader!!.tvRank!!.text = SAKIUtils.getLocalLanguage("YZUBQS").replace("{rank}",rankEntity.myRanking)
                }
                dismissLoading()
            }
            override fun onError(e: Throwable?) {
                super.onError(e)
            }
        }
        // The offset is computed from the currentPage argument, so page 3 asks for 10
        // rows starting at offset 20.
        val body = RankRequestBody(shopId!!,cycleDetailId,employeeId,indicatorId,10,(currentPage-1) * 10)
        // The request body is sent as JSON built by Gson from RankRequestBody.
        val attachMember = Gson().toJson(body)
        val beanBody = RequestBody.create(MediaType.parse("application/json"), attachMember)
        CommissionDataRequest.getInstance(MyApp.getApp().applicationContext).postRankList(
                ServiceProgressSubscriber<RankEntity>(rankSubscriber, this), beanBody)
    }

    private fun initView() {
        // employeeId is lateinit and set here, so initView must run before any request that passes
        // it.
        employeeId = ACache.get(MyApp.getApp().applicationContext).getAsString("employee_id")
        commissionTitle.text = SAKIUtils.getLocalLanguage("W7X5WP")
        commissionTvEmpty.text = SAKIUtils.getLocalLanguage("83WV56")
        toolbarCommissionReturn.setOnClickListener(this)
        toolbarCommissionRight.setOnClickListener(this)
        // The cached shop name is matched against the organization list later to restore the last
        // chosen shop.
        shopName = ACache.get(MyApp.getApp().applicationContext).getAsString("personal_performance_shop")

        rankRecyclerView.setHasFixedSize(true)
        rankRecyclerView.layoutManager = WrapContentLinearLayoutManager(this)
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setEnableLoadMore(false)
    }

    /**
     * Opens the shop picker preselected on the shop shown in the toolbar; nothing happens while no
     * organizations are loaded.
     */
    private fun initOrgDialog() {
        if (orgList.size != 0){
            var position = 0
            // If no name matches, the picker starts at index 0.
            for (i in 0 until orgList.size){
                if (orgList[i] == toolbarCommissionRight.text.toString()){
                    position = i
                }
            }
            val picker = OptionPicker(this, orgList)
            picker.setCanceledOnTouchOutside(false)
            picker.setDividerRatio(0f)
            picker.setShadowColor(ContextCompat.getColor(this, R.color.line_color), 40)
            picker.selectedIndex = position
            picker.setCycleDisable(true)
            picker.textSize = 14
            picker.setTextColor(Color.BLACK)
            picker.setHeight(-1)
            picker.setOnOptionPickListener(object: OptionPicker.OnOptionPickListener{
                @SuppressLint("NewApi")
                override fun onOptionPicked(index: Int, item: String) {
                    // The chosen name is cached so the next launch or refresh restores it. The id
                    // is found by name, so with duplicate names the last one wins.
                    toolbarCommissionRight.text = orgList[index]
                    ACache.get(MyApp.getApp()).put(
                            "personal_performance_shop", orgList[index])
                    for (organization in shopList) {
                        if (organization.commissionOrgName == orgList[index]) {
                            shopId = organization.commissionOrgId
                        }
                    }
                    mCurrentPage = 1
                    viewHolderHeader!!.tvKpiName!!.visibility = View.GONE
                    viewHolderHeader!!.tvTime!!.visibility = View.GONE
                    viewHolderHeader!!.tvRank!!.visibility = View.GONE
                    // Dropping the subscriber makes any rank response still in flight fail its
                    // identity check.
                    rankSubscriber = null
                    // rankList refers to the adapter's list after a response, so clearing it
                    // empties the shown rows before the new KPI list arrives.
                    rankList.clear()
                    mAdapter!!.notifyDataSetChanged()
                    // Restarts the chain at the KPI list; the rebuilt tabs then trigger page 1 for
                    // the new shop.
                    CommissionDataRequest.getInstance(MyApp.getApp().applicationContext).getKpiList(
                            ServiceProgressSubscriber(kpiSubscriber, this@PerformanceRankActivity),
                            employeeId, shopId!!)
                }
            })
            picker.show()
        }
    }

    /**
     * The request is posted with a short delay instead of running inside the adapter's callback.
     * cycleDetailId and indicatorId must already be set by a tab selection.
     */
    override fun onLoadMoreRequested() {
        rankRecyclerView.postDelayed({
            initRequestRank(cycleDetailId!!,indicatorId!!, getCurrentPosition())
        }, 200)
    }

    /**
     * Restarts the whole chain from the organization list. The refresh indicator is closed at once
     * rather than when the data arrives.
     */
    override fun onRefresh(refreshLayout: RefreshLayout?) {
        mCurrentPage = 1
        CommissionDataRequest.getInstance(MyApp.getApp().applicationContext).getCommissionOrganizationList(
                ServiceProgressSubscriber<MutableList<CommissionOrgEntity>>(shopSubscriber, this), employeeId)
        refreshLayout!!.finishRefresh()
    }

    /**
     * The next page number is returned only while fewer rows are loaded than the server total. Otherwise
     * the same page is requested again, and the response then ends load-more.
     */
    private fun getCurrentPosition(): Int {
        // Example: with ten rows loaded, a total of 25 and mCurrentPage 1, this returns 2.
        val size = mAdapter!!.data.size
        if (size < TOTAL_COUNTER) {
            return mCurrentPage + 1
        }
        return mCurrentPage
    }

    /**
     * Only the back button and the shop selector in the toolbar are registered with this listener.
     */
    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.toolbarCommissionReturn -> finish()
            R.id.toolbarCommissionRight -> initOrgDialog()
        }
    }
}
