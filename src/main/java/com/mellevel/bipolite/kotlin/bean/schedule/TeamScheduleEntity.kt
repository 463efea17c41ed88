/*
 * Serializable holder for one attendance group's schedule: its id, name and releaseLastTime
 * string, an employee list and per-employee shift totals, both lists starting empty.
 */
package com.mellevel.bipolite.kotlin.bean.schedule

import com.mellevel.bipolite.kotlin.bean.ScheduleEmployeeEntity

import java.io.Serializable

class TeamScheduleEntity : Serializable {
    var attendanceGroupId: String? = null
    var attendanceGroupName: String? = null
    var releaseLastTime: String? = null
    var employeeXxVoList: List<ScheduleEmployeeEntity> = ArrayList()
    var employeeShiftSchedulingTotalVoList: List<ScheduleShiftTotalEntity> = ArrayList()
}
