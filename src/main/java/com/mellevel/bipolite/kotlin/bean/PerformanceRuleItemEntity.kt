package com.mellevel.bipolite.kotlin.bean

/**
 * @Description:    周期佣金明细 - 具体项
 */
data class PerformanceRuleItemEntity(
    val achievement: String,
    val achievementRate: String,
    val result: String,
    val ruleType: String,
    val weight: String
)
