/*
 * A started service that, on every start command, loads the employee's rosters for the coming six
 * days and schedules the next clock-in or clock-out reminder. Rosters with the clock switch on and
 * a WORK day yield a reminder ten minutes before the start time and one at the end time. Entries
 * already past are discarded. The first remaining entry becomes an AlarmManager alarm that starts
 * BackgroundService, after any alarm from a previous run has been cancelled. The entries after it
 * are stored under CLOCK_LIST. The response callback fills shiftPlanEntity, and initData consumes
 * it.
 */
package com.mellevel.bipolite.widget.clock;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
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

public class AlarmService extends Service {

    private static final int GRAY_SERVICE_ID = 1001;
    /**
     * Filled by onNext just before initData runs; cleared first, so only the latest response
     * counts.
     */
    private List<RosterEntity> shiftPlanEntity = new ArrayList<>();
    private PageDataSubscriberOnNext<List<RosterEntity>> subscriber;
    public AlarmService() {
        Log.d("TEST","");
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; a null binder means clients can only start this service.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start sends a new network request; scheduling happens later in the response
        // callback, after this method has returned.
        request();
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 打卡上下班时间设置接口
     */
    private void request() {
        // Read before the callback is built; the emptiness check comes after, so a missing id
        // still creates an unused subscriber.
        final String employeeId = ACache.get(AlarmService.this).getAsString("employee_id");
        subscriber = new PageDataSubscriberOnNext<List<RosterEntity>>() {
            @Override
            public void onNext(List<RosterEntity> listResult) {
                Log.d("bipo","======打卡接口获取成功====");
                shiftPlanEntity.clear();
                shiftPlanEntity.addAll(listResult);
                initData();
            }
        };
        // No cached employee id means no request, and nothing already scheduled is touched.
        if (StringUtils.isEmpty(employeeId)) return;
        long fromTime = System.currentTimeMillis();
        // One day is 86,400,000 ms, so the window is six days from now: 518,400,000 ms, which is
        // within int range.
        long toTime = fromTime + (86400000 * 6);
        // The bounds are millisecond strings with a fixed Asia/Shanghai zone; a successful
        // response reaches onNext and then initData.
        AttendenceDataHttpRequest.getInstance(MyApp.getApp()).getRosters(new ServiceProgressSubscriber<>(subscriber, AlarmService.this), employeeId, "Asia/Shanghai",fromTime+"",toTime+"");
    }

    private void initData() {
        String company_name = ACache.get(AlarmService.this).getAsString("company_name");
        if (StringUtils.isEmpty(company_name)) {
            company_name = "";
        }
        NotifyObject notifyObject;
        List<NotifyObject> notifyObjects = new ArrayList<>();
        // Reminder types begin at 1 and rise across all rosters of this response.
        int type = 1;
        for (int i = 0; i < shiftPlanEntity.size(); i++) {
            RosterEntity rosterEntity = shiftPlanEntity.get(i);
            if (rosterEntity.isClockSwitch() && "WORK".equals(rosterEntity.getDayStatus())) {
                if (rosterEntity.getGoToWorkTime()!=null) {
                    notifyObject = new NotifyObject();
                    // Date in milliseconds plus the start time in seconds times 1000, minus ten
                    // minutes. Example: date D with a start of 30600 gives D + 30,600,000 −
                    // 600,000 = D + 30,000,000.
                    notifyObject.newTime = Long.parseLong(rosterEntity.getDate())+Integer.parseInt(rosterEntity.getGoToWorkTime())*1000 - 1000 * 60 * 10;
                    // Missing company names were replaced with an empty string above, so the
                    // placeholder is always filled.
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
                    // End reminders fire exactly at the end offset; a non-numeric date or offset
                    // throws out of initData.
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
        // Only strictly future reminders survive. Roster order is preserved and no sort is done,
        // so the head is the earliest future one only if the response is ordered.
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
                Object cachedList = ACache.get(AlarmService.this).getAsObject("CLOCK_LIST");
                if (cachedList instanceof List) {
                    Intent oldIntent = new Intent(AlarmService.this, BackgroundService.class);
                    // The previous run scheduled its head with a code equal to its list size, then
                    // cached one fewer; adding 1 restores that code.
                    int oldCode = ((List) cachedList).size() + 1;
                    PendingIntent oldPending = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            ? PendingIntent.getForegroundService(AlarmService.this, oldCode, oldIntent, PendingIntent.FLAG_NO_CREATE)
                            : PendingIntent.getService(AlarmService.this, oldCode, oldIntent, PendingIntent.FLAG_NO_CREATE);
                    if (oldPending != null) {
                        alermManager.cancel(oldPending);
                    }
                }
                Intent intent = new Intent(AlarmService.this, BackgroundService.class);
                intent.putExtra("KEY_NOTIFY_ID", notifyObjectList.get(0).type);
                intent.putExtra("KEY_NOTIFY_TIME", notifyObjectList.get(0).newTime);
                intent.putExtra("KEY_COUNT", notifyObjectList.size());
                intent.putExtra("KEY_NOTIFY", NotifyObject.to(notifyObjectList.get(0)));
                // The empty bundle merged here adds no extras.
                intent.putExtras(new Bundle());
                PendingIntent pendingIntent;
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    // The code is the number of remaining reminders including the head;
                    // FLAG_UPDATE_CURRENT refreshes extras on an existing match. API 26+ needs a
                    // foreground-service start to run from the background.
                    pendingIntent = PendingIntent.getForegroundService(AlarmService.this, notifyObjectList.size(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                }else{
                    pendingIntent = PendingIntent.getService(AlarmService.this, notifyObjectList.size(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Exact and allowed in Doze on API 23+, an alarm clock on 21–22, exact on
                    // 19–20, plain set below.
                    alermManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, notifyObjectList.get(0).newTime, pendingIntent);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    alermManager.setAlarmClock(new AlarmManager.AlarmClockInfo(notifyObjectList.get(0).newTime, pendingIntent), pendingIntent);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    alermManager.setExact(AlarmManager.RTC_WAKEUP, notifyObjectList.get(0).newTime, pendingIntent);
                } else {
                    alermManager.set(AlarmManager.RTC_WAKEUP, notifyObjectList.get(0).newTime, pendingIntent);
                }
            } catch (Exception ex) {
                // A scheduling failure returns before the cache write, leaving CLOCK_LIST as it
                // was.
                Log.e("bipo", "set alarm failed", ex);
                return;
            }
            // CLOCK_LIST holds what follows the scheduled head, once scheduling succeeded.
            notifyObjectList.remove(0);
            // Example: three future reminders give code 3 for the alarm and a cached list of two.
            ACache.get(AlarmService.this).put("CLOCK_LIST",notifyObjectList);
        }
    }
}
