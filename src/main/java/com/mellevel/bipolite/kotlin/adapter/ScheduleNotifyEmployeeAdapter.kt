/*
 * Binds rows of employees to notify: each row shows the employee's display name and a checked or
 * unchecked image, chosen from the entity's check flag.
 */
package com.mellevel.bipolite.kotlin.adapter

import android.widget.ImageView
import com.mellevel.bipolite.R
import com.mellevel.bipolite.helper.RecyclerViewHolder
import com.mellevel.bipolite.kotlin.bean.ScheduleEmployeeEntity
import com.chad.library.adapter.base.BaseQuickAdapter

class ScheduleNotifyEmployeeAdapter(entityList: List<ScheduleEmployeeEntity>?) : BaseQuickAdapter<ScheduleEmployeeEntity, RecyclerViewHolder>(R.layout.item_recyclerview_notify_employee, entityList) {
    override fun convert(helper: RecyclerViewHolder, item: ScheduleEmployeeEntity?) {
        helper.run {
            // Nothing is bound for a null item.
            item?.run {
                val imCheck = helper.getView<ImageView>(R.id.notify_iv_check)
                helper.setText(R.id.notify_tv_name, displayName)
                // Both branches set an image, so a reused row never keeps the previous employee's
                // check mark.
                if (check) {
                    imCheck.setImageResource(R.drawable.department_choose)
                } else {
                    imCheck.setImageResource(R.drawable.department_unchoose)
                }
            }
        }
    }
}
