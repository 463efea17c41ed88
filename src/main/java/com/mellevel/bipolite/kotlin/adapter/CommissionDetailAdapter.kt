/*
 * Binds one organization's commission detail per row, splitting its detail groups into a personal
 * list and an organization list, each shown in its own nested RecyclerView through
 * CommissionDetailItemAdapter, with the subtotal below. Every bind sets fresh layout managers and
 * fresh child adapters, so the nested lists always match the bound item.
 */
package com.mellevel.bipolite.kotlin.adapter

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.mellevel.bipolite.R
import com.mellevel.bipolite.helper.RecyclerViewHolder
import com.mellevel.bipolite.kotlin.bean.CommissionDetailEntity
import com.mellevel.bipolite.kotlin.bean.CommissionListItemEntity
import com.mellevel.bipolite.utils.NumberFormatUtils
import com.mellevel.bipolite.utils.SAKIUtils.getLocalLanguage
import com.chad.library.adapter.base.BaseQuickAdapter

class CommissionDetailAdapter(entityList: List<CommissionDetailEntity>) :
    BaseQuickAdapter<CommissionDetailEntity, RecyclerViewHolder>(R.layout.item_recyclerview_commission_detail, entityList) {

    override fun convert(helper: RecyclerViewHolder, item: CommissionDetailEntity?) {
        val tv_orgName = helper.getView<View>(R.id.tv_orgName) as TextView
        val personalTitle = helper.getView<View>(R.id.tv_personal_title) as TextView
        val tv_organization_title = helper.getView<View>(R.id.tv_organization_title) as TextView
        val personalRecyclerView = helper.getView<View>(com.mellevel.bipolite.online.R.id.personalRecyclerView) as RecyclerView
        val organizationRecyclerView = helper.getView<View>(R.id.organizationRecyclerView) as RecyclerView
        val tv_subAmount = helper.getView<View>(R.id.detailTotal) as TextView
        // Layout managers are set before the null check, so even a null item's row gets them.
        personalRecyclerView.run {
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(mContext)
        }
        organizationRecyclerView.run {
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(mContext)
        }
        item?.let {
            tv_orgName.text = it.commissionOrgnizationName
            personalTitle.text = getLocalLanguage("8LWSDJ")
            tv_organization_title.text = getLocalLanguage("PSS9RC")
            val personalList = arrayListOf<CommissionListItemEntity>()
            val organizationList = arrayListOf<CommissionListItemEntity>()
            // Groups whose type is exactly "single" feed the personal list; any other type, null
            // included, goes to the organization list, and all of a group's employeeKpiVos are
            // appended.
            it.employeeCommissionDetailVos.forEach {
                if (it.type == "single"){
                    personalList.addAll(it.employeeKpiVos)
                }else{
                    organizationList.addAll(it.employeeKpiVos)
                }
            }

            // A section title is hidden when its list is empty; its RecyclerView still gets an
            // adapter, with zero rows.
            if (personalList.size>0){
                personalTitle.visibility = View.VISIBLE
            }else{
                personalTitle.visibility = View.GONE
            }
            if (organizationList.size>0){
                tv_organization_title.visibility = View.VISIBLE
            }else{
                tv_organization_title.visibility = View.GONE
            }

            personalRecyclerView.adapter = CommissionDetailItemAdapter(personalList)
            organizationRecyclerView.adapter = CommissionDetailItemAdapter(organizationList)
            // The subtotal text is the looked-up label, a colon, then NumberFormatUtils' rendering
            // of subAmount.
            tv_subAmount.text = getLocalLanguage("NQVHFI")+":"+ NumberFormatUtils.numberFormat(it.subAmount)
        }
    }
}
