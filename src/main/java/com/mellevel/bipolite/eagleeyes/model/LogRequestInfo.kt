/*
 * Holds the request part of a log entry: host, API, headers, parameters, response, date and
 * request id. fill copies all of them onto the Log, nulls included.
 */
package com.mellevel.bipolite.eagleeyes.model

class LogRequestInfo : ILogAble {


    var host: String? = null
    var api: String? = null
    var header: String? = null
    var parameters: String? = null
    var response: String? = null
    var date: String? = null
    var requestId: String? = null

    override fun fill(target: Log) {
        target.host = host
        target.api = api
        target.header = header
        target.parameters = parameters
        target.response = response
        target.date = date
        target.requestId = requestId
    }
}
