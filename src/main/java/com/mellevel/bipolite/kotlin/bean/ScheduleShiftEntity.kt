package com.mellevel.bipolite.kotlin.bean

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Every server field is nullable, so readers must handle null; check and click are mutable
 * selection flags that default to unselected and clickable.
 */
@JsonIgnoreProperties(ignoreUnknown = true)//忽略未知字段(防止json字段不一致 导致解析失败)
data class ScheduleShiftEntity(
    val acceptLeaveEarlierDuration: String?,
    val acceptToworkLateDuration: String?,
    val amLeaveToworkTime: String?,
    val pmLeaveOffworkTime: String?,
    val coOrgId: String?,//企业ID
    val color: String?,//排班颜色
    val createdTime: String?,

    val deleted: Boolean?,//是否启用 false可用  true 不可用
    val id: String?,//班次ID
    val name: String?,//星期系列 班次名称
    val shortName: String?,//星期系列短名称
    val offWorkTime: String?,//下班时间
    val toWorkTime: String?,//上班时间
    val type: String?,//0-正常班次
    val updatedTime: String?,
    var check: Boolean = false,// 选中 true
    var click: Boolean = true
)
