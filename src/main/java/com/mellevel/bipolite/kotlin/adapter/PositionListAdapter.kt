/*
 * Shows each position's name in a single text view, reusing the attendance list row layout.
 */
package com.mellevel.bipolite.kotlin.adapter

import com.mellevel.bipolite.R
import com.mellevel.bipolite.helper.RecyclerViewHolder
import com.mellevel.data.entity.organization.EmployeeOrganizationInfoEntity
import com.chad.library.adapter.base.BaseQuickAdapter

class PositionListAdapter(entityList: MutableList<out EmployeeOrganizationInfoEntity.PositionDetailEntity>) : BaseQuickAdapter<EmployeeOrganizationInfoEntity.PositionDetailEntity, RecyclerViewHolder>(R.layout.item_recyclerview_attendence_list, entityList) {
    override fun convert(helper: RecyclerViewHolder, item: EmployeeOrganizationInfoEntity.PositionDetailEntity?) {
        // A null item or a null name shows empty text, so the previous row's name does not linger.
        val text = item?.name ?: ""
        helper.setText(R.id.item_attendence_group_name, text)
    }
}
