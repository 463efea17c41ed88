/*
 * Holds the error part of a log entry: its kind, message, method, related entity, description,
 * link, time and attachments. fill writes these onto the matching Log fields.
 */
package com.mellevel.bipolite.eagleeyes.model

class LogErrorInfo : ILogAble {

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
     * Each of the nine fields is copied once, nulls included, so an unset value overwrites the
     * target's value.
     */
    override fun fill(target: Log) {
        target.happenDate = happenDate
        target.href = href
        target.questionDesc = questionDesc
        target.attachments = attachments
        target.errorType = errorType
        target.errorMessage = errorMessage
        target.extraInfo = extraInfo
        target.entityName = entityName
        target.methodName = methodName
    }
}
