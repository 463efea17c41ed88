package com.mellevel.bipolite.kotlin.bean

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * @Description:    排名Bean
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class RankEntity(
    val total: String,
    val myRanking: String,
    val rankList: MutableList<RankItemEntity>
)
