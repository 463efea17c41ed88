/*
 * Opens the my-applications and my-approvals lists under Robolectric, each served one claim. For
 * each list it checks the count heading and the title shown, then taps the first row to see which
 * claim detail starts. The two lists read different shapes: an application item carries the form
 * at its top level, while an approval item wraps it in an oa object.
 */
package com.mellevel.bipolite.claims;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.quick_in.ApplicationActivity;
import com.mellevel.bipolite.activity.quick_in.ApprovalActivity;
import com.mellevel.bipolite.activity.quick_in.claim.ClaimApplyDetailActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.start.Screens;
import com.mellevel.bipolite.utils.SAKIUtils;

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
 * My applications and my approvals as the MyApplication and MyApproval tiles open them:
 * the lists with their counts, and a claim opened from each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class ApplicationsJobTest {

    /**
     * Both lists report a total of 1; the application is form f1 and the approval is form f2.
     */
    private static final String SEED = "{"
            + "\"dukang-employee/employee/application_list\":{\"dataTotalNum\":1,\"num\":1,\"oaApprovalList\":["
            + "{\"formId\":\"f1\",\"type\":\"CLAIM\",\"title\":\"A-1\",\"applyTime\":\"1700000000000\",\"status\":\"S-1\"}]},"
            + "\"dukang-employee/employee/approval_list\":{\"dataTotalNum\":1,\"num\":1,\"myApprovalVoList\":["
            + "{\"type\":\"OA\",\"applyTime\":\"1700000000000\",\"oa\":{\"formId\":\"f2\",\"type\":\"CLAIM\",\"title\":\"B-1\",\"status\":\"S-2\",\"applyTime\":\"1700000000000\"}}]}}";

    @Before
    public void setUp() {
        Lane.start(SEED);
        // The count headings are coded templates with a {number} place, so a heading of the code
        // followed by 1 proves the count was filled in.
        SAKIUtils.saveLang("en", "{\"QY2HAO\":\"QY2HAO {number}\",\"LBFXI1\":\"LBFXI1 {number}\"}", "1");
    }

    @Test
    public void myApplicationsAndApprovals() {
        Activity mine = Screens.open(new Intent(MyApp.getApp(), ApplicationActivity.class));
        String shown = Screens.describe(mine);
        assertTrue(shown, shown.contains("QY2HAO 1"));
        assertTrue(shown, shown.contains("A-1"));
        // Row 0 is the only application, and the intent it starts must target the claim detail
        // with form f1.
        Lane.tapRow((RecyclerView) mine.findViewById(R.id.approval_list_recyclerview), 0);
        Intent opened = shadowOf(MyApp.getApp()).getNextStartedActivity();
        assertEquals(ClaimApplyDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("f1", opened.getStringExtra("formId"));

        // The approvals screen opens in the same test, after the applications tap has already been
        // taken from the started-activity queue.
        Activity toApprove = Screens.open(new Intent(MyApp.getApp(), ApprovalActivity.class));
        shown = Screens.describe(toApprove);
        assertTrue(shown, shown.contains("LBFXI1 1"));
        assertTrue(shown, shown.contains("B-1"));
        Lane.tapRow((RecyclerView) toApprove.findViewById(R.id.approval_list_recyclerview), 0);
        opened = shadowOf(MyApp.getApp()).getNextStartedActivity();
        // The approval row's form id is read from inside its oa object.
        assertEquals("f2", opened.getStringExtra("formId"));
    }
}
