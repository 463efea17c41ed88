/*
 * Shows each home notice as a title and a body, using one item layout for every row, and the base
 * adapter calls convert once per bound row.
 */
package com.mellevel.bipolite.kotlin.adapter

import android.widget.TextView
import com.mellevel.bipolite.R
import com.mellevel.bipolite.helper.RecyclerViewHolder
import com.mellevel.bipolite.kotlin.bean.HomeNoticeEntity
import com.mellevel.bipolite.utils.EncodeUtils
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 首页方本公告adapter
 */
class HomeNoticeAdapter(entityList: List<HomeNoticeEntity>) : BaseQuickAdapter<HomeNoticeEntity, RecyclerViewHolder>(R.layout.fragment_home_recycle_notice_item, entityList) {

    /**
     * A null item leaves the row's views untouched, so a reused row would keep the previous
     * notice's text.
     */
    override fun convert(helper: RecyclerViewHolder, item: HomeNoticeEntity?) {
        if (item != null) {
            helper.getView<TextView>(R.id.notice_title).text = item.title
            if (null != item.content) {
                // Content is URL-decoded before display, then trimmed of surrounding whitespace; a
                // null content clears this view.
                helper.getView<TextView>(R.id.notice_content).text = EncodeUtils.urlDecode(item.content).trim()
            } else {
                helper.getView<TextView>(R.id.notice_content).text = ""
            }
        }
    }
}
