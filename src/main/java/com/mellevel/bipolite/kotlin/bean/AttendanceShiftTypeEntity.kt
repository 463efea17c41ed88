/*
 * Mutable value holder pairing a group id and type with its clock switch setting.
 */
package com.mellevel.bipolite.kotlin.bean

 data class AttendanceShiftTypeEntity (var attendanceGroupId: String?,var attendanceGroupType:String?,var clockSwitch:Boolean?)
