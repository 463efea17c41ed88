/*
 * Fetches the current employee's rosters for the next six days as background job work and turns
 * each clock-enabled working day into at most two reminders: one ten minutes before the start time
 * and one at the end time. Only reminders still in the future are kept. Any alarm left by an
 * earlier run is cancelled, the first kept reminder is scheduled with AlarmManager to start
 * BackgroundService, and the rest are cached under CLOCK_LIST. Work enters through enqueueWork,
 * and onHandleWork sends the request. The response callback then fills shiftPlanEntity before
 * initData reads it.
 */
package com.mellevel.bipolite.widget.clock;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.JobIntentService;
import android.util.Log;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.quick_in.ClockInOutActivity;
import com.mellevel.bipolite.entity.RosterEntity;
import com.mellevel.bipolite.http.service.AttendenceDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;

import java.util.ArrayList;
import java.util.List;

public class AlarmJobIntentService extends JobIntentService{
    /**
     * JobIntentService requires that all work enqueued for this class uses this same fixed job id.
     */
    static final int JOB_ID = 10111;
    /**
     * Written only by the response callback and read only by initData; it is cleared first, so a
     * repeated response replaces the list instead of appending to it.
     */
    private List<RosterEntity> shiftPlanEntity = new ArrayList<>();
    private PageDataSubscriberOnNext<List<RosterEntity>> subscriber;

    public static void enqueueWork(Context context, Intent work) {
        // Delegates to JobIntentService with this class and JOB_ID; onHandleWork does not read the
        // intent's contents.
        enqueueWork(context, AlarmJobIntentService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // The intent is ignored; every run reads the employee from the cache again and rebuilds
        // all reminders.
        request();
    }

    /**
     * 打卡上下班时间设置接口
     */
    private void request() {
        // The employee id comes only from the cache, so the job does nothing until a login has
        // stored it.
        final String employeeId = ACache.get(AlarmJobIntentService.this).getAsString("employee_id");
        subscriber = new PageDataSubscriberOnNext<List<RosterEntity>>() {
            @Override
            public void onNext(List<RosterEntity> listResult) {
                Log.d("bipo","======打卡接口获取成功====");
                shiftPlanEntity.clear();
                shiftPlanEntity.addAll(listResult);
                initData();
            }
        };
        // With no employee id there is no request, and existing alarms and CLOCK_LIST are left
        // unchanged.
        if (StringUtils.isEmpty(employeeId)) return;
        long fromTime = System.currentTimeMillis();
        // 86,400,000 ms is one day, so the window runs from now to six days ahead; the int product
        // 518,400,000 stays within int range.
        long toTime = fromTime + (86400000 * 6);
        // Both bounds are sent as millisecond strings with a fixed Asia/Shanghai zone id; on
        // success onNext copies the result and calls initData.
        AttendenceDataHttpRequest.getInstance(MyApp.getApp()).getRosters(new ServiceProgressSubscriber<>(subscriber, AlarmJobIntentService.this), employeeId, "Asia/Shanghai",fromTime+"",toTime+"");
    }

    private void initData() {
        String company_name = ACache.get(AlarmJobIntentService.this).getAsString("company_name");
        if (StringUtils.isEmpty(company_name)) {
            company_name = "";
        }
        NotifyObject notifyObject;
        List<NotifyObject> notifyObjects = new ArrayList<>();
        // Reminder ids start at 1 and increase across all rosters, so every reminder built in one
        // run gets a distinct type.
        int type = 1;
        for (int i = 0; i < shiftPlanEntity.size(); i++) {
            RosterEntity rosterEntity = shiftPlanEntity.get(i);
            // Only rosters with the clock switch on and a day status of exactly WORK produce
            // reminders; calling equals on the literal also tolerates a null status.
            if (rosterEntity.isClockSwitch() && "WORK".equals(rosterEntity.getDayStatus())) {
                if (rosterEntity.getGoToWorkTime()!=null) {
                    notifyObject = new NotifyObject();
                    // The date is read as epoch milliseconds and the start time as seconds. For
                    // example, date D and a start of 32400 give D + 32,400,000 − 600,000 = D +
                    // 31,800,000. A non-numeric field throws NumberFormatException out of
                    // initData.
                    notifyObject.newTime = Long.parseLong(rosterEntity.getDate())+Integer.parseInt(rosterEntity.getGoToWorkTime())*1000 - 1000 * 60 * 10;
                    // The title is looked up by key, and its {companyName} placeholder is filled
                    // with the cached name, or with an empty string when none is cached.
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
                    // End-time reminders use the end offset with no lead time; the offset times
                    // 1000 is computed as an int before it is added to the long date.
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
        // Past and current times are dropped. The list keeps roster order and is never sorted by
        // time, so the head is the first future entry in that order.
        List<NotifyObject> notifyObjectList = new ArrayList<>();
        long currentTime = System.currentTimeMillis();
        for (NotifyObject notifyObject1 : notifyObjects) {
            if (currentTime < notifyObject1.newTime) {
                notifyObjectList.add(notifyObject1);
            }
        }
        //得到事件和时间,修改当前闹钟
        if (notifyObjectList.size() > 0) {
            try {
                AlarmManager alermManager = (AlarmManager)getSystemService(ALARM_SERVICE);
                // The pending alarm of an earlier run used the cached remainder size plus one as
                // its request code, so it is cancelled before the new head is set.
                Object cachedList = ACache.get(AlarmJobIntentService.this).getAsObject("CLOCK_LIST");
                if (cachedList instanceof List) {
                    Intent oldIntent = new Intent(AlarmJobIntentService.this, BackgroundService.class);
                    // Example: a cached remainder of 3 means the previous alarm was registered
                    // with code 4.
                    int oldCode = ((List) cachedList).size() + 1;
                    // FLAG_NO_CREATE only looks up an existing PendingIntent and returns null when
                    // none matches, so nothing is created just to be cancelled; the
                    // getForegroundService or getService choice must match the one used when the
                    // alarm was created.
                    PendingIntent oldPending = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            ? PendingIntent.getForegroundService(AlarmJobIntentService.this, oldCode, oldIntent, PendingIntent.FLAG_NO_CREATE)
                            : PendingIntent.getService(AlarmJobIntentService.this, oldCode, oldIntent, PendingIntent.FLAG_NO_CREATE);
                    if (oldPending != null) {
                        alermManager.cancel(oldPending);
                    }
                }
                Intent intent = new Intent(AlarmJobIntentService.this, BackgroundService.class);
                // The extras carry the head's id, its trigger time, the remaining count including
                // the head, and the reminder serialized by NotifyObject.to.
                intent.putExtra("KEY_NOTIFY_ID", notifyObjectList.get(0).type);
                intent.putExtra("KEY_NOTIFY_TIME", notifyObjectList.get(0).newTime);
                intent.putExtra("KEY_COUNT", notifyObjectList.size());
                intent.putExtra("KEY_NOTIFY", NotifyObject.to(notifyObjectList.get(0)));
                intent.putExtras(new Bundle());
                PendingIntent pendingIntent;
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    // The request code is the remaining count, which later runs rebuild as the
                    // cached size plus one. FLAG_UPDATE_CURRENT swaps in new extras if that code
                    // already exists. On API 26+ the alarm uses a foreground-service start,
                    // because apps in the background cannot start ordinary services.
                    pendingIntent = PendingIntent.getForegroundService(AlarmJobIntentService.this, notifyObjectList.size(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                }else{
                    pendingIntent = PendingIntent.getService(AlarmJobIntentService.this, notifyObjectList.size(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // API 23+ uses an exact alarm that may fire during Doze; API 21–22 registers
                    // an alarm clock, 19–20 an exact alarm, and older levels use plain set, which
                    // is exact there.
                    alermManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, notifyObjectList.get(0).newTime, pendingIntent);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    alermManager.setAlarmClock(new AlarmManager.AlarmClockInfo(notifyObjectList.get(0).newTime, pendingIntent), pendingIntent);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    alermManager.setExact(AlarmManager.RTC_WAKEUP, notifyObjectList.get(0).newTime, pendingIntent);
                } else {
                    alermManager.set(AlarmManager.RTC_WAKEUP, notifyObjectList.get(0).newTime, pendingIntent);
                }
            } catch (Exception ex) {
                // Returning here skips the cache write, so CLOCK_LIST stays matched to whatever
                // alarm is still set.
                Log.e("bipo", "set alarm failed", ex);
                return;
            }
            // This runs only if scheduling succeeded. The cached remainder lets each fired alarm pop
            // the next head.
            notifyObjectList.remove(0);
            // Example: four future reminders schedule the first with code 4 and cache the other
            // three.
            ACache.get(AlarmJobIntentService.this).put("CLOCK_LIST",notifyObjectList);
        }
    }
}
