/*
 * Holds the device and client part of a log entry and copies each of its seven fields onto the Log
 * field with the same name.
 */
package com.mellevel.bipolite.eagleeyes.model

class LogDeviceInfo : ILogAble {
    /**
     * 记录用户设备唯一ID
     */
    var deviceId: String? = null


    /**
     * 记录用户设备的品牌
     */
    var deviceType: String? = null // 用户设备品牌

    var clientType: String? = null     // 记录用户使用操作系统的版本号
    var clientNumber: String? = null
    var appVersion: String? = null         // app版本号
    var networkStatus: String? = null
    var pageName: String? = null

    /**
     * Null values are copied as well, so a field left unset here clears any value the target
     * already had.
     */
    override fun fill(target: Log) {
        target.deviceId = deviceId
        target.deviceType = deviceType
        target.clientType = clientType
        target.clientNumber = clientNumber
        target.appVersion = appVersion
        target.networkStatus = networkStatus
        target.pageName = pageName
    }
}
