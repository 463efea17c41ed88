/*
 * Shows a checklist of employees received as a JSON extra and lets the user change the selection
 * one row at a time or all at once. After a confirmation dialog, it posts the IDs of the checked
 * employees as a schedule notice. onCreate reads the "employeeList" extra, and initView then
 * parses it into mList, marks every entry checked and wires up the list, the header checkbox and
 * the send button. After every selection change, initAllCheck rebuilds the header and send-button
 * state from mList. A successful post returns to ScheduleActivity.
 */
package com.mellevel.bipolite.kotlin.view.schedule

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import com.mellevel.bipolite.R
import com.mellevel.bipolite.activity.base.BaseActivity
import com.mellevel.bipolite.http.service.AttendenceDataHttpRequest
import com.mellevel.bipolite.kotlin.adapter.ScheduleNotifyEmployeeAdapter
import com.mellevel.bipolite.kotlin.bean.ScheduleEmployeeEntity
import com.mellevel.bipolite.kotlin.bean.ScheduleNoticeRequestBody
import com.mellevel.bipolite.myapp.MyApp
import com.mellevel.bipolite.utils.SAKIUtils
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 排班选择人员页面
 */
class ScheduleNotifyEmployeeActivity : BaseActivity(), View.OnClickListener {

    /**
     * Raw JSON array taken from the "employeeList" extra. It stays null when the intent carries no
     * extras and is parsed only once, in initView.
     */
    private var employeeList: String? = null

    /**
     * Backing list shared by the adapter, the click handlers and postNotice. The check flag on
     * each entry is the only record of the selection.
     */
    private val mList = mutableListOf<ScheduleEmployeeEntity>()
    private var mAdapter: ScheduleNotifyEmployeeAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_schedule_notify_employee)
        var intent = intent
        val bundle = intent.extras
        if (bundle != null) {
            employeeList = bundle.getString("employeeList")
        }
        // Must run after employeeList is read, because initView parses it.
        initView()
    }

    private fun initView() {

        (findViewById(R.id.toolbar_iv_cancel) as ImageView).setImageResource(R.drawable.back_return)
        (findViewById(R.id.toolbar_iv_cancel) as ImageView).setOnClickListener(this)
        (findViewById(R.id.toolbar_right_title) as TextView).visibility = View.GONE
        (findViewById(R.id.notify_tv_title) as TextView).text = SAKIUtils.getLocalLanguage("A36725")
        (findViewById(R.id.header_iv_choose) as CheckBox).setOnClickListener(this)
        (findViewById(R.id.notify_tv_footer_send) as TextView).text = SAKIUtils.getLocalLanguage("07M1SR")
        (findViewById(R.id.notify_tv_footer_send) as TextView).setOnClickListener(this)
        // The TypeToken keeps the generic element type, so Gson builds ScheduleEmployeeEntity
        // objects instead of generic maps.
        var results = Gson().fromJson<MutableList<ScheduleEmployeeEntity>>(employeeList, object : TypeToken<MutableList<ScheduleEmployeeEntity>>() {

        }.type)
        mList.addAll(results)
        // Every employee starts out selected. With a non-empty list, the header checkbox therefore
        // begins checked and the send button enabled.
        for (
        i in mList) {
            i.check = true
        }
        (findViewById(R.id.notifyRecyclerView) as RecyclerView).setHasFixedSize(true)
        (findViewById(R.id.notifyRecyclerView) as RecyclerView).layoutManager = LinearLayoutManager(this)
        mAdapter = ScheduleNotifyEmployeeAdapter(mList)
        (findViewById(R.id.notifyRecyclerView) as RecyclerView).addOnItemTouchListener(object : OnItemClickListener() {
            // Flips the tapped row's flag, resyncs the header and send button through
            // initAllCheck, then redraws every row.
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                (adapter.getItem(position) as ScheduleEmployeeEntity).check = !(adapter.getItem(position) as ScheduleEmployeeEntity).check
                initAllCheck()
                if (mAdapter != null) {
                    mAdapter!!.notifyDataSetChanged()
                }
            }
        })
        (findViewById(R.id.notifyRecyclerView) as RecyclerView).adapter = mAdapter

        initAllCheck()
    }

    /**
     * Counts the checked entries and derives the header and footer state from that count. Example:
     * with 3 employees and 2 checked, the header is unchecked and send stays enabled; with 0
     * checked, send is disabled and gray.
     */
    private fun initAllCheck() {
        var selectCount = 0
        for (i in mList.indices) {
            if (mList[i].check) {
                selectCount++
            }
            (findViewById(R.id.header_iv_choose) as CheckBox).isChecked = selectCount == mList.size
        }
        if (selectCount > 0) {
            (findViewById(R.id.notify_tv_footer_send) as TextView).setEnabled(true)
            (findViewById(R.id.notify_tv_footer_send) as TextView).setBackgroundResource(R.drawable.bg_btn_rectangle_login)
        } else {
            (findViewById(R.id.notify_tv_footer_send) as TextView).setEnabled(false)
            (findViewById(R.id.notify_tv_footer_send) as TextView).setBackgroundResource(R.drawable.bg_btn_rectangle_login_gray)
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            com.mellevel.bipolite.online.R.id.toolbar_iv_cancel -> {
                finish()
            }
            com.mellevel.bipolite.online.R.id.header_iv_choose -> {
                // The CheckBox has already toggled itself when onClick fires, so isChecked holds
                // the new state. Every entry is then set to match it.
                var flag = (findViewById(R.id.header_iv_choose) as CheckBox).isChecked
                if (flag) {
                    for (i in mList.indices) {
                        mList[i].check = true
                    }
                    mAdapter!!.notifyDataSetChanged()
                } else {
                    for (i in mList.indices) {
                        mList[i].check = false
                    }
                    mAdapter!!.notifyDataSetChanged()
                }
                // Re-derives the send button after the bulk change, disabling it when everything
                // was cleared.
                initAllCheck()
            }
            com.mellevel.bipolite.online.R.id.notify_tv_footer_send -> {
                initDoubleConfirmDialog()
            }
        }
    }

    private fun initDoubleConfirmDialog() {
        val dialog = CustomDialog(this, R.style.customDialog, R.layout.dialog_delete_leave_group)
        // Touching outside does not close the dialog, so it can be closed only by cancel or
        // confirm.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        val tips = (dialog.findViewById(R.id.dialog_tv_tips) as TextView)
        tips.text = SAKIUtils.getLocalLanguage("VNG1U2")
        val cancel = (dialog.findViewById(R.id.dialog_delete_group_cancel) as TextView)
        val confirm = (dialog.findViewById(R.id.dialog_delete_group_confirm) as TextView)

        cancel.text = SAKIUtils.getLocalLanguage("ZCYE20")
        confirm.text = SAKIUtils.getLocalLanguage("D691JW")
        // Dismisses the dialog before posting, so a progress display started by the request is not
        // hidden behind it.
        confirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
                postNotice()
            }
        })
        cancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
            }
        })
    }

    /**
     * Collects the IDs of the checked entries in list order and wraps them in
     * ScheduleNoticeRequestBody. The body is serialised with Gson and sent as application/json.
     * Example: for entries a, b and c with b unchecked, employeeIdList is [a, c]. The request
     * result reaches mDataObserver through ProgressSubscriber.
     */
    private fun postNotice() {
        val mDataObserver = object : PageDataSubscriberOnNext<Any> {
            override fun onNext(any: Any) {
                initIntent()
            }
        }
        var list = mutableListOf<String>()
        for (it in mList) {
            if (it.check) {
                // Every checked entry must have a non-null id, or this throws.
                list.add(it.id!!)
            }
        }
        val body = ScheduleNoticeRequestBody()
        body.employeeIdList = list
        var json = Gson().toJson(body)
        val jsonBody = RequestBody.create(MediaType.parse("application/json"), json)
        AttendenceDataHttpRequest.getInstance(MyApp.getApp().applicationContext).postShiftScheduleNotice(ProgressSubscriber<Any>(mDataObserver, this), jsonBody)

    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP makes Android finish the activities above an existing
     * ScheduleActivity in the task, including this one, instead of stacking a new copy.
     */
    private fun initIntent() {
        var intent = Intent()
        intent.setClass(this, ScheduleActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

}
