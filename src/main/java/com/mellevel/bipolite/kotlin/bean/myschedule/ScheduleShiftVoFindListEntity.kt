/*
 * Carries an employee's identity fields, a nullable scheduling date stored as a Long, and a
 * ScheduleShiftVoEntity list that defaults to empty when omitted.
 */
package com.mellevel.bipolite.kotlin.bean.myschedule

import com.mellevel.bipolite.kotlin.bean.schedule.ScheduleShiftVoEntity

data class ScheduleShiftVoFindListEntity(
    var avatar: String?,
    var coOrgId: String?,
    var displayName: String?,
    var employeeId: String?,
    var legalName: String?,
    var schedulingDateLong: Long?,
    var shiftSchedulingVoList: List<ScheduleShiftVoEntity> = mutableListOf()
)
