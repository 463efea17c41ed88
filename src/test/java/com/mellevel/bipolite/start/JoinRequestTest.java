/*
 * Serves a join request with a chosen status and initialization flag, then opens
 * ScheduleDetailActivity with notice and request ids. The test checks that a decided request shows
 * its localized text and hides both action buttons.
 */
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

/**
 * Reviewing a request to join the company (opened from a to-do, a message or a push with the
 * notice and request ids) once it is decided: agree and refuse are gone (agreeing and refusing
 * while it waits: guides/EmployeeGuideJobTest).
 */
@RunWith(RobolectricTestRunner.class)
public class JoinRequestTest {

    /**
     * The status and the boolean are written into the JSON as given; for example, seed("AGREED",
     * true) gives "status": "AGREED" and "initializationSetting": true. The initialization path
     * uses the same id, eja1, as the request.
     */
    private static String seed(String status, boolean initialised) {
        return "{\"dukang-employee/invitation/join_apply\": {\"eja_id\": \"eja1\", \"invitee_user_name\": \"Dan Wu\", \"department_name\": \"Sales\","
                + " \"department_id\": \"d1\", \"invitee_mobile\": \"5550100\", \"mobileAreaCode\": \"1\", \"status\": \"" + status + "\", \"apply_time\": 1700000000000},"
                + " \"muscat/company/guide/initialization/eja1\": {\"initializationSetting\": " + initialised + "}}";
    }

    private Activity request() {
        // The ejaId extra matches eja_id and the initialization path in the seed.
        Activity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ScheduleDetailActivity.class)
                .putExtra("noticeId", "n1").putExtra("ejaId", "eja1"));
        // Lets the request load before the screen is read.
        Screens.idle(800);
        return screen;
    }

    @Test
    public void aDecidedRequestOffersNeitherAgreeNorRefuse() {
        StandInServer.serve(seed("AGREED", true));
        Activity decided = request();
        assertTrue(Screens.texts(decided.getWindow().getDecorView()).contains(SAKIUtils.getLocalLanguage("4MGQ05")));
        assertEquals(View.GONE, decided.findViewById(R.id.schedule_detail_btn_agree).getVisibility());
        assertEquals(View.GONE, decided.findViewById(R.id.schedule_detail_btn_refused).getVisibility());
    }
}
