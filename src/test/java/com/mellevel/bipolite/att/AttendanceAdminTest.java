/*
 * Robolectric tests that drive the attendance-group admin screens. Each test first hands Att.serve
 * the answers it needs, keyed by request path, then opens an activity, works its views and checks
 * one of three things: the texts shown, the next activity started, or the requests recorded under
 * a method-and-path prefix. The list test runs the whole path from filtering to the new-group form
 * and its POST, while the other two check a row tap and the name rules on their own.
 */
package com.mellevel.bipolite.att;

import android.app.Activity;
import android.widget.EditText;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.attendance.setting.AddAttendenceActivity;
import com.mellevel.bipolite.activity.attendance.setting.AttendenceSettingActivity;
import com.mellevel.bipolite.activity.quick_in.AttendanceActivity;
import com.mellevel.bipolite.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The AttendanceSetting entry lists the attendance groups, filters them by name, opens a
 * group's settings hub and creates a group; and the name rules of the new-group form.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceAdminTest {

    /**
     * Two groups served under the group-list path, with ids g1 and g2. Their names share no
     * prefix, so the filter text "Ware" can keep one and drop the other.
     */
    private static final String GROUPS = "{\"dukang-attendance/api/attendancegroup\":[{\"id\":\"g1\",\"name\":\"Warehouse\",\"unSetNum\":\"0\"},"
            + "{\"id\":\"g2\",\"name\":\"Office\",\"unSetNum\":\"2\"}]}";

    @Test
    public void adminListsFiltersOpensAndCreatesGroups() {
        Att.serve(GROUPS);
        Activity list = Att.open(AttendanceActivity.class);
        assertTrue(Att.texts(list), Att.texts(list).contains("Warehouse") && Att.texts(list).contains("Office"));

        ((EditText) list.findViewById(R.id.edit_content)).setText("Ware");
        // The list texts are read only after the app has had 300 ms to react to the typed filter.
        Screens.idle(300);
        assertTrue(Att.texts(list).contains("Warehouse"));
        // "Ware" is part of "Warehouse" but not of "Office", so a working filter hides exactly
        // this row.
        assertFalse(Att.texts(list).contains("Office"));

        Att.click(list, R.id.attendence_tv_add);
        Activity form = Screens.next(1000);
        assertTrue(form instanceof AddAttendenceActivity);
        ((EditText) form.findViewById(R.id.attendence_tv_name)).setText("Night_1");
        Att.click(form, R.id.toolbar_right_title);

        // Exactly one create request must go out, and the filter typed earlier must not change
        // that.
        List<String> created = Att.requests("POST dukang-attendance/api/attendancegroup");
        assertEquals(1, created.size());
        // The body carries the typed name and the type FIXED, which the test never chose, so the
        // form supplies it.
        assertTrue(created.get(0), created.get(0).contains("\"name\":\"Night_1\"") && created.get(0).contains("\"type\":\"FIXED\""));
    }

    @Test
    public void tappingAGroupOpensItsSettings() {
        Att.serve(GROUPS);
        Activity list = Att.open(AttendanceActivity.class);
        android.support.v7.widget.RecyclerView rows = list.findViewById(R.id.attendence_recyclerview);
        // Tapping position 1 must open g2, the second of the two served groups.
        Att.tap(rows, 1);
        Activity hub = Screens.next(1000);
        assertNotNull(hub);
        assertTrue(hub instanceof AttendenceSettingActivity);
        // The hub learns which group to configure only through the "groupId" extra.
        assertEquals("g2", hub.getIntent().getStringExtra("groupId"));
    }

    @Test
    public void groupNameTakesLettersDigitsAndUnderscoreUpTo30() {
        // With an empty answer set, the name rules are checked on the form itself before any
        // answer is needed.
        Att.serve("{}");
        Activity form = Att.open(AddAttendenceActivity.class);
        EditText name = form.findViewById(R.id.attendence_tv_name);

        // A space and "!" fall outside letters, digits and underscore, so the whole text is
        // rejected, the field ends up empty and the coded toast R5JAIX is shown.
        name.setText("late shift!");
        assertEquals("", name.getText().toString());
        assertEquals("R5JAIX", ShadowToast.getTextOfLatestToast());

        // The 34-character input is cut to its first 30 characters instead of being refused.
        name.setText("a234567890123456789012345678901234");
        assertEquals(30, name.getText().length());

        Att.click(form, R.id.toolbar_right_title);
        // The cut 30-character name is still valid, so confirming posts it once.
        assertTrue(Att.requests("POST dukang-attendance/api/attendancegroup").size() == 1);
    }
}
