/*
 * Binds address choices as text chips: each chip shows the coordinate's short name, and its check
 * flag switches between a filled look with white text and an outlined look with blue text.
 */
package com.mellevel.bipolite.kotlin.adapter

import android.support.v4.content.ContextCompat
import android.widget.TextView
import com.mellevel.bipolite.R
import com.mellevel.bipolite.helper.RecyclerViewHolder
import com.mellevel.bipolite.kotlin.bean.ScheduleCoordinateEntity
import com.chad.library.adapter.base.BaseQuickAdapter

class ScheduleShiftAddressAdapter(entityList: List<ScheduleCoordinateEntity>) : BaseQuickAdapter<ScheduleCoordinateEntity, RecyclerViewHolder>(R.layout.item_recyclerview_schedule_choose_address, entityList) {
    override fun convert(helper: RecyclerViewHolder, item: ScheduleCoordinateEntity?) {
        helper.run {
            item?.run {
                val tvDec = helper.getView<TextView>(R.id.item_tv_name)
                // Falls back to empty text when the short name is null.
                tvDec.text = shortName ?: ""
                // Both branches set the text color and the background, so each binding fully
                // replaces the styling a reused row had before.
                if (check) {
                    // mContext is the adapter's context from BaseQuickAdapter and is used here to
                    // resolve color resources.
                    tvDec.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    tvDec.setBackgroundResource(R.drawable.bg_btn_rectangle_login)
                } else {
                    tvDec.setTextColor(ContextCompat.getColor(mContext, R.color.color_login_blue))
                    tvDec.setBackgroundResource(R.drawable.bg_btn_schedule_circle_address_blue_unclick)
                }
            }
        }
    }
}
