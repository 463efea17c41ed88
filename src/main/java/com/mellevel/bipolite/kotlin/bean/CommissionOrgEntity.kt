/*
 * Organisation name and id are fixed, but lastUpdateTime can be reassigned after construction.
 */
package com.mellevel.bipolite.kotlin.bean

data class CommissionOrgEntity(
        val commissionOrgName:String,
        val commissionOrgId:String,
        var lastUpdateTime: String)
