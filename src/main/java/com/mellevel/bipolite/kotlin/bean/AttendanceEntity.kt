/*
 * Serializable group record where id and type are set only inside the class, and clockSwitch is
 * read-only, starting false.
 */
package com.mellevel.bipolite.kotlin.bean

import java.io.Serializable

/**
 * 分组信息类
 */
class AttendanceEntity: Serializable {
    /**
     *分组id
     */
    var id: String?=null
        private set
    /**
     * 分组类型
     */
    var type: String?=null
        private set
    /**
     *打开一键打卡
     */
    val clockSwitch: Boolean?=false;
}
