/*
 * Binds one performance indicator into a recycler row. It fills the title, an optional rank badge
 * and the achievement text, formatted according to the item's data unit. For achievement_rate
 * indicators only, it also draws a target flag, a filled progress bar and a percentage label. The
 * bar maps achievement and target to fractions of a full-scale value, then turns those fractions
 * into pixel widths and margins within a width derived from the screen. Rows are recycled, so the
 * bar container is emptied and rebuilt each time a rate indicator is bound.
 */
package com.mellevel.bipolite.kotlin.adapter

import android.graphics.Paint
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.mellevel.bipolite.R
import com.mellevel.bipolite.helper.RecyclerViewHolder
import com.mellevel.bipolite.kotlin.bean.PerformanceDetailItemEntity
import com.mellevel.bipolite.utils.BigDecimalUtil
import com.mellevel.bipolite.utils.SAKIUtils
import com.mellevel.bipolite.utils.ScreenUtils
import com.mellevel.bipolite.widget.badgeview.DisplayUtil
import com.mellevel.bipolite.widget.picker.wheel.address.encodeutil.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter

import java.math.BigDecimal
import java.math.RoundingMode

class HomePerformanceListAdapter(entityList: List<PerformanceDetailItemEntity>) : BaseQuickAdapter<PerformanceDetailItemEntity, RecyclerViewHolder>(R.layout.item_recyclerview_performance, entityList) {
    override fun convert(helper: RecyclerViewHolder, item: PerformanceDetailItemEntity?) {

        // A null item returns before any view is changed.
        if (item == null) {
            return
        }
        helper.setText(R.id.item_performance_tv_title, item!!.indicatorName)
                .setText(R.id.item_performance_tv_reach_title, SAKIUtils.getLocalLanguage("Q9W0Z7"))

        // The commission block and the period text are hidden on every bind, whatever the item
        // holds.
        helper.getView<LinearLayout>(R.id.performance_ll_commission).visibility = View.GONE
        helper.getView<TextView>(R.id.item_performance_tv_period).visibility = View.GONE
        var tvRank = helper.getView<TextView>(R.id.item_performance_tv_rank)
        // A non-null rank shows as the localized label, a colon and the rank string. Ranks "1" to
        // "3" also get a medal drawable on the left; for example, rank "2" shows label + ":2" with
        // ic_rank_two.
        if (item!!.rank != null) {
            tvRank.visibility = View.VISIBLE
            when (item!!.rank) {
                "1" -> {
                    tvRank.setText(SAKIUtils.getLocalLanguage("YUVKEY")+ ":" + item!!.rank)
                    tvRank.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rank_one, 0, 0, 0)
                }
                "2" ->{
                    tvRank.setText(SAKIUtils.getLocalLanguage("YUVKEY")+ ":" + item!!.rank)
                    tvRank.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rank_two, 0, 0, 0)
                }
                "3" ->{
                    tvRank.setText(SAKIUtils.getLocalLanguage("YUVKEY")+ ":" + item!!.rank)
                    tvRank.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rank_three, 0, 0, 0)
                }
                else ->{
                    tvRank.setText(SAKIUtils.getLocalLanguage("YUVKEY")+ ":" + item!!.rank)
                }
            }

        }else{
            tvRank.visibility = View.GONE
        }
        //类型是真假
        if ("BOOLEAN" == item!!.commissionItemDataUnit) {
            if ("true" == item!!.achievement) {
                helper.setText(R.id.item_performance_tv_reach,SAKIUtils.getLocalLanguage("I45P8T"))
            } else if ("false" == item!!.achievement) {
                helper.setText(R.id.item_performance_tv_reach, SAKIUtils.getLocalLanguage("CBYJ2X"))
            }
        } else if ("Integer" == item!!.commissionItemDataUnit) {
            //类型是Integer
            helper.setText(R.id.item_performance_tv_reach, item!!.achievement)
        } else if ("Decimal" == item!!.commissionItemDataUnit) {
            //类型是Decimal
            helper.setText(R.id.item_performance_tv_reach, BigDecimal(item!!.achievement).setScale(2, RoundingMode.HALF_UP).toString())
        } else if ("Percentage" == item!!.commissionItemDataUnit) {
            //类型是Percentage 百分比
            helper.setText(R.id.item_performance_tv_reach, BigDecimal(item!!.achievement).multiply(BigDecimal("100")).setScale(2, RoundingMode.HALF_UP).toString() + "%")
        }
        //目标
        var ll_target = helper.getView<LinearLayout>(R.id.performance_ll_target)
        var currentTv = helper.getView<ImageView>(R.id.currentTv)
        var totalProgress = helper.getView<RelativeLayout>(R.id.totalProgress)
        var totalTv = helper.getView<TextView>(R.id.totalTv)
        var viewDot = helper.getView<View>(R.id.item_performance_tv_reach_dot)
        var commission = helper.getView<TextView>(R.id.item_performance_tv_commission)
        // ORs in the underline flag so the paint's existing flags are kept.
        commission.getPaint().setFlags(commission.getPaint().getFlags() or Paint.UNDERLINE_TEXT_FLAG)
        val currentTvWidth = DisplayUtil.dp2px(mContext, 20.0f)
        val currentWidth = DisplayUtil.dp2px(mContext, 40.0f)
        val totalWidth: Int = DisplayUtil.dp2px(mContext, 50.0f)
        val progressHeight = DisplayUtil.dp2px(mContext, 21.0f)
        val currentHeight = DisplayUtil.dp2px(mContext, 27.0f)
        val marginTop = DisplayUtil.dp2px(mContext, 1.0f)
        // Usable bar width in pixels: the screen width minus three 20dp insets and one 40dp inset.
        // Example at 3 px per dp on a 1080 px screen: 1080 - (60*3 + 120) = 780.
        val progress = ScreenUtils.getScreenWidth(mContext) - (currentTvWidth * 3 + currentWidth)

        if ("achievement_rate" == item!!.indicatorType) {
            //达成率
            var currentBig = if (TextUtils.isEmpty(item.achievement)) BigDecimal("0") else BigDecimal(item.achievement)
            var progressBig: BigDecimal
            var targetBig: BigDecimal
            // A missing or "0" target sets both the target and the ratio to zero, so the ratio is
            // never computed from a zero target. This yields a red dot, a white flag, a red fill
            // and "0%".
            if (item!!.target == null || "0" == item!!.target) {
                targetBig = BigDecimal("0")
                progressBig = BigDecimal("0")
            } else {
                targetBig = BigDecimal(item!!.target)
                // progressBig is the achievement-to-target ratio. The below-1 test on it picks red
                // or green for the dot, flag, fill and label, and it is the source of the
                // percentage text.
                progressBig = BigDecimalUtil.div(currentBig.toDouble(), targetBig.toDouble())
            }
            //设置原点
            if (progressBig!!.toDouble() < 1) {
                viewDot.setBackgroundResource(R.drawable.bg_round_dot_red)
            } else {
                viewDot.setBackgroundResource(R.drawable.bg_round_dot_green)
            }
            ll_target.visibility = View.VISIBLE
            currentTv.visibility = View.VISIBLE
            totalProgress.visibility = View.VISIBLE
            totalTv.visibility = View.VISIBLE
            helper.setText(R.id.item_performance_tv_target_title,SAKIUtils.getLocalLanguage("47XQN7"))
            // A Percentage target is shown scaled by 100 to two places; any other unit shows the
            // raw target string.
            when (item!!.commissionItemDataUnit) {
                "Percentage" -> helper.setText(R.id.item_performance_tv_target, targetBig.multiply(BigDecimal("100")).setScale(2, RoundingMode.HALF_UP).toString() + "%")
                else -> helper.setText(R.id.item_performance_tv_target, item!!.target)
            }
            var rateList: MutableList<String> = ArrayList<String>()
            // Collects the non-empty node rates, which are read as percents because each is
            // divided by 100 below.
            for (f in item!!.nodeResultList) {
                if (!TextUtils.isEmpty(f.achievementRate)) {
                    rateList.add(f.achievementRate!!)
                }
            }
            // multipleRate ends as the largest rate expressed as a fraction, never below its
            // starting 0. Rates "80", "100" and "120" give 1.2; with no rates it stays 0.
            var multipleRate = BigDecimal("0")
            for (i in 0 until rateList!!.size) {
                //选中最大值为基准
                multipleRate = multipleRate.max(BigDecimal(rateList.get(i)).divide(BigDecimal("100")))
            }
            // excellent is the value the full bar width stands for. When no rate exceeds 100%, it
            // is the larger of target and achievement; otherwise it is the larger of achievement
            // and multipleRate times target. Example: target 100, achievement 90 and multipleRate
            // 1.2 give 120.
            var excellent = BigDecimal("0")
            if (multipleRate.compareTo(BigDecimal("1")) <= 0) {
                if (currentBig.compareTo(targetBig) < 0) {
                    excellent = targetBig
                } else {
                    excellent = currentBig
                }
            } else {
                if (currentBig.compareTo(multipleRate.multiply(targetBig)) < 0) {
                    excellent = multipleRate.multiply(targetBig)
                } else {

                    excellent = currentBig
                }
            }
            // Both variables are reused as fractions of the full scale, so they no longer hold raw
            // values after this point. In the example, current becomes 90/120 = 0.75 and target
            // becomes 100/120, about 0.833.
            currentBig = BigDecimalUtil.div(currentBig.toDouble(), excellent.toDouble())
            targetBig = BigDecimalUtil.div(targetBig.toDouble(), excellent.toDouble())
            var currentProgress: Int
            // Fill width in pixels, capped at the full bar. With a 780 px bar and 0.75, the fill
            // is 585 px.
            if (currentBig.toDouble() >= 1) {
                currentProgress = progress
            } else {
                currentProgress = BigDecimal(progress.toString()).multiply(currentBig).toInt()
            }
            //位置调整
            val currentParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // The flag marks the target. Its left margin is the target fraction times the bar
            // width plus the 20dp inset, about 0.833 * 780 + 60 ≈ 710 px in the example.
            currentParams.leftMargin = targetBig!!.multiply(BigDecimal(progress.toString())).toInt() + currentTvWidth
            currentTv.layoutParams = currentParams
            if (progressBig!!.toDouble() < 1) {
                currentTv.setImageResource(R.drawable.ic_flag_w)
            } else {
                currentTv.setImageResource(R.drawable.ic_flag_g)
            }
            //进度条
            val progressParams = LinearLayout.LayoutParams(progress, currentHeight)
            progressParams.leftMargin = currentTvWidth
            progressParams.rightMargin = currentWidth
            progressParams.topMargin = marginTop
            totalProgress.layoutParams = progressParams
            totalProgress.setBackgroundResource(R.drawable.bg_btn_progress_view)
            // The recycled container still holds the previous bind's fill, so it is cleared before
            // the new fill is added; otherwise fills would stack.
            totalProgress.removeAllViews()

            val progressView = View(mContext)
            if (progressBig!!.toDouble() < 1) {
                progressView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_commission_red))
            } else {
                progressView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_commission_green))
            }

            // The 21dp fill is centred vertically inside the 27dp container.
            val rlParams = RelativeLayout.LayoutParams(currentProgress, progressHeight)
            rlParams.addRule(RelativeLayout.CENTER_VERTICAL)
            progressView.layoutParams = rlParams
            totalProgress.addView(progressView)

            val totalParams = LinearLayout.LayoutParams(totalWidth, LinearLayout.LayoutParams.WRAP_CONTENT)
            // Centres the 50dp label over the end of the fill: 585 + 60 - 75 = 570 px in the
            // example.
            totalParams.leftMargin = currentProgress + currentTvWidth - totalWidth / 2
            totalTv.layoutParams = totalParams
            // BigDecimal.toInt truncates, so a ratio of 0.899 shows "89%".
            totalTv.text = progressBig!!.multiply(BigDecimal("100")).toInt().toString() + "%"
            if (progressBig!!.toDouble() < 1) {
                totalTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_commission_red))
                totalTv.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.ic_tri_r), null, null)
            } else {
                totalTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_commission_green))
                totalTv.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.ic_tri_g), null, null)
            }

        } else if ("achievement_value" == item!!.indicatorType || "BOOLEAN" == item!!.indicatorType) {
            //绝对值
            ll_target.visibility = View.GONE
            // Value and BOOLEAN indicators hide the flag, the bar and its label.
            currentTv.visibility = View.GONE
            totalProgress.visibility = View.GONE
            totalTv.visibility = View.GONE
        }

    }

}
