/*
 * Shows a leave duration breakdown. onCreate reads the request type, the date range, the
 * attendance group and an optional form id from the intent extras, then builds a RecyclerView
 * whose adapter carries a header view, and then asks the server for a DurationDetailEntity. The
 * response callback fills the header's period and total text, replaces the shared mList with the
 * day shift rows and tells the adapter to redraw. initAdapter must run before initHttpRequest
 * because the callback writes into viewHolderHeader, which is only set when initAdapter calls
 * getHeaderView.
 */
package com.mellevel.bipolite.kotlin.view.leave

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.mellevel.bipolite.R
import com.mellevel.bipolite.activity.base.BaseActivity
import com.mellevel.bipolite.http.service.AmendDataHttpRequest
import com.mellevel.bipolite.kotlin.adapter.DurationDetailAdapter
import com.mellevel.bipolite.kotlin.bean.DurationDetailEntity
import com.mellevel.bipolite.myapp.MyApp
import com.mellevel.bipolite.utils.DateUtil
import com.mellevel.bipolite.utils.SAKIUtils
import com.mellevel.bipolite.widget.picker.wheel.address.encodeutil.TextUtils
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber
import com.mellevel.data.cache.ACache
import kotlinx.android.synthetic.main.activity_leave_duration_detail.*

class LeaveDurationDetailActivity : BaseActivity() {

    private var type: String? = null
    private var beginDate: String? = null
    private var endDate: String? = null
    private var attendanceGroupId: String? = null
    private var formId: String? = null
    private var employeeId: String? = null
    private var data: DurationDetailEntity? = null
    private var mAdapter: DurationDetailAdapter? = null
    // Backing list handed to the adapter by reference, so the response callback clears and refills
    // this same instance instead of building a new adapter.
    private val mList: MutableList<DurationDetailEntity.DayShiftVoListBean> = ArrayList()

    // Set by getHeaderView and stays null until initAdapter has run.
    private var viewHolderHeader: ViewHolderHeader? = null



    private fun getHeaderView(): View {
        val inflater = LayoutInflater.from(this)
        val detailRecyclerView = durationRecyclerView
        val parent = detailRecyclerView.parent as ViewGroup
        // Passing the RecyclerView's parent with attachToRoot false gives the header its layout
        // params without adding it to the view tree, and the adapter attaches it as a header row.
        val headerView = inflater.inflate(R.layout.layout_duration_headview, parent, false)
        viewHolderHeader = ViewHolderHeader(headerView)

        viewHolderHeader!!.tvPeriodTitle!!.text = SAKIUtils.getLocalLanguage("0CWSW3")
        viewHolderHeader!!.tvTotalTitle!!.text = SAKIUtils.getLocalLanguage("OMQ1B8")
        viewHolderHeader!!.tvDetailTitle!!.text = SAKIUtils.getLocalLanguage("EQMGB6")
        return headerView
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_leave_duration_detail)
        val extra = intent.extras
        if (extra != null) {
            type = extra.getString("type") as String
            beginDate = extra.getString("beginDate") as String
            endDate = extra.getString("endDate") as String
            attendanceGroupId = extra.getString("attendanceGroupId") as String
            // formId is optional here and is only sent with the "Have" request.
            if (extra.getString("formId") != null) {
                formId = extra.getString("formId") as String
            }
        }
        // initView reads employeeId and sets the layout manager before initHttpRequest uses
        // employeeId and the adapter is attached.
        initView()
        initAdapter()
        initHttpRequest()
    }

    private fun initAdapter() {
        mAdapter = DurationDetailAdapter(mList)
        mAdapter!!.addHeaderView(getHeaderView())
        durationRecyclerView.adapter = mAdapter
    }

    private fun initView() {
        // Read from the local cache and sent only with the "NoHave" request.
        employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id")

        toolbar_iv_cancel.setImageResource(R.drawable.back_return)
        toolbar_iv_cancel.setOnClickListener { this.finish() }
        toolbar_right_title.visibility = View.GONE
        tv_all_title.text = SAKIUtils.getLocalLanguage("47SKL7")
        durationRecyclerView.layoutManager = LinearLayoutManager(this)
        durationRecyclerView.setHasFixedSize(true)

    }

    private fun initHttpRequest() {
        val subscriberOnNext = object : PageDataSubscriberOnNext<DurationDetailEntity> {
            override fun onNext(entity: DurationDetailEntity) {
                data = entity
                var startTime: String? = null
                var endTime: String? = null
                if (!TextUtils.isEmpty(data!!.beginDate)) startTime = DateUtil.getDateHourMin(data!!.beginDate)
                if (!TextUtils.isEmpty(data!!.endDate)) endTime = DateUtil.getDateHourMin(data!!.endDate)
                // The period line is written only when both dates format to non-empty text, so if
                // either is missing the header keeps its layout default.
                if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime))
                viewHolderHeader!!.tvPeriod!!.text = startTime + " - " + endTime      //周期时间

                if (!TextUtils.isEmpty(data!!.duration))
                // Fills the "{number}" placeholder of the localized template with the duration
                // string, and the match is case-sensitive.
                viewHolderHeader!!.tvTotal!!.text = SAKIUtils.getLocalLanguage("9N7RNY").replace("{number}", data!!.duration, false)

                // A null day list leaves the rows already shown in place, while an empty list
                // clears them.
                if (data!!.dayShiftVoList != null) {
                    mList.clear()
                    mList.addAll(data!!.dayShiftVoList)
                }
                // mAdapter is already set by initAdapter before the request starts, so this
                // redraws the header and the new rows.
                if (mAdapter != null) mAdapter!!.notifyDataSetChanged()
            }
        }
        /**
         * type有值
         * Have
         * NoHave
         */
        if ("NoHave" == type) {
            // "NoHave" queries by employee and attendance group, "Have" queries by form id, and
            // any other type, including null, sends no request, so the list stays empty.
            AmendDataHttpRequest.getInstance(MyApp.getApp().applicationContext).getNoHaveDetailList(ProgressSubscriber<DurationDetailEntity>(subscriberOnNext, this), employeeId, beginDate, endDate, attendanceGroupId)
        } else if ("Have" == type) {
            AmendDataHttpRequest.getInstance(MyApp.getApp().applicationContext).getHaveDetailList(ProgressSubscriber<DurationDetailEntity>(subscriberOnNext, this), formId, beginDate, endDate)
        }

    }

    // Looks up the five header TextViews once, so the response callback can set their text
    // directly.
    class ViewHolderHeader(view: View) {
        var tvPeriodTitle: TextView? = null//周期
        var tvPeriod: TextView? = null//周期时间
        var tvTotalTitle: TextView? = null//总时长
        var tvTotal: TextView? = null
        var tvDetailTitle: TextView? = null//详细

        init {
            tvPeriodTitle = view.findViewById(R.id.duration_tv_period_title) as TextView
            tvPeriod = view.findViewById(R.id.duration_tv_period) as TextView
            tvTotalTitle = view.findViewById(R.id.duration_tv_total_title) as TextView
            tvTotal = view.findViewById(R.id.duration_tv_total) as TextView
            tvDetailTitle = view.findViewById(R.id.duration_tv_detail_title) as TextView
        }
    }


}
