/*
 * Bundles shift totals, employee entries and a release time. Only releaseLastTime lacks a default,
 * so a call that leaves the lists at their defaults must pass it by name.
 */
package com.mellevel.bipolite.kotlin.bean.schedule

import com.mellevel.bipolite.kotlin.bean.ScheduleEmployeeEntity

data class ScheduleAdminEntity(
    var employeeShiftSchedulingTotalVoList: MutableList<ScheduleShiftTotalEntity> = mutableListOf(),
    var employeeXxVoList: MutableList<ScheduleEmployeeEntity> = mutableListOf(),
    var releaseLastTime: String?
)
