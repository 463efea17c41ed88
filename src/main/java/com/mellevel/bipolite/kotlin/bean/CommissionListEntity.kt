/*
 * Pairs a sync time string with a mutable list of CommissionItemEntity records.
 */
package com.mellevel.bipolite.kotlin.bean

data class CommissionListEntity(
        val syncTime: String,
        val employeeCommissionListVoList: MutableList<CommissionItemEntity>)
