package com.mellevel.bipolite.kotlin.bean

/**
 * The employees told about a published schedule.
 */
class ScheduleNoticeRequestBody {
    var employeeIdList: List<String> = mutableListOf()
}
