/*
 * Tests the attendance-group admin screens through Admin. Most tests seed with hub(), which serves
 * group g1's setups, the admin's privileges, and empty officer and shift lists. Each test then
 * opens the hub or a form, drives pickers and lists, and checks the recorded requests. Most checks
 * compare a request's full text, method, path and JSON body, so key order and values must match
 * exactly. The qualifiers fix a 360 by 640 dp window, which sets how many rows a list shows and
 * how far Admin.tap scrolls.
 */
package com.mellevel.bipolite.attadmin;

import backend.StandInServer;
import java.util.List;
import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.attendance.setting.AddAttendenceActivity;
import com.mellevel.bipolite.activity.attendance.setting.AttendanceBasicInfoActivity;
import com.mellevel.bipolite.activity.attendance.setting.AttendanceChooseShiftActivity;
import com.mellevel.bipolite.activity.attendance.setting.AttendanceShiftActivity;
import com.mellevel.bipolite.activity.attendance.setting.AttendenceSettingActivity;
import com.mellevel.bipolite.activity.attendance.setup.shift.ShiftSettingActivity;
import com.mellevel.bipolite.activity.choose.ChooseSinglePersonActivity;
import com.mellevel.bipolite.activity.organization.OrganizationActivity;
import com.mellevel.bipolite.activity.quick_in.AttendanceActivity;
import com.mellevel.bipolite.kotlin.view.schedule.ScheduleShiftActivity;
import com.mellevel.bipolite.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A new group from the AttendanceSetting entry opens its settings hub, a name the
 * server has already is refused; from a group's settings hub (the screen the attendance-group
 * list opens with groupId): the sections the admin's privileges show and deleting the group, basic info,
 * members and scheduling officers with the batch pickers, the weekly shift plan of a
 * fixed group with a new overnight shift, the shift pool of a scheduling group.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AttendanceGroupAdminTest {

    /**
     * Setup flags served with every hub. They are the same in all tests, so what differs between
     * tests comes from the privileges, the group type and the extra replies.
     */
    private static final String SETUP = "{\"DEDUCTIONSETTING\":false,\"OVERTIMESETUP\":true,\"HOLIDAYSETUP\":false,\"EMPLOYEESETUP\":true,"
            + "\"BASICINFO\":true,\"SHIFTSETUP\":true,\"CLOCKSETUP\":false}";

    /**
     * type is the group mode, FIXED or SCHEDULING, and privileges is a JSON array of privilege
     * types. more is appended after the fixed entries, so it must be empty or begin with a comma.
     */
    private static String hub(String type, String privileges, String more) {
        return "{\"dukang-attendance/api/attendancegroup/g1/setups\":{\"name\":\"Warehouse\",\"type\":\"" + type + "\",\"shift_plan_id\":\"p1\","
                + "\"setup\":" + SETUP + "},\"dukang-iam/api/privilege/attendance/data\":" + privileges
                + ",\"dukang-attendance/api/schedulingofficer\":[],\"dukang-attendance/api/attendancegroup/scheduling/shift\":[]" + more + "}";
    }

    /**
     * Opens the hub the way the group list does, with groupId g1, so it loads the setups served
     * for g1.
     */
    private static Activity openHub() {
        return Admin.open(AttendenceSettingActivity.class, "groupId", "g1");
    }

    /**
     * True only for VISIBLE, so GONE and INVISIBLE both count as hidden.
     */
    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void hubShowsWhatThePrivilegesAllowAndDeletesTheGroup() {
        // With BASIC, SCHEDULING and ATTENDANCE_ALL, basic info and shifts show, while clock-in
        // stays gone with CLOCKSETUP false. Members also stay gone although EMPLOYEESETUP is true;
        // the members test grants ATTENDANCE_PERSONNEL and does open that section.
        Admin.serve(hub("FIXED", "[{\"type\":\"BASIC\"},{\"type\":\"SCHEDULING\"},{\"type\":\"ATTENDANCE_ALL\"}]", ""));
        Activity hub = openHub();
        assertTrue(shown(hub, R.id.attendence_setting_ll_basic_info) && shown(hub, R.id.attendence_setting_ll_classes));
        assertEquals(View.GONE, hub.findViewById(R.id.attendence_setting_ll_clock_in).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.attendence_setting_ll_person).getVisibility());

        Admin.click(hub, R.id.attendence_setting_btn_delete);
        // Delete asks in a dialog first, and only that dialog's confirm button sends the request.
        Admin.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_group_confirm));
        // employeeId and orgId are e1 and c1 from the cache Admin.serve fills. The prefix "DELETE
        // " matches the single DELETE request.
        assertEquals("DELETE dukang-attendance/api/attendancegroup/g1?employeeId=e1&orgId=c1", Admin.request("DELETE "));
        // After deleting, the hub closes itself.
        assertTrue(hub.isFinishing());
    }

    @Test
    public void aNewGroupOpensTheSettingsHubOfTheIdTheServerGave() {
        // Serves an empty group list and a create reply giving the new id g1. The hub the form
        // then opens therefore loads the setups hub() serves for g1.
        Admin.serve(hub("FIXED", "[{\"type\":\"BASIC\"}]", ",\"dukang-attendance/api/attendancegroup\":[],"
                + "\"POST dukang-attendance/api/attendancegroup\":{\"attendancegroup_id\":\"g1\"}"));
        Activity list = Admin.open(AttendanceActivity.class);
        Admin.click(list, R.id.attendence_tv_add);
        Activity form = Admin.next(AddAttendenceActivity.class);
        ((EditText) form.findViewById(R.id.attendence_tv_name)).setText("Warehouse");
        Admin.click(form, R.id.toolbar_right_title);
        // Saving starts the hub with the id the server returned, and the form itself finishes.
        Activity hub = Admin.next(AttendenceSettingActivity.class);
        assertEquals("g1", hub.getIntent().getStringExtra("groupId"));
        // The hub shows the loaded name Warehouse joined to a coded text, asserted as it stands.
        assertTrue(Admin.texts(hub), Admin.texts(hub).contains("Warehouse.V9AS1W"));
        assertTrue(form.isFinishing());
    }

    @Test
    public void aNameTheServerHasAlreadyIsRefusedInItsWords() {
        // Only the create reply is served: an error object with errcode and errmsg. The dialog
        // must show errmsg word for word.
        Admin.serve("{\"POST dukang-attendance/api/attendancegroup\":{\"errcode\":\"AttendanceNameDuplicated\",\"errmsg\":\"Warehouse exists\",\"data\":null}}");
        Activity form = Admin.open(AddAttendenceActivity.class);
        ((EditText) form.findViewById(R.id.attendence_tv_name)).setText("Warehouse");
        Admin.click(form, R.id.toolbar_right_title);
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertEquals("Warehouse exists", ((TextView) refusal.findViewById(R.id.dialog_tv_tips)).getText().toString());
        // Confirming the refusal closes the dialog only.
        Admin.click(refusal.findViewById(R.id.dialog_delete_group_confirm));
        // the form stays open for another name
        assertTrue(!refusal.isShowing() && !form.isFinishing());
    }

    @Test
    public void basicInfoRenamesRetypesAndSetsALeader() {
        // The basic-info reply fills the form, and the members entry gives the leader picker its
        // one person, Bob (e2).
        Admin.serve(hub("FIXED", "[{\"type\":\"BASIC\"}]", ",\"dukang-attendance/api/attendancegroup/g1/basic\":{\"name\":\"Warehouse\",\"type\":\"FIXED\"},"
                + "\"muscat/organizations/c1/members\":{\"id\":\"c1\",\"employees\":[{\"id\":\"e2\",\"displayName\":\"Bob\"}]}"));
        Activity hub = openHub();
        Admin.click(hub, R.id.attendence_setting_ll_basic_info);
        Activity basic = Admin.next(AttendanceBasicInfoActivity.class);
        assertEquals("Warehouse", ((TextView) basic.findViewById(R.id.attendence_tv_name)).getText().toString());

        ((EditText) basic.findViewById(R.id.attendence_tv_name)).setText("Store_2");
        Admin.click(basic, R.id.attendence_tv_type);
        // Type wheel item 1 is the type that is sent as SCHEDULING.
        Admin.pick(1);
        Admin.click(basic, R.id.attendance_iv_avatar);
        Activity people = Admin.next(OrganizationActivity.class);
        // The leader is found by the text Bob, and the list scrolls if needed.
        Admin.tap(people.findViewById(R.id.organization_recycleview), "Bob");
        Admin.click(basic, R.id.toolbar_right_title);

        // The whole PUT is compared, so the body keys must come in this order: name, type,
        // attendanceGroupLeader.
        assertEquals("PUT dukang-attendance/api/attendancegroup/g1 {\"name\":\"Store_2\",\"type\":\"SCHEDULING\",\"attendanceGroupLeader\":\"e2\"}",
                Admin.request("PUT dukang-attendance/api/attendancegroup/g1"));
        assertTrue(basic.isFinishing());
        // the hub loads the group again (a hub left open by an earlier test of this JVM may reload too)
        List<String> all = StandInServer.requests();
        // Finds where the PUT sits among all recorded requests. A setups GET at or after that
        // point shows the hub reloaded after the save.
        int put = all.indexOf(Admin.request("PUT dukang-attendance/api/attendancegroup/g1"));
        assertTrue(all.subList(put, all.size()).toString().contains("GET dukang-attendance/api/attendancegroup/g1/setups"));
    }

    @Test
    public void membersAndOfficersArePickedOneByOneByDepartmentAndAll() {
        // Carl (e5) is already a member. The company lists Bob and Dan, department d1 (Sales)
        // lists Eve and Dan, and Dan carries attendanceGroupId g2.
        Admin.serve(hub("SCHEDULING", "[{\"type\":\"ATTENDANCE_PERSONNEL\"},{\"type\":\"SCHEDULING_COMMISSIONER\"}]",
                ",\"dukang-attendance/api/attendancegroup/employee\":[{\"id\":\"e5\",\"displayName\":\"Carl\"}],"
                        + "\"muscat/organizations/c1/members\":{\"id\":\"c1\",\"departments\":[{\"id\":\"d1\",\"name\":\"Sales\"}],"
                        + "\"employees\":[{\"id\":\"e2\",\"displayName\":\"Bob\"},{\"id\":\"e3\",\"displayName\":\"Dan\",\"attendanceGroupId\":\"g2\"}]},"
                        + "\"muscat/organizations/d1/employees\":[{\"id\":\"e4\",\"displayName\":\"Eve\"},{\"id\":\"e3\",\"displayName\":\"Dan\",\"attendanceGroupId\":\"g2\"}]"));
        Activity hub = openHub();
        Admin.click(hub, R.id.attendence_setting_ll_person);
        Activity members = Admin.next(ChooseSinglePersonActivity.class);
        RecyclerView people = members.findViewById(R.id.department_recyclerview);
        // Tapping Bob adds e2 to the already chosen e5.
        Admin.tap(people, "Bob");
        // Dan belongs to another group: neither his row nor his department adds him
        Admin.tap(people, "Dan");
        // back up the list to its department header
        people.scrollToPosition(0);
        Screens.idle(300);
        // Choosing the Sales header adds its employees except Dan, which here is only Eve (e4).
        Admin.tap(members.findViewById(R.id.department_recycleview_head), "Sales");
        // Three are chosen, Carl, Bob and Eve, and the count is shown with a space on each side.
        assertEquals(" 3 ", ((TextView) members.findViewById(R.id.department_tv_choose_number)).getText().toString());
        Admin.click(members, R.id.department_tv_confirm);
        // The ids keep the order they were chosen in: the existing e5 first, then e2, then e4.
        assertEquals("POST dukang-attendance/api/attendancegroup/employee {\"employee_ids\":[\"e5\",\"e2\",\"e4\"],\"company_id\":\"c1\",\"attendance_group_id\":\"g1\"}",
                Admin.request("POST dukang-attendance/api/attendancegroup/employee"));

        Admin.click(hub, R.id.attendence_setting_ll_schedule_person);
        Activity officers = Admin.next(ChooseSinglePersonActivity.class);
        // The header's choose-all icon picks every company employee as an officer, e2 and e3.
        // Dan's other group does not keep him out here.
        Admin.click(officers.findViewById(R.id.header_iv_choose));
        Admin.click(officers, R.id.department_tv_confirm);
        assertEquals("POST dukang-attendance/api/attendancegroup/schedulingofficer {\"attendance_group_id\":\"g1\",\"company_id\":\"c1\",\"employee_ids\":[\"e2\",\"e3\"]}",
                Admin.request("POST dukang-attendance/api/attendancegroup/schedulingofficer"));
    }

    @Test
    public void weeklyPlanTakesAShiftAndANewShiftEndingAfterMidnightIsNextDay() {
        // A fixed group whose plan p1 has only Monday, with shift k1 Day. The shift list offers
        // Day and Late (k2), and times are seconds from midnight, so 32400 = 9 × 3600 is shown as
        // 09:00.
        Admin.serve(hub("FIXED", "[{\"type\":\"SCHEDULING\"},{\"type\":\"SCHEDULING_ALL\"}]",
                ",\"dukang-attendance/api/shiftplan/p1\":{\"MONDAY\":{\"id\":\"k1\",\"name\":\"Day\",\"to_work_time\":\"32400\",\"off_work_time\":\"64800\"}},"
                        + "\"dukang-attendance/api/shift?company_id=c1&attendanceId=g1\":[{\"id\":\"k1\",\"name\":\"Day\",\"to_work_time\":\"32400\",\"off_work_time\":\"64800\"},"
                        + "{\"id\":\"k2\",\"name\":\"Late\",\"to_work_time\":\"46800\",\"off_work_time\":\"79200\"}]"));
        Activity hub = openHub();
        Admin.click(hub, R.id.attendence_setting_ll_classes);
        Activity week = Admin.next(AttendanceShiftActivity.class);
        // Monday to Sunday, each day's shift after its label
        String days = Admin.texts(week);
        // The day labels are coded texts. Only Monday's is followed by its shift's name and times,
        // and the other six labels follow one another directly.
        assertTrue(days, days.contains("IKAH31\nDay:09:00-18:00\nKY79K7\nOILSFI\n41FKUI\n14JHJ8\nDALS53\nYNYENK"));

        // Tuesday has no shift yet: the finger finds it on its label's row
        Admin.click((View) week.findViewById(R.id.tv_tus).getParent());
        Activity shifts = Admin.next(AttendanceChooseShiftActivity.class);
        // the list's footer row (shown with SCHEDULING_ALL) adds a shift
        Admin.click(shifts.findViewById(R.id.choose_shift_recyclerview).findViewById(R.id.work_overtime_tv_add));
        Activity shift = Admin.next(ShiftSettingActivity.class);
        ((EditText) shift.findViewById(R.id.shift_setting_et_name)).setText("Night");
        ((EditText) shift.findViewById(R.id.shift_setting_et_start)).setText("22:00");
        ((EditText) shift.findViewById(R.id.shift_setting_et_end)).setText("06:00");
        Admin.click(shift, R.id.shift_setting_tv_save);
        // 22:00 is sent as 79200 (22 × 3600). 06:00 falls before the start, so it is sent as the
        // next day: 108000 = 24 × 3600 + 6 × 3600.
        assertEquals("POST dukang-attendance/api/shift {\"company_id\":\"c1\",\"attendanceId\":\"g1\",\"name\":\"Night\",\"to_work_time\":\"79200\",\"off_work_time\":\"108000\"}",
                Admin.request("POST dukang-attendance/api/shift"));

        // Back on the chooser, tapping Late picks it for Tuesday and closes the chooser.
        Admin.tap(shifts.findViewById(R.id.choose_shift_recyclerview), "Late");
        assertTrue(shifts.isFinishing());
        Admin.click(week, R.id.toolbar_right_title);
        String plan = Admin.request("PUT dukang-attendance/api/shiftplan/p1");
        // Each day maps to a shift id. Sunday has no shift, so it is sent as an empty string
        // rather than left out.
        assertTrue(plan, plan.contains("\"MONDAY\":\"k1\"") && plan.contains("\"TUESDAY\":\"k2\"") && plan.contains("\"SUNDAY\":\"\""));
    }

    @Test
    public void shiftPoolOfASchedulingGroupKeepsTheTickedShifts() {
        // k1 Early is already in the group's pool, and the shift list offers both Early and Late.
        Admin.serve(hub("SCHEDULING", "[{\"type\":\"SCHEDULING\"},{\"type\":\"SCHEDULING_ALL\"}]",
                ",\"dukang-attendance/api/attendancegroup/scheduling/shift\":[{\"id\":\"k1\",\"name\":\"Early\"}],"
                        + "\"dukang-attendance/api/shift\":[{\"id\":\"k1\",\"name\":\"Early\",\"to_work_time\":\"21600\",\"off_work_time\":\"50400\"},"
                        + "{\"id\":\"k2\",\"name\":\"Late\",\"to_work_time\":\"50400\",\"off_work_time\":\"79200\"}]"));
        Activity hub = openHub();
        Admin.click(hub, R.id.attendence_setting_ll_classes);
        Activity pool = Admin.next(ScheduleShiftActivity.class);
        // Tapping Late ticks it alongside k1.
        Admin.tap(pool.findViewById(R.id.shiftRecyclerView), "Late");
        Admin.click(pool, R.id.toolbar_right_title);
        // The ticked ids go out in list order, k1 then k2, together with the group id.
        assertEquals("POST dukang-attendance/api/attendancegroup/scheduling/shift {\"shiftIdList\":[\"k1\",\"k2\"],\"attendanceGroupId\":\"g1\"}",
                Admin.request("POST dukang-attendance/api/attendancegroup/scheduling/shift"));
    }
}
