/*
 * Binds each UnitEntity row: its title goes to the name text and its check flag picks the chosen
 * or unchosen status icon.
 */
package com.mellevel.bipolite.kotlin.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.mellevel.bipolite.R
import com.mellevel.bipolite.helper.RecyclerViewHolder
import com.mellevel.bipolite.kotlin.view.leave.UnitEntity
import com.chad.library.adapter.base.BaseQuickAdapter

class ChooseUnitAdapter(entityList: List<UnitEntity>) :
    BaseQuickAdapter<UnitEntity, RecyclerViewHolder>(R.layout.item_recyclerview_choose_permission, entityList) {

    override fun convert(helper: RecyclerViewHolder, item: UnitEntity?) {
        item?.let {
            val unitName = helper.getView<View>(R.id.item_department_tv_name) as TextView
            val status = helper.getView<View>(R.id.item_department_iv_status) as ImageView
            unitName.text = item.title
            // Both branches set an image so a recycled row never keeps the previous unit's icon; a
            // null item leaves the row untouched.
            if (it.check){
                status.setImageResource(R.drawable.department_choose)
            }else{
                status.setImageResource(R.drawable.department_unchoose)
            }
        }
    }
}
