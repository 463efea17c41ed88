package com.mellevel.bipolite.kotlin.bean.schedule

/**
 * The week (or day) of a group's schedule that the scheduling officer loads.
 */
class SchedulePlatformRequestBody {
    var attendanceGroupId: String? = null
    var beginDateLong: Long = 0
    var endDateLong: Long = 0
    var employeeId: String? = null
}
