/*
 * Shows one pager page of team schedule cells in a seven-column grid, for the start and end range
 * passed in the arguments. onCreate reads the arguments and onViewCreated builds the grid over the
 * shared mData list. loadData fetches the cells unless the host's chooseCalendarDialog flag is
 * set, and setTimeLine swaps in a new range and refetches. Tapping a cell marks it checked and
 * requests that employee's detail for the day, which opens a ScheduleShowDialog. Vertical and
 * horizontal scrolls are mirrored to the host's employee list, and the host can scroll this grid
 * through scrollRecyclerView.
 */
package com.mellevel.bipolite.kotlin.view.team

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mellevel.bipolite.R
import com.mellevel.bipolite.activity.base.BaseActivity
import com.mellevel.bipolite.fragment.base.BaseLazyFragment
import com.mellevel.bipolite.http.service.AttendenceDataHttpRequest
import com.mellevel.bipolite.kotlin.bean.myschedule.ScheduleShiftVoFindListEntity
import com.mellevel.bipolite.kotlin.bean.schedule.TeamScheduleEntity
import com.mellevel.bipolite.kotlin.view.schedule.ScheduleContentEntity
import com.mellevel.bipolite.kotlin.view.schedule.ScheduleGridAdapter
import com.mellevel.bipolite.kotlin.view.schedule.dialog.ScheduleShowDialog
import com.mellevel.bipolite.myapp.MyApp
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

import rx.Subscriber

class TeamScheduleFragment : BaseLazyFragment() {

    private var currentPage = 0
    private var start = 0L
    private var end = 0L
    private var mAdapter: ScheduleGridAdapter? = null
    /**
     * The same list object is handed to the adapter, so it is cleared and refilled in place and
     * then the adapter is notified; replacing it would detach the grid.
     */
    private val mData = mutableListOf<ScheduleContentEntity>()
    /**
     * Set only when the host is a BaseActivity; otherwise it stays null and the later uses of
     * mContext have no host.
     */
    private var mContext: TeamScheduleActivity? = null
    var fragmentRecyclerView: RecyclerView? = null

    companion object {
        /**
         * Packs the page index and the time range into arguments, which onCreate reads back.
         */
        fun newInstance(index: Int, start: Long, end: Long): TeamScheduleFragment {
            val fragment = TeamScheduleFragment()
            val bundle = Bundle()
            bundle.putInt("index", index)
            bundle.putLong("start", start)
            bundle.putLong("end", end)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activity is BaseActivity) {
            mContext = activity as TeamScheduleActivity
        }
        arguments?.let {
            currentPage = it.getInt("index")
            start = it.getLong("start")
            end = it.getLong("end")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_view_pager, container, false)
        fragmentRecyclerView = view.findViewById(com.mellevel.bipolite.online.R.id.recyclerView) as RecyclerView
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        val fullyLinearlayout = GridLayoutManager(mContext, 7)
        fullyLinearlayout.orientation = GridLayoutManager.VERTICAL
        fragmentRecyclerView!!.layoutManager = fullyLinearlayout
        mData.clear()
        mAdapter = ScheduleGridAdapter(mData)
        fragmentRecyclerView!!.adapter = mAdapter

        fragmentRecyclerView!!.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // Single selection: every cell is unchecked and then only cells with the same date
                // and employee id are checked.
                val contentEntity = adapter!!.getItem(position) as ScheduleContentEntity
                mData.forEach {
                    it.check = false
                    if (it.schedulingDateLong == contentEntity.schedulingDateLong && it.employeeId == contentEntity.employeeId) {
                        it.check = true
                    }
                }
                mAdapter!!.notifyDataSetChanged()
                initHttpShowDetail(contentEntity)
            }
        })

        // 同步滚动左侧员工列表
        fragmentRecyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Forwards the offsets only while this grid is dragging or settling, so the
                // employee list moves with the user's own scroll of the grid.
                if(recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    mContext!!.findViewById<RecyclerView>(R.id.employeeRecyclerView)!!.scrollBy(dx, dy)
                }
            }
        })
    }

    private fun initHttpShowDetail(contentEntity: ScheduleContentEntity) {
        val scheduleDetailSubscriberOnNext = object : PageDataSubscriberOnNext<ScheduleShiftVoFindListEntity> {
            // A null entity or a missing host skips the dialog. The cell's date is passed as the
            // time to show, and the dialog is opened with isMySchedule false.
            override fun onNext(entity: ScheduleShiftVoFindListEntity?) {
                entity?.let {
                    mContext?.let {
                        val dialog = ScheduleShowDialog()
                        dialog.initShowDetailDialog(it, entity, contentEntity.schedulingDateLong!!, false)
                    }
                }
            }
        }

        val subscriber: Subscriber<ScheduleShiftVoFindListEntity> = ServiceProgressSubscriber(scheduleDetailSubscriberOnNext, mContext)
        // Requests the detail for one cell's date, with the "TEAM" scope, attendance group and
        // employee.
        AttendenceDataHttpRequest.getInstance((MyApp.getApp().applicationContext)).getScheduleDetail(subscriber, contentEntity.schedulingDateLong!!, "TEAM", contentEntity.attendanceGroupId, contentEntity.employeeId)
    }

    override fun loadData() {
        // While the calendar chooser flag is set the lazy load is skipped, and setTimeLine does
        // the fetch and clears the flag.
        if (!mContext!!.chooseCalendarDialog) {
            initData()
        }
    }

    /**
     * Flattens each employee's per-day list into cells, in employee order. For example, two
     * employees with seven days each give 14 cells, which fill two grid rows. Null ids become "".
     */
    private fun initData() {
        val onNext = object : PageDataSubscriberOnNext<TeamScheduleEntity> {
            override fun onNext(entity: TeamScheduleEntity) {
                mData.clear()
                entity.employeeShiftSchedulingTotalVoList.forEach {
                    it.employeeShiftSchedulingVoList.forEach {
                        val contentEntity = ScheduleContentEntity()
                        contentEntity.attendanceGroupId = entity.attendanceGroupId ?: ""
                        contentEntity.coOrgId = it.coOrgId ?: ""
                        contentEntity.employeeId = it.employeeId ?: ""
                        contentEntity.schedulingDateLong = it.schedulingDateLong
                        contentEntity.check = false
                        contentEntity.mode = "show"
                        contentEntity.contentScheduleShiftList.addAll(it.shiftSchedulingVoList)
                        contentEntity.click = true
                        mData.add(contentEntity)
                    }
                }
                // Sets the host's flag and refreshes the host's adapter as well as this grid, so
                // both lists redraw from the same response.
                mContext!!.flag = true
                if (mContext!!.mAdapter != null) {
                    mContext!!.mAdapter!!.notifyDataSetChanged()
                }
                if (mAdapter != null) {
                    mAdapter!!.notifyDataSetChanged()
                }
            }
        }
        val subscriber = ProgressSubscriber<TeamScheduleEntity>(onNext, mContext)
        // The range bounds are sent as decimal strings of the stored longs.
        AttendenceDataHttpRequest.getInstance((MyApp.getApp().applicationContext)).getTeamScheduleList(subscriber, mContext!!.employeeId, start.toString(), end.toString())
    }

    override fun refreshData() {
    }

    fun getCurrentPage(): Int {
        return currentPage
    }

    fun setCurrentPage(currentPage: Int) {
        this.currentPage = currentPage
    }

    fun setTimeLine(index : Int, startTime: Long, endTime: Long) {
        currentPage = index
        start = startTime
        end = endTime
        // Also writes the new range into the arguments, so a later onCreate that reads them gets
        // the current range rather than the one from newInstance.
        arguments?.putInt("index", index)
        arguments?.putLong("start", startTime)
        arguments?.putLong("end", endTime)
        initData()
        mContext!!.chooseCalendarDialog = false
    }

    fun scrollRecyclerView(dx: Int, dy: Int) {
        // Does nothing before onCreateView has set the grid.
        if (fragmentRecyclerView != null) {
            fragmentRecyclerView!!.scrollBy(dx, dy)
        }
    }
}
