/*
 * Named entry holding a target, current value and rank; Jackson skips unknown JSON fields.
 */
package com.mellevel.bipolite.kotlin.bean

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class HomeDataEntity(
    var name: String,
    var target: Int,
    var current: Int,
    var rank: Int
)
