/*
 * Shows a row of organization names, like a breadcrumb path, in a RecyclerView. The first entry
 * shows its bare name and every later entry gets a "  > " prefix. The last entry is colored
 * differently from all earlier ones.
 */
package com.mellevel.bipolite.kotlin.adapter

import android.graphics.Color

import com.mellevel.bipolite.R
import com.mellevel.bipolite.helper.RecyclerViewHolder
import com.mellevel.data.entity.organization.CommissionOrganizationItemEntity
import com.chad.library.adapter.base.BaseQuickAdapter

class CommissionOrganizationTabAdapter(entityList:MutableList<CommissionOrganizationItemEntity>): BaseQuickAdapter<CommissionOrganizationItemEntity, RecyclerViewHolder>(R.layout.address_book_current_tab_item,entityList){

    /**
     * Refers to the list passed to the constructor, so convert can compare positions against its
     * size to find the last entry.
     */
    private var entityList: MutableList<CommissionOrganizationItemEntity> = ArrayList()

    init {
        this.entityList = entityList
    }
    override fun convert(helper: RecyclerViewHolder?, item: CommissionOrganizationItemEntity?) {

        helper?.setText(R.id.name,
                if (helper.adapterPosition == 0) item?.name else "  > ${item?.name}")
        helper?.setTextColor(R.id.name,
                Color.parseColor(if (helper.adapterPosition == entityList.size-1 ) "#A2A09A" else "#2E7DE0"))
    }
}
