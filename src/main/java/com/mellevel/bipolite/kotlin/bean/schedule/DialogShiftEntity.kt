/*
 * Mutable holder for one shift's display data, with name, short name, type, color and both work
 * times kept as plain strings, and an address title with coordinates.
 */
package com.mellevel.bipolite.kotlin.bean.schedule

import com.mellevel.bipolite.kotlin.bean.ScheduleCoordinateEntity

class DialogShiftEntity {
    /**
     * Starts as an empty list rather than null, so callers can add coordinates without a null
     * check.
     */
    var addressList: MutableList<ScheduleCoordinateEntity> = mutableListOf()
    var addressTitle: String? = null
    var name: String? = null
    var offWorkTime: String? = null
    var shiftColor: String? = null

    /**
     * 班次id
     */
    var shiftId: String? = null

    /**
     * 班次类别
     */
    var shiftType: String? = null

    /**
     * 班次简称
     */
    var shortName: String? = null

    /**
     * 上班时间
     */
    var toWorkTime: String? = null

}
