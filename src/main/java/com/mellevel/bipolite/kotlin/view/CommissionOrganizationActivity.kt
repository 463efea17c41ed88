/*
 * Lets the user pick commission organizations from a tree, one level at a time, and hands the
 * picks back as JSON. Each level uses two requests. One returns the path from the company root,
 * shown as a horizontal breadcrumb row. The other returns the children of the current
 * organization, shown in the vertical list. Drilling down, tapping a breadcrumb or going back
 * re-issues both requests with a new organization id. The selection lives in chooseList as id/name
 * pairs and is re-applied to each freshly loaded level by matching ids; confirming posts it on
 * EventBus and closes the screen.
 */
package com.mellevel.bipolite.kotlin.view

import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.mellevel.bipolite.R
import com.mellevel.bipolite.activity.attendance.batchchoose.BatchSelectedDepartmentActivity
import com.mellevel.bipolite.activity.base.BaseActivity
import com.mellevel.bipolite.entity.DataModel
import com.mellevel.bipolite.event.SelectedDepartmentEvent
import com.mellevel.bipolite.event.organization_setting.PositionEvent
import com.mellevel.bipolite.http.service.CommissionDataRequest
import com.mellevel.bipolite.kotlin.adapter.CommissionOrganizationAdapter
import com.mellevel.bipolite.kotlin.adapter.CommissionOrganizationTabAdapter
import com.mellevel.bipolite.kotlin.bean.CommissionOrganizationEntity
import com.mellevel.bipolite.myapp.MyApp
import com.mellevel.bipolite.utils.SAKIUtils
import com.mellevel.bipolite.utils.StringUtils
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber
import com.mellevel.data.cache.ACache
import com.mellevel.data.entity.organization.CommissionOrganizationItemEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.android.synthetic.main.activity_commission_organization.*

import okhttp3.MediaType
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 佣金组织选择界面.
 *
 */
class CommissionOrganizationActivity : BaseActivity(),View.OnClickListener {
    /**
     * Read from ACache in initToolbar and sent with every request, so initToolbar must run before
     * any request is made.
     */
    private lateinit var companyId:String
    /**
     * JSON array of DataModel taken from the "commissionList" extra, or "" when the extras or the
     * key are missing.
     */
    private lateinit var commission:String
    private var mAdapter: CommissionOrganizationAdapter? = null
    private lateinit var subscriber: PageDataSubscriberOnNext<CommissionOrganizationEntity>
    /**
     * Children of the current level; the list adapter is built on this same list, so it is cleared
     * and refilled in place rather than replaced.
     */
    private val mList = ArrayList<CommissionOrganizationItemEntity>()
    /**
     * Employee ids stored as a JSON array under "commission_employee_list"; the tip dialog appears
     * unless the current employeeId is among them.
     */
    private val employeeIdList = ArrayList<String>()
    private lateinit var employeeId: String
    private var viewHolderHeader: ViewHolderHeader? = null
    /**
     * Breadcrumb path returned by the route request; the last entry is the level on screen, and
     * goBack pops entries from the end.
     */
    private val mCurrentTabDataList = ArrayList<CommissionOrganizationItemEntity>()
    private var mCurrentDataAdapter: CommissionOrganizationTabAdapter? = null
    private lateinit var currentTabDataSubscriber: PageDataSubscriberOnNext<List<CommissionOrganizationItemEntity>>
    /**
     * Current selection, seeded from the intent and changed by row taps and
     * SelectedDepartmentEvent; it is matched to rows by id but trimmed by name.
     */
    private val chooseList = ArrayList<DataModel>()

    /**
     * Each read inflates a new view and replaces viewHolderHeader; the empty text is set but left
     * hidden.
     */
    private val emptyView: View
        get() {
            val view = LayoutInflater.from(this).inflate(R.layout.common_empty_data_list, departmentRecyclerview.parent as ViewGroup, false)
            viewHolderHeader = ViewHolderHeader(view)
            viewHolderHeader!!.tvEmpty?.visibility = View.GONE
            viewHolderHeader!!.tvEmpty?.text = SAKIUtils.getLocalLanguage("8FL5VK")
            return view
        }

    /**
     * Call order matters: initToolbar sets companyId and the adapters must exist before the first
     * responses arrive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_commission_organization)
        initToolbar()
        initCurrentTabAdapter()
        initAdapter()
        // At start the company id doubles as the organization id, so both lists open at the
        // company root.
        requestCurrentTabData(companyId)
        initHttpRequest(companyId)
    }

    /**
     * Besides setting up the header views, it decides whether to show the tip dialog, restores the
     * passed-in selection and loads companyId.
     */
    private fun initToolbar(){
        employeeId = ACache.get(this).getAsString("employee_id")
        val cacheListSize = ACache.get(this).getAsString("commission_employee_list")
        employeeIdList.clear()
        //判断全局变量commission_employee_list是否为空
        if(!TextUtils.isEmpty(cacheListSize)){
            employeeIdList.addAll(Gson().fromJson(cacheListSize,object : TypeToken<ArrayList<String>>() {}.type))
            // Linear scan of the cached ids; for example, with ["a","b"] cached and employee "c",
            // isHave stays false and the dialog is shown.
            var isHave = false
            for (item in employeeIdList) {
                if(employeeId.equals(item)) {
                    isHave = true
                }
            }
            if(!isHave) {
                initTipDialog()
            }
        }else{
            initTipDialog()
        }
        val bundle = getIntent().extras
        commission = bundle?.getString("commissionList") ?: ""
        chooseList.clear()
        if (!TextUtils.isEmpty(commission)) {
            chooseList.addAll(Gson().fromJson(commission, object : TypeToken<List<DataModel>>() {

            }.type))
        }
        // The count is padded with spaces and names are joined with "、"; picks A and B show " 2 "
        // and "A、B".
        if (chooseList.size > 0) {
            department_tv_choose_number.text = " " + chooseList.size + " "
            val nameList = ArrayList<String>()
            for (i in 0 until chooseList.size) {
                nameList.add(chooseList[i].name)
            }
            department_tv_choose_name.text = TextUtils.join("、", nameList)
        }
        companyId = ACache.get(this@CommissionOrganizationActivity).getAsString("company_id")
        department_iv_return.setOnClickListener(this)
        department_tv_choose_name.setOnClickListener(this)
        department_tv_confirm.setOnClickListener(this)
        department_tv_title.text = SAKIUtils.getLocalLanguage("JORZWR")
        department_tv_subtitle.visibility = View.GONE
        tv_choose.text = SAKIUtils.getLocalLanguage("RRML96")
        department_tv_choose_title.text = SAKIUtils.getLocalLanguage("K2ZRXJ")
    }

    /**
     * The dialog cannot be dismissed by touching outside it. The confirm button only closes it,
     * while cancel also records this employee so later openings skip the dialog.
     */
    private fun initTipDialog(){
        val tipDialog = CustomDialog(this, R.style.customDialog, R.layout.dialog_delete_leave_group)
        tipDialog.setCanceledOnTouchOutside(false)
        tipDialog.show()
        (tipDialog.findViewById(R.id.dialog_tv_tips) as TextView).text = SAKIUtils.getLocalLanguage("HRERL5")
        val tv_cancel = tipDialog.findViewById(R.id.dialog_delete_group_cancel) as TextView
        val tv_confirm = tipDialog.findViewById(R.id.dialog_delete_group_confirm) as TextView
        val line = tipDialog.findViewById(R.id.dialog_line) as View
        tv_confirm.text = SAKIUtils.getLocalLanguage("D691JW")
        tv_cancel.text = SAKIUtils.getLocalLanguage("0HCCU6")
        tv_cancel.setTextColor(ContextCompat.getColor(this, R.color.color_right_title))
        tv_confirm.setOnClickListener { tipDialog.dismiss() }
        tv_cancel.setOnClickListener {
            tipDialog.dismiss()
            //将该employeeId放入全局变量
            employeeIdList.add(employeeId)
            // Writes the whole list back under the same key initToolbar reads, using the
            // application context.
            ACache.get(MyApp.getApp()).put("commission_employee_list",Gson().toJson(employeeIdList))
        }

        dismissLoading()
    }

    /**
     * Replaces the subscriber on each call. A non-empty response replaces the breadcrumb and
     * scrolls to its last entry so the deepest level stays visible; with three entries it scrolls
     * to position 2.
     */
    private fun requestCurrentTabData(id:String){
        currentTabDataSubscriber = object : PageDataSubscriberOnNext<List<CommissionOrganizationItemEntity>> {
            override fun onNext(list: List<CommissionOrganizationItemEntity>?) {
                mCurrentTabDataList.clear()
                if (list != null && list.size > 0){
                    mCurrentTabDataList.addAll(list)
                    mCurrentDataAdapter?.notifyDataSetChanged()
                    mCurrentTabRecycleView.scrollToPosition(mCurrentDataAdapter!!.itemCount-1)
                }
            }
        }
        CommissionDataRequest.getInstance(MyApp.getApp()).getCommissionOrganizationRoute(ServiceProgressSubscriber(currentTabDataSubscriber,this),companyId,id)
    }

    /**
     * The breadcrumb row is horizontal; tapping a crumb with a non-empty id reloads both the child
     * list and the path for that organization.
     */
    private fun initCurrentTabAdapter() {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mCurrentDataAdapter = CommissionOrganizationTabAdapter(mCurrentTabDataList)
        mCurrentTabRecycleView.layoutManager = linearLayoutManager
        mCurrentTabRecycleView.adapter = mCurrentDataAdapter
        mCurrentTabRecycleView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = adapter.getItem(position) as CommissionOrganizationItemEntity
                if (!StringUtils.isEmpty(item.commissionOrgnizationId)){
                    initHttpRequest(item.commissionOrgnizationId)
                    requestCurrentTabData(item.commissionOrgnizationId)
                }
            }
        })
    }

    /**
     * A row tap toggles selection, while a tap on the row's down view drills into that
     * organization.
     */
    private fun initAdapter() {
        //设置条目显示模式
        departmentRecyclerview.setHasFixedSize(true)
        departmentRecyclerview.layoutManager = LinearLayoutManager(this)
        mAdapter = CommissionOrganizationAdapter(mList)
        mAdapter!!.openLoadAnimation()
        mAdapter!!.setEmptyView(emptyView)
        departmentRecyclerview.adapter = mAdapter
        departmentRecyclerview.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = adapter.getItem(position) as CommissionOrganizationItemEntity
                val dataModel = DataModel()
                dataModel.id = item.commissionOrgnizationId
                dataModel.name = item.name
                // Unchecked rows are checked and appended; checked rows are unchecked and every
                // chooseList entry with that id is removed.
                if (!item.isCheck) {
                    item.isCheck = true
                    chooseList.add(dataModel)
                } else {
                    item.isCheck = false
                    // Walking indices from the end keeps removals from shifting entries that are
                    // still to be visited.
                    for (i in chooseList.indices.reversed()) {
                        if (chooseList[i].id == item.commissionOrgnizationId) {
                            chooseList.remove(chooseList[i])
                        }
                    }
                }
                // The summary is rebuilt from chooseList after every tap so the count and names
                // always match it.
                val nameList = ArrayList<String>()
                for (i in 0 until chooseList.size) {
                    nameList.add(chooseList[i].name)
                }
                department_tv_choose_number.text = " " + chooseList.size + " "
                department_tv_choose_name.text = TextUtils.join("、", nameList)
                mAdapter!!.notifyDataSetChanged()
            }
        })
        departmentRecyclerview.addOnItemTouchListener(object : OnItemChildClickListener() {
            override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (view.id == R.id.item_department_tv_down) {
                    val iv_status = adapter.getViewByPosition(departmentRecyclerview, position, R.id.item_department_iv_status) as ImageView?
                    val item = adapter.getItem(position) as CommissionOrganizationItemEntity
                    // Both lists are emptied before the new requests, so rows from the previous
                    // level are not shown while loading.
                    mCurrentTabDataList.clear()
                    mCurrentDataAdapter!!.notifyDataSetChanged()
                    requestCurrentTabData(item.commissionOrgnizationId)
                    mList.clear()
                    mAdapter!!.notifyDataSetChanged()
                    initHttpRequest(item.commissionOrgnizationId)
                }
            }
        })
    }

    /**
     * Sends a JSON body with coOrgId and commissionOrgnizationId, plus paging arguments 0 and 0.
     * The response replaces mList, then rows whose id appears in chooseList are checked, so picks
     * made on other levels stay marked when a level is revisited.
     */
    private fun initHttpRequest(currentId:String) {
        subscriber = object : PageDataSubscriberOnNext<CommissionOrganizationEntity> {
            override fun onNext(commissionOrganizationEntity: CommissionOrganizationEntity?) {
                mList.clear()
                mList.addAll(commissionOrganizationEntity?.commissionOrgnizationList!!)
                mAdapter!!.setNewData(mList)
                // Nested scan; with n rows and m picks it does n×m id comparisons.
                for (i in mList.indices) {
                    for (j in chooseList.indices) {
                        if (mList[i].commissionOrgnizationId == chooseList[j].id) {
                            mList[i].isCheck = true
                        }
                    }
                }
                mAdapter!!.notifyDataSetChanged()
            }
        }
        val jsonObject = JSONObject()
        try {
            jsonObject.put("coOrgId", companyId)
            jsonObject.put("commissionOrgnizationId", currentId)
        } catch (e:JSONException) {
            e.printStackTrace()
        }
        val requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString())
        CommissionDataRequest.getInstance(MyApp.getApp()).postCommissionOrganizationList(ServiceProgressSubscriber(subscriber,this),requestBody,0,0)
    }

    override fun onClick(v: View?) {
        // The return icon behaves like the back key, the name line opens the selected-items
        // screen, and confirm publishes the selection.
        when(v?.id){
            R.id.department_iv_return -> goBack()
            R.id.department_tv_choose_name -> initIntent()
            R.id.department_tv_confirm -> {
                // Posts chooseList as JSON tagged "commission", then closes the screen.
                EventBus.getDefault().post(PositionEvent("commission", Gson().toJson(chooseList)))
                finish()
            }
        }
    }

    /**
     * Passes only the selected names, with type "commission"; the resulting
     * SelectedDepartmentEvent is therefore matched back by name.
     */
    private fun initIntent() {
        val nameList = ArrayList<String>()
        for (i in 0 until chooseList.size) {
            nameList.add(chooseList[i].name)
        }
        val intent = Intent(this, BatchSelectedDepartmentActivity::class.java)
        val bundle = Bundle()
        bundle.putStringArrayList("nameList", nameList)
        bundle.putString("type","commission")
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun goBack() {
        // With path [Company, A, B] it drops B and reloads both lists for A; with one crumb or
        // none it closes the screen.
        if (mCurrentTabDataList.size > 1){
            mCurrentTabDataList.removeAt(mCurrentTabDataList.size-1)
            mCurrentDataAdapter!!.setNewData(mCurrentTabDataList)
            mCurrentDataAdapter!!.notifyDataSetChanged()
            requestCurrentTabData(mCurrentTabDataList[mCurrentTabDataList.size-1].commissionOrgnizationId)
            initHttpRequest(mCurrentTabDataList[mCurrentTabDataList.size-1].commissionOrgnizationId)
        }else{
            finish()
        }
    }


    /**
     * Holds the text view of the empty-list layout so its text and visibility can be set.
     */
    class ViewHolderHeader(view: View) {
        var tvEmpty: TextView? = view.findViewById(R.id.common_empty_data_tv) as TextView
    }

    /**
     * 返回键监听.
     *
     * @param keyCode keyCode
     * @param event event
     * @return boolean
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is routed through goBack so it first climbs the breadcrumb before leaving.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    @Subscribe
    fun selectedDepartmentEvent(event:SelectedDepartmentEvent){
        // Receives the names still selected on the other screen and trims chooseList to those
        // names.
        mAdapter!!.setNewData(mList)
        var chooseList1 = event.list
        // The index only advances when an entry is kept, so a removal does not skip the next
        // entry; [A, B, C] with event [A, C] becomes [A, C].
        var i=0
        while (i < chooseList.size) {
            if (chooseList1.any{it==chooseList[i].name}){
                i++
            }else{
                chooseList.removeAt(i)
            }
        }
        // Every row is unchecked first, then re-checked by id, so removed picks lose their mark on
        // the visible level.
        for (i in mList.indices) {
            mList[i].isCheck = false
            for (j in chooseList.indices) {
                if (mList[i].commissionOrgnizationId == chooseList[j].id) {
                    mList[i].isCheck = true
                }
            }
        }
        // The summary text is rebuilt from the trimmed chooseList, matching the format used in
        // initToolbar.
        department_tv_choose_number.text = " " + chooseList.size + " "
        val nameList = ArrayList<String>()
        for (i in 0 until chooseList.size) {
            nameList.add(chooseList[i].name)
        }
        department_tv_choose_name.text = TextUtils.join("、", nameList)
        mAdapter!!.notifyDataSetChanged()
    }
}
