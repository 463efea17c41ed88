/*
 * Binds one performance record per list row. Title, rank, period, achieved value and the
 * underlined commission are always set. Records whose target type is TARGET also get a horizontal
 * progress bar built in code. Its pixel geometry comes from dp constants and the screen width and
 * is applied through new layout params on a flag image, a container, a bar view added at runtime
 * and a percentage label. Every red or green choice follows one test: whether current divided by
 * target is below 1.
 */
package com.mellevel.bipolite.kotlin.adapter

import android.graphics.Paint
import android.support.v4.content.ContextCompat
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.mellevel.bipolite.R
import com.mellevel.bipolite.helper.RecyclerViewHolder
import com.mellevel.bipolite.kotlin.bean.PerformanceItemEntity
import com.mellevel.bipolite.utils.BigDecimalUtil
import com.mellevel.bipolite.utils.ScreenUtils
import com.mellevel.bipolite.widget.badgeview.DisplayUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import java.math.BigDecimal

class PerformancePersonalAdapter(entityList: List<PerformanceItemEntity>)
    : BaseQuickAdapter<PerformanceItemEntity, RecyclerViewHolder>(R.layout.item_recyclerview_performance, entityList) {
    override fun convert(helper: RecyclerViewHolder, item: PerformanceItemEntity?) {
        // A null item leaves the recycled row showing whatever it last bound.
        if (item == null) return
        helper.setText(R.id.item_performance_tv_title, item.name)
                .setText(R.id.item_performance_tv_rank, "排名：" + item.rank)
                .setText(R.id.item_performance_tv_period, "考核周期：" + item.period)
                .setText(R.id.item_performance_tv_reach_title, "达成")
                .setText(R.id.item_performance_tv_reach, item.current.toString())
                .setText(R.id.item_performance_tv_commission_title, "佣金")
                .setText(R.id.item_performance_tv_commission, item.commission.toString())

        val layoutTarget = helper.getView<LinearLayout>(R.id.performance_ll_target)
        val imgTargetProgress = helper.getView<ImageView>(R.id.currentTv)
        val totalProgress = helper.getView<RelativeLayout>(R.id.totalProgress)
        val totalTv = helper.getView<TextView>(R.id.totalTv)
        val dotView = helper.getView<View>(R.id.item_performance_tv_reach_dot)
        val textViewCommission = helper.getView<TextView>(R.id.item_performance_tv_commission)
        // Assigning the flags replaces every existing paint flag with underline alone rather than
        // adding it to them.
        textViewCommission.paint.flags = Paint.UNDERLINE_TEXT_FLAG

        val startEndMarginDp = 20//dp
        val perTargetMarginDp = 40//dp
        val perTargetWidthDp = 50//dp
        val flagHeight = 21//dp
        val totalProgressHeight = 27//dp
        val dashHeight = 1//dp
        val startEndMargin = DisplayUtil.dp2px(mContext, startEndMarginDp.toFloat())
        val perTargetMargin = DisplayUtil.dp2px(mContext, perTargetMarginDp.toFloat())
        val perTargetWidth = DisplayUtil.dp2px(mContext, perTargetWidthDp.toFloat())
        val flagHeightPx = DisplayUtil.dp2px(mContext, flagHeight.toFloat())
        val totalProgressHeightPx = DisplayUtil.dp2px(mContext, totalProgressHeight.toFloat())
        val dashHeightPx = DisplayUtil.dp2px(mContext, dashHeight.toFloat())
        val screenWidthPx = ScreenUtils.getScreenWidth(mContext)
        // Bar width is the screen width less the left margin and the right margin kept for the
        // label; for example a 1080 px screen with margins of 60 and 120 px leaves 900 px.
        val totalProgWidth = screenWidthPx - startEndMargin - perTargetMargin


        val current = item.current
        val target = item.target
        // Achievement ratio behind every colour choice below; current 90 over target 100 gives
        // 0.9, which is below 1, so red.
        val rate = BigDecimalUtil.div(current.toDouble(), target.toDouble())

        if (rate.toDouble() < 1.0) {
            dotView.setBackgroundResource(R.drawable.bg_round_dot_red)
        } else {
            dotView.setBackgroundResource(R.drawable.bg_round_dot_green)
        }

        // Visibilities are set back to VISIBLE because the recycled row may have been hidden by
        // the else branch.
        if ("TARGET" == item.targetType) {
            layoutTarget.visibility = View.VISIBLE
            imgTargetProgress.visibility = View.VISIBLE
            totalProgress.visibility = View.VISIBLE
            totalTv.visibility = View.VISIBLE
            helper.setText(R.id.item_performance_tv_target_title, "目标")
                    .setText(R.id.item_performance_tv_target, item.target.toString())
            val rateItems = doubleArrayOf(0.8, 1.0, 1.2)
            var maxRate = 0.0
            for (rateItem in rateItems) if (rateItem > maxRate) maxRate = rateItem
            // Full bar length: the target scaled by the highest rate step, or the current value if larger
            var total = 0
            if (maxRate <= 1.0) {
                total = if (current < target) target else current
            } else {
                // maxRate goes through its string form so BigDecimal holds exactly 1.2, and toInt
                // truncates: target 100 gives 120, target 7 gives 8 from 8.4; with current 90
                // total becomes 120, leaving room past the flag.
                if (current < BigDecimal(maxRate.toString()).multiply(BigDecimal(target)).toInt()) {
                    total = BigDecimal(maxRate.toString()).multiply(BigDecimal(target)).toInt()
                } else {
                    total = current
                }
            }

            // Both are fractions of total: with current 90, target 100 and total 120 the bar fills
            // about 0.75 and the flag sits at about 0.83.
            val progWidth = BigDecimalUtil.div(current.toDouble(), total.toDouble())
            val flagPosition = BigDecimalUtil.div(target.toDouble(), total.toDouble())
            // Clamped to full width once current reaches total; otherwise 0.75 of 900 px gives a
            // 675 px bar.
            val width = if (progWidth.toDouble() >= 1.0) totalProgWidth else progWidth.multiply(BigDecimal(totalProgWidth.toString())).toInt()

            val layoutParamsFlag = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The flag is offset from the same left margin as the bar, so 0.83 of 900 px puts it
            // about 750 px past that margin.
            layoutParamsFlag.leftMargin = startEndMargin + flagPosition.multiply(BigDecimal(totalProgWidth.toString())).toInt()
            imgTargetProgress.layoutParams = layoutParamsFlag
            if (rate.toDouble() < 1.0) {
                imgTargetProgress.setImageResource(R.drawable.ic_flag_w)
            } else {
                imgTargetProgress.setImageResource(R.drawable.ic_flag_g)
            }

            val layoutParamsTotalProg = LinearLayout.LayoutParams(totalProgWidth, totalProgressHeightPx)
            layoutParamsTotalProg.leftMargin = startEndMargin
            layoutParamsTotalProg.rightMargin = perTargetMargin
            layoutParamsTotalProg.topMargin = dashHeightPx
            totalProgress.layoutParams = layoutParamsTotalProg
            // Walking backwards keeps the remaining indices valid during removal; without this
            // pass each rebind of a recycled row would stack another bar view.
            for (i in totalProgress.childCount - 1 downTo 0) {
                if ("dashProg" == totalProgress.getChildAt(i).tag) totalProgress.removeViewAt(i)
            }
            val dashProg = View(mContext)
            // This tag is what the removal loop above matches on the next bind.
            dashProg.tag = "dashProg"
            if (rate.toDouble() < 1.0) {
                dashProg.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_commission_red))
            } else {
                dashProg.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_commission_green))
            }
            val layoutParamsDashProg = RelativeLayout.LayoutParams(width, flagHeightPx)
            layoutParamsDashProg.addRule(RelativeLayout.CENTER_VERTICAL)
            dashProg.layoutParams = layoutParamsDashProg
            totalProgress.addView(dashProg)
            val layoutParamsPerTarget = LinearLayout.LayoutParams(perTargetWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Subtracting half the label width centres the percentage label on the bar's right
            // end.
            layoutParamsPerTarget.leftMargin = width + startEndMargin - perTargetWidth / 2
            totalTv.layoutParams = layoutParamsPerTarget
            // Multiplying by 100 and truncating shows 0.9 as 90%, and ratios above 1 show more
            // than 100%.
            totalTv.text = rate.multiply(BigDecimal("100")).toInt().toString() + "%"
            if (rate.toDouble() < 1.0) {
                totalTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_commission_red))
                totalTv.setCompoundDrawablesWithIntrinsicBounds(null, mContext.resources.getDrawable(R.drawable.ic_tri_r), null, null)
            } else {
                totalTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_commission_green))
                totalTv.setCompoundDrawablesWithIntrinsicBounds(null, mContext.resources.getDrawable(R.drawable.ic_tri_g), null, null)
            }
        } else {
            // Hiding the container also hides any bar view an earlier bind left inside it.
            layoutTarget.visibility = View.GONE
            imgTargetProgress.visibility = View.GONE
            totalProgress.visibility = View.GONE
            totalTv.visibility = View.GONE
        }
    }
}
