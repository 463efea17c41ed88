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
import com.mellevel.bipolite.activity.quick_in.ClockOutsideActivity;
import com.mellevel.bipolite.start.Screens;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Clocking in at a fixed group's Wi-Fi, from the Clock entry (ClockInOutActivity). The
 * device's SSID and access point must both match a Wi-Fi of the group, and the device clock must
 * be within 15 minutes of the server's. Without punches the press clocks in until the shift has
 * ended and clocks out after; once clocked in, the timeline shows the punch and the press clocks out.
 * Clocking in by location, where the group has clock-in points only: the device's GPS fix (which
 * AMap converts to its own coordinates) must lie within a point's radius. Field clock-in (grid
 * OutCheckIn) posts wherever the device is.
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

    /** A fixed group with one clock-in point, HQ at 31.2304,121.4737 within 500 m, and no Wi-Fi; the device at latitude,longitude. */
    private static Activity openAtPoint(double latitude, double longitude) {
        Att.serve("{\"dukang-attendance/api/employees/e1/worktimeinfo\":{\"attendance_id\":\"g1\",\"day_status\":\"WORK\","
                + "\"gotowork_time\":\"0\",\"offwork_time\":\"86340\",\"attendanceGroupType\":\"FIXED\"},"
                + "\"muscat/get_system_date\":\"" + System.currentTimeMillis() + "\","
                + "\"dukang-attendance/api/attendancegroup/pins\":{\"PINWIFI\":[],\"PINCOORDINATE\":[{\"pin_coordinate_id\":\"p1\","
                + "\"address_name\":\"HQ\",\"distance\":\"500\",\"latitude\":\"31.2304\",\"longitude\":\"121.4737\"}]},"
                + "\"dukang-attendance/api/clockinout/e1\":[{},{}]}");
        Screens.locate(latitude, longitude);
        return Att.open(ClockInOutActivity.class);
    }

    /** Lets the app run until the screen shows text (a fix takes a few GPS reports), for up to ten seconds. */
    private static String shows(Activity screen, String text) {
        for (int i = 0; i < 20 && !Att.texts(screen).contains(text); i++) {
            Screens.idle(500);
        }
        return Att.texts(screen);
    }

    /** The one clock posted, once the fix that the press started has come (up to ten seconds). */
    private static JSONObject posted() throws Exception {
        for (int i = 0; i < 20 && Att.requests("POST dukang-attendance/api/clock").isEmpty(); i++) {
            Screens.idle(500);
        }
        List<String> clocks = Att.requests("POST dukang-attendance/api/clock");
        assertEquals(1, clocks.size());
        return new JSONObject(clocks.get(0).substring(clocks.get(0).indexOf('{')));
    }

    @Test
    public void clockingInWithinAPointsRadiusPostsTheFix() throws Exception {
        Activity screen = openAtPoint(31.2310, 121.4740);
        String texts = shows(screen, "P22D54HQ");
        assertTrue(texts, texts.contains("P22D54HQ"));

        Att.click(screen, R.id.clock_in_rl);

        JSONObject clock = posted();
        assertEquals("CLOCK_IN", clock.getString("clock_type"));
        assertEquals("COORDINATE", clock.getString("clock_way"));
        assertEquals("HQ", clock.getString("address"));
        // the device's fix in the coordinates AMap converts it to
        assertEquals(31.2291, clock.getDouble("latitude"), 0.0002);
        assertEquals(121.4785, clock.getDouble("longitude"), 0.0002);
    }

    @Test
    public void outsideEveryRadiusNothingCanBePosted() {
        Activity screen = openAtPoint(31.3000, 121.5000);

        String texts = shows(screen, "ZFE5MH");
        assertTrue(texts, texts.contains("ZFE5MH"));
        assertFalse(screen.findViewById(R.id.clock_in_rl).isEnabled());
        assertEquals(0, Att.requests("POST dukang-attendance/api/clock").size());
    }

    @Test
    public void fieldClockInPostsTheFix() throws Exception {
        Att.serve("{\"muscat/get_system_date\":\"" + System.currentTimeMillis() + "\",\"dukang-attendance/api/outclock/e1\":[]}");
        Screens.locate(31.2310, 121.4740);
        Activity screen = Att.open(ClockOutsideActivity.class);
        for (int i = 0; i < 20 && !screen.findViewById(R.id.clock_rl).isEnabled(); i++) {
            Screens.idle(500);
        }

        Att.click(screen, R.id.clock_rl);

        JSONObject clock = posted();
        assertEquals("CLOCK_GO_OUT", clock.getString("clock_type"));
        assertEquals("COORDINATE", clock.getString("clock_way"));
        assertEquals(31.2291, clock.getDouble("latitude"), 0.0002);
        assertEquals(121.4785, clock.getDouble("longitude"), 0.0002);
    }
}
