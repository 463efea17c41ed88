/*
 * Binds shift choices in a dialog as round chips whose look depends on three values: the click
 * flag, the check flag and the shift's color name. Non-clickable shifts all get one disabled style
 * with white text. Clickable shifts get a filled background for their color with white text when
 * checked. When not checked, they get an outlined background with text in a matching color. The
 * color name is matched against seven fixed strings, and the same seven appear in both the checked
 * and the unchecked tables.
 */
package com.mellevel.bipolite.kotlin.adapter

import android.support.v4.content.ContextCompat
import android.widget.TextView
import com.mellevel.bipolite.R
import com.mellevel.bipolite.helper.RecyclerViewHolder
import com.mellevel.bipolite.kotlin.bean.ScheduleShiftEntity
import com.chad.library.adapter.base.BaseQuickAdapter

class ScheduleShiftChooseDialogAdapter(entityList: List<ScheduleShiftEntity>) : BaseQuickAdapter<ScheduleShiftEntity, RecyclerViewHolder>(R.layout.item_recyclerview_schedule_choose_shift, entityList) {
    override fun convert(helper: RecyclerViewHolder, item: ScheduleShiftEntity?) {
        helper.run {
            item?.run {
                val tvDec = helper.getView<TextView>(R.id.item_tv_name)
                // A null short name shows as empty text.
                tvDec.text = shortName ?: ""
                // click is tested first. When it is false, check and color are ignored and the
                // disabled style applies.
                if (click) {
                    if (check) {
                        // Matching is exact and case-sensitive, so for example "green" matches no
                        // branch. A color that is null or not listed sets no background here.
                        when (color) {
                            "Green" -> {
                                tvDec.setBackgroundResource(R.drawable.bg_btn_schedule_circle_green_click)
                            }
                            "Blue" -> {
                                tvDec.setBackgroundResource(R.drawable.bg_btn_schedule_circle_blue_click)
                            }
                            "Orange" -> {
                                tvDec.setBackgroundResource(R.drawable.bg_btn_schedule_circle_orange_click)
                            }
                            "Grey" -> {
                                // "Grey" maps to the rest drawable, not to a grey-named one.
                                tvDec.setBackgroundResource(R.drawable.bg_btn_schedule_circle_rest_click)
                            }
                            "Purple" -> {
                                tvDec.setBackgroundResource(R.drawable.bg_btn_schedule_circle_purple_click)
                            }
                            "Yellow" -> {
                                tvDec.setBackgroundResource(R.drawable.bg_btn_schedule_circle_yellow_click)
                            }
                            "Turquoise" -> {
                                tvDec.setBackgroundResource(R.drawable.bg_btn_schedule_circle_truquoise_click)
                            }
                        }
                        // White text is set after the when for every checked chip, including one
                        // whose color matched no branch.
                        tvDec.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    } else {
                        // Unchecked chips set the text color inside each branch, so an unlisted
                        // color here changes neither the background nor the text color.
                        when (color) {
                            "Green" -> {
                                tvDec.setBackgroundResource(R.drawable.bg_btn_schedule_circle_green_unclick)
                                tvDec.setTextColor(ContextCompat.getColor(mContext, R.color.color_schedule_green_end))
                            }
                            "Blue" -> {
                                tvDec.setBackgroundResource(R.drawable.bg_btn_schedule_circle_blue_unclick)
                                tvDec.setTextColor(ContextCompat.getColor(mContext, R.color.color_schedule_blue_end))
                            }
                            "Orange" -> {
                                tvDec.setBackgroundResource(R.drawable.bg_btn_schedule_circle_orange_unclick)
                                tvDec.setTextColor(ContextCompat.getColor(mContext, R.color.color_schedule_orange_end))
                            }
                            "Grey" -> {
                                tvDec.setBackgroundResource(R.drawable.bg_btn_schedule_circle_rest_unclick)
                                // As in the checked table, "Grey" uses the rest color resource.
                                tvDec.setTextColor(ContextCompat.getColor(mContext, R.color.color_schedule_rest_end))
                            }
                            "Purple" -> {
                                tvDec.setBackgroundResource(R.drawable.bg_btn_schedule_circle_purple_unclick)
                                tvDec.setTextColor(ContextCompat.getColor(mContext, R.color.color_schedule_purple_end))
                            }
                            "Yellow" -> {
                                tvDec.setBackgroundResource(R.drawable.bg_btn_schedule_circle_yellow_unclick)
                                tvDec.setTextColor(ContextCompat.getColor(mContext, R.color.color_schedule_yellow_end))
                            }
                            "Turquoise" -> {
                                tvDec.setBackgroundResource(R.drawable.bg_btn_schedule_circle_truquoise_unclick)
                                tvDec.setTextColor(ContextCompat.getColor(mContext, R.color.color_schedule_turquoise_end))
                            }
                        }
                    }
                } else {
                    // This disabled style is the same for every color and check value.
                    tvDec.setBackgroundResource(R.drawable.bg_btn_schedule_circle_disable_unclick)
                    tvDec.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                }
            }
        }
    }
}
