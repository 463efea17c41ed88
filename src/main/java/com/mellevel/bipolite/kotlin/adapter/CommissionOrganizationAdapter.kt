/*
 * Binds department rows for choosing commission organizations: the check flag picks the status
 * icon, and items with isLowerLevel get a visible, enabled down button plus separator line. The
 * down button is registered through addOnClickListener so its taps reach the host as child clicks
 * rather than row clicks.
 */
package com.mellevel.bipolite.kotlin.adapter

import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView

import com.mellevel.bipolite.R
import com.mellevel.bipolite.helper.RecyclerViewHolder
import com.mellevel.bipolite.utils.SAKIUtils.getLocalLanguage
import com.mellevel.bipolite.widget.selfdefinedtextview.DefinedTextView
import com.mellevel.data.entity.organization.CommissionOrganizationItemEntity
import com.chad.library.adapter.base.BaseQuickAdapter

class CommissionOrganizationAdapter(entityList: List<CommissionOrganizationItemEntity>):
    BaseQuickAdapter<CommissionOrganizationItemEntity, RecyclerViewHolder>
        (R.layout.item_recyclerview_department,entityList){
    private var entityList: List<CommissionOrganizationItemEntity> = arrayListOf()
    init{
        this.entityList=entityList
    }
    override fun convert(helper: RecyclerViewHolder?, item: CommissionOrganizationItemEntity?) {
        // Every branch sets the icon or visibility explicitly so recycled rows do not carry the
        // previous item's state.
        if (item!!.isCheck()) {
            (helper?.getView<View>(R.id.item_department_iv_status) as ImageView).setImageResource(R.drawable.department_choose)
        } else {
            (helper?.getView<View>(R.id.item_department_iv_status) as ImageView).setImageResource(R.drawable.department_unchoose)
        }
        // Only lower-level items show the down button, with the blue down icon at its start and
        // the approval color.
        if (item.isLowerLevel) {
            (helper!!.getView<View>(R.id.item_department_tv_down) as DefinedTextView).visibility = View.VISIBLE
            (helper!!.getView<View>(R.id.item_department_tv_down) as DefinedTextView).isEnabled = true
            helper!!.getView<View>(R.id.line).visibility = View.VISIBLE
            (helper!!.getView<View>(R.id.item_department_tv_down) as DefinedTextView).setCompoundDrawablesWithIntrinsicBounds(R.drawable.department_down_blue, 0, 0, 0)
            (helper!!.getView<View>(R.id.item_department_tv_down) as DefinedTextView).setTextColor(ContextCompat.getColor(mContext, R.color.color_approval_unapproval))
        } else {
            helper!!.getView<View>(R.id.line).visibility = View.GONE
            (helper!!.getView<View>(R.id.item_department_tv_down) as DefinedTextView).visibility = View.GONE
        }
        // The down text and the name are set for every row, even when the button is hidden.
        helper!!.setText(R.id.item_department_tv_down, getLocalLanguage("O70GH8"))
            .setText(R.id.item_department_tv_name, item.name)
            .addOnClickListener(R.id.item_department_tv_down)
    }
}
