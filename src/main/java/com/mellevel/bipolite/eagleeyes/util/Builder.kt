/*
 * Builds log model objects from device state, throwables and HTTP exchanges. Times come from
 * nowString, and device details come from the permission-guarded helpers in Util.kt. buildLog
 * merges the shared baseLog with any ILogAble, such as a map wrapped by buildLogAble, into one
 * Log.
 */
package com.mellevel.bipolite.eagleeyes.util

import android.content.Context
import android.os.Build
import com.mellevel.bipolite.eagleeyes.cache.baseLog
import com.mellevel.bipolite.eagleeyes.model.ILogAble
import com.mellevel.bipolite.eagleeyes.model.Log
import com.mellevel.bipolite.eagleeyes.model.LogDeviceInfo
import com.mellevel.bipolite.eagleeyes.model.LogErrorInfo
import com.mellevel.bipolite.eagleeyes.model.LogMapInfo
import com.mellevel.bipolite.eagleeyes.model.LogRequestInfo
import com.mellevel.bipolite.utils.AppUtils
import okhttp3.Response
import org.json.JSONObject

/**
 * Fields that need a permission come back null when it is missing or the lookup throws, so one
 * missing value never stops the build.
 */
fun buildDeviceInfo(context: Context): LogDeviceInfo {
  val appInfo = AppUtils.getAppInfo(context)
  val deviceInfo = LogDeviceInfo()
  deviceInfo.deviceId = getDeviceIdSafe(context)
  deviceInfo.deviceType = Build.MODEL
  deviceInfo.clientType = "Android"
  deviceInfo.clientNumber = "Android ${Build.VERSION.RELEASE}"
  deviceInfo.appVersion = appInfo.versionName
  deviceInfo.networkStatus = getNetWorkTypeNameSafe(context)
  deviceInfo.pageName = AppUtils.getTopActivityClassName(context)
  return deviceInfo
}

/**
 * Only the top stack frame is recorded. When e is null or has no frames, entityName and methodName
 * stay unset and errorMessage is null.
 */
fun buildErrorInfo(t: Thread?, e: Throwable?): LogErrorInfo {
  val errorInfo = LogErrorInfo()
  errorInfo.happenDate = nowString()
  errorInfo.errorType = "CRASH"
  errorInfo.errorMessage = e?.toString()
  if (e?.stackTrace?.isNotEmpty() == true) {
    val stackLine = e.stackTrace[0]
    errorInfo.entityName = stackLine.className
    errorInfo.methodName = stackLine.methodName
  }
  return errorInfo
}

/**
 * Uses the same extraction as buildErrorInfo, but is tagged EXCEPTION with DOWNLOAD in extraInfo,
 * which sets download failures apart from crashes.
 */
fun buildDownloadErrorInfo(e: Throwable?): LogErrorInfo {
  val errorInfo = LogErrorInfo()
  errorInfo.happenDate = nowString()
  errorInfo.errorType = "EXCEPTION"
  errorInfo.extraInfo = "DOWNLOAD"
  errorInfo.errorMessage = e?.toString()
  if (e?.stackTrace?.isNotEmpty() == true) {
    val stackLine = e.stackTrace[0]
    errorInfo.entityName = stackLine.className
    errorInfo.methodName = stackLine.methodName
  }
  return errorInfo
}

fun buildRequestInfo(response: Response, data: String?): LogRequestInfo {
  val logRequestInfo = LogRequestInfo()
  val request = response.request()
  val url = request.url()
  logRequestInfo.host = "${url.scheme()}://${url.host()}"
  logRequestInfo.api = url.encodedPath()
  val headers = request.headers()
  val headerJsonObject = JSONObject()
  // A repeated header name keeps only its last value.
  for (i in 0 until headers.size()) {
    headerJsonObject.put(headers.name(i), headers.value(i))
  }
  logRequestInfo.header = headerJsonObject.toString()
  val parametersJsonObject = JSONObject()
  // Repeated query names also keep the last value. A name with no value, as in ?flag, gives null,
  // and JSONObject.put with null removes the key.
  for (i in 0 until url.querySize()) {
    parametersJsonObject.put(url.queryParameterName(i), url.queryParameterValue(i))
  }
  logRequestInfo.parameters = parametersJsonObject.toString()
  logRequestInfo.response = data
  logRequestInfo.date = nowString()
  return logRequestInfo
}

fun buildLogAble(target: Map<*, *>): ILogAble {
  return LogMapInfo(target)
}

fun buildLog(value: ILogAble): Log {
  return Log().apply {
    // The shared baseLog fills the new Log first, and value fills it second.
    baseLog.fill(this)
    value.fill(this)
  }
}
