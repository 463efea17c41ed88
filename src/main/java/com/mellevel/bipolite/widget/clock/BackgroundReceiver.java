/*
 * Handles a fired reminder broadcast. It restores the reminder from the intent extras and shows it
 * only if the alarm arrived on time. It then schedules the next reminder from the CLOCK_LIST
 * cache, so each on-time firing consumes one cached entry.
 */
package com.mellevel.bipolite.widget.clock;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.data.cache.ACache;

import java.util.ArrayList;

public class BackgroundReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // These defaults let a broadcast without extras fall through to the blank-JSON return
            // below.
            String notifyJson = "";
            long time_notify = 0;
            if (intent.hasExtra("KEY_NOTIFY")) {
                notifyJson = intent.getStringExtra("KEY_NOTIFY");
            }
            if (intent.hasExtra("KEY_NOTIFY_TIME")) {
                time_notify = intent.getLongExtra("KEY_NOTIFY_TIME", 0);
            }
            // This is a two-second grace period. Example: a reminder due at T and received at T +
            // 1500 is shown; at T + 2500 neither the reminder nor the next alarm is set.
            time_notify+=2000;
            // Checked before parsing, so a missing or blank KEY_NOTIFY ends handling without
            // output.
            if (notifyJson == null || notifyJson.trim().length() == 0) return;

            NotifyObject notifyObject = NotifyObject.from(notifyJson);
            long currentTime = System.currentTimeMillis();
            Log.d("TEST",time_notify+"======="+currentTime);
            if(time_notify>=currentTime) {
                com.mellevel.bipolite.widget.clock.NotificationUtil.notifyByAlarmByReceiver(context, notifyObject);
                setClock();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /** 设置下一次闹钟 */
    public void setClock(){
        // Reads the remainder stored by the last scheduler; its size becomes the request code for
        // the next alarm.
        ArrayList<NotifyObject> notifyObjectList = (ArrayList<NotifyObject>) ACache.get(MyApp.getApp()).getAsObject("CLOCK_LIST");
        if (notifyObjectList.size() > 0) {
            try {
                AlarmManager alermManager = (AlarmManager)MyApp.getApp().getSystemService(Context.ALARM_SERVICE);
                Intent intent = new Intent(MyApp.getApp(), BackgroundReceiver.class);
                intent.putExtra("KEY_NOTIFY_ID", notifyObjectList.get(0).type);
                intent.putExtra("KEY_NOTIFY_TIME", notifyObjectList.get(0).newTime);
                intent.putExtra("KEY_COUNT", notifyObjectList.size());
                intent.putExtra("KEY_NOTIFY", NotifyObject.to(notifyObjectList.get(0)));
                intent.putExtras(new Bundle());
                // Example: a cached list of three schedules its head with code 3 and stores two,
                // matching the cached-size-plus-one code that the rescheduling classes cancel.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(MyApp.getApp(), notifyObjectList.size(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    alermManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, notifyObjectList.get(0).newTime, pendingIntent);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    alermManager.setAlarmClock(new AlarmManager.AlarmClockInfo(notifyObjectList.get(0).newTime, pendingIntent), pendingIntent);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    alermManager.setExact(AlarmManager.RTC_WAKEUP, notifyObjectList.get(0).newTime, pendingIntent);
                } else {
                    alermManager.set(AlarmManager.RTC_WAKEUP, notifyObjectList.get(0).newTime, pendingIntent);
                }
            } catch (Exception ex) {
                Log.e("BackgroundReceiver", "setClock failed", ex);
                return;
            }
            // The head is removed only after a successful set; a failure returns earlier and
            // leaves the cache unchanged.
            notifyObjectList.remove(0);
            ACache.get(MyApp.getApp()).put("CLOCK_LIST", notifyObjectList);
        }
    }
}
