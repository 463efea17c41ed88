/*
 * Robolectric tests that drive the clock settings screens through the Admin helper. Each test
 * first seeds the server replies. It then opens a screen with its intent extras and clicks, types
 * or picks in the views. Last, it reads back the requests the screens sent and compares method,
 * path and JSON body. Screens opened by a click are fetched in order with Admin.next, while
 * earlier ones stay open, so a test can close a list after its child screen has saved and then
 * check the ids the list posts.
 */
package com.mellevel.bipolite.attadmin;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.attendance.setting.AttendanceClockActivity;
import com.mellevel.bipolite.activity.attendance.setup.clock.AddCoordinateActivity;
import com.mellevel.bipolite.activity.attendance.setup.clock.AddWifiActivity;
import com.mellevel.bipolite.activity.attendance.setup.clock.ClockCoordinateActivity;
import com.mellevel.bipolite.activity.attendance.setup.clock.ClockWifiActivity;
import com.mellevel.bipolite.start.Screens;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.picker.wheel.WheelView;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A group's clock-in settings, opened from the settings hub (groupId): the clock switch,
 * the Wi-Fi list (a new network read from the connected Wi-Fi, ticked for the group) and the
 * clock-in points with their radius; and the rules: a network whose MAC is listed already is not
 * added again, a point without coordinates (no location fix) is not saved, the radius is one of
 * ten 100 m steps; a new point takes the device's position and is saved by a tap on its word.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class ClockSettingsTest {

    /**
     * Wi-Fi replies keyed by company c1 and group g1. w1 comes marked selected and w2 does not, so
     * ticking Store later should post both ids. The text is a bare key:value fragment with no
     * outer braces, so it can be spliced into openSettings or wrapped in braces as in
     * aNetworkListedAlreadyIsNotAddedAgain.
     */
    private static final String WIFI = "\"dukang-attendance/api/clock/pinwifi?company_id=c1&attendance_group_id=g1\":["
            + "{\"pin_wifi_id\":\"w1\",\"name\":\"Hall\",\"ssid\":\"hall\",\"mac\":\"aa:aa:aa:aa:aa:aa\",\"selected\":true},"
            + "{\"pin_wifi_id\":\"w2\",\"name\":\"Store\",\"ssid\":\"store\",\"mac\":\"bb:bb:bb:bb:bb:bb\"}]";
    /**
     * Point replies: the list holds c1 with distance 500, and the detail path of c1 adds the short
     * name and the coordinates that the edit form sends back unchanged.
     */
    private static final String POINTS = "\"dukang-attendance/api/clock/pincoordinate?company_id=c1&attendance_group_id=g1\":["
            + "{\"pin_coordinate_id\":\"c1\",\"address_name\":\"Gate\",\"address_detail\":\"1 Main St\",\"distance\":\"500\"}],"
            + "\"dukang-attendance/api/clock/pincoordinate/c1\":{\"address_name\":\"Gate\",\"shortName\":\"G\",\"address_detail\":\"1 Main St\","
            + "\"distance\":\"500\",\"longitude\":\"121.5\",\"latitude\":\"31.2\"}";

    /**
     * Seeds the group's pins and a clock switch that is on, then appends the caller's fragment
     * inside the same JSON object. The seed must therefore be key:value pairs without braces, or
     * the served text is not valid JSON.
     */
    private static Activity openSettings(String seed) {
        Admin.serve("{\"dukang-attendance/api/attendancegroup/pins\":{\"PINWIFI\":[{\"pin_wifi_id\":\"w1\",\"name\":\"Hall\"}],"
                + "\"PINCOORDINATE\":[{\"pin_coordinate_id\":\"c1\",\"address_name\":\"Gate\",\"distance\":\"500\"}]},"
                + "\"dukang-attendance/api/attendancegroups/g1/clock_switch\":true," + seed + "}");
        return Admin.open(AttendanceClockActivity.class, "groupId", "g1");
    }

    /** The device is on this Wi-Fi, with the permissions that reading it needs. */
    private static void onWifi(String ssid, String mac) {
        // Permissions are granted before the shadow WifiManager gets its connection info, because
        // the add-network screen reads the SSID and BSSID from the connected Wi-Fi.
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID(ssid);
        shadowOf(wifi).setBSSID(mac);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
    }

    @Test
    public void switchAndWifiListOfTheGroup() {
        onWifi("office", "cc:cc:cc:cc:cc:cc");
        Activity settings = openSettings(WIFI);
        assertTrue(((CompoundButton) settings.findViewById(R.id.setting_lock)).isChecked());
        Admin.click(settings.findViewById(R.id.setting_lock));
        List<String> switched = Admin.requests("PUT dukang-attendance/api/attendancegroups/g1/clock_switch");
        // Only the last recorded PUT is compared, so any earlier switch requests do not matter.
        // Clicking the switch that was on sends clockSwitch false.
        assertEquals("PUT dukang-attendance/api/attendancegroups/g1/clock_switch {\"clockSwitch\":false}", switched.get(switched.size() - 1));

        RecyclerView sections = settings.findViewById(R.id.recyclerview);
        Admin.click(sections.findViewById(R.id.clock_wifi_tv_setting));
        Activity networks = Admin.next(ClockWifiActivity.class);
        RecyclerView list = networks.findViewById(R.id.recyclerview);
        Admin.click(list.findViewById(R.id.clock_coordinator_tv_add));
        Activity add = Admin.next(AddWifiActivity.class);
        // The add screen fills in the SSID of the connected network, and the POST reuses that SSID
        // as the network's name.
        assertEquals("office", ((TextView) add.findViewById(R.id.add_wifi_tv_ssid)).getText().toString());
        Admin.click(add, R.id.toolbar_right_title);
        assertEquals("POST dukang-attendance/api/clock/pinwifi {\"company_id\":\"c1\",\"ssid\":\"office\",\"mac\":\"cc:cc:cc:cc:cc:cc\",\"name\":\"office\"}",
                Admin.request("POST dukang-attendance/api/clock/pinwifi"));

        // Store (w2) is ticked next to the already selected Hall (w1). Closing the list posts the
        // ticked ids in list order.
        Admin.tap(list, "Store");
        Admin.click(networks, R.id.toolbar_iv_cancel);
        assertEquals("POST dukang-attendance/api/attendancegroup/pinwifi {\"pin_wifi_ids\":[\"w1\",\"w2\"],\"attendance_group_id\":\"g1\"}",
                Admin.request("POST dukang-attendance/api/attendancegroup/pinwifi"));
    }

    @Test
    public void aRefusedSwitchChangeShowsTheOldStateAgain() {
        // The switch starts off, and the PUT answers with errcode 500, so the screen must refuse
        // the change.
        Admin.serve("{\"dukang-attendance/api/attendancegroups/g1/clock_switch\":false,"
                + "\"PUT dukang-attendance/api/attendancegroups/g1/clock_switch\":{\"errcode\":\"500\",\"errmsg\":\"refused\",\"data\":null}}");
        Activity settings = Admin.open(AttendanceClockActivity.class, "groupId", "g1");
        CompoundButton lock = settings.findViewById(R.id.setting_lock);
        Admin.click(lock);
        assertEquals("PUT dukang-attendance/api/attendancegroups/g1/clock_switch {\"clockSwitch\":true}",
                Admin.request("PUT dukang-attendance/api/attendancegroups/g1/clock_switch"));
        // After the refused PUT, the switch goes back to unchecked instead of keeping the tapped
        // state. The label text is checked as the stored code string.
        assertFalse(lock.isChecked());
        assertEquals("DQ6W7D", ((TextView) settings.findViewById(R.id.is_need_clock_text)).getText().toString());
    }

    @Test
    public void aNetworkListedAlreadyIsNotAddedAgain() {
        // The device is on the store network, whose MAC bb:… is already w2 in the served list, so
        // saving must stop before any POST.
        onWifi("store", "bb:bb:bb:bb:bb:bb");
        Admin.serve("{" + WIFI + "}");
        // Opened directly in add mode with an empty pin_id. The list it checks against comes from
        // the g1 Wi-Fi reply.
        Activity add = Admin.open(AddWifiActivity.class, "group_type", "add", "pin_id", "", "group_id", "g1");
        Admin.click(add, R.id.toolbar_right_title);
        assertTrue(Admin.texts(add), Admin.texts(add).contains("O88Q77"));
        assertEquals(0, Admin.requests("POST dukang-attendance/api/clock/pinwifi").size());
    }

    @Test
    public void clockInPointTakesARadiusStepAndIsTickedForTheGroup() {
        Activity settings = openSettings(POINTS);
        // the radius label is a coded template with a {number} place; the code stays a code
        SAKIUtils.saveLang("en", "{\"S47922\":\"{number} S47922\"}", "1");
        RecyclerView sections = settings.findViewById(R.id.recyclerview);
        Admin.click(sections.findViewById(R.id.clock_coordinator_tv_add));
        Activity points = Admin.next(ClockCoordinateActivity.class);
        RecyclerView list = points.findViewById(R.id.recyclerview);
        Admin.tapChild(list, "Gate", R.id.item_coordinator_tv_edit);
        Activity point = Admin.next(AddCoordinateActivity.class);
        assertEquals("G", ((TextView) point.findViewById(R.id.add_coordinate_tv_address_short_name)).getText().toString());
        // the radius is picked from ten steps of 100 m (100 to 1000), the shown one preselected
        Admin.click(point, R.id.add_coordinate_tv_distance);
        // The wheel dialog lists 100 to 1000 m. The stored distance 500 preselects index 4, since
        // (500 − 100) / 100 = 4.
        WheelView radius = Admin.wheels().get(0);
        assertEquals(10, radius.getViewAdapter().getItemsCount());
        assertEquals(4, radius.getCurrentItem());
        // Index 6 is 100 + 6 × 100 = 700, so both the label and the PUT distance become 700.
        Admin.pick(6);
        assertEquals("700 S47922", ((TextView) point.findViewById(R.id.add_coordinate_tv_distance)).getText().toString());
        ((EditText) point.findViewById(R.id.add_coordinate_tv_address_short_name)).setText("Gate A");
        Admin.click(point, R.id.toolbar_right_title);
        // The edit keeps the stored name, detail and coordinates. Only the short name and the
        // radius change.
        assertEquals("PUT dukang-attendance/api/clock/pincoordinate/c1 {\"address_name\":\"Gate\",\"address_detail\":\"1 Main St\",\"shortName\":\"Gate A\","
                + "\"distance\":\"700\",\"longitude\":\"121.5\",\"latitude\":\"31.2\"}", Admin.request("PUT dukang-attendance/api/clock/pincoordinate/c1"));

        // a new point has no coordinates without a location fix: it is refused (the device has
        // not allowed location, so the user first closes the prompt that offers the settings)
        Admin.click(list.findViewById(R.id.clock_coordinator_tv_add));
        Activity fresh = Admin.next(AddCoordinateActivity.class);
        // This dismisses the location-settings prompt so the form can be filled.
        Admin.click(fresh, R.id.dialog_edit_unsave_cancel);
        ((EditText) fresh.findViewById(R.id.add_coordinate_tv_address_name)).setText("Yard");
        ((EditText) fresh.findViewById(R.id.add_coordinate_tv_address_short_name)).setText("Y");
        Admin.click(fresh, R.id.toolbar_right_title);
        // With no fix, saving shows a toast and sends no POST.
        assertEquals("KN5PFN", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Admin.requests("POST dukang-attendance/api/clock/pincoordinate").size());

        // Closing the point list posts only c1, since the refused new point was never created.
        Admin.click(points, R.id.toolbar_iv_cancel);
        assertEquals("POST dukang-attendance/api/attendancegroup/pincoordinate {\"pin_coordinate_ids\":[\"c1\"],\"attendance_group_id\":\"g1\"}",
                Admin.request("POST dukang-attendance/api/attendancegroup/pincoordinate"));
    }

    @Test
    public void aNewPointTakesTheDevicesPosition() throws JSONException {
        Admin.serve("{" + POINTS + "}");
        // Sets the device location fix that the new point form picks up.
        Screens.locate(31.2310, 121.4740);
        // group_list passes the group's ticked point ids as a JSON array string.
        Activity points = Admin.open(ClockCoordinateActivity.class, "group_id", "g1", "group_list", "[\"c1\"]");
        Admin.click(points.findViewById(R.id.recyclerview).findViewById(R.id.clock_coordinator_tv_add));
        Activity fresh = Admin.next(AddCoordinateActivity.class);
        // AMap's own servers would name the place; here the user does
        ((EditText) fresh.findViewById(R.id.add_coordinate_tv_address_name)).setText("Yard");
        ((EditText) fresh.findViewById(R.id.add_coordinate_tv_address_short_name)).setText("Y");
        Screens.clickText(fresh.getWindow().getDecorView(), "Save");
        // Lets the screen's delayed work run before the POST is read.
        Screens.idle(900);
        String post = Admin.request("POST dukang-attendance/api/clock/pincoordinate");
        // The recorded request is "POST path body", so the JSON is cut from the first brace.
        JSONObject point = new JSONObject(post.substring(post.indexOf('{')));
        // A new point with no radius picked goes out with distance 300 and company c1.
        assertEquals("c1 Yard Y 300", point.getString("company_id") + " " + point.getString("address_name") + " "
                + point.getString("shortName") + " " + point.getString("distance"));
        // the device's fix in the coordinates AMap converts it to
        assertEquals(31.2291, point.getDouble("latitude"), 0.0002);
        assertEquals(121.4785, point.getDouble("longitude"), 0.0002);
    }
}
