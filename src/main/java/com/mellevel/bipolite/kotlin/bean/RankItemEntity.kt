package com.mellevel.bipolite.kotlin.bean

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * 排行数据 Entity
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class RankItemEntity(
    val avatar: String,
    val displayName: String,
    val position: String,
    val self: Boolean,
    val sort: String
)
