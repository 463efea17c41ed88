package com.mellevel.bipolite.kotlin.bean

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * @Description:    佣金
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PerformanceListEntity(
    val type: String,
    val indicatorId: String,
    val indicatorType: String,
    val indicatorName: String,
    val cycleDetailId: String,
    val cycleDetailName: String,
    val cycleDetailStartTime: String,
    val cycleDetailEndTime: String,
    val target: String,
    val achievement: String,
    val achievementRate: String,
    val commissionResult: String,
    val rank: String
)
