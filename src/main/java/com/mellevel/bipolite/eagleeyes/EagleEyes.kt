/*
 * Central entry point for error reporting. init stores the application context, installs an
 * uncaught-exception handler and starts one background Uploader pass. The emit functions turn
 * crashes, failed responses, download errors and ad hoc maps into Log records, which are saved
 * through Storage for the uploader to send later. The user setters write into the shared baseLog.
 * init must run before any emit call, because each emit call dereferences context with !!.
 */
package com.mellevel.bipolite.eagleeyes

import android.content.Context

import com.mellevel.bipolite.eagleeyes.cache.Storage
import com.mellevel.bipolite.eagleeyes.cache.Uploader
import com.mellevel.bipolite.eagleeyes.cache.baseLog
import com.mellevel.bipolite.eagleeyes.cache.updateContext
import com.mellevel.bipolite.eagleeyes.inject.UncaughtExceptionHandler
import com.mellevel.bipolite.eagleeyes.model.Log
import com.mellevel.bipolite.eagleeyes.util.buildDownloadErrorInfo
import com.mellevel.bipolite.eagleeyes.util.buildErrorInfo
import com.mellevel.bipolite.eagleeyes.util.buildLog
import com.mellevel.bipolite.eagleeyes.util.buildLogAble
import com.mellevel.bipolite.eagleeyes.util.buildRequestInfo
import com.mellevel.bipolite.eagleeyes.util.logError
import com.mellevel.bipolite.eagleeyes.util.logInit
import com.mellevel.bipolite.http.service.LoginDataHttpRequest
import com.mellevel.bipolite.utils.AppUtils

import okhttp3.Response
import okhttp3.ResponseBody

import rx.Subscriber

object EagleEyes {

    var context: Context? = null
    private var isUploadDisabled = false

    @JvmStatic
    fun init(context: Context) {
        // Uploading is disabled whenever the package name differs from the production one.
        init(context, !isProd(context))
    }

    @JvmStatic
    fun init(context: Context, isUploadDisabled: Boolean) {
        logInit()
        // Keeping the application context means the calling activity is not held.
        this.context = context.applicationContext
        this.isUploadDisabled = isUploadDisabled
        Thread.setDefaultUncaughtExceptionHandler(
            UncaughtExceptionHandler()
        )
        // Each init call starts a new thread that runs a single delayed upload pass.
        Thread(Uploader()).start()
    }

    // 是否为 production 环境
    private fun isProd(context: Context): Boolean {
        return "com.mellevel.bipolite.online" == AppUtils.getPackageName(context)
    }

    @JvmStatic
    fun badFun() {
        throw KotlinNullPointerException()
    }

    @JvmStatic
    fun setEmployeeId(value: String?) {
        baseLog.setEmployeeId(value)
    }

    @JvmStatic
    fun setCompanyId(value: String?) {
        baseLog.setCompanyId(value)
    }

    @JvmStatic
    fun setUserName(value: String?) {
        baseLog.setUserName(value)
    }

    @JvmStatic
    fun clearUser() {
        baseLog.clearUser()
    }

    fun emitUncaughtException(t: Thread?, e: Throwable?) {
        logError(t, e)
        // The device info in baseLog is refreshed before each log is built.
        updateContext(context!!)
        val log = buildLog(buildErrorInfo(t, e))
        Storage.instance.saveLogSafe(log)
    }

    fun emitResponse(resp: Response, data: String?) {
        logError(resp)
        updateContext(context!!)
        val log = buildLog(buildRequestInfo(resp, data))
        // Only failed responses are also mailed, and only when uploading is enabled; the log is
        // stored either way.
        if (!isUploadDisabled) {
            sendExceptionEmail(log)
        }
        Storage.instance.saveLogSafe(log)
    }

    private fun sendExceptionEmail(log: Log) {
        // The subscriber ignores every callback, so a failed send is neither retried nor reported.
        LoginDataHttpRequest.getInstance(context).sendExceptionToEmail(object : Subscriber<ResponseBody>() {
            override fun onNext(t: ResponseBody?) {
            }
            override fun onCompleted() {
            }
            override fun onError(e: Throwable) {
            }
        }, log)
    }

    @JvmStatic
    fun emitDownloadException(e: Throwable?) {
        logError(e)
        updateContext(context!!)
        val log = buildLog(buildDownloadErrorInfo(e))
        Storage.instance.saveLogSafe(log)
    }

    @JvmStatic
    fun emitError(data: Map<*, *>) {
        logError(data)
        updateContext(context!!)
        val log = buildLog(buildLogAble(data))
        Storage.instance.saveLogSafe(log)
    }
}
