package com.mellevel.bipolite.kotlin.bean

/**
 *@desc  提成明细实体类
 */
data class CommissionDetailEntity(val commissionOrgnizationId: String,val commissionOrgnizationName: String,
                                      val subAmount: String, val syncTime: String,
                                      val employeeCommissionDetailVos: List<CommissionDetailItemEntity>)
