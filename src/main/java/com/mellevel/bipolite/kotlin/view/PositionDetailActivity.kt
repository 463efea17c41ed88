/*
 * Shows a form for creating or editing a position (name, code and rank) and sends it to the
 * server. onCreate reads the company id from the cache, builds the response handlers, starts
 * loading the rank list and then binds the views. initView reads the "type" and "itemId" extras:
 * "add" hides the delete button, while "edit" fetches the existing position, whose response fills
 * the fields and records the original name and code. The rank picker reads rankList and writes
 * rankId. Submit and delete responses close the screen and post an OrganizationRankEvent on
 * EventBus.
 */
package com.mellevel.bipolite.kotlin.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.mellevel.bipolite.R
import com.mellevel.bipolite.activity.base.BaseActivity
import com.mellevel.bipolite.entity.organization_setting.RankListEntity
import com.mellevel.bipolite.event.organization_setting.OrganizationRankEvent
import com.mellevel.bipolite.http.service.CommissionDataRequest
import com.mellevel.bipolite.http.service.OrganizationSettingDataHttpRequest
import com.mellevel.bipolite.myapp.MyApp
import com.mellevel.bipolite.utils.SAKIUtils
import com.mellevel.bipolite.utils.ToastUtil
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.OptionPicker
import com.mellevel.bipolite.widget.picker.wheel.address.encodeutil.TextUtils
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber
import com.mellevel.data.cache.ACache
import com.mellevel.data.entity.organization.EmployeeOrganizationInfoEntity

import okhttp3.MediaType
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus

/**
 * 岗位详情
 */
class PositionDetailActivity : BaseActivity(), View.OnClickListener {
    /**
     * Baseline name and code that the back button compares with the current text to decide whether
     * to ask before leaving; set from the loaded detail in edit mode.
     */
    private var positionName: String? = null
    private var positionCode: String? = null
    /**
     * Read from the "company_id" cache entry in onCreate; used to query ranks and sent as
     * "coOrgId" on submit.
     */
    private var companyId: String? = null
    private var imm: InputMethodManager? = null
    /**
     * Either "add" or "edit" from the intent extras; with any other value, submit sends nothing
     * and no detail is loaded.
     */
    private var type: String? = null
    /**
     * Id of the position being edited; lateinit and assigned only when the intent carries extras.
     */
    private lateinit var itemId: String
    private var data: EmployeeOrganizationInfoEntity.PositionDetailEntity? = null
    /**
     * Response handlers, all assigned in initHttpRequest, which must run before any request that
     * passes them.
     */
    private var subscriber: PageDataSubscriberOnNext<EmployeeOrganizationInfoEntity.PositionDetailEntity>? = null
    private var deleteSubscriber:PageDataSubscriberOnNext<*>? = null
    private var addSubscriber:PageDataSubscriberOnNext<*>? = null
    private var rankSubscriber:PageDataSubscriberOnNext<List<RankListEntity>>? = null
    /**
     * Filled only by rankSubscriber; until that response arrives, the rank picker has nothing to
     * show and does not open.
     */
    private val rankList : MutableList<RankListEntity> = ArrayList()
    /**
     * Id of the chosen rank, taken from the loaded detail or from the picker; sent as "rankId" and
     * stays null if neither sets it.
     */
    private var rankId:String ?= null
    /**
     * initHttpRequest runs before initView because the edit-mode request in initView passes
     * subscriber, which must already be assigned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_position_detail)
        // Kept for hiding the keyboard; onClick and submit dereference it with !!.
        imm= getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        companyId = ACache.get(MyApp.getApp()).getAsString("company_id")
        initHttpRequest()
        initView()
    }

    /**
     * Creates the four response handlers and starts the rank list request, which runs in both add
     * and edit mode.
     */
    private fun initHttpRequest() {
        //岗位详情
        subscriber=object :PageDataSubscriberOnNext<EmployeeOrganizationInfoEntity.PositionDetailEntity>{
            // Copies the loaded name and code into both the fields and the baseline fields, so an
            // untouched form counts as unchanged when going back.
            override fun onNext(t: EmployeeOrganizationInfoEntity.PositionDetailEntity?) {
                data=t
                if(data!=null){
                    positionName=data!!.name
                    positionCode=data!!.code
                    findViewById<EditText>(R.id.et_code).setText(data!!.code)
                    findViewById<EditText>(R.id.detailEtContent).setText(data!!.name)
                    // rankId is taken even when no rank object is attached; the rank label is only
                    // filled when it is.
                    rankId = data!!.rankId
                    if(data!!.rank != null){
                        findViewById<TextView>(R.id.tv_rank).setText(data!!.rank!!.name!!)
                    }
                }

            }
        }
        // On a successful delete, closes the screen and posts an event so listeners of position
        // changes can refresh.
        deleteSubscriber=object :PageDataSubscriberOnNext<Any>{
            override fun onNext(t: Any?) {
                finish()
                EventBus.getDefault().post(OrganizationRankEvent("position"))
            }
        }
        // Shared by both add and edit requests, so either success closes the screen and posts the
        // same event.
        addSubscriber=object :PageDataSubscriberOnNext<Any>{
            override fun onNext(t: Any?) {
                finish()
                EventBus.getDefault().post(OrganizationRankEvent("position"))
            }
        }
        rankSubscriber=object :PageDataSubscriberOnNext<List<RankListEntity>>{
            override fun onNext(t: List<RankListEntity>) {
                // Clearing first replaces the list, so a repeated response does not duplicate
                // ranks in the picker.
                rankList.clear()
                rankList.addAll(t)
            }
        }
        val app = MyApp.getApp()
        OrganizationSettingDataHttpRequest.getInstance(app.applicationContext).getRankList(ServiceProgressSubscriber(rankSubscriber, this), companyId);//获取头衔列表

    }

    private fun initView() {
        //绑定数据
        val intent = intent
        // Without extras, type stays null and itemId stays uninitialised.
        val bundle = intent.extras
        if (bundle != null) {
            type = bundle.getString("type") as String
            itemId = bundle.getString("itemId") as String
        }
        findViewById<ImageView>(R.id.toolbar_iv_cancel).setImageResource(R.drawable.back_return)
        findViewById<TextView>(R.id.toolbar_right_title).text = SAKIUtils.getLocalLanguage("M2LGVB")
        findViewById<TextView>(R.id.tv_all_title).text = SAKIUtils.getLocalLanguage("QBE7QO")
        findViewById<TextView>(R.id.subTitle).text = SAKIUtils.getLocalLanguage("23R2XS")
        findViewById<TextView>(R.id.btnDelete).text = SAKIUtils.getLocalLanguage("H2R806")
        findViewById<EditText>(R.id.detailEtContent).hint = SAKIUtils.getLocalLanguage("627H2G")
        findViewById<TextView>(R.id.tv_code_title).text = SAKIUtils.getLocalLanguage("TUOD1L")
        findViewById<EditText>(R.id.et_code).setHint(SAKIUtils.getLocalLanguage("RCBS9T"))
        findViewById<TextView>(R.id.tv_rank_title).text = SAKIUtils.getLocalLanguage("MWQ067")
        findViewById<TextView>(R.id.tv_rank).setHint(SAKIUtils.getLocalLanguage("FJFLNX"))
        findViewById<ImageView>(R.id.toolbar_iv_cancel).setOnClickListener(this)
        findViewById<TextView>(R.id.toolbar_right_title).setOnClickListener(this)
        findViewById<TextView>(R.id.btnDelete).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_rank).setOnClickListener(this)
        // Add mode hides the delete button; edit mode shows it and loads the current values of the
        // position.
        if ("add" == type) {
            // An empty baseline name means an empty name field counts as unchanged when going
            // back.
            positionName = ""
            findViewById<TextView>(R.id.btnDelete).visibility = View.GONE
        } else if ("edit" == type) {
            findViewById<TextView>(R.id.btnDelete).visibility = View.VISIBLE
            val app = MyApp.getApp()
            if (itemId != null) {
                CommissionDataRequest.getInstance(app.applicationContext).getPositionDetail(ProgressSubscriber(subscriber, this), itemId);//岗位详情
            }

        }
        //监听输入内容
        findViewById<EditText>(R.id.detailEtContent).addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }


    /**
     * Each branch that opens a dialog first hides the keyboard for both text fields.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            com.mellevel.bipolite.online.R.id.toolbar_iv_cancel->{
                imm!!.hideSoftInputFromWindow(findViewById<EditText>(R.id.detailEtContent).windowToken, 0)//获取软键盘，并点击取消后强制关闭软键盘
                imm!!.hideSoftInputFromWindow(findViewById<EditText>(R.id.et_code).windowToken, 0)
                // Leaves at once only if both fields still match the baseline; otherwise asks for
                // confirmation through initReturnDialog.
                if(findViewById<EditText>(R.id.detailEtContent).text.toString() == positionName &&
                        findViewById<EditText>(R.id.et_code).text.toString() == positionCode){ finish() }else{
                    initReturnDialog()
                }
            }
            com.mellevel.bipolite.online.R.id.tv_rank->{
                imm!!.hideSoftInputFromWindow(findViewById<EditText>(R.id.detailEtContent).windowToken, 0)
                imm!!.hideSoftInputFromWindow(findViewById<EditText>(R.id.et_code).windowToken, 0)
                initChooseDialog()
            }
            com.mellevel.bipolite.online.R.id.toolbar_right_title->{
                submit()
            }
            com.mellevel.bipolite.online.R.id.btnDelete->{
                imm!!.hideSoftInputFromWindow(findViewById<EditText>(R.id.detailEtContent).windowToken, 0)
                imm!!.hideSoftInputFromWindow(findViewById<EditText>(R.id.et_code).windowToken, 0)
                initDeleteDialog()
            }
        }
    }

    /**
     * 选择头衔弹框
     */
    private fun initChooseDialog() {
        // Builds parallel name and id lists, so the index returned by the picker maps straight
        // back to a rank id.
        val list1 = ArrayList<String>()
        val list2 = ArrayList<String>()
        for (rankBean in rankList) {
            list1.add(rankBean.name)
            list2.add(rankBean.id)
        }
        // With no ranks loaded, nothing is shown.
        if (list1.size != 0) {
            // Preselects the last name equal to the current label, or 0 if none matches; for names
            // ["A","B","A"] and label "A", b ends as 2.
            var b = 0
            for (i in list1.indices) {
                if (list1[i] == findViewById<TextView>(R.id.tv_rank).text.toString()) b = i
            }
            val optionPicker = OptionPicker(this, list1)
            optionPicker.setCanceledOnTouchOutside(false)
            optionPicker.setDividerRatio(0f)
            optionPicker.setShadowColor(ContextCompat.getColor(this, R.color.line_color), 40)
            optionPicker.setSelectedIndex(b)
            optionPicker.setCycleDisable(true)
            optionPicker.setTextSize(14)
            optionPicker.setTextColor(Color.BLACK)
            optionPicker.setHeight(-1)
            optionPicker.setOnOptionPickListener(object : OptionPicker.OnOptionPickListener {
                @SuppressLint("NewApi")
                override fun onOptionPicked(index: Int, item: String) {
                    // Updates the label and rankId together so the submitted id matches what is
                    // shown.
                    findViewById<TextView>(R.id.tv_rank).text = list1[index]
                    rankId = list2[index]
                }
            })
            optionPicker.show()
        }
    }

    //退出当前页面点击取消时弹框
    private fun initReturnDialog() {
        // Confirm dismisses the dialog and finishes without saving; cancel only dismisses it so
        // editing can go on.
        val builder = CustomDialog(this, R.style.customDialog, R.layout.dialog_delete_leave_group)
        builder.setCanceledOnTouchOutside(false)
        builder.show()
        (builder.findViewById(R.id.dialog_tv_tips) as TextView).text = SAKIUtils.getLocalLanguage("PNENJV")
        val tvLCancel = builder.findViewById(R.id.dialog_delete_group_cancel) as TextView
        val tvLConfirm = builder.findViewById(R.id.dialog_delete_group_confirm) as TextView
        tvLCancel.text = SAKIUtils.getLocalLanguage("ZCYE20")
        tvLConfirm.text = SAKIUtils.getLocalLanguage("D691JW")

        tvLConfirm.setOnClickListener {
            builder.dismiss()
            finish()
        }

        tvLCancel.setOnClickListener {
            builder.dismiss()
        }
    }

    /**
     * Rejects a name that is blank after trimming (for example "   ") with a toast and sends
     * nothing; otherwise builds a JSON body according to type.
     */
    fun submit() {
        imm!!.hideSoftInputFromWindow(findViewById<EditText>(R.id.et_code).windowToken, 0)
        imm!!.hideSoftInputFromWindow(findViewById<EditText>(R.id.detailEtContent).windowToken, 0)
        val content = findViewById<EditText>(R.id.detailEtContent).text.toString()
        if (TextUtils.isEmpty(content.trim())) {
            ToastUtil.showToast(this, SAKIUtils.getLocalLanguage("JWG4MT"))
        } else {
            val json = JSONObject()
            if ("add" == type) {//保存新增岗位
                try {
                    // The untrimmed name and the code are sent as typed; an empty code field is
                    // sent as an empty string.
                    json.put("coOrgId", companyId)
                    json.put("name", findViewById<EditText>(R.id.detailEtContent).text.toString())
                    json.put("code", findViewById<EditText>(R.id.et_code).text.toString())
                    json.put("rankId", rankId)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                // The JSON object is serialised to a string and sent as an application/json
                // request body.
                val body = RequestBody.create(MediaType.parse("application/json"), json.toString())
                CommissionDataRequest.getInstance(MyApp.getApp().applicationContext).addPosition(ServiceProgressSubscriber(addSubscriber, this), body);
            } else if ("edit" == type) {//保存修改的岗位名称
                try {
                    json.put("coOrgId", companyId)
                    json.put("name", findViewById<EditText>(R.id.detailEtContent).text.toString())
                    json.put("code", findViewById<EditText>(R.id.et_code).text.toString())
                    json.put("rankId", rankId)
                    json.put("id", itemId)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                val body = RequestBody.create(MediaType.parse("application/json"), json.toString())
                CommissionDataRequest.getInstance(MyApp.getApp().applicationContext).putEditPosition(ServiceProgressSubscriber(addSubscriber, this),itemId, body);
            }
        }
    }

    //删除岗位时弹框
    fun initDeleteDialog() {
        // Confirm dismisses the dialog and sends the delete request; the screen closes only once
        // deleteSubscriber receives a successful response.
        val builder = CustomDialog(this, R.style.customDialog, R.layout.dialog_delete_leave_group)
        builder.setCanceledOnTouchOutside(false)
        builder.show()
        (builder.findViewById(R.id.dialog_tv_tips) as TextView).text = SAKIUtils.getLocalLanguage("RD89D9")
        val tvLCancel = builder.findViewById(R.id.dialog_delete_group_cancel) as TextView
        val tvLConfirm = builder.findViewById(R.id.dialog_delete_group_confirm) as TextView
        tvLCancel.text = SAKIUtils.getLocalLanguage("ZCYE20")
        tvLConfirm.text = SAKIUtils.getLocalLanguage("D691JW")

        tvLConfirm.setOnClickListener {
            builder.dismiss()
            if (itemId != null) {
                CommissionDataRequest.getInstance(MyApp.getApp().applicationContext).deletePosition(ServiceProgressSubscriber(deleteSubscriber,this), itemId);//删除岗位
            }
        }
        tvLCancel.setOnClickListener { builder.dismiss() }
    }

}
