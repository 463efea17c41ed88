/*
 * Summarizes one schedule: its name, id, release-officer flag, unset count, and a total count kept
 * as a string.
 */
package com.mellevel.bipolite.kotlin.bean

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class ScheduleListBean(
        val name: String?,
        val haveReleaseSchedulingOfficer: Boolean?,
        val id: String?,
        val unSetNum: Int?,
        var totalNum: String?
)
