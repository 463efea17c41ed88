/*
 * Binds one row per CommissionListItemEntity, putting kpiName in the name view and the amount,
 * formatted by NumberFormatUtils, in the number view; CommissionDetailAdapter builds one instance
 * for each of its nested lists.
 */
package com.mellevel.bipolite.kotlin.adapter

import com.mellevel.bipolite.R
import com.mellevel.bipolite.helper.RecyclerViewHolder
import com.mellevel.bipolite.kotlin.bean.CommissionListItemEntity
import com.mellevel.bipolite.utils.NumberFormatUtils
import com.chad.library.adapter.base.BaseQuickAdapter

class CommissionDetailItemAdapter(entityList: List<CommissionListItemEntity>) :
    BaseQuickAdapter<CommissionListItemEntity, RecyclerViewHolder>
        (R.layout.item_recyclerview_commission_detail_child,entityList) {
    override fun convert(helper: RecyclerViewHolder?, item: CommissionListItemEntity?) {
        item?.let {
            helper!!.setText(R.id.item_commission_detail_tv_name,it.kpiName)
                .setText(R.id.item_commission_detail_tv_num,NumberFormatUtils.numberFormat(it.amount))
        }
    }
}
