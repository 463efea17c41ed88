/*
 * Fills one commission-rule row: an achievement value that arrives as text is turned into a
 * localized label, the result is shown as the commission, and the rate view is always hidden.
 */
package com.mellevel.bipolite.kotlin.adapter

import android.view.View
import android.widget.TextView
import com.mellevel.bipolite.R
import com.mellevel.bipolite.helper.RecyclerViewHolder
import com.mellevel.bipolite.kotlin.bean.PerformanceRuleItemEntity
import com.mellevel.bipolite.utils.SAKIUtils
import com.chad.library.adapter.base.BaseQuickAdapter

class PerformanceRuleAdapter(entityList: List<PerformanceRuleItemEntity>) : BaseQuickAdapter<PerformanceRuleItemEntity, RecyclerViewHolder>(R.layout.item_recyclerview_performance_rule, entityList) {
    override fun convert(helper: RecyclerViewHolder, item: PerformanceRuleItemEntity?) {
        val textViewAchievement = helper.getView<TextView>(R.id.item_rule_tv_achievement)
        val textViewRate = helper.getView<TextView>(R.id.item_rule_tv_achievement_rate)
        val textViewCommission = helper.getView<TextView>(R.id.item_rule_tv_commission)
        // The views are looked up before this check, so a null item just leaves the row as it was
        // last bound.
        if (item == null) return
        // Only the exact strings true and false are localized; any other value is shown as it is,
        // and null shows a dash.
        if ("true" == item.achievement) {
            textViewAchievement.text = SAKIUtils.getLocalLanguage("I45P8T")
        } else if ("false" == item.achievement) {
            textViewAchievement.text = SAKIUtils.getLocalLanguage("CBYJ2X")
        } else {
            textViewAchievement.text = if (item.achievement != null) item.achievement else "-"
        }
        textViewCommission.text = if (item.result != null) item.result else "-"
        textViewRate.visibility = View.GONE
    }
}
