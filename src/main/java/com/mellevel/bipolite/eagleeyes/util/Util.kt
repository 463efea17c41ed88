/*
 * Small helpers behind the log builders: device lookups that check a permission and return null
 * instead of failing, a timestamp formatter, a body reader that leaves an OkHttp response body
 * readable, and logcat messages under TAG.
 */
package com.mellevel.bipolite.eagleeyes.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.support.v4.app.ActivityCompat
import android.telephony.TelephonyManager
import android.util.Log
import com.mellevel.bipolite.eagleeyes.model.LogTopic
import com.mellevel.bipolite.utils.NetworkUtils
import com.mellevel.bipolite.utils.downloadfile.utils.IOUtils
import okhttp3.ResponseBody
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun isPermissionGranted(context: Context, value: String) = ActivityCompat.checkSelfPermission(context, value) == PackageManager.PERMISSION_GRANTED

/**
 * On API 23 and above this asks for the identifier of slot 0, while older versions use the
 * single-identifier getter. Callers should go through getDeviceIdSafe, which checks
 * READ_PHONE_STATE first.
 */
@SuppressLint("HardwareIds", "MissingPermission")
fun getDeviceId(context: Context): String? {
  val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
  return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) telephonyManager.getDeviceId(0) else telephonyManager.deviceId
}

/**
 * Any Throwable, including a SecurityException, becomes null, so a denied or revoked permission
 * never stops a log from being built.
 */
@SuppressLint("MissingPermission")
fun getDeviceIdSafe(context: Context) =
    try {
      if (isPermissionGranted(context, Manifest.permission.READ_PHONE_STATE)) {
        getDeviceId(context)
      } else {
        null
      }
    } catch (e: Throwable) {
      null
    }

fun getNetWorkTypeNameSafe(context: Context) =
    try {
      if (isPermissionGranted(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
        NetworkUtils.getNetWorkTypeName(context)
      } else {
        null
      }
    } catch (e: Throwable) {
      null
    }

/**
 * A new SimpleDateFormat is made on each call because instances are not thread-safe. The output is
 * year/month/day, then the time on a 24-hour clock.
 */
fun nowString(): String = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()).format(Date())

@Throws(IOException::class)
fun responseBody2String(body: ResponseBody): String {
  val source = body.source()
  source.request(Long.MAX_VALUE) // Buffer the entire body.
  val buffer = source.buffer()
  // Read from a copy so the body itself stays readable.
  return IOUtils.toString(buffer.clone().inputStream())
}

fun logInit() {
  Log.d(TAG, "鹰眼开启")
}

/**
 * The args are printed as one array string, so null entries show up as null.
 */
fun logError(vararg args: Any?) {
  Log.e(TAG, "鹰眼发现错误：")
  Log.e(TAG, args.contentToString())
}

fun logUploadError(topic: LogTopic) {
  Log.d(TAG, "鹰眼日志提交失败")
}

fun logUploadSuccess(topic: LogTopic) {
  Log.d(TAG, "鹰眼日志提交成功")
}
