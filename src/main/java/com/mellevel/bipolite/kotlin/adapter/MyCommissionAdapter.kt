/*
 * Shows each CommissionItemEntity's cycleName in one text view, reusing the attendance-list row
 * layout.
 */
package com.mellevel.bipolite.kotlin.adapter

import com.mellevel.bipolite.R
import com.mellevel.bipolite.helper.RecyclerViewHolder
import com.mellevel.bipolite.kotlin.bean.CommissionItemEntity
import com.chad.library.adapter.base.BaseQuickAdapter

class MyCommissionAdapter(entityList:List<CommissionItemEntity>):BaseQuickAdapter<CommissionItemEntity,RecyclerViewHolder>(R.layout.item_recyclerview_attendence_list,entityList){
    override fun convert(helper: RecyclerViewHolder, item: CommissionItemEntity?) {
        // When the item or its cycleName is null, no text is set, so a reused row keeps its
        // earlier text.
        item?.cycleName?.let {
            helper.setText(R.id.item_attendence_group_name,item.cycleName)
        }
    }
}
