package com.mellevel.bipolite.kotlin.bean

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * 排行指标详情 Entity
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class RankKpiEntity(
    val cycleDetailId: String,
    val cycleDetailName: String,
    val indicatorId: String,
    val indicatorName: String,
    val lastUpdateTime: String
)
