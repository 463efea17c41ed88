/*
 * Tests the approval screen of each form type: leave, amend, overtime, outgoing and resignation.
 * Each test seeds the server with one form whose approverId is e1, the signed-in employee, and
 * opens its check screen. Opening with type "approval" and the form id lets the test press agree
 * or refuse. The test then counts the task-complete PUT requests and inspects the single one that
 * was sent. The leave and outgoing forms complete on "leave/task/complete" with camelCase keys
 * such as formId and formType. The amend, overtime and resignation forms complete on
 * "dukang-attendance/api/task/complete", and amend and overtime use snake_case keys such as
 * form_type and form_id.
 */
package com.mellevel.bipolite.att;

import android.app.Activity;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.leave.LeaveCheckActivity;
import com.mellevel.bipolite.activity.attendance.OvertimeCheckActivity;
import com.mellevel.bipolite.activity.out_going.OutGoingCheckActivity;
import com.mellevel.bipolite.activity.quick_in.AmendCheckActivity;
import com.mellevel.bipolite.activity.quick_in.dimission.DimissionCheckActivity;
import com.mellevel.bipolite.activity.setting.ReasonActivity;
import com.mellevel.bipolite.start.Screens;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * An approver opens a form from the to-do list (type=approval, formId) and agrees to it or
 * refuses it with a reason; the workflow task is completed on the server. A cc (type=copy) only
 * views the form.
 */
@RunWith(RobolectricTestRunner.class)
public class ApprovalTest {

    @Test
    public void approverAgreesToALeaveForm() {
        // The form carries workflowInstanceId and formWorkflowId; the completion request refers to
        // the workflow task through these.
        Att.serve("{" + Att.STS + ",\"leave/leaveform/f1\":{\"leaveFormId\":\"f1\",\"status\":\"PENDING\",\"employeeId\":\"e2\","
                + "\"displayName\":\"Ann\",\"approverId\":\"e1\",\"leaveType\":\"ANNUAL_LEAVE\",\"leaveUnit\":\"BYDAY\","
                + "\"beginDate\":\"1700000000000\",\"endDate\":\"1700086400000\",\"beginDateHalfDay\":\"FIRSTHALF\","
                + "\"endDateHalfDay\":\"SECONDHALF\",\"duration\":\"2\",\"durationHour\":\"16\",\"orgName\":\"Sales\","
                + "\"attendanceGroupType\":\"FIXED\",\"shiftVoList\":[],\"reason\":\"trip\",\"attachment\":\"\","
                + "\"workflowInstanceId\":\"w1\",\"formWorkflowId\":\"s1\"}}");
        Activity screen = Att.open(LeaveCheckActivity.class, "type", "approval", "formId", "f1");
        // The department name only appears once the form has loaded, which requires the STS
        // credential entry in the seed.
        assertTrue(Att.texts(screen), Att.texts(screen).contains("Sales"));

        // Agreeing sends the request at once, with no reason screen; the click then waits 1200 ms
        // for the reply.
        Att.click(screen, R.id.apply_submit_tv_agree);

        List<String> done = Att.requests("PUT leave/task/complete");
        assertEquals(1, done.size());
        // Only the result and the camelCase formId key are checked; the leave endpoint takes no
        // form_type.
        assertTrue(done.get(0), done.get(0).contains("\"result\":\"AGREED\"") && done.get(0).contains("\"formId\":\"f1\""));
    }

    @Test
    public void approverAgreesToAnAmendForm() {
        Att.serve("{" + Att.STS + ",\"dukang-attendance/api/amendattendance/a1\":{\"status\":\"PENDING\",\"employeeId\":\"e2\","
                + "\"displayName\":\"Ann\",\"approverId\":\"e1\",\"orgName\":\"Sales\",\"attendanceGroupType\":\"FIXED\","
                + "\"amendDate\":\"1700000000000\",\"amendDateTime\":\"1700031600000\",\"amendType\":\"CLOCK_IN\","
                + "\"reason\":\"forgot\",\"attachment\":\"\",\"workflowInstanceId\":\"w1\",\"formWorkflowId\":\"s1\"}}");
        Activity screen = Att.open(AmendCheckActivity.class, "type", "approval", "formId", "a1");
        // The reason "forgot" on screen shows that the amend form loaded from its path under
        // dukang-attendance.
        assertTrue(Att.texts(screen), Att.texts(screen).contains("forgot"));

        Att.click(screen, R.id.apply_submit_tv_agree);

        List<String> done = Att.requests("PUT dukang-attendance/api/task/complete");
        assertEquals(1, done.size());
        // The amend form completes on the attendance endpoint and names its kind with form_type
        // AMEND_ATTENDANCE.
        assertTrue(done.get(0), done.get(0).contains("\"result\":\"AGREED\"") && done.get(0).contains("\"form_type\":\"AMEND_ATTENDANCE\""));
    }

    /**
     * The overtime form o1 shared by the refuse test and the cc test; its duration is 9000, the
     * same as the gap between endTime and startTime divided by 1000.
     */
    private static final String OVERTIME = "\"dukang-attendance/api/overtime/o1\":{\"employeeId\":\"e2\",\"displayName\":\"Ann\","
            + "\"approverId\":\"e1\",\"status\":\"PENDING\",\"orgName\":\"Sales\",\"startTime\":\"1700000000000\","
            + "\"endTime\":\"1700009000000\",\"duration\":\"9000\",\"reason\":\"stocktake\",\"attendanceGroupType\":\"FIXED\","
            + "\"workflowInstanceId\":\"w1\",\"formWorkflowId\":\"s1\"}";

    @Test
    public void approverRefusesAnOvertimeFormWithAReason() {
        Att.serve("{" + Att.STS + "," + OVERTIME + "}");
        Activity screen = Att.open(OvertimeCheckActivity.class, "type", "approval", "formId", "o1");
        assertTrue(Att.texts(screen), Att.texts(screen).contains("stocktake"));

        // Refusing does not send anything yet; it first opens the reason screen.
        Att.click(screen, R.id.apply_submit_tv_refuse);
        Activity reason = Screens.next(1000);
        assertTrue(reason instanceof ReasonActivity);
        ((EditText) reason.findViewById(R.id.overtime_reason_et_content)).setText("no budget");
        // Confirming from the toolbar sends the refusal, so the PUT is only counted after this
        // step.
        Att.click(reason, R.id.toolbar_right_title);

        List<String> done = Att.requests("PUT dukang-attendance/api/task/complete");
        assertEquals(1, done.size());
        // The typed reason travels as cancelReason, next to the REFUSED result and the snake_case
        // form keys.
        assertTrue(done.get(0), done.get(0).contains("\"result\":\"REFUSED\"") && done.get(0).contains("\"form_type\":\"OVERTIME\"")
                && done.get(0).contains("\"form_id\":\"o1\"") && done.get(0).contains("\"cancelReason\":\"no budget\""));
    }

    @Test
    public void aCcOnlyViewsAnOvertimeForm() {
        Att.serve("{" + Att.STS + "," + OVERTIME + "}");
        // Type "copy" opens the same form as a read-only view for someone on the cc list.
        Activity screen = Att.open(OvertimeCheckActivity.class, "type", "copy", "formId", "o1");
        assertTrue(Att.texts(screen), Att.texts(screen).contains("stocktake"));
        // All three action buttons (agree, refuse, submit) must be hidden for a cc, so no task can
        // be completed from this screen.
        assertEquals(View.GONE, screen.findViewById(R.id.apply_submit_tv_agree).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.apply_submit_tv_refuse).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.apply_submit_tv_submit).getVisibility());
    }

    @Test
    public void approverAgreesToAnOutgoingForm() {
        Att.serve("{" + Att.STS + ",\"leave/outgoingform/g1\":{\"employeeId\":\"e2\",\"displayName\":\"Ann\",\"approverId\":\"e1\","
                + "\"status\":\"PENDING\",\"orgName\":\"Sales\",\"beginDate\":\"1700000000000\",\"endDate\":\"1700000000000\","
                + "\"beginDateHalfDay\":\"FIRSTHALF\",\"endDateHalfDay\":\"SECONDHALF\",\"duration\":\"1\",\"reason\":\"client visit\","
                + "\"attendanceGroupType\":\"FIXED\",\"workflowInstanceId\":\"w2\",\"formWorkflowId\":\"s2\"}}");
        Activity screen = Att.open(OutGoingCheckActivity.class, "type", "approval", "formId", "g1");
        assertTrue(Att.texts(screen), Att.texts(screen).contains("client visit"));

        Att.click(screen, R.id.apply_submit_tv_agree);

        List<String> done = Att.requests("PUT leave/task/complete");
        assertEquals(1, done.size());
        // The outgoing form uses the leave endpoint, so its kind is sent as the camelCase formType
        // OUTGOING.
        assertTrue(done.get(0), done.get(0).contains("\"result\":\"AGREED\"") && done.get(0).contains("\"formType\":\"OUTGOING\"")
                && done.get(0).contains("\"formId\":\"g1\""));
    }

    @Test
    public void approverAgreesToAResignation() {
        Att.serve("{" + Att.STS + ",\"dukang-employee/dimission/r1\":{\"employeeId\":\"e2\",\"displayName\":\"Ann\",\"approverId\":\"e1\","
                + "\"status\":\"PENDING\",\"orgName\":\"Sales\",\"lastWorkDate\":\"1700000000000\",\"reason\":\"GM8ZEK\","
                + "\"workflowInstanceId\":\"w3\",\"formWorkflowId\":\"s3\"}}");
        Activity screen = Att.open(DimissionCheckActivity.class, "type", "approval", "formId", "r1");
        // The form's reason text is matched exactly as seeded, which shows that the resignation
        // form loaded.
        assertTrue(Att.texts(screen), Att.texts(screen).contains("GM8ZEK"));

        Att.click(screen, R.id.apply_submit_tv_agree);

        List<String> done = Att.requests("PUT dukang-attendance/api/task/complete");
        assertEquals(1, done.size());
        // Only the result is checked by key; the form id just has to appear somewhere in the
        // request.
        assertTrue(done.get(0), done.get(0).contains("\"result\":\"AGREED\"") && done.get(0).contains("r1"));
    }
}
