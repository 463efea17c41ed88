/*
 * Two independent Robolectric checks of the commission screens, each serving one endpoint and
 * opening one activity at a 360×640 dp configuration. The first builds the offered year list
 * around the device's current year, so the default is checked against whatever year the run
 * happens in. The second opens a cycle detail that holds a single organization.
 */
package com.mellevel.bipolite.guides;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.claims.Lane;
import com.mellevel.bipolite.kotlin.view.CommissionDetailActivity;
import com.mellevel.bipolite.kotlin.view.MyCommissionActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * My commission, the cases claims/CommissionJobTest leaves out: the current year is the
 * default when the server offers it, and a cycle with a single organization shows no total.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class CommissionRulesTest {

    @Test
    public void theCurrentYearIsTheDefaultWhenOffered() {
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        // The current year is placed in the middle of the offered list, so a screen that simply
        // took the first or last entry would not match.
        Lane.start("{\"dukang-commission/employeeCommission/years\":[\"2019\",\"" + year + "\",\"2020\"]}");
        Activity screen = Screens.open(new Intent(MyApp.getApp(), MyCommissionActivity.class));
        Screens.idle(1000);
        // The trailing & stops a longer parameter value that merely starts with the year from
        // passing.
        assertTrue(Taps.once("GET dukang-commission/employeeCommissions").contains("year=" + year + "&"));
        assertEquals(year, ((TextView) screen.findViewById(R.id.toolbarCommissionRight)).getText().toString());
    }

    @Test
    public void aSingleOrganizationShowsNoTotal() {
        // The body holds exactly one organization entry, with an empty detail list; this single
        // entry is the condition under which tvTotal must be GONE.
        Lane.start("{\"dukang-commission/employeeCommission/detail\":[{\"commissionOrgnizationId\":\"o1\",\"commissionOrgnizationName\":\"ORG-1\","
                + "\"subAmount\":\"3.1\",\"syncTime\":\"1700000000000\",\"employeeCommissionDetailVos\":[]}]}");
        Intent intent = new Intent(MyApp.getApp(), CommissionDetailActivity.class);
        intent.putExtra("name", "CY-1");
        intent.putExtra("cycleDetailId", "cd1");
        Activity cycle = Screens.open(intent);
        Screens.idle(1000);
        assertTrue(Taps.once("GET dukang-commission/employeeCommission/detail").contains("cycleDetailId=cd1"));
        // The second idle after the request lets the list render before the screen's text is
        // described.
        Screens.idle(300);
        assertTrue(Screens.describe(cycle).contains("ORG-1"));
        assertEquals(View.GONE, cycle.findViewById(R.id.tvTotal).getVisibility());
    }
}
