/*
 * Shows the signed-in employee's own shift schedule as markers on a month calendar. Every month
 * switch (first display, swipe or date picker) goes through setMonthScheme, which stores the month
 * bounds and asks the server for the shift type. Only a "SCHEDULING" answer leads to getList,
 * whose response is flattened into mData and then turned by initData and getSchemeCalendar into
 * per-day markers. Tapping a day after the first selection fetches that day's detail and opens a
 * dialog. An event-bus message shows either an empty-state panel or a tips dialog that closes the
 * screen, depending on whether a list has loaded.
 */
package com.mellevel.bipolite.kotlin.view.schedule.myschedule

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import com.mellevel.bipolite.R
import com.mellevel.bipolite.activity.base.BaseActivity
import com.mellevel.bipolite.event.DimissionMsgEvent
import com.mellevel.bipolite.http.service.AttendenceDataHttpRequest
import com.mellevel.bipolite.kotlin.bean.ShiftSchedulePlatformBody
import com.mellevel.bipolite.kotlin.bean.myschedule.ScheduleShiftVoFindListEntity
import com.mellevel.bipolite.kotlin.bean.schedule.ScheduleShiftVoEntity
import com.mellevel.bipolite.kotlin.bean.schedule.TeamScheduleEntity
import com.mellevel.bipolite.kotlin.view.schedule.ScheduleContentEntity
import com.mellevel.bipolite.kotlin.view.schedule.dialog.ScheduleShowDialog
import com.mellevel.bipolite.myapp.MyApp
import com.mellevel.bipolite.utils.CalendarUtil
import com.mellevel.bipolite.utils.SAKIUtils
import com.mellevel.bipolite.utils.StringUtils
import com.mellevel.bipolite.utils.TimeUtils
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog
import com.mellevel.bipolite.widget.picker.androidpicker.common.util.LogUtils
import com.mellevel.bipolite.widget.picker.date_picker.CalendarDatePickerDialog
import com.mellevel.bipolite.widget.picker.wheel.address.encodeutil.TextUtils
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber
import com.mellevel.data.cache.ACache
import com.google.gson.Gson
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView

import kotlinx.android.synthetic.main.activity_my_schedule.*

import okhttp3.MediaType
import okhttp3.RequestBody

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as its own listener for the calendar's year, month and selection callbacks and for view
 * clicks; showMsg is delivered on the main thread by the event bus.
 */
class MyScheduleActivity : BaseActivity(), CalendarView.OnYearChangeListener, CalendarView.OnMonthChangeListener, CalendarView.OnCalendarSelectListener, View.OnClickListener {
    /**
     * One entry per scheduled employee-day, rebuilt from scratch on each getList response and read
     * only by initData.
     */
    private val mData: MutableList<ScheduleContentEntity> = ArrayList()
    /**
     * Holds one marker per key; it is cleared and refilled on every load, so markers always
     * reflect the latest response.
     */
    var mapScheme = HashMap<String, Calendar>()

    /**
     * Created once in initSelectCalendar; onClick reopens this same instance.
     */
    private var mDateDialog: CalendarDatePickerDialog? = null
    /**
     * mYear and mMonth hold the month last passed to setMonthScheme; the month is 1-based,
     * matching calendarView.curMonth and the picker's MONTH + 1.
     */
    private var mYear: Int = 0
    private var mMonth: Int = 0

    /**
     * Set to true once a schedule list has arrived and never reset; showMsg uses it to choose
     * between a dialog and the empty-state panel.
     */
    private var flag: Boolean = false
    /**
     * Stays false until the first onCalendarSelect, so that first callback does not open the
     * detail dialog.
     */
    private var isFirstCreate: Boolean = false
    /**
     * Millisecond string for the start of the last selected day.
     */
    private var currentDate: String? = null

    /**
     * Replaced by each getList call.
     */
    private var subscriber: PageDataSubscriberOnNext<TeamScheduleEntity>? = null
    private var subscriberTime: PageDataSubscriberOnNext<String>? = null

    private var employeeId: String? = null
    /**
     * Updated only when a response carries a non-empty group id; otherwise the previous value
     * stays and is copied into the new entries.
     */
    private var attendanceGroupId: String? = null

    /**
     * startDate and endDate are millisecond strings of the month bounds set in setMonthScheme;
     * getList parses them with non-null asserts, so it must run after setMonthScheme.
     */
    private var startDate: String? = null
    private var endDate: String? = null
    /**
     * Last shift type returned by the server, stored even when it matches neither known value.
     */
    private var scheduleType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_schedule)

        // Read from the cache before any request is made; only initHttpShowDetail skips its
        // request when this is empty.
        employeeId = ACache.get(MyApp.getApp().applicationContext).getAsString("employee_id")

        toolbar_right_title.visibility = View.GONE

        tv_address_book.text = SAKIUtils.getLocalLanguage("FV93WI")

        initListener()
        initSelectCalendar()

        // These give the month the calendar shows at start, used for the first load.
        mYear = calendarView.curYear
        mMonth = calendarView.curMonth
        // Loading starts in setMonthScheme, called here for the month shown first and later
        // from onMonthChange or the date picker.
        calendarView.scrollToCalendar(mYear, mMonth, 0, true)
        setMonthScheme(mYear, mMonth)
    }

    /**
     * Runs on every month switch, so the shift type is fetched again for each month. Only
     * "SCHEDULING" and "FIXED" change the views; any other answer, including null, leaves them as
     * they were.
     */
    private fun requestScheduleType() {
        val subscriber = object : PageDataSubscriberOnNext<String> {
            override fun onNext(entity: String?) {
                scheduleType = entity
                if ("SCHEDULING" == entity) {
                    ll_content.visibility = View.VISIBLE
                    tv_month_day.visibility = View.VISIBLE
                    up_icon.visibility = View.VISIBLE
                    rl_no_data.visibility = View.GONE
                    // The month's list is requested only for the scheduling type, so under "FIXED"
                    // the calendar markers are not rebuilt.
                    getList()
                } else if ("FIXED" == entity) {
                    ll_content.visibility = View.GONE
                    tv_month_day.visibility = View.GONE
                    up_icon.visibility = View.GONE
                    rl_no_data.visibility = View.VISIBLE
                    tv_empty_data.text = SAKIUtils.getLocalLanguage("EJR3U7")
                }
            }
        }

        AttendenceDataHttpRequest.getInstance(MyApp.getApp().applicationContext).getShiftType(ServiceProgressSubscriber(subscriber, this), employeeId)
    }

    private fun initListener() {
        calendarView.setOnCalendarSelectListener(this)
        calendarView.setOnYearChangeListener(this)
        calendarView.setOnMonthChangeListener(this)

        tv_month_day.setOnClickListener(this)
        toolbar_iv_cancel.setOnClickListener(this)
    }

    /**
     * time is the start of the selected day in milliseconds; the request uses scope "MY" with an
     * empty second argument, and the same time is passed on to the dialog with the response.
     */
    private fun initHttpShowDetail(time: Long) {
        val subscriber = object : PageDataSubscriberOnNext<ScheduleShiftVoFindListEntity> {
            override fun onNext(entity: ScheduleShiftVoFindListEntity) {
                ScheduleShowDialog().initShowDetailDialog(this@MyScheduleActivity, entity, time, true)
            }
        }
        // With no cached employee id nothing is requested and no dialog appears.
        if (!TextUtils.isEmpty(employeeId))
            AttendenceDataHttpRequest.getInstance(MyApp.getApp().applicationContext).getScheduleDetail(ServiceProgressSubscriber(subscriber, this), time, "MY", "", employeeId)
    }

    /**
     * Requests the schedule for the current month bounds and for this employee only, sent as a
     * JSON body.
     */
    private fun getList() {
        subscriber = object : PageDataSubscriberOnNext<TeamScheduleEntity> {
            override fun onNext(entity: TeamScheduleEntity) {
                // mData is cleared only when a response arrives, so the previous month's markers
                // remain until then.
                mData.clear()
                ll_content.visibility = View.VISIBLE
                tv_month_day.visibility = View.VISIBLE
                up_icon.visibility = View.VISIBLE
                rl_no_data.visibility = View.GONE

                if (!TextUtils.isEmpty(entity.attendanceGroupName))
                    team_schedule_tv_group_name.text = entity.attendanceGroupName
                if (!TextUtils.isEmpty(entity.releaseLastTime))
                    // releaseLastTime must be a numeric millisecond string, since parseLong throws
                    // otherwise.
                    update_time.text = SAKIUtils.getLocalLanguage("16H0J3") + TimeUtils.milliseconds2String(java.lang.Long.parseLong(entity.releaseLastTime!!))

                if (!TextUtils.isEmpty(entity.attendanceGroupId)) {
                    attendanceGroupId = entity.attendanceGroupId
                }
                // Flattens the nested response: each group's per-day items each become one
                // ScheduleContentEntity, which carries the shifts of that day.
                for (item in entity.employeeShiftSchedulingTotalVoList) {
                    for (child in item.employeeShiftSchedulingVoList) {
                        val contentEntity = ScheduleContentEntity()
                        contentEntity.attendanceGroupId = attendanceGroupId
                        contentEntity.coOrgId = child.coOrgId ?: ""
                        contentEntity.employeeId = child.employeeId ?: ""
                        contentEntity.check = true
                        contentEntity.mode = "show"
                        contentEntity.schedulingDateLong = child.schedulingDateLong
                        contentEntity.contentScheduleShiftList.clear()
                        val contentScheduleShiftList = child.shiftSchedulingVoList!!
                        for (vo in contentScheduleShiftList) {
                            val shiftVoEntity = ScheduleShiftVoEntity()

                            shiftVoEntity.shiftId = vo.shiftId
                            shiftVoEntity.shiftSchedulingId = vo.shiftSchedulingId
                            shiftVoEntity.shiftColor = vo.shiftColor
                            shiftVoEntity.shiftName = vo.shiftName
                            shiftVoEntity.shiftShortName = vo.shiftShortName
                            shiftVoEntity.shiftType = vo.shiftType

                            if (shiftVoEntity.toWorkPinCoordinateVoList != null) {
                                val workPinCoordinateVoList = vo.toWorkPinCoordinateVoList!!
                                shiftVoEntity.toWorkPinCoordinateVoList = workPinCoordinateVoList
                            }
                            // Shifts lacking a name or colour are dropped, yet the day is still
                            // added to mData, so it gets a marker with no shift entries.
                            if (!StringUtils.isEmpty(vo.shiftName) && !StringUtils.isEmpty(vo.shiftColor)) {
                                contentEntity.contentScheduleShiftList.add(shiftVoEntity)
                            }
                        }
                        mData.add(contentEntity)
                    }
                }
                // Set before initData so any later showMsg shows the closing dialog instead of the
                // empty panel.
                flag = true
                initData()
            }
        }

        val body = ShiftSchedulePlatformBody()
        // toLongOrNull gives null for a missing or non-numeric string, and the non-null assert
        // then throws.
        body.beginDateLong = startDate?.toLongOrNull()!!
        body.endDateLong = endDate?.toLongOrNull()!!
        body.employeeIdList = ArrayList()
        body.employeeIdList.add(employeeId)

        val mediaType = MediaType.parse("application/json")
        val data = RequestBody.create(mediaType, Gson().toJson(body))
        AttendenceDataHttpRequest.getInstance(MyApp.getApp().applicationContext).getScheduleEmployee(ProgressSubscriber(subscriber, this), data)
    }

    /**
     * Builds one marker per key from mData; when two entries produce the same key, the first one
     * is kept and later ones are ignored.
     */
    private fun initData() {
        mapScheme?.clear()
        for (value in mData) {
            if (mapScheme?.get(getSchemeCalendar(value).toString()) == null) {
                mapScheme?.put(getSchemeCalendar(value).toString(), getSchemeCalendar(value))
            }
        }

        // Hands the full map to the calendar, replacing the markers it showed before.
        calendarView.setSchemeDate(mapScheme)
    }

    /**
     * Turns one day entry into a calendar marker; the date comes from formatting
     * schedulingDateLong and splitting the text on a space and then on "-", so the format must
     * start with year-month-day.
     */
    private fun getSchemeCalendar(value: ScheduleContentEntity): Calendar {
        val calendar = Calendar()
        //设置背景色
        calendar.schemeColor = -0xd18220
        try {
            val text = value.schedulingDateLong
            val str = TimeUtils.milliseconds2String(text!!).split(" ").toTypedArray()
            val year_month_day = str[0].split("-").toTypedArray()
            calendar.year = year_month_day[0].toInt()
            calendar.month = year_month_day[1].toInt()
            calendar.day = year_month_day[2].toInt()
            val scheme = Calendar.Scheme()
            val entityList: MutableList<Calendar.Scheme.Entity> = ArrayList()
            // More than three shifts collapse into one "more" entry with status "Red"; for example
            // four shifts give one entry, while two shifts give two entries using each shift's
            // short name and colour.
            if (null != value.contentScheduleShiftList && value.contentScheduleShiftList.size > 3) {
                val entity = Calendar.Scheme.Entity()
                entity.name = SAKIUtils.getLocalLanguage("RLO4YZ")
                entity.status = "Red"
                entity.isMore = true
                entityList.add(entity)
            } else {
                for (contentEntity in value.contentScheduleShiftList) {
                    val entity = Calendar.Scheme.Entity()
                    entity.name = contentEntity.shiftShortName
                    entity.status = contentEntity.shiftColor
                    entityList.add(entity)
                }
            }
            scheme.entityList = entityList
            calendar.addScheme(scheme)
        } catch (e: Throwable) {
        }

        return calendar
    }

    /**
     * The picker is built only once, starting at the current year and month; java.util.Calendar
     * months are zero-based, hence the + 1.
     */
    private fun initSelectCalendar() {
        if (mDateDialog == null) {
            mDateDialog = CalendarDatePickerDialog(this)
            mDateDialog?.isSchedule = true
            val instance = java.util.Calendar.getInstance()
            mDateDialog?.setDate(instance[java.util.Calendar.YEAR], instance[java.util.Calendar.MONTH] + 1)
            // A picked month scrolls the calendar and reloads through setMonthScheme, the same
            // path onCreate uses.
            mDateDialog?.setBirthdayListener { year, month ->
                calendarView.scrollToCalendar(year.toInt(), month.toInt(), 0, true)
                setMonthScheme(year.toInt(), month.toInt())
            }
        }
    }

    /**
     * Sets the header to the year alone; the next setMonthScheme call writes the full month text
     * again.
     */
    override fun onYearChange(year: Int) {
        tv_month_day.text = year.toString()
    }

    override fun onMonthChange(year: Int, month: Int) {
        setMonthScheme(year, month)
    }

    /**
     * Sole entry point for switching months. It fills the localized header by replacing {year} and
     * {month}, so month 7 appears as 7 with no padding, then computes the month bounds and starts
     * the type request.
     */
    private fun setMonthScheme(year: Int, month: Int) {
        tv_month_day.text = SAKIUtils.getLocalLanguage("NY5ANG").replace("{year}", "" + year.toString()).replace("{month}", "" + month.toString())
        mYear = year
        mMonth = month
        startDate = CalendarUtil.getTimeBeginDayofMonth(year, month).toString()
        endDate = CalendarUtil.getTimeEndDayofMonth(year, month).toString()
        requestScheduleType()
    }

    /**
     * The date text is built as year-month-day without padding and converted to the day's start in
     * milliseconds; a null calendar throws at the non-null assert.
     */
    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        LogUtils.debug(calendar!!.year.toString() + "-" + calendar.day)
        currentDate = TimeUtils.string2YearMonthDayMilliseconds(calendar.year.toString() + "-" + calendar.month + "-" + calendar.day).toString() + ""
        // The first selection comes from the initial scroll, so the detail dialog is shown only afterwards
        if (isFirstCreate) initHttpShowDetail(TimeUtils.string2YearMonthDayMilliseconds(calendar.year.toString() + "-" + calendar.month + "-" + calendar.day))
        isFirstCreate = true
    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {
        TODO("not implemented")
    }

    private fun isCurrentYearMonth(calendar: Calendar): Boolean {
        return calendar.year == mYear && calendar.month == mMonth
    }

    /**
     * Before any list has loaded, known types switch to the empty panel with a message for each
     * type and other types are ignored; once loaded, every type opens the tips dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showMsg(event: DimissionMsgEvent) {
        if (flag) {
            initDialog(event.type)
        } else {
            if ("Schedule_My_No" == event.type || "Schedule_Team_No" == event.type) {
                ll_content.visibility = View.GONE
                up_icon.visibility = View.GONE
                tv_month_day.visibility = View.GONE
                rl_no_data.visibility = View.VISIBLE
                tv_empty_data.text = SAKIUtils.getLocalLanguage("T01KG7")
            } else if ("Schedule_Team_Delete" == event.type) {
                ll_content.visibility = View.GONE
                up_icon.visibility = View.GONE
                tv_month_day.visibility = View.GONE
                rl_no_data.visibility = View.VISIBLE
                tv_empty_data.text = SAKIUtils.getLocalLanguage("QE357U")
            } else if ("Schedule_Team_Change" == event.type) {
                ll_content.visibility = View.GONE
                up_icon.visibility = View.GONE
                tv_month_day.visibility = View.GONE
                rl_no_data.visibility = View.VISIBLE
                tv_empty_data.text = SAKIUtils.getLocalLanguage("EJR3U7")
            }
        }
    }

    /**
     * The dialog cannot be closed by touching outside it; its confirm button dismisses it and
     * finishes the activity. A type matching no branch keeps the layout's own tip text.
     */
    private fun initDialog(type: String) {
        val tipsDialog = CustomDialog(this, R.style.customDialog, R.layout.dialog_guide_tips)
        tipsDialog.setCanceledOnTouchOutside(false)
        tipsDialog.show()

        val dialog_tv_tips = tipsDialog.findViewById(R.id.dialog_tv_tips) as TextView

        if ("Schedule_My_No" == type || "Schedule_Team_No" == type) {
            dialog_tv_tips.text = SAKIUtils.getLocalLanguage("LOWZLJ")
        } else if ("Schedule_Team_Delete" == type) {
            dialog_tv_tips.text = SAKIUtils.getLocalLanguage("U47RO3")
        } else if ("Schedule_Team_Change" == type) {
            dialog_tv_tips.text = SAKIUtils.getLocalLanguage("BANTEZ")
        }

        val dialog_delete_group_confirm = tipsDialog.findViewById(R.id.dialog_delete_group_confirm) as TextView
        dialog_delete_group_confirm.text = SAKIUtils.getLocalLanguage("D691JW")
        dialog_delete_group_confirm.setOnClickListener {
            tipsDialog.dismiss()
            finish()
        }
    }

    /**
     * The ids compared here come from the online package's R class, not the one used by
     * setContentView.
     */
    override fun onClick(view: View) {
        when (view.id) {
            com.mellevel.bipolite.online.R.id.toolbar_iv_cancel -> {
                back()
            }
            com.mellevel.bipolite.online.R.id.tv_month_day -> {
                // The picker is reset to the month shown now and opened only if it is not already
                // showing.
                if (mDateDialog != null) {
                    if (!mDateDialog!!.isShowing) {
                        mDateDialog!!.setDate(mYear, mMonth)
                        mDateDialog!!.show()
                    }
                }
            }

        }
    }

    /**
     * The back key calls finish and is then still passed on, so the default result is returned.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                back()
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun back() {
        this.finish()
    }
}
