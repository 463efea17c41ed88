/*
 * Runs on any broadcast, asks the server for the employee's planned shifts from now on, and
 * rebuilds the clock reminders. The reminders are delivered as broadcasts to BackgroundReceiver
 * rather than as service starts. A cached employee id and a login token must both exist before the
 * request is sent. Any earlier pending broadcast is cancelled, the first future reminder is set
 * with AlarmManager, and the rest is cached under CLOCK_LIST, which BackgroundReceiver.setClock
 * reads when that alarm fires.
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

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.quick_in.ClockInOutActivity;
import com.mellevel.bipolite.entity.RosterEntity;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.widget.picker.wheel.address.encodeutil.TextUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;

import java.util.ArrayList;
import java.util.List;

public class AlarmManagerReceiver extends BroadcastReceiver {
    /**
     * Holds the latest response for initData; each response replaces its contents rather than
     * appending.
     */
    private List<RosterEntity> shiftPlanEntity = new ArrayList<>();
    private PageDataSubscriberOnNext<List<RosterEntity>> subscriber;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's action and extras are not read, so any broadcast reaching this receiver
        // triggers a full reschedule.
        request();
    }

    /**
     * 打卡上下班时间设置接口
     */
    private void request() {
        // The cache, the request and the alarm all use the application context rather than the
        // receiver's context.
        final String employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");
        if (StringUtils.isEmpty(employeeId)) return;
        // Without a cached login token the request is skipped, and alarms and CLOCK_LIST are left
        // as they are.
        if (TextUtils.isEmpty(ACache.get(MyApp.getApp()).getAsString("login_token"))) return;
        subscriber = new PageDataSubscriberOnNext<List<RosterEntity>>() {
            @Override
            public void onNext(List<RosterEntity> listResult) {
                Log.d("bipo","======打卡接口获取成功====");
                shiftPlanEntity.clear();
                shiftPlanEntity.addAll(listResult);
                initData();
            }
        };
        long fromTime = System.currentTimeMillis();
        // Only the start time is passed, as a millisecond string; no end bound or zone id is sent,
        // unlike the roster query in the service classes.
        HomeDataHttpRequest.getInstance(MyApp.getApp()).pushPlanTime(new ServiceProgressSubscriber<>(subscriber, MyApp.getApp()), employeeId,fromTime+"");
    }

    private void initData() {
        String company_name = ACache.get(MyApp.getApp()).getAsString("company_name");
        if (StringUtils.isEmpty(company_name)) {
            company_name = "";
        }
        NotifyObject notifyObject;
        List<NotifyObject> notifyObjects = new ArrayList<>();
        // Ids count up from 1 across the whole response, in roster order.
        int type = 1;
        for (int i = 0; i < shiftPlanEntity.size(); i++) {
            RosterEntity rosterEntity = shiftPlanEntity.get(i);
            // Both a switched-on clock and a day status equal to WORK are required; a null status
            // simply fails the check.
            if (rosterEntity.isClockSwitch() && "WORK".equals(rosterEntity.getDayStatus())) {
                if (rosterEntity.getGoToWorkTime()!=null) {
                    notifyObject = new NotifyObject();
                    // 600000 ms is ten minutes. Example: date D and a start offset of 28800
                    // seconds give D + 28,800,000 − 600,000 = D + 28,200,000.
                    notifyObject.newTime = Long.parseLong(rosterEntity.getDate())+Integer.parseInt(rosterEntity.getGoToWorkTime())*1000 - 600000;
                    notifyObject.title = SAKIUtils.getLocalLanguage("BE7POQ").replace("{companyName}", company_name);
                    notifyObject.subText = SAKIUtils.getLocalLanguage("365Z18");
                    notifyObject.type = type;
                    notifyObject.activityClass = ClockInOutActivity.class;
                    notifyObject.icon = R.drawable.app_icon_online;
                    notifyObjects.add(notifyObject);
                    type++;
                }
                if (rosterEntity.getOffWorkTime()!=null) {
                    notifyObject = new NotifyObject();
                    // The end reminder is due exactly at the date plus the end offset in seconds
                    // times 1000.
                    notifyObject.newTime = Long.parseLong(rosterEntity.getDate())+Integer.parseInt(rosterEntity.getOffWorkTime())*1000;
                    notifyObject.title = SAKIUtils.getLocalLanguage("BE7POQ").replace("{companyName}", company_name);
                    notifyObject.subText = SAKIUtils.getLocalLanguage("OH3UGK");
                    notifyObject.type = type;
                    notifyObject.activityClass = ClockInOutActivity.class;
                    notifyObject.icon = R.drawable.app_icon_online;
                    notifyObjects.add(notifyObject);
                    type++;
                }

            }
        }
        List<NotifyObject> notifyObjectList = new ArrayList<>();
        long currentTime = System.currentTimeMillis();
        // A reminder is kept only if it is strictly later than now; one due at this exact
        // millisecond is dropped.
        for (NotifyObject notifyObject1 : notifyObjects) {
            if (currentTime < notifyObject1.newTime) {
                notifyObjectList.add(notifyObject1);
            }
        }
        //得到事件和时间,修改当前闹钟
        if (notifyObjectList.size() > 0) {
            try {
                AlarmManager alermManager = (AlarmManager)MyApp.getApp().getSystemService(Context.ALARM_SERVICE);
                // The pending alarm of an earlier run used the cached remainder size plus one as
                // its request code, so it is cancelled before the new head is set.
                Object cachedList = ACache.get(MyApp.getApp()).getAsObject("CLOCK_LIST");
                if (cachedList instanceof List) {
                    // The intent is rebuilt with the same component and code. PendingIntent
                    // matching ignores extras, so the old extras do not need to be restored for
                    // the cancel to match.
                    PendingIntent oldPending = PendingIntent.getBroadcast(MyApp.getApp(), ((List) cachedList).size() + 1,
                            new Intent(MyApp.getApp(), BackgroundReceiver.class), PendingIntent.FLAG_NO_CREATE);
                    if (oldPending != null) {
                        alermManager.cancel(oldPending);
                    }
                }
                Intent intent = new Intent(MyApp.getApp(), BackgroundReceiver.class);
                intent.putExtra("KEY_NOTIFY_ID", notifyObjectList.get(0).type);
                intent.putExtra("KEY_NOTIFY_TIME", notifyObjectList.get(0).newTime);
                intent.putExtra("KEY_COUNT", notifyObjectList.size());
                intent.putExtra("KEY_NOTIFY", NotifyObject.to(notifyObjectList.get(0)));
                intent.putExtras(new Bundle());
                // The code equals the count including the head. Example: two future reminders use
                // code 2 and cache one, and the next run cancels code 1 + 1 = 2.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(MyApp.getApp(), notifyObjectList.size(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                // Exact, Doze-tolerant alarm on API 23+; an alarm clock on 21–22; an exact alarm
                // on 19–20; plain set below that.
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
                // Leaving before the cache write keeps CLOCK_LIST describing the previous chain.
                Log.e("bipo", "Failed to schedule clock reminder", ex);
                return;
            }
            // Once scheduled, the head is dropped, and the remaining list is stored
            // for BackgroundReceiver.
            notifyObjectList.remove(0);
            ACache.get(MyApp.getApp()).put("CLOCK_LIST",notifyObjectList);
        }
    }
}
