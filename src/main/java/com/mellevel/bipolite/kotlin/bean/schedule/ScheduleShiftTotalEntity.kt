/*
 * Serializable record pairing one employee's display name and id with their shift list, which
 * defaults to empty.
 */
package com.mellevel.bipolite.kotlin.bean.schedule

import java.io.Serializable

data class ScheduleShiftTotalEntity(
    var displayName: String?,
    var employeeId: String?,
    var employeeShiftSchedulingVoList: List<ScheduleEmployeeShiftVoEntity> = ArrayList()
) : Serializable
