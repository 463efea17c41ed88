/*
 * Groups the user, device, request and error parts and fills one Log from all of them. Each part
 * writes different Log fields, so the order of the calls does not matter.
 */
package com.mellevel.bipolite.eagleeyes.model

class LogInfo : ILogAble, Cloneable {
    var user: LogUserInfo = LogUserInfo()
    var device: LogDeviceInfo = LogDeviceInfo()
    var request: LogRequestInfo = LogRequestInfo()
    var error: LogErrorInfo = LogErrorInfo()

    override fun fill(target: Log) {
        user.fill(target)
        device.fill(target)
        request.fill(target)
        error.fill(target)
    }

    fun setEmployeeId(value: String?) {
        user.employeeId = value
    }

    fun setUserName(value: String?) {
        user.userName = value
    }

    fun setCompanyId(value: String?) {
        user.companyId = value
    }

    fun clearUser() {
        user = LogUserInfo()
    }

    /**
     * This is a shallow copy: the clone shares the four part objects, so setters change both
     * copies, while clearUser replaces only this copy's user.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): LogInfo {
        return super.clone() as LogInfo
    }


}
