/*
 * Binds the three kinds of header rows on the home screen (clock-in, leave and claim), each chosen
 * by the entity's itemType. The init block ties each type to a layout, and convert hands the
 * inflated row to one of three private setters. Each setter fills its labels from
 * SAKIUtils.getLocalLanguage keys and registers child click targets. It then sets text, colors and
 * backgrounds from the entity's clockList, leave or claimList. Any exception during binding is
 * logged and leaves the row partly filled.
 */
package com.mellevel.bipolite.kotlin.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.mellevel.bipolite.R
import com.mellevel.bipolite.kotlin.bean.HomeMultiEntity
import com.mellevel.bipolite.utils.SAKIUtils
import com.mellevel.bipolite.utils.TimeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.socks.library.KLog

/**
 * 首页头item的多布局(考勤,请假,报销)
 */
class HomeHeaderMultiAdapter(data: List<*>) : BaseMultiItemQuickAdapter<HomeMultiEntity, BaseViewHolder>(data as MutableList<HomeMultiEntity>) {

    /**
     * The same three type constants are tested in convert, so a type added here also needs a
     * branch there, or its row is inflated but left unbound.
     */
    init {
        addItemType(HomeMultiEntity.TYPE_CLOCK, R.layout.item_recycle_home_clock)
        addItemType(HomeMultiEntity.TYPE_LEAVE, R.layout.item_recycle_home_leave)
        addItemType(HomeMultiEntity.TYPE_CLAIM, R.layout.item_recycle_home_claim)
    }

    override fun convert(helper: BaseViewHolder, item: HomeMultiEntity) {
        // Any exception thrown while binding is caught and logged, so a row may be left only
        // partly filled.
        try {
            //根据不同的布局显示不同的数据
            when {
                //--------------------------考勤
                item.itemType == HomeMultiEntity.TYPE_CLOCK -> setClock(helper, item)
                //--------------------------请假
                item.itemType == HomeMultiEntity.TYPE_LEAVE -> setLeave(helper, item)
                //--------------------------报销
                item.itemType == HomeMultiEntity.TYPE_CLAIM -> setClaim(helper, item)
            }
        } catch (e: Exception) {
            KLog.e("======首页绑定数据错误=====", e.message)
        }

    }

    /**
     * 考勤
     */
    private fun setClock(helper: BaseViewHolder, item: HomeMultiEntity) {

        // The start-side views are fed from clockList entry 0 and the end-side views from entry 1.
        val tvTime1 = helper.getView<TextView>(R.id.start_time)
        val tvTime2 = helper.getView<TextView>(R.id.end_time)
        val tvStatus1 = helper.getView<TextView>(R.id.start_status)
        val tvStatus2 = helper.getView<TextView>(R.id.end_status)
        val tvClock = helper.getView<TextView>(R.id.tv_clock)
        val tvTime11 = helper.getView<TextView>(R.id.tv_start_clock)
        val tvTime22 = helper.getView<TextView>(R.id.tv_end_clock)
        tvClock.text = SAKIUtils.getLocalLanguage("O5UVQB")
        tvTime11.text = SAKIUtils.getLocalLanguage("T2X7CN")
        tvTime22.text = SAKIUtils.getLocalLanguage("H4ZI9J")
        // Taps on these child views go to the adapter's child click callback rather than to the
        // row's item click.
        helper.addOnClickListener(R.id.clock_out)
            .addOnClickListener(R.id.clock_outgoing)
        // Both index 0 and index 1 are read below, so a non-empty list needs at least two entries.
        // With only one entry, reading index 1 throws after the start slot is already set, and
        // convert's catch ends binding there.
        if (item.clockList != null && item.clockList!!.isNotEmpty()) {
            when {
                // A null status and any status other than the three known strings both get the
                // white icon. The time color changes only for the known statuses, so a reused row
                // can keep a color from an earlier bind.
                item.clockList!![0].status == null -> tvStatus1.setBackgroundResource(R.drawable.bg_home_icon_white)
                item.clockList!![0].status == "NORMAL" -> {
                    //正常
                    tvTime1.setTextColor(Color.parseColor("#7ED321"))
                    tvStatus1.setBackgroundResource(R.drawable.bg_home_icon_green)
                }
                item.clockList!![0].status == "LATE" -> {
                    //迟到
                    tvTime1.setTextColor(Color.parseColor("#FFC16B"))
                    tvStatus1.setBackgroundResource(R.drawable.bg_home_icon_orange)
                }
                item.clockList!![0].status == "LEAVE_EARLIER" -> {
                    //早退
                    tvTime1.setTextColor(Color.parseColor("#FFC16B"))
                    tvStatus1.setBackgroundResource(R.drawable.bg_home_icon_orange)
                }
                else -> {
                    tvStatus1.setBackgroundResource(R.drawable.bg_home_icon_white)
                }
            }
            // The formatted time is split on spaces and only the second piece is shown, so the
            // formatter's output must contain a space. When time is null, the view keeps whatever
            // text it already had.
            if (item.clockList!![0].time != null) {
                val time = TimeUtils.MonthDayhouseMillise2String(item.clockList!![0].time.toLong())
                val strings = time.split((" ").toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                tvTime1.text = strings[1]
            }
            if (item.clockList!![1].time != null) {
                val time = TimeUtils.MonthDayhouseMillise2String(item.clockList!![1].time.toLong())
                val strings = time.split((" ").toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                tvTime2.text = strings[1]
            }
            when {
                // This applies the same status-to-icon mapping as for entry 0, here to the end
                // slot.
                item.clockList!![1].status == null -> tvStatus2.setBackgroundResource(R.drawable.bg_home_icon_white)
                item.clockList!![1].status == "NORMAL" -> {
                    //正常
                    tvTime2.setTextColor(Color.parseColor("#7ED321"))
                    tvStatus2.setBackgroundResource(R.drawable.bg_home_icon_green)
                }
                item.clockList!![1].status == "LATE" -> {
                    //迟到
                    tvTime2.setTextColor(Color.parseColor("#FFC16B"))
                    tvStatus2.setBackgroundResource(R.drawable.bg_home_icon_orange)
                }
                item.clockList!![1].status == "LEAVE_EARLIER" -> {
                    //早退
                    tvTime2.setTextColor(Color.parseColor("#FFC16B"))
                    tvStatus2.setBackgroundResource(R.drawable.bg_home_icon_orange)
                }
                else -> {
                    tvStatus2.setBackgroundResource(R.drawable.bg_home_icon_white)
                }
            }
        }
    }

    /**
     * 请假
     */
    private fun setLeave(helper: BaseViewHolder, item: HomeMultiEntity) {

        // The buttons are wired before any leave data is read, so they stay clickable even if a
        // later step throws.
        helper.addOnClickListener(R.id.leave_apply)
            .addOnClickListener(R.id.leave_my_leave)
        val llLeave = helper.getView<LinearLayout>(R.id.ll_leave)
        val tvLeaveBalance = helper.getView<TextView>(R.id.leave_balance)
        val tvLeaveEarned = helper.getView<TextView>(R.id.leave_earned)
        val pbLeave = helper.getView<ProgressBar>(R.id.leave_progress)
        val llLeaveEmpty = helper.getView<LinearLayout>(R.id.ll_leave_empty)
        val tvLeave = helper.getView<TextView>(R.id.tv_leave)
        val tvAnnual = helper.getView<TextView>(R.id.tv_annual)
        val tvBalance = helper.getView<TextView>(R.id.tv_balance)
        tvLeave.text = SAKIUtils.getLocalLanguage("37T2TB")
        tvAnnual.text = SAKIUtils.getLocalLanguage("SXASKW")
        tvBalance.text = SAKIUtils.getLocalLanguage("ILRMU6")
        // A null leave throws a NullPointerException here, which convert catches. When isOpen is
        // false, the data layout is hidden and the empty layout is shown instead.
        if (item.leave?.isOpen!!) {
            llLeave.visibility = View.VISIBLE
            llLeaveEmpty.visibility = View.GONE
            // Both earned and balance must be non-null here, and they are displayed as given,
            // without formatting.
            tvLeaveEarned.text = item.leave!!.earned!!
            tvLeaveBalance.text = item.leave!!.balance!!
            try {
                // The bar shows balance as a percentage of earned: balance 3 and earned 12 give
                // 3/12*100 = 25.0, set as 25. Text that fails to parse throws and leaves the bar
                // unchanged. An earned of 0 does not throw, because double division yields
                // Infinity or NaN, which toInt turns into Int.MAX_VALUE or 0.
                val progress = item.leave!!.balance!!.toDouble() / item.leave!!.earned!!.toDouble() * 100
                pbLeave.progress = progress.toInt()
            } catch (e: Exception) {
                KLog.e("======首页计算进度错误=====", e.message)
            }

        } else {
            llLeave.visibility = View.GONE
            llLeaveEmpty.visibility = View.VISIBLE
        }
    }

    /**
     * 报销
     */
    @SuppressLint("Range")
    private fun setClaim(helper: BaseViewHolder, item: HomeMultiEntity) {

        val tvClaimNum = helper.getView<TextView>(R.id.claim_num)
        val tvClaimBg = helper.getView<View>(R.id.claim_progress)
        val tvClaim = helper.getView<TextView>(R.id.tv_claim)
        tvClaim.text = SAKIUtils.getLocalLanguage("1U6GGY")
        if (item.claimList != null && item.claimList!!.isNotEmpty()) {

            // With one entry, its currency and allAmount are joined by a space (currency USD and
            // amount 250 give USD 250). The result is wrapped in a font tag that replaces {number}
            // in the localized text, and the false argument keeps the match case-sensitive.
            if (item.claimList!!.size == 1) {
                //等于1个币种的时候数据
                tvClaimNum.setTextColor(Color.parseColor("#03001C"))
                tvClaimNum.text = Html.fromHtml(
                    SAKIUtils.getLocalLanguage("KEWGUP").replace(
                        "{number}",
                        "<font color='#2E7DE0' size='14'>" + item.claimList!![0].currency + " " + item.claimList!![0].allAmount + "</font>",
                        false
                    )
                )
                tvClaimBg.setBackgroundResource(R.drawable.bg_home_claim_progress_orange)
            } else {
                //大于1个币种的时候数据显示
                tvClaimNum.setTextColor(Color.parseColor("#03001C"))
                // With several entries, only the entry count is inserted; for example, three
                // entries put 3 in place of {number}.
                tvClaimNum.text = Html.fromHtml(
                    SAKIUtils.getLocalLanguage("ST4UJC").replace(
                        "{number}",
                        "<font color='#2E7DE0' size='14'>" + item.claimList!!.size + "</font>",
                        false
                    )
                )
                tvClaimBg.setBackgroundResource(R.drawable.bg_home_claim_progress_orange)
            }
            // Both branches register the same three click targets, so these buttons respond
            // whether or not any claim data exists.
            helper.addOnClickListener(R.id.claim_apply)
                .addOnClickListener(R.id.claim_my_claim)
                .addOnClickListener(R.id.claim_group)
        } else {
            //下面提示没有币种
            tvClaimNum.text = SAKIUtils.getLocalLanguage("NQ1AST")
            // A null or empty claimList gets plain localized text with a grey color and the grey
            // progress background.
            tvClaimNum.setTextColor(Color.parseColor("#ACACAC"))
            tvClaimBg.setBackgroundResource(R.drawable.bg_home_claim_progress_gray)

            helper.addOnClickListener(R.id.claim_apply)
                .addOnClickListener(R.id.claim_my_claim)
                .addOnClickListener(R.id.claim_group)
        }
    }
}
