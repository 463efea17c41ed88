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
 * be within 15 minutes of the server's.
 */
@RunWith(RobolectricTestRunner.class)
public class ClockTest {

    private static Activity openAt(long serverTime) {
        Att.serve("{\"dukang-attendance/api/employees/e1/worktimeinfo\":{\"attendance_id\":\"g1\",\"day_status\":\"WORK\","
                + "\"gotowork_time\":\"32400\",\"offwork_time\":\"64800\",\"attendanceGroupType\":\"FIXED\"},"
                + "\"muscat/get_system_date\":\"" + serverTime + "\","
                + "\"dukang-attendance/api/attendancegroup/pins\":{\"PINWIFI\":[{\"pin_wifi_id\":\"w1\",\"name\":\"Office\","
                + "\"ssid\":\"hr-office\",\"mac\":\"aa:bb:cc:dd:ee:ff\"}],\"PINCOORDINATE\":[]},"
                + "\"dukang-attendance/api/clockinout/e1\":[{\"time\":\"32400\"},{\"time\":\"64800\"}]}");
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
}
