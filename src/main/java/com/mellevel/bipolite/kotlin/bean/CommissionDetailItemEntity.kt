package com.mellevel.bipolite.kotlin.bean

/**
 *@desc  提成明细的分类项实体类
 */
data class CommissionDetailItemEntity(val type: String, val employeeKpiVos: List<CommissionListItemEntity>)
