/*
 * Value type pairing an id and name with a numeric amount.
 */
package com.mellevel.bipolite.kotlin.bean

data class CommissionDataEntity(val id:String,val name:String,val num:Double) {

}
