/*
 * Lets the user choose which shifts belong to an attendance group's schedule, then submits that
 * choice for the group. onCreate reads the group id, group name, plan id and a JSON list of
 * preselected shift ids from the extras. It then builds the views and the list, and starts the
 * network loads. chooseList holds the selected ids and is the source of truth: each entity's
 * isCheck flag is recomputed from it after the shift list loads and after each row tap. The add
 * and edit actions open ShiftSettingActivity, and a ShiftSettingEvent makes the screen reload
 * everything.
 */
package com.mellevel.bipolite.kotlin.view.schedule

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.mellevel.bipolite.R
import com.mellevel.bipolite.activity.attendance.setup.shift.ShiftSettingActivity
import com.mellevel.bipolite.activity.base.BaseActivity
import com.mellevel.bipolite.entity.AttendancePrivilegeEntity
import com.mellevel.bipolite.event.AttendanceSettingEvent
import com.mellevel.bipolite.event.ShiftSettingEvent
import com.mellevel.bipolite.http.service.AttendenceDataHttpRequest
import com.mellevel.bipolite.kotlin.adapter.ChooseScheduleShiftAdapter
import com.mellevel.bipolite.myapp.MyApp
import com.mellevel.bipolite.utils.SAKIUtils
import com.mellevel.bipolite.utils.ToastUtil
import com.mellevel.bipolite.widget.picker.wheel.address.encodeutil.TextUtils
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber
import com.mellevel.data.cache.ACache
import com.mellevel.data.entity.attendence.AttendenceGroupSetEntity
import com.mellevel.data.entity.attendence.ShiftPlanMondayEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import okhttp3.MediaType
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ScheduleShiftActivity : BaseActivity(), View.OnClickListener {
    private var shiftType: String? = null
    private var viewHolderFooter: ViewHolderFooter? = null
    private var shiftPlanId: String? = null
    private var companyId: String? = null
    /**
     * Bundle keys read by ShiftSettingActivity. SHIFT_TYPE carries the mode ("new" or "edit"),
     * while TYPE carries shiftType from the group setup response.
     */
    val SHIFT_PLAN_ID = "shift_plan_id"
    val SHIFT_TYPE = "shift_plan_name"
    val TYPE = "shift_type"
    val GROUP_ID = "group_id"
    private var employeeId: String? = null
    val SHIFT_ID = "shift_id"
    private var groupId: String? = null
    private var groupName: String? = null
    /**
     * Raw JSON array of shift id strings from the extras; initView parses it once into chooseList.
     */
    private var shiftIdList: String?=null
    private var mAdapter: ChooseScheduleShiftAdapter? = null
    private var mList: MutableList<ShiftPlanMondayEntity> = ArrayList()
    /**
     * Ids of the selected shifts, in the order they were picked; this exact list is sent by
     * initSubmit.
     */
    private val chooseList = ArrayList<String>()

    /**
     * Each access inflates a fresh footer and replaces viewHolderFooter, so it must be read only
     * once (in initAdapter). The add row starts hidden until the privilege response reveals it.
     */
    private val footerView: View
        get() {
            val inflater = LayoutInflater.from(this)
            val v = findViewById(R.id.shiftRecyclerView) as RecyclerView
            val p = v.parent as ViewGroup
            val footerView = inflater.inflate(R.layout.choose_shift_footer, p, false)
            viewHolderFooter = ViewHolderFooter(footerView)
            viewHolderFooter!!.tvAdd!!.text = SAKIUtils.getLocalLanguage("2MGF9K")
            viewHolderFooter!!.rlAdd!!.visibility = View.GONE
            viewHolderFooter!!.tvAdd!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    initIntent()
                }
            })
            return footerView
        }

    /**
     * Opens the shift editor in "new" mode with an empty shift id, or shows a toast and stops when
     * offline. shiftType is null until the group setup response arrives.
     */
    private fun initIntent() {
        if (!MyApp.getApp().networkStatus) {
            ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("8N2WTK"))
            return
        }
        val intent = Intent()
        intent.setClass(this@ScheduleShiftActivity, ShiftSettingActivity::class.java)
        val bundle = Bundle()
        bundle.putString(SHIFT_TYPE, "new")
        bundle.putString(TYPE, shiftType)
        bundle.putString(SHIFT_ID, "")
        bundle.putString(SHIFT_PLAN_ID, shiftPlanId)
        bundle.putString(GROUP_ID, groupId)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    class ViewHolderFooter(view: View) {
        internal var tvAdd: TextView? = null
        internal var rlAdd: RelativeLayout? = null

        init {
            tvAdd = view.findViewById(R.id.work_overtime_tv_add) as TextView
            rlAdd = view.findViewById(R.id.overtime_rl) as RelativeLayout
        }
    }


    /**
     * The order matters: initView fills chooseList before the shift response reconciles against
     * it. initAdapter creates viewHolderFooter before the privilege callback dereferences it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_schedule_shift)
        val intent = intent
        val bundle = intent.extras
        if (bundle != null) {
            groupId = bundle.getString("groupId")
            groupName = bundle.getString("groupName")
            shiftPlanId = bundle.getString("shiftPlanId")
            shiftIdList = (bundle.getString("shiftIdList"))
        }
        Log.e("eee", "$groupId-$groupName-$shiftPlanId-$shiftIdList")
        initView()
        initAdapter()
        initHttpRequest()
    }

    private fun initAdapter() {
        mAdapter = ChooseScheduleShiftAdapter(mList)
        mAdapter!!.openLoadAnimation()
        (findViewById(R.id.shiftRecyclerView) as RecyclerView).addOnItemTouchListener(object : OnItemClickListener() {
            // Toggles the tapped row. When unchecking, it removes every copy of the id; iterating
            // over reversed(), a separate list, keeps those removals from disturbing the loop.
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                val entity = mAdapter!!.getItem(position) as ShiftPlanMondayEntity
                if (!entity.isCheck) {
                    entity.isCheck=(true)
                    chooseList.add(entity.id)
                } else {
                    entity.isCheck=(false)
                    for (id in chooseList.reversed()){
                        if (entity.id==id){
                            chooseList.remove(id)
                        }
                    }

                }
                // Rebuilds every isCheck from chooseList, so the flags and the list cannot drift
                // apart. Cost is rows × selected ids.
                for (i in mList.indices){
                    mList[i].isCheck=(false)
                    for (j in chooseList.indices){
                        if (mList[i].id == chooseList[j]){
                            mList[i].isCheck=(true)
                        }
                    }
                }
                initAllCheck()
                if (mAdapter != null) {
                    mAdapter!!.notifyDataSetChanged()
                }
            }
        })
        (findViewById(R.id.shiftRecyclerView) as RecyclerView).addOnItemTouchListener(object : OnItemChildClickListener() {
            // The edit button opens the shift editor in "edit" mode for that row's shift id, with
            // the same offline guard as the add button.
            override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                when (view.id) {
                    R.id.overtime_rule_tv_edit -> {
                        if (!MyApp.getApp().networkStatus) {
                            ToastUtil.showToast(MyApp.getApp(), SAKIUtils.getLocalLanguage("8N2WTK"))
                            return
                        }
                        val entity = mAdapter!!.getItem(position) as ShiftPlanMondayEntity
                        val shiftId = entity.id
                        val intent = Intent()
                        intent.setClass(this@ScheduleShiftActivity, ShiftSettingActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString(SHIFT_TYPE, "edit")
                        bundle.putString(SHIFT_ID, shiftId)
                        bundle.putString(TYPE, shiftType)
                        bundle.putString(SHIFT_PLAN_ID, shiftPlanId)
                        bundle.putString(GROUP_ID, groupId)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }
                }
            }
        })
        // The footer must be added before the adapter is attached to the RecyclerView.
        mAdapter!!.addFooterView(footerView)
        val v = findViewById(R.id.shiftRecyclerView) as RecyclerView
        v.adapter = mAdapter
    }



    /**
     * Checks the header box only when every row is checked. For example, 3 of 4 checked gives
     * false; an empty list gives 0 == 0, so the box is checked.
     */
    private fun initAllCheck() {
        var sum = 0
        for (i in 0..mList.size - 1) {
            if (mList[i].isCheck) {
                sum = sum + 1
            }
        }
        (findViewById(R.id.header_iv_choose) as CheckBox).isChecked=(sum == mList.size)


    }

    private fun initView() {
        chooseList.clear()
        // A null or empty extra leaves the selection empty. Otherwise the value must be a JSON
        // array of strings.
        if (!TextUtils.isEmpty(shiftIdList)){
            chooseList.addAll(Gson().fromJson(shiftIdList, object:TypeToken<List<String>>(){}.type))
        }
        (findViewById(R.id.toolbar_iv_cancel) as ImageView).setImageResource(R.drawable.back_return)
        (findViewById(R.id.toolbar_right_title) as TextView).text=SAKIUtils.getLocalLanguage("M2LGVB")
        (findViewById(R.id.toolbar_iv_cancel) as ImageView).setOnClickListener(this@ScheduleShiftActivity)
        (findViewById(R.id.toolbar_right_title) as TextView).setOnClickListener(this@ScheduleShiftActivity)
        (findViewById(R.id.header_iv_choose) as CheckBox).setOnClickListener(this@ScheduleShiftActivity)
        (findViewById(R.id.notify_tv_title) as TextView).text=SAKIUtils.getLocalLanguage("PL7096")
        (findViewById(R.id.notify_tv_subtitle) as TextView).text=groupName
        (findViewById(R.id.header_tv_choose) as TextView).text=SAKIUtils.getLocalLanguage("1PLOOR")
        (findViewById(R.id.shiftRecyclerView) as RecyclerView).setHasFixedSize(true)
        (findViewById(R.id.shiftRecyclerView) as RecyclerView).layoutManager=LinearLayoutManager(this@ScheduleShiftActivity)
        // Cached ids later passed to the privilege request.
        companyId = ACache.get(MyApp.getApp()).getAsString("company_id")
        employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id")

    }

    /**
     * Requests group setup and the shift list in parallel. The privilege request is sent only from
     * inside the shift list callback, so permissions are applied to an adapter that already holds
     * data.
     */
    private fun initHttpRequest() {
        val subscriberOnNext = object : PageDataSubscriberOnNext<AttendenceGroupSetEntity> {
            override fun onNext(attendenceGroupSetEntity: AttendenceGroupSetEntity?) {
                shiftType = attendenceGroupSetEntity!!.type
            }

        }
        AttendenceDataHttpRequest.getInstance(MyApp.getApp()).getAttendenceGroupSetUp(ServiceProgressSubscriber(subscriberOnNext, this@ScheduleShiftActivity), groupId)
        val androidSetupSubscriberOnNext = object :PageDataSubscriberOnNext<List<AttendancePrivilegeEntity>>{
            override fun onNext(data: List<AttendancePrivilegeEntity>?) {
                // The first entry whose type is one of the three scheduling values decides the
                // result, and the loop then stops. SCHEDULING_ALL shows the add row; SCHEDULING_NO
                // and SCHEDULING_UPT hide it. If no entry matches, the footer and the adapter
                // permission stay unchanged.
                for ( i:AttendancePrivilegeEntity in data!!){
                    if ("SCHEDULING_NO" == i.type) {
                        viewHolderFooter!!.rlAdd!!.visibility = View.GONE
                        mAdapter?.let {
                            it.setPermission(i.type)
                            it.notifyDataSetChanged()
                        }
                        break
                    } else if ("SCHEDULING_ALL" == i.type) {
                        viewHolderFooter!!.rlAdd!!.visibility = View.VISIBLE
                        mAdapter?.let {
                            it.setPermission(i.type)
                            it.notifyDataSetChanged()
                        }
                        break
                    } else if ("SCHEDULING_UPT" == i.type) {
                        viewHolderFooter!!.rlAdd!!.visibility = View.GONE
                            mAdapter?.let {
                                it.setPermission(i.type)
                                it.notifyDataSetChanged()
                            }
                        break
                    }
                }
            }

        }
        val shiftSubscriberOnNext = object : PageDataSubscriberOnNext<MutableList<ShiftPlanMondayEntity>> {
            override fun onNext(data: MutableList<ShiftPlanMondayEntity>) {
                // Replaces mList with the response list and hands that same list to the adapter.
                // Later isCheck changes on mList are therefore what the adapter shows.
                mList=data
                mAdapter!!.setNewData(mList)
                // Index from id to entity. If ids repeat, the last entity with that id receives
                // the check.
                var shiftMap = LinkedHashMap<String?,ShiftPlanMondayEntity>()
                for (i:ShiftPlanMondayEntity in mList){
                    shiftMap.put(i.id,i)
                }
                // Iterates over a set copy, so removing from chooseList inside the loop is
                // allowed. Ids missing from the new list are dropped. Example: chosen ["s1","s9"]
                // against shifts s1 and s2 checks s1 and leaves chooseList ["s1"].
                val showMeListWithoutDuplicates = HashSet(chooseList)
                for (id:String in showMeListWithoutDuplicates){
                    if (shiftMap.containsKey(id)){
                        shiftMap[id]?.isCheck=(true)
                    }else{
                        chooseList.remove(id)
                    }
                }
                initAllCheck()
                mAdapter!!.notifyDataSetChanged()
                AttendenceDataHttpRequest.getInstance(MyApp.getApp()).getAttendancePrivilegeList(ServiceProgressSubscriber(androidSetupSubscriberOnNext,this@ScheduleShiftActivity),employeeId, companyId)
            }
        }
        // Despite its name, this holds the cached company_id; it is sent together with groupId.
        val group_id = ACache.get(MyApp.getApp()).getAsString("company_id")
        AttendenceDataHttpRequest.getInstance(MyApp.getApp()).getShift(ProgressSubscriber(shiftSubscriberOnNext, this@ScheduleShiftActivity), group_id, groupId)
    }

    /**
     * 更新新增数据源
     */
    @Subscribe
    fun refresh(shiftSettingEvent: ShiftSettingEvent) {
        // Empties the visible list and reruns every request. chooseList is kept, so the reload
        // reapplies the selection and drops ids of shifts that no longer exist.
        mList.clear()
        mAdapter?.notifyDataSetChanged()
        initHttpRequest()
    }

    /**
     * By the time this runs, the CheckBox has already toggled, so isChecked is the new state.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.toolbar_iv_cancel -> finish()
            R.id.toolbar_right_title -> initSubmit()
            R.id.header_iv_choose -> {
                // Select-all rebuilds chooseList in list order, and deselect-all leaves it empty.
                // In both cases no earlier ids survive.
                chooseList.clear()
                val isCheck = (findViewById(R.id.header_iv_choose) as CheckBox).isChecked
                if (isCheck){
                    for (i in mList.indices){
                        mList[i].isCheck = true
                        chooseList.add(mList[i].id)
                    }
                }else{
                    for (i in mList.indices){
                        mList[i].isCheck = false
                    }
                }

                mAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Sends {"shiftIdList":[ids], "attendanceGroupId":groupId}. On success it closes the screen
     * and posts AttendanceSettingEvent("schedule").
     */
    private fun initSubmit() {
        val shiftSubscriberOnNext = object : PageDataSubscriberOnNext<Any> {
            override fun onNext(data: Any?) {
                finish()
                EventBus.getDefault().post(AttendanceSettingEvent("schedule"))

            }
        }
        val m = JSONObject()
        try {
            m.put("shiftIdList", JSONArray(chooseList))
            m.put("attendanceGroupId", groupId)
        } catch (e: JSONException) {
            // If a put fails, the error is only printed and the body is still sent with whatever
            // was added.
            e.printStackTrace()
        }

        // OkHttp uses UTF-8 when the media type names no charset.
        val body = RequestBody.create(MediaType.parse("application/json"), m.toString())

        AttendenceDataHttpRequest.getInstance(MyApp.getApp()).postAttendanceGroupScheduleShift(ProgressSubscriber<Any>(shiftSubscriberOnNext, this@ScheduleShiftActivity), body)
    }
}
