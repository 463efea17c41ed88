/*
 * Bundles a schedule's subordinate employees, check-in coordinates, Wi-Fi points and shifts with
 * the last release time; only releaseLastTime can be reassigned or null.
 */
package com.mellevel.bipolite.kotlin.bean

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)//忽略未知字段(防止json字段不一致 导致解析失败)
data class ScheduleShiftPinsEntity(
    var releaseLastTime: Long?,//上次发布时间
    val employeeXxVoList: MutableList<ScheduleEmployeeEntity>,//下属员工list
    val pinCoordinateList: MutableList<ScheduleCoordinateEntity>,//打卡地点 坐标点集合
    val pinWifiList: MutableList<ScheduleWifiEntity>,//打卡地点 wifi集合
    val shiftList: MutableList<ScheduleShiftEntity>//班次
)
