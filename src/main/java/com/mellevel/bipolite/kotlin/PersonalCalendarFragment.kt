/*
 * Shows one employee's calendar: a month grid whose days are marked from a month-status request,
 * and, for a picked day, a work-status bar plus a list of that day's leave, outgoing, clock,
 * clock-go-out and overtime records. View setup builds the adapter and its inflated header first,
 * then reads the grid's current year and month and requests that month. The lazy loadData step
 * later reads the cached employee id, asks which org headers apply and builds the month picker.
 * Picking a day in the shown month requests its detail, which fills the status bar and the list.
 * EventBus calendar and amend events reload both the month and the picked day.
 */
package com.mellevel.bipolite.kotlin

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.mellevel.bipolite.R
import com.mellevel.bipolite.activity.attendance.OvertimeCheckActivity
import com.mellevel.bipolite.activity.calendar.ChooseCalendarActivity
import com.mellevel.bipolite.activity.leave.LeaveCheckActivity
import com.mellevel.bipolite.activity.quick_in.AmendActivity
import com.mellevel.bipolite.activity.quick_in.AmendCheckActivity
import com.mellevel.bipolite.adapter.calendar.CalendarMultiAdapter
import com.mellevel.bipolite.entity.calendar.CalendarAdapterEntity
import com.mellevel.bipolite.entity.calendar.CalendarDayEntity
import com.mellevel.bipolite.entity.calendar.CalendarMonthEntity
import com.mellevel.bipolite.entity.calendar.EmployeeHeaderEntity
import com.mellevel.bipolite.event.AmendSubmitEvent
import com.mellevel.bipolite.event.CalendarEvent
import com.mellevel.bipolite.fragment.base.BaseLazyFragment
import com.mellevel.bipolite.http.service.CalendarDataHttpRequest
import com.mellevel.bipolite.kotlin.helper.CalendarDateRangeHelper
import com.mellevel.bipolite.myapp.MyApp
import com.mellevel.bipolite.utils.CalendarUtil
import com.mellevel.bipolite.utils.DateUtil
import com.mellevel.bipolite.utils.RegexUtils
import com.mellevel.bipolite.utils.SAKIUtils
import com.mellevel.bipolite.utils.StringUtils
import com.mellevel.bipolite.utils.TimeUtils
import com.mellevel.bipolite.widget.picker.androidpicker.common.util.LogUtils
import com.mellevel.bipolite.widget.picker.date_picker.CalendarDatePickerDialog
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber
import com.mellevel.data.cache.ACache
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.Gson
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView

import java.util.TimeZone

import kotlinx.android.synthetic.main.fragment_personal_calendar.*

import okhttp3.MediaType
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import org.json.JSONObject

/**
 * Listens to the calendar grid for day selection, year change, month change and out-of-range
 * picks, and handles taps on the two toolbar texts. mYear and mMonth hold the month last
 * requested, and the handlers use them to decide what to load.
 */
class PersonalCalendarFragment : BaseLazyFragment(), CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener,
        CalendarView.OnMonthChangeListener,View.OnClickListener {

    /**
     * Set only by the headerView getter. Every method that reads the calendar grid or the status
     * bar goes through it, so it must be set in initAdapter before initView reads curYear.
     */
    private var mViewHolder: ViewHolderHeader? = null
    /**
     * The same list object is handed to the adapter at construction and again through setNewData.
     * setAdapterData clears and refills it in place for each selected day.
     */
    private val mAdapterEntityList = ArrayList<MultiItemEntity>()
    private var mCalendarMultiAdapter: CalendarMultiAdapter? = null
    private var mDateDialog: CalendarDatePickerDialog? = null
    /**
     * Stringified bounds of the shown month, passed to the month-status request. They are set by
     * setMonthScheme and reset after each month load, and refrush reads them with !!.
     */
    private var startDate: String? = null
    private var endDate: String? = null
    private var mMonth: Int = 0
    /**
     * Read from ACache in loadData and sent with the switch-status request. The requestBody getter
     * reads the same cache key again on its own.
     */
    private var employeeId: String? = null
    /**
     * Sent as the "type" extra when ChooseCalendarActivity is opened from the right toolbar text.
     */
    private val type="person"
    /**
     * The subscriber fields keep the latest callback object. Each request method builds a new one
     * and replaces the old.
     */
    private var subscriberSwitch: PageDataSubscriberOnNext<List<EmployeeHeaderEntity>>? = null
    private var subscriberStatus: PageDataSubscriberOnNext<List<CalendarMonthEntity>>? = null
    private var subscriberCurrentDate: PageDataSubscriberOnNext<CalendarDayEntity>? = null
    /**
     * The picked day as a stringified millisecond value from TimeUtils. requestCurrentDate sends
     * it, the adapter receives it, and goAmendActivity parses it back with toLong.
     */
    private var currentDate: String? = null
    /**
     * Detail of the last picked day. initWorkStatus reads its work start and end dates, and
     * goAmendActivity reads them for the "time" extra.
     */
    private var currentDayEntity: CalendarDayEntity? = null

    /**
     * Filled from the switch-status response. orgIdList keeps only the orgIds of entries flagged
     * isHeader, converted to Long, and its size decides whether toolbarTvRight is shown.
     */
    private val headerList=ArrayList<EmployeeHeaderEntity>()
    private val orgIdList=ArrayList<Long>()

    private var mYear: Int = 0

    /**
     * Keyed by a scheme Calendar's toString(). It is never cleared, so marks from every month
     * loaded so far are passed to setSchemeDate again.
     */
    private var mapScheme: MutableMap<String, Calendar> = HashMap()

    /**
     * Each read inflates a new calendar_header into the RecyclerView's parent and replaces
     * mViewHolder, so it is read only once, in initAdapter. The rl_tool row is always hidden.
     */
    private val headerView: View
        get() {
            val inflater = LayoutInflater.from(activity!!)
            val header = inflater.inflate(R.layout.calendar_header, calendar_recycleview.parent as ViewGroup, false)
            mViewHolder = ViewHolderHeader(header)
            mViewHolder!!.rlTool!!.visibility = View.GONE
            return header
        }

    /**
     * Holds the header's views: the calendar grid and the work-status row (icon, name, start time,
     * end time, divider line). The casts assume the calendar_header layout contains every id.
     */
    class ViewHolderHeader(view: View) {

        internal var rlTool: RelativeLayout? = null

        internal var mCalendarView: CalendarView? = null
        internal var mLLWorkStatus: LinearLayout? = null
        internal var mWorkStatusIcon: ImageView? = null
        internal var mWorkStatusName: TextView? = null
        internal var mWorkStatusStart: TextView? = null
        internal var mWorkStatusEnd: TextView? = null
        internal var mWorkStatusLine: View? = null

        init {
            this.rlTool = view.findViewById(R.id.rl_tool) as RelativeLayout
            this.mCalendarView = view.findViewById(R.id.calendarView) as CalendarView
            this.mLLWorkStatus = view.findViewById(R.id.ll_work_status) as LinearLayout
            this.mWorkStatusIcon = view.findViewById(R.id.work_status_icon) as ImageView
            this.mWorkStatusName = view.findViewById(R.id.work_status_name) as TextView
            this.mWorkStatusStart = view.findViewById(R.id.work_status_start) as TextView
            this.mWorkStatusEnd = view.findViewById(R.id.work_status_end) as TextView
            this.mWorkStatusLine = view.findViewById(R.id.work_status_line) as View
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_personal_calendar, container, false)
        EventBus.getDefault().register(this)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * The order matters. initAdapter must come first because it creates mViewHolder through
     * headerView, and the first month request is sent at the end, once listeners are attached.
     */
    private fun initView() {
        toolbarTvRight.text = SAKIUtils.getLocalLanguage("VJN1HO")
        calendar_empty.text = SAKIUtils.getLocalLanguage("19CQ3K")
        initAdapter()
        mYear = mViewHolder!!.mCalendarView!!.curYear

        mMonth = mViewHolder!!.mCalendarView!!.curMonth
        val monthtext = SAKIUtils.getLocalLanguage("NY5ANG")
        // The localized template holds {year} and {month} placeholders. For example, year 2024 and
        // month 3 fill them with "2024" and "3"; the month is 1-based and has no padding.
        val monthString = monthtext.replace("{year}", "" + mYear.toString())
                .replace("{month}", "" + mMonth.toString())
        toolbarTvMonth.text = monthString
        initListener()
        setMonthScheme(mYear, mMonth)

    }

    /**
     * The range setup from CalendarDateRangeHelper runs before the listeners attach, and it runs
     * again in onCalendarOutOfRange.
     */
    private fun initListener() {
        CalendarDateRangeHelper.handle(mViewHolder!!.mCalendarView!!)
        mViewHolder!!.mCalendarView!!.setOnCalendarSelectListener(this)
        mViewHolder!!.mCalendarView!!.setOnYearChangeListener(this)
        mViewHolder!!.mCalendarView!!.setOnMonthChangeListener(this)
        toolbarTvMonth.setOnClickListener(this)
        toolbarTvRight.setOnClickListener(this)
    }

    /**
     * Lazy-load hook, separate from view creation, so the month grid may already have been
     * requested before the employee id and the switch status are loaded here.
     */
    override fun loadData() {
        employeeId=ACache.get(MyApp.getApp().applicationContext).getAsString("employee_id")
        initSwitch()
        initSelectCalendar()
    }


    /**
     * Builds the month picker once; later calls do nothing. Until this runs, tapping
     * toolbarTvMonth does nothing because mDateDialog is still null.
     */
    private fun initSelectCalendar() {
        if (mDateDialog == null) {
            mDateDialog = CalendarDatePickerDialog(activity!!)
            val date = java.util.Calendar.getInstance()
            val year = date.get(java.util.Calendar.YEAR)
            val month = date.get(java.util.Calendar.MONTH)
            // java.util.Calendar.MONTH is 0-based, so 1 is added to match the 1-based months used
            // everywhere else in this class.
            mDateDialog!!.setDate(year, month+1)
            mDateDialog!!.setBirthdayListener(object : CalendarDatePickerDialog.OnDatePickListener {
                override fun onClick(year: String, month: String) {
                    // Scrolls the grid to the picked month (day 0) and also requests that month
                    // directly through setMonthScheme.
                    mViewHolder!!.mCalendarView!!.scrollToCalendar(Integer.parseInt(year), Integer.parseInt(month), 0, true)
                    setMonthScheme(Integer.parseInt(year),Integer.parseInt(month))
                }
            })
        }
    }

    /**
     * Single entry point for switching months. It updates the toolbar label, stores mYear and
     * mMonth so later selections can be matched against them, computes the stringified month
     * bounds and sends the month-status request.
     */
    private fun setMonthScheme(year:Int,month:Int) {
        toolbarTvMonth.text=SAKIUtils.getLocalLanguage("NY5ANG").replace("{year}", "" + year.toString())
                .replace("{month}", "" + month.toString())
        mYear=year
        mMonth=month
        startDate=""+ CalendarUtil.getTimeBeginDayofMonth(year,month)
        endDate=""+CalendarUtil.getTimeEndDayofMonth(year,month)
        initHttpRequest(startDate!!,endDate!!)
    }


    /**
     * Creates the adapter on the shared list, attaches the header (which sets mViewHolder), and
     * sends child-view taps to the matching navigation method by view id. Taps on other ids are
     * ignored.
     */
    private fun initAdapter() {
        val manager = LinearLayoutManager(activity!!)
        mCalendarMultiAdapter = CalendarMultiAdapter(mAdapterEntityList, activity!!)
        calendar_recycleview.setLayoutManager(manager)
        mCalendarMultiAdapter!!.setHeaderView(headerView)
        calendar_recycleview.setAdapter(mCalendarMultiAdapter)
        // Each go* method checks the item type again, so a button id on a row of another type
        // opens nothing.
        mCalendarMultiAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            val entity = adapter.getItem(position) as CalendarAdapterEntity?
            when (view.id) {
                R.id.leave_examine -> {
                    goLeaveCheckActivity(entity!!)

                }
                R.id.overtime_examine -> goOverTimeActivity(entity!!)
                R.id.clock_reissue_card -> goAmendClockActivity(adapter, position, entity!!)
                else -> {
                }
            }
        }
    }

    /**
     * Asks for the employee's switch status. On success it rebuilds headerList and orgIdList from
     * scratch, then shows toolbarTvRight only if at least one entry is a header. For example,
     * entries with isHeader true, false, true give two orgIds and a visible button.
     */
    private fun initSwitch(){
        subscriberSwitch= object : PageDataSubscriberOnNext<List<EmployeeHeaderEntity>> {
            override fun onNext(data: List<EmployeeHeaderEntity>?) {
                headerList.clear()
                orgIdList.clear()
                headerList.addAll(data!!)
                for (i in 0..headerList.size-1){
                    if (headerList.get(i).isHeader){
                        orgIdList.add(headerList.get(i).orgId.toLong())
                    }
                }

                if (orgIdList.size>0){
                    toolbarTvRight.visibility=View.VISIBLE
                }else{
                    toolbarTvRight.visibility=View.GONE
                }
            }
        }
        CalendarDataHttpRequest.getInstance(MyApp.getApp()).getCalendarSwitchStatus(
                ProgressSubscriber(subscriberSwitch, activity!!), employeeId)
    }

    /**
     * Puts only the year number in the toolbar label, replacing the year/month text until the next
     * month change runs setMonthScheme.
     */
    override fun onYearChange(year: Int) {
        toolbarTvMonth.text = year.toString()
    }

    /**
     * Scrolling the grid to another month reloads that month's day marks through setMonthScheme.
     */
    override fun onMonthChange(year: Int, month: Int) {
        setMonthScheme(year, month)
    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {
        CalendarDateRangeHelper.handle(mViewHolder!!.mCalendarView!!)
    }

    /**
     * Only days in the month last requested (mYear/mMonth) trigger a detail request; a selection
     * whose year or month differs is ignored. The date is built as year-month-day without padding,
     * e.g. "2024-3-7", then converted by TimeUtils.
     */
    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        if (isCurrentYearMonth(calendar!!)) {
            currentDate = "" + TimeUtils.string2YearMonthDayMilliseconds(calendar!!.year.toString() + "-"
                    + calendar!!.month + "-" + calendar!!.day)
            Log.d("TEST=====",currentDate)
            requestCurrentDate()
        }
    }

    /**
     * 是否是当前显示的年月
     * @param calendar
     * @return
     */
    private fun isCurrentYearMonth(calendar: Calendar): Boolean {
        // True only when both the year and the month match the stored mYear and mMonth.
        return if (calendar!!.year == mYear && calendar!!.month == mMonth) {
            true
        } else {
            false
        }
    }

    /**
     * Builds a new subscriber whose success callback hands the list to initData. It sends
     * startDate and endDate as query parameters, the JSON requestBody, and the current time in
     * milliseconds as the last argument.
     */
    private fun initHttpRequest(startDate:String,endDate:String) {
        subscriberStatus = object : PageDataSubscriberOnNext<List<CalendarMonthEntity>> {
            override fun onNext(data: List<CalendarMonthEntity>) {
                LogUtils.debug("请求成功===")
                initData(data)
            }
        }

        val params = HashMap<String, String>()
        params.put("startDate",startDate)
        params.put("endDate", endDate)
        CalendarDataHttpRequest.getInstance(MyApp.getApp()).getCalendarMonthStatus(
                ServiceProgressSubscriber(subscriberStatus, activity!!),params, requestBody,System.currentTimeMillis())
    }

    /**
     * Builds a marked Calendar for each returned day and stores it in mapScheme. The whole map is
     * handed to the grid, so it redraws the marks for every day loaded so far.
     */
    protected fun initData(checkPasswordEntity: List<CalendarMonthEntity>) {

        for (i in 0..checkPasswordEntity.size - 1) {
            // The key is the scheme Calendar's toString(). An existing entry is replaced by later
            // data for the same day, and entries from earlier months stay in the map passed to
            // setSchemeDate.
            mapScheme.put(getSchemeCalendar(checkPasswordEntity.get(i)).toString(), getSchemeCalendar(checkPasswordEntity.get(i)))
        }
        mViewHolder!!.mCalendarView!!.setSchemeDate(mapScheme)
        // After every month load, startDate and endDate are reset to the displayed month, so a
        // later refrush() reloads the month being shown.
        initStartEndDate()
    }

    private fun initStartEndDate() {
        // mMonth is the displayed 1-based month, as CalendarUtil expects, matching
        // setMonthScheme.
        startDate=""+CalendarUtil.getTimeBeginDayofMonth(mYear,mMonth)
        endDate=""+CalendarUtil.getTimeEndDayofMonth(mYear,mMonth)

    }

    /**
     * Turns one month-status entry into a grid Calendar. Dates containing "T" go through
     * DateString2formatString; any other value is parsed as a millisecond count. The formatted
     * text is split at a space, and its first part is split at "-" into year, month and day, so it
     * must start like "2024-03-07". The point flags become status strings in a fixed order: gray,
     * red, orange, blue, green.
     */
    private fun getSchemeCalendar(calendarMonthEntity: CalendarMonthEntity): Calendar {
        var calendar = Calendar()
        calendar.setSchemeColor(-0xd18220)//如果单独标记颜色、则会使用这个颜色
        try {
            var date = ""
            date = if(calendarMonthEntity.getDate().contains("T")){
                TimeUtils.DateString2formatString(calendarMonthEntity.getDate())
            }else{
                TimeUtils.milliseconds2String(calendarMonthEntity.getDate().toLong())
            }

            var timeParts = date.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            var ymdParts = timeParts[0].split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            calendar.setYear(Integer.parseInt(ymdParts[0]))
            calendar.setMonth(Integer.parseInt(ymdParts[1]))
            calendar.setDay(Integer.parseInt(ymdParts[2]))
            val scheme = Calendar.Scheme()
            scheme.setDataGray(calendarMonthEntity.isDateGray)
            val stringList = ArrayList<String>()
            if (calendarMonthEntity.isPointGray) {
                stringList.add("pointGray")
            }
            if (calendarMonthEntity.isPointRed) {
                stringList.add("pointRed")
            }
            if (calendarMonthEntity.isPointOrange) {
                stringList.add("pointOrange")
            }
            if (calendarMonthEntity.isPointBlue) {
                stringList.add("pointBlue")
            }
            if (calendarMonthEntity.isPointGreen) {
                stringList.add("pointGreen")
            }
            scheme.setStatusList(stringList)
            calendar.addScheme(scheme)

        } catch (e: Exception) {

        }
        return calendar
    }

    /**
     * Built fresh on every read: a JSON object with the cached employee_id and the device's
     * default time-zone ID, sent as application/json. Both the month request and the day request
     * use it.
     */
    private val requestBody: RequestBody
        get() {
            val employee_id = ACache.get(activity!!).getAsString("employee_id")
            val timeZone = TimeZone.getDefault()
            val zoneID = timeZone.id
            val requestData = JSONObject()
            try {
                requestData.put("employeeId", employee_id)
                requestData.put("timeZone", zoneID)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val requestBody = RequestBody.create(MediaType.parse("application/json"), requestData.toString())
            return requestBody
        }

    /**
     * Requests the detail for currentDate. On success it stores the result in currentDayEntity
     * before initWorkStatus runs, because that method reads the start and end times through the
     * field, not through its argument.
     */
    private fun requestCurrentDate() {
        subscriberCurrentDate = object : PageDataSubscriberOnNext<CalendarDayEntity> {
            override fun onNext(data: CalendarDayEntity?) {
                currentDayEntity=data
                Log.d("当前日期返回===",data!!.toString())
                initWorkStatus(data)
                setAdapterData(data)
            }
        }

        CalendarDataHttpRequest.getInstance(MyApp.getApp()).getCalendarCurrentDate(
                ServiceProgressSubscriber(subscriberCurrentDate, activity!!), currentDate, requestBody)
    }

    /**
     * Rebuilds the list in a fixed group order: leave, outgoing, clock, clock-go-out, overtime.
     * Each record becomes one row tagged with its item type, and a null or empty group adds
     * nothing. If no rows result, the empty-state text is shown.
     */
    private fun setAdapterData(calendarDayEntity: CalendarDayEntity?) {
        mAdapterEntityList.clear()
        if (calendarDayEntity!!.getLeave() != null && calendarDayEntity!!.getLeave().size > 0) {
            for (i in 0..calendarDayEntity!!.getLeave().size - 1) {
                val leave = calendarDayEntity!!.getLeave().get(i)
                val adapterEntity = CalendarAdapterEntity()
                adapterEntity.leave = leave
                adapterEntity.setItemType(CalendarAdapterEntity.TYPE_LEAVE)
                mAdapterEntityList.add(adapterEntity)
            }
        }
        if (calendarDayEntity!!.getOutgoing() != null && calendarDayEntity!!.getOutgoing().size > 0) {
            for (i in 0..calendarDayEntity!!.getOutgoing().size - 1) {
                val goEntity = calendarDayEntity!!.getOutgoing().get(i)
                val adapterEntity = CalendarAdapterEntity()
                adapterEntity.outGoing = goEntity
                adapterEntity.setItemType(CalendarAdapterEntity.TYPE_OUTGOING)
                mAdapterEntityList.add(adapterEntity)
            }
        }
        if (calendarDayEntity!!.getClock() != null && calendarDayEntity!!.getClock().size > 0) {
            for (i in 0..calendarDayEntity!!.getClock().size - 1) {
                val clock = calendarDayEntity!!.getClock().get(i)
                val adapterEntity = CalendarAdapterEntity()
                adapterEntity.clock = clock
                adapterEntity.setItemType(CalendarAdapterEntity.TYPE_CLOCK)
                mAdapterEntityList.add(adapterEntity)
            }
        }
        if (calendarDayEntity!!.getClockGoOut() != null && calendarDayEntity!!.getClockGoOut().size > 0) {
            for (i in 0..calendarDayEntity!!.getClockGoOut().size - 1) {
                val out = calendarDayEntity!!.getClockGoOut().get(i)
                val adapterEntity = CalendarAdapterEntity()
                adapterEntity.clockGoOut = out
                adapterEntity.setItemType(CalendarAdapterEntity.TYPE_CLOCKGOOUT)
                mAdapterEntityList.add(adapterEntity)
            }
        }
        if (calendarDayEntity!!.getOverTime() != null && calendarDayEntity!!.getOverTime().size > 0) {
            for (i in 0..calendarDayEntity!!.getOverTime().size - 1) {
                val time = calendarDayEntity!!.getOverTime().get(i)
                val adapterEntity = CalendarAdapterEntity()
                adapterEntity.overTime = time
                adapterEntity.setItemType(CalendarAdapterEntity.TYPE_OVERTIME)
                mAdapterEntityList.add(adapterEntity)
            }
        }
        calendar_empty.visibility=if(mAdapterEntityList.size==0) View.VISIBLE else View.GONE
        mCalendarMultiAdapter!!.setNewData(mAdapterEntityList)
        // Passes the picked day to the adapter along with the new rows, so it has the date the
        // rows belong to.
        mCalendarMultiAdapter!!.setCurrentDate(currentDate)
        mCalendarMultiAdapter!!.notifyDataSetChanged()
    }

    /**
     * Sets the header's status bar from workStaus. A null status or any status not listed below
     * leaves the bar exactly as the previous day set it.
     */
    private fun initWorkStatus(calendarDayEntity: CalendarDayEntity) {
        val workStaus = calendarDayEntity.workStaus
        if (workStaus != null) {
            when (workStaus) {
                "work", "half_work" -> {
                    mViewHolder!!.mLLWorkStatus!!.visibility = View.VISIBLE
                    mViewHolder!!.mWorkStatusLine!!.visibility = View.VISIBLE
                    mViewHolder!!.mWorkStatusIcon!!.setBackgroundResource(R.drawable.ic_work_clock)
                    mViewHolder!!.mWorkStatusName!!.setText(SAKIUtils.getLocalLanguage("EUYOGB") + ":")
                    // DateUtil.getTime may return text that contains "次日". In that case the
                    // localized template is filled with the number that
                    // RegexUtils.getDecimalNumber2 extracts from it; otherwise the time is shown
                    // as returned.
                    var time = DateUtil.getTime(currentDayEntity!!.workStartDate)
                    var workTime = SAKIUtils.getLocalLanguage("XWW7MH").replace("{time}",RegexUtils.getDecimalNumber2(time))
                    if (time.contains("次日")){
                        mViewHolder!!.mWorkStatusStart!!.setText("$workTime - ")
                    }else{
                        mViewHolder!!.mWorkStatusStart!!.setText("$time - ")
                    }

                   // The end time follows the same "次日" rule as the start time, but is shown
                   // without the trailing " - ".
                   var end= DateUtil.getTime(currentDayEntity!!.workEndDate)
                    var workEndTime = SAKIUtils.getLocalLanguage("XWW7MH").replace("{time}",RegexUtils.getDecimalNumber2(end))
                    if (end.contains("次日")){
                        mViewHolder!!.mWorkStatusEnd!!.setText(workEndTime)
                    }else{
                        mViewHolder!!.mWorkStatusEnd!!.setText(end)
                    }

                }
                "leave" -> {
                    mViewHolder!!.mLLWorkStatus!!.visibility = View.VISIBLE
                    mViewHolder!!.mWorkStatusLine!!.visibility = View.VISIBLE
                    mViewHolder!!.mWorkStatusStart!!.text = ""
                    mViewHolder!!.mWorkStatusEnd!!.text = ""
                    mViewHolder!!.mWorkStatusIcon!!.setBackgroundResource(R.drawable.ic_rest)
                    mViewHolder!!.mWorkStatusName!!.setText(SAKIUtils.getLocalLanguage("PMQ0XI"))
                }
                "rest" -> {
                    mViewHolder!!.mLLWorkStatus!!.visibility = View.VISIBLE
                    mViewHolder!!.mWorkStatusLine!!.visibility = View.VISIBLE
                    mViewHolder!!.mWorkStatusStart!!.text = ""
                    mViewHolder!!.mWorkStatusEnd!!.text = ""
                    mViewHolder!!.mWorkStatusIcon!!.setBackgroundResource(R.drawable.ic_rest)
                    mViewHolder!!.mWorkStatusName!!.setText(SAKIUtils.getLocalLanguage("4KXVNB"))
                }
                "holiday" -> {
                    // A holiday with no description hides the bar and its divider. Otherwise the
                    // description is shown in the start field after a localized label.
                    if (StringUtils.isEmpty(calendarDayEntity.dateDescr)){
                        mViewHolder!!.mLLWorkStatus!!.visibility = View.GONE
                        mViewHolder!!.mWorkStatusLine!!.visibility = View.GONE
                    }else{
                        mViewHolder!!.mLLWorkStatus!!.visibility = View.VISIBLE
                        mViewHolder!!.mWorkStatusLine!!.visibility = View.VISIBLE
                        mViewHolder!!.mWorkStatusStart!!.text = ""
                        mViewHolder!!.mWorkStatusEnd!!.text = ""
                        mViewHolder!!.mWorkStatusIcon!!.setBackgroundResource(R.drawable.ic_rest)
                        mViewHolder!!.mWorkStatusName!!.setText(SAKIUtils.getLocalLanguage("2ZS43H") + ":")
                        mViewHolder!!.mWorkStatusStart!!.setText(calendarDayEntity.dateDescr)
                    }
                }
                "attendance_group" -> {
                    mViewHolder!!.mLLWorkStatus!!.visibility = View.VISIBLE
                    mViewHolder!!.mWorkStatusLine!!.visibility = View.VISIBLE
                    mViewHolder!!.mWorkStatusStart!!.text = ""
                    mViewHolder!!.mWorkStatusEnd!!.text = ""
                    mViewHolder!!.mWorkStatusIcon!!.setBackgroundResource(R.drawable.ic_rest)
                    mViewHolder!!.mWorkStatusName!!.setText(SAKIUtils.getLocalLanguage("J51SUG"))
                }
                "NA" -> {
                    // Like the holiday case, but the name label is cleared, so only the
                    // description shows. The start field is not cleared first; it is then
                    // overwritten by the description.
                    if (StringUtils.isEmpty(calendarDayEntity.dateDescr)){
                        mViewHolder!!.mLLWorkStatus!!.visibility = View.GONE
                        mViewHolder!!.mWorkStatusLine!!.visibility = View.GONE
                    }else{
                        mViewHolder!!.mLLWorkStatus!!.visibility = View.VISIBLE
                        mViewHolder!!.mWorkStatusLine!!.visibility = View.VISIBLE
                        mViewHolder!!.mWorkStatusEnd!!.text = ""
                        mViewHolder!!.mWorkStatusIcon!!.setBackgroundResource(R.drawable.ic_rest)
                        mViewHolder!!.mWorkStatusName!!.text = ""
                        mViewHolder!!.mWorkStatusStart!!.setText(calendarDayEntity.dateDescr)
                    }
                }
                "frontAfterWork" ->{
                    mViewHolder!!.mLLWorkStatus!!.visibility = View.GONE
                    mViewHolder!!.mWorkStatusLine!!.visibility = View.GONE
                    mViewHolder!!.mWorkStatusStart!!.text = ""
                    mViewHolder!!.mWorkStatusEnd!!.text = ""
                }
              else->{

              }
            }
        }
    }

    /**
     * Opens the overtime review screen only for overtime rows. formId is passed only when it is
     * non-empty, and "type" is always "application".
     */
    private fun goOverTimeActivity(entity: CalendarAdapterEntity) {
        if (entity.itemType == CalendarAdapterEntity.TYPE_OVERTIME) {
            val time = entity.overTime
            val intent = Intent()
            val bundle = Bundle()
            intent.setClass(activity!!, OvertimeCheckActivity::class.java)
            if (!StringUtils.isEmpty(time.getFormId())) {
                bundle.putString("formId", time.getFormId())
            }
            bundle.putString("type", "application")
            intent.putExtras(bundle)
            activity!!.startActivity(intent)

        }
    }

    /**
     * Same pattern as the overtime case, for leave rows, opening LeaveCheckActivity.
     */
    private fun goLeaveCheckActivity(entity: CalendarAdapterEntity) {
        if (entity.itemType == CalendarAdapterEntity.TYPE_LEAVE) {
            val leave = entity.leave
            val intent = Intent()
            intent.setClass(activity!!, LeaveCheckActivity::class.java)
            val bundle = Bundle()
            if (!StringUtils.isEmpty(leave!!.getFormId())) {
                bundle.putString("formId", leave!!.getFormId())
            }
            bundle.putString("type", "application")
            intent.putExtras(bundle)
            activity!!.startActivity(intent)

        }
    }

    /**
     * For clock rows only. A reClockStatus of exactly "PENDING" opens the amend review screen with
     * formId; any other status, including empty, opens the amend form. The helper fills the intent
     * and the bundle before they are attached and started here.
     */
    private fun goAmendClockActivity(adapter: BaseQuickAdapter<*, *>, position: Int, entity: CalendarAdapterEntity) {
        if (entity.itemType == CalendarAdapterEntity.TYPE_CLOCK) {
            val clock = entity.clock
            val intent = Intent()
            val bundle = Bundle()
            if (!StringUtils.isEmpty(clock!!.getReClockStatus()) && clock!!.getReClockStatus()=="PENDING"){
                goAmendCheckActivity(clock,intent,bundle)
            }else{
                goAmendActivity(clock,intent,bundle)
            }
            intent.putExtras(bundle)
            startActivity(intent)

        }
    }

    /**
     * Fills the amend-form extras. "date" is the picked day's formatted text up to its first
     * space, with "-" replaced by "/", or "" when currentDate is empty. "period" and "time" are
     * added only for clockIn and clockOut, and "time" is the raw stringified workStartDate or
     * workEndDate of the loaded day.
     */
    private fun goAmendActivity(clock: CalendarDayEntity.Clock?,intent:Intent,bundle:Bundle ){
        var date=""
        if (!StringUtils.isEmpty(currentDate)){
            date = TimeUtils.milliseconds2String(currentDate!!.toLong())
            val timeParts = date.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (timeParts.size>0){
                date=timeParts[0].replace("-","/")
            }else{
                date=""
            }
        }

        intent.setClass(activity!!,AmendActivity::class.java)
        bundle.putString("date",date)
        if (clock!!.getType()=="clockIn"){
            bundle.putString("period",SAKIUtils.getLocalLanguage("WQ7V00"))
            if (currentDayEntity!=null){
                val time = DateUtil.getTime(currentDayEntity!!.workStartDate)
                bundle.putString("time",""+currentDayEntity!!.workStartDate)
            }

        }else if (clock!!.getType()=="clockOut"){
            bundle.putString("period",SAKIUtils.getLocalLanguage("7FWBNR"))
            if (currentDayEntity!=null){
                var end= DateUtil.getTime(currentDayEntity!!.workEndDate)
                var workEndTime = SAKIUtils.getLocalLanguage("XWW7MH")
                if (end.contains("次日")){
                    var removeString = end.substring(2)
                    workEndTime=workEndTime.replace("{time}",removeString)
                }
                bundle.putString("time",""+currentDayEntity!!.workEndDate)
            }
        }
    }

    /**
     * Points the intent at AmendCheckActivity and fills formId and type; the caller starts it.
     */
    private fun goAmendCheckActivity(clock: CalendarDayEntity.Clock?, intent:Intent, bundle:Bundle ){
        intent.setClass(activity!!, AmendCheckActivity::class.java)
        if (!StringUtils.isEmpty(clock!!.getFormId())) {
            bundle.putString("formId", clock!!.getFormId())
        }
        bundle.putString("type", "application")
        intent.putExtras(bundle)
    }

    /**
     * Both EventBus events lead to the same reload of the month marks and the picked day.
     */
    @Subscribe
    fun getEvent(event: CalendarEvent) {
        refrush()
    }

    @Subscribe
    fun refresh(event:AmendSubmitEvent) {
       refrush()
    }

    /**
     * Reuses the stored month bounds, which setMonthScheme and initStartEndDate keep on the shown
     * month, and the last currentDate. Both are sent as new requests.
     */
    private fun refrush() {
        initHttpRequest(startDate!!,endDate!!)
        requestCurrentDate()
    }

    override fun refreshData() {

    }

    /**
     * The month text reopens the picker at the stored mYear/mMonth if it is not already showing.
     * The right text opens ChooseCalendarActivity with type "person" and the header orgIds as a
     * JSON array, e.g. [12,34].
     */
    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.toolbarTvMonth->{
                if (mDateDialog!=null){
                    if (!mDateDialog!!.isShowing()){
                        mDateDialog!!.setDate(mYear,mMonth)
                        mDateDialog!!.show()
                    }
                }
            }
            R.id.toolbarTvRight->{
                var intent=Intent()
                intent.setClass(activity!!,ChooseCalendarActivity::class.java)
                var bundle=Bundle()
                bundle.putString("type",type)
                bundle.putString("orgIds", Gson().toJson(orgIdList))
                intent.putExtras(bundle)
                startActivity(intent)
            }

        }
    }

    companion object {

        /**
         * Creates the fragment with an empty arguments bundle; the fragment reads nothing from its
         * arguments.
         */
        fun newInstance(): PersonalCalendarFragment {

            val args = Bundle()
            val fragment = PersonalCalendarFragment()
            fragment.setArguments(args)
            return fragment
        }
    }

}
