/*
 * Wraps one row for a multi-type list adapter, which reads getItemType to pick the row's kind; the
 * row carries clock records, claim amounts or leave figures in nullable fields.
 */
package com.mellevel.bipolite.kotlin.bean

import com.mellevel.bipolite.entity.invoice.ClaimAmountEntity
import com.mellevel.data.entity.home.ClockInOutEntity
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class HomeMultiEntity(itemType: Int) : MultiItemEntity{
    var clockList: List<ClockInOutEntity>? = null
    var claimList: List<ClaimAmountEntity>? = null
    var leave: Leave? = null
    private var type = 0

    init {
        type = itemType
    }

    override fun getItemType(): Int {
        return type
    }

    fun setItemType(itemType: Int) {
        type = itemType
    }

    /**
     * Readable anywhere but assignable only inside this class, so callers treat 1, 2 and 3 as
     * fixed kinds.
     */
    companion object {
        var TYPE_CLOCK = 1
            private set
        var TYPE_LEAVE = 2
            private set
        var TYPE_CLAIM = 3
            private set
    }

    class Leave(var isOpen: Boolean, var earned: String?, var balance: String?)
}
