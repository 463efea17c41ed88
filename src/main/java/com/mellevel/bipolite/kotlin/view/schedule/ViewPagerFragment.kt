/*
 * A lazily loaded page of the schedule grid that shows one date range (start to end) as
 * employee-by-day cells in a 7-column grid. Server data is flattened into mData, which is in
 * adapter order, and into mDataMap (employee id, then date, then cell) for row and column lookups.
 * Selection state is shared with the hosting ScheduleActivity through its clickList (selected
 * cells), confirmList (edited cells), mode ("edit" or "show") and clicked flag. In edit mode,
 * cell, employee and date taps toggle selection, and showChooseDialog loads shifts and pins into a
 * bottom dialog whose confirm button writes the chosen shifts into the selected cells and
 * confirmList. In show mode a tap highlights one cell and opens a detail dialog, and user
 * scrolling is mirrored onto the activity's own list.
 */
package com.mellevel.bipolite.kotlin.view.schedule

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.mellevel.bipolite.R
import com.mellevel.bipolite.activity.base.BaseActivity
import com.mellevel.bipolite.fragment.base.BaseLazyFragment
import com.mellevel.bipolite.http.service.AttendenceDataHttpRequest
import com.mellevel.bipolite.kotlin.adapter.DialogScheduleShiftAdapter
import com.mellevel.bipolite.kotlin.adapter.ScheduleShiftChooseDialogAdapter
import com.mellevel.bipolite.kotlin.bean.ChooseItemEntity
import com.mellevel.bipolite.kotlin.bean.ScheduleCoordinateEntity
import com.mellevel.bipolite.kotlin.bean.ScheduleEmployeeEntity
import com.mellevel.bipolite.kotlin.bean.ScheduleShiftEntity
import com.mellevel.bipolite.kotlin.bean.ScheduleShiftPinsEntity
import com.mellevel.bipolite.kotlin.bean.myschedule.ScheduleShiftVoFindListEntity
import com.mellevel.bipolite.kotlin.bean.schedule.DialogShiftEntity
import com.mellevel.bipolite.kotlin.bean.schedule.ScheduleAdminEntity
import com.mellevel.bipolite.kotlin.bean.schedule.SchedulePlatformRequestBody
import com.mellevel.bipolite.kotlin.bean.schedule.ScheduleShiftVoEntity
import com.mellevel.bipolite.kotlin.helper.SchedulingConfig
import com.mellevel.bipolite.kotlin.view.schedule.dialog.ScheduleShowDialog
import com.mellevel.bipolite.myapp.MyApp
import com.mellevel.bipolite.utils.CommonUtils
import com.mellevel.bipolite.utils.SAKIUtils
import com.mellevel.bipolite.utils.TimeUtils
import com.mellevel.bipolite.widget.picker.wheel.address.encodeutil.TextUtils
import com.mellevel.bipolite.widget.recyclerview.MyRecyclerview
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberImp
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber
import com.mellevel.data.cache.ACache
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson

import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap

import okhttp3.MediaType
import okhttp3.RequestBody

import rx.Subscriber

/**
 * Lifecycle: onCreate reads the range from the arguments, onViewCreated builds the grid through
 * initView, and loadData (called by BaseLazyFragment) fetches the cells unless the activity's
 * clicked flag hands that job to setTimeLine.
 */
class ViewPagerFragment : BaseLazyFragment() {
    /**
     * Page index taken from the "index" argument and overwritten by setTimeLine.
     */
    var currentPage = 0
    private var mAdapter: ScheduleGridAdapter? = null
    /**
     * Flat cell list backing the grid adapter. The 7-span GridLayoutManager and
     * makeRowOfCellVisible both treat each 7 consecutive entries as one row, so an employee's
     * cells line up as a row only when that employee contributes 7 cells.
     */
    private val mData: MutableList<ScheduleContentEntity> = ArrayList()
    /**
     * Holds the same cell objects as mData, keyed by employee id and then by schedulingDateLong,
     * with LinkedHashMap keeping server order. Setting check through this map changes the cell the
     * grid draws.
     */
    private val mDataMap: MutableMap<String, MutableMap<Long, ScheduleContentEntity>> = LinkedHashMap()
    /**
     * Range bounds in epoch millis, sent as beginDateLong and endDateLong in every schedule list
     * request.
     */
    private var start: Long = 0
    private var end: Long = 0
    /**
     * Read from ACache in initView. Requests built before then send null for employeeId.
     */
    private var companyId: String? = null
    private var employeeId: String? = null
    /**
     * Set in onCreate only when the host is a BaseActivity. Nearly every method dereferences it
     * with !!, so the fragment assumes a ScheduleActivity host.
     */
    private var mContext: ScheduleActivity? = null
    /**
     * Shift choices for the attendance group, refilled by showChooseDialog. Their check and click
     * flags drive the upper grid of the dialog and the three-shift limit.
     */
    private val shiftList = mutableListOf<ScheduleShiftEntity>()
    /**
     * Pin coordinates for the dialog. When at least one pin exists, an extra first entry built
     * from fixed values and a localized label is placed ahead of them.
     */
    private val addressList = mutableListOf<ScheduleCoordinateEntity>()
    /**
     * Shifts listed in the dialog footer. Each entry carries its own copy of addressList, whose
     * check flags record the pins chosen for that shift. The confirm button converts this list
     * into the saved shift list.
     */
    private val mScheduleShiftList = mutableListOf<DialogShiftEntity>()
    /**
     * One entry per selected cell, holding its shift id and pin ids. It is rebuilt on each
     * edit-mode cell tap and later compared as JSON against the saved result to decide whether
     * cells join confirmList.
     */
    private val mChooseList = mutableListOf<ChooseItemEntity>()// 所有已选中的排班数据
    private var dialogChooseRecyclerView: RecyclerView? = null// 弹窗内容集合
    private var dialogScheduleShiftAdapter: DialogScheduleShiftAdapter? = null// 底部班次适配器
    private var tvConfirm: TextView? = null// 保存按钮
    /**
     * Public handle to the grid list, found once in onCreateView. The other methods look the list
     * up again through view.
     */
    var fragmentRecyclerView: RecyclerView? = null

    companion object {
        /**
         * Stores index, start and end in the arguments bundle. onCreate reads them back, so a
         * fragment recreated by the system keeps its page and range.
         */
        fun newInstance(index: Int, start: Long, end: Long): ViewPagerFragment {
            val fragment = ViewPagerFragment()
            val bundle = Bundle()
            bundle.putInt("index", index)
            bundle.putLong("start", start)
            bundle.putLong("end",end)
            fragment.arguments = bundle
            return fragment
        }
    }

   /**
    * Inflates the page layout without attaching it, so the container only supplies layout params.
    */
   override fun  onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_view_pager, container, false)
       fragmentRecyclerView = view.findViewById<View>(com.mellevel.bipolite.online.R.id.recyclerView) as RecyclerView
        return view
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activity is BaseActivity) {
            // A host that is a BaseActivity but not a ScheduleActivity makes this cast throw
            // ClassCastException.
            mContext = activity as ScheduleActivity?
        }
        val bundle = arguments
        // Without arguments, currentPage, start and end stay 0.
        if (bundle != null) {
            currentPage = bundle.getInt("index")
            start = bundle.getLong("start")
            end = bundle.getLong("end")
        }
    }

    /**
     * Left empty; data is loaded through loadData, setTimeLine, refreshCurrentData and
     * cancelSetData.
     */
    override fun refreshData() {}
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * When clicked is set, the load is skipped because setTimeLine performs it after the new range
     * is stored and then clears the flag.
     */
    override fun loadData() {
        // 懒加载时请求网络数据
        if (!mContext!!.clicked) {
            initData()
        }
    }

    /**
     * 加载员工排班数据
     */
    private fun initData() {
        // Success rebuilds the cells and then calls setCacheData, which reapplies click flags, the
        // activity's selections and pending edits, and refreshes the grid.
        val subscriberOnNext: PageDataSubscriberOnNext<ScheduleAdminEntity> = object : PageDataSubscriberOnNext<ScheduleAdminEntity> {
            override fun onNext(adminEntity: ScheduleAdminEntity) {
                transformData(adminEntity)
                setCacheData()
            }
        }
        val body = SchedulePlatformRequestBody()
        body.attendanceGroupId = mContext!!.itemId
        body.beginDateLong = start
        body.endDateLong = end
        body.employeeId = employeeId
        // The request body is the Gson JSON of the group id, range and employee id. The last
        // argument is built fresh for each call from the current millis plus 10 random characters.
        val json = Gson().toJson(body)
        val jsons = RequestBody.create(MediaType.parse("application/json"), json)
        AttendenceDataHttpRequest
                .getInstance(MyApp.getApp().applicationContext)
                .getScheduleEmployeeList(ProgressSubscriber(subscriberOnNext, mContext),jsons, System.currentTimeMillis().toString() + CommonUtils.getRandomString(10))
    }

    /**
     * Reloads the current range without calling setCacheData, so cells come back unchecked and
     * carry the server's shifts rather than the edits held in confirmList. The loading indicator
     * is dismissed on both success and error.
     */
    fun refreshCurrentData() {
        val subscriberOnNext: PageDataSubscriberImp<ScheduleAdminEntity> = object : PageDataSubscriberImp<ScheduleAdminEntity>() {
            override fun onNext(adminEntity: ScheduleAdminEntity) {
                transformData(adminEntity)
                mAdapter?.notifyDataSetChanged()
                mContext?.dismissLoading()
            }

            override fun onError(e: Throwable) {
                mContext?.dismissLoading()
            }
        }
        val body = SchedulePlatformRequestBody()
        body.attendanceGroupId = mContext!!.itemId
        body.beginDateLong = start
        body.endDateLong = end
        body.employeeId = employeeId
        val json = Gson().toJson(body)
        val jsons = RequestBody.create(MediaType.parse("application/json"), json)
        AttendenceDataHttpRequest
                .getInstance(MyApp.getApp().applicationContext)
                .getScheduleEmployeeList(ServiceProgressSubscriber(subscriberOnNext, mContext!!),jsons, System.currentTimeMillis().toString() + CommonUtils.getRandomString(10))
    }

    /**
     * Rebuilds mData and mDataMap from scratch, one cell per server entry, with check cleared and
     * mode copied from the activity. Any cell objects held in the activity's lists keep their old
     * instances.
     */
    private fun transformData(adminEntity: ScheduleAdminEntity) {
        mData.clear()
        mDataMap.clear()

        // Computed once before the loops so every cell is compared against the same midnight.
        val enableHistoryScheduling = enableHistoryScheduling()
        val currentTime = currentTime

        for (employeeShiftSchedulingTotalVoListEntity in adminEntity.employeeShiftSchedulingTotalVoList) {
            val rowMap: MutableMap<Long, ScheduleContentEntity> = LinkedHashMap()
            for (employeeShiftSchedulingVoListEntity in employeeShiftSchedulingTotalVoListEntity.employeeShiftSchedulingVoList) {
                val contentEntity = ScheduleContentEntity()
                contentEntity.attendanceGroupId = mContext!!.itemId ?: ""
                contentEntity.contentScheduleShiftList.addAll(employeeShiftSchedulingVoListEntity.shiftSchedulingVoList)
                contentEntity.coOrgId = employeeShiftSchedulingVoListEntity.coOrgId ?: ""
                contentEntity.employeeId = employeeShiftSchedulingVoListEntity.employeeId ?: ""
                contentEntity.schedulingDateLong = employeeShiftSchedulingVoListEntity.schedulingDateLong
                contentEntity.check = false
                contentEntity.mode = mContext!!.mode
                // Click rule: history scheduling allowed or show mode makes every cell clickable.
                // Otherwise only dates at or after today's midnight are clickable, so yesterday
                // midnight is blocked while today midnight equals currentTime and passes.
                if (enableHistoryScheduling) {
                    contentEntity.click = true
                } else {
                    if (mContext!!.mode == "show") {
                        contentEntity.click = true
                    } else {
                        contentEntity.click = employeeShiftSchedulingVoListEntity.schedulingDateLong >= currentTime
                    }
                }

                // Marks support data from the matching employee. When several entries match, the
                // last one wins. supportDayType is set only when that employee's date list
                // contains this day, and it is left unchanged when the list is null. The
                // employeeId!! throws for a cell without an employee id.
                for (xxVo in adminEntity.employeeXxVoList) {
                    if (employeeShiftSchedulingVoListEntity.employeeId!! == xxVo.id) {
                        //孕护标记，孕 护，一般一天也就一种
                        contentEntity.supportType = xxVo.supportType
                        val dateList = xxVo.supportDateList
                        if (dateList != null) {
                            contentEntity.supportDayType =
                                    if (dateList.contains(employeeShiftSchedulingVoListEntity.schedulingDateLong)) xxVo.supportType
                                    else null
                        }
                    }
                }
                // A cell with no date is keyed as 0L, so two such cells in one row replace each
                // other in the map while both stay in mData.
                rowMap.put(contentEntity.schedulingDateLong ?: 0L, contentEntity)
                mData.add(contentEntity)
            }
            // A null employee id is keyed as "", so a second row without an id replaces the first
            // in the map but not in mData.
            mDataMap.put(employeeShiftSchedulingTotalVoListEntity.employeeId ?: "", rowMap)
        }
    }

    /**
     * Sets up the grid, the cell tap handler and scroll mirroring. employeeId and companyId are
     * read here first, so requests and enableHistoryScheduling see them only after this runs.
     */
    private fun initView() {
        employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id")
        companyId = ACache.get(MyApp.getApp()).getAsString("company_id")
        // 7 spans, one per day column. makeRowOfCellVisible relies on the same width.
        val gridLayoutManager = GridLayoutManager(mContext, 7)
        gridLayoutManager.orientation = GridLayoutManager.VERTICAL
        view!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = gridLayoutManager
        mAdapter = ScheduleGridAdapter(mData)
        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        view!!.findViewById<RecyclerView>(R.id.recyclerView).addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // Cells are handled by their mode, which transformData, setCacheData and
                // reloadData copy from the activity.
                val entity = adapter?.getItem(position) as ScheduleContentEntity
                when (entity.mode) {
                    "edit" -> {
                        if (entity.isDisabled())
                            return

                        // Cells blocked by the date rule in transformData or setCacheData ignore
                        // taps here.
                        if (entity.click) {
                            if (!entity.check) {
                                entity.check = true
                                // The grid cell object itself goes into clickList, so the dialog's
                                // confirm handler changes these cells directly.
                                mContext!!.clickList.add(entity)
                                // 确保看到当前选中日期所在的行
                                makeRowOfCellVisible(position)
                            } else {
                                entity.check = false
                                // 从已选中的集合移除该项 不能通过 remove() 方法，如果则：java.util.ConcurrentModificationException
                                for (index in mContext!!.clickList.size-1 downTo 0) {
                                    if (mContext!!.clickList[index].employeeId == entity.employeeId && mContext!!.clickList[index].schedulingDateLong == entity.schedulingDateLong) {
                                        mContext!!.clickList.remove(mContext!!.clickList[index])
                                    }
                                }
                            }

                            mContext!!.refreshEditButton()
                            // Snapshot of the current selection for the later JSON comparison.
                            // Each cell's entry ends with the id of its last shift and collects
                            // non-empty pin ids across all of its shifts. For example, shifts A
                            // with pin p1 and B with pins p2 and p3 give shiftId B and list [p1,
                            // p2, p3].
                            mChooseList.clear()
                            for (contentEntity in mContext!!.clickList) {
                                val chooseItemEntity = ChooseItemEntity()
                                for (scheduleShiftVoEntity in contentEntity.contentScheduleShiftList) {
                                    chooseItemEntity.shiftId = scheduleShiftVoEntity.shiftId
                                    // 收集已选中的地址
                                    for (coordinateEntity in scheduleShiftVoEntity.toWorkPinCoordinateVoList) {
                                        // A pin with a null id makes the !! throw here.
                                        if (!TextUtils.isEmpty(coordinateEntity.id!!))
                                            chooseItemEntity.list.add(coordinateEntity.id!!)
                                    }
                                }
                                mChooseList.add(chooseItemEntity)
                            }

                            mAdapter!!.notifyDataSetChanged()
                        }
                    }

                    "show" -> {
                        if (entity.isDisabled())
                            return

                        // 先将其他自己都设为false
                        for (item in mData) {
                            item.check = false
                        }
                        // 然后将当前点击的设true
                        mDataMap[entity.employeeId]?.get(entity.schedulingDateLong!!)?.check = true
                        mAdapter!!.notifyDataSetChanged()
                        initHttpShowDetail(entity)
                    }
                }
            }
        })
        // Keeps the activity's list aligned with this grid in both directions. Forwarding happens
        // only while this list is dragged or flinging, so movement applied while it is idle is not
        // sent back.
        view!!.findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    // 横向和垂直方向都要同步滚动
                    mContext!!.recyclerView!!.scrollBy(dx, dy)
                }
            }
        })
    }


    /**
     * 根据所选时间区查询员工排班详情
     * @param contentEntity
     */
    private fun initHttpShowDetail(contentEntity: ScheduleContentEntity) {
        // Opens the detail dialog only when a response arrives and the host is still present.
        // schedulingDateLong!! throws for a cell without a date.
        val subscriberOnNext: PageDataSubscriberOnNext<ScheduleShiftVoFindListEntity> = object : PageDataSubscriberOnNext<ScheduleShiftVoFindListEntity> {
            override fun onNext(entity: ScheduleShiftVoFindListEntity?) {
                if (null != entity && null != mContext) {
                    ScheduleShowDialog().initShowDetailDialog(mContext as Activity, entity, contentEntity.schedulingDateLong!!, false)
                }
            }
        }
        AttendenceDataHttpRequest
                .getInstance(MyApp.getApp().applicationContext)
                .getScheduleEmployeeDetail(ServiceProgressSubscriber(subscriberOnNext, mContext),  contentEntity.schedulingDateLong!!, contentEntity.employeeId, mContext!!.itemId)
    }


    /**
     * Retargets this page to a new range. The arguments are updated too, so recreation restores
     * the new range.
     */
    fun setTimeLine(index: Int, startTime: Long, endTime: Long) {
        // 1.记录当前月份初始数据
        this.currentPage = index
        this.start = startTime
        this.end = endTime
        arguments?.putInt("index", index)
        arguments?.putLong("start", startTime)
        arguments?.putLong("end", endTime)
        // 2.重新加载数据
        if (mContext!!.clicked)
            initData()

        mContext!!.clicked = false
    }

    /**
     * 重置数据选择
     */
    fun reloadData() {
        for (entity in mData) {
            entity.check = false
            entity.mode = mContext!!.mode
        }
        if (mAdapter != null) {
            mAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * 取消重新加载数据
     */
    fun cancelSetData() {
        val subscriberOnNext: PageDataSubscriberOnNext<ScheduleAdminEntity> = object : PageDataSubscriberOnNext<ScheduleAdminEntity> {
            override fun onNext(adminEntity: ScheduleAdminEntity) {
                transformData(adminEntity)
                if (mAdapter != null) {
                    mAdapter!!.notifyDataSetChanged()
                }
            }
        }
        val body = SchedulePlatformRequestBody()
        body.attendanceGroupId = mContext!!.itemId
        body.beginDateLong = start
        body.endDateLong = end
        body.employeeId = employeeId
        val json = Gson().toJson(body)
        val jsons = RequestBody.create(MediaType.parse("application/json"), json)
        AttendenceDataHttpRequest
                .getInstance(MyApp.getApp().applicationContext)
                .getScheduleEmployeeList(ProgressSubscriber(subscriberOnNext, mContext),jsons, System.currentTimeMillis().toString() + CommonUtils.getRandomString(10))

    }

    /**
     * Per-company switch, looked up with the companyId read in initView, that lifts the
     * no-past-dates rule.
     */
    private fun enableHistoryScheduling(): Boolean {
        return SchedulingConfig.isCompanyAcceptHistoryScheduling(companyId)
    }

    /**
     * Today's local midnight in millis. Calendar.MONTH is zero-based, hence the +1, so month index
     * 2 is written as 3. Month and day are not zero-padded in the string passed to TimeUtils.
     */
    private val currentTime: Long
        get() {
            // 获得当前时间今天零点的时间戳，和传过来的时间戳进行对比，之前的时间戳不能点击
            val c = Calendar.getInstance()
            val year = c[Calendar.YEAR]
            val month = c[Calendar.MONTH] + 1
            val date = c[Calendar.DATE]
            return TimeUtils.string2Milliseconds("$year-$month-$date 00:00:00")
        }

    /**
     * 设置是否可以点击，是否修改，是否已经修改，等等状态数据
     */
    fun setCacheData() {
        val enableHistoryScheduling = enableHistoryScheduling()
        val currentTime = currentTime
        // 设置是否可以点击
        for (entity in mData) {
            entity.mode = mContext!!.mode
            entity.check = false
            if (enableHistoryScheduling) {
                entity.click = true
            } else {
                if (mContext!!.mode == "show") {
                    entity.click = true
                } else {
                    // Unlike transformData, a null date here makes the !! throw.
                    entity.click = entity.schedulingDateLong!! >= currentTime
                }
            }
        }

        // 设置是否选中
        for (clickEntity in mContext!!.clickList) {
            for (entity in mData) {
                if (clickEntity.employeeId == entity.employeeId && clickEntity.schedulingDateLong == entity.schedulingDateLong) {
                    entity.check = true
                }
            }
        }

        // 设置是否修改
        for (confirmEntity in mContext!!.confirmList) {
            for (entity in mData) {
                if (confirmEntity.employeeId == entity.employeeId && confirmEntity.schedulingDateLong == entity.schedulingDateLong) {
                    entity.mode = confirmEntity.mode
                    entity.coOrgId = confirmEntity.coOrgId
                    entity.attendanceGroupId = confirmEntity.attendanceGroupId
                    entity.employeeId = confirmEntity.employeeId
                    entity.schedulingDateLong = confirmEntity.schedulingDateLong
                    entity.contentScheduleShiftList = confirmEntity.contentScheduleShiftList
                }
            }
        }
        if (mAdapter != null) {
            mAdapter!!.notifyDataSetChanged()
        }
    }


    /**
     * 点击编辑显示的平台排班弹窗，点击保存发布更新数据
     */
    fun showChooseDialog() {
        val listener: PageDataSubscriberOnNext<ScheduleShiftPinsEntity> = object : PageDataSubscriberOnNext<ScheduleShiftPinsEntity> {
            override fun onNext(pinsEntity: ScheduleShiftPinsEntity) {
                shiftList.clear()
                shiftList.addAll(pinsEntity.shiftList)
                for (shift in shiftList)
                    shift.click = true

                addressList.clear()
                if (pinsEntity.pinCoordinateList.size > 0)
                    // The extra first entry is added only when pins exist, so an empty pin list
                    // leaves addressList empty and the footer shifts get no address choices.
                    addressList.add(ScheduleCoordinateEntity("", "", "", "", false, 0, "", "", "", SAKIUtils.getLocalLanguage("FAGZBO"), "", false))
                addressList.addAll(pinsEntity.pinCoordinateList)
                showItemDialog()
            }
        }
        AttendenceDataHttpRequest.getInstance(MyApp.getApp().applicationContext)
                .getScheduleShiftPins(ProgressSubscriber(listener, mContext!!), mContext!!.itemId)
    }


    /**
     * Builds the bottom dialog. The upper grid lists shiftList, and the footer lists
     * mScheduleShiftList. clickNum counts picked non-REST shifts, and at 3 every unpicked shift is
     * locked. For a single selected cell the existing shifts are pre-selected, while a batch
     * selection starts empty.
     */
    private fun showItemDialog() {
        var clickNum = 0

        val dialog = Dialog(mContext!!, R.style.BottomDialog)
        val contentView = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_schedule_choose, null)
        val dialogTvTitle = contentView.findViewById<TextView>(R.id.dialog_choose_tv_title)
        val dialogTvCancel = contentView.findViewById<TextView>(R.id.dialog_choose_tv_cancel)
        val dialogTvConfirm = contentView.findViewById<TextView>(R.id.dialog_choose_tv_confirm)
        // Held in fields so initCheck, the footer getter and the handlers reach this dialog's
        // views. Each opening replaces them.
        dialogChooseRecyclerView = contentView.findViewById(R.id.dialogChooseRecyclerView)
        tvConfirm = dialogTvConfirm
        mScheduleShiftList.clear()

        dialogTvCancel.text = SAKIUtils.getLocalLanguage("ZCYE20")
        dialogTvConfirm.text = SAKIUtils.getLocalLanguage("D691JW")
        // Four shift choices per row in the upper grid.
        val gridLayoutManager = GridLayoutManager(mContext, 4)
        gridLayoutManager.orientation = GridLayoutManager.VERTICAL
        dialogChooseRecyclerView!!.layoutManager = gridLayoutManager
        dialogChooseRecyclerView!!.setHasFixedSize(false)

        /**
         * 班次适配器
         */
        val mShiftAdapter = ScheduleShiftChooseDialogAdapter(shiftList)
        // The footerView getter creates dialogScheduleShiftAdapter, which the echoed selection below relies on.
        mShiftAdapter.addFooterView(footerView)
        dialogChooseRecyclerView!!.adapter = mShiftAdapter

        // With two or more cells nothing is pre-selected. With none selected, the title is not
        // set.
        if (mContext!!.clickList.size > 1) {// 批量修改，默认不选中班次
            dialogTvTitle.text = SAKIUtils.getLocalLanguage("F7F22T")
        } else if (mContext!!.clickList.size == 1) {
            dialogTvTitle.text = SAKIUtils.getLocalLanguage("Q73C9B")// 单改，回显已选中班次
            // 详情判空
            val clickEntity = mContext!!.clickList[0]
            if (clickEntity.contentScheduleShiftList != null && clickEntity.contentScheduleShiftList.size > 0) {
                // A cell with three shifts is the locked case: clickNum is set straight to 3, and
                // only the shifts it uses stay tappable.
                if (clickEntity.contentScheduleShiftList.size == 3) {// 回显三次班

                    clickNum = clickEntity.contentScheduleShiftList.size// 更新当前错点击的班次次数

                    for (scheduleShiftVoEntity in clickEntity.contentScheduleShiftList) {

                        // 由于班次集合是全局的，所以单点的班次信息需要回显到底部底部
                        for (shift in shiftList) {
                            if (scheduleShiftVoEntity.shiftId == shift.id) {
                                shift.check = true
                                shift.click = true
                            }
                        }
                        // 三次班回显后只有已选中的班次可点击
                        for (shift in shiftList)
                            shift.click = shift.check

                        // A fresh unchecked copy of the pins for each shift gives every footer
                        // entry its own independent pin choice, and the cell's saved pins are then
                        // re-marked.
                        val tempAddressList = mutableListOf<ScheduleCoordinateEntity>()
                        for (addres in addressList) {
                            tempAddressList.add(ScheduleCoordinateEntity(addres.addressDetail, addres.addressName, addres.coOrgId, addres.createdTime, addres.deleted, addres.distance, addres.id, addres.latitude, addres.longitude, addres.shortName, addres.updatedTime, false))// 外圆圈展示地址集合
                        }
                        // 点击后显示已选中坐标点
                        for (address in scheduleShiftVoEntity.toWorkPinCoordinateVoList) {
                            for (temp in tempAddressList) {
                                if (address.id == temp.id)
                                    temp.check = true
                            }
                        }

                        val shiftEntity = DialogShiftEntity()
                        if (tempAddressList.size > 0) {
                            shiftEntity.addressList.addAll(tempAddressList)
                        } else {
                            shiftEntity.addressList.clear()
                        }

                        shiftEntity.name = scheduleShiftVoEntity.shiftName
                        shiftEntity.shiftId = scheduleShiftVoEntity.shiftId
                        shiftEntity.shiftColor = scheduleShiftVoEntity.shiftColor ?: ""
                        shiftEntity.shiftType = scheduleShiftVoEntity.shiftType
                        shiftEntity.shortName = scheduleShiftVoEntity.shiftShortName
                        shiftEntity.toWorkTime = scheduleShiftVoEntity.shiftToWorkTime
                        shiftEntity.offWorkTime = scheduleShiftVoEntity.shiftOffWorkTime
                        shiftEntity.addressTitle = ""

                        mScheduleShiftList.add(shiftEntity)
                    }
                } else {// 回显一次或两次班次
                    // This local shadows the field. Below, it refers to the cell's shifts, while
                    // this.shiftList refers to the dialog's choices.
                    val shiftList = clickEntity.contentScheduleShiftList
                    for (shiftEntity in shiftList) {
                        val tempAddressList = mutableListOf<ScheduleCoordinateEntity>()
                        for (address in addressList) {
                            tempAddressList.add(ScheduleCoordinateEntity(address.addressDetail, address.addressName, address.coOrgId, address.createdTime, address.deleted, address.distance, address.id, address.latitude, address.longitude, address.shortName, address.updatedTime, false))// 外圆圈展示地址集合
                        }
                        // 点击后显示已选中坐标点
                        for (address in shiftEntity.toWorkPinCoordinateVoList) {
                            for (temp in tempAddressList) {
                                if (address.id == temp.id)
                                    temp.check = true
                            }
                        }
                        val entity: DialogShiftEntity? = DialogShiftEntity()
                        // REST entries carry no addresses, so initCheck skips them.
                        if (shiftEntity.shiftType == "REST") {
                            entity!!.addressList.clear()
                        } else {
                            entity!!.addressList.addAll(tempAddressList)
                        }
                        entity.name = shiftEntity.shiftName ?: ""
                        entity.shiftId = shiftEntity.shiftId
                        entity.shiftColor = shiftEntity.shiftColor ?: ""
                        entity.shiftType = shiftEntity.shiftType
                        entity.shortName = shiftEntity.shiftShortName ?: ""
                        entity.toWorkTime = shiftEntity.shiftToWorkTime
                        entity.offWorkTime = shiftEntity.shiftOffWorkTime
                        entity.addressTitle = ""

                        // A cell shift is echoed only if its id exists in the current choices, and
                        // only non-REST matches count toward clickNum. For example, cell shifts
                        // [REST] give clickNum 0, and [A, B] give 2.
                        for (shift in this.shiftList) {
                            if (shiftEntity.shiftId == shift.id) {
                                shift.check = true
                                shift.click = true
                                mScheduleShiftList.add(entity)
                                if (shift.type != "REST")
                                    clickNum++
                            }
                        }
                    }
                }

                // Sets the confirm button from the echoed pins. dialogScheduleShiftAdapter exists
                // here because the footerView getter has already run.
                initCheck()
                dialogScheduleShiftAdapter!!.notifyDataSetChanged()

            } else {// 单选但无排班
                dialogTvTitle.text = SAKIUtils.getLocalLanguage("F7F22T")
            }
        }

        // Shift tap logic: REST is exclusive, and non-REST shifts are added or removed one at a
        // time, up to three. Taps on locked shifts change nothing, but the confirm state and grid
        // are still refreshed.
        mShiftAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {

            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
                val item = adapter!!.getItem(i) as ScheduleShiftEntity// 平台班次选择事件
                if (item.click) {
                    // Any REST tap resets the counter, because after it either nothing or only
                    // REST is picked.
                    if (item.type == "REST") {// 休息是只选中休息，清空其他班次
                        clickNum = 0// 更新当前错点击的班次次数
                        // Unpicking REST leaves an empty footer, and confirming then saves an
                        // empty shift list.
                        if (item.check) {// 由选中变成不选中，清空底部排班
                            for (shift in shiftList)
                                shift.check = false
                            mScheduleShiftList.clear()
                        } else {// 由不选中变成选中
                            for (shift in shiftList)
                                shift.check = false
                            item.check = true
                            mScheduleShiftList.clear()
                            val entity = DialogShiftEntity()
                            entity.addressList.clear()
                            entity.name = item.name
                            entity.shiftId = item.id
                            entity.shiftColor = item.color ?: ""
                            entity.shiftType = item.type
                            entity.shortName = item.shortName
                            entity.toWorkTime = item.toWorkTime
                            entity.offWorkTime = item.offWorkTime
                            entity.addressTitle = ""
                            mScheduleShiftList.add(entity)
                        }
                        // 刷新底部菜单
                        if (dialogScheduleShiftAdapter != null)
                            dialogScheduleShiftAdapter!!.notifyDataSetChanged()
                    } else {// 选中非休息班次

                        // Removes every footer entry with this shift id, scanning backwards so
                        // indices stay valid.
                        if (item.check) {// 点击的班次是选中的，变成不选中
                            item.check = false
                            clickNum--// 当前底部班次减一
                            for (index in mScheduleShiftList.size - 1 downTo 0) {// 从底部菜单移除点击的班次
                                if (item.id == mScheduleShiftList[index].shiftId)
                                    mScheduleShiftList.remove(mScheduleShiftList[index])// 倒序遍历，避免移除时下标错乱
                            }
                        } else {// 未选中的按照正常班次选中
                            // Picking a working shift drops REST from both the upper grid and the
                            // footer.
                            for (shift in shiftList) {
                                if (shift.type == "REST")
                                    shift.check = false
                            }
                            item.check = true
                            clickNum++
                            // 选中班次移除休息后才能选中，去掉休息
                            if (mScheduleShiftList.size > 0) {
                                for (index in mScheduleShiftList.size - 1 downTo 0) {
                                    if ("REST" == mScheduleShiftList[index].shiftType) {
                                        mScheduleShiftList.remove(mScheduleShiftList[index])
                                    }
                                }
                            }

                            // The new shift starts with no pins marked, so if pins exist initCheck
                            // disables confirm until one is chosen in the footer.
                            val tempAddressList = mutableListOf<ScheduleCoordinateEntity>()// 单选中就需要清除地址已选状态
                            for (address in addressList)
                                tempAddressList.add(ScheduleCoordinateEntity(address.addressDetail, address.addressName, address.coOrgId, address.createdTime, address.deleted, address.distance, address.id, address.latitude, address.longitude, address.shortName, address.updatedTime, false))

                            val entity = DialogShiftEntity()
                            if (tempAddressList.size != 0) {// 外圆圈展示地址集合
                                entity.addressList.addAll(tempAddressList)
                            } else {
                                entity.addressList.clear()
                            }
                            entity.name = item.name
                            entity.shiftId = item.id
                            entity.shiftColor = item.color ?: ""
                            entity.shiftType = item.type
                            entity.shortName = item.shortName
                            entity.toWorkTime = item.toWorkTime
                            entity.offWorkTime = item.offWorkTime
                            entity.addressTitle = ""
                            mScheduleShiftList.add(entity)
                        }

                        // The lock uses the count after this tap. After the third pick, unpicked
                        // shifts become untappable, and unpicking one brings the count back to 2
                        // and unlocks all shifts.
                        if (clickNum >= 3) {// 选中班次次数达到3次

                            for (shift in shiftList)
                                shift.click = shift.check
                        } else {

                            for (shift in shiftList)
                                shift.click = true
                        }
                        // 刷新底部菜单
                        if (dialogScheduleShiftAdapter != null)
                            dialogScheduleShiftAdapter!!.notifyDataSetChanged()
                    }
                }
                initCheck()
                mShiftAdapter.notifyDataSetChanged()
            }
        })

        /**
         * 保存按钮点击事件
         */
        tvConfirm!!.setOnClickListener {
            // 按钮点击监听事件，更新所选中的排班
            val shiftEntityList: MutableList<ScheduleShiftVoEntity> = java.util.ArrayList()
            // Converts footer entries into saved shift objects that keep only the checked pins.
            for (dialogShiftEntity in mScheduleShiftList) {// 获取底部数据并转换

                val shiftEntity = ScheduleShiftVoEntity()
                shiftEntity.shiftColor = dialogShiftEntity.shiftColor
                shiftEntity.shiftId = dialogShiftEntity.shiftId
                shiftEntity.shiftName = dialogShiftEntity.name
                shiftEntity.shiftType = dialogShiftEntity.shiftType
                shiftEntity.shiftShortName = dialogShiftEntity.shortName
                val tempAddressList: MutableList<ScheduleCoordinateEntity> = java.util.ArrayList()
                for (address in dialogShiftEntity.addressList) {
                    if (address.check) {// 判断地址选中状态
                        tempAddressList.add(address)
                    }
                }
                shiftEntity.toWorkPinCoordinateVoList = tempAddressList
                shiftEntity.shiftOffWorkTime = dialogShiftEntity.offWorkTime
                shiftEntity.shiftToWorkTime = dialogShiftEntity.toWorkTime
                shiftEntityList.add(shiftEntity)
            }
            // The same converted shift objects are put into every selected cell, so all selected
            // cells share one set of shift instances.
            for (clickEntity in mContext!!.clickList) {
                clickEntity.check = false
                clickEntity.contentScheduleShiftList.clear()
                clickEntity.contentScheduleShiftList.addAll(shiftEntityList)
            }

            // 构造数据更新
            val updateList: MutableList<ScheduleShiftVoEntity> = java.util.ArrayList()
            // Keeps converted shifts whose id is among the dialog choices, ordered by shiftList.
            // For example, footer [B, A] with choices [A, B, C] gives [A, B].
            for (shiftEntity in  shiftList) {
                for (tempEntity in  shiftEntityList) {
                    if (shiftEntity.id == tempEntity.shiftId) {// 更新排班
                        updateList.add(tempEntity)
                    }
                }
            }

            for (clickEntity in  mContext!!.clickList) {
                // Matching grid cells receive updateList. The check reset on the next line runs
                // for every cell, clearing all highlights.
                for (contentEntity in  mData) {
                    if (clickEntity.employeeId == contentEntity.employeeId && clickEntity.schedulingDateLong == contentEntity.schedulingDateLong) {
                        contentEntity.contentScheduleShiftList.clear()
                        contentEntity.contentScheduleShiftList.addAll(updateList)
                    }
                    contentEntity.check = false// 更新选中状态
                }

                var isExist = false
                // A cell already pending is updated in place, so it is never added twice.
                for (confirmEntity in  mContext!!.confirmList) {
                    if (clickEntity.employeeId == confirmEntity.employeeId && clickEntity.schedulingDateLong == confirmEntity.schedulingDateLong) {
                        isExist = true// 判断是否已包含在集合中，不能重复添加
                        confirmEntity.mode = clickEntity.mode
                        confirmEntity.coOrgId = clickEntity.coOrgId
                        confirmEntity.employeeId = clickEntity.employeeId
                        confirmEntity.attendanceGroupId = clickEntity.attendanceGroupId
                        confirmEntity.check = false
                        confirmEntity.schedulingDateLong = clickEntity.schedulingDateLong
                        confirmEntity.contentScheduleShiftList = clickEntity.contentScheduleShiftList
                    }
                }

                // 将被修改过的班次收集起来，如果只是选中与之前的数据一样则不需添加被更改中
                val temp: MutableList<ChooseItemEntity> = java.util.ArrayList()
                for (contentEntity in  mContext!!.clickList) {
                    val entity = ChooseItemEntity()
                    for (scheduleShiftVoEntity in  contentEntity.contentScheduleShiftList) {
                        entity.shiftId = scheduleShiftVoEntity.shiftId
                        for (coordinateEntity in  scheduleShiftVoEntity.toWorkPinCoordinateVoList) {
                            if (!TextUtils.isEmpty(coordinateEntity.id!!))
                                entity.list.add(coordinateEntity.id!!)
                        }
                    }
                    temp.add(entity)
                }

                if (!isExist && Gson().toJson(mChooseList) != Gson().toJson(temp)) {// 判断是否与之前选择过的班次内容有不同

                    mContext!!.confirmList.add(clickEntity)
                }
            }

            // Ends the edit round: the selection and snapshot are cleared and the activity's edit
            // button is grayed and disabled until a new selection is made.
            mAdapter!!.notifyDataSetChanged()
            mContext!!.clickList.clear()
            mChooseList.clear()

            mContext!!.schedule_tv_edit!!.setBackgroundResource(R.drawable.bg_btn_rectangle_login_gray)
            mContext!!.schedule_tv_edit!!.isEnabled = false
            dialog.dismiss()
        }

        // Cancel keeps clickList and the cell highlights, so the same cells can be edited again.
        dialogTvCancel.setOnClickListener { dialog.dismiss() }

        dialog.setContentView(contentView)
        // Read after setContentView, which gives the view its layout params, then widened to the
        // full screen width.
        val layoutParams = contentView.layoutParams
        layoutParams.width = resources.displayMetrics.widthPixels
        contentView.layoutParams = layoutParams

        // Bottom sheet that outside taps cannot dismiss, so only cancel or confirm closes it.
        dialog.window!!.setGravity(Gravity.BOTTOM)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * 底部非休息班次有地址却未选中任何地址时禁止点击保存.
     */
    private fun initCheck() {
        var isEnable = true// 确定按钮状态，为true允许提交，为false不允许提交
        for (shiftEntity in mScheduleShiftList) {
            if (shiftEntity.shiftType == "REST") continue

            var i = 0// 判断当前班次列表中是否没有地址被选中
            for (addressEntity in shiftEntity.addressList) {
                if (addressEntity.check)
                    i++
            }

            if (shiftEntity.addressList.size > 0 && i == 0) {
                isEnable = false
                break// 任一班次未选地址都不能提交
            }
        }
        if (!isEnable) {

            tvConfirm!!.isEnabled = false
            tvConfirm!!.setBackgroundResource(R.drawable.bg_btn_rectangle_login_gray)
        } else {
            tvConfirm!!.isEnabled = true
            tvConfirm!!.setBackgroundResource(R.drawable.bg_btn_rectangle_login)
        }
    }


    /**
     * 点击员工切换整行选中，点击日期切换整列选中
     */
    fun onItemEmployeeClick(item: ScheduleEmployeeEntity) {
        if ("show" == mContext!!.mode) return

        toggleRowSelection(item.id ?: "")
    }

    /**
     * The calendar date must equal a cell key in every row, or toggleColumnSelection throws.
     */
    fun onItemDateClick(calendar: com.haibin.calendarview.Calendar) {
        if ("show" == mContext!!.mode) return

        toggleColumnSelection(calendar.timeInMillis)
    }


    /**
     * unselectedEntities collects checked cells that would be unchecked, and selectedEntities
     * collects unchecked cells that would be checked. For example, a row of 7 enabled cells with 3
     * checked gets its other 4 checked, and the next tap unchecks all 7. Only isDisabled filters
     * cells, and the click flag is not consulted.
     */
    private fun toggleRowSelection(employeeId: String) {
        var isUnionSetSelected = true
        val unselectedEntities = ArrayList<ScheduleContentEntity>()
        val selectedEntities = ArrayList<ScheduleContentEntity>()

        val rowMap = mDataMap[employeeId]
        // An unknown employee or a row of only disabled cells leaves the flag true with both lists
        // empty, so nothing changes apart from the refresh.
        if (rowMap != null) {
            for ((_, value) in rowMap) {
                if (value.isDisabled()) {
                    continue
                }

                if (value.isChecked()) {
                    unselectedEntities.add(value)
                } else {
                    selectedEntities.add(value)
                    // 只要有一个没选中则要全选
                    isUnionSetSelected = false
                }
            }
        }

        if (isUnionSetSelected) {
            for (entity in unselectedEntities) {
                entity.check = false
            }
            removeFromClickList(unselectedEntities)
        } else {
            for (entity in selectedEntities) {
                entity.check = true
            }
            // Only previously unchecked cells are appended, so clickList gains no duplicates from
            // this call.
            mContext!!.clickList.addAll(selectedEntities)
        }

        // 刷新UI
        mAdapter!!.notifyDataSetChanged()
        // 按钮样式更新操作
        mContext!!.refreshEditButton()
    }

    /**
     * Column version of toggleRowSelection over every employee row for one date. A row without
     * that date throws IllegalStateException.
     */
    private fun toggleColumnSelection(date: Long) {
        var isUnionSetSelected = true
        val unselectedEntityList = java.util.ArrayList<ScheduleContentEntity>()
        val selectedEntitiesList = java.util.ArrayList<ScheduleContentEntity>()

        for ((_, value) in mDataMap) {
            val contentEntity = value[date] ?: throw IllegalStateException("$date cannot be null!")

            if (contentEntity.isDisabled()) {
                continue
            }

            if (contentEntity.isChecked()) {
                unselectedEntityList.add(contentEntity)
            } else {
                selectedEntitiesList.add(contentEntity)
                // 只要有一个没选中则要全选
                isUnionSetSelected = false
            }
        }

        if (isUnionSetSelected) {
            for (entity in unselectedEntityList) {
                entity.check = false
            }
            removeFromClickList(unselectedEntityList)
        } else {
            for (entity in selectedEntitiesList) {
                entity.check = true
            }
            mContext!!.clickList.addAll(selectedEntitiesList)
        }

        // 刷新UI
        mAdapter!!.notifyDataSetChanged()
        // 按钮样式更新操作
        mContext!!.refreshEditButton()
    }

    /**
     * Groups the cells into employee id and date-list pairs, then removes each clickList entry
     * whose pair matches. Null ids become "" and null dates become 0L, but a clickList entry with
     * a null employee id makes the !! throw.
     */
    private fun removeFromClickList(entityList: List<ScheduleContentEntity>) {
        val groupMap = entityList.groupBy({ it.employeeId ?: "" }, { it.schedulingDateLong ?: 0L })
        mContext!!.clickList.removeAll { groupMap[it.employeeId!!]?.contains(it.schedulingDateLong ?: 0L) ?: false }
    }


    /**
     * 确保看到当前选中日期所在的行，避免切换行和列时选择行在视线区域之外
     * @param position cell position
     */
    private fun makeRowOfCellVisible(position: Int) {
        // 当前日期所在的行
        val rowWhereSelectedCellLocate = position / 7
        val recyclerView = mContext!!.recyclerView
        val linearLayoutManager = recyclerView!!.layoutManager as LinearLayoutManager
        // check target item need scroll to
        if (!(rowWhereSelectedCellLocate >= linearLayoutManager.findFirstCompletelyVisibleItemPosition() && rowWhereSelectedCellLocate <= linearLayoutManager.findLastCompletelyVisibleItemPosition())) {
            // When that row is not fully visible in the activity's list, both lists are scrolled
            // so the row appears in each.
            recyclerView.scrollToPosition(rowWhereSelectedCellLocate)
            view!!.findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(position)
        }
    }

    /**
     * Every read inflates a new footer and creates a new footer adapter, replacing
     * dialogScheduleShiftAdapter. dialogChooseRecyclerView must already be set because its parent
     * supplies the inflation layout params.
     */
    private val footerView: View
        private get() {
            val inflater = LayoutInflater.from(mContext)
            val dialog: ViewGroup = dialogChooseRecyclerView!!.parent as ViewGroup
            val footerView = inflater.inflate(R.layout.dialog_eidt_footer, dialog, false)
            val recyclerview = footerView.findViewById<MyRecyclerview>(R.id.footerShiftRecyclerView)
            recyclerview.setHasFixedSize(false)
            val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(mContext)
            recyclerview.layoutManager = layoutManager
            // This is the adapter the echoed selection and the tap handlers refresh. Its listener reruns
            // initCheck whenever an address changes.
            dialogScheduleShiftAdapter = DialogScheduleShiftAdapter(mScheduleShiftList)
            recyclerview.adapter = dialogScheduleShiftAdapter
            // Pin taps in the footer call back here so the confirm button follows the marked pins.
            dialogScheduleShiftAdapter!!.setListener(object : DialogScheduleShiftAdapter.setDataListener {
                override fun setData() {
                    initCheck()
                }
            })
            return footerView
        }

    /**
     * 滑动排班表的方法
     */
    fun scrollRecyclerView(dx: Int, dy: Int) {
        if (view!!.findViewById<RecyclerView>(R.id.recyclerView) != null) {
            view!!.findViewById<RecyclerView>(R.id.recyclerView).scrollBy(dx, dy)

        }
    }

    /**
     * Drops cell data when the fragment is destroyed. Cells already in the activity's clickList
     * and confirmList stay there.
     */
    override fun onDestroy() {
        super.onDestroy()
        mData.clear()
        mDataMap.clear()
    }
}
