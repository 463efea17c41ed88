/*
 * Shows the detail rows of one commission cycle in a list, with a header for the person's name and
 * the data's sync time and a footer for the summed total. onCreate runs initView, then
 * initAdapter, then initHttpRequest. This order matters: the request needs the ids read in
 * initView, and its callback writes into the header and footer holders that initAdapter creates.
 * Pull-to-refresh empties the shared list and runs the same request again.
 */
package com.mellevel.bipolite.kotlin.view

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.mellevel.bipolite.R
import com.mellevel.bipolite.activity.base.BaseActivity
import com.mellevel.bipolite.http.service.CommissionDataRequest
import com.mellevel.bipolite.kotlin.adapter.CommissionDetailAdapter
import com.mellevel.bipolite.kotlin.bean.CommissionDetailEntity
import com.mellevel.bipolite.myapp.MyApp
import com.mellevel.bipolite.utils.DateUtil
import com.mellevel.bipolite.utils.NumberFormatUtils
import com.mellevel.bipolite.utils.SAKIUtils
import com.mellevel.bipolite.widget.picker.wheel.address.encodeutil.TextUtils
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber
import com.mellevel.data.cache.ACache
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import java.math.BigDecimal
import java.math.RoundingMode

import kotlinx.android.synthetic.main.activity_my_commission.*

class CommissionDetailActivity : BaseActivity(), OnRefreshListener, View.OnClickListener {

    // The adapter gets this same list object, so rows are added or cleared here and then the
    // adapter is notified to redraw.
    private val mList: MutableList<CommissionDetailEntity> = ArrayList()
    private var mAdapter: CommissionDetailAdapter? = null

    // When this is null or empty, initHttpRequest sends no request and the list stays empty.
    private var cycleDetailId: String? = null

    /**
     * 公司ID
     */
    private lateinit var companyId: String
    /**
     * 员工ID
     */
    private lateinit var employeeId: String

    private var name: String? = null


    // Created in getHeaderView during initAdapter; onNext dereferences it with !!, so it must
    // exist before any response arrives.
    private var viewHolderHeader: ViewHolderHeader? = null

    private var viewHolderFooter: ViewHolderFooter? = null

    // Inflates against the RecyclerView's parent only to get layout params; attachToRoot is false
    // because the adapter adds the view itself.
    private fun getHeaderView(): View {
        val inflater = LayoutInflater.from(this@CommissionDetailActivity)
        val headerView = inflater.inflate(R.layout.commission_header_view, mRecyclerView!!.parent as ViewGroup, false).also {
            viewHolderHeader = ViewHolderHeader(it)
        }

        viewHolderHeader!!.tvAllTitle!!.text = name + " " + SAKIUtils.getLocalLanguage("751F98")

        return headerView
    }

    private fun getFooterView(): View {
        val inflater = LayoutInflater.from(this@CommissionDetailActivity)

        val footerView = inflater.inflate(R.layout.commission_footer_view, mRecyclerView!!.parent as ViewGroup, false).also {
            viewHolderFooter = ViewHolderFooter(it)
        }

        viewHolderFooter!!.tvDes!!.text = SAKIUtils.getLocalLanguage("SI684X")

        return footerView
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_my_commission)

        initView()
        initAdapter()
        initHttpRequest()
    }

    private fun initHttpRequest() {

        // onNext appends to the rows already shown rather than replacing them, so onRefresh clears
        // the list before calling this again.
        val pageDataSubscriberOnNext = object : PageDataSubscriberOnNext<List<CommissionDetailEntity>> {
            override fun onNext(list: List<CommissionDetailEntity>) {
                mList.addAll(list)

                mAdapter!!.notifyDataSetChanged()

                //总佣金()
                var allTotalPrice = 0.0
                for (item in mList) {
                    allTotalPrice += item.subAmount.toDouble()
                }

                // The total line appears only when there are two or more rows; with one row or
                // none it is hidden.
                if (mList.size > 1) {
                    viewHolderFooter!!.tvTotal!!.visibility = View.VISIBLE
                    viewHolderFooter!!.tvTotal!!.text = SAKIUtils.getLocalLanguage("7PY3RB") + ":" + NumberFormatUtils.numberFormat(BigDecimal.valueOf(allTotalPrice).setScale(2, RoundingMode.HALF_UP).toString())
                } else {
                    viewHolderFooter!!.tvTotal!!.visibility = View.GONE
                }

                // The sync time shown in the header comes from the first row only.
                if (mList.isNotEmpty() && mList[0].syncTime != null) {
                    val time = DateUtil.get2Date(mList[0].syncTime)
                    viewHolderHeader!!.tvAllSubTitle!!.text = SAKIUtils.getLocalLanguage("8752HS") + ":" + time
                }

            }
        }

        when {
            // Only one case is handled, so a missing cycleDetailId skips the request entirely.
            !TextUtils.isEmpty(cycleDetailId) -> {
                CommissionDataRequest.getInstance(MyApp.getApp().applicationContext).getCommissionResultDetail(ServiceProgressSubscriber(pageDataSubscriberOnNext, this), companyId, employeeId, cycleDetailId!!)
            }
        }
    }

    private fun initAdapter() {
        mAdapter = CommissionDetailAdapter(mList)

        // The header and footer must be set here, before the adapter is attached, because onNext
        // later writes into their holders.
        mAdapter!!.openLoadAnimation()
        mAdapter!!.setHeaderView(getHeaderView())
        mAdapter!!.setFooterView(getFooterView())

        mRecyclerView.adapter = mAdapter
    }


    private fun initView() {
        intent.extras?.apply {
            cycleDetailId = getString("cycleDetailId")
            name = getString("name")
        }

        // Both lateinit ids have to be assigned before initHttpRequest passes them to the request.
        employeeId = ACache.get(MyApp.getApp().applicationContext).getAsString("employee_id")
        companyId = ACache.get(MyApp.getApp().applicationContext).getAsString("company_id")

        toolbarCommissionReturn.setOnClickListener(this)

        toolbarCommissionRight.visibility = View.GONE

        refreshLayout.setOnRefreshListener(this)
        // Load-more is off, so one request delivers the whole list; only pull-to-refresh fetches
        // again.
        refreshLayout.setEnableLoadMore(false)

        mRecyclerView!!.layoutManager = LinearLayoutManager(this)
        mRecyclerView!!.setHasFixedSize(true)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.mellevel.bipolite.online.R.id.toolbarCommissionReturn -> {
                finish()
            }
        }
    }

    // The refresh indicator is stopped as soon as the new request starts, not when its response
    // arrives.
    override fun onRefresh(refreshLayout: RefreshLayout?) {
        mList.clear()
        mAdapter!!.notifyDataSetChanged()
        initHttpRequest()
        refreshLayout!!.finishRefresh()
    }

    // Holds the header's two text views, found once when the header is inflated.
    class ViewHolderHeader {
        var tvAllTitle: TextView?
        var tvAllSubTitle: TextView?

        public constructor(view: View) {
            tvAllTitle = view.findViewById<View>(com.mellevel.bipolite.online.R.id.commissionTitle) as TextView
            tvAllSubTitle = view.findViewById<View>(com.mellevel.bipolite.online.R.id.commissionSubTitle) as TextView
        }

    }

    // Holds the footer's total and description text views, found once when the footer is inflated.
    class ViewHolderFooter {
        var tvTotal: TextView?
        var tvDes: TextView?

        public constructor(view: View) {
            tvTotal = view.findViewById<View>(R.id.tvTotal) as TextView
            tvDes = view.findViewById<View>(R.id.tvDes) as TextView
        }
    }
}
