/*
 * Checks whether a yyyy-MM-dd date string or a Calendar falls on today or yesterday, by comparing
 * year and day-of-year against the current clock. String inputs are parsed with a per-thread
 * SimpleDateFormat held in DateLocal, since a single SimpleDateFormat instance must not be shared
 * across threads.
 */
package com.mellevel.bipolite.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DayUtils {
    /**
     * Filled lazily for each thread by getDateFormat.
     */
    private static ThreadLocal<SimpleDateFormat> DateLocal = new ThreadLocal<>();



    /*****
     * 判断传入的日期字符串 (yyyy-MM-dd) 是否为今天
     * @param sdate
     * @return
     * @throws ParseException
     */
    public static boolean IsToday(String sdate) throws ParseException{
        Calendar today = Calendar.getInstance();
        today.setTime(new Date(System.currentTimeMillis()));

        Calendar date = Calendar.getInstance();
        // Text not matching yyyy-MM-dd throws ParseException; the parsed date is midnight in the
        // default time zone.
        date.setTime(getDateFormat().parse(sdate));

        return date.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && (date.get(Calendar.DAY_OF_YEAR)-today.get(Calendar.DAY_OF_YEAR))==0;
    }

    /**
     * The fields of cal are read in its own time zone, while today uses the default zone.
     */
    public static boolean IsToday(Calendar cal){
        Calendar today = Calendar.getInstance();
        return cal.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && cal.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
    }

    /******
     * 判断传入的日期字符串 (yyyy-MM-dd) 是否为 昨天
     * @param sdate
     * @return
     * @throws ParseException
     */
    public static boolean IsYesterday(String sdate) throws ParseException{
        Calendar today = Calendar.getInstance();
        today.setTime(new Date(System.currentTimeMillis()));

        Calendar date = Calendar.getInstance();
        date.setTime(getDateFormat().parse(sdate));

        // Compares against the day before today, so the previous year's last day matches on January 1.
        today.add(Calendar.DAY_OF_YEAR, -1);
        return date.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && (date.get(Calendar.DAY_OF_YEAR)-today.get(Calendar.DAY_OF_YEAR))==0;
    }


    /**
     * 获取当前的时间格式  yyyy-MM-dd
     * @return
     */
    public static SimpleDateFormat getDateFormat(){
        // The first call on a thread creates the formatter, and later calls on that thread return
        // the same object.
        if(null == DateLocal.get()){
            DateLocal.set(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        }
        return DateLocal.get();
    }


}
