/*
 * Holds one performance indicator record as Jackson reads it: text fields for target, achievement,
 * rate, commission result, cycle bounds and rank, plus a nested list of PerformanceRuleItemEntity
 * node results. The data class supplies equality and copy, and only the string form is written by
 * hand.
 */
package com.mellevel.bipolite.kotlin.bean

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Unknown JSON properties are skipped instead of making deserialization throw.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PerformanceDetailItemEntity(
        val indicatorName: String,
        val target: String,
        val indicatorType: String,
        val achievement: String,
        val achievementRate: String,
        val commissionItemDataUnit: String,
        val commissionResult: String,
        val commissionResultId: String,
        val cycleDetailEndTime: String,
        val cycleDetailId: String,
        val cycleDetailName: String,
        val cycleDetailStartTime: String,
        val indicatorId: String,
        val rank: String,
        val type: String,
        val nodeResultList: List<PerformanceRuleItemEntity> = mutableListOf()
) {
    /**
     * Prints every field, with each text value wrapped in single quotes, while nodeResultList is
     * rendered through the list's own toString.
     */
    override fun toString(): String {
        return "PerformanceDetailItemEntity(indicatorName='$indicatorName', target='$target', " +
                "indicatorType='$indicatorType', achievement='$achievement', achievementRate='$achievementRate', " +
                "commissionItemDataUnit='$commissionItemDataUnit', commissionResult='$commissionResult', " +
                "commissionResultId='$commissionResultId', cycleDetailEndTime='$cycleDetailEndTime', " +
                "cycleDetailId='$cycleDetailId', cycleDetailName='$cycleDetailName', " +
                "cycleDetailStartTime='$cycleDetailStartTime', indicatorId='$indicatorId', rank='$rank', " +
                "type='$type', nodeResultList=$nodeResultList)"
    }
}
