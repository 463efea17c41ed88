/*
 * Keeps an app badge count stored in ACache under "badge_count" and pushes each new value to
 * BadgerUtil. addBadger raises the stored count by one, but only when the device manufacturer
 * contains "huawei". decreaseBadger lowers it by one with no manufacturer check, and never below
 * zero. Both methods read the cached string, parse it, show the new count and then write it back.
 * Any exception, such as a stored value that is not a number, is printed, and the cache is left as
 * it was.
 */
package com.mellevel.bipolite.kotlin.helper

import android.content.Context
import android.os.Build

import com.mellevel.bipolite.myapp.MyApp
import com.mellevel.bipolite.widget.badge.BadgerUtil
import com.mellevel.data.cache.ACache

@Suppress("unused")
object BadgeHelper {
    @JvmStatic
    fun decreaseBadger(context: Context) {

        try {
            val app = MyApp.getApp()

            val num = ACache.get(app).getAsString("badge_count")

            // A missing or empty cache value counts as 0. A stored "3" becomes 2 after the step
            // below.
            var count = run {
                if (num.isNullOrEmpty())
                    return@run 0
                else
                    return@run num.toInt()
            }

            if (count > 0) {
                count -= 1
            }

            BadgerUtil.addBadger(app, count)

            ACache.get(app).put("badge_count", count.toString())

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun addBadger(context: Context) {

        // Lowercasing lets "HUAWEI" or "Huawei" match the check below.
        val manufacturer: String = Build.MANUFACTURER.toLowerCase()

        if (manufacturer.isNullOrEmpty()) {
            return
        }

        // Badges are only maintained on Huawei devices
        if (!manufacturer.contains("huawei")) {
            return
        }

        try {
            val app = MyApp.getApp()

            val num: String? = ACache.get(app).getAsString("badge_count")

            var count = 1

            // The block's result replaces count. An empty cache gives 1, and a stored "4" gives 4
            // + 1 = 5.
            run {
                if (num.isNullOrEmpty())
                    return@run 1
                else
                    return@run num.toInt() + count
            }.apply {
                count = this
            }

            BadgerUtil.addBadger(app, count)

            ACache.get(app).put("badge_count", count.toString())

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
