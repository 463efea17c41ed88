/*
 * Walks the attendance screens of the company setup guide under Robolectric. setUp serves a guide
 * state with attendance not done and loads an English text table in which two coded texts carry a
 * {number} place, so screens that format counts show values such as '0 9N7RNY'. overview() opens
 * the guide for company c1, next() waits for the following activity and asserts its class, and
 * clockInStep() turns clock-in on and returns the pinned-place step that both clock-in tests
 * continue from. The assertions read the bodies each step sends, where work times are seconds
 * after midnight.
 */
package com.mellevel.bipolite.guides;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.guide.GuideAttendanceTimeActivity;
import com.mellevel.bipolite.activity.guide.GuideClockActivity;
import com.mellevel.bipolite.activity.guide.GuideCompanyActivity;
import com.mellevel.bipolite.activity.guide.GuideCompleteActivity;
import com.mellevel.bipolite.activity.guide.GuideOvertimeRuleActivity;
import com.mellevel.bipolite.activity.guide.GuidePincoordinateActivity;
import com.mellevel.bipolite.activity.guide.GuideWifiActivity;
import com.mellevel.bipolite.activity.guide.leave.LeaveStatutoryAnnualActivity;
import com.mellevel.bipolite.activity.setting.MainActivity;
import com.mellevel.bipolite.claims.Lane;
import com.mellevel.bipolite.event.LocationAddressEvent;
import com.mellevel.bipolite.flutter.LoginFlutterActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.start.Screens;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.picker.wheel.WheelView;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.guide.GuideAttendanceEntity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The attendance steps of the company setup guide: work time, clock-in
 * yes or no, a pinned place (which takes the device's position) or the office Wi-Fi, the overtime
 * rule, back to the overview, which then opens the leave step; leaving the guide; and the "setup
 * complete" screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuideStepsJobTest {

    private static void serve(boolean attendanceDone) {
        // toWorkTime 32400 and offWorkTime 64800 are 9 × 3600 and 18 × 3600 seconds, which the
        // time screen shows as 09:00 and 18:00. attendanceDone fills attendanceComplete, and the
        // leave group starts with no id.
        Lane.start("{\"muscat/company/guide/attendance/c1\":{\"attendanceComplete\":" + attendanceDone + ",\"attendanceGroupId\":\"ag1\",\"toWorkTime\":\"32400\",\"offWorkTime\":\"64800\"},"
                + "\"leave/company/guide/leavegroup/c1\":{\"leaveGroupId\":null,\"leavegroupComplete\":false}}");
    }

    @Before
    public void setUp() {
        // Every test starts with attendance not done; the overtime test serves again with true
        // partway through its flow.
        serve(false);
        // coded texts with the number place the screens fill in; the codes stay codes
        SAKIUtils.saveLang("en", "{\"9N7RNY\":\"{number} 9N7RNY\",\"S47922\":\"{number} S47922\"}", "1");
    }

    private static Activity next(Class<?> expected) {
        Activity step = Screens.next(5000);
        assertEquals(expected, step.getClass());
        Screens.idle(500);
        return step;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static Activity overview() {
        Intent intent = new Intent(MyApp.getApp(), GuideCompanyActivity.class);
        intent.putExtra("type", "register");
        intent.putExtra("companyId", "c1");
        intent.putExtra("companyName", "N-1");
        Activity guide = Screens.open(intent);
        // Waiting for the leave-group lookup ensures the overview has loaded its state before any
        // of its controls are tapped.
        Taps.await("GET leave/company/guide/leavegroup/c1");
        return guide;
    }

    @Test
    public void leavingTheGuideAsksFirstAndReturnsToTheLogin() {
        Activity guide = overview();
        // The cancel icon's id belongs to the com.mellevel.bipolite.online R class, so it is
        // written fully qualified.
        Lane.click(guide.findViewById(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("8TFZ18", ((TextView) ask.findViewById(R.id.dialog_setting_tv_tips)).getText().toString());
        // Cancelling the question keeps the user in the guide, so no activity is queued.
        Lane.click(ask.findViewById(R.id.dialog_setting_tv_cancel));
        assertNull(shadowOf(MyApp.getApp()).getNextStartedActivity());
        Lane.click(guide.findViewById(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel));
        Lane.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_setting_tv_confirm));
        Intent login = shadowOf(MyApp.getApp()).getNextStartedActivity();
        assertEquals(LoginFlutterActivity.class.getName(), login.getComponent().getClassName());
        // CLEAR_TASK makes the login replace the whole task, so back cannot return to the guide.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void withoutClockInTheWorkTimeLeadsToTheOvertimeRuleAndBack() {
        Activity guide = overview();
        Lane.click(guide.findViewById(R.id.guide_tv_attendance_setting));

        Activity time = next(GuideAttendanceTimeActivity.class);
        // The served seconds appear as clock times and are sent back unchanged when next is tapped
        // without edits.
        assertEquals("09:00", text(time, R.id.guide_tv_start));
        assertEquals("18:00", text(time, R.id.guide_tv_end));
        Lane.click(time.findViewById(R.id.guide_tv_next));
        assertTrue(Taps.once("PUT muscat/company/guide/attendancetime/c1").endsWith("{\"toWorkTime\":\"32400\",\"offWorkTime\":\"64800\"}"));

        Activity clock = next(GuideClockActivity.class);
        Lane.click(clock.findViewById(R.id.guide_tv_not));
        // Turning clock-in off sends clockSwitch as the string false and skips the place steps,
        // going straight to the overtime rule.
        assertTrue(Taps.once("PUT dukang-attendance/api/attendancegroups/ag1/clock_switch").endsWith("{\"clockSwitch\":\"false\"}"));

        Activity overtime = next(GuideOvertimeRuleActivity.class);
        // With nothing picked yet, the before-clock-in time reads 0 through the {number} template.
        assertEquals("0 9N7RNY", text(overtime, R.id.overtime_rule_tv_before_clock_in_time));
        Lane.click(overtime.findViewById(R.id.overtime_rule_ll_before));
        // Row 3 of the before list shows 1.5 and is sent as timeCountTo 5400, which is 1.5 × 3600
        // seconds. Row 8 of the max list is sent as maxDuration 14400, which is four hours.
        Taps.pick(3);
        Lane.click(overtime.findViewById(R.id.overtime_rule_ll_max));
        Taps.pick(8);
        assertEquals("1.5 9N7RNY", text(overtime, R.id.overtime_rule_tv_before_clock_in_time));
        // the server now holds the attendance steps as done
        serve(true);
        Lane.click(overtime.findViewById(R.id.guide_tv_next));
        Screens.idle(500);
        String rule = Taps.once("PUT muscat/company/guide/attendance/overtime/c1");
        assertTrue(rule, rule.contains("\"timeCountTo\":5400") && rule.contains("\"maxDuration\":14400") && rule.contains("\"minDuration\":0"));
        Intent back = shadowOf(MyApp.getApp()).getNextStartedActivity();
        assertEquals(GuideCompanyActivity.class.getName(), back.getComponent().getClassName());
        // CLEAR_TOP brings the existing overview to the front instead of stacking a new one, so
        // the guide activity opened at the start is the one that reloads.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // the overview reloads: attendance shows as done and the leave step opens, creating the company's first leave group
        Taps.await("GET leave/company/guide/leavegroup/c1");
        assertEquals(View.VISIBLE, guide.findViewById(R.id.guide_iv_attendance_setting).getVisibility());
        assertTrue(guide.findViewById(R.id.guide_tv_leave_setting).isEnabled());
        Lane.click(guide.findViewById(R.id.guide_tv_leave_setting));
        // The new leave group's name is the coded text X6PG22, and the leave screen's launch is
        // queued right after the post.
        assertTrue(Taps.once("POST leave/leave_groups").endsWith("{\"coOrgId\":\"c1\",\"name\":\"X6PG22\"}"));
        assertEquals(LeaveStatutoryAnnualActivity.class.getName(), shadowOf(MyApp.getApp()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFinishedGuideArmsTheFirstRunTipsAndEntersTheMainScreen() {
        Activity done = Screens.open(new Intent(MyApp.getApp(), GuideCompleteActivity.class));
        ACache cache = ACache.get(MyApp.getApp());
        // Opening the completion screen alone writes both first-run flags, before any tap.
        assertEquals("main", cache.getAsString("guide_main_complete"));
        assertEquals("organization", cache.getAsString("guide_organization_complete"));
        Lane.click(done.findViewById(R.id.guide_tv_into));
        Intent main = shadowOf(MyApp.getApp()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // CLEAR_TASK drops the guide from the back stack as the main screen opens.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    /** Turns the hour wheel of the time dialog shown last and confirms. */
    private static void pickHour(int hour) {
        // Only the hour wheel is turned, so minutes keep the dialog's default, which the asserted
        // 18:00 and 08:00 show to be zero.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.mWvHours)).setCurrentItem(hour);
        Screens.click(dialog.findViewById(R.id.btn_date_ok));
    }

    @Test
    public void aStartAtOrAfterTheEndIsNotKept() {
        Intent intent = new Intent(MyApp.getApp(), GuideAttendanceTimeActivity.class);
        // An empty entity supplies no times, so both ends are set through the dialogs.
        intent.putExtra("entity", new GuideAttendanceEntity());
        intent.putExtra("companyId", "c1");
        Activity time = Screens.open(intent);
        Lane.click(time.findViewById(R.id.guide_ll_end));
        pickHour(18);
        assertEquals("18:00", text(time, R.id.guide_tv_end));
        Lane.click(time.findViewById(R.id.guide_ll_start));
        // 19 is after the 18:00 end, so the start label shows the coded text FJFLNX instead of a
        // time. The valid 08:00 set next is what gets sent.
        pickHour(19);
        assertEquals("FJFLNX", text(time, R.id.guide_tv_start));
        Lane.click(time.findViewById(R.id.guide_ll_start));
        pickHour(8);
        assertEquals("08:00", text(time, R.id.guide_tv_start));
        Lane.click(time.findViewById(R.id.guide_tv_next));
        // 08:00 and 18:00 go out as 8 × 3600 = 28800 and 18 × 3600 = 64800.
        assertTrue(Taps.once("PUT muscat/company/guide/attendancetime/c1").endsWith("{\"toWorkTime\":\"28800\",\"offWorkTime\":\"64800\"}"));
    }

    private static Activity clockInStep() {
        // The entity carries the group id used in the clock_switch path, along with the times from
        // the earlier step.
        GuideAttendanceEntity entity = new GuideAttendanceEntity();
        entity.setAttendanceGroupId("ag1");
        entity.setToWorkTime("32400");
        entity.setOffWorkTime("64800");
        Intent intent = new Intent(MyApp.getApp(), GuideClockActivity.class);
        intent.putExtra("entity", entity);
        intent.putExtra("companyId", "c1");
        Activity clock = Screens.open(intent);
        Lane.click(clock.findViewById(R.id.guide_tv_yes));
        // Turning clock-in on sends clockSwitch true and leads to the pinned-place step rather
        // than the overtime rule.
        assertTrue(Taps.once("PUT dukang-attendance/api/attendancegroups/ag1/clock_switch").endsWith("{\"clockSwitch\":\"true\"}"));
        return next(GuidePincoordinateActivity.class);
    }

    @Test
    public void clockInAtAPinnedPlaceNeedsItsNameAndAddress() {
        // The device position is set before the step opens so that the screen can take a fix as it
        // starts.
        Screens.locate(31.2310, 121.4740);
        Activity pin = clockInStep();
        TextView address = pin.findViewById(R.id.add_coordinate_tv_address);
        // Polls at most 20 times at 500 ms, about 10 s, until the address view gets a left
        // drawable, the sign that the fix has been handled.
        for (int i = 0; i < 20 && address.getCompoundDrawables()[0] == null; i++) {
            Screens.idle(500);
        }
        // the device's fix is taken (ALLOO4 when there is none); its name and address would come from AMap's own servers
        assertEquals("", address.getText().toString());
        Lane.click(pin.findViewById(R.id.guide_tv_next));
        // With no place name yet, next shows a toast and sends no pincoordinate PUT.
        assertEquals("LC5475", ShadowToast.getTextOfLatestToast());
        assertTrue(Lane.sent("PUT muscat/company/guide/attendance/pincoordinate").isEmpty());

        // the place picked on the map screen comes back as an event
        EventBus.getDefault().post(new LocationAddressEvent("PLACE-1", "ADDR-1", 113.5, 22.5));
        // The event posted just above supplies the name, address and coordinates that the PUT
        // later echoes.
        Lane.click(pin.findViewById(R.id.add_coordinate_tv_distance));
        // Row 2 of the distance list is 500, shown through the {number} template.
        Taps.pick(2);
        assertEquals("500 S47922", text(pin, R.id.add_coordinate_tv_distance));
        Lane.click(pin.findViewById(R.id.guide_tv_next));
        String put = Taps.once("PUT muscat/company/guide/attendance/pincoordinate/c1");
        // All values in the body are strings: distance 500, longitude 113.5 from the event's third
        // argument and latitude 22.5 from its fourth.
        assertTrue(put, put.endsWith("{\"addressName\":\"PLACE-1\",\"addressDetail\":\"ADDR-1\",\"distance\":\"500\",\"longitude\":\"113.5\",\"latitude\":\"22.5\"}"));
        next(GuideOvertimeRuleActivity.class);
    }

    @Test
    public void clockInAtTheConnectedWifiTakesItsNameFromTheSsid() {
        Context app = MyApp.getApp();
        // The Wi-Fi state and location permissions, an active Wi-Fi network and the connection
        // info are all set on the shadowed services before the step opens.
        shadowOf(MyApp.getApp()).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        // The SSID is set without quotes, and both the screen and the PUT show it bare.
        shadowOf(wifi).setSSID("hr-office");
        shadowOf(wifi).setBSSID("aa:bb:cc:dd:ee:ff");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);

        Activity pin = clockInStep();
        Lane.click(pin.findViewById(R.id.guide_tv_wifi));
        Activity office = next(GuideWifiActivity.class);
        assertEquals("hr-office", text(office, R.id.add_wifi_tv_ssid));
        Lane.click(office.findViewById(R.id.guide_tv_next));
        // mac comes from the BSSID set above, and name repeats the SSID because nothing else was
        // entered.
        assertTrue(Taps.once("PUT muscat/company/guide/attendance/wifi/c1").endsWith("{\"ssid\":\"hr-office\",\"mac\":\"aa:bb:cc:dd:ee:ff\",\"name\":\"hr-office\"}"));
        next(GuideOvertimeRuleActivity.class);
    }
}
