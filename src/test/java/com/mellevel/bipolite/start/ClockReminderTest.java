package com.mellevel.bipolite.start;

import android.app.AlarmManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import backend.StandInServer;

import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.setting.AboutActivity;
import com.mellevel.bipolite.widget.clock.AlarmJobIntentService;
import com.mellevel.bipolite.widget.clock.BackgroundService;
import com.mellevel.data.cache.ACache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The clock reminders that BaseActivity.setClock arms (a clock-in calls it): five seconds later
 * the alarm starts the roster fetch, which schedules the first coming reminder (ten minutes before
 * work, or at the end of work, on working days with the clock switch on) and keeps the rest.
 */
@RunWith(RobolectricTestRunner.class)
public class ClockReminderTest {

    private static final long DAY = 86400000L;

    private static String roster(long date, String status, boolean clockSwitch) {
        return "{\"date\": \"" + date + "\", \"goToWorkTime\": \"32400\", \"offWorkTime\": \"64800\", \"dayStatus\": \""
                + status + "\", \"clockSwitch\": " + clockSwitch + "}";
    }

    @Test
    public void setClockLeadsToTheNextReminderBeingScheduled() throws Exception {
        long today = System.currentTimeMillis() / DAY * DAY;
        StandInServer.serve("{\"dukang-attendance/rosters/300001\": ["
                + roster(today - 2 * DAY, "WORK", true) + ", " + roster(today + DAY, "REST", true) + ", "
                + roster(today + 2 * DAY, "WORK", false) + ", " + roster(today + 3 * DAY, "WORK", true) + "]}");
        Context app = RuntimeEnvironment.getApplication();
        ACache.get(app).put("employee_id", "300001");
        ACache.get(app).put("company_name", "Example Trading Co.");
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

        long before = System.currentTimeMillis();
        BaseActivity screen = (BaseActivity) Screens.open(new Intent(app, AboutActivity.class));
        screen.setClock();
        ShadowAlarmManager.ScheduledAlarm armed = alarms.peekNextScheduledAlarm();
        assertTrue(armed.getTriggerAtMs() >= before + 5000 && armed.getTriggerAtMs() <= System.currentTimeMillis() + 5000);
        alarms.fireAlarm(armed);
        Screens.idle(200);

        // the alarm's receiver hands the roster fetch to the job scheduler; the system runs the job
        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertNotNull(jobs.getPendingJob(10111));
        AlarmJobIntentService job = Robolectric.buildService(AlarmJobIntentService.class).create().get();
        ReflectionHelpers.callInstanceMethod(job, "onHandleWork", ReflectionHelpers.ClassParameter.from(Intent.class, new Intent()));
        Screens.idle(1000);
        assertTrue(StandInServer.requests().toString().contains("GET dukang-attendance/rosters/300001?timeZone=Asia"));

        // the past working day and the days without work or clock switch give no reminder
        ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm();
        assertEquals(today + 3 * DAY + 32400000L - 600000L, next.getTriggerAtMs());
        Intent reminder = shadowOf(next.operation).getSavedIntent();
        assertEquals(BackgroundService.class.getName(), reminder.getComponent().getClassName());
        assertEquals(2, reminder.getIntExtra("KEY_COUNT", 0));
        assertEquals(1, ((List<?>) ACache.get(app).getAsObject("CLOCK_LIST")).size());
    }

    @Test
    public void aDayThatBecomesARestDayKeepsNoReminder() throws Exception {
        long today = System.currentTimeMillis() / DAY * DAY;
        StandInServer.serve("{\"dukang-attendance/rosters/300001\": ["
                + roster(today + 2 * DAY, "WORK", true) + ", " + roster(today + 3 * DAY, "WORK", true) + "]}");
        Context app = RuntimeEnvironment.getApplication();
        ACache.get(app).put("employee_id", "300001");
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        Screens.open(new Intent(app, AboutActivity.class));
        fetchRosters();
        assertEquals(today + 2 * DAY + 32400000L - 600000L, alarms.peekNextScheduledAlarm().getTriggerAtMs());

        // the first day is changed to a rest day, and the user clocks in again
        StandInServer.serve("{\"dukang-attendance/rosters/300001\": ["
                + roster(today + 2 * DAY, "REST", true) + ", " + roster(today + 3 * DAY, "WORK", true) + "]}");
        fetchRosters();
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(today + 3 * DAY + 32400000L - 600000L, alarms.peekNextScheduledAlarm().getTriggerAtMs());
    }

    /** The roster job that a clock-in's alarm has the system run (as above). */
    private static void fetchRosters() {
        AlarmJobIntentService job = Robolectric.buildService(AlarmJobIntentService.class).create().get();
        ReflectionHelpers.callInstanceMethod(job, "onHandleWork", ReflectionHelpers.ClassParameter.from(Intent.class, new Intent()));
        Screens.idle(1000);
    }
}
