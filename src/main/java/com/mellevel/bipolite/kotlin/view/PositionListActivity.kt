/*
 * Shows a server-fetched list of positions and lets the user toggle which ones are chosen,
 * starting from a JSON array of preselected positions passed in the launching intent's extras.
 * onCreate stores that JSON, and initView turns it into chooseList and sets up the toolbar and
 * RecyclerView. initAdapter then attaches the adapter, header and click handling, and
 * initHttpRequest posts the company id and fills mList when the response arrives; this order
 * matters because the request needs companyId and its callback needs mAdapter. Selection state is
 * kept twice, as the isCheck flag on rows in mList and as entries in chooseList, and clicks update
 * both. Tapping the right toolbar title posts the chosen list over EventBus and closes, while the
 * cancel icon closes without posting.
 */
package com.mellevel.bipolite.kotlin.view

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.mellevel.bipolite.R
import com.mellevel.bipolite.activity.base.BaseActivity
import com.mellevel.bipolite.adapter.organization_setting.PositionListChooseAdapter
import com.mellevel.bipolite.entity.DataModel
import com.mellevel.bipolite.event.organization_setting.PositionEvent
import com.mellevel.bipolite.http.service.CommissionDataRequest
import com.mellevel.bipolite.kotlin.bean.PositionListEntity
import com.mellevel.bipolite.myapp.MyApp
import com.mellevel.bipolite.utils.SAKIUtils
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber
import com.mellevel.data.cache.ACache
import com.mellevel.data.entity.organization.EmployeeOrganizationInfoEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus

class PositionListActivity : BaseActivity(), View.OnClickListener {
    /**
     * JSON text of the preselected positions from the "positionList" extra; stays null when the
     * extra is missing, so nothing starts selected.
     */
    private var positionList: String? = null
    private var mAdapter: PositionListChooseAdapter? = null
    private var viewHolderHeader: ViewHolderHeader? = null
    /**
     * Read from ACache in initView and sent as "coOrgId", so initView has to run before
     * initHttpRequest.
     */
    private var companyId: String? = null

    /**
     * Shared by reference with the adapter and refilled in place, so rows appear after
     * notifyDataSetChanged without handing the adapter a new list.
     */
    private val mList = ArrayList<EmployeeOrganizationInfoEntity.PositionDetailEntity>()
    /**
     * Chosen positions as id/name pairs; this is what gets serialized and posted when the user
     * confirms.
     */
    private var chooseList = ArrayList<DataModel>()

    /**
     * Each read inflates a fresh header and replaces viewHolderHeader, so it is read once, from
     * initAdapter; the RecyclerView's parent only supplies layout params because attachToRoot is
     * false.
     */
    private val headerView: View
        get() {
            val layoutInflater = LayoutInflater.from(this)
            val view = layoutInflater.inflate(R.layout.layout_title_organization_setting, findViewById<RecyclerView>(R.id.recyclerview).parent as ViewGroup, false)
            viewHolderHeader = ViewHolderHeader(view)
            viewHolderHeader!!.tvAllTitle?.text = SAKIUtils.getLocalLanguage("A1O17L")
            viewHolderHeader!!.tvAllSubTitle?.visibility = View.VISIBLE
            viewHolderHeader!!.tvAllSubTitle?.text = SAKIUtils.getLocalLanguage("FB9LPE")
            return view
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_position_list)
        var bundle = intent.extras
        if (null != bundle) {
            positionList = bundle.getString("positionList")
        }
        initView()
        initAdapter()
        initHttpRequest()
    }

    private fun initHttpRequest() {
        val mSubscribe = object : PageDataSubscriberOnNext<PositionListEntity> {
            // Rebuilds mList from the response and checks each row whose name matches a chosen
            // entry; for example, with "Manager" chosen and "Manager" and "Clerk" returned, only
            // Manager is checked. Rows are matched by name here but by positionId when deselected.
            override fun onNext(entity: PositionListEntity?) {
                mList.clear()
                if (entity!!.positionVoList != null)
                    mList.addAll(entity.positionVoList)
                for (item in mList) {
                    item.isCheck = false
                    for (chooseItem in chooseList) {
                        if (item.name == chooseItem.name) {
                            item.isCheck = true
                        }
                    }
                }
                mAdapter!!.notifyDataSetChanged()
            }
        }
        val jsonObject = JSONObject()
        try {
            jsonObject.put("coOrgId", companyId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The body is a JSON object holding the single key coOrgId.
        val body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString())
        CommissionDataRequest.getInstance(MyApp.getApp().applicationContext).postPositionList(ServiceProgressSubscriber(mSubscribe, this), body, 0, 0)

    }

    private fun initView() {
        companyId = ACache.get(MyApp.getApp()).getAsString("company_id")
        findViewById<ImageView>(R.id.toolbar_iv_cancel).setImageResource(R.drawable.back_return)
        findViewById<TextView>(R.id.toolbar_right_title).text = SAKIUtils.getLocalLanguage("M2LGVB")
        findViewById<ImageView>(R.id.toolbar_iv_cancel).setOnClickListener(this)
        findViewById<TextView>(R.id.toolbar_right_title).setOnClickListener(this)
        // Cleared first so chooseList holds just the passed-in selection.
        chooseList.clear()
        if (positionList != null) {
            // Gson decodes the extra into position entities, and only positionId and name are
            // copied into each DataModel.
            val list: List<EmployeeOrganizationInfoEntity.PositionDetailEntity> = Gson().fromJson(positionList, object : TypeToken<List<EmployeeOrganizationInfoEntity.PositionDetailEntity>>() {}.type)
            for (i in list.indices) {
                val items = DataModel()
                items.id = list[i].positionId
                items.name = list[i].name
                chooseList.add(items)
            }
        }

        findViewById<RecyclerView>(R.id.recyclerview).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager = LinearLayoutManager(this)
    }

    private fun initAdapter() {
        mAdapter = PositionListChooseAdapter(mList)
        findViewById<RecyclerView>(R.id.recyclerview).addOnItemTouchListener(object : OnItemClickListener() {
            // Toggles the tapped row: checking appends a new id/name entry, and unchecking removes
            // every chooseList entry with that positionId. The loop walks the indices backwards so
            // that a removal doesn't shift entries it has yet to visit.
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = adapter.getItem(position) as EmployeeOrganizationInfoEntity.PositionDetailEntity?
                val items = DataModel()
                items.name = item!!.name
                items.id = item.positionId
                if (!item.isCheck) {
                    item.isCheck = true
                    chooseList.add(items)
                } else {
                    item.isCheck = false
                    for (j in chooseList.indices.reversed()) {
                        if (chooseList[j].id == item.positionId) {
                            chooseList.remove(chooseList[j])
                        }
                    }
                }
                mAdapter!!.notifyDataSetChanged()
            }
        })
        // The header is added before the adapter is attached to the RecyclerView.
        mAdapter!!.addHeaderView(headerView)
        findViewById<RecyclerView>(R.id.recyclerview).adapter = mAdapter
    }

    /**
     * Holds the two header TextViews, looked up once from the inflated header view.
     */
    class ViewHolderHeader constructor(view: View) {
        var tvAllTitle: TextView? = null
        var tvAllSubTitle: TextView? = null

        init {
            //组view
            tvAllTitle = view.findViewById<View>(com.mellevel.bipolite.online.R.id.tv_all_title) as TextView
            tvAllSubTitle = view.findViewById<View>(com.mellevel.bipolite.online.R.id.tv_all_subtitle) as TextView
        }
    }


    override fun onClick(v: View?) {
        // A null view matches neither branch and does nothing.
        when (v?.id) {
            com.mellevel.bipolite.online.R.id.toolbar_iv_cancel -> {
                finish()
            }
            com.mellevel.bipolite.online.R.id.toolbar_right_title -> {
                // Listeners receive a PositionEvent tagged "position" carrying chooseList as JSON,
                // then the screen closes.
                EventBus.getDefault().post(PositionEvent("position", Gson().toJson(chooseList)))
                finish()
            }
        }
    }
}
