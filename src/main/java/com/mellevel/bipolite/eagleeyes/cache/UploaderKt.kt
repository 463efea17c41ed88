/*
 * Holds the shared upload settings: the default logstore endpoint, the JSON media type and the
 * OkHttp client that Uploader uses.
 */
@file:JvmName("UploaderKt")

package com.mellevel.bipolite.eagleeyes.cache

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Response

internal const val URL = "https://exception-log.cn-hangzhou.log.aliyuncs.com/logstores/eagle-eyes/track?logstoreName=eagle-eyes&endpoint=cn-hangzhou.log.aliyuncs.com&project=exception-log"
internal val JSON: MediaType = MediaType.get("application/json; charset=utf-8")

internal var client: OkHttpClient = OkHttpClient.Builder()
    .addInterceptor(object : Interceptor {
        // Every request through this client gets the two fixed x-log headers added before it
        // proceeds.
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request().newBuilder()
                    .header("x-log-apiversion", "0.6.0")
                    .header("x-log-bodyrawsize", "0")
                    .build()
            return chain.proceed(request)
        }
    })
    .build()
