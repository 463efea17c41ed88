/*
 * Opens MyCommissionActivity on a seed with one year, one cycle and two organization amounts, and
 * checks that the year and the cycle are listed. A tap on the cycle's row opens
 * CommissionDetailActivity with that cycle's cycleDetailId. The test then checks the second
 * organization and the total shown there.
 */
package com.mellevel.bipolite.claims;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.kotlin.view.CommissionDetailActivity;
import com.mellevel.bipolite.kotlin.view.MyCommissionActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.start.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * My commission: the cycles of the year the server offers, and one cycle's amounts per
 * commission organization with their total rounded half up.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class CommissionJobTest {

    /**
     * The cycle list key carries its full query: year 2023, coOrgId c1 and employeeId e1. The
     * detail answer holds two organizations with subAmount 3.1 and 2.256.
     */
    private static final String SEED = "{"
            + "\"dukang-commission/employeeCommission/years\":[\"2023\"],"
            + "\"dukang-commission/employeeCommissions?year=2023&coOrgId=c1&employeeId=e1\":{\"syncTime\":\"1700000000000\",\"employeeCommissionListVoList\":["
            + "{\"cycleDetailId\":\"cd1\",\"cycleName\":\"CY-1\",\"cycleStartTime\":\"1700000000000\",\"cycleEndTime\":\"1700000000000\"}]},"
            + "\"dukang-commission/employeeCommission/detail\":["
            + "{\"commissionOrgnizationId\":\"o1\",\"commissionOrgnizationName\":\"ORG-1\",\"subAmount\":\"3.1\",\"syncTime\":\"1700000000000\",\"employeeCommissionDetailVos\":[]},"
            + "{\"commissionOrgnizationId\":\"o2\",\"commissionOrgnizationName\":\"ORG-2\",\"subAmount\":\"2.256\",\"syncTime\":\"1700000000000\",\"employeeCommissionDetailVos\":[]}]}";

    @Before
    public void setUp() {
        // The same seed is set before each test runs.
        Lane.start(SEED);
    }

    @Test
    public void cyclesOfTheYearAndOneCyclesTotal() {
        Activity year = Screens.open(new Intent(MyApp.getApp(), MyCommissionActivity.class));
        Screens.idle(1000);
        String shown = Screens.describe(year);
        assertTrue(shown, shown.contains("2023"));
        assertTrue(shown, shown.contains("CY-1"));

        // Row 0 of the list is its header.
        Lane.tapRow((RecyclerView) year.findViewById(R.id.mRecyclerView), 1);
        Activity cycle = Screens.next(3000);
        // The started screen must be the detail screen itself, and its intent must carry the
        // tapped cycle's id.
        assertEquals(CommissionDetailActivity.class, cycle.getClass());
        assertEquals("cd1", cycle.getIntent().getStringExtra("cycleDetailId"));
        Screens.idle(1000);
        shown = Screens.describe(cycle);
        assertTrue(shown, shown.contains("ORG-2"));
        // 3.1 + 2.256 = 5.356, which rounds half up to 5.36 at two places; the text before the
        // colon is compared exactly as it stands.
        assertTrue(shown, shown.contains("7PY3RB:5.36"));
    }
}
