/*
 * Checks the reimbursement list end to end against seeded server answers. setUp loads a
 * claim-employee record and one year group holding one claim, and the screen is opened and idled
 * so its requests complete before its text is searched. The year list nests a claim list inside
 * each year row, so the claim is reached through row 0 of the outer list and then row 0 of the
 * inner one. Tapping that claim must start the claim detail screen.
 */
package com.mellevel.bipolite.claims;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.quick_in.claim.ClaimApplyDetailActivity;
import com.mellevel.bipolite.activity.quick_in.invoice.ReimbursementActivity;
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
import static org.robolectric.Shadows.shadowOf;

/**
 * My reimbursements as the MyReimbursement tile opens it: my claims by year with amount,
 * category and status; one opens as "my_claim".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class ReimbursementJobTest {

    private static final String SEED = "{"
            + "\"dukang-claim/claimEmployee/e1\":{\"id\":\"g1\",\"currency\":\"CNY\"},"
            + "\"dukang-claim/claim/employee?employeeId=e1&scope=ALL&limit=2000&offset=0\":[{\"year\":\"2023\",\"claimApproveFormRecordVoList\":["
            + "{\"claimApproveFormId\":\"f1\",\"claimCategoryName\":\"CAT-1\",\"claimAllAmount\":\"12.34\",\"currency\":\"CNY\",\"createdTime\":\"1700000000000\",\"status\":\"AGREED\"}]}]}";

    @Before
    public void setUp() {
        Lane.start(SEED);
    }

    @Test
    public void myClaimsByYear() {
        Activity screen = Screens.open(new Intent(MyApp.getApp(), ReimbursementActivity.class));
        Screens.idle(1000);
        String shown = Screens.describe(screen);
        assertTrue(shown, shown.contains("2023"));
        // The amount appears as currency then value, "CNY" and "12.34" from the seeded claim,
        // after its label text.
        assertTrue(shown, shown.contains("YQUUGK:CNY 12.34"));
        assertTrue(shown, shown.contains("HSTMOD:CAT-1"));
        assertTrue(shown, shown.contains("4MGQ05"));

        RecyclerView years = screen.findViewById(com.mellevel.bipolite.online.R.id.recyclerview);
        // The inner list lives inside the year row's view, so the outer row must already be bound
        // or the view holder lookup returns null; the idle above gives the adapter time to bind
        // it.
        RecyclerView claims = years.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_recyclerview);
        Lane.tapRow(claims, 0);
        Intent opened = shadowOf(MyApp.getApp()).getNextStartedActivity();
        assertEquals(ClaimApplyDetailActivity.class.getName(), opened.getComponent().getClassName());
        // formId carries the claim's claimApproveFormId, which is "f1" in the seed.
        assertEquals("f1", opened.getStringExtra("formId"));
        assertEquals("my_claim", opened.getStringExtra("type"));
    }
}
