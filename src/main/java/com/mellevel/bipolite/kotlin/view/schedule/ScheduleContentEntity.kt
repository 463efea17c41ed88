/*
 * Holds one employee's schedule cell for display: the date, support fields, mode, shift list and
 * selection flags. Jackson skips unknown JSON properties when reading it, and isDisabled derives
 * the disabled state from the click flag and the support fields.
 */
package com.mellevel.bipolite.kotlin.view.schedule

import com.mellevel.bipolite.kotlin.bean.schedule.ScheduleShiftVoEntity
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable
import java.util.ArrayList

/**
 * @ClassName: ScheduleContentEntity
 * @Description 排班细节内容视图实体类
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ScheduleContentEntity: Serializable {
    /** 排班日期*/
    var schedulingDateLong: Long? = null

    /** 支援类型 */
    var supportType: String? = null

    /** 支援日期类型 */
    var supportDayType: String? = null

    /** 是否可点击*/
    var click = true

    /** 员工 ID*/
    var employeeId: String? = null

    // 员工姓名
    var employeeName: String? = null

    /** 排班模式 默认 show*/
    var mode: String? = "show"

    /** 员工排班列表 内容*/
    var contentScheduleShiftList: MutableList<ScheduleShiftVoEntity> =  ArrayList<ScheduleShiftVoEntity>()

    /** 考勤组 ID */
    var attendanceGroupId: String? = null

    /**
     * 是否选中
     */
    var check = false
    /**
     * 是否禁用 返回true 表示禁用 false表示不禁用
     */
    fun isDisabled(): Boolean {
        // A non-clickable cell is disabled whatever its support values are.
        if (!click) return true
        // For example, supportType "BI" with a null supportDayType returns true, while any
        // non-null day type falls through to false. Putting the literal first means a null
        // supportType simply fails the match.
        if ("BI" == this.supportType && this.supportDayType == null) {
            return true
        }
        return false
    }

    /**
     * 公司ID
     */
    var coOrgId: String? = null

    /**
     * 支援样式
     */
    var supportStyle: Boolean? = true


    /**
     * Returns check as it stands, with no reference to isDisabled.
     */
    fun isChecked(): Boolean {
        return check
    }
}
