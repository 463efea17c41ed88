package com.mellevel.bipolite.kotlin.bean

/**
 * A commission cycle of an organization; the home screen asks for the performance of the first.
 */
data class CommissionCycleEntity(val commissionCycleDetailId: String?)
