/*
 * Shows a week-by-week shift schedule for one attendance group. A left list of employees scrolls
 * in step with a pager of per-week fragments, and the calendar strip follows the same week index.
 * Startup reads the group id, name and published flag from the intent, wires the widgets, then
 * fetches employees for the current week; only that response triggers initView, which builds one
 * fragment per week page. When paging settles on a new week, start and end are recomputed from the
 * calendar and the employees are fetched again. The mode field switches between "show" and "edit":
 * edit saves a draft built from confirmList, show publishes through a chain of calls ending in a
 * prompt to notify employees.
 */
package com.mellevel.bipolite.kotlin.view.schedule

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.mellevel.bipolite.R
import com.mellevel.bipolite.activity.base.BaseActivity
import com.mellevel.bipolite.event.AttendanceSettingEvent
import com.mellevel.bipolite.event.DimissionMsgEvent
import com.mellevel.bipolite.http.service.AttendenceDataHttpRequest
import com.mellevel.bipolite.kotlin.bean.ScheduleEmployeeEntity
import com.mellevel.bipolite.kotlin.bean.ScheduleShiftDraftEntity
import com.mellevel.bipolite.kotlin.bean.schedule.ScheduleAdminEntity
import com.mellevel.bipolite.kotlin.bean.schedule.SchedulePlatformRequestBody
import com.mellevel.bipolite.myapp.MyApp
import com.mellevel.bipolite.utils.AppUtils
import com.mellevel.bipolite.utils.CommonUtils
import com.mellevel.bipolite.utils.SAKIUtils
import com.mellevel.bipolite.utils.TimeUtils
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog
import com.mellevel.bipolite.widget.picker.date_picker.CalendarDatePickerDialog
import com.mellevel.bipolite.widget.picker.wheel.address.encodeutil.TextUtils
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberImp
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber
import com.mellevel.data.cache.ACache
import com.google.gson.Gson
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.WeekViewPager

import java.util.concurrent.TimeUnit

import okhttp3.MediaType
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

class ScheduleActivity : BaseActivity(),View.OnClickListener{

    var recyclerView: RecyclerView? = null
    /**
     * Rows shown by the left employee list; replies refill it in place with clear then addAll, so
     * mAdapter keeps pointing at this same list.
     */
    var dataList: MutableList<ScheduleEmployeeEntity>  = ArrayList()
    var mAdapter: ScheduleLeftAdapter? = null
    var toolbar_right_title: TextView? = null
    var toolbar_title: TextView? = null
    var scheduleLlEdit: LinearLayout? = null
    var schedule_tv_edit: TextView? = null
    private var mDateDialog: CalendarDatePickerDialog? = null
    private lateinit var weekViewPager: WeekViewPager
    private lateinit var pagerAdapter:ViewPagerAdapter
    /**
     * One fragment per week page, indexed by pager position; it stays empty until initView runs
     * after the first employee reply, so code that indexes it before then has nothing to reach.
     */
    private var list: MutableList<ViewPagerFragment> = ArrayList()
    /**
     * Placeholder year and month; initWidget overwrites both with the calendar's current year and
     * month before they are read.
     */
    private var year=2020
    private var month=3
    private var start:Long=0
    private var end:Long=0
    var itemId: String? = null
    var itemName: String? = null
    var published: Boolean? = null
    /**
     * Week page shown by both the calendar week pager and the content pager; the left and right
     * arrows and the date picker move it, and paging resets it to index.
     */
    private var currentItem=0
    /**
     * Number of week pages, copied from the calendar's week pager; it sizes both the fragment list
     * and the pager adapter.
     */
    private var pagerCount=0
    private var mIsScrolling: Boolean = false
    /**
     * Either "show" or "edit"; the toolbar title and right-title clicks branch on this exact
     * string.
     */
    var mode="show"
    var clicked: Boolean = false
    private var lastX=0f
    /**
     * Cells picked on screen; refreshEditButton enables the edit button only while this holds at
     * least one entry.
     */
    val clickList:MutableList<ScheduleContentEntity> = ArrayList()
    /**
     * Edited cells waiting to be saved; saveDraft turns each entry into a draft, and leaving edit
     * mode asks for confirmation only while it is not empty.
     */
    val confirmList:MutableList<ScheduleContentEntity> = ArrayList()
    /**
     * Last pager position reported by onPageScrolled or onPageSelected. Throughout the file a
     * value of 0 is read as "use currentItem instead", so page 0 and an unset index behave the
     * same.
     */
    var index=0
    var lastItemPosition=0
    private var mSubscription: Subscription? = null
    /**
     * Read from ACache in initWidget and sent with every employee and schedule request.
     */
    var employeeId:String?=null
    val employeeList:MutableList<ScheduleEmployeeEntity> = ArrayList()
    /**
     * Needs extras carrying "published": initWidget unwraps it with !!, so an intent without
     * extras leaves it null and fails there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_schedule)
        val intent=intent
        val bundle=intent.extras
        if (bundle!=null){
            itemId=bundle.getString("itemId")
            itemName=bundle.getString("itemName")
            published=bundle.getBoolean("published")
        }
        // The fetch runs after initWidget because its request body uses the start and end that
        // initWidget computes from the calendar's current week.
        initWidget()
        initHttpRequestEmployee()
    }

    private fun initWidget() {
       employeeId=  ACache.get(MyApp.getApp()).getAsString("employee_id")
        recyclerView=findViewById(R.id.employeeRecyclerView)
        scheduleLlEdit=findViewById(R.id.schedule_ll_edit)
        toolbar_right_title=findViewById(R.id.toolbar_right_title)
        toolbar_title=findViewById(R.id.toolbar_title)
        schedule_tv_edit=findViewById(R.id.schedule_tv_edit)
        findViewById<LinearLayout>(R.id.schedule_ll_left).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.schedule_ll_right).setOnClickListener(this)
        findViewById<ImageView>(R.id.toolbar_iv_cancel).setOnClickListener(this)
        toolbar_right_title!!.setOnClickListener(this)
        findViewById<TextView>(R.id.schedule_tv_date).setOnClickListener(this)
        toolbar_title!!.setOnClickListener(this)
        schedule_tv_edit!!.setOnClickListener(this)
        schedule_tv_edit!!.setBackgroundResource(R.drawable.bg_btn_rectangle_login_gray)
        schedule_tv_edit!!.isEnabled=false
        findViewById<TextView>(R.id.toolbar_tv_cancel).setText(itemName)
        toolbar_right_title!!.setText(SAKIUtils.getLocalLanguage("4HXQO4"))
        toolbar_title!!.setText(SAKIUtils.getLocalLanguage("1LTV0A"))
        findViewById<TextView>(R.id.schedule_tv_employee).setText(SAKIUtils.getLocalLanguage("48QPB1"))
        schedule_tv_edit!!.setText(SAKIUtils.getLocalLanguage("Q73C9B"))
        findViewById<TextView>(R.id.schedule_tv_publish_tip).setText(SAKIUtils.getLocalLanguage("X9GHZ8"))
        findViewById<TextView>(R.id.schedule_tv_right).setText(SAKIUtils.getLocalLanguage("MGNGMN"))
        findViewById<TextView>(R.id.schedule_tv_left).setText(SAKIUtils.getLocalLanguage("5AVTIM"))
        val calendarView=findViewById<CalendarView>(R.id.calendarView)
        year=calendarView.curYear
        month=calendarView.curMonth
        // Builds the date dialog before any click can reach it, so the schedule_tv_date handler
        // finds mDateDialog set.
        initSelectCalendar()
        val date=SAKIUtils.getLocalLanguage("NY5ANG")
        // Fills the localized template's {year} and {month} placeholders; for year 2020 and month
        // 3 they become "2020" and "3", with no zero padding.
        val time=date.replace("{year}",year.toString(),false).replace("{month}",month.toString(),false)
        findViewById<TextView>(R.id.schedule_tv_date).setText(time)
        recyclerView!!.layoutManager = LinearLayoutManager(this)
        recyclerView!!.setHasFixedSize(true)
        mAdapter= ScheduleLeftAdapter(dataList)
        recyclerView!!.adapter=mAdapter
        // Mirrors scrolling of the left list onto the visible week fragment, but only while a
        // scroll is in progress (state not idle). Movements from code with an idle state are not
        // forwarded, which keeps the two lists from echoing each other.
        recyclerView!!.addOnScrollListener(object:RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.scrollState!=0){
                    // Picks the visible fragment by the shared rule: index 0 means use
                    // currentItem. For example, index 0 with currentItem 5 scrolls list[5], while
                    // index 3 scrolls list[3].
                    if (index==0){
                        list[currentItem].scrollRecyclerView(dx,dy)
                    }else{
                        list[index].scrollRecyclerView(dx,dy)
                    }

                }
            }
        })
        weekViewPager=calendarView.weekViewPager
        // Turns off swiping on the calendar's week strip, so weeks change only through the content
        // pager, the arrows or the date picker.
        findViewById<CalendarView>(R.id.calendarView).setWeekViewScrollable(false)
        val info=calendarView.currentWeekCalendars
        // Builds "year-month-day 00:00:00" from the first and last day of the visible week,
        // without zero padding; for example "2020-3-1 00:00:00". These become the start and end of
        // the request range.
        val firstData=info[0].year.toString()+"-"+info[0].month.toString()+"-"+info[0].day+" 00:00:00"
        val lastData=info[info.size-1].year.toString()+"-"+info[info.size-1].month.toString()+"-"+info[info.size-1].day+" 00:00:00"

        start= TimeUtils.string2Milliseconds(firstData)
        end= TimeUtils.string2Milliseconds(lastData)
        // Pager state is taken from the calendar's week pager, so content page N and calendar week
        // N always refer to the same week.
        currentItem=weekViewPager.currentItem
        pagerCount=weekViewPager.mWeekCount
        findViewById<CalendarView>(R.id.calendarView).setOnCalendarSelectListener(object :CalendarView.OnCalendarSelectListener{

            override fun onCalendarOutOfRange(calendar: Calendar?) {
                TODO("not implemented")
            }

            // Sets each selected day's scheme color: today gets one color, every other day a
            // second one.
            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                if (calendar!=null){
                    if (calendar.isCurrentDay){
                        calendar.schemeColor= Color.parseColor("#2E7DE0")
                    }else{
                        calendar.schemeColor= Color.parseColor("#333333")
                    }
                }

            }
        })
        // Recolors each day of a newly shown week with the same two colors, so today stays marked
        // after paging.
        findViewById<CalendarView>(R.id.calendarView).setOnWeekChangeListener(object :CalendarView.OnWeekChangeListener{
            override fun onWeekChange(list: MutableList<Calendar>?) {
                for (i in list!!.indices){
                    if (list[i].isCurrentDay){
                        list[i].schemeColor= Color.parseColor("#2E7DE0")
                    }else{
                        list[i].schemeColor= Color.parseColor("#333333")
                    }
                }
            }
        })
        // For a published schedule the publish tip is shown and setTimer hides it four seconds
        // later; otherwise it stays hidden from the start.
        if (published!!){
            findViewById<TextView>(R.id.schedule_tv_publish_tip).visibility=View.VISIBLE
            setTimer()
        }else{
            findViewById<TextView>(R.id.schedule_tv_publish_tip).visibility=View.GONE
        }
    }
    /**
     * First load of employees for the current week. Its reply also sets the last-release label and
     * then calls initView, so the week fragments exist only after this request succeeds.
     */
    private fun initHttpRequestEmployee(){
        val postSubscriber=object : PageDataSubscriberOnNext<ScheduleAdminEntity>{
            @SuppressLint("SetTextI18n")
            override fun onNext(entity: ScheduleAdminEntity) {
                dataList.clear()
                dataList.addAll(entity.employeeXxVoList)
                mAdapter!!.notifyDataSetChanged()
                // releaseLastTime is a millisecond string. It is formatted, then split on the
                // space into date and time, and the date's dashes become slashes, for example
                // "2020-03-05 10:20:30" turns into "2020/03/05 10:20:30". The split assumes the
                // formatted value contains a space.
                if (entity.releaseLastTime!=null&&!TextUtils.isEmpty(entity.releaseLastTime)){
                    val str=TimeUtils.milliseconds2String(entity.releaseLastTime!!.toLong()).split(" ")
                    val first=str[0].replace("-","/",false)
                    val last=str[1]
                    findViewById<TextView>(R.id.schedule_tv_last_time).visibility=View.VISIBLE
                    findViewById<TextView>(R.id.schedule_tv_last_time).text=SAKIUtils.getLocalLanguage("16H0J3")+first+" "+last
                }else{
                    findViewById<TextView>(R.id.schedule_tv_last_time).visibility=View.GONE
                }
                initView()
            }

        }
        val requestBody=SchedulePlatformRequestBody()
        requestBody.attendanceGroupId=itemId
        requestBody.beginDateLong=start
        requestBody.endDateLong=end
        requestBody.employeeId= employeeId
        val jsonStrin1=Gson().toJson(requestBody)
        val requestBody1=RequestBody.create(MediaType.parse("application/json"),jsonStrin1)
        // The last argument is a request id made of the current time in milliseconds followed by
        // 10 random characters.
        AttendenceDataHttpRequest.getInstance(MyApp.getApp().applicationContext).getScheduleEmployeeList(ProgressSubscriber(postSubscriber,this),requestBody1,System.currentTimeMillis().toString()+CommonUtils.getRandomString(10))
    }

     /**
      * Builds pagerCount fragments, all seeded with the initial currentItem, start and end. Each
      * week page gets its real range only when paging settles on it, through setTimeLine.
      */
     private fun initView(){
         list.clear()
         for (i in 0 until pagerCount){
             list.add(ViewPagerFragment.newInstance(currentItem,start,end))
         }
        // The fragment list must be filled before the adapter is set, because getItem reads
        // list[position] directly.
        pagerAdapter=ViewPagerAdapter(supportFragmentManager)
        findViewById<ViewPager>(R.id.content_view_pager).adapter=pagerAdapter
        findViewById<ViewPager>(R.id.content_view_pager).currentItem=currentItem
        // A new listener is added each time this runs; only the first employee reply calls it.
        findViewById<ViewPager>(R.id.content_view_pager).addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
                Log.e("page","onPageScrollStateChanged="+state)
                // State 0 is idle: once a swipe settles, the code adopts the page in index, moves
                // the calendar to the same week, recomputes the range and title, and refetches.
                if (state==0){
                    recyclerView!!.smoothScrollToPosition(0)
                        // Setting the calendar's week pager first is what makes
                        // currentWeekCalendars below return the days of the newly shown week.
                        currentItem = index
                        weekViewPager.currentItem = index
                        Log.e("currentItem", index.toString())
                        val info=findViewById<CalendarView>(R.id.calendarView).currentWeekCalendars
                        val firstData=info[0].year.toString()+"-"+info[0].month.toString()+"-"+info[0].day+" 00:00:00"
                        val lastData=info[info.size-1].year.toString()+"-"+info[info.size-1].month.toString()+"-"+info[info.size-1].day+" 00:00:00"
                        start= TimeUtils.string2Milliseconds(firstData)
                        end= TimeUtils.string2Milliseconds(lastData)
                        // Year and month come from the last day of the week, so a week running
                        // from March into April is titled April.
                        val newYear=info[info.size-1].year
                        val newMonth=info[info.size-1].month
                        year=newYear
                        month=newMonth
                        val date=SAKIUtils.getLocalLanguage("NY5ANG")
                        val time=date.replace("{year}",newYear.toString(),false).replace("{month}",newMonth.toString(),false)
                        findViewById<TextView>(R.id.schedule_tv_date).text=time
                        // Gives the settled fragment its own week position and range before the
                        // employee list is fetched again for that range.
                        list[index].setTimeLine(index,start,end)
                        initRequestEmployee(start,end)
                }

            }

            // Keeps index at the page being scrolled, so the idle handler above settles on the
            // last position reported.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                Log.e("page","pagescrolled="+position)
                if(index!=position){
                    index =position
                }
            }

            // Reloads the selected fragment's cached data and scrolls its list back to the top, in
            // step with the left list's smoothScrollToPosition(0) on idle.
            @SuppressLint("SetTextI18n")
            override fun onPageSelected(position: Int) {
                Log.e("page","onPageSelected="+position)
                index =position
                currentItem=index
                list[index].setCacheData()
                if (list[index]!=null&&list[index].fragmentRecyclerView!=null){
                    list[index].fragmentRecyclerView!!.smoothScrollToPosition(0)
                }
            }

        })
    }
     /**
      * Refetches employees for the given week range and only replaces the left list; unlike the
      * first load it neither touches the release label nor rebuilds the fragments.
      */
     @SuppressLint("SetTextI18n")
     private fun initRequestEmployee(start: Long,end: Long){
         val postSubscriber=object :PageDataSubscriberOnNext<ScheduleAdminEntity>{
             override fun onNext(entity: ScheduleAdminEntity) {
                 dataList.clear()
                 dataList.addAll(entity.employeeXxVoList)
                 mAdapter!!.notifyDataSetChanged()
             }

         }
         val requestBody=SchedulePlatformRequestBody()
         requestBody.attendanceGroupId=itemId
         requestBody.beginDateLong=start
         requestBody.endDateLong=end
         requestBody.employeeId= employeeId
         val jsonStrin1=Gson().toJson(requestBody)
         val requestBody1=RequestBody.create(MediaType.parse("application/json"),jsonStrin1)
         AttendenceDataHttpRequest.getInstance(MyApp.getApp().applicationContext).getScheduleEmployeeList(ServiceProgressSubscriber(postSubscriber,this),requestBody1,System.currentTimeMillis().toString()+CommonUtils.getRandomString(10))
     }
    /**
     * Turns each confirmList entry into a MANUAL draft for one employee and date. Each shift
     * inside an entry becomes a child holding its shift id and the ids of its non-empty pin
     * coordinates.
     */
    private fun saveDraft(){
        val requestBody=ScheduleShiftDraftEntity()
        val list=ArrayList<ScheduleShiftDraftEntity.EmployeeShiftSchedulingDraftDtoListBean>()
        for (i in confirmList.indices){
            val obj2=ScheduleShiftDraftEntity.EmployeeShiftSchedulingDraftDtoListBean()
                obj2.employeeId=confirmList[i].employeeId
                obj2.attendanceGroupId=itemId
                // schedulingDateLong is unwrapped with !!, so every confirmed entry must carry a
                // date.
                obj2.shiftSchedulingDate=confirmList[i].schedulingDateLong!!
                obj2.operationType="MANUAL"
            for (j in confirmList[i].contentScheduleShiftList.indices){
                val child=ScheduleShiftDraftEntity.ShiftSchedulingDraftDtoListBean()
                child.shiftId=confirmList[i].contentScheduleShiftList[j].shiftId
                for (k in confirmList[i].contentScheduleShiftList[j].toWorkPinCoordinateVoList.indices){
                    // Entries with an empty id are skipped, so a shift whose coordinate ids are
                    // all empty is sent with empty id lists.
                    if (!TextUtils.isEmpty(confirmList[i].contentScheduleShiftList[j].toWorkPinCoordinateVoList[k].id)){
                        child.toWorkPinCoordinateIdList.add(confirmList[i].contentScheduleShiftList[j].toWorkPinCoordinateVoList[k].id)
                        child.offWorkPinCoordinateIdList.add(confirmList[i].contentScheduleShiftList[j].toWorkPinCoordinateVoList[k].id)
                    }
                }
                obj2.shiftSchedulingDraftDtoList.add(child)
            }
            list.add(obj2)
        }
        requestBody.employeeShiftSchedulingDraftDtoList=list
        val jsonStrin=Gson().toJson(requestBody)
        val requestBody1=RequestBody.create(MediaType.parse("application/json"),jsonStrin)
        // The loading indicator shown here is dismissed by showMsg when a DimissionMsgEvent
        // arrives.
        showLoading()
        val postSubscriber=object : PageDataSubscriberOnNext<Any>{
            override fun onNext(entity: Any) {
                // Here list is the local draft list built above, which shadows the fragment list
                // field, so the week fragments are kept. The rest of this reply leaves edit mode
                // and reloads the current week.
                list.clear()
                dataList.clear()
                mAdapter!!.notifyDataSetChanged()
                clickList.clear()
                confirmList.clear()
                mode="show"
                scheduleLlEdit!!.visibility=View.GONE
                toolbar_right_title!!.text=SAKIUtils.getLocalLanguage("4HXQO4")
                toolbar_title!!.text=SAKIUtils.getLocalLanguage("1LTV0A")
                initRefreshEmployee()
            }
        }
        AttendenceDataHttpRequest.getInstance(MyApp.getApp().applicationContext).postShiftScheduleDraft(ServiceProgressSubscriber<Any>(postSubscriber,this),requestBody1)
    }
    /**
     * Reload after a saved draft. It refreshes the employees and release label for the current
     * range, resets the visible fragment's list to the top and asks that fragment to refresh its
     * data.
     */
    private fun initRefreshEmployee(){
         val postSubscriber=object :PageDataSubscriberOnNext<ScheduleAdminEntity>{
             @SuppressLint("SetTextI18n")
             override fun onNext(entity: ScheduleAdminEntity) {
                 dataList.clear()
                 dataList.addAll(entity.employeeXxVoList)
                 if (entity.releaseLastTime!=null&&!TextUtils.isEmpty(entity.releaseLastTime)){
                     val str=TimeUtils.milliseconds2String(entity.releaseLastTime!!.toLong()).split(" ")
                     val first=str[0].replace("-","/",false)
                     val last=str[1]
                     findViewById<TextView>(R.id.schedule_tv_last_time).visibility=View.VISIBLE
                     findViewById<TextView>(R.id.schedule_tv_last_time).text=
                         SAKIUtils.getLocalLanguage("16H0J3")+first+" "+last
                 }else{
                     findViewById<TextView>(R.id.schedule_tv_last_time).visibility=View.GONE
                 }
                 // The scroll always targets list[currentItem], while the refresh follows the
                 // index rule; since onPageSelected sets both to the same page, they normally
                 // point at one fragment.
                 if (index==0){
                     list[currentItem].fragmentRecyclerView!!.scrollToPosition(0)
                     list[currentItem].refreshCurrentData()
                 }else{
                     list[currentItem].fragmentRecyclerView!!.scrollToPosition(0)
                     list[index].refreshCurrentData()
                 }
                 if (mAdapter!=null){
                     mAdapter!!.notifyDataSetChanged()
                 }

             }

         }
        val requestBody=SchedulePlatformRequestBody()
        requestBody.attendanceGroupId=itemId
        requestBody.beginDateLong=start
        requestBody.endDateLong=end
        requestBody.employeeId= employeeId
        val jsonStrin1=Gson().toJson(requestBody)
        val requestBody1=RequestBody.create(MediaType.parse("application/json"),jsonStrin1)
        AttendenceDataHttpRequest.getInstance(MyApp.getApp().applicationContext).getScheduleEmployeeList(ServiceProgressSubscriber(postSubscriber,this),requestBody1,System.currentTimeMillis().toString()+CommonUtils.getRandomString(10))
    }
    /**
     * Returns the id of the last employee row visible in the left list and records its position in
     * lastItemPosition.
     */
    fun getLastEmployeeId():String{
        val lastVisibleItemPosition = (recyclerView!!.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
       lastItemPosition=lastVisibleItemPosition
        // Needs at least one visible row: with no rows the layout manager reports -1, which is not
        // a valid dataList index, and the id is unwrapped with !!.
        val lastEmployeeId=dataList[lastItemPosition].id
        Log.e("id", lastEmployeeId)
        return lastEmployeeId!!
    }

    /**
     * Hides the publish tip on the main thread after 4000 ms.
     */
    fun setTimer(){
        // Any earlier timer is cancelled first, so only the latest call hides the tip.
        if (null!=mSubscription){
            if (!mSubscription!!.isUnsubscribed){
                mSubscription!!.unsubscribe()
            }
        }
        mSubscription= Observable.timer(4000,TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Action1<Long>{
            override fun call(time: Long?) {
                findViewById<TextView>(R.id.schedule_tv_publish_tip).visibility=View.GONE
            }

        })
    }
    /**
     * Enables the edit button and gives it the active background while clickList has entries;
     * otherwise it is grayed and disabled.
     */
    fun refreshEditButton(){
        if (clickList.size>0){
            schedule_tv_edit!!.setBackgroundResource(R.drawable.bg_btn_rectangle_login)
            schedule_tv_edit!!.isEnabled=true
        }else{
            schedule_tv_edit!!.setBackgroundResource(R.drawable.bg_btn_rectangle_login_gray)
            schedule_tv_edit!!.isEnabled=false
        }
    }
    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {
         when(v!!.id){
             R.id.schedule_tv_edit->{
                 // Opens the choose dialog on the visible fragment, found with the index-0 rule.
                 if (this.index==0){
                     list[currentItem].showChooseDialog()
                 }else{
                     list[index].showChooseDialog()
                 }
             }

             // Opens the picker at the year and month now displayed only when it is not already
             // showing.
             R.id.schedule_tv_date->{
                 if (null!=mDateDialog){
                     if (!mDateDialog!!.isShowing){
                         mDateDialog!!.setDate(year,month)
                         mDateDialog!!.show()
                     }
                 }
             }
             // Arrows move one week in either direction; initChooseWeek then moves both pagers,
             // and the content pager's idle callback loads the new week.
             R.id.schedule_ll_left->{
                 currentItem-=1
                 initChooseWeek()
             }
             R.id.schedule_ll_right->{
                 currentItem+=1
                 initChooseWeek()
             }
             R.id.toolbar_iv_cancel->{
                 finish()
             }
             // In edit mode the right title saves the draft; in show mode it asks before
             // publishing.
             R.id.toolbar_right_title->{
                 if (mode=="edit"){
                    saveDraft()
                 }else if (mode=="show"){
                    initDoubleConfirmDialog()
                 }
             }
             // Toggles edit mode. Leaving edit mode with pending confirmList entries asks first;
             // with none, it resets the titles and selections and reloads the visible fragment.
             R.id.toolbar_title->{
                 if (mode=="edit"){
                     if (confirmList.size>0){
                         initCancelDialog()
                     }else{
                         mode="show"
                         toolbar_right_title!!.text=SAKIUtils.getLocalLanguage("4HXQO4")
                         toolbar_title!!.text=SAKIUtils.getLocalLanguage("1LTV0A")
                         scheduleLlEdit!!.visibility=View.GONE
                         clickList.clear()
                         confirmList.clear()
                         if (list.size>0){
                             if (index==0){
                                 list[currentItem].reloadData()
                             }else{
                                 list[index].reloadData()
                             }
                         }

                     }

                 }else if (mode=="show"){
                     // Entering edit mode clears both selection lists and grays the edit button
                     // until a cell is picked. The visible fragment is reloaded from its cache,
                     // provided the fragments have been built.
                     mode="edit"
                     toolbar_right_title!!.text=SAKIUtils.getLocalLanguage("M2LGVB")
                     toolbar_title!!.text=SAKIUtils.getLocalLanguage("ZCYE20")
                     scheduleLlEdit!!.visibility=View.VISIBLE
                     schedule_tv_edit!!.setBackgroundResource(R.drawable.bg_btn_rectangle_login_gray)
                     schedule_tv_edit!!.isEnabled=false
                     clickList.clear()
                     confirmList.clear()
                     if (list.size>0){
                         if (index==0){
                             list[currentItem].setCacheData()

                         }else{
                             list[index].setCacheData()
                         }
                     }

                 }
             }
         }
    }
    /**
     * The dialog is created once. It starts at today's year and month, adding 1 because
     * java.util.Calendar counts months from 0, so March is passed as 3.
     */
    private fun initSelectCalendar(){
        if (null==mDateDialog){
            mDateDialog= CalendarDatePickerDialog(this)
            mDateDialog!!.setSchedule(true)
            val instance= java.util.Calendar.getInstance()
            mDateDialog!!.setDate(instance[java.util.Calendar.YEAR],instance[java.util.Calendar.MONTH]+1)
            mDateDialog!!.setBirthdayListener(object : CalendarDatePickerDialog.OnDatePickListener{
                @SuppressLint("SetTextI18n")
                override fun onClick(yearText: String, monthText: String) {
                    clicked=true
                    // Jumps the calendar to the first day of the picked month. The calendar's week
                    // pager then holds that week, and its position is copied to both currentItem
                    // and the content pager.
                    findViewById<CalendarView>(R.id.calendarView).scrollToCalendar(yearText.toInt(),monthText.toInt(),1,true)
                    year=yearText.toInt()
                    month=monthText.toInt()
                    currentItem=weekViewPager.currentItem
                    findViewById<ViewPager>(R.id.content_view_pager).currentItem=currentItem
                }

            })
        }
    }
    /**
     * Serves the prebuilt fragments by position; getCount is pagerCount, so list must hold that
     * many entries before the pager asks for them.
     */
    inner class ViewPagerAdapter(fm:FragmentManager): FragmentStatePagerAdapter(fm){
        override fun getCount(): Int {
            return pagerCount
        }

        override fun getItem(position: Int): Fragment?{
            return list[position]
        }

    }
    /**
     * Confirms throwing away unsaved edits. Confirm leaves edit mode, clears both lists and tells
     * the visible fragment to drop its changes; cancel only closes the dialog.
     */
    private fun initCancelDialog(){
        val dialog=CustomDialog(this,R.style.customDialog,R.layout.dialog_delete_leave_group)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        (dialog.findViewById<View>(R.id.dialog_tv_tips) as TextView).text=SAKIUtils.getLocalLanguage("XXP7HP")
        val cancel=dialog.findViewById<View>(R.id.dialog_delete_group_cancel) as TextView
        val confirm=dialog.findViewById<View>(R.id.dialog_delete_group_confirm) as TextView
        cancel.text=SAKIUtils.getLocalLanguage("ZCYE20")
        confirm.text=SAKIUtils.getLocalLanguage("D691JW")
        confirm.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                dialog.dismiss()
                mode="show"
                toolbar_right_title!!.text=SAKIUtils.getLocalLanguage("4HXQO4")
                toolbar_title!!.text=SAKIUtils.getLocalLanguage("1LTV0A")
                scheduleLlEdit!!.visibility=View.GONE
                clickList.clear()
                confirmList.clear()
                if (index==0){
                    list[currentItem].cancelSetData()

                }else{
                    list[index].cancelSetData()
                }

            }
        })
        cancel.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                dialog.dismiss()
            }

        })
    }
    /**
     * Sets clicked and moves both the calendar week and the content pager to currentItem. The
     * pager's idle callback then refreshes the range and the employee list.
     */
    private fun initChooseWeek(){
        clicked=true
        weekViewPager.currentItem=currentItem
        findViewById<ViewPager>(R.id.content_view_pager).currentItem=currentItem
    }

    // Ignores multi-touch and stops a running scroll of either list when the other one is touched
    @RequiresApi(5)
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        // Two or more pointers are consumed here and never reach any view.
        if (ev.pointerCount>=2){
            return true
        }
        if (list.size>0){
            var fragmentView:RecyclerView?=null
            // Picks the visible fragment's list with the index-0 rule; the extra currentItem <
            // list.size check guards the currentItem path before indexing.
            if (index==0&&currentItem<list.size){
                if (list[currentItem]!=null&&list[currentItem].fragmentRecyclerView!=null){
                    fragmentView=list[currentItem].fragmentRecyclerView
                }
            }else{
                if (list[index]!=null&&list[index].fragmentRecyclerView!=null){
                    fragmentView=list[index].fragmentRecyclerView
                }
            }
            // While the left list is still moving, a touch inside the fragment list stops both
            // lists and is consumed, so the touch cannot start a second, conflicting scroll.
            if (recyclerView!!.scrollState!=0&&fragmentView!=null){
                val event = touchEventInView(fragmentView, ev.x, ev.y)
                if (event){
                    recyclerView!!.stopScroll()
                    fragmentView.stopScroll()
                    return true
                }
            }
            // The mirror case: while the fragment list is moving, a touch inside the left list
            // stops both and is consumed.
            if (null!= fragmentView&& fragmentView.scrollState!=0){
                val event=touchEventInView(recyclerView!!,ev.x,ev.y)
                if (event){
                    fragmentView.stopScroll()
                    recyclerView!!.stopScroll()
                    return true
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }
    /**
     * Tests whether a screen point lies inside the view's on-screen rectangle; a null view never
     * matches.
     */
    private fun touchEventInView(view: View?, x: Float, y: Float):Boolean{
        if (null==view){
            return false
        }
        // getLocationOnScreen writes the screen x into element 0 and the screen y into element 1.
        // top therefore holds x and right holds y, and bottom and x_bottom add the measured width
        // and height.
        val left=IntArray(2)
        view.getLocationOnScreen(left)
        val top=left[0]
        val right=left[1]
        val bottom:Int=top+view.measuredWidth
        val x_bottom:Int=right+view.measuredHeight
        // Bounds are inclusive on all sides; for a view at (10, 200) measuring 100 by 50, a point
        // passes when x is between 10 and 110 and y is between 200 and 250.
        return y>=right && y<=x_bottom && x>=top && x<=bottom
    }
    /**
     * Runs on the main thread. It always dismisses the loading indicator, and shows the schedule
     * dialog only for the four schedule event types and only while this activity is in the
     * foreground.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showMsg(event: DimissionMsgEvent){
        dismissLoading()
        if (("Schedule"==event.type||"Schedule_Delete"==event.type||"Schedule_Team_Delete"==event.type||"Schedule_Team_No"==event.type) &&AppUtils.isForeground(this)){
        initDialog(event.type!!)
        }
    }
    /**
     * Uses one message for "Schedule" and "Schedule_Team_Delete" and another for "Schedule_Delete"
     * and "Schedule_Team_No". Confirming posts a "Schedule" AttendanceSettingEvent and closes this
     * screen.
     */
    private fun initDialog(type:String){
        val dialog=CustomDialog(this, R.style.customDialog,R.layout.dialog_guide_tips)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        val tip=dialog.findViewById<View>(R.id.dialog_tv_tips) as TextView
        if ("Schedule"==type||"Schedule_Team_Delete"==type){
            tip.text=SAKIUtils.getLocalLanguage("QE357U")
        }else if ("Schedule_Delete"==type||"Schedule_Team_No"==type){
            tip.text=SAKIUtils.getLocalLanguage("61EU2A")
        }else{
            tip.text=SAKIUtils.getLocalLanguage("QE357U")
        }
        val confirm=dialog.findViewById<View>(R.id.dialog_delete_group_confirm) as TextView
        confirm.text=SAKIUtils.getLocalLanguage("D691JW")
        confirm.setOnClickListener(object:View.OnClickListener{
            override fun onClick(view: View?) {
                dialog.dismiss()
                EventBus.getDefault().post(AttendanceSettingEvent("Schedule"))
                finish()
            }

        })
    }
    /**
     * Publishes in two steps. It first fetches the notice employee list into employeeList, then
     * posts the schedule. The publish reply updates the last-release label, posts a "Schedule"
     * event and offers to notify employees.
     */
    private fun initConfirmHttpRequest(){
        val postSubscriber=object :PageDataSubscriberImp<String>(){
            override fun onNext(it: String) {
                if (!TextUtils.isEmpty(it)){
                    val str= TimeUtils.milliseconds2String(it.toLong()).split(" ")
                    val first=str[0].replace("-","/",false)
                    val last=str[1]
                    findViewById<TextView>(R.id.schedule_tv_last_time).visibility=View.VISIBLE
                    findViewById<TextView>(R.id.schedule_tv_last_time).text=SAKIUtils.getLocalLanguage("16H0J3")+first+" "+last
                }
                dismissLoading()
                EventBus.getDefault().post(AttendanceSettingEvent("Schedule"))
                initNotifyEmployeeDialog()
            }

            // An error in the publish step only hides the loading indicator; the label and the
            // notify dialog are skipped.
            override fun onError(e: Throwable?) {
                super.onError(e)
                dismissLoading()
            }
        }
        showLoading()
        val postSubscriber1=object :PageDataSubscriberOnNext<List<ScheduleEmployeeEntity>>{
            override fun onNext(list: List<ScheduleEmployeeEntity>?) {
                employeeList.clear()
                employeeList.addAll(list!!)
                // The publish call is made only after the employee list arrives, so employeeList
                // is filled before the notify dialog can send it on.
                AttendenceDataHttpRequest.getInstance(MyApp.getApp().applicationContext).postShiftSchedule(ServiceProgressSubscriber(postSubscriber,this@ScheduleActivity),itemId!!)
            }
        }
        // itemId is unwrapped with !!, so the group id from the intent is required here.
        AttendenceDataHttpRequest.getInstance(MyApp.getApp().applicationContext).getNoticeEmployeeList(ServiceProgressSubscriber(postSubscriber1,this),itemId!!)
    }
    /**
     * Publishing runs only after the user confirms in this dialog; cancel just closes it.
     */
    private fun initDoubleConfirmDialog(){
        val dialog=CustomDialog(this,R.style.customDialog,R.layout.dialog_delete_leave_group)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        (dialog.findViewById<View>(R.id.dialog_tv_tips) as TextView).text=SAKIUtils.getLocalLanguage("X2LX0Y")
        val cancel=dialog.findViewById<View>(R.id.dialog_delete_group_cancel) as TextView
        val confirm=dialog.findViewById<View>(R.id.dialog_delete_group_confirm) as TextView
        cancel.text=SAKIUtils.getLocalLanguage("ZCYE20")
        confirm.text=SAKIUtils.getLocalLanguage("D691JW")
        confirm.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                dialog.dismiss()
                initConfirmHttpRequest()
            }
        })
        cancel.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                dialog.dismiss()
            }

        })

    }
    /**
     * Offers to open ScheduleNotifyEmployeeActivity; declining closes only the dialog.
     */
    private fun initNotifyEmployeeDialog(){
        val dialog=CustomDialog(this,R.style.customDialog,R.layout.dialog_delete_leave_group)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        (dialog.findViewById<View>(R.id.dialog_tv_tips) as TextView).text=SAKIUtils.getLocalLanguage("VXJW79")
        val cancel=dialog.findViewById<View>(R.id.dialog_delete_group_cancel) as TextView
        val confirm=dialog.findViewById<View>(R.id.dialog_delete_group_confirm) as TextView
        cancel.text=SAKIUtils.getLocalLanguage("ZCYE20")
        confirm.text=SAKIUtils.getLocalLanguage("L1F7H1")
        confirm.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                dialog.dismiss()
                val intent=Intent()
                intent.setClass(this@ScheduleActivity,ScheduleNotifyEmployeeActivity::class.java)
                val bundle=Bundle()
                // The employees are passed as a Gson JSON string under "employeeList", so the
                // receiving screen has to parse that JSON.
                bundle.putString("employeeList",Gson().toJson(employeeList))
                intent.putExtras(bundle)
                startActivity(intent)
            }
        })
        cancel.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                dialog.dismiss()
            }
        })
    }

    /**
     * Cancels a pending tip timer so its callback cannot run after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (null!=mSubscription){
            if (!mSubscription!!.isUnsubscribed){
                mSubscription!!.unsubscribe()
            }
        }
    }
}
