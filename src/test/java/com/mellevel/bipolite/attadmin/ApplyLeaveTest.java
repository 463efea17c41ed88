/*
 * Drives the leave form end to end under Robolectric. Each test builds its replies with seed(),
 * serves them through Admin.serve and opens a screen. It then taps and turns pickers through Admin
 * and checks both what the screens show and the requests the server recorded. seed() supplies what
 * every leave test needs: the employee check that sets the group mode, the types and their units,
 * the day's shifts and the company's members, and each test may append its own replies. Request
 * checks go through Admin.request, which fails unless exactly one recorded request starts with the
 * given prefix.
 */
package com.mellevel.bipolite.attadmin;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.attendance.setup.overtime.OvertimeReasonActivity;
import com.mellevel.bipolite.activity.leave.LeaveActivity;
import com.mellevel.bipolite.activity.leave.LeaveCheckActivity;
import com.mellevel.bipolite.activity.leave.LeaveSubmitActivity;
import com.mellevel.bipolite.activity.organization.OrganizationActivity;
import com.mellevel.bipolite.activity.setting.ReasonActivity;
import com.mellevel.bipolite.kotlin.view.leave.ChooseLeaveShiftActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.data.cache.ACache;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Apply for leave from the Leave entry (LeaveActivity) in a fixed group: type, half days,
 * the duration the server gives, reason, an approver chosen through the workflow page (played
 * through the JS bridge), submit, and the submitted form opened with its new id; by shift in a
 * scheduling group (the day's group and shifts); then withdraw it from the submitted form and
 * cancel an agreed one from my applications. And the form's rules: date order, half days, the
 * types a group's mode offers, whole days for by-day units.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ApplyLeaveTest {

    /**
     * The day's groups and shifts for leave by shift: a single group g1 named Store with one shift
     * s1. to_work_time and off_work_time are seconds from midnight, so 32400 is 9 × 3600 and 64800
     * is 18 × 3600.
     */
    private static final String SHIFTS = "\"dukang-attendance/api/shift/byEmployeeId/leave/date\":[{\"attendanceGroupId\":\"g1\",\"attendanceGroupName\":\"Store\","
            + "\"dayShiftVoList\":[{\"schedulingDate\":\"1767225600000\",\"shiftVoList\":[{\"shortName\":\"A\",\"shiftSchedulingId\":\"s1\","
            + "\"to_work_time\":\"32400\",\"off_work_time\":\"64800\"}]}]}]";

    /**
     * groupType becomes the employee check's attendanceGroupType, and units is the JSON array of
     * leave types with their unit lists. more is spliced in after the members entry, so it must be
     * empty or begin with a comma.
     */
    private static String seed(String groupType, String units, String more) {
        // The department crumb goes into the cache, not through the server. Since seed() runs as
        // the argument of Admin.serve, the crumb is in place before the form opens.
        ACache.get(MyApp.getApp()).put("employee_crumb", "[{\"orgId\":\"d1\",\"crumb\":\"Sales\"}]");
        return "{\"leave/leaveform/employee/check\":{\"hasAttendanceGroup\":true,\"hasLeaveGroup\":true,\"attendanceGroupType\":\"" + groupType + "\"},"
                + "\"leave/leaveType/leaveUnit\":" + units + ",\"leave/special_leave_setting/employee/orgid\":[]," + SHIFTS + ","
                + "\"muscat/organizations/c1/members\":{\"id\":\"c1\",\"name\":\"Acme\",\"employees\":[{\"id\":\"e2\",\"displayName\":\"Bob\"}]}" + more + "}";
    }

    /**
     * findViewById's generic return is inferred as TextView here, so the id must name a TextView
     * or a subclass, or the call site fails on the cast.
     */
    private static TextView text(Activity form, int id) {
        return form.findViewById(id);
    }

    @Test
    public void employeeAppliesForLeaveInAFixedGroupAndSubmits() throws Exception {
        // A fixed group whose only type is annual leave by day. The duration reply of 1.5 days is
        // what the form must show, and POST leave/leaveform answers with the new form id lf9.
        Admin.serve(seed("FIXED", "[{\"type\":\"ANNUAL_LEAVE\",\"leaveUnitFixedList\":[\"BYDAY\"],\"leaveUnitSchedulingList\":[]}]",
                ",\"POST leave/leaveform/duration/new\":{\"durationDay\":\"1.5\",\"durationHour\":\"12\",\"noShiftDayList\":[]},"
                        + "\"POST leave/leaveform\":\"lf9\""));
        // the days label is a coded template with a {number} place; the code stays a code
        SAKIUtils.saveLang("en", "{\"FV8KVV\":\"{number} FV8KVV\"}", "1");
        // The department label comes from the cached crumb: orgId d1 is Sales, and the same d1 is
        // later sent as orgId on submit.
        Activity form = Admin.open(LeaveActivity.class);
        assertEquals("Sales", text(form, R.id.apply_overtime_tv_apartment).getText().toString());

        Admin.click(form, R.id.apply_overtime_ll_type);
        // Item 0 of the type wheel is annual leave, the only type this seed offers.
        Admin.pick(0);
        // wheels: year, month, day, half: this morning to this afternoon
        Admin.click(form, R.id.apply_overtime_ll_start);
        // Only the half wheel turns, 0 for the start and 1 for the end, while year, month and day
        // stay where the wheels open. With both ends set, the form asks the server for the
        // duration.
        Admin.pick(-1, -1, -1, 0);
        Admin.click(form, R.id.apply_overtime_ll_end);
        Admin.pick(-1, -1, -1, 1);
        // the server's duration is shown and lets the form go
        assertEquals("1.5 FV8KVV", text(form, R.id.apply_overtime_tv_duration).getText().toString());
        assertTrue(form.findViewById(R.id.apply_overtime_tv_submit).isEnabled());

        Admin.click(form, R.id.apply_overtime_ll_reason);
        // The reason row opens its own screen. The toolbar's right title confirms it and hands the
        // text back to the form.
        Activity reason = Admin.next(OvertimeReasonActivity.class);
        ((EditText) reason.findViewById(R.id.overtime_reason_et_content)).setText("family");
        Admin.click(reason, R.id.toolbar_right_title);
        assertEquals("family", text(form, R.id.apply_overtime_tv_reason).getText().toString());

        // the workflow page asks for an approver; the person picker answers it
        BridgeWebView page = form.findViewById(R.id.apply_overtime_webview);
        List<String> toPage = new ArrayList<>();
        // Plays the page asking for an approver through the bridge. Every reply the app sends back
        // to the page is collected in toPage.
        page.dispatchPageMessage("choose", "{\"type\":\"approval\"}", toPage::add);
        Activity people = Admin.next(OrganizationActivity.class);
        // Child 1 of the organization list is tapped, and the reply must carry e2, the only
        // employee in the seeded members.
        Admin.tap(people.findViewById(R.id.organization_recycleview), 1);
        // Exactly one reply is expected, so a single pick must answer the page once.
        assertEquals(1, toPage.size());
        assertEquals("e2", new JSONObject(toPage.get(0)).getJSONObject("data").getString("id"));

        Admin.click(form, R.id.apply_overtime_tv_submit);
        // Submit first asks the page for its chosen approvers by evaluating
        // giveNativeSelectedList. The test then answers as the WebView would: evaluateJavascript
        // hands back a string result as a quoted JSON literal, hence JSONObject.quote.
        assertEquals("javascript:giveNativeSelectedList()", shadowOf(page).getLastEvaluatedJavascript());
        shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue(
                JSONObject.quote("{\"approverList\":[{\"employee_id\":\"e2\",\"sort_order\":\"1\"}],\"ccList\":[]}"));
        // Waits for the submit request and the screen it starts. Screens is written in full
        // because this file does not import it.
        com.mellevel.bipolite.start.Screens.idle(1500);
        // The trailing space keeps POST leave/leaveform/duration/new out of the match, since a
        // recorded request puts a space between path and body. Whitespace is removed so the checks
        // don't depend on how the body is spaced.
        String sent = Admin.request("POST leave/leaveform ").replaceAll("\\s", "");
        assertTrue(sent, sent.contains("\"leaveType\":\"ANNUAL_LEAVE\"") && sent.contains("\"reason\":\"family\"")
                && sent.contains("\"orgId\":\"d1\"") && sent.contains("\"employee_id\":\"e2\""));
        // the submitted form opens with the id the server gave it
        assertEquals("lf9", Admin.next(LeaveSubmitActivity.class).getIntent().getStringExtra("formId"));
    }

    @Test
    public void leaveByShiftTakesTheDaysGroupAndItsShifts() {
        // A scheduling group whose annual leave is taken by shift. Only what the form sends is
        // checked here.
        Admin.serve(seed("SCHEDULING", "[{\"type\":\"ANNUAL_LEAVE\",\"leaveUnitSchedulingList\":[\"BYSHIFT\"]}]", ""));
        Activity form = Admin.open(LeaveActivity.class);
        Admin.click(form, R.id.apply_overtime_ll_type);
        Admin.pick(0);
        // The type and unit labels are coded texts, asserted as they stand.
        assertEquals("SXASKW", text(form, R.id.apply_overtime_tv_type).getText().toString());
        assertEquals("T47477", text(form, R.id.apply_overtime_tv_unit).getText().toString());
        Admin.click(form, R.id.apply_overtime_ll_start);
        // With no items given, pick turns no wheel and only confirms, so start and end keep the
        // wheels' opening values.
        Admin.pick();
        Admin.click(form, R.id.apply_overtime_ll_end);
        Admin.pick();
        // the day's group and shifts come from the server; the only group is taken
        assertEquals("Store", text(form, R.id.apply_overtime_tv_group).getText().toString());
        // Once both dates are set, the form sends one duration request. It carries s1 from SHIFTS
        // and the unit BYSHIFT, which ties the request to the group it took.
        String duration = Admin.request("POST leave/leaveform/duration/new");
        assertTrue(duration, duration.contains("\"shiftSchedulingIdList\":[\"s1\"]") && duration.contains("\"leaveUnit\":\"BYSHIFT\""));

        Admin.click(form, R.id.apply_overtime_tv_shift);
        // Confirming the shift chooser without changes is enough to enable submit.
        Activity shifts = Admin.next(ChooseLeaveShiftActivity.class);
        Admin.click(shifts, R.id.toolbar_right_title);
        assertTrue(form.findViewById(R.id.apply_overtime_tv_submit).isEnabled());
    }

    @Test
    public void pickingTheSameTypeAndUnitAgainKeepsTheDaysAndTheGroup() {
        Admin.serve(seed("SCHEDULING", "[{\"type\":\"ANNUAL_LEAVE\",\"leaveUnitSchedulingList\":[\"BYSHIFT\"]}]", ""));
        Activity form = Admin.open(LeaveActivity.class);
        Admin.click(form, R.id.apply_overtime_ll_type);
        Admin.pick(0);
        Admin.click(form, R.id.apply_overtime_ll_start);
        Admin.pick();
        Admin.click(form, R.id.apply_overtime_ll_end);
        Admin.pick();
        String start = text(form, R.id.apply_overtime_tv_start).getText().toString();
        assertEquals("Store", text(form, R.id.apply_overtime_tv_group).getText().toString());
        // the same type, then the same unit, picked again: nothing the user gave is lost
        Admin.click(form, R.id.apply_overtime_ll_type);
        Admin.pick(0);
        // The unit row is picked again. Item 0 is BYSHIFT, the only unit the seed gives.
        Admin.click(form, R.id.apply_overtime_tv_unit);
        Admin.pick(0);
        // The start text read before the re-picks must be unchanged, so choosing an identical type
        // or unit does not clear the dates.
        assertEquals(start, text(form, R.id.apply_overtime_tv_start).getText().toString());
        assertEquals("Store", text(form, R.id.apply_overtime_tv_group).getText().toString());
    }

    @Test
    public void aFixedGroupsLeaveTypeWithoutSchedulingUnitsIsPicked() {
        // Annual leave here has a fixed-group unit list and no leaveUnitSchedulingList key at all,
        // yet it must still be offered and picked.
        Admin.serve(seed("FIXED", "[{\"type\":\"ANNUAL_LEAVE\",\"leaveUnitFixedList\":[\"BYDAY\"]}]", ""));
        Activity form = Admin.open(LeaveActivity.class);
        Admin.click(form, R.id.apply_overtime_ll_type);
        Admin.pick(0);
        assertEquals("SXASKW", text(form, R.id.apply_overtime_tv_type).getText().toString());
    }

    @Test
    public void submittedPendingLeaveIsWithdrawnAndAgreedLeaveCancelled() {
        // A pending by-day form of e1, whose endDate is 86,400,000 ms (one day) after beginDate.
        // The same text with AGREED and f2 substituted serves as the second form.
        String form = "{\"leaveFormId\":\"f1\",\"status\":\"PENDING\",\"employeeId\":\"e1\",\"leaveType\":\"ANNUAL_LEAVE\","
                + "\"leaveUnit\":\"BYDAY\",\"beginDate\":\"1700000000000\",\"endDate\":\"1700086400000\",\"beginDateHalfDay\":\"FIRSTHALF\","
                + "\"endDateHalfDay\":\"SECONDHALF\",\"duration\":\"2\",\"durationHour\":\"16\",\"shiftVoList\":[],\"orgName\":\"Sales\",\"attendanceGroupType\":\"FIXED\","
                + "\"reason\":\"trip\",\"attachment\":\"\",\"workflowInstanceId\":\"w1\",\"formWorkflowId\":\"s1\"}";
        // the form loads once the attachment store's credential has come
        Admin.serve("{\"muscat/get_sts_credential\":{\"accessKeyId\":\"k\",\"accessKeySecret\":\"s\",\"securityToken\":\"t\"},\"leave/leaveform/f1\":" + form + ",\"leave/leaveform/f2\":" + form.replace("PENDING", "AGREED").replace("f1", "f2") + "}");
        // Opened the way the submitted form is, with the formId extra. The reason trip must be
        // among its texts once it loads.
        Activity submitted = Admin.open(LeaveSubmitActivity.class, "formId", "f1");
        assertTrue(Admin.texts(submitted), Admin.texts(submitted).contains("trip"));
        // On a pending form the bottom button withdraws. It opens the reason screen with status
        // rollback, and confirming sends PUT .../f1/rollback carrying the text as cancelReason.
        Admin.click(submitted, R.id.apply_submit_tv_submit);
        Activity why = Admin.next(ReasonActivity.class);
        assertEquals("rollback", why.getIntent().getStringExtra("status"));
        ((EditText) why.findViewById(R.id.overtime_reason_et_content)).setText("plans changed");
        Admin.click(why, R.id.toolbar_right_title);
        String rollback = Admin.request("PUT leave/leaveform/f1/rollback");
        assertTrue(rollback, rollback.contains("\"cancelReason\":\"plans changed\""));

        // My applications open the agreed form f2 with type application. There the same button
        // cancels instead: status cancel, then PUT .../f2/canceled.
        Activity mine = Admin.open(LeaveCheckActivity.class, "type", "application", "formId", "f2");
        Admin.click(mine, R.id.apply_submit_tv_submit);
        why = Admin.next(ReasonActivity.class);
        assertEquals("cancel", why.getIntent().getStringExtra("status"));
        ((EditText) why.findViewById(R.id.overtime_reason_et_content)).setText("back early");
        Admin.click(why, R.id.toolbar_right_title);
        assertTrue(Admin.request("PUT leave/leaveform/f2/canceled").contains("back early"));
    }

    @Test
    public void halfDaysAndDateOrderDecideWhatIsAsked() {
        // Annual leave has a fixed unit, while marital leave has only a scheduling unit. The fixed
        // group's type wheel must therefore list one item.
        Admin.serve(seed("FIXED", "[{\"type\":\"ANNUAL_LEAVE\",\"leaveUnitFixedList\":[\"BYDAY\"],\"leaveUnitSchedulingList\":[]},"
                + "{\"type\":\"MARITAL_LEAVE\",\"leaveUnitFixedList\":[],\"leaveUnitSchedulingList\":[\"BYDAY\"]}]", ""));
        Activity form = Admin.open(LeaveActivity.class);
        Admin.click(form, R.id.apply_overtime_ll_type);
        // marital leave has no unit for a fixed group: only annual leave is offered
        assertEquals(1, Admin.wheels().get(0).getViewAdapter().getItemsCount());
        Admin.pick(0);

        // wheels: year (last, this, next), month, day, half (morning, afternoon)
        // an end a year before the start unsets the start: nothing is asked
        Admin.click(form, R.id.apply_overtime_ll_start);
        // The start takes the first half, and then the end's year wheel goes to item 0, last year.
        // That puts the end before the start, and the start falls back to the coded text FJFLNX.
        Admin.pick(-1, -1, -1, 0);
        Admin.click(form, R.id.apply_overtime_ll_end);
        Admin.pick(0, -1, -1, -1);
        assertEquals("FJFLNX", text(form, R.id.apply_overtime_tv_start).getText().toString());
        // one day, afternoon start and morning end: the half days are out of order
        Admin.click(form, R.id.apply_overtime_ll_start);
        // The start moves to year item 1 in the second half. The end, still on last year, now lies
        // before it, so this time the end is the field reset.
        Admin.pick(1, -1, -1, 1);
        assertEquals("FJFLNX", text(form, R.id.apply_overtime_tv_end).getText().toString());
        Admin.click(form, R.id.apply_overtime_ll_end);
        // The end moves to year item 1 in the first half, a morning before the start's afternoon
        // on the same day, so the start is reset again. Across all three resets, no duration
        // request has gone out.
        Admin.pick(1, -1, -1, 0);
        assertEquals("FJFLNX", text(form, R.id.apply_overtime_tv_start).getText().toString());
        assertEquals(0, Admin.requests("POST leave/leaveform/duration/new").size());

        // morning to afternoon of one day: the server is asked for the duration
        Admin.click(form, R.id.apply_overtime_ll_end);
        // End on the afternoon, then start on the morning, gives a valid order, and exactly one
        // duration request follows with both half days and the group mode.
        Admin.pick(-1, -1, -1, 1);
        Admin.click(form, R.id.apply_overtime_ll_start);
        Admin.pick(-1, -1, -1, 0);
        String asked = Admin.request("POST leave/leaveform/duration/new");
        assertTrue(asked, asked.contains("\"beginDateHalfDay\":\"FIRSTHALF\"") && asked.contains("\"endDateHalfDay\":\"SECONDHALF\"")
                && asked.contains("\"leaveType\":\"ANNUAL_LEAVE\"") && asked.contains("\"attendanceGroupType\":\"FIXED\""));
    }

    @Test
    public void byDayLeaveOfASchedulingGroupCoversWholeDays() {
        // A scheduling group whose annual leave is by day, so the unit label shows a different
        // coded text than by shift.
        Admin.serve(seed("SCHEDULING", "[{\"type\":\"ANNUAL_LEAVE\",\"leaveUnitSchedulingList\":[\"BYDAY\"]}]", ""));
        Activity form = Admin.open(LeaveActivity.class);
        Admin.click(form, R.id.apply_overtime_ll_type);
        Admin.pick(0);
        assertEquals("7MW5D6", text(form, R.id.apply_overtime_tv_unit).getText().toString());
        Admin.click(form, R.id.apply_overtime_ll_start);
        Admin.pick();
        Admin.click(form, R.id.apply_overtime_ll_end);
        Admin.pick();
        // Although no half was picked, the by-day request runs from FIRSTHALF to SECONDHALF,
        // covering whole days.
        String asked = Admin.request("POST leave/leaveform/duration/new");
        assertTrue(asked, asked.contains("\"beginDateHalfDay\":\"FIRSTHALF\"") && asked.contains("\"endDateHalfDay\":\"SECONDHALF\"")
                && asked.contains("\"leaveUnit\":\"BYDAY\""));
    }
}
