/*
 * Robolectric tests for the applicant's actions on a submitted form. Each test serves the form
 * with Att.STS in front, opens the submitted screen by "formId", checks the texts shown and then
 * runs withReason against the form's PUT path. The PUT must be sent exactly once, with the reason
 * that was typed.
 */
package com.mellevel.bipolite.att;

import android.app.Activity;
import android.widget.EditText;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.attendance.OvertimeSubmitActivity;
import com.mellevel.bipolite.activity.out_going.OutgoingSubmitActivity;
import com.mellevel.bipolite.activity.setting.ReasonActivity;
import com.mellevel.bipolite.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The applicant's own form on the screen shown after submitting: a pending overtime form
 * is withdrawn, an agreed outgoing form is cancelled; either needs a reason.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFormsTest {

    /** Taps the form's action, and on the reason screen confirms first without, then with a reason. */
    private static void withReason(Activity form, String putPrefix, String reason) {
        Att.click(form, R.id.apply_submit_tv_submit);
        Activity screen = Screens.next(1000);
        // The action does not send anything itself; it first opens the reason screen.
        assertTrue(screen instanceof ReasonActivity);
        Att.click(screen, R.id.toolbar_right_title);
        // Confirming with an empty reason must not reach the PUT path.
        assertEquals(0, Att.requests(putPrefix).size());
        ((EditText) screen.findViewById(R.id.overtime_reason_et_content)).setText(reason);
        Att.click(screen, R.id.toolbar_right_title);
    }

    @Test
    public void aPendingOvertimeFormIsWithdrawn() {
        // A PENDING overtime form whose workflowInstanceId is w1.
        Att.serve("{" + Att.STS + ",\"dukang-attendance/api/overtime/o1\":{\"employeeId\":\"e1\",\"status\":\"PENDING\",\"orgName\":\"Sales\","
                + "\"startTime\":\"1700000000000\",\"endTime\":\"1700009000000\",\"duration\":\"9000\",\"reason\":\"stocktake\","
                + "\"attendanceGroupType\":\"FIXED\",\"workflowInstanceId\":\"w1\",\"formWorkflowId\":\"s1\"}}");
        Activity form = Att.open(OvertimeSubmitActivity.class, "formId", "o1");
        String texts = Att.texts(form);
        // RU52FX is the same coded status text that the pending resignation screen shows.
        assertTrue(texts, texts.contains("Sales") && texts.contains("stocktake") && texts.contains("RU52FX"));

        withReason(form, "PUT dukang-attendance/api/overtime/o1/rollback", "wrong day");
        List<String> puts = Att.requests("PUT dukang-attendance/api/overtime/o1/rollback");
        assertEquals(1, puts.size());
        // The rollback carries the form's workflowInstanceId as process_instance_id, along with
        // the typed reason.
        assertTrue(puts.get(0), puts.get(0).contains("\"process_instance_id\":\"w1\"") && puts.get(0).contains("\"cancelReason\":\"wrong day\""));
    }

    @Test
    public void anAgreedOutgoingFormIsCancelled() {
        // An AGREED outgoing form whose workflowInstanceId is w2, covering one day from the first
        // half to the second half.
        Att.serve("{" + Att.STS + ",\"leave/outgoingform/g1\":{\"employeeId\":\"e1\",\"status\":\"AGREED\",\"orgName\":\"Sales\",\"beginDate\":\"1700000000000\","
                + "\"endDate\":\"1700000000000\",\"beginDateHalfDay\":\"FIRSTHALF\",\"endDateHalfDay\":\"SECONDHALF\",\"duration\":\"1\","
                + "\"reason\":\"client visit\",\"attendanceGroupType\":\"FIXED\",\"workflowInstanceId\":\"w2\",\"formWorkflowId\":\"s2\"}}");
        Activity form = Att.open(OutgoingSubmitActivity.class, "formId", "g1");
        String texts = Att.texts(form);
        // Q9D7AQ is the coded text shown for this agreed form, in place of RU52FX.
        assertTrue(texts, texts.contains("client visit") && texts.contains("Q9D7AQ"));

        withReason(form, "PUT leave/outgoingform/g1/canceled", "trip called off");
        List<String> puts = Att.requests("PUT leave/outgoingform/g1/canceled");
        assertEquals(1, puts.size());
        // The cancel body is checked only for the typed reason.
        assertTrue(puts.get(0), puts.get(0).contains("\"cancelReason\":\"trip called off\""));
    }
}
