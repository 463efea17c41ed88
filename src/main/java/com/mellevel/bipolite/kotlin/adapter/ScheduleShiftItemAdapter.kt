/*
 * Binds shift cells in a schedule grid: each cell shows the shift's short name on a rectangular
 * background picked from its color name. mode and click are fixed for the whole adapter when it is
 * constructed, so they apply to every row. In "show" mode the color background is always used.
 * Otherwise click chooses between the color background and a single disabled background. Text is
 * white in every case.
 */
package com.mellevel.bipolite.kotlin.adapter

import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.mellevel.bipolite.R
import com.mellevel.bipolite.helper.RecyclerViewHolder
import com.mellevel.bipolite.kotlin.bean.schedule.ScheduleShiftVoEntity
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * mode is compared to the exact string "show"; any other value falls through to the click check.
 */
class ScheduleShiftItemAdapter(entityList: List<ScheduleShiftVoEntity>, private val mode: String, private var click: Boolean) : BaseQuickAdapter<ScheduleShiftVoEntity, RecyclerViewHolder>(R.layout.item_recyclerview_schedule_shift_item, entityList) {
    override fun convert(helper: RecyclerViewHolder, item: ScheduleShiftVoEntity?) {
        helper.run {
            item?.run {
                val tvShift = helper.getView<TextView>(R.id.shift_tv_title)
                // TextUtils.isEmpty treats null and empty the same. INVISIBLE rather than GONE
                // keeps the cell's space in the layout.
                if (!TextUtils.isEmpty(shiftShortName)) {
                    tvShift.text = shiftShortName
                    tvShift.visibility = View.VISIBLE
                } else {
                    // The text is cleared as well, so a reused cell shows no stale name.
                    tvShift.text = ""
                    tvShift.visibility = View.INVISIBLE
                }
                tvShift.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                if (mode == "show") {
                    // Unknown or null colors fall back to blue, so every cell gets a background.
                    // "Grey" uses the rest drawable.
                    when (shiftColor) {
                        "Green" -> {
                            tvShift.setBackgroundResource(R.drawable.bg_btn_schedule_rec_green)
                        }
                        "Blue" -> {
                            tvShift.setBackgroundResource(R.drawable.bg_btn_schedule_rec_blue)
                        }
                        "Orange" -> {
                            tvShift.setBackgroundResource(R.drawable.bg_btn_schedule_rec_orange)
                        }
                        "Grey" -> {
                            tvShift.setBackgroundResource(R.drawable.bg_btn_schedule_rec_rest)
                        }
                        "Purple" -> {
                            tvShift.setBackgroundResource(R.drawable.bg_btn_schedule_rec_purple)
                        }
                        "Yellow" -> {
                            tvShift.setBackgroundResource(R.drawable.bg_btn_schedule_rec_yellow)
                        }
                        "Turquoise" -> {
                            tvShift.setBackgroundResource(R.drawable.bg_btn_schedule_rec_turquoise)
                        }
                        else -> {
                            // default color
                            tvShift.setBackgroundResource(R.drawable.bg_btn_schedule_rec_blue)
                        }
                    }

                } else if (click) {
                    // Reached only when mode is not "show" and click is true. The color table
                    // matches the show branch, so for example shiftColor "Orange" gives the orange
                    // rectangle in both cases.
                    tvShift.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    when (shiftColor) {
                        "Green" -> {
                            tvShift.setBackgroundResource(R.drawable.bg_btn_schedule_rec_green)
                        }
                        "Blue" -> {
                            tvShift.setBackgroundResource(R.drawable.bg_btn_schedule_rec_blue)
                        }
                        "Orange" -> {
                            tvShift.setBackgroundResource(R.drawable.bg_btn_schedule_rec_orange)
                        }
                        "Grey" -> {
                            tvShift.setBackgroundResource(R.drawable.bg_btn_schedule_rec_rest)
                        }
                        "Purple" -> {
                            tvShift.setBackgroundResource(R.drawable.bg_btn_schedule_rec_purple)
                        }
                        "Yellow" -> {
                            tvShift.setBackgroundResource(R.drawable.bg_btn_schedule_rec_yellow)
                        }
                        "Turquoise" -> {
                            tvShift.setBackgroundResource(R.drawable.bg_btn_schedule_rec_turquoise)
                        }
                        else -> {
                            // default color
                            tvShift.setBackgroundResource(R.drawable.bg_btn_schedule_rec_blue)
                        }
                    }
                } else {
                    // Non-show mode with click false uses one disabled background regardless of
                    // color, and keeps the white text set above.
                    tvShift.setBackgroundResource(R.drawable.bg_btn_schedule_rec_disable)
                }

            }
        }
    }
}
