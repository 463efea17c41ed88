/*
 * Exercises the join-request review and the employee guide that can follow it. serve() maps every
 * endpoint these screens call, and its flag decides whether the company counts as initialised.
 * review() opens the request and checks that the applicant is shown, next() waits for the
 * following activity and asserts its class, and chooseGroup() runs one picker round trip from the
 * group screen. The tests cover agreeing without initialization through the info and group steps,
 * the onboarding path reaching the same group screen, agreeing at once when initialised, and
 * refusing.
 */
package com.mellevel.bipolite.guides;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.guide.employee.GuideEmployeeChooseActivity;
import com.mellevel.bipolite.activity.guide.employee.GuideEmployeeClaimActivity;
import com.mellevel.bipolite.activity.guide.employee.GuideEmployeeGroupActivity;
import com.mellevel.bipolite.activity.guide.employee.GuideEmployeeInfoActivity;
import com.mellevel.bipolite.activity.guide.employee.GuideEmployeeLeaveActivity;
import com.mellevel.bipolite.activity.quick_in.OnboardingCompleteActivity;
import com.mellevel.bipolite.activity.setting.ScheduleDetailActivity;
import com.mellevel.bipolite.claims.Lane;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * HR reviews a join request and, where the company has no employee initialization yet, completes
 * the new employee's data and groups.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EmployeeGuideJobTest {

    /**
     * The flag is spliced into the initialization/j1 body as a bare JSON boolean, so only that one
     * response differs between the two modes. Each group list's first entry, at picker row 1, is
     * ag1, lg1 or cg1.
     */
    private static void serve(boolean initialised) {
        Lane.start("{\"dukang-employee/invitation/join_apply\":{\"eja_id\":\"j1\",\"invitee_user_name\":\"U-1\",\"invitee_mobile\":\"13900000000\",\"mobileAreaCode\":\"86\","
                + "\"department_id\":\"d1\",\"department_name\":\"DEP-1\",\"status\":\"UNAPPROVED\",\"apply_time\":1700000000000},"
                + "\"muscat/company/guide/initialization/j1\":{\"initializationSetting\":" + initialised + "},"
                + "\"dukang-coc/workio_service/status\":\"OPENED_SERVICES\","
                + "\"dukang-attendance/api/attendancegroup\":[{\"id\":\"ag1\",\"name\":\"AG-1\"},{\"id\":\"ag2\",\"name\":\"AG-2\"}],"
                + "\"leave/leave_groups\":[{\"leaveGroupId\":\"lg1\",\"name\":\"LG-1\"}],"
                + "\"dukang-claim/claim/enableGroups\":[{\"id\":\"cg1\",\"name\":\"CG-1\"}]}");
    }

    private static Activity review(boolean initialised) {
        serve(initialised);
        Intent intent = new Intent(MyApp.getApp(), ScheduleDetailActivity.class);
        intent.putExtra("noticeId", "n1");
        intent.putExtra("ejaId", "j1");
        Activity review = Screens.open(intent);
        // Waiting for the join_apply request ensures the applicant's name and department have
        // arrived before the screen is described.
        Taps.await("GET dukang-employee/invitation/join_apply");
        String shown = Screens.describe(review);
        assertTrue(shown, shown.contains("U-1") && shown.contains("DEP-1"));
        return review;
    }

    private static Activity next(Class<?> expected) {
        // The next activity is given up to 5000 ms to start; the class check catches a flow that
        // skips to the wrong step.
        Activity step = Screens.next(5000);
        assertEquals(expected, step.getClass());
        Screens.idle(800);
        return step;
    }

    /** Opens a group picker from the group screen and taps its first group (row 0 is the list's title). */
    private static void chooseGroup(Activity groups, int row, Class<?> picker, String groupsRequest) {
        // row is a view id on the group screen, not a list row. The picker it opens is checked by
        // class before its list request is awaited.
        Lane.click(groups.findViewById(row));
        Activity choose = next(picker);
        Taps.await(groupsRequest);
        Lane.tapRow((RecyclerView) choose.findViewById(R.id.recyclerview), 1);
        // The picker has finished by the time this returns, so the caller can read the group
        // screen's label straight after.
        assertTrue(choose.isFinishing());
    }

    @Test
    public void agreeingWithoutInitializationLeadsThroughTheNewEmployeesDataAndGroups() {
        Activity review = review(false);
        Lane.click(review.findViewById(R.id.schedule_detail_btn_agree));
        // With false served, agreeing does not approve yet: the approval PUT list stays empty and
        // the info step opens instead.
        Taps.once("GET muscat/company/guide/initialization/j1");
        assertTrue(Lane.sent("PUT dukang-employee/invitation/join_apply_approval").isEmpty());

        Activity info = next(GuideEmployeeInfoActivity.class);
        assertEquals("todoList", info.getIntent().getStringExtra("type"));
        assertEquals("DEP-1", ((TextView) info.findViewById(R.id.info_tv_department_name)).getText().toString());
        // the company has no positions yet, so the position picker does not open
        Lane.click(info.findViewById(R.id.info_ll_position));
        // The positions request is made at tap time and returns nothing, so a toast is shown and
        // no activity is queued.
        assertTrue(Taps.once("POST dukang-employee/positions").endsWith("{\"coOrgId\":\"c1\"}"));
        assertEquals("KA7E7W", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(MyApp.getApp()).getNextStartedActivity());
        ((EditText) info.findViewById(R.id.info_tv_job_number)).setText("N-007");
        Lane.click(info.findViewById(R.id.info_ll_employee_type));
        // Picking row 1 of the employee type list is what the completion body later carries as
        // PART_TIME.
        Taps.pick(1);
        Lane.click(info.findViewById(R.id.guide_tv_invite));

        Activity groups = next(GuideEmployeeGroupActivity.class);
        // all three groups are needed before the data can be sent
        assertFalse(groups.findViewById(R.id.guide_tv_invite).isEnabled());
        chooseGroup(groups, R.id.guide_ll_attendance, GuideEmployeeChooseActivity.class, "GET dukang-attendance/api/attendancegroup");
        assertEquals("AG-1", ((TextView) groups.findViewById(R.id.guide_tv_attendance)).getText().toString());
        chooseGroup(groups, R.id.guide_ll_leave_group, GuideEmployeeLeaveActivity.class, "GET leave/leave_groups");
        // With two of the three groups chosen the send button is still disabled; only the claim
        // group enables it.
        assertFalse(groups.findViewById(R.id.guide_tv_invite).isEnabled());
        chooseGroup(groups, R.id.guide_ll_claim_group, GuideEmployeeClaimActivity.class, "GET dukang-claim/claim/enableGroups");
        assertEquals("CG-1", ((TextView) groups.findViewById(R.id.guide_tv_cliam_group)).getText().toString());
        assertTrue(groups.findViewById(R.id.guide_tv_invite).isEnabled());

        Lane.click(groups.findViewById(R.id.guide_tv_invite));
        Screens.idle(500);
        // The completion body carries data from both screens: the job number and type from info,
        // plus the three group ids picked at row 1.
        String sent = Taps.once("POST muscat/company/guide/initialization/complate");
        // Each part is checked on its own, so the order of fields in the body does not matter.
        for (String part : new String[] {"\"eja_id\":\"j1\"", "\"department_ids\":[\"d1\"]", "\"employee_code\":\"N-007\"", "\"employment_type\":\"PART_TIME\"",
                "\"attendanceGroupId\":\"ag1\"", "\"leaveGroupId\":\"lg1\"", "\"claimGroupId\":\"cg1\""}) {
            assertTrue(sent, sent.contains(part));
        }
        // After sending, the review screen is started again for the same request id j1, and the
        // group screen finishes.
        Intent back = shadowOf(MyApp.getApp()).getNextStartedActivity();
        assertEquals(ScheduleDetailActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("j1", back.getStringExtra("ejaId"));
        assertTrue(groups.isFinishing());
    }

    @Test
    public void skippingTheDataOfAnOnboardingCandidateSendsOnlyDepartmentsTypeAndGroups() {
        serve(false);
        // what the HR page's "onboard" call passes
        Intent intent = new Intent(MyApp.getApp(), GuideEmployeeInfoActivity.class);
        intent.putExtra("inviteeUser", "U-1");
        intent.putExtra("departmentName", "DEP-1");
        intent.putExtra("departmentId", "d1");
        intent.putExtra("ejaId", "cand1");
        intent.putExtra("noticeId", "");
        intent.putExtra("type", "onboarding");
        Activity info = Screens.open(intent);
        Screens.idle(500);
        ((EditText) info.findViewById(R.id.info_tv_job_number)).setText("N-007");
        // guide_tv_into moves on without the info screen's own submit, and the job number typed
        // just before must not be sent.
        Lane.click(info.findViewById(R.id.guide_tv_into));

        Activity groups = next(GuideEmployeeGroupActivity.class);
        chooseGroup(groups, R.id.guide_ll_attendance, GuideEmployeeChooseActivity.class, "GET dukang-attendance/api/attendancegroup");
        chooseGroup(groups, R.id.guide_ll_leave_group, GuideEmployeeLeaveActivity.class, "GET leave/leave_groups");
        chooseGroup(groups, R.id.guide_ll_claim_group, GuideEmployeeClaimActivity.class, "GET dukang-claim/claim/enableGroups");
        Lane.click(groups.findViewById(R.id.guide_tv_invite));
        Screens.idle(500);
        String sent = Taps.once("POST dukang-employee/onboarding");
        // Here the body is matched as one exact prefix, so field order matters. employmentType is
        // FULL_TIME because no type was picked in this path.
        assertTrue(sent, sent.contains("{\"claimGroupId\":\"cg1\",\"candidateId\":\"cand1\",\"attendanceGroupId\":\"ag1\",\"leaveGroupId\":\"lg1\","
                + "\"departments\":[\"d1\"],\"employeeOnboardingDto\":{\"employmentType\":\"FULL_TIME\""));
        assertFalse(sent, sent.contains("N-007"));
        // Onboarding ends on the completion screen instead of returning to a review screen.
        assertEquals(OnboardingCompleteActivity.class.getName(), shadowOf(MyApp.getApp()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anInitialisedCompanyAgreesAtOnce() {
        Activity review = review(true);
        Lane.click(review.findViewById(R.id.schedule_detail_btn_agree));
        // With initialised true, agreeing sends the approval at once with status AGREED and closes
        // the review, without passing through the info step.
        assertTrue(Taps.once("PUT dukang-employee/invitation/join_apply_approval").endsWith("{\"eja_id\":\"j1\",\"status\":\"AGREED\"}"));
        assertTrue(review.isFinishing());
    }

    @Test
    public void refusingSendsRefused() {
        Activity review = review(false);
        Lane.click(review.findViewById(R.id.schedule_detail_btn_refused));
        // Refusing sends status REFUSED straight away and makes none of the initialization lookups
        // that agreeing does.
        assertTrue(Taps.once("PUT dukang-employee/invitation/join_apply_approval").endsWith("{\"eja_id\":\"j1\",\"status\":\"REFUSED\"}"));
        assertTrue(Lane.sent("GET muscat/company/guide/initialization").isEmpty());
        assertTrue(review.isFinishing());
    }
}
