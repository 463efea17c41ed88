/*
 * Opens GuideCompanyActivity in its register entry for company c1. The seeded attendance and leave
 * guide answers set whether each step is complete. With attendance not done, the leave setting is
 * disabled and the attendance setting starts GuideAttendanceTimeActivity for c1. With both steps
 * done, the commit view is visible; tapping it posts completion, caches guide_complete as "true"
 * and starts GuideCompleteActivity.
 */
package com.mellevel.bipolite.claims;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.guide.GuideAttendanceTimeActivity;
import com.mellevel.bipolite.activity.guide.GuideCompanyActivity;
import com.mellevel.bipolite.activity.guide.GuideCompleteActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.start.Screens;
import com.mellevel.data.cache.ACache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The company setup guide after registration: the leave step waits for attendance, the
 * attendance step opens, and once both are done the guide is committed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuideCompanyJobTest {

    /**
     * leaveGroup is pasted in as raw JSON, so callers pass "null" for no group or a quoted id such
     * as "\"lg1\"". The two booleans become JSON literals.
     */
    private static Activity openGuide(boolean attendanceDone, String leaveGroup, boolean leaveDone) {
        Lane.start("{\"muscat/company/guide/attendance/c1\":{\"attendanceComplete\":" + attendanceDone + ",\"attendanceGroupId\":\"ag1\",\"toWorkTime\":\"32400\",\"offWorkTime\":\"64800\"},"
                + "\"leave/company/guide/leavegroup/c1\":{\"leaveGroupId\":" + leaveGroup + ",\"leavegroupComplete\":" + leaveDone + "}}");
        Intent intent = new Intent(MyApp.getApp(), GuideCompanyActivity.class);
        intent.putExtra("type", "register");
        intent.putExtra("companyId", "c1");
        intent.putExtra("companyName", "N-1");
        Activity guide = Screens.open(intent);
        Screens.idle(1000);
        return guide;
    }

    @Test
    public void leaveStepWaitsForAttendance() {
        Activity guide = openGuide(false, "null", false);
        // Attendance is incomplete here, so the leave step is shown but cannot be tapped.
        assertFalse(guide.findViewById(R.id.guide_tv_leave_setting).isEnabled());
        Lane.click(guide.findViewById(R.id.guide_tv_attendance_setting));
        // getNextStartedActivity returns the intent the click started without running that screen,
        // so only its target and extras are checked.
        Intent step = shadowOf(MyApp.getApp()).getNextStartedActivity();
        assertEquals(GuideAttendanceTimeActivity.class.getName(), step.getComponent().getClassName());
        assertEquals("c1", step.getStringExtra("companyId"));
    }

    @Test
    public void bothStepsDoneCommitsTheGuide() {
        // Both steps are complete and the leave group is set, which is the state in which the
        // commit view is shown.
        Activity guide = openGuide(true, "\"lg1\"", true);
        assertEquals(View.VISIBLE, guide.findViewById(R.id.guide_tv_commit).getVisibility());
        Lane.click(guide.findViewById(R.id.guide_tv_commit));
        Screens.idle(1000);
        // Only the fact that the completion POST for c1 was sent is checked; the returned request
        // text is ignored.
        Lane.once("POST muscat/company/guide/complete/c1");
        // The cache keeps the flag as the string "true", not as a boolean.
        assertEquals("true", ACache.get(MyApp.getApp()).getAsString("guide_complete"));
        assertEquals(GuideCompleteActivity.class.getName(), shadowOf(MyApp.getApp()).getNextStartedActivity().getComponent().getClassName());
    }
}
