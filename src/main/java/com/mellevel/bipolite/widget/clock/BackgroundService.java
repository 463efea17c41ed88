/*
 * Runs a started, unbound service that shows one scheduled notification each time an alarm starts
 * it, then arms the alarm for the next entry of a cached queue. Each alarm Intent carries a
 * serialized NotifyObject and its due time. onStartCommand decodes them, posts the notification
 * through NotificationUtil if the start is not too late, and calls setClock. setClock reads the
 * "CLOCK_LIST" entry of ACache and schedules its head to start this same service. It then removes
 * the head and writes the list back, so the queue is consumed one entry per firing.
 */
package com.mellevel.bipolite.widget.clock;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.mellevel.bipolite.R;
import com.mellevel.data.cache.ACache;

import java.util.ArrayList;
import java.util.List;

public class BackgroundService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        final int NOTICE_ID = 1;
        //获取通知管理器
        NotificationManager manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // On Android 8.0+ setClock starts this service through PendingIntent.getForegroundService,
        // and such a service must call startForeground soon after it starts, so a minimal
        // notification with only an icon and a timestamp is posted on its own channel first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.e("push", "success");
            String CHANNEL_ONE_ID = "1";
            String CHANNEL_ONE_NAME = "notification channel";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("notification description");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.enableVibration(true);
            notificationChannel.setShowBadge(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            manager.createNotificationChannel(notificationChannel);
            Notification.Builder builder1 = new Notification.Builder(this, CHANNEL_ONE_ID);
            Notification notification1 = builder1.setAutoCancel(true)
                    .setSmallIcon(R.drawable.app_icon_online)
                    .setWhen(System.currentTimeMillis())
                    .build();
            startForeground(NOTICE_ID, notification1);
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Takes down the foreground notification posted in onCreate together with the service.
        stopForeground(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            String msgString="";
            long displayMill = 0L;
            //接收定时器通知和消息
            if (intent.hasExtra("KEY_NOTIFY")) {
                msgString=intent.getStringExtra("KEY_NOTIFY");
            }
            if (intent.hasExtra("KEY_NOTIFY_TIME")) {
                displayMill = intent.getLongExtra("KEY_NOTIFY_TIME", 0L);
            }
            // Gives a 2-second grace period: with a due time of 10,000 ms, a start at 11,500
            // passes the check below (12,000 >= 11,500), while a start at 12,500 is skipped.
            // Without a KEY_NOTIFY_TIME extra the value is just 2000, which is below any current
            // clock time, so nothing is shown.
            displayMill=displayMill+2000L;

            // A start without a message payload neither posts a notification nor arms a further
            // alarm.
            if(msgString==null || msgString.trim().length()==0)
            {
                return super.onStartCommand(intent, flags, startId);
            }

            NotifyObject msg=NotifyObject.from(msgString);

            long mill=System.currentTimeMillis();
            Log.d("TEST",displayMill+"======="+mill);
            // A late start shows nothing and does not call setClock either, so the remaining
            // cached entries stay unscheduled until setClock runs again.
            if (displayMill>=mill) {
                NotificationUtil.notifyByAlarmByReceiver(this,msg);
                //设置下一个定时器时间
                setClock();
            }
        } catch (Exception e) {
            // Any failure while decoding or notifying is only printed, and the chain of alarms
            // stops here.
            e.printStackTrace();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 设置闹钟
     */
    public void setClock(){
        List<NotifyObject> msgList = (ArrayList<NotifyObject>) ACache.get(this)
                .getAsObject("CLOCK_LIST");
        if(msgList.size()>0)
        {
            try {
                AlarmManager mm = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
                Intent receiverIntent = new Intent(this, BackgroundService.class);
                receiverIntent.putExtra("KEY_NOTIFY_ID", msgList.get(0).type);
                receiverIntent.putExtra("KEY_NOTIFY_TIME", msgList.get(0).newTime);
                receiverIntent.putExtra("KEY_COUNT", msgList.size());
                receiverIntent.putExtra("KEY_NOTIFY", NotifyObject.to(msgList.get(0)));
                receiverIntent.putExtras(new Bundle());

                PendingIntent pendingIntent = null;
                if (android.os.Build.VERSION.SDK_INT >= 26) {
                    // The request code is the list size before removal, so successive alarms use
                    // codes n, n-1, ..., 1; clearAllNotifyMsg relies on this by cancelling with
                    // the remaining size plus one.
                    pendingIntent = PendingIntent.getForegroundService(this, msgList.size(),
                            receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pendingIntent = PendingIntent.getService(this, msgList.size(),
                            receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                // 设置时允许在省电模式下触发
                if (android.os.Build.VERSION.SDK_INT >= 23) {
                    mm.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, msgList.get(0).newTime, pendingIntent);
                } else if (android.os.Build.VERSION.SDK_INT >= 21) {
                    // Android 5.0以上
                    mm.setAlarmClock(
                            new AlarmManager.AlarmClockInfo(msgList.get(0).newTime, pendingIntent),
                            pendingIntent);
                } else if (android.os.Build.VERSION.SDK_INT >= 19) {
                    mm.setExact(AlarmManager.RTC_WAKEUP, msgList.get(0).newTime, pendingIntent);
                } else {
                    mm.set(AlarmManager.RTC_WAKEUP, msgList.get(0).newTime, pendingIntent);
                }
            } catch (Exception e) {
                Log.e("BackgroundService", "setClock failed", e);
                return;
            }
            //设置闹钟完成删除
            msgList.remove(0);
            // The head is removed and saved only after it was scheduled; if scheduling threw, it
            // stays in the list.
            ACache.get(this).put("CLOCK_LIST", msgList);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
