/*
 * Binds one day's shift summary. Each row shows the formatted scheduling date, a localized
 * duration line with the day's duration filled in, and a localized label followed by the day's
 * shift time ranges. A null item leaves the row unbound.
 */
package com.mellevel.bipolite.kotlin.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.mellevel.bipolite.R
import com.mellevel.bipolite.helper.RecyclerViewHolder
import com.mellevel.bipolite.kotlin.bean.DurationDetailEntity
import com.mellevel.bipolite.utils.DateUtil
import com.mellevel.bipolite.utils.SAKIUtils
import com.chad.library.adapter.base.BaseQuickAdapter

class DurationDetailAdapter(entityList: MutableList<DurationDetailEntity.DayShiftVoListBean>) :
    BaseQuickAdapter<DurationDetailEntity.DayShiftVoListBean, RecyclerViewHolder>(
        R.layout.item_recyclerview_duration_detail,
        entityList
    ) {
    override fun convert(helper: RecyclerViewHolder, item: DurationDetailEntity.DayShiftVoListBean?) {

        if (item!=null){
            // The date is blank when schedulingDate is empty or when DateUtil returns null.
            val time =if(!TextUtils.isEmpty(item.schedulingDate)) DateUtil.getDate(item.schedulingDate) else null
            helper.setText(R.id.item_detail_tv_date, if(time == null) "" else time)
            val builder = StringBuilder()
            builder.append(SAKIUtils.getLocalLanguage("6DX627"))
            // Replaces the "{number}" placeholder, matching case, with the duration, using "0"
            // when it is null. E.g. a duration of "8" fills in 8.
            val dur = SAKIUtils.getLocalLanguage("9N7RNY").replace("{number}",if (item.duration==null)"0" else item.duration,false)
            helper.setText(R.id.item_detail_tv_duration,  builder.append(dur).toString())
            var timeList:MutableList<String> = ArrayList()
            // Only shifts that have both times contribute. Times are parsed with toInt, and two
            // shifts give "a - b;c - d" after the label.
            for (i in item.shiftVoList){
                if (!TextUtils.isEmpty(i.toWorkTime)&& !TextUtils.isEmpty(i.offWorkTime)){
                    val timeStart = DateUtil.getTime(i.toWorkTime!!.toInt())
                    val timeEnd = DateUtil.getTime(i.offWorkTime!!.toInt())
                    timeList.add("$timeStart - $timeEnd")
                }
            }
            val tvShift = helper.getView<View>(R.id.item_detail_tv_shift) as TextView
            tvShift.text = SAKIUtils.getLocalLanguage("EE730F").plus(TextUtils.join(";", timeList))
        }
    }
}
