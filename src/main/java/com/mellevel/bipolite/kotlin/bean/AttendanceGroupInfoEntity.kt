/*
 * Serializable attendance group details, including plan ids, switch setting, type, name and owning
 * organization, all nullable and publicly read-only.
 */
package com.mellevel.bipolite.kotlin.bean

import java.io.Serializable

/**
 * 分组信息类
 */
class AttendanceGroupInfoEntity: Serializable {
    /**
     *分组id
     */
    var id: String?=null
        private set
    /**
     * Holiday and shift plan ids, which like the other fields stay null unless set from within the
     * class.
     */
    var holidayPlanId: String?=null
        private set
    var shiftPlanId: String?=null
        private set
    /**
     * 一键打卡配置
     */
    var clockSwitch: Boolean?=null
        private set
    /**
     *分组类型
     */
    var type: String?=null
        private set
    /**
     * 分组名
     */
    var name: String?=null
        private set
    /**
     *所隶属的公司
     */
    var coOrgId: String?=null
        private set

}
