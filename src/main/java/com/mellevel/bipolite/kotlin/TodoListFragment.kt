/*
 * Shows a to-do list in a RecyclerView whose header carries a titled count and an empty-state
 * panel. Data flows from the company id read out of ACache, through HomeDataHttpRequest, into
 * setFoldData. setFoldData turns each fold group into a ScheduleEntity, drops groups whose sum is
 * zero and refreshes the header. Pull-to-refresh and three EventBus events clear the lists and
 * fetch again. initView must build the header before any response arrives, because setFoldData
 * writes through viewHolder.
 */
package com.mellevel.bipolite.kotlin

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.mellevel.bipolite.R
import com.mellevel.bipolite.adapter.todo.TodoAdapter
import com.mellevel.bipolite.entity.todo.FoldEntity
import com.mellevel.bipolite.entity.todo.ScheduleEntity
import com.mellevel.bipolite.event.AmendSubmitEvent
import com.mellevel.bipolite.event.MainEvent
import com.mellevel.bipolite.event.ScheduleEvent
import com.mellevel.bipolite.fragment.base.BaseLazyFragment
import com.mellevel.bipolite.helper.WrapContentLinearLayoutManager
import com.mellevel.bipolite.http.service.HomeDataHttpRequest
import com.mellevel.bipolite.myapp.MyApp
import com.mellevel.bipolite.utils.SAKIUtils
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber
import com.mellevel.data.cache.ACache
import com.mellevel.data.entity.home.ApprovalEntity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class TodoListFragment : BaseLazyFragment() {
    
    private var mAdapter : TodoAdapter? = null
    private val mScheduleList : MutableList<ScheduleEntity> = arrayListOf()
    /**
     * Holds a copy of the latest server response, and is cleared on every reload.
     */
    private val foldList : MutableList<FoldEntity> = arrayListOf()
    private var companyId : String? = null
    private var foldSubscriber : PageDataSubscriberOnNext<List<FoldEntity>>? = null
    /**
     * Assigned only when the headerView getter runs in initView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var viewHolder : ViewHolder
    /**
     * Total of every group's sum, including groups later removed, which add zero anyway.
     */
    internal var num : Int = 0

    /**
     * Each read inflates a fresh header and replaces viewHolder, so it is read exactly once, in
     * initView.
     */
    private val headerView : View
        get() {
            val inflater = LayoutInflater.from(activity)
            // The RecyclerView's parent is passed only so layout params resolve; attachToRoot is
            // false, so adding the header is left to the adapter.
            val parent = view!!.findViewById<RecyclerView>(R.id.scheduleRecyclerView).parent as ViewGroup
            val headerView = inflater.inflate(R.layout.view_todo_header, parent, false)
            viewHolder = ViewHolder(headerView)
            viewHolder.mainNoData.text = SAKIUtils.getLocalLanguage("L84X9U")
            return headerView
        }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_todo_list, container, false)
        // Paired with the unregister in onDestroyView, so events only arrive while the view
        // exists.
        EventBus.getDefault().register(this)
        // Read once per view creation; every later request reuses this value.
        companyId = ACache.get(activity).getAsString("company_id")
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun loadData() {
        getTodoList()
    }

    override fun refreshData() {
        
    }
    
    private fun initView() {
        view!!.findViewById<RecyclerView>(R.id.scheduleRecyclerView).setHasFixedSize(true)
        view!!.findViewById<RecyclerView>(R.id.scheduleRecyclerView).layoutManager = WrapContentLinearLayoutManager(activity)
        mAdapter  = TodoAdapter(mScheduleList)
        mAdapter!!.setHeaderView(headerView)
        view!!.findViewById<RecyclerView>(R.id.scheduleRecyclerView).adapter = mAdapter
        // The list is emptied at once, and the spinner is closed without waiting for the request
        // to return.
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mScheduleList.clear()
                mAdapter!!.notifyDataSetChanged()
                getTodoList()
                refreshLayout.finishRefresh()
            }
        })
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
    }
    
    private fun getTodoList() {
        // A new subscriber is built per request and overwrites the field.
        foldSubscriber = object : PageDataSubscriberOnNext<List<FoldEntity>>{
            override fun onNext(foldEntities: List<FoldEntity>?) {
                setFoldData(foldEntities)
            }
        }
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getFoldTodoList(ProgressSubscriber(foldSubscriber, activity), companyId)
    }
    
    private fun setFoldData(foldEntityList : List<FoldEntity>?){
        // Both lists are cleared first, so repeated responses never pile up.
        foldList.clear()
        mScheduleList.clear()
        if (foldEntityList != null){
            foldList.addAll(foldEntityList)
        }
        num = 0
        for (i in 0 until foldList.size){
            val foldEntity = FoldEntity()
            // The !! throws if any group arrives without a sum.
            num += foldList[i].sum!!
            foldEntity.sum = foldList[i].sum
            foldEntity.time = foldList[i].time
            foldEntity.type = foldList[i].type
            // foldList is a copy of foldEntityList, so index i matches in both; the list is
            // non-null whenever this loop body runs.
            foldEntity.myApprovalVo = foldEntityList!![i].myApprovalVo
            // Only non-empty strings and non-null objects are copied, so missing fields keep
            // ApprovalEntity's defaults.
            val approvalEntity = ApprovalEntity()
            if (foldEntityList[i].myApprovalVo != null){
                if (!TextUtils.isEmpty(foldEntityList[i].myApprovalVo!!.applyTime)){
                    approvalEntity.applyTime = foldEntityList[i].myApprovalVo!!.applyTime
                }
                
                if (foldEntityList[i].myApprovalVo!!.eja != null){
                    approvalEntity.eja = foldEntityList[i].myApprovalVo!!.eja
                }
                if (foldEntityList[i].myApprovalVo!!.oa != null){
                    approvalEntity.oa = foldEntityList[i].myApprovalVo!!.oa
                }
                if (!TextUtils.isEmpty(foldEntityList[i].myApprovalVo!!.type)){
                    approvalEntity.type = foldEntityList[i].myApprovalVo!!.type
                }
            }
            // An entity is added even when myApprovalVo is null, so itemData always holds exactly
            // one element.
            val list: MutableList<ApprovalEntity> = arrayListOf()
            list.add(approvalEntity)
            val scheduleEntity = ScheduleEntity()
            // Set from the size before zero-sum groups are removed. With sums [0, 4, 0], one item
            // is left and isFold is false.
            scheduleEntity.isFold = foldList.size <= 1
            scheduleEntity.foldData = foldEntity
            scheduleEntity.type = foldList[i].type
            scheduleEntity.itemData = list
            scheduleEntity.setmCurrentCount(0)
            if (foldEntityList[i].formIdList != null){
                scheduleEntity.formIdList = foldEntityList[i].formIdList
            }
            mScheduleList.add(scheduleEntity)
        }
        // Walks backwards so removing an item never shifts indices not yet visited. With sums [2,
        // 0, 3], index 1 is removed and [2, 3] remain.
        for (j in mScheduleList.size - 1 downTo 0) {
            val foldEntity = mScheduleList[j].foldData
            if (foldEntity!!.sum == 0) {
                mScheduleList.remove(mScheduleList[j])
            }
        }
        if (mScheduleList.size > 0){
            // Runs before the isAdded check, relying on viewHolder having been set.
            viewHolder.mainRlEmpty.visibility = View.GONE
        }else{
            viewHolder.mainRlEmpty.visibility = View.VISIBLE
        }
        // Header text and adapter updates happen only while the fragment is attached.
        if (isAdded){
            if (num == 0){
                viewHolder.mainSchedule.text = SAKIUtils.getLocalLanguage("PBSOV5")
            }else{
                // With sums 2 and 3, the localized title gets "(5)" appended.
                viewHolder.mainSchedule.text = SAKIUtils.getLocalLanguage("PBSOV5") +  "(" + num + ")"
            }

            if (mAdapter != null){
                mAdapter!!.notifyDataSetChanged()
            }
        }
    }
    
    /**
     * All three event handlers run the same reload.
     */
    @Subscribe
    fun bradeRefresh(event : MainEvent) {
        initRefresh()
    }
    
    @Subscribe
    fun refresh(event: ScheduleEvent) {
        initRefresh()
    }
    
    @Subscribe
    fun refresh(event: AmendSubmitEvent) {
        initRefresh()
    }
    
    private fun initRefresh() {
        // Old items are cleared and the adapter notified before fetching, so stale rows vanish
        // until the response arrives.
        mScheduleList.clear()
        foldList.clear()
        if (mAdapter != null) {
            mAdapter!!.notifyDataSetChanged()
        }
        getTodoList()
    }
    
    companion object {
        /**
         * Attaches an empty arguments Bundle; nothing here reads it back.
         */
        fun newInstance() : TodoListFragment {
            val fragment = TodoListFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Caches the header's views; a new instance is made each time headerView is read.
     */
    internal inner class ViewHolder(view: View) {
        internal val mainSchedule: TextView
        internal val mainRlEmpty: RelativeLayout
        internal val mainNoData: TextView

        init {
            mainSchedule = view.findViewById(R.id.main_schedule)
            mainRlEmpty = view.findViewById(R.id.main_rl_empty)
            mainNoData = view.findViewById(R.id.tv_no_text)
        }
    }
}
