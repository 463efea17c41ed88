/*
 * Shows a paged, searchable list of schedules for the employee id cached under "employee_id",
 * fetched ten rows at a time from the attendance HTTP service. Creation, pull-to-refresh, typing
 * in the search box, the dialog's confirm button and a "Schedule" settings event all reload
 * through fetchList(0), while the adapter's load-more callback asks for currentPage + 1. fetchList
 * cancels the previous subscriber's progress before sending a new request, and its callback either
 * replaces or appends to mList, which the adapter was built on. Tapping a row runs a group
 * schedule check and then opens ScheduleActivity with that row's id, name and publish flag.
 */
package com.mellevel.bipolite.kotlin.view.schedule

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.mellevel.bipolite.R
import com.mellevel.bipolite.activity.base.BaseActivity
import com.mellevel.bipolite.event.AttendanceSettingEvent
import com.mellevel.bipolite.event.DimissionMsgEvent
import com.mellevel.bipolite.http.service.AttendenceDataHttpRequest
import com.mellevel.bipolite.kotlin.adapter.ScheduleListAdapter
import com.mellevel.bipolite.kotlin.bean.AttendanceCheckEntity
import com.mellevel.bipolite.kotlin.bean.ScheduleListBean
import com.mellevel.bipolite.myapp.MyApp
import com.mellevel.bipolite.utils.AppUtils
import com.mellevel.bipolite.utils.SAKIUtils
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNextOrError
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber
import com.mellevel.data.cache.ACache
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import kotlinx.android.synthetic.main.activity_schedule_list.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ScheduleListActivity : BaseActivity(), View.OnClickListener {

    /**
     * Used as the request limit and as the end-of-data test: a page shorter than this stops
     * further load-more.
     */
    private val pageSize = 10
    /**
     * fetchList only clears and adds to this list and never reassigns it, so the list given to the
     * adapter is the one that changes.
     */
    private var mList: MutableList<ScheduleListBean> = ArrayList()
    private var mCurrentCounter = 0
    /**
     * Zero-based index of the last page that loaded successfully. It is set only in onNext, so a
     * failed load-more asks for the same next page again.
     */
    private var currentPage = 0

    private var mViewHolder: ViewHolder? = null
    private var mAdapter: ScheduleListAdapter? = null
    private var employeeId: String? = null
    /**
     * Kept so the next fetchList can cancel this request's progress before starting another.
     */
    private var subscriber: ServiceProgressSubscriber<MutableList<ScheduleListBean>>? = null


    class ViewHolder(val view: View) {
        var emptyText: TextView = view.findViewById(R.id.common_empty_data_tv)
    }

    /**
     * initView must run first: it reads employeeId and creates mViewHolder, which initAdapter and
     * fetchList rely on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_schedule_list)
        initView()
        initAdapter()
        fetchList(0)
    }

    /**
     * The keyword is read once here, so the callback highlights the same keyword that produced the
     * results even if the text changes later.
     */
    private fun fetchList(targetPage: Int) {
        var keyword = edit_content.text.toString().trim()

        subscriber?.onCancelProgress()
        subscriber = ServiceProgressSubscriber<MutableList<ScheduleListBean>>(
                object : PageDataSubscriberOnNextOrError<MutableList<ScheduleListBean>> {
                    override fun onError(e: Throwable) {
                        // On a failed first page the refresh spinner ends as failed. On a later
                        // page load-more is marked failed so the user can retry.
                        if (targetPage == 0) refreshLayout.finishRefresh(false)
                        else mAdapter!!.loadMoreFail()
                    }

                    override fun onNext(list: MutableList<ScheduleListBean>) {
                        mAdapter?.setSearchKey(keyword)
                        // Page 0 (a refresh or a new search) replaces the rows, and later pages
                        // append to them.
                        if (targetPage == 0) {
                            mList.clear()
                            mList.addAll(list)
                            refreshLayout.finishRefresh(true)
                        } else {
                            mList.addAll(list)
                        }
                        mAdapter!!.notifyDataSetChanged()

                        // For example, 7 rows is below 10, so loadMoreEnd stops paging. Exactly 10
                        // rows calls loadMoreComplete, which allows one more request even if that
                        // page is empty.
                        if (list.size < pageSize) {
                            mAdapter!!.loadMoreEnd()
                        } else {
                            mAdapter!!.loadMoreComplete()
                        }
                        currentPage = targetPage


                        mViewHolder!!.emptyText.visibility = View.VISIBLE
                        // The empty-view text switches between two localized strings depending on
                        // whether a search keyword is active.
                        mViewHolder!!.emptyText.text = if (keyword.isNotEmpty()) {
                            SAKIUtils.getLocalLanguage("QQ2T7W")
                        } else SAKIUtils.getLocalLanguage("83WV56")


                    }
                },
                this
        )

        // The server receives a row offset, not a page number: page 2 gives offset 2 * 10 = 20.
        AttendenceDataHttpRequest.getInstance(MyApp.getApp().applicationContext).getScheduleList(subscriber, employeeId, keyword, pageSize, targetPage * pageSize)

    }


    private fun initView() {
        toolbar_iv_cancel.setImageResource(R.drawable.back_return)
        toolbar_right_title.visibility = View.GONE
        toolbar_iv_cancel.setOnClickListener(this)

        edit_content.hint = SAKIUtils.getLocalLanguage("POM3SY")

        tv_all_title.text = SAKIUtils.getLocalLanguage("UWQQI1")

        // Passed unchanged to every list request and is null if nothing is cached under that key.
        employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id")

        attendence_recyclerview.setHasFixedSize(true)
        attendence_recyclerview.layoutManager = LinearLayoutManager(this)

        search_close.setOnClickListener(this)

        setTextAfter()

        // Inflated without a parent. initAdapter installs it as the adapter's empty view.
        val view = LayoutInflater.from(this).inflate(R.layout.common_empty_data_list, null, false)
        mViewHolder = ViewHolder(view)
    }

    private fun setTextAfter() {
        edit_content.addTextChangedListener(object : TextWatcher {

            // Every edit restarts at page 0 with the new keyword. The close icon is visible only
            // while the trimmed text is non-empty.
            override fun afterTextChanged(editable: Editable) {
                val str = editable.toString().trim { it <= ' ' }
                search_close.visibility = if (str.isNotEmpty()) View.VISIBLE else View.GONE

                fetchList(0)
            }

            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }
        })
    }

    private fun initAdapter() {
        // The refresh layout only handles pull-to-refresh, because paging is driven by the
        // adapter's own load-more.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener { fetchList(0) }

        mAdapter = ScheduleListAdapter(mList)
        mAdapter!!.openLoadAnimation()
        mAdapter!!.setEnableLoadMore(true)
        // Loads the page after the last one that succeeded.
        mAdapter!!.setOnLoadMoreListener({ fetchList(currentPage + 1) }, attendence_recyclerview)
        attendence_recyclerview.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, itemView: View, position: Int) {
                val bean = adapter.getItem(position) as ScheduleListBean
                // The schedule screen is opened only after the group's schedule check returns
                AttendenceDataHttpRequest.getInstance(MyApp.getApp().applicationContext).getAttendanceGroupScheduleCheck(
                        ProgressSubscriber<MutableList<AttendanceCheckEntity>>(object : PageDataSubscriberOnNext<MutableList<AttendanceCheckEntity>> {
                            override fun onNext(list: MutableList<AttendanceCheckEntity>) {
                                var intent = Intent()
                                intent.setClass(this@ScheduleListActivity, ScheduleActivity::class.java)
                                var bundle = Bundle()
                                bundle.putString("itemId", bean.id)
                                bundle.putString("itemName", bean.name)
                                bundle.putBoolean("published", bean.haveReleaseSchedulingOfficer!!)
                                intent.putExtras(bundle)
                                startActivity(intent)
                            }
                        }, this@ScheduleListActivity)
                        , bean.id)

            }
        })
        mAdapter!!.emptyView = mViewHolder!!.view
        attendence_recyclerview.adapter = mAdapter
    }


    /**
     * Delivered on the main thread because it builds a dialog, and the dialog is shown only while
     * this activity is in the foreground.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showMsg(event: DimissionMsgEvent) {
        if (AppUtils.isForeground(this@ScheduleListActivity)) {
            var mType = event.type
            initDialog(mType)
        }
    }

    private fun initDialog(mType: String) {
        var dialog = CustomDialog(this, R.style.customDialog, R.layout.dialog_guide_tips)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        var tipState = dialog.findViewById<View>(R.id.dialog_tv_tips) as TextView
        // For any other type the tip view keeps its layout text.
        when (mType) {
            "Schedule_Team_No" -> tipState.text = SAKIUtils.getLocalLanguage("LOWZLJ")
            "Schedule_Team_Change" -> tipState.text = SAKIUtils.getLocalLanguage("BANTEZ")
            "Schedule_Team_Delete" -> tipState.text = SAKIUtils.getLocalLanguage("U47RO3")
        }
        var sureButton = dialog.findViewById<View>(R.id.dialog_delete_group_confirm) as TextView
        sureButton.text = SAKIUtils.getLocalLanguage("D691JW")
        sureButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Confirming closes the dialog and reloads the list from page 0.
                dialog.dismiss()
                fetchList(0)
            }
        })
    }

    @Subscribe
    fun onRefresh(event: AttendanceSettingEvent) {
        // Only settings events of type "Schedule" reload the list, starting again from the first
        // page.
        if ("Schedule" == event.type) {
            mCurrentCounter = 0
            fetchList(0)
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // Clearing the text fires afterTextChanged, which hides this icon and reloads page 0
            // without a filter.
            R.id.search_close -> edit_content.setText("")
            R.id.toolbar_iv_cancel -> finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

    }
}
