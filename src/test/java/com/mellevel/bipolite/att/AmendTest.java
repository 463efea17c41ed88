/*
 * Tests that an employee can amend a missed clock-in from the amend form. Each test seeds the
 * server, caches the employee's department and opens the form with today's date, a period and the
 * shift start. It then types a reason and submits. It plays the workflow page's reply, checks the
 * one POST body that reaches the server, and checks that the submitted-form screen opens.
 */
package com.mellevel.bipolite.att;

import android.app.Activity;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.quick_in.AmendActivity;
import com.mellevel.bipolite.activity.quick_in.AmendSubmitActivity;
import com.mellevel.bipolite.start.Screens;
import com.mellevel.bipolite.utils.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Amending a missed clock-in from the clock screen's reissue link (today, the clock-in
 * period, the shift start in seconds): reason, an approver picked for the workflow page, submit;
 * the submitted form opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AmendTest {

    @Test
    public void amendingAMissedClockInReachesTheServer() {
        // Takes the date part of the formatted current time, the text before its first space; the
        // form later receives it with dashes turned into slashes.
        String today = TimeUtils.milliseconds2String(System.currentTimeMillis()).split(" ")[0];
        Activity form = amendForm(today);
        // Passing the screen text as the message makes a failure show what was on screen; "09:00"
        // comes from the shift start of 32400 seconds, which is 9 × 3600.
        assertTrue(Att.texts(form), Att.texts(form).contains("09:00") && Att.texts(form).contains("Sales"));
        assertTrue(form.findViewById(R.id.amend_tv_submit).isEnabled());

        Att.reason(form, R.id.amend_ll_reason, "forgot my card");
        // The app's answer to the page's "choose" request must name e2, the one employee in the
        // company picker.
        assertTrue(Att.pickApprover(form, R.id.amend_webview).contains("e2"));
        Att.click(form, R.id.amend_tv_submit);
        // After submit, the app asks the page for its selection; this answers with approver e2 and
        // an empty cc list, and only then does the POST go out.
        Att.pageGivesApprover(form, R.id.amend_webview);

        List<String> posts = Att.requests("POST dukang-attendance/api/amendattendance");
        assertEquals(1, posts.size());
        // The form sends the day as midnight in milliseconds, and the clock-in time as midnight
        // plus 32400 s × 1000 = 32,400,000 ms.
        long midnight = TimeUtils.string2Milliseconds(today + " 00:00:00");
        // All whitespace is removed so that JSON formatting does not matter, which is also why the
        // reason is matched as "forgotmycard".
        String body = posts.get(0).replaceAll("\\s", "");
        // The comma after amend_date makes it match the exact number rather than a longer one that
        // starts with it.
        assertTrue(body, body.contains("\"amend_type\":\"CLOCK_IN\"") && body.contains("\"org_id\":\"d1\"")
                && body.contains("\"amend_date\":" + midnight + ",") && body.contains("\"amend_date_time\":" + (midnight + 9 * 3600_000L))
                && body.contains("\"reason\":\"forgotmycard\"") && body.contains("\"approverList\":[{\"employee_id\":\"e2\""));
        // the submitted screen shows the new form
        assertTrue(Screens.next(1000) instanceof AmendSubmitActivity);
        // The idle time lets the submitted screen fetch the form by the id "a1", which the seeded
        // POST reply returned.
        Screens.idle(1000);
        assertEquals(1, Att.requests("GET dukang-attendance/api/amendattendance/a1").size());
    }

    @Test
    public void aPageReplyWithoutACcListStillSendsTheAmend() {
        String today = TimeUtils.milliseconds2String(System.currentTimeMillis()).split(" ")[0];
        Activity form = amendForm(today);
        Att.reason(form, R.id.amend_ll_reason, "forgot my card");
        Att.click(form, R.id.amend_tv_submit);
        // This selection leaves out the ccList key entirely; the amend must still be posted with
        // the reason and approver.
        Att.pageGives(form, R.id.amend_webview, "{\"approverList\":[{\"employee_id\":\"e2\",\"sort_order\":1}]}");

        List<String> posts = Att.requests("POST dukang-attendance/api/amendattendance");
        assertEquals(1, posts.size());
        String body = posts.get(0).replaceAll("\\s", "");
        assertTrue(body, body.contains("\"reason\":\"forgotmycard\"") && body.contains("\"approverList\":[{\"employee_id\":\"e2\""));
        assertTrue(Screens.next(1000) instanceof AmendSubmitActivity);
    }

    /** The amend form as the clock screen's reissue link opens it for the day's clock-in at 09:00. */
    private static Activity amendForm(String today) {
        // The seed gives a FIXED shift type, an employee who has an attendance group, "a1" as the
        // reply to the amend POST, the attachment credential and the picker's people.
        Att.serve("{\"dukang-attendance/api/shiftType/byEmployeeId\":\"FIXED\",\"leave/leaveform/employee/check\":{\"hasAttendanceGroup\":true},"
                + "\"POST dukang-attendance/api/amendattendance\":\"a1\"," + Att.STS + "," + Att.PEOPLE + "}");
        // The cached department d1 "Sales" is what the body's org_id and the "Sales" text on the
        // form come from.
        Att.inDepartment();
        return Att.open(AmendActivity.class, "date", today.replace("-", "/"), "period", "WQ7V00", "time", "32400");
    }
}
