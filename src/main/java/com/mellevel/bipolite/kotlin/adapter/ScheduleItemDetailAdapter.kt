/*
 * Binds one shift of a schedule day: its short name with a background chosen by colour name, and
 * for WORK shifts a line with name, times and an optional attendance group, plus a list of
 * clock-in addresses. Other shift types replace the content area with a localized no-data message.
 * The isMySchedule flag given at construction decides whether the attendance group is appended.
 */
package com.mellevel.bipolite.kotlin.adapter

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.mellevel.bipolite.R
import com.mellevel.bipolite.helper.RecyclerViewHolder
import com.mellevel.bipolite.kotlin.bean.schedule.ScheduleShiftVoEntity
import com.mellevel.bipolite.utils.SAKIUtils
import com.mellevel.bipolite.utils.ScheduleTimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter

class ScheduleItemDetailAdapter(entityList: MutableList<ScheduleShiftVoEntity>, var isMySchedule: Boolean)
    : BaseQuickAdapter<ScheduleShiftVoEntity, RecyclerViewHolder>(R.layout.item_recyclerview_item_schedule_detail, entityList) {

    override fun convert(helper: RecyclerViewHolder, entity: ScheduleShiftVoEntity?) {
        val itemTvShiftShortName = helper.getView<TextView>(R.id.item_tv_shift_short_name)
        val itemTvShiftAddress = helper.getView<TextView>(R.id.item_tv_address)
        val dialogScheduleLL = helper.getView<LinearLayout>(R.id.dialog_schedule_ll)
        val llContent = helper.getView<LinearLayout>(R.id.ll_content)
        val itemTvShiftName = helper.getView<TextView>(R.id.item_tv_shift_name)
        val tvNoData = helper.getView<TextView>(R.id.tv_no_data)
        // Only the short name sits behind this check; the !! on the next line throws for a null
        // entity.
        if (entity != null) {
            itemTvShiftShortName.text = entity.shiftShortName
        }

        if ("WORK" == entity!!.shiftType) {
            llContent.visibility = View.VISIBLE
            tvNoData.visibility = View.GONE
            // Work times arrive as text and are parsed with toInt, so a non-empty value must be
            // numeric; an empty one becomes an empty string.
            val shiftStart = if (!TextUtils.isEmpty(entity.shiftToWorkTime)) ScheduleTimeUtils.getTime(entity.shiftToWorkTime.toInt()) else ""
            val shiftEnd = if (!TextUtils.isEmpty(entity.shiftOffWorkTime)) ScheduleTimeUtils.getTime(entity.shiftOffWorkTime.toInt()) else ""
            // Times are shown only when both are present; shift Early with group G1 on one's own
            // schedule reads Early: start-end (G1), and without both times just Early (G1).
            if (!TextUtils.isEmpty(entity.shiftToWorkTime)
                    && !TextUtils.isEmpty(entity.shiftOffWorkTime)) {
                if (isMySchedule && !TextUtils.isEmpty(entity.attendanceGroupName)) {
                    itemTvShiftName!!.text = entity.shiftName + ": " + shiftStart + "-" + shiftEnd + " (" + entity.attendanceGroupName + ")"
                } else {
                    itemTvShiftName!!.text = entity.shiftName + ": " + shiftStart + "-" + shiftEnd
                }
            } else {
                if (isMySchedule && !TextUtils.isEmpty(entity.attendanceGroupName)) {
                    itemTvShiftName!!.text = entity.shiftName + " (" + entity.attendanceGroupName + ")"
                } else
                    itemTvShiftName!!.text = entity.shiftName
            }
        } else {
            llContent.visibility = View.GONE
            tvNoData.visibility = View.VISIBLE
            // The no-data text is looked up by key, so it follows the app's current language.
            tvNoData.text = SAKIUtils.getLocalLanguage("4KXVNB")
        }

        // A null or unlisted colour name leaves whatever background an earlier bind set on the
        // recycled view.
        if (entity.shiftColor != null)
            when (entity.shiftColor) {
                "Orange" -> itemTvShiftShortName.setBackgroundResource(R.drawable.bg_btn_schedule_rec_orange)
                "Purple" -> itemTvShiftShortName.setBackgroundResource(R.drawable.bg_btn_schedule_rec_purple)
                "Yellow" -> itemTvShiftShortName.setBackgroundResource(R.drawable.bg_btn_schedule_rec_yellow)
                "Blue" -> itemTvShiftShortName.setBackgroundResource(R.drawable.bg_btn_schedule_rec_blue)
                "Grey" -> itemTvShiftShortName.setBackgroundResource(R.drawable.bg_btn_schedule_rec_rest)
                "Green" -> itemTvShiftShortName.setBackgroundResource(R.drawable.bg_btn_schedule_rec_green)
                "Turquoise" -> itemTvShiftShortName.setBackgroundResource(R.drawable.bg_btn_schedule_rec_turquoise)
            }

        val addressList = ArrayList<String>()
        addressList.clear()
        // The address text is cleared when the coordinate list has no entries.
        if (entity.toWorkPinCoordinateVoList != null && entity.toWorkPinCoordinateVoList.size > 0) {
            // Each coordinate's address name must be non-null; names are joined one per line, so
            // addresses A and B show as two lines.
            for (scheduleCoordinateEntity in entity.toWorkPinCoordinateVoList) {
                addressList.add(scheduleCoordinateEntity.addressName!!)
            }
            itemTvShiftAddress.text = TextUtils.join("\n", addressList)
        } else {
            itemTvShiftAddress.text = ""
        }
    }
}
