/*
 * Formats a count of seconds as an hour:minute string, zero-padding both parts and sending hours
 * of 24 or more through a localized next-day template.
 */
package com.mellevel.bipolite.utils

object ScheduleTimeUtils {
    fun getTime(sec: Int): String {
        val time = ""
        val hour = sec / 3600
        // For 3725 seconds, hour is 1 and minute is 2, which gives "01:02".
        val minute = sec % 3600 / 60
        val nextDay = SAKIUtils.getLocalLanguage("XWW7MH")
        val strHour = if (hour < 10) {
            time + "0" + hour
        } else if (10 <= hour && 23 >= hour) {
            time + hour.toString()
        } else {
            // Hours past midnight are shown through the localized next-day template
            if (hour >= 24) {
                // For 91800 seconds, hour is 25, so {time} becomes "01" and ":30" is appended
                // after the template.
                val hour1 = hour - 24
                if (hour1 < 10) {
                    nextDay.replace("{time}", ("0$hour1"))
                } else {
                    nextDay.replace("{time}", "" + hour1.toString())
                }
            } else {
                time
            }
        }
        val strMinute = if (minute < 10) {
            "0$minute"
        } else {
            "" + minute.toString()
        }
        return "$strHour:$strMinute"
    }
}
