/*
 * Static helpers that schedule and cancel an AlarmManager alarm which starts a service named by an
 * action string, optionally with serializable extras. cancelAlarmTimer matches an alarm set by
 * setAlarmTimer only when the action and the request code are the same.
 */
package com.mellevel.bipolite.widget.clock;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

public class AlarmTimerUtil {

    /**
     * 设置循环定点执行
     * @param context   上下文
     * @param requestCode   需要执行的请求码
     * @param timerTime 执行时间，示例：System.currentTimeMillis()+10*1000 //这是当前时间的示例，后十秒执行
     * @param action    需要执行的Action
     * @param params    需要传递的Key-value的参数
     */
    public static void setAlarmTimer(Context context, int requestCode, long timerTime, String action, Map<String, Serializable> params) {
        Intent intent = new Intent();
        intent.setAction(action);
        if (params != null) {
            Set<String> keys = params.keySet();
            for (String key : keys) {
                // Each map entry becomes one extra; a null map adds none.
                intent.putExtra(key, params.get(key));
            }
        }
        // With flags 0, an existing PendingIntent with the same action and code is reused and
        // keeps its old extras.
        PendingIntent pendingIntent = PendingIntent.getService(context, requestCode, intent, 0);
        AlarmManager alermManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23+ the alarm repeats every 1000 ms from timerTime; on the lower levels below
            // it fires once.
            alermManager.setRepeating(AlarmManager.RTC_WAKEUP, timerTime, 1000, pendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            alermManager.setAlarmClock(new AlarmManager.AlarmClockInfo(timerTime, pendingIntent), pendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alermManager.setExact(AlarmManager.RTC_WAKEUP, timerTime, pendingIntent);
        } else {
            alermManager.set(AlarmManager.RTC_WAKEUP, timerTime, pendingIntent);
        }
    }

    /**
     * 取消定点执行
     * @param context   上下文
     * @param action    需要取消的Action
     * @param requestCode   需要取消的请求码
     */
    public static void cancelAlarmTimer(Context context, String action, int requestCode) {
        Intent intent = new Intent();
        intent.setAction(action);
        // The rebuilt intent has no extras; matching ignores extras, so the action and request
        // code alone pick the alarm.
        PendingIntent pendingIntent = PendingIntent.getService(context, requestCode, intent, 0);
        AlarmManager alermManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alermManager.cancel(pendingIntent);
    }
}
