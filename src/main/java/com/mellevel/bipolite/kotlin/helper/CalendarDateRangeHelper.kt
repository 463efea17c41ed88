/*
 * Limits a CalendarView's selectable range to run from January 1 three years before the current
 * year through December 31 of the next year. The current year is read from the device's default
 * Calendar.
 */
package com.mellevel.bipolite.kotlin.helper

import com.haibin.calendarview.CalendarView

import java.util.Calendar

@Suppress("unused")
object CalendarDateRangeHelper {
    private const val MIN_YEAR_DIFF = -3
    private const val MAX_YEAR_DIFF = 1

    private const val MIN_MONTH = 1
    private const val MAX_MONTH = 12
    private const val MIN_DAY = 1
    private const val MAX_DAY = 31

    @JvmStatic
    fun handle(view: CalendarView) {
        val c = Calendar.getInstance()
        val year = c[Calendar.YEAR]

        val (minYear, minMonth, minDay) = Triple(year + MIN_YEAR_DIFF, MIN_MONTH, MIN_DAY)
        // Day 31 is always valid here because the end month is fixed at December.
        val (maxYear, maxMonth, maxDay) = Triple(year + MAX_YEAR_DIFF, MAX_MONTH, MAX_DAY)

        view.setRange(minYear, minMonth, minDay, maxYear, maxMonth, maxDay)
    }
}
