/*
 * Builds and shows a bottom dialog with one employee's shifts for one day. It inflates the layout,
 * creates the dialog only while the field is still null, filters the shift list into an adapter,
 * and fills in the name, round avatar and date. It returns itself, so a caller can chain off the
 * call.
 */
package com.mellevel.bipolite.kotlin.view.schedule.dialog

import android.app.Activity
import android.app.Dialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.mellevel.bipolite.R
import com.mellevel.bipolite.kotlin.adapter.ScheduleItemDetailAdapter
import com.mellevel.bipolite.kotlin.bean.myschedule.ScheduleShiftVoFindListEntity
import com.mellevel.bipolite.kotlin.bean.schedule.ScheduleShiftVoEntity
import com.mellevel.bipolite.utils.SAKIUtils
import com.mellevel.bipolite.utils.TimeUtils
import com.mellevel.bipolite.widget.dialogfragment.BottomDialog
import com.mellevel.bipolite.widget.image.transform.GlideCircleTransform
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.lang.ref.WeakReference

class ScheduleShowDialog{

    /**
     * Kept on the instance so the dismiss listener can reach it; a new dialog is built only while
     * this is null.
     */
    var bottomDialog: Dialog? = null

    fun initShowDetailDialog(mContext: Activity, entity: ScheduleShiftVoFindListEntity?,
                             currentTime: Long, isMySchedule: Boolean): ScheduleShowDialog {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_schedule, null)
        val mReferenceActivity: WeakReference<Activity> = WeakReference<Activity>(mContext)
        if (bottomDialog == null) {
            bottomDialog = BottomDialog(mReferenceActivity.get(), view, true, true)
            // The dialog is shown before its views are filled, and the rest of the method writes
            // into the same inflated view.
            bottomDialog!!.show()
        }
        val dialogView = view.findViewById(R.id.dialog_view) as View
        val tvDate = view.findViewById(R.id.item_tv_date) as TextView
        val ivAvatar = view.findViewById(R.id.item_iv_avatar) as ImageView
        val tvName = view.findViewById(R.id.item_tv_name) as TextView
        val recyclerView: RecyclerView = view.findViewById(R.id.recycle_view_shift) as RecyclerView
        val emptyView = view.findViewById(R.id.tv_no_data) as TextView
        var mAdapter: ScheduleItemDetailAdapter? = null
        // Tapping the outer dialog_view closes the dialog.
        dialogView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                bottomDialog!!.dismiss()
            }
        })
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        if (entity!=null) {
            var mData = ArrayList<ScheduleShiftVoEntity>()
            var temp:Boolean = true
            var restNum :Int = 0 // 统计rest班次的数量
            // Scans the shifts and stops at the first WORK shift, counting REST shifts seen before
            // it; temp ends false only if the list is non-empty and has no WORK shift. An empty
            // list leaves temp true.
            for(shift in entity.shiftSchedulingVoList){
                temp = false
                if(shift.shiftType == "WORK"){
                    temp = true
                    break
                }else if(shift.shiftType == "REST"){
                    restNum++
                }
            }
            // For example [REST, WORK, WORK] gives only the two WORK shifts.
            if(temp) { // 存在work班次时只显示work班次
                for(data in entity.shiftSchedulingVoList) {
                    if(data.shiftType == "WORK") {
                        mData.add(data)
                    }
                }
            }else{
                // With no WORK shift, [REST, REST] shows just the first entry, while [REST, X]
                // (one REST) shows every entry.
                if(restNum > 1) {
                    if (entity.shiftSchedulingVoList != null && entity.shiftSchedulingVoList.size > 0) {
                        mData.add(entity.shiftSchedulingVoList!!.get(0))
                    }
                }else{
                    mData.addAll(entity.shiftSchedulingVoList)
                }
            }
            mAdapter = ScheduleItemDetailAdapter(mData, isMySchedule)
        }
        // The adapter stays null when entity is null, so the list then shows nothing.
        recyclerView.adapter = mAdapter
        // An empty shift list reveals the empty view, whose text is looked up by key.
        if(entity!=null && entity.shiftSchedulingVoList!!.size == 0){
            emptyView.visibility = View.VISIBLE
            emptyView.text = SAKIUtils.getLocalLanguage("HZ9ANE")
        }

        if (entity!=null) {
            tvName.text = entity.displayName
        }
        // With no entity the URL is null, and the placeholder drawable, also set as the error
        // image, is what appears.
        var strUrl: String? = if (entity!=null) entity.avatar else null
        Glide.with(mContext)
                .load(strUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .dontAnimate()
                .thumbnail(0.5f)
                .transform(*arrayOf<BitmapTransformation>(GlideCircleTransform(mContext)))
                .placeholder(R.drawable.com_user_avatar_place)
                .error(R.drawable.com_user_avatar_place)
                .into(ivAvatar)
        if (entity!=null) {
            val strData = TimeUtils.milliseconds2String(currentTime)
            // Keeps the text before the first space and turns each '-' into '/', so "a-b-c t"
            // becomes "a/b/c".
            tvDate.text = strData.split(" ").get(0).replace("-","/")
        }
        return this
    }
}
