package com.mellevel.bipolite.kotlin.bean

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * 排行榜搜索 body
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class RankRequestBody(
    var commissionOrgId: String,
    var cycleDetailId: String,
    var employeeId: String,
    var indicatorId: String,
    var limit: Int,
    var offset: Int
)
