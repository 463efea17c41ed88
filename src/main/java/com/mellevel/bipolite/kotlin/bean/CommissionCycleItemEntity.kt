/*
 * Value type holding one year string, compared by that string.
 */
package com.mellevel.bipolite.kotlin.bean

data class CommissionCycleItemEntity(val year:String){
}
