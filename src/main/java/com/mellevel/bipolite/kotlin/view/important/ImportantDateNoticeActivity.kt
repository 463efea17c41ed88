/*
 * Shows a list of employees tied to one important-date reminder. onCreate reads the reminder
 * fields from the launching Intent's extras, then initView fills the toolbar, the headers and the
 * RecyclerView layout. initAdapter binds the list, and initRequestData fetches the employees over
 * HTTP. The fetched entities are copied into mList, which the adapter also holds, so every refresh
 * works by mutating that one list and notifying the adapter. Tapping an avatar opens the
 * address-book detail screen for that employee, and the toolbar cancel icon or the back key
 * finishes the activity.
 */
package com.mellevel.bipolite.kotlin.view.important

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.mellevel.bipolite.R
import com.mellevel.bipolite.activity.addressbook.AddressBookDetailActivity
import com.mellevel.bipolite.activity.base.BaseActivity
import com.mellevel.bipolite.http.service.AttendenceDataHttpRequest
import com.mellevel.bipolite.kotlin.adapter.ImportantDateNoticeAdapter
import com.mellevel.bipolite.kotlin.bean.ImportantNoticeEmployeeEntity
import com.mellevel.bipolite.myapp.MyApp
import com.mellevel.bipolite.utils.DateUtil
import com.mellevel.bipolite.utils.SAKIUtils
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber
import com.mellevel.data.cache.ACache
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

class ImportantDateNoticeActivity : BaseActivity(), View.OnClickListener {
    private var mAdapter: ImportantDateNoticeAdapter? = null
    /**
     * Filled from the Intent extras in onCreate; each of these fields stays null when the extras
     * bundle is missing.
     */
    private var noticeId: String? = null
    private var num: String? = null
    private var expireTime: String? = null
    private var showExpireTime: String? = null
    private var remindTime: String? = null
    /**
     * Not taken from the Intent; initView reads it from ACache, so it is set before
     * initRequestData sends it.
     */
    private var companyId: String? = null
    private var remindType: String? = null

    /**
     * The adapter is built on this exact instance, so updates must change it in place rather than
     * assign a new list.
     */
    private val mList: MutableList<ImportantNoticeEmployeeEntity> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_important_date_notice)
        val intent = intent
        val bundle = intent.extras
        if (bundle != null) {
            noticeId = bundle.getString("noticeId")
            num = bundle.getString("num")
            expireTime = bundle.getString("expireTime")
            showExpireTime = bundle.getString("showExpireTime")
            remindTime = bundle.getString("remindTime")
            remindType = bundle.getString("remindType")
        }
        // Order matters: initView sets companyId and the layout manager, and initAdapter creates
        // mAdapter, which the response callback dereferences with !!.
        initView()
        initAdapter()
        initRequestData()

    }

    private fun initRequestData() {

        val subscriber: PageDataSubscriberOnNext<List<ImportantNoticeEmployeeEntity>>
                = object : PageDataSubscriberOnNext<List<ImportantNoticeEmployeeEntity>> {
            override fun onNext(employeeEntities: List<ImportantNoticeEmployeeEntity>) {
                // Clearing before adding replaces any earlier results instead of appending
                // duplicates.
                mList.clear()
                mList.addAll(employeeEntities)
                mAdapter!!.notifyDataSetChanged()
            }
        }
        // The request needs the expiry as a Long: "1700000000000" parses and is sent, while null
        // or non-numeric text returns here, so no request is made and the list stays empty.
        val expire = showExpireTime?.toLongOrNull() ?: return
        AttendenceDataHttpRequest.getInstance(MyApp.getApp().applicationContext)
                .getImportantNoticeList(ProgressSubscriber(subscriber, this),
                        companyId, remindType, expire, noticeId)

    }

    private fun initAdapter() {
        mAdapter = ImportantDateNoticeAdapter(mList)
        val view: RecyclerView = findViewById(R.id.noticeRecyclerView)
        // Handles clicks on child views inside rows; only the avatar id is acted on, and clicks on
        // other children fall through the when and do nothing.
        view.addOnItemTouchListener(object : OnItemChildClickListener() {
            override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                val item: ImportantNoticeEmployeeEntity = adapter!!.getItem(position) as ImportantNoticeEmployeeEntity
                when (view.id) {
                    com.mellevel.bipolite.R.id.person_iv_avatar -> {
                        val intent = Intent(this@ImportantDateNoticeActivity, AddressBookDetailActivity::class.java)
                        val BUNDLE = Bundle()
                        // The detail screen receives the row's id as employee_id and its coOrgId
                        // as company_id.
                        BUNDLE.putString("employee_id", item.id)
                        BUNDLE.putString("company_id", item.coOrgId)
                        intent.putExtras(BUNDLE)
                        startActivity(intent)
                    }
                }
            }
        })
        view.adapter = mAdapter
    }

    private fun initView() {
        companyId = ACache.get(MyApp.getApp()).getAsString("company_id")
        (findViewById<View>(R.id.toolbar_iv_cancel) as ImageView).setImageResource(R.drawable.back_return)
        findViewById<View>(R.id.toolbar_iv_cancel).setOnClickListener(this)

        (findViewById<View>(R.id.toolbar_right_title) as TextView).visibility = View.GONE
        (findViewById<View>(R.id.tv_all_title) as TextView).text = SAKIUtils.getLocalLanguage("CMXL6G")
        var reminderDate: String? = null
        // The subtitle shows the reminder time only when remindTime is non-empty; otherwise the
        // view is hidden and takes no space.
        if (!TextUtils.isEmpty(remindTime)) {
            (findViewById<View>(R.id.tv_all_subtitle) as TextView).text = DateUtil.getDateHourMin(remindTime)
            (findViewById<View>(R.id.tv_all_subtitle) as TextView).visibility = View.VISIBLE
        } else {
            (findViewById<View>(R.id.tv_all_subtitle) as TextView).visibility = View.GONE
        }

        var text = ""
        // Maps the reminder type code to a localized label; any code not listed leaves text empty,
        // so {title} is replaced with "".
        when (remindType) {
            "ELC" ->
                text = SAKIUtils.getLocalLanguage("EL7LMA")
            "PP" ->
                text = SAKIUtils.getLocalLanguage("9L335S")
            "EPP" ->
                text = SAKIUtils.getLocalLanguage("YOMYLB")
            "LWD" -> text = SAKIUtils.getLocalLanguage("Z5IFC1")
            "INDUCTION" -> text = SAKIUtils.getLocalLanguage("7N97PH")
            "BIRTHDAY" -> text = SAKIUtils.getLocalLanguage("GEN7LD")
        }
        // showExpireTime is formatted with DateUtil.getDate only when it is non-empty.
        if (!TextUtils.isEmpty(showExpireTime)) {
            reminderDate = DateUtil.getDate(showExpireTime)
        }
        // Fill the {num}, {date} and {title} placeholders of the localized template
        (findViewById<View>(R.id.notice_tv_subtitle) as TextView).text = SAKIUtils.getLocalLanguage("CMLLL2")
                .replace("{num}", num.toString())
                .replace("{date}", reminderDate.toString())
                .replace("{title}", text.toString())

        // The layout manager is set here, before initAdapter attaches the adapter to the same
        // RecyclerView.
        with(findViewById<View>(R.id.noticeRecyclerView) as RecyclerView) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@ImportantDateNoticeActivity)
        }
    }

    override fun onClick(v: View?) {
        // The !! means this throws if the click arrives with a null view.
        if (v!!.id == com.mellevel.bipolite.online.R.id.toolbar_iv_cancel) back()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // back() finishes the activity, and the key event is still passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) back()
        return super.onKeyDown(keyCode, event)
    }

    private fun back() {
        finish()
    }

}
