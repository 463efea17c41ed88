/*
 * Static helpers turn second counts into zero-padded clock text, turn millisecond timestamps
 * passed as decimal strings into several date layouts, and check whether a timestamp lies a given
 * number of months back. Every timestamp formatter passes through TimeUtils.milliseconds2String
 * and then cuts its output at the space and at the hyphens. So each one depends on that text
 * having a hyphenated date, a space and a time. Localized text comes from
 * SAKIUtils.getLocalLanguage, and no state is kept between calls.
 */
package com.mellevel.bipolite.utils;

import android.content.Context;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {

    private static final int MINUTE_SECOND = 60;
    /**
     * 3600 seconds per hour; both constants drive the hour and minute split in the two getTimeStr
     * methods.
     */
    private static final int HOUR_SECOND = MINUTE_SECOND * 60;

    /**
     * 根据时间秒    得到对应的时分秒
     * @param seconds 秒
     * @return 时分秒
     */
    public static String getTimeStrBySecond(int seconds){

        String time = "00:00:00";
        // Zero or any negative count returns the all-zero text.
        if(seconds <= 0)
            return time;

        StringBuilder builder = new StringBuilder();

        int hour = 0;
        // Whole hours are taken off first, then minutes, leaving seconds: 3725 gives hour 1 with
        // 125 left, then min 2 with seconds 5, so the result is "01:02:05".
        if(seconds / HOUR_SECOND > 0){
            hour = seconds / HOUR_SECOND;
            seconds = seconds - hour * HOUR_SECOND;
        }
        int min = 0;
        if(seconds / MINUTE_SECOND > 0){
            min = seconds / MINUTE_SECOND;
            seconds = seconds - min * MINUTE_SECOND;
        }

        // Values under 10 get a leading zero; hours of 100 or more print all their digits, so the
        // hour field can be wider than two.
        String hourStr = hour >= 10 ? hour + "" : ("0" + hour);
        String minStr = min >= 10 ? min + "" : "0" + min;
        String secondStr = seconds >= 10 ? seconds + "" : "0" + seconds;

        builder.append(hourStr);
        builder.append(":");
        builder.append(minStr);
        builder.append(":");
        builder.append(secondStr);

        return builder.toString();
    }




    /**
     * 根据时间秒    得到对应的时分
     * @param seconds 秒
     * @return 时分
     */
    public static String getTimeStrByMinute(int seconds){

        String time = "00:00";
        if(seconds <= 0)
            return time;

        int hour = 0;
        // Same split as getTimeStrBySecond, but leftover seconds are dropped, not rounded, so 3725
        // and 3779 both give "01:02".
        if(seconds / HOUR_SECOND > 0){
            hour = seconds / HOUR_SECOND;
            seconds = seconds - hour * HOUR_SECOND;
        }
        int min = 0;
        if(seconds / MINUTE_SECOND > 0){
            min = seconds / MINUTE_SECOND;
            seconds = seconds - min * MINUTE_SECOND;
        }

        String hourStr = hour >= 10 ? hour + "" : ("0" + hour);
        String minStr = min >= 10 ? min + "" : "0" + min;

        return hourStr + ":" + minStr;
    }


    /**
     * 格式 “HH:mm ”根据秒数获取相应的时间
     * @param seconds
     * @return
     */
    public static String getTime(int seconds){
        int hour = seconds / 3600;					//换算出小时
        int minute = (seconds % 3600) / 60;			//换算出分钟
        //判断是否为下一天
        int day = 0;								//0代表不隔天，1代表隔天
        // At 24 hours or more the next-day flag is set and 24 is subtracted once, so 90000 seconds
        // gives hour 25, then "01:00" shown through the next-day template.
        if(hour >= 24) {
            day = 1;
            hour = hour-24;
        }
        DecimalFormat df = new DecimalFormat("00");
        StringBuilder builder = new StringBuilder();
        builder.append(df.format(hour));
        builder.append(":");
        builder.append(df.format(minute));

        if(day != 0){
            // The localized template is expected to hold a {time} placeholder, which the HH:mm
            // text replaces.
            return SAKIUtils.getLocalLanguage("XWW7MH").replace("{time}",builder.toString());//隔天
        }else{
            return builder.toString();									//不隔天
        }

    }

    /**
     * Exactly 24 hours takes the next-day branch with "00:00".
     */
    public static void main(String[] args) {
        System.out.println(getTime(24*60*60));
    }


    /**
     * 获取时间  MM/dd HH:mm
     * @return
     */
    public static String getTime(String time){

        // The string must be a decimal millisecond count or Long.parseLong throws
        // NumberFormatException; the first 5 characters of the time part give HH:mm.
        String[] split = TimeUtils.milliseconds2String(Long.parseLong(time)).split(" ");

        String[] strings = split[0].split("-");

        String year = strings[0];
        String month = strings[1];
        String day = strings[2];
        String sfm = split[1].substring(0,5);
        return  month + "/" + day + " " + sfm ;
    }
    /**
     *  获取对应的月/日  MM/dd
     * @return
     */
    public static String getMonthAndDay(String time){

        // Same parsing as getTime(String), but only month and day are returned.
        String[] split = TimeUtils.milliseconds2String(Long.parseLong(time)).split(" ");

        String[] strings = split[0].split("-");

        String year = strings[0];
        String month = strings[1];
        String day = strings[2];
        String sfm = split[1].substring(0,5);
        return  month + "/" + day ;
    }

    /**
     * 获取离职时间  MM/dd
     * @return
     */
    public static String getLeaveTime(String time){
        String[] split = TimeUtils.milliseconds2String(Long.parseLong(time)).split(" ");

        String[] strings = split[0].split("-");

        String year = strings[0];
        String month = strings[1];
        String day = strings[2];
        return  month + "/" + day ;
    }
    /**
     * 获取完整的yyyy/MM/dd
     * @return
     */
    public static String getDate(String time){

        // The hyphenated date part is rejoined with slashes, e.g. year, month and day as
        // yyyy/MM/dd.
        String[] split = TimeUtils.milliseconds2String(Long.parseLong(time)).split(" ");

        String[] strings = split[0].split("-");

        String year = strings[0];
        String month = strings[1];
        String day = strings[2];
        return  year + "/" + month + "/" + day ;
    }
    /**
      * 获取完整的yyyy.MM.dd
     * @return
     */
    public static String getDateWithDot(String time){

        String[] split = TimeUtils.milliseconds2String(Long.parseLong(time)).split(" ");

        String[] strings = split[0].split("-");

        String year = strings[0];
        String month = strings[1];
        String day = strings[2];
        return  year + "." + month + "." + day ;
    }



    /**
     * 根据时间戳获取yyyy
     * @param time
     * @return
     */
    public static String getYear(String time){
        String[] split = TimeUtils.milliseconds2String(Long.parseLong(time)).split(" ");

        String[] strings = split[0].split("-");

        String year = strings[0];
        String month = strings[1];
        String day = strings[2];
        return year;
    }

    /**
     * 根据时间戳获取yyyy/MM
     * @param time
     * @return
     */
    public static String getMonth(String time){
        String[] split = TimeUtils.milliseconds2String(Long.parseLong(time)).split(" ");

        String[] strings = split[0].split("-");

        String year = strings[0];
        String month = strings[1];
        String day = strings[2];
        return year + "/" + month;
    }

    /**
     * 获取完整的  yyyy/MM/dd 日期及时间
     * @param time
     * @return
     */
    public static String get2Date(String time){
        // Uses the TimeUtils.DEFAULT__2_SDF pattern instead of the default one; the date part must
        // still be hyphen-separated, and the whole time part after the space is kept.
        String[] split = TimeUtils.milliseconds2String(Long.parseLong(time),TimeUtils.DEFAULT__2_SDF).split(" ");

        String[] strings = split[0].split("-");

        String year = strings[0];
        String month = strings[1];
        String day = strings[2];
        return  year + "/" + month + "/" + day + " " + split[1];
    }
    /**
     * 获取完整的  yyyy/MM/dd HH:mm
     * @param time
     * @return
     */
    public static String getDateHourMin(String time){
        // The time part is cut to its first 5 characters to give HH:mm.
        String[] split = TimeUtils.milliseconds2String(Long.parseLong(time),TimeUtils.DEFAULT__2_SDF).split(" ");

        String[] strings = split[0].split("-");

        String year = strings[0];
        String month = strings[1];
        String day = strings[2];
        String substring = split[1].substring(0, 5);
        return  year + "/" + month + "/" + day + " " + substring;
    }

    /**
     * 获取完整的  MM/dd HH:mm
     * @param time
     * @return
     */
    public static String getDateAndHourMin(String time){
        String[] split = TimeUtils.milliseconds2String(Long.parseLong(time),TimeUtils.DEFAULT__2_SDF).split(" ");

        String[] strings = split[0].split("-");

        String year = strings[0];
        String month = strings[1];
        String day = strings[2];
        String substring = split[1].substring(0, 5);
        return  month + "/" + day + " " + substring;
    }

    /**
     * 解析时间为  yyyy-MM-dd
     * @param time
     * @return
     */
    public static Date parseTimeToDate(String time){
        // Fixed to GMT+8 whatever the device zone, so the Date is midnight of that day in GMT+8;
        // parse(String) ignores text after the date.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));  //时区设置
        Date date = null;
        try {
            // An unparseable string throws here, which the empty catch swallows, so the method
            // returns null.
            date = simpleDateFormat.parse(time);
        } catch (Exception e) {
        }
        return date;
    }



    /**
     * 判断时间是否   当前时间-多少个月
     * @param time   时间戳
     * @param month  多少个月
     */
    public static boolean validityTime(String time, String month,Context context){
        try {
            // An empty month string, a month equal to the localized text for key MIWVHV, and any
            // exception all lead to false.
            if(!StringUtils.isEmpty(month)){
                long times = Long.parseLong(time);
                Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);  //获取年份
                int day = cal.get(Calendar.DATE);  //获取日
                int CurrentMonth = cal.get(Calendar.MONTH) + 1;  //获取月份
                if(!month.equals(SAKIUtils.getLocalLanguage("MIWVHV"))){
                    Integer months = Integer.parseInt(month);

                    // Stepping back past January takes a year off: in March with months 5, year
                    // drops by one and months becomes 2, giving October; in March with months 3
                    // the result is December of the previous year.
                    if(CurrentMonth - months < 1){
                        year = year - 1;
                        months = Math.abs(months - CurrentMonth);
                        CurrentMonth = 12 - months;
                    }else{
                        CurrentMonth = CurrentMonth - months;
                    }
                    // The target is today's day-of-month at midnight in the computed month; true
                    // only when the timestamp is strictly earlier than that instant.
                    long moth = TimeUtils.string2Milliseconds(year + "-" + Math.abs(CurrentMonth) + "-" + day + " " + "00:00:00");
                    if (moth - times > 0) {
                        return true;
                    }
                }


            }
        }catch (Exception e){

        }
        return false;
    }

    /**
     * 获取当前时间段的  起始点
     * @return
     */
    public static String getCurrentDateZero(){
        Calendar cal = Calendar.getInstance();
        // Keeps today's date and sets hour, minute and second to zero; the result is Date.toString
        // text, not a number.
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), 0, 0, 0);
        return cal.getTime().toString();
    }

    /**获取时间转成秒
     * @param hour
     * @param minute
     * @param second
     * @return
     */
    public static int getSecond(int hour, int minute, int second) {
        // Inverse of the split in getTimeStrBySecond: (1, 2, 5) gives 3725.
        return hour * 60 * 60 + minute * 60 + second;
    }
}
