package com.mellevel.bipolite.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time conversions used by the forms, lists and calendars. Times travel as epoch
 * milliseconds (numbers or decimal strings) and are shown in the device's time zone.
 */
public class TimeUtils {

    private TimeUtils() {
    }

    /** "yyyy-MM-dd HH:mm:ss": the form every millisecond value is shown and parsed in by default. */
    public static final SimpleDateFormat DEFAULT_SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /** "yyyy-MM-dd HH:mm": date with hours and minutes. */
    public static final SimpleDateFormat DEFAULT__2_SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    /** "yyyy/MM/dd HH:mm": the slash form shown for hourly leave, outgoing and overtime spans. */
    public static final SimpleDateFormat DEFAULT__3_SDF = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
    /** "yyyy/MM/dd": the date form the pickers write into the form fields. */
    public static final SimpleDateFormat YEAR_MONTH_DAY_SLAS_SDF = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());

    private static final SimpleDateFormat YEAR_MONTH_DAY_SDF = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private static final SimpleDateFormat HOUR_MINUTE_SDF = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private static final SimpleDateFormat MONTH_DAY_HOUR_MINUTE_SDF = new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault());

    /** Milliseconds to "yyyy-MM-dd HH:mm:ss". */
    public static String milliseconds2String(long milliseconds) {
        return milliseconds2String(milliseconds, DEFAULT_SDF);
    }

    public static String milliseconds2String(long milliseconds, SimpleDateFormat format) {
        synchronized (format) {
            return format.format(new Date(milliseconds));
        }
    }

    /** "yyyy-MM-dd HH:mm:ss" (single-digit fields accepted) to milliseconds; -1 if it does not parse. */
    public static long string2Milliseconds(String time) {
        return string2Milliseconds(time, DEFAULT_SDF);
    }

    public static long string2Milliseconds(String time, SimpleDateFormat format) {
        Date date = string2Date(time, format);
        return date == null ? -1 : date.getTime();
    }

    /** The date in the given form, or null if it does not parse. */
    public static Date string2Date(String time, SimpleDateFormat format) {
        if (time == null) {
            return null;
        }
        try {
            synchronized (format) {
                return format.parse(time.trim());
            }
        } catch (ParseException e) {
            return null;
        }
    }

    /** "yyyy-M-d" to the milliseconds of that day's midnight; -1 if it does not parse. */
    public static long string2YearMonthDayMilliseconds(String date) {
        return string2Milliseconds(date, YEAR_MONTH_DAY_SDF);
    }

    /** A millisecond string in the given form; "" for an empty or non-numeric value. */
    public static String timeHMSMillise(String milliseconds, SimpleDateFormat format) {
        if (TextUtils.isEmpty(milliseconds)) {
            return "";
        }
        try {
            return milliseconds2String(Long.parseLong(milliseconds.trim()), format);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** Milliseconds in the given pattern; an empty pattern means "yyyy-MM-dd HH:mm:ss". */
    public static String timeStamp2Date(long milliseconds, String format) {
        if (TextUtils.isEmpty(format)) {
            return milliseconds2String(milliseconds);
        }
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(milliseconds));
    }

    /** Milliseconds to "HH:mm". */
    public static String houseMillise2String(long milliseconds) {
        return milliseconds2String(milliseconds, HOUR_MINUTE_SDF);
    }

    /** Milliseconds to "MM/dd HH:mm". */
    public static String MonthDayhouseMillise2String(long milliseconds) {
        return milliseconds2String(milliseconds, MONTH_DAY_HOUR_MINUTE_SDF);
    }

    /**
     * An ISO date-time from the server ("2019-02-25T08:00:00", with or without fraction and
     * offset) to "yyyy-MM-dd HH:mm:ss" in the device's zone.
     */
    public static String DateString2formatString(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX",
                "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss"};
        for (String pattern : patterns) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            format.setLenient(false);
            try {
                return milliseconds2String(format.parse(date.trim()).getTime());
            } catch (ParseException ignored) {
                // next pattern
            }
        }
        String plain = date.replace('T', ' ');
        return plain.length() > 19 ? plain.substring(0, 19) : plain;
    }

    /**
     * Whole days between a day (epoch milliseconds as text) and a time: 1 when the time falls on
     * the next calendar day, 0 on the same day, negative when before.
     */
    public static int getCurrentEveTime(String dayMilliseconds, long time) {
        if (TextUtils.isEmpty(dayMilliseconds)) {
            return 0;
        }
        long day;
        try {
            day = Long.parseLong(dayMilliseconds.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
        return (int) Math.round((double) (startOfDay(time) - startOfDay(day)) / ConstUtils.DAY);
    }

    /** |time1 - time0| in the unit; both in "yyyy-MM-dd HH:mm:ss". */
    public static long getIntervalTime(String time0, String time1, ConstUtils.TimeUnit unit) {
        return Math.abs(string2Milliseconds(time0) - string2Milliseconds(time1)) / unit.millis;
    }

    public static long getCurTimeMills() {
        return System.currentTimeMillis();
    }

    /** Today's midnight in milliseconds. */
    public static long getTimesmorning() {
        return startOfDay(System.currentTimeMillis());
    }

    /** The last moment (23:59:59) of the month (1-12) of that year. */
    public static Date getSupportEndDayofMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        return calendar.getTime();
    }

    /** Two digits: 5 gives "05", 12 gives "12". */
    public static String dataParseZero(int value) {
        return value < 10 && value >= 0 ? "0" + value : String.valueOf(value);
    }

    private static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
