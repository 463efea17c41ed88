package com.mellevel.bipolite.bind;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.mellevel.bipolite.activity.calendar.CalendarActivity;
import com.mellevel.bipolite.activity.calendar.ChooseCalendarActivity;
import com.mellevel.bipolite.claims.Lane;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The personal calendar, opened as the home grid's calendar item opens it (no extras): its bound
 * toolbar shows the switch icon for an employee who heads an organization, and that icon's bound
 * click opens the calendar chooser with the organization ids.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class CalendarJobTest {

    @Test
    public void headOfOrganizationSwitchesCalendar() {
        Lane.start("{\"muscat/organizations/employee/header\":[{\"orgId\":\"7\",\"header\":true},{\"orgId\":\"8\",\"header\":false}]}");
        Activity calendar = Screens.open(new Intent(MyApp.getApp(), CalendarActivity.class));
        Screens.idle(1500);
        Lane.once("GET muscat/organizations/employee/header?employeeId=e1");

        View switchIcon = calendar.findViewById(com.mellevel.bipolite.online.R.id.toolbar_right_title);
        assertEquals(Screens.describe(calendar), View.VISIBLE, switchIcon.getVisibility());

        Lane.click(switchIcon);
        Intent chooser = Shadows.shadowOf(MyApp.getApp()).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(ChooseCalendarActivity.class.getName(), chooser.getComponent().getClassName());
        assertEquals("[7]", chooser.getStringExtra("orgIds"));
    }
}
