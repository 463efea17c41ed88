/*
 * Binds schedule list rows: each row shows the item's name, marked up through HTML with the
 * current search key when one is set, and a status icon that is visible only when the item reports
 * a released scheduling officer.
 */
package com.mellevel.bipolite.kotlin.adapter

import android.text.Html
import com.mellevel.bipolite.R
import com.mellevel.bipolite.helper.RecyclerViewHolder
import com.mellevel.bipolite.kotlin.bean.ScheduleListBean
import com.mellevel.bipolite.utils.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter

class ScheduleListAdapter(entityList: List<ScheduleListBean>) : BaseQuickAdapter<ScheduleListBean, RecyclerViewHolder>(R.layout.item_recyclerview_schedule_list, entityList) {


    /**
     * Null or empty means the name is shown as plain text with no markup.
     */
    private var searchKey: String? = null

    override fun convert(helper: RecyclerViewHolder, item: ScheduleListBean?) {
        // A null item still binds, with an empty name.
        val name = item?.name ?: ""
        if (this.searchKey.isNullOrEmpty()) {

            helper.setText(R.id.item_schedule_tv_name, name)
        } else {
            helper.setText(R.id.item_schedule_tv_name, Html.fromHtml(StringUtils.getTagString(name, this.searchKey)))
        }
        // A null item and a false flag both give false, so the icon is hidden in either case.
        val status = item?.let { item.haveReleaseSchedulingOfficer } ?: false
        helper.setVisible(R.id.item_schedule_iv_status, status)


    }

    /**
     * Only stores the key. Rows pick it up on their next convert, because this method does not
     * refresh the list itself.
     */
    fun setSearchKey(searchKey: String) {
        this.searchKey = searchKey
    }
}
