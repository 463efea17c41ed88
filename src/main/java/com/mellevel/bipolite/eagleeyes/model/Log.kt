/*
 * Flat record that every log part writes into through fill and that LogTopic serializes as a list.
 * LogMapInfo looks its fields up by name through reflection, so renaming a field also changes
 * which map key sets it.
 */
package com.mellevel.bipolite.eagleeyes.model

open class Log {

    /**
     * employeeId through userName are written by LogUserInfo.
     */
    var employeeId: String? = null
    var companyId: String? = null
    var userName: String? = null
    /**
     * deviceId through pageName are written by LogDeviceInfo.
     */
    var deviceId: String? = null
    var deviceType: String? = null
    var clientType: String? = null
    var clientNumber: String? = null
    var appVersion: String? = null
    var networkStatus: String? = null
    var pageName: String? = null
    var crashId: String? = null
    /**
     * errorType through attachments are written by LogErrorInfo.
     */
    var errorType: String? = null
    var errorMessage: String? = null
    var methodName: String? = null
    var extraInfo: String? = null
    var entityName: String? = null
    var questionDesc: String? = null
    var href: String? = null
    var happenDate: String? = null
    var attachments: String? = null
    /**
     * host through requestId are written by LogRequestInfo.
     */
    var host: String? = null
    var header: String? = null
    var api: String? = null
    var parameters: String? = null
    var response: String? = null
    var date: String? = null
    var requestId: String? = null

}
