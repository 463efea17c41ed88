package com.mellevel.bipolite.att;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.quick_in.ClockInOutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 1: clocking in at a fixed group's Wi-Fi, from the Clock entry (ClockInOutActivity). The
 * device's SSID and access point must both match a Wi-Fi of the group, and the device clock must
 * be within 15 minutes of the server's. Without punches the press clocks in until the shift has
 * ended and clocks out after; once clocked in, the timeline shows the punch and the press clocks out.
 */
@RunWith(RobolectricTestRunner.class)
public class ClockTest {

    private static Activity openAt(long serverTime) {
        return openAt(serverTime, "32400", "64800", "[{\"time\":\"32400\"},{\"time\":\"64800\"}]");
    }

    /** Shift start and end in seconds after midnight; today's two records as the server holds them. */
    private static Activity openAt(long serverTime, String start, String end, String records) {
        Att.serve("{\"dukang-attendance/api/employees/e1/worktimeinfo\":{\"attendance_id\":\"g1\",\"day_status\":\"WORK\","
                + "\"gotowork_time\":\"" + start + "\",\"offwork_time\":\"" + end + "\",\"attendanceGroupType\":\"FIXED\"},"
                + "\"muscat/get_system_date\":\"" + serverTime + "\","
                + "\"dukang-attendance/api/attendancegroup/pins\":{\"PINWIFI\":[{\"pin_wifi_id\":\"w1\",\"name\":\"Office\","
                + "\"ssid\":\"hr-office\",\"mac\":\"aa:bb:cc:dd:ee:ff\"}],\"PINCOORDINATE\":[]},"
                + "\"dukang-attendance/api/clockinout/e1\":" + records + "}");
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("hr-office");
        shadowOf(wifi).setBSSID("aa:bb:cc:dd:ee:ff");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        return Att.open(ClockInOutActivity.class);
    }

    @Test
    public void clockingInAtTheGroupsWifiReachesTheServer() {
        Activity screen = openAt(System.currentTimeMillis());

        Att.click(screen, R.id.clock_in_rl);

        List<String> clocks = Att.requests("POST dukang-attendance/api/clock");
        assertEquals(1, clocks.size());
        assertTrue(clocks.get(0), clocks.get(0).contains("\"clock_way\":\"WIFI\"") && clocks.get(0).contains("\"ssid\":\"hr-office\"")
                && clocks.get(0).contains("\"wifi_name\":\"Office\""));
    }

    @Test
    public void aDeviceClock20MinutesOffIsRefused() {
        Activity screen = openAt(System.currentTimeMillis() + 20 * 60 * 1000);

        Att.click(screen, R.id.clock_in_rl);

        assertEquals(0, Att.requests("POST dukang-attendance/api/clock").size());
    }

    private static String pressedClockType(Activity screen) {
        Att.click(screen, R.id.clock_in_rl);
        List<String> clocks = Att.requests("POST dukang-attendance/api/clock");
        assertEquals(1, clocks.size());
        return clocks.get(0).replaceAll(".*\"clock_type\":\"([A-Z_]+)\".*", "$1");
    }

    @Test
    public void withoutPunchesThePressClocksInUntilTheShiftHasEnded() {
        Activity running = openAt(System.currentTimeMillis(), "0", "86340", "[{},{}]");
        assertEquals("CLOCK_IN", pressedClockType(running));

        Activity ended = openAt(System.currentTimeMillis(), "0", "60", "[{},{}]");
        assertEquals("CLOCK_OUT", pressedClockType(ended));
    }

    @Test
    public void afterClockingInTheTimelineShowsThePunchAndThePressClocksOut() {
        long punch = System.currentTimeMillis() - 3600_000L;
        Activity screen = openAt(System.currentTimeMillis(), "0", "86340", "[{\"time\":\"" + punch + "\",\"clock_way\":\"WIFI\","
                + "\"status\":\"LATE\",\"clock_wifi_name\":\"Office\"},{}]");
        String texts = Att.texts(screen);
        assertTrue(texts, texts.contains("C48ZGC") && texts.contains("Office") && texts.contains("H4ZI9J"));
        assertEquals("CLOCK_OUT", pressedClockType(screen));
    }
}
