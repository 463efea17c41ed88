/*
 * Checks the shift reminders the app schedules from the roster plan. The helper builds one plan
 * entry, with shift times in seconds after midnight. The test then serves four entries: yesterday,
 * tomorrow, a rest day and a day with the clock switch off. It broadcasts to the alarm receiver
 * and reads the exact alarm that was queued. Firing that alarm's own intent shows the notification
 * and queues the shift-end alarm. Only tomorrow's work entry can yield the expected trigger times.
 */
package com.mellevel.bipolite.att;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.mellevel.bipolite.activity.quick_in.ClockInOutActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.start.Screens;
import com.mellevel.bipolite.widget.clock.AlarmManagerReceiver;
import com.mellevel.bipolite.widget.clock.BackgroundReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.GregorianCalendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen's broadcast loads the roster plan and sets an exact alarm 10 minutes
 * before the next shift start; the alarm shows a notification that opens the clock screen and
 * sets the alarm for the shift end. Past entries, rest days and days with the clock switch off
 * give no reminder.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    private static final long DAY = 86_400_000L;

    /**
     * Shift start is 32400 s (09:00) and shift end is 64800 s (18:00), counted from the entry's
     * date, which is a local midnight in milliseconds.
     */
    private static String roster(long date, String status, boolean clockSwitch) {
        return "{\"date\":\"" + date + "\",\"goToWorkTime\":\"32400\",\"offWorkTime\":\"64800\",\"dayStatus\":\"" + status
                + "\",\"clockSwitch\":" + clockSwitch + "}";
    }

    @Test
    public void remindersComeTenMinutesBeforeTheShiftAndAtItsEnd() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        // The current date's local midnight comes from the default time zone, so each roster date
        // lines up with the days the receiver computes.
        long today = new GregorianCalendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH),
                now.get(java.util.Calendar.DAY_OF_MONTH)).getTimeInMillis();
        long tomorrow = today + DAY;
        Att.serve("{\"dukang-attendance/rosters/pushPlan/e1\":[" + roster(today - DAY, "WORK", true) + "," + roster(tomorrow, "WORK", true) + ","
                + roster(tomorrow + DAY, "REST", true) + "," + roster(tomorrow + 2 * DAY, "WORK", false) + "]}");
        Context app = MyApp.getApp();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

        // The broadcast makes the receiver load the roster plan asynchronously, so the idle that
        // follows lets the request finish and the alarm get set.
        app.sendBroadcast(new Intent(app, AlarmManagerReceiver.class));
        Screens.idle(1500);

        ShadowAlarmManager.ScheduledAlarm first = alarms.getNextScheduledAlarm();
        // Tomorrow's midnight plus 32,400,000 ms gives 09:00, and subtracting 600,000 ms gives
        // 08:50, ten minutes before the start.
        assertEquals(tomorrow + 32400_000L - 600_000L, first.getTriggerAtMs());
        Intent firing = shadowOf(first.operation).getSavedIntent();
        assertEquals(BackgroundReceiver.class.getName(), firing.getComponent().getClassName());
        // The firing intent is expected to carry KEY_COUNT 2, and the test pins that exact value.
        assertEquals(2, firing.getIntExtra("KEY_COUNT", 0));

        // Sending the saved intent ourselves stands in for the alarm going off.
        app.sendBroadcast(firing);
        Screens.idle(500);

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals(ClockInOutActivity.class.getName(), shadowOf(shown.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
        // The next alarm is tomorrow's midnight plus 64,800,000 ms, which is 18:00, the shift end.
        assertEquals(tomorrow + 64800_000L, alarms.getNextScheduledAlarm().getTriggerAtMs());
    }
}
