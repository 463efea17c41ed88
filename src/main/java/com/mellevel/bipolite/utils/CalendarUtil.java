package com.mellevel.bipolite.utils;

import java.util.Calendar;

/**
 * Month bounds for the calendar requests, in epoch milliseconds.
 */
public class CalendarUtil {

    private CalendarUtil() {
    }

    /** 00:00:00.000 of the first day of the month (1-12). */
    public static Long getTimeBeginDayofMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1, 0, 0, 0);
        return calendar.getTimeInMillis();
    }

    /** 23:59:59.999 of the last day of the month (1-12). */
    public static Long getTimeEndDayofMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1, 0, 0, 0);
        calendar.add(Calendar.MONTH, 1);
        return calendar.getTimeInMillis() - 1;
    }
}
