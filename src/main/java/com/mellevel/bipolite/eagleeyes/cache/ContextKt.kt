/*
 * Keeps one shared mutable LogInfo whose device field updateContext overwrites with fresh device
 * info.
 */
@file:JvmName("ContextKt")

package com.mellevel.bipolite.eagleeyes.cache

import android.content.Context

import com.mellevel.bipolite.eagleeyes.model.LogInfo
import com.mellevel.bipolite.eagleeyes.util.buildDeviceInfo

var baseLog = LogInfo()

fun updateContext(context: Context) {
    baseLog.device = buildDeviceInfo(context)
}
