/*
 * Checks the group-member picker for attendance, leave and scheduling groups, each opened for
 * group g1. The seed gives company c1 three direct employees with group ids, and department d1 two
 * more. An employee whose id for the same kind of group names another group cannot be chosen.
 * open() passes groupId and type and waits for the header row plus three people, and chosen()
 * reads the count and names summary that follows each tap. Confirming posts the chosen ids to the
 * endpoint for that kind of group and finishes the picker.
 */
package com.mellevel.bipolite.fragment.choose;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.mellevel.bipolite.AccOrgTesting;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.choose.ChooseSinglePersonActivity;
import com.mellevel.data.cache.ACache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job: the employees-for-a-group picker that the attendance, leave and scheduling group settings
 * open (extras groupId and type, the current members cached as the caller writes them): people and
 * whole departments; members of another group of the same kind are locked.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupMembersPickerJobTest {
    /**
     * Kept as a field so a test can pre-store the caller's current members before opening the
     * picker.
     */
    private ACache cache;

    @Before
    public void setUp() {
        AccOrgTesting.seed("{"
                + "\"dukang-employee/employees/e0/organization_path?company_id=c1\":[{\"id\":\"c1\",\"name\":\"Acme\"}],"
                + "\"muscat/organizations/c1/members\":{\"id\":\"c1\",\"name\":\"Acme\",\"departments\":[{\"id\":\"d1\",\"name\":\"Sales\"}],"
                + "\"employees\":[{\"id\":\"e1\",\"displayName\":\"Ann\",\"attendanceGroupId\":\"g1\"},"
                + "{\"id\":\"e2\",\"displayName\":\"Bob\",\"leaveGroupId\":\"g2\"},"
                + "{\"id\":\"e3\",\"displayName\":\"Cy\",\"attendanceGroupId\":\"g2\",\"attendanceGroupName\":\"Night\"}]},"
                + "\"muscat/organizations/d1/employees\":[{\"id\":\"e4\",\"displayName\":\"Dee\"},"
                + "{\"id\":\"e5\",\"displayName\":\"Eve\",\"attendanceGroupId\":\"g2\"}]}");
        cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("company_id", "c1");
        cache.put("company_name", "Acme");
        cache.put("employee_id", "e0");
    }

    private static ChooseSinglePersonActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseSinglePersonActivity.class);
        intent.putExtra("groupId", "g1");
        intent.putExtra("type", type);
        ChooseSinglePersonActivity picker = Robolectric.buildActivity(ChooseSinglePersonActivity.class, intent).setup().get();
        RecyclerView people = picker.findViewById(R.id.department_recyclerview);
        // the header (departments, select all), then Ann, Bob, Cy
        AccOrgTesting.until(() -> people.getAdapter().getItemCount() == 4);
        return picker;
    }

    private static String chosen(ChooseSinglePersonActivity picker) {
        // The count is trimmed and joined to the names by one space, giving strings such as "2
        // Ann、Bob".
        return AccOrgTesting.text(picker.getWindow().getDecorView(), R.id.department_tv_choose_number).trim()
                + " " + AccOrgTesting.text(picker.getWindow().getDecorView(), R.id.department_tv_choose_name);
    }

    @Test
    public void chooseTheMembersOfAnAttendanceGroup() {
        // The picker starts from this cached list, so Ann is chosen already and the summary reads
        // "1 Ann".
        cache.put("attendance_employee_list", "[{\"id\":\"e1\",\"displayName\":\"Ann\",\"check\":true}]");
        ChooseSinglePersonActivity picker = open("attendance");
        RecyclerView people = picker.findViewById(R.id.department_recyclerview);
        assertEquals("1 Ann", chosen(picker));

        AccOrgTesting.tapRow(people, 3);
        // Cy's attendanceGroupId is g2, not g1, so tapping him leaves the choice unchanged.
        assertEquals("Cy is in another attendance group", "1 Ann", chosen(picker));
        AccOrgTesting.tapRow(people, 2);
        // Bob belongs only to a leave group, which does not lock him in an attendance picker.
        assertEquals("2 Ann、Bob", chosen(picker));
        // A whole department: its free members join, the locked one does not.
        RecyclerView departments = AccOrgTesting.rowView(people, 0).findViewById(R.id.department_recycleview_head);
        // Department d1 offers Dee and Eve. Eve's attendanceGroupId g2 locks her, so only Dee
        // joins and the count goes from 2 to 3.
        AccOrgTesting.tapRow(departments, 0);
        // The department's employees come from a separate request, so the summary is awaited
        // rather than read at once.
        AccOrgTesting.until(() -> chosen(picker).startsWith("3 "));
        assertEquals("3 Ann、Bob、Dee", chosen(picker));

        AccOrgTesting.click(picker.findViewById(R.id.department_tv_confirm));
        AccOrgTesting.until(picker::isFinishing);
        String post = AccOrgTesting.request("POST dukang-attendance/api/attendancegroup/employee");
        // The posted ids follow the order of choosing (Ann, Bob, Dee), with company c1 and the
        // picker's group g1.
        assertTrue(post, post.contains("\"employee_ids\":[\"e1\",\"e2\",\"e4\"]") && post.contains("\"company_id\":\"c1\"")
                && post.contains("\"attendance_group_id\":\"g1\""));
    }

    @Test
    public void locksFollowTheKindOfGroup() {
        // Leave: Bob is in another leave group; select all takes the others only.
        ChooseSinglePersonActivity leave = open("leave");
        RecyclerView people = leave.findViewById(R.id.department_recyclerview);
        // Select all is the checkbox in the header row.
        AccOrgTesting.click(AccOrgTesting.rowView(people, 0).findViewById(R.id.header_iv_choose));
        // For leave only leaveGroupId counts: Bob's g2 locks him, while Ann's and Cy's attendance
        // groups are ignored.
        assertEquals("2 Ann、Cy", chosen(leave));
        AccOrgTesting.click(leave.findViewById(R.id.department_tv_confirm));
        AccOrgTesting.until(leave::isFinishing);
        // Leave members go to a path that holds the group id g1, and the body carries only
        // employeeIds.
        assertTrue(AccOrgTesting.request("POST leave/leave_groups/g1/employees").contains("{\"employeeIds\":[\"e1\",\"e3\"]}"));

        // Scheduling locks nobody; tapping a chosen one again drops it.
        ChooseSinglePersonActivity schedule = open("schedule");
        RecyclerView all = schedule.findViewById(R.id.department_recyclerview);
        CheckBox selectAll = AccOrgTesting.rowView(all, 0).findViewById(R.id.header_iv_choose);
        AccOrgTesting.click(selectAll);
        // No seeded employee has a scheduling group id, so select all takes all three.
        assertEquals("3 Ann、Bob、Cy", chosen(schedule));
        AccOrgTesting.tapRow(all, 2);
        // Dropping Bob leaves two of three chosen, so the select-all box unchecks.
        assertEquals("2 Ann、Cy", chosen(schedule));
        assertTrue(!selectAll.isChecked());
    }
}
