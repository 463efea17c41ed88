/*
 * Holds an employee's nullable id and display name plus a required ScheduleShiftVoFindListEntity
 * list.
 */
package com.mellevel.bipolite.kotlin.bean.myschedule

data class ScheduleEmployeeFindEntity(
    var employeeId: String?,
    var displayName: String?,
    var employeeShiftSchedulingVoList: List<ScheduleShiftVoFindListEntity>
)
