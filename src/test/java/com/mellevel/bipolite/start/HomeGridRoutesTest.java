/*
 * Checks that each feature code on the home grid starts exactly the expected activity. The test
 * turns ROUTES into the shortcut list of HomeScreenTest.SEED, adds an attendance-type answer,
 * signs in through ACache and opens MainActivity. For each entry of ROUTES it taps grid row i and
 * drains every activity start that tap produced. It then compares the map of code to started class
 * names with the expected map in one assertion, so all mismatches show together.
 */
package com.mellevel.bipolite.start;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import backend.StandInServer;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.setting.MainActivity;
import com.mellevel.bipolite.claims.Lane;
import com.mellevel.data.cache.ACache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every feature code the server puts on the home grid opens its screen when tapped (the clock
 * tile asks the server for the employee's attendance type first), in the order served, with the
 * workbench tile last.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeGridRoutesTest {

    /**
     * Each entry maps a feature code to the class it should start, relative to
     * com.mellevel.bipolite. Grid row i is checked against entry i, so the row order must match
     * this order. WorkBench is not served, so the grid is expected to add it itself as the last
     * row. Two codes may share a class, as Scheduling and SchedulingOfficer do.
     */
    private static final String[][] ROUTES = {
            {"Clock", "activity.quick_in.ClockInOutActivity"},
            {"OutCheckIn", "activity.quick_in.ClockOutsideActivity"},
            {"AmendAttendance", "activity.quick_in.AmendActivity"},
            {"Overtime", "activity.attendance.OvertimeActivity"},
            {"MyApproval", "activity.quick_in.ApprovalActivity"},
            {"MyApplication", "activity.quick_in.ApplicationActivity"},
            {"CopyForMe", "activity.quick_in.CopyMineActivity"},
            {"OrganizationalStructure", "activity.organization.OrganizationStructureActivity"},
            {"AttendanceSetting", "activity.quick_in.AttendanceActivity"},
            {"WorkFlowSetting", "activity.quick_in.WorkflowActivity"},
            {"Leave", "activity.leave.LeaveActivity"},
            {"MyVacation", "activity.leave.VacationActivity"},
            {"VacationSetting", "activity.leave.LeaveGroupActivity"},
            {"Benefit", "activity.quick_in.WelfareActivity"},
            {"MailList", "activity.addressbook.AddressBookActivity"},
            {"CompanySetting", "activity.company_setting.BenchCompanySettingActivity"},
            {"AuthorityManagement", "activity.permission.PermissionManageActivity"},
            {"Payslip", "activity.payslip.SetPaySlipPasswordActivity"},
            {"OnBoarding", "activity.quick_in.OnboardingActivity"},
            {"OrganizationalInformationSetting", "activity.organization_setting.OrganizationSettingActivity"},
            {"OUTGOING", "activity.out_going.OutGoingApplicationActivity"},
            {"Dimission", "activity.quick_in.dimission.DimissionApplicationActivity"},
            {"EmployeeTurnover", "activity.quick_in.HrTransationDismissActivity"},
            {"ServerManagement", "activity.quick_in.servermanagement.ServerManagementListActivity"},
            {"HealthReport", "kotlin.view.HealthReportActivity"},
            {"Scheduling", "kotlin.view.schedule.ScheduleListActivity"},
            {"SchedulingOfficer", "kotlin.view.schedule.ScheduleListActivity"},
            {"MyScheduling", "kotlin.view.schedule.myschedule.MyScheduleActivity"},
            {"TeamScheduling", "kotlin.view.team.TeamScheduleActivity"},
            {"Support", "flutter.MyFlutterActivity"},
            {"WorkBench", "activity.quick_in.WorkBenchActivity"},
    };

    @Test
    public void eachCodeOpensItsScreen() {
        StringBuilder keys = new StringBuilder();
        for (String[] route : ROUTES) {
            // WorkBench is left out of the served list. For example, the first entry gives
            // {"code": "Clock"} and every later one is prefixed with ", ".
            if (!"WorkBench".equals(route[0])) {
                keys.append(keys.length() == 0 ? "" : ", ").append("{\"code\": \"").append(route[0]).append("\"}");
            }
        }
        // The first replacement swaps the whole shortcut array, matched from its opening bracket
        // to the first closing one. The second appends the attendance-type answer (FIXED, clock
        // switch on) just before the seed's final brace.
        StandInServer.serve(HomeScreenTest.SEED
                .replaceFirst("\"muscat/appfeatures/shortcutkeys\": \\[[^\\]]*\\]", "\"muscat/appfeatures/shortcutkeys\": [" + keys + "]")
                .replaceFirst("}$", ", \"dukang-attendance/api/employee/attendanceType\": [{\"attendanceGroupType\": \"FIXED\", \"clockSwitch\": true}]}"));
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("login_token", "a1");
        cache.put("company_id", "100001");
        Activity home = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Screens.idle(2000);
        RecyclerView grid = home.findViewById(R.id.quick_entrance_recyclerview);

        Map<String, String> expected = new LinkedHashMap<>();
        Map<String, String> opened = new LinkedHashMap<>();
        // Each row is scrolled to first, so it has a bound view before it is tapped.
        for (int i = 0; i < ROUTES.length; i++) {
            expected.put(ROUTES[i][0], "com.mellevel.bipolite." + ROUTES[i][1]);
            grid.scrollToPosition(i);
            Screens.idle(100);
            Lane.tapRow(grid, i);
            Screens.idle(300);
            List<String> started = new ArrayList<>();
            Intent intent;
            // Drains every queued start. A tap that opens two screens yields both names joined by
            // ", " and fails, and no start leaks into the next row's check.
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                // The initial_route extra, when present, follows the class name after a space.
                started.add(intent.getComponent().getClassName()
                        + (intent.hasExtra("initial_route") ? " " + intent.getStringExtra("initial_route") : ""));
            }
            opened.put(ROUTES[i][0], String.join(", ", started));
        }
        // Only the Support route is expected to carry an initial_route, supportHome; every other
        // code expects the bare class name.
        expected.put("Support", expected.get("Support") + " supportHome");
        // Map equality ignores insertion order but compares every code, so a missing, extra or
        // different start for any code fails.
        assertEquals(expected, opened);
    }
}
