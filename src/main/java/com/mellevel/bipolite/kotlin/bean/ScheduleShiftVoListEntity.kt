/*
 * Holds one scheduled shift as a Jackson-mapped record: its attendance group, shift identity and
 * display fields, the scheduling date as a Long, work times as strings, and nested coordinate
 * entries.
 */
package com.mellevel.bipolite.kotlin.bean

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * JSON keys without a matching property are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ScheduleShiftVoListEntity(
    var attendanceGroupId: String?,
    var attendanceGroupName: String?,
    var coOrgId: String?,
    var employeeId: String?,
    var schedulingDateLong: Long,
    var shiftColor: String?,
    var shiftName: String?,
    var shiftShortName: String?,
    var shiftType: String?,
    var shiftId: String?,
    var shiftSchedulingId: String?,
    var shiftToWorkTime: String?,
    var shiftOffWorkTime: String?,
    var toWorkPinCoordinateVoList: List<ScheduleCoordinateEntity>?
)
