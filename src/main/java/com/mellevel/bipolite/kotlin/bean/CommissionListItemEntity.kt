/*
 * Read-only pair of an amount string and a kpiName string.
 */
package com.mellevel.bipolite.kotlin.bean

data class CommissionListItemEntity(
        val amount: String,
        val kpiName: String)
