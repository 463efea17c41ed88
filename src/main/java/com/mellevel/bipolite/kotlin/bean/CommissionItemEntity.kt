/*
 * Mutable record of one cycle's id, name and start and end times, all stored as strings.
 */
package com.mellevel.bipolite.kotlin.bean

data class CommissionItemEntity(

        var cycleDetailId: String,

        var cycleName: String,

        var cycleStartTime: String,

        var cycleEndTime: String)
