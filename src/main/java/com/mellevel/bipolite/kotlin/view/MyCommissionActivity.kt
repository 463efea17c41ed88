/*
 * Shows an employee's commission results for one yearly cycle, with a toolbar picker to switch
 * cycles and pull-to-refresh. onCreate reads the company and employee ids from ACache, builds the
 * adapter with a header (sync time) and a footer (empty message), then fetches the cycle list.
 * When that list arrives, a default year is chosen and its results are requested. The toolbar's
 * right TextView holds the selected cycle: the picker and refresh both read its text back and pass
 * it to initRequestData. Tapping a row opens CommissionDetailActivity for that row.
 */
package com.mellevel.bipolite.kotlin.view

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mellevel.bipolite.R
import com.mellevel.bipolite.activity.base.BaseActivity
import com.mellevel.bipolite.http.service.CommissionDataRequest
import com.mellevel.bipolite.kotlin.adapter.MyCommissionAdapter
import com.mellevel.bipolite.kotlin.adapter.WrapContentLinearLayoutManager
import com.mellevel.bipolite.kotlin.bean.CommissionItemEntity
import com.mellevel.bipolite.kotlin.bean.CommissionListEntity
import com.mellevel.bipolite.myapp.MyApp
import com.mellevel.bipolite.utils.DateUtil
import com.mellevel.bipolite.utils.SAKIUtils
import com.mellevel.bipolite.utils.TimeUtils
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.OptionPicker
import com.mellevel.bipolite.widget.picker.wheel.address.encodeutil.TextUtils
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber
import com.mellevel.data.cache.ACache
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_my_commission.*

class MyCommissionActivity : BaseActivity(), OnRefreshListener, View.OnClickListener {
    // Created in initAdapter; the results callback dereferences it with !!, so it must exist
    // before any results request is sent.
    var mAdapter: MyCommissionAdapter? = null
    // Starts as the empty list handed to the adapter; each results response replaces this
    // reference with the response's list.
    private var mList: MutableList<CommissionItemEntity> = mutableListOf()
    // Cycle names in the order the server returns them; they must parse as integers because
    // initRequestData passes them to Integer.parseInt. Only initRequestCycle fills it, and the
    // picker reads it.
    private var cycleList: MutableList<String> = mutableListOf()
    // Set while initAdapter builds the header and footer views; the results callback writes the
    // sync time and empty-state visibility through them.
    private var viewHolderHeader: ViewHolderHeader? = null
    private var viewHolderFooter: ViewHolderFooter? = null
    // Set from ACache in initView, which onCreate runs before the cycle request reads companyId;
    // reading either earlier throws UninitializedPropertyAccessException.
    private lateinit var  companyId: String
    private lateinit var employeeId: String
    // Assigned only when the cycle list arrives non-empty.
    private lateinit var year: String
    /**
     * 用于复用布局的头部
     */
    private fun getHeaderView() : View {
        val inflater = LayoutInflater.from(this)
        val mRecyclerView = findViewById<RecyclerView>(R.id.mRecyclerView)
        // The RecyclerView's parent is passed as root with attach false, so the header gets layout
        // params from that container without being added to it.
        val contentView = mRecyclerView.parent as ViewGroup
        val header = inflater.inflate(R.layout.commission_header_view, contentView, false)
        viewHolderHeader = ViewHolderHeader(header)
        // The holder is kept so later responses can fill the subtitle; the title is set once here.
        viewHolderHeader!!.tvAllTitle!!.text = SAKIUtils.getLocalLanguage("BEMWW4")
        return header
    }
    /**
     * 用于复用布局的表尾
     */
    private fun getFooterView() : View {
        val inflater = LayoutInflater.from(this)
        val mRecyclerView = findViewById<RecyclerView>(R.id.mRecyclerView)
        val contentView = mRecyclerView.parent as ViewGroup
        val footer = inflater.inflate(R.layout.commission_empty_view, contentView, false)
        viewHolderFooter = ViewHolderFooter(footer)
        // The footer text is set once; afterwards only its visibility changes, toggled by
        // initRequestData.
        viewHolderFooter!!.emptyData!!.text = SAKIUtils.getLocalLanguage("83WV56")
        return footer
    }
    class ViewHolderHeader(view: View) {
        var tvAllTitle: TextView? = null
        var tvAllSubTitle: TextView? = null
        init {
            tvAllTitle = view.findViewById<View>(com.mellevel.bipolite.online.R.id.commissionTitle) as TextView
            tvAllSubTitle = view.findViewById<View>(com.mellevel.bipolite.online.R.id.commissionSubTitle) as TextView
        }
    }
    class ViewHolderFooter(view: View) {
        var emptyData: TextView? = null
        init {
            emptyData = view.findViewById<View>(R.id.common_empty_data_tv) as TextView
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_commission)
        // Order matters: initView sets the ids, initAdapter creates the adapter and holders, and
        // only then does the request start whose callback uses all of them.
        initView()
        initAdapter()
        initRequestCycle()
    }
    private fun initRequestCycle() {
        /**
         * 获取数据绑定数据
         */
        val dataSub = object : PageDataSubscriberOnNext<List<String>> {
            override fun onNext(data: List<String>) {
                cycleList.addAll(data)
                // An empty response hides the toolbar selector, and no results are requested.
                if (cycleList.size > 0) {
                    findViewById<TextView>(R.id.toolbarCommissionRight).visibility = View.VISIBLE
                    var isEquals = false
                    // If the server lists the current year, that year is picked; otherwise the
                    // first listed cycle is used.
                    val currentYear = DateUtil.getYear(TimeUtils.getCurTimeMills().toString())
                    for (i in cycleList.indices) {
                        if (currentYear == cycleList[i]) {
                            isEquals = true
                            year = cycleList[i]
                        }
                    }
                    if (!isEquals) {
                        year = if (cycleList.size > 0) {
                            cycleList[0]
                        } else {
                            currentYear
                        }
                    }
                    val cycleName = year
                    initRequestData(cycleName)
                    // The chosen year is written into the toolbar text, which initDialog and
                    // onRefresh later read back as the current cycle.
                    findViewById<TextView>(R.id.toolbarCommissionRight).text = year
                    findViewById<TextView>(R.id.toolbarCommissionRight).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_performance_tri, 0)
                } else {
                    findViewById<TextView>(R.id.toolbarCommissionRight).visibility = View.GONE
                }
            }
        }
        // Requests the cycles for the cached company id; the result arrives in dataSub.onNext
        // above.
        CommissionDataRequest.getInstance(MyApp.getApp().applicationContext).getCommissionCycleList(ServiceProgressSubscriber(dataSub, this), companyId)
    }
    private fun initRequestData(cycleName: String) {
        /**
         * 获取数据绑定数据
         */
        val dataSub = object : PageDataSubscriberOnNext<CommissionListEntity> {
            override fun onNext(data: CommissionListEntity) {
                // Both the field and the adapter take the response's list for the requested cycle.
                mList = data.employeeCommissionListVoList
                mAdapter!!.setNewData(data.employeeCommissionListVoList)
                // When syncTime is null, the subtitle keeps the text from an earlier response.
                if (data.syncTime != null) {
                    val subTitleText = DateUtil.get2Date(data.syncTime)
                    viewHolderHeader!!.tvAllSubTitle!!.text = SAKIUtils.getLocalLanguage("8752HS") + ":" +  subTitleText
                }

                // The adapter's data holds only the rows, not the header or footer, so the empty
                // message shows exactly when the cycle has no rows.
                if (mAdapter!!.data.size > 0) {
                    viewHolderFooter!!.emptyData!!.visibility = View.GONE
                } else {
                    viewHolderFooter!!.emptyData!!.visibility = View.VISIBLE
                }
                mAdapter!!.notifyDataSetChanged()
            }
        }
        // cycleName must be numeric; otherwise Integer.parseInt throws NumberFormatException
        // before the request is made.
        CommissionDataRequest.getInstance(MyApp.getApp().applicationContext).getCommissionResultList(ServiceProgressSubscriber(dataSub, this),Integer.parseInt(cycleName), companyId, employeeId)
    }
    private fun initView() {
        
        // Both ids come from the ACache store and are sent with the results request.
        companyId = ACache.get(MyApp.getApp().applicationContext).getAsString("company_id")
        employeeId = ACache.get(MyApp.getApp().applicationContext).getAsString("employee_id")
        // 初始化返回键
        toolbarCommissionReturn.setOnClickListener(this)
        toolbarCommissionRight.setOnClickListener(this)
        refreshLayout.setOnRefreshListener(this)
        /**
         * 禁用加载历史
         */
        refreshLayout.isEnableLoadMore = false
        mRecyclerView!!.layoutManager = WrapContentLinearLayoutManager(this)
        /**
         * 设置Item是否是同样大小,优化性能
         */
        mRecyclerView!!.setHasFixedSize(true)

    }
    /**
     * 填充适配器
     */
    private fun initAdapter() {
        mAdapter = MyCommissionAdapter(mList)
        mRecyclerView!!.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // The cast expects each clicked item to be a CommissionItemEntity; its
                // cycleDetailId and cycleName are forwarded to the detail screen.
                val data:CommissionItemEntity? = adapter?.getItem(position) as CommissionItemEntity
                initIntent(data!!.cycleDetailId, data.cycleName)

            }
        })
        // Header and footer are attached here, before the adapter is set on the list and before
        // any response can reach their holders.
        mAdapter!!.setHeaderView(getHeaderView())
        mAdapter!!.setFooterView(getFooterView())
        mRecyclerView!!.adapter = mAdapter
    }

    private fun initIntent(cycleDetailId: String?, name: String?) {
        val intent = Intent()
        val bundle = Bundle()
        // CommissionDetailActivity receives the cycle name under "name" and the id under
        // "cycleDetailId"; either may be null.
        bundle.putString("name", name)
        bundle.putString("cycleDetailId", cycleDetailId)
        intent.putExtras(bundle)
        intent.setClass(this, CommissionDetailActivity::class.java)
        this.startActivity(intent)
    }
    override fun onClick(v: View?) {
        when(v?.id) {
            com.mellevel.bipolite.online.R.id.toolbarCommissionReturn -> {
                finish()
            }
            com.mellevel.bipolite.online.R.id.toolbarCommissionRight -> {
                initDialog()
            }
        }
    }
    private fun initDialog() {
        // With no cycles loaded there is nothing to pick, so no dialog is shown.
        if (this.cycleList.size == 0) {
            return
        }

        // Preselects the cycle whose text matches the toolbar. The last match wins, and index 0 is
        // used when none matches.
        var defaultPosition = 0
        for (i in this.cycleList.indices) {
            if (cycleList[i] == findViewById<TextView>(R.id.toolbarCommissionRight).text.toString()) {
                defaultPosition = i
            }
        }
        val picker = OptionPicker(this, cycleList)
        picker.setCanceledOnTouchOutside(false)
        picker.setDividerRatio(0f)
        picker.setShadowColor(ContextCompat.getColor(this, R.color.line_color), 40)
        picker.setSelectedIndex(defaultPosition)
        picker.setCycleDisable(true)
        picker.setTextSize(14)
        picker.setTextColor(Color.BLACK)
        picker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        picker.setOnOptionPickListener(object : OptionPicker.OnOptionPickListener{
            @SuppressLint("NewApi")
            override fun onOptionPicked(position: Int, item: String) {
                // The toolbar text is updated first, so later refreshes and picker openings use
                // the new cycle, and then its results are reloaded.
                findViewById<TextView>(R.id.toolbarCommissionRight).text = cycleList[position]
                initRequestData(cycleList[position])
            }
        })
        picker.show()
    }

    override fun onRefresh(refreshLayout: RefreshLayout?) {
        // Empty toolbar text means no cycle has been chosen yet, so nothing is requested.
        if (!TextUtils.isEmpty(findViewById<TextView>(R.id.toolbarCommissionRight).text.toString())) {
            initRequestData(findViewById<TextView>(R.id.toolbarCommissionRight).text.toString())
        }
        // The refresh indicator closes right after the request starts, not when its response
        // arrives.
        refreshLayout!!.finishRefresh()
    }



}
