/*
 * Opens the home screen as an employee of a scheduling group with the clock switch on, and taps
 * the first shortcut. It expects the Flutter activity on the clockHome route. The test then calls
 * the native plugin as the Dart side would. Each method result lands in the answers list in call
 * order, so answers 0 and 1 belong to the first and second calls. Location events arrive through a
 * listener on the event channel. The Wi-Fi, the permissions and the GPS fix are set up on the
 * device shadows beforehand, and the assertions read these values back.
 */
package com.mellevel.bipolite.att;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v7.widget.RecyclerView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.setting.MainActivity;
import com.mellevel.bipolite.activity.quick_in.AmendActivity;
import com.mellevel.bipolite.flutter.MyFlutterActivity;
import com.mellevel.bipolite.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home grid's Clock entry for an employee of a scheduling group opens the Flutter
 * clockHome route; the test plays the absent Dart page over the plugin's channels: it listens to
 * the location events, reads the Wi-Fi, starts the location (the device's GPS fix reaches the page,
 * in AMap's coordinates) and opens the amend form for a missed punch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SchedulingClockTest {

    /**
     * This channel name must match the one the native plugin registers its method handler on.
     */
    private static final String METHODS = "plugins.bipolite.mellevel.io/method";

    /**
     * Results are appended in the order the calls complete, which the index checks in the test
     * depend on.
     */
    private final List<Object> answers = new ArrayList<>();

    private void dart(String method, Map<String, Object> arguments) {
        // Each outcome becomes one entry: the result itself, "error" plus the code, or
        // "notImplemented". A failing assertion then prints what the native side said.
        MethodChannel.invokeFromDart(METHODS, new MethodCall(method, arguments), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answers.add(result);
            }

            @Override
            public void error(String code, String message, Object details) {
                answers.add("error " + code);
            }

            @Override
            public void notImplemented() {
                answers.add("notImplemented");
            }
        });
        // The idle gives handlers that answer asynchronously time to call back before the test
        // reads answers.
        Screens.idle(500);
    }

    @Test
    public void theClockEntryOpensTheFlutterClockAndItsPageUsesTheNativeSide() {
        // The served data gives one active company, the profile of employee e1, a single Clock
        // shortcut, and a SCHEDULING attendance type with the clock switch on. The last is what
        // routes the shortcut to the Flutter clock.
        Att.serve("{\"muscat/notifications/count_new\":[{\"companyId\":\"c1\",\"companyName\":\"Acme\",\"unReadNum\":\"0\","
                + "\"companyChecked\":true,\"activeEmployee\":true}],"
                + "\"muscat/employees/brief_profile\":{\"employee_id\":\"e1\",\"displayName\":\"Eve\"},"
                + "\"muscat/appfeatures/shortcutkeys\":[{\"code\":\"Clock\",\"icon\":\"invalid/clock.png\"}],"
                + "\"dukang-attendance/api/employee/attendanceType\":[{\"attendanceGroupType\":\"SCHEDULING\",\"clockSwitch\":true}]}");
        Context app = RuntimeEnvironment.getApplication();
        // Without these grants the plugin could not read the connection info or start location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("hr-office");
        shadowOf(wifi).setBSSID("aa:bb:cc:dd:ee:ff");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        // This is the raw device fix. The values the page receives are expected to differ from it.
        Screens.locate(31.2310, 121.4740);

        Activity home = Screens.open(new Intent(app, MainActivity.class));
        Screens.idle(2000);
        RecyclerView grid = home.findViewById(R.id.quick_entrance_recyclerview);
        // If the grid is still empty, the message describes the home screen's views.
        assertTrue(Screens.describe(home), grid.getChildCount() > 0);
        Att.tap(grid, 0);
        Activity clock = Screens.next(2000);
        assertTrue(String.valueOf(clock), clock instanceof MyFlutterActivity);
        assertEquals("clockHome", clock.getIntent().getStringExtra("initial_route"));

        List<Object> fixes = new ArrayList<>();
        // A true result means a native handler accepted the listen. Every event it sends is
        // collected in fixes.
        assertTrue(EventChannel.listenFromDart("plugins.bipolite.mellevel.io/location_event", null, fixes::add));
        dart("getWifiInfo", null);
        // The first answer is the Wi-Fi info and must contain the SSID set above.
        assertTrue(String.valueOf(answers), String.valueOf(answers.get(0)).contains("hr-office"));

        Map<String, Object> once = new HashMap<>();
        once.put("once", true);
        once.put("needAddress", true);
        // once asks for a single fix and needAddress asks for an address with it. The call itself
        // answers true before any fix arrives.
        dart("startLocation", once);
        assertEquals(true, answers.get(1));
        // Waits up to 20 × 500 ms, 10 seconds, for the event and stops as soon as one comes.
        for (int i = 0; i < 20 && fixes.isEmpty(); i++) {
            Screens.idle(500);
        }
        assertEquals(String.valueOf(fixes), 1, fixes.size());
        Map<?, ?> fix = (Map<?, ?>) fixes.get(0);
        assertEquals(0, fix.get("errorCode"));
        // 31.2310 becomes about 31.2291 and 121.4740 about 121.4785: a shift of roughly −0.0019
        // and +0.0045 from the conversion into the map's coordinates. The tolerance is 0.0002.
        assertEquals(31.2291, (Double) fix.get("latitude"), 0.0002);
        assertEquals(121.4785, (Double) fix.get("longitude"), 0.0002);

        Map<String, Object> amend = new HashMap<>();
        // The query parameters of the route become the extras of the started activity. The time
        // stays the string "64800".
        amend.put("route", "amend?shiftId=s1&amendType=CLOCK_OUT&date=2026/12/16&time=64800");
        dart("push", amend);
        // The push starts the amend activity from native code. The shadow application records that
        // intent, and the test reads it back here.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AmendActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("s1", opened.getStringExtra("shiftId"));
        assertEquals("CLOCK_OUT", opened.getStringExtra("amendType"));
        assertEquals("64800", opened.getStringExtra("time"));
    }
}
