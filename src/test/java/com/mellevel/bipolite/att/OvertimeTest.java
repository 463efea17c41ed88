package com.mellevel.bipolite.att;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.attendance.OvertimeActivity;
import com.mellevel.bipolite.activity.attendance.OvertimeSubmitActivity;
import com.mellevel.bipolite.start.Screens;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.TimeUtils;
import com.mellevel.bipolite.widget.picker.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Applying for overtime in a fixed group, from the Overtime entry: start and end on the
 * half-hour wheels, the duration the form computes, the compensation way the server offers,
 * submit, and the submitted form opens; and the rules on the start/end pair.
 */
@RunWith(RobolectricTestRunner.class)
public class OvertimeTest {

    private static Activity open(boolean compensationOffered) {
        Att.serve("{\"dukang-attendance/api/shiftType/byEmployeeId\":\"FIXED\",\"leave/leaveform/employee/check\":{\"hasAttendanceGroup\":true},"
                + "\"dukang-attendance/api/check_overtime_compensation\":" + compensationOffered + ",\"POST dukang-attendance/api/overtime\":\"o1\"," + Att.STS + "}");
        Att.inDepartment();
        // the duration label is a coded text with a {number} place; the code stays a code
        SAKIUtils.saveLang("en", "{\"9N7RNY\":\"9N7RNY {number}\"}", "1");
        return Att.open(OvertimeActivity.class);
    }

    /** Taps the start or end row and turns the half-hour wheel of today's date to index (09:00 = 18). */
    private static void pick(Activity form, int row, int halfHour) {
        Att.click(form, row);
        Dialog dialog = Att.dialog();
        ((WheelView) dialog.findViewById(R.id.mWvHours)).setCurrentItem(halfHour);
        Screens.click(dialog.findViewById(R.id.btn_date_ok));
        Screens.idle(1200);
    }

    private static long today(String time) {
        return TimeUtils.string2Milliseconds(TimeUtils.milliseconds2String(System.currentTimeMillis()).split(" ")[0] + " " + time + ":00");
    }

    @Test
    public void overtimeWithRestCompensationReachesTheServer() {
        Activity form = open(true);
        pick(form, R.id.apply_overtime_ll_start, 18);
        pick(form, R.id.apply_overtime_ll_end, 23);
        assertTrue(Att.texts(form), Att.texts(form).contains("9N7RNY 2.5"));
        assertEquals(1, Att.requests("GET dukang-attendance/api/checkovertime").size());
        // the server offers a compensation way: the form needs one before it can be sent
        assertFalse(form.findViewById(R.id.apply_overtime_tv_submit).isEnabled());
        Att.click(form, R.id.apply_overtime_ll_compensation);
        Att.press(Att.dialog(), form.getString(android.R.string.ok));
        assertTrue(form.findViewById(R.id.apply_overtime_tv_submit).isEnabled());

        Att.click(form, R.id.apply_overtime_tv_submit);
        Att.pageGivesApprover(form, R.id.apply_overtime_webview);

        List<String> posts = Att.requests("POST dukang-attendance/api/overtime");
        assertEquals(1, posts.size());
        String body = posts.get(0).replaceAll("\\s", "");
        assertTrue(body, body.contains("\"start_time\":" + today("09:00") + ",") && body.contains("\"end_time\":" + today("11:30") + ",")
                && body.contains("\"duration\":9000,") && body.contains("\"overtimeCompensationWay\":\"REST\"")
                && body.contains("\"org_id\":\"d1\"") && body.contains("\"approverList\":[{\"employee_id\":\"e2\""));
        // the submitted screen shows the new form
        assertTrue(Screens.next(1000) instanceof OvertimeSubmitActivity);
        Screens.idle(1000);
        assertEquals(1, Att.requests("GET dukang-attendance/api/overtime/o1").size());
    }

    @Test
    public void aZeroSpanCantBeSentAndAnEndBeforeTheStartClearsTheStart() {
        Activity form = open(false);
        pick(form, R.id.apply_overtime_ll_start, 18);
        pick(form, R.id.apply_overtime_ll_end, 18);
        assertTrue(Att.texts(form), Att.texts(form).contains("9N7RNY 0.0"));
        assertFalse(form.findViewById(R.id.apply_overtime_tv_submit).isEnabled());

        pick(form, R.id.apply_overtime_ll_end, 16);
        assertEquals("", ((TextView) form.findViewById(R.id.apply_overtime_tv_start)).getText().toString());
        assertEquals(1, Att.requests("GET dukang-attendance/api/checkovertime").size());
    }
}
