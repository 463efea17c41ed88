/*
 * Holds the user part of a log entry; fill copies the employee id, company id and user name onto
 * the Log.
 */
package com.mellevel.bipolite.eagleeyes.model

class LogUserInfo : ILogAble {
    var employeeId: String? = null
    var companyId: String? = null
    var userName: String? = null

    override fun fill(target: Log) {
        target.employeeId = employeeId
        target.companyId = companyId
        target.userName = userName
    }
}
