/*
 * Lets the user pick one or more shifts for a leave or outgoing request over a date range and
 * returns them to the caller. Intent extras supply the group, range, unit, mode and any earlier
 * picks as JSON, and initView turns those picks into chooseList. initHttpRequest then fetches
 * shift data, flattens the matching group's days into date headers and shift rows in mList, and
 * re-marks the earlier picks. Taps keep row flags and chooseList in step, and confirming sorts
 * chooseList by date, posts it as JSON on EventBus and closes. The order in onCreate matters,
 * because the request needs employeeId and chooseList, which initView sets.
 */
package com.mellevel.bipolite.kotlin.view.leave

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mellevel.bipolite.R
import com.mellevel.bipolite.activity.base.BaseActivity
import com.mellevel.bipolite.adapter.leave.ChooseLeaveShiftAdapter
import com.mellevel.bipolite.adapter.leave.ChooseLeaveShiftSection
import com.mellevel.bipolite.entity.leave.AttendanceDayShiftVoListBean
import com.mellevel.bipolite.entity.leave.AttendanceShiftEntity
import com.mellevel.bipolite.entity.leave.ItemChooseLeaveShiftEntity
import com.mellevel.bipolite.event.ChooseLeaveShiftEvent
import com.mellevel.bipolite.http.service.AttendenceDataHttpRequest
import com.mellevel.bipolite.myapp.MyApp
import com.mellevel.bipolite.utils.DateUtil
import com.mellevel.bipolite.utils.SAKIUtils
import com.mellevel.bipolite.widget.picker.wheel.address.encodeutil.TextUtils
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber
import com.mellevel.data.cache.ACache
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.greenrobot.eventbus.EventBus

class ChooseLeaveShiftActivity:BaseActivity(), View.OnClickListener {

    /**
     * Built in initAdapter, so it is still null if the network callback runs earlier, which is why
     * onNext checks it.
     */
    private var mAdapter: ChooseLeaveShiftAdapter?=null
    /**
     * Holds date headers and shift rows in one flat list. The adapter wraps this same list, so an
     * adapter position indexes it directly.
     */
    private val mList = mutableListOf<ChooseLeaveShiftSection>()

    //考勤管理组ID
    private var attendanceGroupId: String?=null

    //开始时间
    private var beginDate: String?=null

    //结束时间
    private var endDate: String?=null

    //员工id
    private var employeeId: String?=null

    //需要调休的单位
    private var unitType: String?=null

    //请假选择还是外出选择(LEAVE 请假，OUTGOING 外出)
    private var type: String?=null

    //之前选择的数据
    private var shiftList: String?=null

    /**
     * Holds the days of the group whose id matches attendanceGroupId, replaced rather than
     * appended on each match, so the last matching group wins.
     */
    private val dayShiftList = mutableListOf<AttendanceDayShiftVoListBean>()
    /**
     * Holds the current selection: entries restored from shiftList plus the row objects added by
     * taps. It is the list sent back on confirm.
     */
    private val chooseList = mutableListOf<ItemChooseLeaveShiftEntity>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_leave_shift)

        // Only the mode and the earlier picks are used by initView; employeeId does not come from
        // the extras but from the cache.
        if(intent.extras != null) {
            attendanceGroupId = intent.extras!!.getString("attendanceGroupId") as String
            beginDate = intent.extras!!.getString("beginDate") as String
            endDate = intent.extras!!.getString("endDate") as String
            unitType = intent.extras!!.getString("unitType") as String
            type = intent.extras!!.getString("type") as String
            shiftList = intent.extras!!.getString("shiftList") as String
        }

        // The three calls must stay in this order: the request uses employeeId and chooseList from
        // initView, and its reply fills mList, which initAdapter has already bound.
        initView()
        initAdapter()
        initHttpRequest()
    }

    private fun initHttpRequest() {
        val mSubscriberOnNext = object :PageDataSubscriberOnNext<List<AttendanceShiftEntity?>>{
            override fun onNext(bean: List<AttendanceShiftEntity?>?) {
                // Scans every group in the reply, not just the first, for the one matching
                // attendanceGroupId.
                for (item in bean!!) {
                    if (attendanceGroupId == item!!.attendanceGroupId) {
                        dayShiftList.clear()
                        dayShiftList.addAll(item.dayShiftVoList)
                    }
                }

                for (item in dayShiftList) {
                    // A day with an empty schedulingDate is skipped entirely, with neither a
                    // header nor rows.
                    if (!TextUtils.isEmpty(item.schedulingDate)) {
                        // The header carries the date reformatted by DateUtil.getDateWithDot,
                        // while the rows keep the raw schedulingDate for matching and sorting.
                        mList.add(ChooseLeaveShiftSection(true, DateUtil.getDateWithDot(item.schedulingDate)))

                        if (item.shiftVoList!= null && item.shiftVoList.size>0) {
                            for (item1 in item.shiftVoList) {
                                mList.add(ChooseLeaveShiftSection(ItemChooseLeaveShiftEntity(item1.shortName,item1.shiftSchedulingId,item1.to_work_time,item1.off_work_time,item.schedulingDate,false)))
                            }
                        } else {
                            // A day without shifts still gets one placeholder row with an empty id
                            // and times. The click handler checks only isHeader, so this row can
                            // be picked too.
                            mList.add(ChooseLeaveShiftSection(ItemChooseLeaveShiftEntity(SAKIUtils.getLocalLanguage("ZOCOFC"),"","","",item.schedulingDate,false)))
                        }
                    }
                }

                // Re-marks rows picked earlier by matching shiftSchedulingId and schedulingDate. This
                // only works because chooseList was already filled from shiftList in initView.
                for (section in mList) {
                    for (item in chooseList) {
                        if (!section.isHeader) {
                            if (item.shiftSchedulingId == section!!.t.shiftSchedulingId && item.schedulingDate == section.t.schedulingDate) {
                                section!!.t.choose = true
                            }
                        }
                    }
                }
                // The list is refreshed only once, after all rows are built and re-marked.
                if (mAdapter != null) {
                    mAdapter!!.notifyDataSetChanged()
                }
            }
        }

        // The mode picks the endpoint, and only LEAVE passes unitType. For any other value no
        // request is made, and the list stays empty.
        if(type == "LEAVE") {//请假
            AttendenceDataHttpRequest.getInstance(MyApp.getApp()).getLeaveAttendanceAndShiftInfo(ServiceProgressSubscriber<List<AttendanceShiftEntity>>(mSubscriberOnNext,this),beginDate,endDate,employeeId,unitType)
        } else if(type == "OUTGOING") {//外出
            AttendenceDataHttpRequest.getInstance(MyApp.getApp()).getOutGoingAttendanceAndShiftInfo(ServiceProgressSubscriber<List<AttendanceShiftEntity>>(mSubscriberOnNext,this),beginDate,endDate,employeeId)
        }
    }

    private fun initAdapter() {
        // The two layouts are the shift row and the date header, chosen by each section's isHeader
        // flag.
        mAdapter = ChooseLeaveShiftAdapter(R.layout.item_recyclerview_choose_permission, R.layout.item_choose_permission_head, mList)
        mAdapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // The position maps straight into mList because the adapter was built on this same
                // list.
                val item = mList[position]
                val t = item.t
                // Taps on a header change nothing but still trigger the refresh below.
                if (!item.isHeader) {
                    if (t.choose) {
                        t.choose = false
                        // Removes only one entry, the last one with this shiftSchedulingId and
                        // schedulingDate. It matches by id and date rather than by identity, because
                        // restored entries are separate objects from the rows.
                        for (i in chooseList.size-1 downTo 0) {
                            if (chooseList[i].shiftSchedulingId == t.shiftSchedulingId && chooseList[i].schedulingDate == t.schedulingDate) {
                                chooseList.remove(chooseList[i])
                                break
                            }
                        }
                    } else {
                        t.choose = true
                        // The row object itself is stored, so it shares its choose flag with the
                        // row.
                        chooseList.add(t)
                    }
                }
                mAdapter!!.notifyDataSetChanged()
            }

        })
        val mRecyclerView = findViewById<RecyclerView>(R.id.chooseShiftRecycleView)
        mRecyclerView.adapter = mAdapter
    }

    private fun initView() {
        // Read from ACache under "employee_id". The request in initHttpRequest sends it as the
        // employee filter.
        employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id")
        findViewById<ImageView>(R.id.toolbar_iv_cancel).setImageResource(R.drawable.back_return)
        findViewById<TextView>(R.id.toolbar_right_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.toolbar_right_title).text = SAKIUtils.getLocalLanguage("M2LGVB")
        if(type == "LEAVE") {//请假
            findViewById<TextView>(R.id.tv_all_title).text = SAKIUtils.getLocalLanguage("QJCVFE")
        } else if(type == "OUTGOING") {//外出
            findViewById<TextView>(R.id.tv_all_title).text = SAKIUtils.getLocalLanguage("371W2Y")
        }

        findViewById<ImageView>(R.id.toolbar_iv_cancel).setOnClickListener(this)
        findViewById<TextView>(R.id.toolbar_right_title).setOnClickListener(this)

        // The earlier selection arrives as a JSON array of ItemChooseLeaveShiftEntity and replaces
        // chooseList. It is later matched to rows by id and date.
        if(!TextUtils.isEmpty(shiftList)) {
            chooseList.clear()
            chooseList.addAll(Gson().fromJson(shiftList,object : TypeToken<MutableList<ItemChooseLeaveShiftEntity>>(){}.type))
        }
        val mRecyclerView = findViewById<RecyclerView>(R.id.chooseShiftRecycleView)
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.layoutManager = LinearLayoutManager(this@ChooseLeaveShiftActivity)
    }

    override fun onClick(v: View?) {
        when(v!!.id) {
            com.mellevel.bipolite.online.R.id.toolbar_iv_cancel ->finish()
            com.mellevel.bipolite.online.R.id.toolbar_right_title ->{
                // Sorts ascending by schedulingDate parsed as Long, so the value must hold digits
                // only. A numeric comparison puts 3 before 12, where string order would put "12"
                // first.
                chooseList.sortWith(Comparator { o1, o2 ->
                    val m1 = o1.schedulingDate.toLong()
                    val m2 = o2.schedulingDate.toLong()
                    when {
                        m1 < m2 -> -1
                        m1 == m2 -> 0
                        else -> 1
                    }
                })
                // The sorted selection goes out under the "ChooseShift" tag as a JSON array. An
                // empty selection is posted as well.
                EventBus.getDefault().post(ChooseLeaveShiftEvent("ChooseShift", Gson().toJson(chooseList)))
                finish()
            }
        }
    }
}
