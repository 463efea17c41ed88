package com.mellevel.bipolite.att;

import android.app.Activity;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.leave.LeaveCheckActivity;
import com.mellevel.bipolite.activity.quick_in.AmendCheckActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 12: an approver opens a form from the to-do list (type=approval, formId) and agrees to it;
 * the workflow task is completed on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ApprovalTest {

    private static final String STS = "\"muscat/get_sts_credential\":{\"accessKeyId\":\"k\",\"accessKeySecret\":\"s\",\"securityToken\":\"t\"}";

    @Test
    public void approverAgreesToALeaveForm() {
        Att.serve("{" + STS + ",\"leave/leaveform/f1\":{\"leaveFormId\":\"f1\",\"status\":\"PENDING\",\"employeeId\":\"e2\","
                + "\"displayName\":\"Ann\",\"approverId\":\"e1\",\"leaveType\":\"ANNUAL_LEAVE\",\"leaveUnit\":\"BYDAY\","
                + "\"beginDate\":\"1700000000000\",\"endDate\":\"1700086400000\",\"beginDateHalfDay\":\"FIRSTHALF\","
                + "\"endDateHalfDay\":\"SECONDHALF\",\"duration\":\"2\",\"durationHour\":\"16\",\"orgName\":\"Sales\","
                + "\"attendanceGroupType\":\"FIXED\",\"shiftVoList\":[],\"reason\":\"trip\",\"attachment\":\"\","
                + "\"workflowInstanceId\":\"w1\",\"formWorkflowId\":\"s1\"}}");
        Activity screen = Att.open(LeaveCheckActivity.class, "type", "approval", "formId", "f1");
        assertTrue(Att.texts(screen), Att.texts(screen).contains("Sales"));

        Att.click(screen, R.id.apply_submit_tv_agree);

        List<String> done = Att.requests("PUT leave/task/complete");
        assertEquals(1, done.size());
        assertTrue(done.get(0), done.get(0).contains("\"result\":\"AGREED\"") && done.get(0).contains("\"formId\":\"f1\""));
    }

    @Test
    public void approverAgreesToAnAmendForm() {
        Att.serve("{" + STS + ",\"dukang-attendance/api/amendattendance/a1\":{\"status\":\"PENDING\",\"employeeId\":\"e2\","
                + "\"displayName\":\"Ann\",\"approverId\":\"e1\",\"orgName\":\"Sales\",\"attendanceGroupType\":\"FIXED\","
                + "\"amendDate\":\"1700000000000\",\"amendDateTime\":\"1700031600000\",\"amendType\":\"CLOCK_IN\","
                + "\"reason\":\"forgot\",\"attachment\":\"\",\"workflowInstanceId\":\"w1\",\"formWorkflowId\":\"s1\"}}");
        Activity screen = Att.open(AmendCheckActivity.class, "type", "approval", "formId", "a1");
        assertTrue(Att.texts(screen), Att.texts(screen).contains("forgot"));

        Att.click(screen, R.id.apply_submit_tv_agree);

        List<String> done = Att.requests("PUT dukang-attendance/api/task/complete");
        assertEquals(1, done.size());
        assertTrue(done.get(0), done.get(0).contains("\"result\":\"AGREED\"") && done.get(0).contains("\"form_type\":\"AMEND_ATTENDANCE\""));
    }
}
