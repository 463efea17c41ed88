/*
 * Schedules reminder notifications, posts them, and cancels them again. notifyByAlarm hands each
 * trigger time to AlarmTimerUtil.setAlarmTimer and records how many request codes it used. When an
 * alarm reaches BackgroundService, notifyByAlarmByReceiver turns the decoded NotifyObject into a
 * system notification through notifyMsg, which picks a builder by Android version.
 * clearAllNotifyMsg removes the app's shown notifications and cancels alarms by the last request
 * code of the queue that BackgroundService.setClock keeps in ACache.
 */
package com.mellevel.bipolite.widget.clock;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.data.cache.ACache;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 消息发送管理
 *
 */

public class NotificationUtil {
    private static final String TAG = "NotificationUtil";

    /**
     * 发送消息
     * @param msgList
     */
    public static void notifyByAlarm(Context context,Map<Integer,NotifyObject> msgList){
        NotificationManager notificationManager = (NotificationManager)MyApp.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
        // Request codes are numbered 1, 2, 3, ... across every message in the map: for one message
        // with times [t1, t2] and another with no times but a positive firstTime, the codes are 1,
        // 2 and 3, and 3 is saved at the end.
        int maxID = 0;//最大ID
        //设置每个消息的定时器
        Set<Integer> keys = msgList.keySet();
        for (Integer key : keys) {
            if (!msgList.containsKey(key)) {
                break;
            }

            NotifyObject msg = msgList.get(key);
            // A null entry ends the whole loop, not just this entry, so later entries get no
            // alarm, while the count reached so far is still saved.
            if (msg == null) {
                break;
            }
            // A non-empty times list takes precedence: firstTime is then ignored, and only the
            // positive entries of times are scheduled.
            if (msg.times.size() > 0) {
                for (long time : msg.times) {
                    if (time > 0) {
                        try {
                            Map<String, Serializable> extras = new HashMap<>();
                            extras.put("KEY_NOTIFY_ID", msg.type);
                            // Serialization runs before the counter is raised, so a message that
                            // fails to serialize uses up no request code.
                            extras.put("KEY_NOTIFY", NotifyObject.to(msg));
                            extras.put("KEY_COUNT", msg.count);
                            ++maxID;
                            AlarmTimerUtil.setAlarmTimer(context, maxID, time, "TIMER_ACTION", extras);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                if (msg.firstTime > 0) {
                    try {
                        Map<String, Serializable> extras = new HashMap<>();
                        extras.put("KEY_NOTIFY_ID", msg.type);
                        extras.put("KEY_NOTIFY", NotifyObject.to(msg));
                        extras.put("KEY_COUNT", msg.count);
                        ++maxID;
                        AlarmTimerUtil.setAlarmTimer(context, maxID, msg.firstTime, "TIMER_ACTION", extras);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Saves the highest request code used under KEY_MAX_ALARM_ID, which is 0 when nothing was
        // scheduled; commit writes synchronously.
        SharedPreferences.Editor editor = context.getSharedPreferences("SHARE_PREFERENCE_NOTIFICATION", Context.MODE_PRIVATE).edit();
        editor.putInt("KEY_MAX_ALARM_ID", maxID);
        editor.commit();
    }

    /**
     * BroadCastReceiver发送消息
     * @param context
     * @param obj
     */
    public static void notifyByAlarmByReceiver(Context context, NotifyObject obj){
        if ((context == null) || (obj == null)) {
            return;
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The message type doubles as the notification ID, so a newer message of the same type
        // replaces the one still on screen; the current time always passes the timestamp check in
        // notifyMsg.
        notifyMsg(context, obj, obj.type, System.currentTimeMillis(), notificationManager);
    }

    /**
     * 发送消息
     *
     * @param context
     * @param obj
     */
    private static void notifyMsg(Context context, NotifyObject obj, int notifyID, long curMill, NotificationManager notificationManager) {

        if ((context == null) || (obj == null)) {
            return;
        }

        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);//创建Notification的管理器
        }

        // 时间无效则不发送
        if (curMill<=0) {
            return;
        }

        //消息点击后，启动的Activity
        Intent i = new Intent(context, obj.activityClass);
        if(obj.param!=null && obj.param.trim().length()>0) {
            i.putExtra("param",obj.param);
        }
        String msgText="";
        msgText = obj.content;
        // The shown caller passes BackgroundService, a non-Activity context, and starting an
        // Activity from such a context needs FLAG_ACTIVITY_NEW_TASK.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("type", "push");
        // Each notification ID uses its own request code with FLAG_UPDATE_CURRENT, so a
        // PendingIntent's extras come from the latest post with that ID.
        PendingIntent intent = PendingIntent.getActivity(context, notifyID, i,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = null;
        // Four API ranges are handled. 8.0+ uses a high-importance channel. 6.0 to 7.1 use
        // NotificationCompat with high priority. 4.1 to 5.1 use the platform builder. Below 4.1
        // notification stays null and nothing is posted.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //开始创建通知渠道
            String id = "my_channel_01";
            String name="notice";
            String description="just show notice";
            NotificationChannel notificationChannel = new NotificationChannel(id,
                    name, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            notificationChannel.setDescription(description);
            notificationChannel.canBypassDnd();
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.GREEN);
            notificationChannel.getAudioAttributes();
            notificationChannel.shouldShowLights();
            notificationChannel.setBypassDnd(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationChannel.enableVibration(true);
            notificationChannel.setShowBadge(false);

            // Creating a channel whose ID already exists does not reset its importance, lights or
            // vibration, so after the first post only the name and description can change here.
            notificationManager.createNotificationChannel(notificationChannel);

            //通知创建对象
            Notification.Builder builder = new Notification.Builder(context, id);
            builder.setAutoCancel(true)
                    .setContentIntent(intent)//意图
                    .setContentTitle(obj.title)//标题
                    .setContentText(obj.content) //内容
                    .setOngoing(false)
                    .setSmallIcon(obj.icon)//小图片
                    .setWhen(System.currentTimeMillis());
            if(obj.subText!=null && obj.subText.trim().length()>0){
                builder.setSubText(obj.subText);
            }

            notification = builder.build(); // 获取构建好的Notification
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setContentTitle(obj.title)//通知标题
                    .setContentText(msgText)//通知内容
                    .setSmallIcon(obj.icon)//设置通知图标
                    .setContentIntent(intent)//设置通知触发的意图
                    .setAutoCancel(true)//设置自动取消
                    .setOngoing(false)//设置不一直显示
                    .setPriority(NotificationCompat.PRIORITY_HIGH)//设置优先级
                    .setWhen(System.currentTimeMillis());//设置时间
            if(obj.subText!=null && obj.subText.trim().length()>0){
                builder.setSubText(obj.subText);
            }
            notification = builder.build(); // 获取构建好的Notification
            // Without channels, sound, vibration and lights come from these defaults.
            notification.defaults = Notification.DEFAULT_ALL; //使用默认的声音、振动和灯光
        } else if ((android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                && (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1)) {
            Notification.Builder builder = new Notification.Builder(context);
            builder.setAutoCancel(true)// 点击后自动取消
                    .setContentIntent(intent)// 设置PendingIntent
                    .setContentTitle(obj.title)//标题
                    .setContentText(msgText)// 内容
                    .setOngoing(false)
                    .setSmallIcon(obj.icon)
                    .setWhen(System.currentTimeMillis());
            if(obj.subText!=null && obj.subText.trim().length()>0){
                builder.setSubText(obj.subText);
            }
            notification = builder.build(); // 获取构建好的Notification
            notification.defaults = Notification.DEFAULT_ALL; // 使用默认的声音、振动和灯光
        }
        if(notification!=null) {
            notificationManager.notify(notifyID, notification);
        }
    }

    /**
     * 取消消息
     */
    public static void clearAllNotifyMsg(Context context) {
        if (context == null) {
            return;
        }

        try {
            NotificationManager nm = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            // Removes every notification this app currently shows, whatever its ID.
            nm.cancelAll(); // 取消所有通知

            /**
             * 根据RequestCode取消闹钟
             */
            List<NotifyObject> msgList = (ArrayList<NotifyObject>) ACache.get(context).getAsObject("CLOCK_LIST");
            if (msgList != null) {
                //取消通知的定时器
                AlarmTimerUtil.cancelAlarmTimer(context, "SERVICE", msgList.size() + 1);

                Intent intent = new Intent(context, BackgroundService.class);
                // Extras play no part in PendingIntent matching, so this Intent carries none; only
                // the component and the request code are given.
                PendingIntent sender = PendingIntent.getService(context, msgList.size() + 1, intent, 0);
                AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                am.cancel(sender);
            }
        } catch (Exception e) {
            // Any failure is only logged; notifications already cancelled stay cancelled.
            Log.e(TAG, "取消通知失败", e);
        }
    }
}
