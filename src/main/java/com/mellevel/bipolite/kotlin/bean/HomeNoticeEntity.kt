/*
 * Read-only notice with a title and content; unknown JSON fields are ignored.
 */
package com.mellevel.bipolite.kotlin.bean

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class HomeNoticeEntity(
    val title: String,
    val content: String
)
