package com.mellevel.bipolite.start;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import backend.StandInServer;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.setting.ScheduleDetailActivity;
import com.mellevel.bipolite.utils.SAKIUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reviewing a request to join the company (opened from a to-do, a message or a push with the
 * notice and request ids): agree or refuse while it waits; agreeing before the company has set up
 * employee data leads to that setup first.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinRequestTest {

    private static String seed(String status, boolean initialised) {
        return "{\"dukang-employee/invitation/join_apply\": {\"eja_id\": \"eja1\", \"invitee_user_name\": \"Dan Wu\", \"department_name\": \"Sales\","
                + " \"department_id\": \"d1\", \"invitee_mobile\": \"5550100\", \"mobileAreaCode\": \"1\", \"status\": \"" + status + "\", \"apply_time\": 1700000000000},"
                + " \"muscat/company/guide/initialization/eja1\": {\"initializationSetting\": " + initialised + "}}";
    }

    private static Object json(String text) {
        return new com.google.gson.JsonParser().parse(text);
    }

    private Activity request() {
        Activity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ScheduleDetailActivity.class)
                .putExtra("noticeId", "n1").putExtra("ejaId", "eja1"));
        Screens.idle(800);
        return screen;
    }

    @Test
    public void agreeingAWaitingRequestApprovesIt() {
        StandInServer.serve(seed("UNAPPROVED", true));
        Activity screen = request();
        assertTrue(Screens.texts(screen.getWindow().getDecorView()).containsAll(java.util.Arrays.asList(
                "Dan Wu", "Sales", "+1 5550100", SAKIUtils.getLocalLanguage("N20FOA"))));

        Screens.click(screen.findViewById(R.id.schedule_detail_btn_agree));
        Screens.idle(500);
        assertEquals(json("{\"eja_id\":\"eja1\",\"status\":\"AGREED\"}"), json(StandInServer.stored("dukang-employee/invitation/join_apply_approval")));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void agreeBeforeSetupOpensTheSetupRefuseSendsRefusedAndADecidedOneOffersNeither() {
        StandInServer.serve(seed("UNAPPROVED", false));
        Activity screen = request();
        Screens.click(screen.findViewById(R.id.schedule_detail_btn_agree));
        Screens.idle(500);
        Intent setup = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.mellevel.bipolite.activity.guide.employee.GuideEmployeeInfoActivity", setup.getComponent().getClassName());
        assertEquals("Dan Wu", setup.getStringExtra("inviteeUser"));
        assertEquals("d1", setup.getStringExtra("departmentId"));
        assertEquals("eja1", setup.getStringExtra("ejaId"));
        assertEquals("todoList", setup.getStringExtra("type"));
        assertEquals(null, StandInServer.stored("dukang-employee/invitation/join_apply_approval"));

        Screens.click(screen.findViewById(R.id.schedule_detail_btn_refused));
        Screens.idle(500);
        assertEquals(json("{\"eja_id\":\"eja1\",\"status\":\"REFUSED\"}"), json(StandInServer.stored("dukang-employee/invitation/join_apply_approval")));

        StandInServer.serve(seed("AGREED", true));
        Activity decided = request();
        assertTrue(Screens.texts(decided.getWindow().getDecorView()).contains(SAKIUtils.getLocalLanguage("4MGQ05")));
        assertEquals(View.GONE, decided.findViewById(R.id.schedule_detail_btn_agree).getVisibility());
        assertEquals(View.GONE, decided.findViewById(R.id.schedule_detail_btn_refused).getVisibility());
    }
}
