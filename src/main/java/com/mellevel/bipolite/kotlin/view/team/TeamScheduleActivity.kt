/*
 * Shows a team's weekly schedule as a left column of employees beside a ViewPager of
 * TeamScheduleFragment pages, with one page per week of the calendar widget's week pager. On
 * create, the views and listeners are wired first and then the shift type is fetched. Only a
 * "SCHEDULING" reply leads to requestData, which fills dataList for the left adapter using the
 * start and end millis of the week shown at creation. When a page swipe settles, the calendar's
 * week pager moves to the same index and that page's fragment gets the new week's range. Vertical
 * scrolls of the employee list are forwarded to the visible fragment, and dispatchTouchEvent stops
 * both lists when one is touched while the other still moves.
 */
package com.mellevel.bipolite.kotlin.view.team

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.mellevel.bipolite.R
import com.mellevel.bipolite.activity.base.BaseActivity
import com.mellevel.bipolite.event.DimissionMsgEvent
import com.mellevel.bipolite.http.service.AttendenceDataHttpRequest
import com.mellevel.bipolite.kotlin.bean.ScheduleEmployeeEntity
import com.mellevel.bipolite.kotlin.bean.schedule.TeamScheduleEntity
import com.mellevel.bipolite.kotlin.view.schedule.ScheduleLeftAdapter
import com.mellevel.bipolite.myapp.MyApp
import com.mellevel.bipolite.utils.SAKIUtils
import com.mellevel.bipolite.utils.TimeUtils
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog
import com.mellevel.bipolite.widget.picker.date_picker.CalendarDatePickerDialog
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber
import com.mellevel.data.cache.ACache
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.WeekViewPager
import kotlinx.android.synthetic.main.activity_team_schedule.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *文件描述: 考勤-团队排班
 */
class TeamScheduleActivity : BaseActivity(), View.OnClickListener {

    /**
     * Adapter over fragmentList, so page positions map straight to list indices.
     */
    private lateinit var pagerAdapter: ViewPagerAdapter
    /**
     * Number of pages, taken from the week pager's mWeekCount so each ViewPager page index matches
     * a week index.
     */
    private var pagerCount: Int = 0
    private lateinit var weekViewPager: WeekViewPager
    /**
     * Rows of the left column; requestData refills this same list in place, so mAdapter, which was
     * built on it, sees new rows after notifyDataSetChanged.
     */
    var dataList = mutableListOf<ScheduleEmployeeEntity>()
    var mAdapter: ScheduleLeftAdapter? = null


    /**
     * One fragment per week page, with indices lined up with weekViewPager pages.
     */
    private var fragmentList: MutableList<TeamScheduleFragment> = mutableListOf()
    var employeeId: String? = null

    private var mDateDialog: CalendarDatePickerDialog? = null

    /**
     * Year and month shown in the header and preset in the date dialog; initViewAndData overwrites
     * them from the calendar widget before they are shown.
     */
    private var year: Int = 2020
    private var month: Int = 3


    /**
     * Set to true once a month is picked in the date dialog.
     */
    var chooseCalendarDialog = false
    /**
     * Page index last settled on; the scroll and touch handlers fall back to it while index is 0.
     */
    private var currentItem: Int = 0
    /**
     * Page index reported by the ViewPager listener, updated while dragging as well as on
     * selection.
     */
    var index = 0
    /**
     * Midnight millis of the first and last day of the week shown at creation; used for the
     * initial fragments and the schedule request.
     */
    private var start: Long = 0
    private var end: Long = 0

    /**
     * When true, showMsg shows the dialog that finishes the activity instead of the empty-state
     * layout.
     */
    var flag = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_team_schedule)

        // Must run first: it sets start and end and creates mAdapter, both of which requestData
        // reads once the shift-type reply arrives.
        initViewAndData()
        requestScheduleType()

    }


    private fun initViewAndData() {
        // Cached id sent with both requests; the field's type is nullable.
        employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id")

        year = calendarView.curYear
        month = calendarView.curMonth
        toolbar_iv_cancel.setImageResource(R.drawable.back_return)
        toolbar_iv_cancel.setOnClickListener { finish() }
        team_schedule_tv_month_day.setOnClickListener(this)

        toolbar_right_title.visibility = View.GONE
        team_schedule_tv_title.text = SAKIUtils.getLocalLanguage("AHXD50")
        schedule_tv_employee.text = SAKIUtils.getLocalLanguage("48QPB1")
        // The localized template's {year} and {month} placeholders are filled with plain numbers,
        // so the month is not zero-padded.
        team_schedule_tv_month_day.text = (SAKIUtils.getLocalLanguage("NY5ANG")).replace(
            "{year}",
            year.toString()
        ).replace("{month}", "$month")

        // Builds the date dialog up front; onClick does nothing while mDateDialog is null.
        initSelectCalendar()

        weekViewPager = calendarView.weekViewPager
        // Week swiping on the calendar is turned off, so week changes are driven from the content
        // ViewPager in onPageScrollStateChanged.
        calendarView.setWeekViewScrollable(false)
        currentItem = weekViewPager.currentItem
        pagerCount = weekViewPager.mWeekCount
        val weekCalendars = calendarView.currentWeekCalendars
        // Builds unpadded text in the form year-month-day 00:00:00 from the first day of the
        // current week; the last list element gives the week's last day.
        val startTime = weekCalendars[0].year.toString() + "-" + weekCalendars[0].month + "-" + weekCalendars[0].day + " 00:00:00"
        val endTime =
            weekCalendars[weekCalendars.size - 1].year.toString() + "-" + weekCalendars[weekCalendars.size - 1].month
                .toString() + "-" + weekCalendars[weekCalendars.size - 1].day + " 00:00:00"

        start = TimeUtils.string2Milliseconds(startTime)
        end = TimeUtils.string2Milliseconds(endTime)
        // Every fragment starts with the same currentItem, start and end; other pages receive
        // their own range only when a swipe settles on them, via setTimeLine.
        fragmentList.clear()
        for (i in 0 until pagerCount) {
            fragmentList.add(TeamScheduleFragment.newInstance(currentItem, start, end))
        }
        pagerAdapter = ViewPagerAdapter(supportFragmentManager, fragmentList)
        content_view_pager.adapter = pagerAdapter
        // Opens on the page of the calendar's current week.
        content_view_pager.currentItem = currentItem

        content_view_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, positionOffset: Float, positionOffsetPixels: Int) {
                Log.e("page", "pagescrolled=" + i)
                // Follows the leftmost visible page during a drag, so index can change before any
                // page is selected.
                if (index != i) {
                    index = i
                }
            }

            override fun onPageSelected(i: Int) {
                Log.e("page", "onPageSelected=" + i)
                index = i
                currentItem = index
                // fragmentRecyclerView is nullable, so the new page's list is only scrolled back
                // to its top when it is set.
                if (fragmentList[index] != null && fragmentList[index].fragmentRecyclerView != null) {
                    fragmentList[index].fragmentRecyclerView!!.smoothScrollToPosition(0)
                }

            }

            override fun onPageScrollStateChanged(i: Int) {
                Log.e("page", "onPageScrollStateChanged=" + i)
                // State 0 is the idle state: once the swipe settles, the left list returns to the
                // top and the calendar's week pager is moved to the same index, so
                // currentWeekCalendars then describe the new page's week.
                if (i == 0) {
                    employeeRecyclerView!!.smoothScrollToPosition(0)
                    currentItem = index
                    weekViewPager.currentItem = index
                    Log.e("currentItem", index.toString())
                    val weekCalendars = calendarView.currentWeekCalendars
                    val startTime =
                        weekCalendars[0].year.toString() + "-" + weekCalendars[0].month + "-" + weekCalendars[0].day + " 00:00:00"
                    val endTime =
                        weekCalendars[weekCalendars.size - 1].year.toString() + "-" +
                                weekCalendars[weekCalendars.size - 1].month.toString() + "-" +
                                weekCalendars[weekCalendars.size - 1].day + " 00:00:00"

                    // These locals shadow the fields, so the fields keep the creation week; only
                    // the fragment receives the new range, and requestData is not run again here.
                    val start = TimeUtils.string2Milliseconds(startTime)
                    val end = TimeUtils.string2Milliseconds(endTime)
                    // The header uses the year and month of the week's last day, so a week that
                    // spans two months shows the later month.
                    year = weekCalendars[weekCalendars.size - 1].year
                    month = weekCalendars[weekCalendars.size - 1].month
                    team_schedule_tv_month_day.text = (SAKIUtils.getLocalLanguage("NY5ANG")).replace(
                        "{year}",
                        year.toString()
                    ).replace("{month}", "$month")

                    // Hands the settled page its index and the new week's midnight millis.
                    fragmentList[index].setTimeLine(index, start, end)
                }
            }
        })


        employeeRecyclerView!!.layoutManager = LinearLayoutManager(this)
        employeeRecyclerView!!.setHasFixedSize(true)
        mAdapter = ScheduleLeftAdapter(dataList)
        employeeRecyclerView!!.adapter = mAdapter
        // Keeps the two columns aligned: while the employee list is being dragged or is settling,
        // each dx/dy step is replayed on the visible fragment's list.
        employeeRecyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    // With index still 0, currentItem names the visible page, for example the
                    // starting week before any swipe.
                    if (index == 0) {
                        fragmentList[currentItem].scrollRecyclerView(dx, dy)
                    } else {
                        fragmentList[index].scrollRecyclerView(dx, dy)
                    }
                }
            }
        })

        calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                calendar?.let {
                    // Today gets one scheme color and every other day another; onWeekChange
                    // applies the same rule to each day of a week.
                    if (calendar.isCurrentDay) {
                        calendar.schemeColor = Color.parseColor("#2E7DE0")
                    } else {
                        calendar.schemeColor = Color.parseColor("#333333")
                    }
                }
            }

            override fun onCalendarOutOfRange(calendar: Calendar?) {
            }

        })

        calendarView.setOnWeekChangeListener(object : CalendarView.OnWeekChangeListener {

            override fun onWeekChange(weekCalendars: MutableList<Calendar>) {
                for (cal in weekCalendars) {
                    if (cal.isCurrentDay) {
                        cal.schemeColor = Color.parseColor("#2E7DE0")
                    } else {
                        cal.schemeColor = Color.parseColor("#333333")
                    }
                }
            }

        })

    }


    /**
     * The shift type decides the view: "SCHEDULING" loads the weekly data, "FIXED" hides the
     * content and month header and shows the empty layout with localized text, and any other value
     * leaves the views as they are.
     */
    private fun requestScheduleType() {
        val subscriber = PageDataSubscriberOnNext<String> { type ->
            if ("SCHEDULING" == type) {
                requestData()
            } else if ("FIXED" == type) {
                ll_content.visibility = View.GONE
                team_schedule_tv_month_day.visibility = View.GONE
                rl_no_data.visibility = View.VISIBLE
                tv_empty_data.text = SAKIUtils.getLocalLanguage("EJR3U7")
            }

        }

        // The callback is wrapped in ServiceProgressSubscriber together with this activity.
        AttendenceDataHttpRequest.getInstance(MyApp.getApp().applicationContext).getShiftType(
            ServiceProgressSubscriber(
                subscriber,
                this
            ), employeeId
        )
    }


    /**
     * Loads the team schedule for the range from start to end, both sent as millisecond strings.
     */
    private fun requestData() {
        val subscriber = PageDataSubscriberOnNext<TeamScheduleEntity> { t ->
            dataList.clear()
            // employeeXxVoList replaces the previous rows in the same list instance.
            dataList.addAll(t.employeeXxVoList)

            if (t.releaseLastTime != null && !TextUtils.isEmpty(t.releaseLastTime)) {

                // releaseLastTime holds millis as text; the formatted result is split at its first
                // space into date and time, and the date's dashes become slashes, so this relies
                // on the format having both parts.
                val time = TimeUtils.milliseconds2String(t.releaseLastTime!!.toLong())

                val times = time.split(" ")
                val date = times[0].replace("-", "/")
                val time2 = times[1]
                team_schedule_tv_last_time.visibility = View.VISIBLE
                team_schedule_tv_last_time.text = SAKIUtils.getLocalLanguage("16H0J3") + date + " " + time2
            } else {
                team_schedule_tv_last_time.visibility = View.GONE
            }
            // The group name is only replaced when the reply has a non-empty one, so an empty
            // value keeps the previous text.
            if (!TextUtils.isEmpty(t.attendanceGroupName)) {
                team_schedule_tv_group_name.text = t.attendanceGroupName
            }
            // A successful load restores the month header and content and hides the empty layout,
            // undoing any empty state set earlier.
            team_schedule_tv_month_day.visibility = View.VISIBLE
            rl_no_data.visibility = View.GONE
            ll_content.visibility = View.VISIBLE
            mAdapter!!.notifyDataSetChanged()

        }

        AttendenceDataHttpRequest.getInstance(MyApp.getApp().applicationContext).getTeamScheduleList(
            ServiceProgressSubscriber(subscriber, this),
            employeeId,
            start.toString(), end.toString()
        )
    }

    /**
     * Runs on the main thread, so views are changed directly. "Schedule_Team_No_Shift" and
     * "Schedule_Team_No" share one branch; other types change nothing unless flag is set, in which
     * case the dialog still opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showMsg(event: DimissionMsgEvent) {
        if (flag) {
            initDialog(event.type)
        } else if ("Schedule_Team_No_Shift" == event.type || "Schedule_Team_No" == event.type) {
            team_schedule_tv_month_day.visibility = View.GONE
            rl_no_data.visibility = View.VISIBLE
            ll_content.visibility = View.GONE
            tv_empty_data.text = SAKIUtils.getLocalLanguage("T01KG7")
        } else if ("Schedule_Team_Delete" == event.type) {
            team_schedule_tv_month_day.visibility = View.GONE
            rl_no_data.visibility = View.VISIBLE
            ll_content.visibility = View.GONE
            tv_empty_data.text = SAKIUtils.getLocalLanguage("QE357U")

        } else if ("Schedule_Team_Change" == event.type) {
            team_schedule_tv_month_day.visibility = View.GONE
            rl_no_data.visibility = View.VISIBLE
            ll_content.visibility = View.GONE

            tv_empty_data.text = SAKIUtils.getLocalLanguage("EJR3U7")

        }

    }

    private fun initDialog(type: String) {
        // Outside touches do not close the dialog; its confirm button dismisses it and finishes
        // the activity. show() runs before findViewById so the dialog's views exist when they are
        // looked up.
        val dialog = CustomDialog(this, R.style.customDialog, R.layout.dialog_guide_tips)
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.show()
        val tv_tips = dialog!!.findViewById(R.id.dialog_tv_tips) as TextView

        if ("Schedule_Team_No_Shift" == type || "Schedule_Team_No" == type) {
            tv_tips.text = SAKIUtils.getLocalLanguage("LOWZLJ")
        } else if ("Schedule_Team_Delete" == type) {
            tv_tips.text = SAKIUtils.getLocalLanguage("U47RO3")
        } else if ("Schedule_Team_Change" == type) {
            tv_tips.text = SAKIUtils.getLocalLanguage("BANTEZ")
        }

        val tv_confirm = dialog!!.findViewById(R.id.dialog_delete_group_confirm) as TextView
        tv_confirm.text = SAKIUtils.getLocalLanguage("D691JW")
        tv_confirm.setOnClickListener {
            dialog.dismiss()
            finish()
        }

    }

    @RequiresApi(Build.VERSION_CODES.ECLAIR)
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // A touch with two or more pointers is consumed here and never reaches any view.
        if (ev.pointerCount >= 2) {
            return true
        }
        if (fragmentList.size > 0) {
            var recyclerView: RecyclerView? = null
            // Uses the same fallback as scroll forwarding: with index 0 the page is currentItem,
            // checked against the list size; otherwise index is used directly.
            if (index == 0 && currentItem < fragmentList.size) {
                if (fragmentList[currentItem] != null && fragmentList[currentItem].fragmentRecyclerView != null) {
                    recyclerView = fragmentList[currentItem].fragmentRecyclerView
                }
            } else {
                if (fragmentList[index] != null && fragmentList[index].fragmentRecyclerView != null) {
                    recyclerView = fragmentList[index].fragmentRecyclerView
                }
            }

            //一个列表仍在滚动时触摸另一个列表，同时停止两者的滚动
            if (employeeRecyclerView!!.scrollState != RecyclerView.SCROLL_STATE_IDLE && recyclerView != null
                && touchEventInView(recyclerView, ev.x, ev.y)
            ) {
                // Returning true consumes this touch, so it stops both lists without starting a
                // new drag.
                employeeRecyclerView!!.stopScroll()
                recyclerView.stopScroll()
                return true
            } else if (recyclerView != null && recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE
                && touchEventInView(employeeRecyclerView!!, ev.x, ev.y)
            ) {
                recyclerView.stopScroll()
                employeeRecyclerView!!.stopScroll()
                return true
            }
        }
        // All other touches go through normal dispatch.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 描述：是否有触摸事件
     * 判断一个View是否在坐标(x, y)之上
     *
     * @param x    x坐标
     * @param y    y坐标
     */
    private fun touchEventInView(view: View?, x: Float, y: Float): Boolean {
        // Tests whether (x, y) lies in the view's screen rectangle built from its measured size,
        // with inclusive edges; a view at screen position (0, 200) measuring 300 by 500 accepts y
        // from 200 to 700.
        if (view == null) {
            return false
        }
        val loc = IntArray(2)
        view.getLocationOnScreen(loc)
        val top = loc[1]
        val bottom = top + view.measuredHeight
        val screenLeft = loc[0]
        val right = screenLeft + view.measuredWidth
        return y >= top && y <= bottom && x >= screenLeft && x <= right
    }

    override fun onClick(v: View?) {

        // Only the month header is handled; the dialog is preset to the shown year and month and
        // is not reopened while it is showing.
        when (v!!.id) {
            R.id.team_schedule_tv_month_day -> {
                if (mDateDialog != null) {
                    if (!mDateDialog!!.isShowing) {
                        mDateDialog!!.setDate(year, month)
                        mDateDialog!!.show()
                    }
                }
            }
        }
    }


    private fun initSelectCalendar() {
        // The dialog is created only once. java.util.Calendar.MONTH counts from zero, so 1 is
        // added to match the one-based months used elsewhere.
        if (mDateDialog == null) {
            mDateDialog = CalendarDatePickerDialog(this@TeamScheduleActivity)
            mDateDialog!!.setSchedule(true)
            val calendar = java.util.Calendar.getInstance()
            mDateDialog!!.setDate(
                calendar.get(java.util.Calendar.YEAR),
                calendar.get(java.util.Calendar.MONTH) + 1
            )
            mDateDialog!!.setBirthdayListener(object : CalendarDatePickerDialog.OnDatePickListener {
                override fun onClick(year: String, month: String) {
                    chooseCalendarDialog = true
                    // Scrolls the calendar to day 1 of the picked month, stores the parsed year
                    // and month, and then moves the content pager to the week pager's resulting
                    // current page.
                    calendarView.scrollToCalendar(year.toInt(), month.toInt(), 1, true)
                    this@TeamScheduleActivity.year = year.toInt()
                    this@TeamScheduleActivity.month = month.toInt()
                    currentItem = weekViewPager.currentItem
                    content_view_pager.currentItem = currentItem

                }
            })
        }
    }

}
