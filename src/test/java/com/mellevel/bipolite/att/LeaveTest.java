/*
 * Robolectric tests for two leave screens. The first serves one day-unit annual-leave balance and
 * checks the "balance/earned" text. The second serves two leave groups and checks that tapping a
 * row opens the settings hub with that group's id.
 */
package com.mellevel.bipolite.att;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.leave.LeaveGroupActivity;
import com.mellevel.bipolite.activity.leave.LeaveSettingActivity;
import com.mellevel.bipolite.activity.leave.VacationActivity;
import com.mellevel.bipolite.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * My vacation: balances and records, from the MyVacation entry; and leave-group
 * administration, from the VacationSetting entry.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaveTest {

    @Test
    public void myVacationShowsBalancesAndRecords() {
        // The balance of 7 out of 10 earned must appear as "7/10". The hint flag is false and the
        // records list is empty.
        Att.serve("{\"leave/employee_leave_info\":[{\"type\":\"ANNUAL_LEAVE\",\"leaveUnit\":\"BYDAY\",\"earned\":\"10\",\"balance\":\"7\"}],"
                + "\"leave/employee_leave_rules/hint\":false,\"leave/employee_leave_records\":[]}");
        Activity screen = Att.open(VacationActivity.class);
        String texts = Att.texts(screen);
        assertTrue(texts, texts.contains("7/10"));
    }

    @Test
    public void adminListsLeaveGroupsAndOpensOne() {
        // Two groups with ids l1 and l2, named "Staff" and "Drivers".
        Att.serve("{\"leave/leave_groups\":[{\"leaveGroupId\":\"l1\",\"name\":\"Staff\",\"notSetItems\":\"0\"},"
                + "{\"leaveGroupId\":\"l2\",\"name\":\"Drivers\",\"notSetItems\":\"1\"}]}");
        Activity list = Att.open(LeaveGroupActivity.class);
        assertTrue(Att.texts(list), Att.texts(list).contains("Staff") && Att.texts(list).contains("Drivers"));

        RecyclerView rows = list.findViewById(R.id.attendence_recyclerview);
        // Position 2 must open l2, the second served group. The list test in AttendanceAdminTest
        // reaches the second group at position 1, so the two lists number their rows differently.
        Att.tap(rows, 2);
        Activity hub = Screens.next(1000);
        assertTrue(hub instanceof LeaveSettingActivity);
        // The hub gets the group id through the same "groupId" extra that the attendance hub uses.
        assertEquals("l2", hub.getIntent().getStringExtra("groupId"));
    }
}
