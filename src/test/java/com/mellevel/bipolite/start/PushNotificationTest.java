/*
 * Every test first runs signIn, which serves SEED and stores the session in ACache. A push payload
 * is built by payload and handed over in one of three ways: started through
 * MyMessageIntentService, opened in PopupPushActivity, or passed straight to
 * PushNavigationHelper.navigate. appRunning sets the system task list so the helper sees the app
 * as running. Results are read as opened activities through Screens.next, or as queued intents
 * through started, which polls until its timeout.
 */
package com.mellevel.bipolite.start;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import backend.StandInServer;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.leave.LeaveCheckActivity;
import com.mellevel.bipolite.activity.payslip.SetPaySlipPasswordActivity;
import com.mellevel.bipolite.activity.quick_in.NoticeDetailActivity;
import com.mellevel.bipolite.activity.quick_in.NoticeNotExistActivity;
import com.mellevel.bipolite.activity.setting.MainActivity;
import com.mellevel.bipolite.activity.setting.PopupPushActivity;
import com.mellevel.bipolite.activity.setting.ScheduleDetailActivity;
import com.mellevel.bipolite.activity.setting.WelcomeActivity;
import com.mellevel.bipolite.dialog.NoticeChooseCompanyDialogActivity;
import com.mellevel.bipolite.flutter.LoginFlutterActivity;
import com.mellevel.bipolite.kotlin.helper.PushNavigationHelper;
import com.mellevel.bipolite.receiver.MyMessageIntentService;
import com.mellevel.data.cache.ACache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Opening a push notification: the push service hands the tap to MyMessageIntentService (or the
 * vendor popup to PopupPushActivity), and PushNavigationHelper routes the payload: app not running
 * -> welcome, which hands it on to home; logged out -> login; another company -> switch first;
 * else the screen of the type.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    /**
     * HomeScreenTest.SEED without its closing brace, plus a join request and two announcement
     * answers. a1 has a body with its id and a2 an empty object; routeRules expects these to lead
     * to the detail page and the not-found page.
     */
    private static final String SEED = HomeScreenTest.SEED.substring(0, HomeScreenTest.SEED.length() - 1)
            + ",\"dukang-employee/invitation/join_apply\": {\"eja_id\": \"eja1\", \"invitee_user_name\": \"Dan Wu\","
            + " \"invitee_mobile\": \"5550100\", \"mobileAreaCode\": \"1\", \"status\": \"UNAPPROVED\", \"apply_time\": 1700000000000},"
            + "\"dukang-announcement/employee/announcement?announcementReleasedId=a1\": {\"id\": \"a1\"},"
            + "\"dukang-announcement/employee/announcement?announcementReleasedId=a2\": {}}";

    /**
     * Application context shared by the cache, the task list and the intents.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        StandInServer.serve(SEED);
        ACache.get(app).put("login_token", "a1");
        ACache.get(app).put("company_id", "100001");
        ACache.get(app).put("user_account_id", "200001");
    }

    /** The app has a task with activities in it, as the system reports it for the app's id. */
    private void appRunning() {
        // The task's info is set by reflection on its shadow: base activity MainActivity, one
        // activity.
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        ActivityManager.RecentTaskInfo info = new ActivityManager.RecentTaskInfo();
        info.baseActivity = new ComponentName(app, MainActivity.class);
        info.numActivities = 1;
        ReflectionHelpers.setField(Shadow.extract(task), "recentTaskInfo", info);
        // Installed as the only app task of the ActivityManager shadow, replacing any earlier
        // list.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setAppTasks(Collections.singletonList(task));
    }

    private static LinkedHashMap<String, String> payload(String type, String operationType, String info) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("service", "APPROVAL");
        map.put("type", type);
        // A null operationType leaves the key out, but a null info is still put with a null value;
        // a caller that needs info absent removes it, as the payslip test does.
        if (operationType != null) {
            map.put("operationType", operationType);
        }
        map.put("info", info);
        return map;
    }

    /** The next activity started (not opened), or null when none is within timeoutMs. */
    private Intent started(long timeoutMs) {
        // Wall-clock deadline. Each miss lets queued work run for 100 and checks again, and the
        // do-while makes at least one check even with a zero timeout. For example, started(1000)
        // makes about ten checks.
        long end = System.currentTimeMillis() + timeoutMs;
        do {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Screens.idle(100);
        } while (System.currentTimeMillis() < end);
        return null;
    }

    @Test
    public void aTappedNoticeOfAnotherCompanySwitchesCompanyThenOpensTheJoinRequest() {
        // The cached company now differs from the push's coOrgId 100001, so the helper must ask to
        // switch first.
        ACache.get(app).put("company_id", "100002");
        appRunning();
        Intent tap = new Intent(app, MyMessageIntentService.class)
                .putExtra("extraMap", payload("EJA", null, "{\"coOrgId\":\"100001\",\"NOTICEID\":\"n1\",\"EVENTID\":\"eja1\"}"));
        // create then startCommand, with flags 0 and start id 1, delivers the tap intent to the
        // service.
        Robolectric.buildIntentService(MyMessageIntentService.class, tap).create().startCommand(0, 1);

        Activity ask = Screens.next(3000);
        assertEquals(NoticeChooseCompanyDialogActivity.class, ask.getClass());
        Screens.idle(1000);
        assertTrue(Screens.texts(ask.getWindow().getDecorView()).contains("Example Trading Co."));
        Screens.click(ask.findViewById(R.id.notice_choose_company_confirm));

        Activity home = Screens.next(3000);
        assertEquals(MainActivity.class, home.getClass());
        // Confirming switches the cached company to the push's coOrgId.
        assertEquals("100001", ACache.get(app).getAsString("company_id"));
        // the notice opens once home has the new company's profile
        Activity detail = Screens.next(3000);
        // employee_id matches SEED's brief profile, loaded by home for the new company.
        assertEquals("300001", ACache.get(app).getAsString("employee_id"));
        assertEquals(ScheduleDetailActivity.class, detail.getClass());
        Screens.idle(1000);
        assertTrue(Screens.texts(detail.getWindow().getDecorView()).contains("Dan Wu"));
        // The join request is fetched with NOTICEID as notice_id and EVENTID as eja_id.
        assertTrue(StandInServer.requests().toString().contains("GET dukang-employee/invitation/join_apply?notice_id=n1&eja_id=eja1"));
    }

    @Test
    public void aNoticeOpenedWhileTheAppIsNotRunningGoesThroughWelcomeAndHome() {
        // The popup gets the payload fields as separate extras rather than the extraMap used by
        // the service.
        Intent popup = new Intent(app, PopupPushActivity.class)
                .putExtra("title", "t").putExtra("summary", "s")
                .putExtra("service", "APPROVAL").putExtra("type", "LEAVE").putExtra("operationType", "APPROVAL")
                .putExtra("info", "{\"coOrgId\":\"100001\",\"EVENTID\":\"f9\"}");
        Screens.open(popup);
        Activity welcome = Screens.next(2000);
        assertEquals(WelcomeActivity.class, welcome.getClass());
        // Marked running only after the welcome screen appears, so the route first takes the
        // not-running branch and home is then expected to start.
        appRunning();
        assertEquals(MainActivity.class, Screens.next(5000).getClass());
        Intent check = started(3000);
        assertEquals(LeaveCheckActivity.class.getName(), check.getComponent().getClassName());
        // EVENTID becomes formId and operationType APPROVAL becomes approval mode.
        assertEquals("f9", check.getStringExtra("formId"));
        assertEquals("approval", check.getStringExtra("type"));
    }

    @Test
    public void aPayslipNoticeWithoutInfoOpensThePayslip() {
        appRunning();
        LinkedHashMap<String, String> slip = payload("PAYSLIP", null, null);
        // Removes the key so info is absent rather than null.
        slip.remove("info");
        Intent tap = new Intent(app, MyMessageIntentService.class).putExtra("extraMap", slip);
        Robolectric.buildIntentService(MyMessageIntentService.class, tap).create().startCommand(0, 1);
        Intent payslip = started(2000);
        assertEquals(SetPaySlipPasswordActivity.class.getName(), payslip.getComponent().getClassName());
    }

    @Test
    public void routeRules() {
        appRunning();
        // logged out: the login, whatever the type
        ACache.get(app).put("login_token", "");
        PushNavigationHelper.navigate(app, payload("LEAVE", "APPROVAL", "{\"EVENTID\":\"f1\"}"));
        Intent login = started(1000);
        assertEquals(LoginFlutterActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("login", login.getStringExtra("initial_route"));
        // Restored so the later routes are taken as signed in.
        ACache.get(app).put("login_token", "a1");

        // the operation type names the check screen's mode; an unknown one leaves it unset;
        // no coOrgId skips the company check
        PushNavigationHelper.navigate(app, payload("LEAVE", "COPY", "{\"EVENTID\":\"f1\"}"));
        // Each started call consumes one queued intent, so each navigate here must start exactly
        // one screen, or later checks read the wrong intent.
        assertEquals("copy", started(1000).getStringExtra("type"));
        PushNavigationHelper.navigate(app, payload("LEAVE", "OTHER", "{\"EVENTID\":\"f1\"}"));
        assertFalse(started(1000).hasExtra("type"));

        // a service other than APPROVAL, or an unknown type, opens nothing
        Map<String, String> other = payload("LEAVE", null, "{}");
        other.put("service", "MARKETING");
        PushNavigationHelper.navigate(app, other);
        PushNavigationHelper.navigate(app, payload("UNKNOWN", null, "{}"));
        // One null check covers both calls above: neither may have queued a start.
        assertNull(started(500));

        // an announcement opens its detail while the server has it, else the not-found page
        PushNavigationHelper.navigate(app, payload("ANNOUNCEMENT", null, "{\"EVENTID\":\"a1\"}"));
        // Each announcement push is routed by whether the server holds that announcement under its
        // EVENTID.
        assertEquals(NoticeDetailActivity.class.getName(), started(2000).getComponent().getClassName());
        PushNavigationHelper.navigate(app, payload("ANNOUNCEMENT", null, "{\"EVENTID\":\"a2\"}"));
        assertEquals(NoticeNotExistActivity.class.getName(), started(2000).getComponent().getClassName());

        // the info JSON keeps its string values and drops the others
        Map<String, String> info = PushNavigationHelper.convertToMap("{\"EVENTID\":\"f1\",\"COUNT\":3,\"NAME\":null}");
        assertEquals("f1", info.get("EVENTID"));
        assertFalse(info.containsKey("COUNT"));
        // get returns null whether NAME is left out or kept with a null value.
        assertNull(info.get("NAME"));
    }
}
