/*
 * Offers two leave units, BYSHIFT and BYHOUR, as a multi-select list and returns the checked ones
 * to the caller. The "list" extra holds the earlier selection as a JSON string array. initToolbar
 * parses it into intentList, and initView builds the two entries and pre-checks those whose title
 * matches. Taps toggle single entries, and confirming posts the checked entities as JSON on
 * EventBus under "Unit" and closes. initToolbar must run before initView, since initView reads
 * intentList.
 */
package com.mellevel.bipolite.kotlin.view.leave

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mellevel.bipolite.R
import com.mellevel.bipolite.activity.base.BaseActivity
import com.mellevel.bipolite.event.ChooseUnitEvent
import com.mellevel.bipolite.kotlin.adapter.ChooseUnitAdapter
import com.mellevel.bipolite.utils.SAKIUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.greenrobot.eventbus.EventBus

class ChooseLeaveUnitActivity:BaseActivity(), View.OnClickListener {
    private var mAdapter: ChooseUnitAdapter?=null
    /**
     * After initView this holds exactly the two unit entries, in a fixed order.
     */
    private val mList = mutableListOf<UnitEntity>()

    private var list: String?=null
    /**
     * Holds the earlier selection as titles, compared against each entry's title field.
     */
    private var intentList:List<String> = mutableListOf()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_choose_leave_unit)

        initToolbar()
        initView()
    }

    private fun initView() {
        val mRecyclerView = findViewById<RecyclerView>(R.id.unitRecyclerView)
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.layoutManager = LinearLayoutManager(this@ChooseLeaveUnitActivity)
        mAdapter = ChooseUnitAdapter(mList)
        mAdapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                val item = adapter.getItem(position) as UnitEntity
                // The toggle does not clear the other entry, so both units can be checked at once.
                item.check = !item.check

                mAdapter!!.notifyDataSetChanged()
            }
        })
        val mRecyclerView1 = findViewById<RecyclerView>(R.id.unitRecyclerView)
        mRecyclerView1.adapter = mAdapter


        mList.add(UnitEntity("BYSHIFT", SAKIUtils.getLocalLanguage("T47477"),false))
        mList.add(UnitEntity("BYHOUR", SAKIUtils.getLocalLanguage("V3IQZ8"),false))
        // Matches are by title. A title missing from mList is ignored, and duplicate titles just
        // set the flag again.
        for (s in intentList) {
            for (item in mList) {
                if (s == item.title) {
                    item.check = true
                }
            }
        }
        mAdapter!!.notifyDataSetChanged()
    }


    private fun initToolbar() {
        findViewById<ImageView>(R.id.toolbar_iv_cancel).setImageResource(R.drawable.back_return)
        findViewById<TextView>(R.id.toolbar_right_title).text = SAKIUtils.getLocalLanguage("D691JW")
        findViewById<TextView>(R.id.tv_all_title).text = SAKIUtils.getLocalLanguage("RP8ETO")

        findViewById<ImageView>(R.id.toolbar_iv_cancel).setOnClickListener(this)
        findViewById<TextView>(R.id.toolbar_right_title).setOnClickListener(this)

        if(intent.extras != null) {
            list = intent.extras!!.getString("list")
        }
        // Gson returns null for a null or empty string, so with no extra the fallback leaves
        // nothing pre-checked.
        intentList = Gson().fromJson<List<String>>(list, object : TypeToken<List<String>>(){}.type) ?: mutableListOf()
    }

    override fun onClick(v: View?) {
        when(v!!.id) {
            com.mellevel.bipolite.online.R.id.toolbar_iv_cancel ->finish()
            com.mellevel.bipolite.online.R.id.toolbar_right_title ->{
                // Only checked entries are sent. With none checked, an empty JSON array is posted.
                val list = mutableListOf<UnitEntity>()
                for (item in mList) {
                    if (item.check) {
                        list.add(item)
                    }
                }
                EventBus.getDefault().post(ChooseUnitEvent("Unit", Gson().toJson(list)))
                finish()
            }
        }
    }
}
