/*
 * Holds one employee's profile fields for scheduling, plus a selection flag and a set of support
 * dates stored as Long values.
 */
package com.mellevel.bipolite.kotlin.bean

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

/**
 * Unknown JSON fields are skipped, and check is the only var, so it can be toggled after
 * construction.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ScheduleEmployeeEntity(
        val avatar: String?,
        val displayName: String?,
        val id: String?,
        val legalName: String?,
        var check: Boolean = false,
        val supportType: String?,
        val supportDateList: MutableSet<Long>?
) : Serializable
