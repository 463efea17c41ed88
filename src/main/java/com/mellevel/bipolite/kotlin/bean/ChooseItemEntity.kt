package com.mellevel.bipolite.kotlin.bean

/**
 *班次选择的列表项
 */
class ChooseItemEntity {
    /**
     * shift id 班次id
     */
    var shiftId:String?=null
    /**
     * 班次名称列表
     */
    var list:MutableList<String> = mutableListOf()
}
