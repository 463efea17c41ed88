/*
 * Holds one mutable performance summary row for Jackson, with text name, rank, period and target
 * type, and integer current, target and commission values.
 */
package com.mellevel.bipolite.kotlin.bean

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class PerformanceItemEntity(
        var name: String,
        var rank: String,
        var period: String,
        var current: Int,
        var target: Int,
        var commission: Int,
        var targetType: String)
