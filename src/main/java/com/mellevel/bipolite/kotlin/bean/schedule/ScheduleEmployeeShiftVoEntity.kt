/*
 * Serializable mutable bean for one employee's scheduling entry: identity fields, a non-null
 * scheduling date defaulting to 0L, and its shift list.
 */
package com.mellevel.bipolite.kotlin.bean.schedule

import java.io.Serializable

class ScheduleEmployeeShiftVoEntity : Serializable {
    /**
     * 头像
     */
    var avatar: String? = null

    /**
     * 所属机构编号
     */
    var coOrgId: String? = null

    /**
     * 员工名称
     */
    var displayName: String? = null

    /**
     * 员工id
     */
    var employeeId: String? = null

    /**
     * 员工姓名
     */
    var legalName: String? = null

    /**
     * 排班时间
     */
    var schedulingDateLong = 0L

    /**
     * Java serialization writes each element, so a non-empty list serializes only if
     * ScheduleShiftVoEntity is itself Serializable.
     */
    var shiftSchedulingVoList: MutableList<ScheduleShiftVoEntity> = mutableListOf()
}
