/*
 * Lists the company's positions in a RecyclerView, with a header holding a title and subtitle and
 * a footer holding an empty-data message and an add button. onCreate runs setup in a fixed order:
 * the toolbar step reads companyId from the cache, the adapter step builds the header and footer
 * holders, then the request posts the company id. Each response is appended to mList, which the
 * adapter shares, and the empty views are toggled. Pull-to-refresh and a "position"
 * OrganizationRankEvent clear the list and request again. Tapping a row or the add button opens
 * PositionDetailActivity in edit or add mode.
 */
package com.mellevel.bipolite.kotlin.view

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.mellevel.bipolite.R
import com.mellevel.bipolite.activity.base.BaseActivity
import com.mellevel.bipolite.event.organization_setting.OrganizationRankEvent
import com.mellevel.bipolite.http.service.CommissionDataRequest
import com.mellevel.bipolite.kotlin.adapter.PositionListAdapter
import com.mellevel.bipolite.kotlin.bean.PositionListEntity
import com.mellevel.bipolite.myapp.MyApp
import com.mellevel.bipolite.utils.SAKIUtils
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber
import com.mellevel.data.cache.ACache
import com.mellevel.data.entity.organization.EmployeeOrganizationInfoEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import okhttp3.MediaType
import okhttp3.RequestBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

class PositionActivity : BaseActivity(), OnRefreshListener
{
    // The same list instance is handed to PositionListAdapter, so clearing or adding here followed
    // by notifyDataSetChanged is how the rows change.
    private val mList: MutableList<EmployeeOrganizationInfoEntity.PositionDetailEntity> = mutableListOf()
    // Assigned only in onNext, so reading it before the first response throws.
    private lateinit var data: PositionListEntity
    // Set by getHeaderView and getFooterView; onNext dereferences both with !!, so the adapter
    // must be built before any response arrives.
    private var viewHolderHeader: ViewHolderHeader? = null
    private var viewHolderFooter: ViewHolderFooter? = null
    var mAdapter: PositionListAdapter? = null
    // Filled in initToolbar from the cached "company_id" entry, and used as the request's coOrgId
    // and as the add button's itemId.
    lateinit var companyId: String
    /**
     * 请求网络 subscriber
     */
    private lateinit var subscriber: PageDataSubscriberOnNext<PositionListEntity>

    private fun getHeaderView(): View
    {
        val inflater = LayoutInflater.from(this)
        // The RecyclerView's parent is passed only to resolve layout params; attachToRoot is false
        // because the adapter adds the view itself.
        val view = inflater.inflate(
            R.layout.layout_title_organization_setting, findViewById<RecyclerView>(R.id.mRecyclerView)!!.parent as ViewGroup, false
        )
        viewHolderHeader = ViewHolderHeader(view)
        Log.e("eee", SAKIUtils.getLocalLanguage("ZK47TK") + "123")

        viewHolderHeader!!.tvAllTitle!!.text = SAKIUtils.getLocalLanguage("ZK47TK")
        viewHolderHeader!!.tvAllSubTitle!!.text = SAKIUtils.getLocalLanguage("7NTJKR")

        return view
    }

    private fun getFooterView(): View
    {
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(
            R.layout.organziation_setting_footer_view, findViewById<RecyclerView>(R.id.mRecyclerView)!!.parent as ViewGroup, false
        )
        viewHolderFooter = ViewHolderFooter(view)
        viewHolderFooter!!.tvEmptyData!!.text = SAKIUtils.getLocalLanguage("NATAW5")
        viewHolderFooter!!.attendenceTvAdd!!.text = "+ " + SAKIUtils.getLocalLanguage("0P3OI9")
        viewHolderFooter!!.attendenceTvAdd!!.setOnClickListener(object:View.OnClickListener{
            override fun onClick(view: View?)
            {
                // In add mode the company id is passed as itemId, since no position exists yet.
                initIntent("add",companyId)
            }
        })
        return view
    }


    // initToolbar must come before initHttpRequest because it sets the lateinit companyId, and
    // initAdapter must too because onNext uses the header and footer holders.
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_position)
        initToolbar()
        initView()
        initAdapter()
        initHttpRequest()
    }

    class ViewHolderHeader(view: View) {
        var tvAllTitle: TextView? = null
        var tvAllSubTitle: TextView? = null

        init {
            tvAllTitle = view.findViewById<View>(com.mellevel.bipolite.online.R.id.tv_all_title) as TextView
            tvAllSubTitle = view.findViewById<View>(com.mellevel.bipolite.online.R.id.tv_all_subtitle) as TextView
        }
    }

    class ViewHolderFooter(view: View) {
        var tvEmptyData: TextView? = null
        var attendenceTvAdd: TextView? = null

        init {
            tvEmptyData = view.findViewById<View>(R.id.common_empty_data_tv) as TextView
            attendenceTvAdd = view.findViewById<View>(R.id.attendence_tv_add) as TextView
        }
    }

    private fun initToolbar()
    {
        findViewById<ImageView>(R.id.toolbar_iv_cancel).setImageResource(R.drawable.back_return)
        val toolbar_right_title=findViewById<TextView>(R.id.toolbar_right_title)
        toolbar_right_title.visibility=View.GONE
        companyId = ACache.get(MyApp.getApp()).getAsString("company_id")
        findViewById<ImageView>(R.id.toolbar_iv_cancel).setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View?){
                finish()
            }
        })
    }

    private fun initView()
    {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(this)
        // Load-more is turned off, so the list shows whatever a single request returns.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
        findViewById<RecyclerView>(R.id.mRecyclerView)!!.layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.mRecyclerView)!!.setHasFixedSize(true)
    }

    private fun  initAdapter() {
        mAdapter = PositionListAdapter(mList)
        // The clicked item is cast to PositionDetailEntity, and its positionId is sent as itemId
        // with type "edit".
        findViewById<RecyclerView>(R.id.mRecyclerView)!!.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val positionEntity = adapter?.getItem(position) as EmployeeOrganizationInfoEntity.PositionDetailEntity
                val positionId = positionEntity.positionId
                initIntent("edit",positionId)

            }
        })
        // Header and footer are attached before the adapter is set on the RecyclerView.
        mAdapter!!.setHeaderView(getHeaderView())
        mAdapter!!.setFooterView(getFooterView())
        findViewById<RecyclerView>(R.id.mRecyclerView)!!.adapter = mAdapter
    }

    override fun onDestroy()
    {
        super.onDestroy()
    }

    /**
     * 请求网络
     */
    private fun initHttpRequest() {
        // A new subscriber is built on every request, replacing the previous one.
        subscriber = object : PageDataSubscriberOnNext<PositionListEntity>{
            override fun onNext(t: PositionListEntity) {
                data = t
                // A null positionVoList adds nothing, and the empty state then depends on whatever
                // mList already holds.
                if(data.positionVoList!=null){
                    mList.addAll(data.positionVoList)
                }

                // With 3 positions, the empty message and subtitle are hidden; with 0, both are
                // shown.
                if(mList.size>0){
                    viewHolderFooter!!.tvEmptyData!!.visibility = View.GONE;
                    viewHolderHeader!!.tvAllSubTitle!!.visibility  = View.GONE;


                }else{
                    viewHolderFooter!!.tvEmptyData!!.visibility = View.VISIBLE;
                    viewHolderHeader!!.tvAllSubTitle!!.visibility  = View.VISIBLE;
                }
                mAdapter!!.notifyDataSetChanged()
            }
        }

        val jsonObject = JSONObject()
        try
        {
            // If put throws, the exception is only printed and the request is sent without
            // coOrgId.
            jsonObject.put("coOrgId",companyId)
        } catch (e: JSONException)
        {
            e.printStackTrace()
        }
        // The body is the JSON object serialized as text, with the application/json media type.
        val body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString())
        // The page subscriber is wrapped together with this activity before being passed to
        // postPositionList.
        CommissionDataRequest.getInstance(MyApp.getApp().applicationContext)
            .postPositionList(ServiceProgressSubscriber<PositionListEntity>(subscriber, this),body, 0, 0)

    }

    override fun onRefresh(refreshlayout: RefreshLayout?)
    {
        // The old rows are cleared and redrawn before the new request so they don't show alongside
        // the new result, which onNext appends.
        mList.clear()
        mAdapter!!.notifyDataSetChanged()
        initHttpRequest()
        // The refresh indicator is closed right after the request is issued, not when its response
        // arrives.
        refreshlayout!!.finishRefresh()
    }

    //收到职位刷新事件时重新请求列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshData(event: OrganizationRankEvent)
    {
        // Events of any other type are ignored; only "position" clears the list and requests it
        // again.
        if (event.type == "position")
        {
            mList.clear()
            mAdapter!!.notifyDataSetChanged()
            initHttpRequest()
        }
    }
    //打开职位详情页
    private fun initIntent(type: String, s: String)
    {
        // PositionDetailActivity receives the extras "type" ("add" or "edit") and "itemId" (the
        // company id or the position id).
        val intent = Intent()
        intent.setClass(this, PositionDetailActivity::class.java)

        val bundle=Bundle()
        bundle.putString("type",type)
        bundle.putString("itemId",s)
        intent.putExtras(bundle)
        startActivity(intent)
    }


}
