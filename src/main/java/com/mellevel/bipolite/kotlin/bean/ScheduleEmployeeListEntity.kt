/*
 * Pairs an employee's id and display name with that employee's shift records, which default to an
 * empty list when not supplied.
 */
package com.mellevel.bipolite.kotlin.bean

import com.mellevel.bipolite.kotlin.bean.schedule.ScheduleEmployeeShiftVoEntity
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class ScheduleEmployeeListEntity(
        var employeeId: String?,
        var displayName: String?,
        var employeeShiftSchedulingVoList: List<ScheduleEmployeeShiftVoEntity> = ArrayList()
)
