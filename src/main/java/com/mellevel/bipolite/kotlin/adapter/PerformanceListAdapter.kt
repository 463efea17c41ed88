/*
 * Binds performance-detail entries to list rows through BaseQuickAdapter, using the
 * item_recyclerview_performance layout. For each row, convert fills in the period text with the
 * days remaining, the commission, the rank badge and the achievement value. For rate-type
 * indicators it also sizes a progress bar, a target flag and a percentage label in pixels, based
 * on the screen width. The showCommissionStatus flag decides whether the commission appears with
 * its title, dot and underline, or is replaced by localized text. Row views are reused, so several
 * branches reset the visibility, drawables or child views they touch.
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
import com.mellevel.bipolite.kotlin.bean.PerformanceDetailItemEntity
import com.mellevel.bipolite.utils.BigDecimalUtil
import com.mellevel.bipolite.utils.ConstUtils
import com.mellevel.bipolite.utils.DateUtil
import com.mellevel.bipolite.utils.NumberFormatUtils
import com.mellevel.bipolite.utils.SAKIUtils
import com.mellevel.bipolite.utils.ScreenUtils
import com.mellevel.bipolite.utils.StringUtils
import com.mellevel.bipolite.utils.TimeUtils
import com.mellevel.bipolite.widget.badgeview.DisplayUtil
import com.mellevel.bipolite.widget.picker.wheel.address.encodeutil.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter

import java.math.BigDecimal

class PerformanceListAdapter(entityList: List<PerformanceDetailItemEntity>) :
    BaseQuickAdapter<PerformanceDetailItemEntity, RecyclerViewHolder>(
        R.layout.item_recyclerview_performance,
        entityList
    ) {
    /**
     * Read by convert on each bind. It controls both the commission title and dot and the
     * underline on the commission text.
     */
    var showCommissionStatus = false

    /**
     * Only stores the flag. Rows already on screen keep their current look until convert runs for
     * them again.
     */
    fun setCommissionStatus(showCommissionStatus: Boolean) {
        this.showCommissionStatus = showCommissionStatus
    }

    override fun convert(helper: RecyclerViewHolder, item: PerformanceDetailItemEntity?) {
        if (item != null) {
            // This is the rank TextView. Further down, a separate local also named view holds the
            // progress-bar fill.
            val view = helper.getView<View>(R.id.item_performance_tv_rank) as TextView
            val timeStart = DateUtil.getDate(item.cycleDetailStartTime)
            val timeEnd = DateUtil.getDate(item.cycleDetailEndTime)
            val now = System.currentTimeMillis()

            // Start and end are strings parsed as epoch milliseconds. The remaining-days text is
            // added only while now lies strictly inside the period. At exactly the start or end
            // instant, the plain period text is shown.
            if (now > item.cycleDetailStartTime.toLong() && now < item.cycleDetailEndTime.toLong()) {
                //设置周期描述 周期名称 距离结束时间
                var timeString = TimeUtils.getIntervalTime(
                    TimeUtils.milliseconds2String(TimeUtils.getTimesmorning()),
                    TimeUtils.milliseconds2String(item.cycleDetailEndTime.toLong()), ConstUtils.TimeUnit.DAY
                )
                val period = SAKIUtils.getLocalLanguage("OLDT8D")
                val periodName = item.cycleDetailName
                val remainDay = SAKIUtils.getLocalLanguage("EZ7CNX")
                // The localized template has its {number} placeholder replaced by the day interval
                // between the start of today and the period end. A result of 3 puts "3" into the
                // sentence.
                helper.setText(
                    R.id.item_performance_tv_period,
                    period + ":" + periodName + "," + timeStart + " - " + timeEnd + " " +
                            remainDay.replace("{number}", timeString.toString(), false)
                )
            } else {
                //设置周期描述 周期名称
                helper.setText(
                    R.id.item_performance_tv_period,
                    SAKIUtils.getLocalLanguage("OLDT8D") + ":" + item.cycleDetailName + "," + timeStart + " - " + timeEnd + " "
                )
            }

            //设置下佣金
            if (showCommissionStatus) {
                // The commission amount is formatted through NumberFormatUtils and shown beside
                // its title and dot.
                helper.getView<View>(R.id.item_performance_tv_commission_dot).visibility = View.VISIBLE
                helper.getView<TextView>(R.id.item_performance_tv_commission_title).visibility = View.VISIBLE
                helper.setText(R.id.item_performance_tv_commission_title, SAKIUtils.getLocalLanguage("751F98"))
                    .setText(R.id.item_performance_tv_commission, NumberFormatUtils.numberFormat(item.commissionResult))
            } else {
                helper.getView<TextView>(R.id.item_performance_tv_commission_title).visibility = View.GONE
                helper.getView<View>(R.id.item_performance_tv_commission_dot).visibility = View.GONE
                // When commissions are not shown, the amount field holds localized text instead,
                // and its title and dot are removed from layout with GONE.
                helper.setText(R.id.item_performance_tv_commission, SAKIUtils.getLocalLanguage("7IWRIH"))
            }

            // Taps on the commission block and on the rank text are reported through
            // BaseQuickAdapter's child-click listener, not the row click.
            helper.setText(R.id.item_performance_tv_title, item.indicatorName).
            setText(R.id.item_performance_tv_reach_title, SAKIUtils.getLocalLanguage("Q9W0Z7")).
            addOnClickListener(R.id.performance_ll_commission).addOnClickListener(R.id.item_performance_tv_rank)
            // A null rank hides the badge. Any non-null value shows the same "label: #rank" text;
            // only ranks "1" to "3" get a medal icon.
            if (item.rank != null) {
                view.visibility = View.VISIBLE
                when (item.rank) {
                    "1" -> {
                        view.text = SAKIUtils.getLocalLanguage("YUVKEY") + ": #" + item.rank
                        view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rank_one, 0, 0, 0)
                    }
                    "2" -> {
                        view.text = SAKIUtils.getLocalLanguage("YUVKEY") + ": #" + item.rank
                        view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rank_two, 0, 0, 0)
                    }
                    "3" -> {
                        view.text = SAKIUtils.getLocalLanguage("YUVKEY") + ": #" + item.rank
                        view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rank_three, 0, 0, 0)
                    }
                    else -> {
                        view.text = SAKIUtils.getLocalLanguage("YUVKEY") + ": #" + item.rank
                        // Clearing the icon matters because a reused view may still carry a medal
                        // from an earlier row.
                        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }
                }
            } else
                view.visibility = View.GONE
            //设置达成结果
            if ("BOOLEAN" == item.commissionItemDataUnit) {
                if ("true" == item.achievement)
                    helper.setText(R.id.item_performance_tv_reach, SAKIUtils.getLocalLanguage("I45P8T"))
                else if ("false" == item.achievement) {
                    helper.setText(R.id.item_performance_tv_reach, SAKIUtils.getLocalLanguage("CBYJ2X"))
                }
            } else if ("Integer" == item.commissionItemDataUnit) {
                helper.setText(R.id.item_performance_tv_reach, NumberFormatUtils.numberFormat(item.achievement))
            } else if ("Decimal" == item.commissionItemDataUnit && !StringUtils.isEmpty(item.achievement)) {//金额
                // Amounts show exactly two decimals. Values with more than two decimals are
                // rounded half up.
                helper.setText(
                    R.id.item_performance_tv_reach,
                    NumberFormatUtils.numberFormat(BigDecimal(item.achievement).setScale(2, BigDecimal.ROUND_HALF_UP).toString())
                )
            } else if ("Percentage" == item.commissionItemDataUnit && !StringUtils.isEmpty(item.achievement)) {//百分比
                // The value is a fraction scaled to percent. "0.12345" becomes 12.345, rounded
                // half up to "12.35%".
                helper.setText(
                    R.id.item_performance_tv_reach,
                    BigDecimal(item.achievement).multiply(BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP).toString() + "%"
                )
            }
            // This runs after the unit-specific formatting and overrides it. Only the exact string
            // "0" matches, so "0.00" still shows its formatted value.
            if (StringUtils.isEmpty(item.achievement) || item.achievement == "0")
                helper.setText(R.id.item_performance_tv_reach, "-")
            //判断是否具备目标项
            val ll_target = helper.getView<View>(R.id.performance_ll_target) as LinearLayout
            val image = helper.getView<View>(R.id.currentTv) as ImageView
            val relativeLayout = helper.getView<View>(R.id.totalProgress) as RelativeLayout
            val textView = helper.getView<View>(R.id.totalTv) as TextView
            val dotView = helper.getView<View>(R.id.item_performance_tv_reach_dot) as View
            val reach = helper.getView<View>(R.id.item_performance_tv_commission) as TextView
            if (showCommissionStatus) {
                val tv = reach.paint
                // The underline flag is added to the paint's flags. It is removed again when the
                // flag is turned off.
                tv.setFlags(tv.getFlags() or Paint.UNDERLINE_TEXT_FLAG) //下滑线
            } else {
                // Clears only the underline bit and keeps the other paint flags.
                reach.paintFlags = reach.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
            }
            // These dp sizes are converted to pixels for the bar layout. len is the screen width
            // minus the 20 dp and 40 dp margins. If those margins convert to 60 and 120 px on a
            // 1080 px screen, len is 900.
            val margin_20 = DisplayUtil.dp2px(mContext, 20f)
            val margin_40 = DisplayUtil.dp2px(mContext, 40f)
            val textview_width = DisplayUtil.dp2px(mContext, 50f) //textview的宽度
            val height = DisplayUtil.dp2px(mContext, 21f) //progress高度
            val totalProgressHeight = DisplayUtil.dp2px(mContext, 27f)
            val totalTopMargin = DisplayUtil.dp2px(mContext, 1f)
            //进度条最大宽度
            val len = ScreenUtils.getScreenWidth(mContext) - (margin_20 + margin_40)
            if ("achievement_rate" == item.indicatorType) {//百分比
                // A missing achievement counts as 0, so the bar can still be drawn.
                val myself = if (StringUtils.isEmpty(item.achievement)) BigDecimal("0") else BigDecimal(item.achievement)
                val other: BigDecimal
                val result: BigDecimal
                // A null target or the exact string "0" gives a rate of 0, which skips the
                // division. Any other target is divided into the achievement through
                // BigDecimalUtil.div.
                if (item.target == null || "0" == item.target) {
                    other = BigDecimal("0")
                    result = BigDecimal("0");
                } else {
                    other = BigDecimal(item.target);
                    result = BigDecimalUtil.div(myself.toDouble(), other.toDouble());
                }
                // A rate below 1 means the target was not reached. The red/green choice made here
                // is repeated for the flag, the fill and the label.
                if (result.toDouble() < 1) {
                    dotView.setBackgroundResource(R.drawable.bg_round_dot_red)
                } else {
                    dotView.setBackgroundResource(R.drawable.bg_round_dot_green)
                }
                ll_target.visibility = View.VISIBLE
                image.visibility = View.VISIBLE
                relativeLayout.visibility = View.VISIBLE
                textView.visibility = View.VISIBLE
                helper.setText(R.id.item_performance_tv_target_title, SAKIUtils.getLocalLanguage("47XQN7"))
                // A Percentage target is a fraction, shown like the achievement: 0.8 becomes
                // "80.00%".
                when (item.commissionItemDataUnit) {
                    "Percentage" ->
                        helper.setText(
                            R.id.item_performance_tv_target,
                            other.multiply(BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP).toString() + "%"
                        )
                    else -> {
                        helper.setText(
                            R.id.item_performance_tv_target,
                            NumberFormatUtils.numberFormat(item.target)
                        )
                    }
                }
                //查看阶梯目标
                val rateList: ArrayList<String> = ArrayList()
                // Collects the tier rates from nodeResultList, skipping empty ones.
                for (p in item.nodeResultList) {
                    if (!TextUtils.isEmpty(p.achievementRate)) {
                        rateList.add(p.achievementRate!!)
                    }
                }
                var l_coefficient = BigDecimal("0")
                for (i in rateList.indices) {
                    // The rates are percents, so dividing by 100 turns "150" into 1.5. Dividing by
                    // 100 always ends in a finite decimal, so divide without a scale cannot fail
                    // here. l_coefficient ends as the largest tier factor, or 0 if there are none.
                    l_coefficient = l_coefficient.max(BigDecimal(rateList[i]).divide(BigDecimal("100")))
                }
                val max: BigDecimal
                // The bar's full length stands for max. That is the larger of the achievement and
                // the target, or of the achievement and the top tier times the target when a tier
                // goes above 100%. For example, target 200 with top tier 1.5 gives 300 when the
                // achievement is 150.
                if (l_coefficient.compareTo(BigDecimal("1")) <= 0) {
                    max = if (myself < other) {
                        other
                    } else {
                        myself
                    }
                } else {
                    max = if (myself < l_coefficient.multiply(other)) {
                        l_coefficient.multiply(other)
                    } else {
                        myself
                    }
                }

                // In the example, 150 / 300 gives a fill of 0.5 and 200 / 300 gives about 0.67 for
                // the flag position, both relative to max.
                val currentPercent: BigDecimal = BigDecimalUtil.div(myself.toDouble(), max.toDouble())
                val targetPercent: BigDecimal = BigDecimalUtil.div(other.toDouble(), max.toDouble())
                var currentWidth: Int
                val targetWidth: Int
                // myself never exceeds max, so this branch is taken only when the achievement sets
                // the scale. It then fills the whole bar.
                if (currentPercent.toDouble() >= 1) {
                    currentWidth = len
                } else {
                    currentWidth = currentPercent.multiply(BigDecimal((len).toString())).toInt()
                }
                // The example gives a fill of 450 px and a target of about 600 px on a 900 px bar.
                targetWidth = targetPercent.multiply(BigDecimal((len).toString())).toInt()

                //移动游标
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // The flag is offset by the same 20 dp left margin as the bar, so it sits over the
                // target point.
                params.leftMargin = targetWidth + margin_20
                image.layoutParams = params

                if (result.toDouble() < 1) {
                    image.setImageResource(R.drawable.ic_flag_w)
                } else {
                    image.setImageResource(R.drawable.ic_flag_g)
                }
                //设置进度条
                //设置进度条外框
                val flParams = LinearLayout.LayoutParams(len, totalProgressHeight)
                // The bar frame is exactly len wide, with the same margins that were subtracted
                // when computing len.
                flParams.leftMargin = margin_20
                val lll_left = flParams.leftMargin
                flParams.rightMargin = margin_40
                flParams.topMargin = totalTopMargin
                relativeLayout.layoutParams = flParams
                relativeLayout.setBackgroundResource(R.drawable.bg_btn_progress_view)

                // A reused row would otherwise stack a new fill view on top of the old ones each
                // time it is bound.
                relativeLayout.removeAllViews()
                val view = View(mContext)

                if (result.toDouble() < 1) {
                    view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_commission_red))
                } else {
                    view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_commission_green))
                }
                // The 21 dp fill is vertically centred inside the 27 dp frame and grows from its
                // left edge.
                val paramsInView = RelativeLayout.LayoutParams(
                    currentWidth,
                    height
                )
                paramsInView.addRule(RelativeLayout.CENTER_VERTICAL)
                view.layoutParams = paramsInView
                relativeLayout.addView(view)
                //设置文字
                val texProgressViewParams = LinearLayout.LayoutParams(textview_width, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Centres the 50 dp label over the end of the fill. With 450 px of fill, a 60 px
                // margin and a 150 px label, the left margin is 435 px.
                texProgressViewParams.leftMargin = currentWidth + lll_left - (textview_width) / 2
                textView.layoutParams = texProgressViewParams
                // The label shows achievement divided by target, not the bar fraction, and
                // truncates toward zero. In the example, 150 / 200 shows "75%" while the bar is
                // half full.
                textView.text = (result.multiply(BigDecimal("100")).toInt().toString() + "%")
                if (result.toDouble() < 1) {
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_commission_red))
                    // The triangle is drawn below the label text, pointing down at the end of the
                    // fill.
                    val drawableBottom = mContext!!.resources.getDrawable(R.drawable.ic_tri_r)
                    textView.setCompoundDrawablesWithIntrinsicBounds(
                        null, drawableBottom,
                        null, null
                    )
                } else {
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_commission_green))
                    val drawableBottom = mContext!!.resources.getDrawable(R.drawable.ic_tri_g)
                    textView.setCompoundDrawablesWithIntrinsicBounds(
                        null, drawableBottom,
                        null, null
                    )
                }
            } else if ("achievement_value" == item.indicatorType || "BOOLEAN" == item.indicatorType) {
                // Value and BOOLEAN indicators have no target section, so the target row, flag,
                // bar and label are all removed from layout.
                ll_target.visibility = View.GONE
                image.visibility = View.GONE
                relativeLayout.visibility = View.GONE
                textView.visibility = View.GONE
            }
        }
    }

}
