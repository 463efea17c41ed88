/*
 * Walks the batch move flow. The person picker for department d1 lists three seeded employees, and
 * two of them are tapped. The move button passes their ids to the move-to screen as a string list.
 * That screen shows the company, is expanded to its departments, and the second department is
 * picked and confirmed. The org-structure screen opens, and the recorded PUT names the source
 * department, the target and only the picked employees. setUp seeds d1's chart and c1's members
 * and caches the company id and name that the screens read.
 */
package com.mellevel.bipolite.fragment.organization;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.mellevel.bipolite.AccOrgTesting;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.attendance.batchchoose.BatchChoosePersonActivity;
import com.mellevel.bipolite.activity.attendance.batchchoose.BatchMoveToActivity;
import com.mellevel.bipolite.activity.organization.OrganizationStructureActivity;
import com.mellevel.data.cache.ACache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: move several employees at once (the chart's menu): pick people, pick the target department, confirm. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BatchMoveJobTest {

    @Before
    public void setUp() {
        // d1's chart gives the picker its three people. c1's members give the move-to tree its two
        // departments.
        AccOrgTesting.seed("{"
                + "\"muscat/organizations/d1/chart\":{\"name\":\"Sales\",\"employees\":[{\"id\":\"e1\",\"displayName\":\"Ann\"},"
                + "{\"id\":\"e2\",\"displayName\":\"Bob\"},{\"id\":\"e3\",\"displayName\":\"Cy\"}]},"
                + "\"muscat/organizations/c1/members\":{\"id\":\"c1\",\"name\":\"Acme\",\"departments\":"
                + "[{\"id\":\"d1\",\"name\":\"Sales\"},{\"id\":\"d2\",\"name\":\"Support\"}],\"employees\":[]}"
                + "}");
        // The move-to tree starts from the cached company, not from an extra.
        ACache.get(RuntimeEnvironment.getApplication()).put("company_id", "c1");
        ACache.get(RuntimeEnvironment.getApplication()).put("company_name", "Acme");
    }

    @Test
    public void moveTwoEmployees() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BatchChoosePersonActivity.class);
        intent.putExtra("company_id", "c1");
        intent.putExtra("department_id", "d1");
        // Opened the way the chart's menu would open it, with company and department extras.
        BatchChoosePersonActivity choose = Robolectric.buildActivity(BatchChoosePersonActivity.class, intent).setup().get();
        RecyclerView people = choose.findViewById(R.id.department_recyclerview);
        AccOrgTesting.until(() -> people.getAdapter().getItemCount() == 3);
        // Rows 0 and 2 are e1 and e3. e2 is left out, and the PUT check confirms it is not sent.
        AccOrgTesting.tapRow(people, 0);
        AccOrgTesting.tapRow(people, 2);
        AccOrgTesting.click(choose.findViewById(R.id.choose_move));
        // Read with no wait: the move button starts the next screen at once.
        Intent next = shadowOf(choose).getNextStartedActivity();
        assertEquals(BatchMoveToActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<String> ids = next.getStringArrayListExtra("employee_ids");
        assertEquals(2, ids.size());
        // containsAll, because the order of the ids is not checked.
        assertTrue(ids.containsAll(Arrays.asList("e1", "e3")));

        BatchMoveToActivity moveTo = Robolectric.buildActivity(BatchMoveToActivity.class, next).setup().get();
        RecyclerView departments = moveTo.findViewById(R.id.department_recyclerview);
        // The company first; its sub-departments open under it.
        AccOrgTesting.until(() -> departments.getAdapter().getItemCount() == 1);
        // Taps the expand arrow inside the company row, not the row itself.
        AccOrgTesting.tapInRow(departments, 0, R.id.item_department_tv_down);
        // After expanding, the list holds exactly the two departments, so row 1 is d2.
        AccOrgTesting.until(() -> departments.getAdapter().getItemCount() == 2);
        AccOrgTesting.tapRow(departments, 1);
        AccOrgTesting.click(moveTo.findViewById(R.id.department_tv_confirm));
        AccOrgTesting.until(() -> shadowOf(moveTo).peekNextStartedActivity() != null);
        assertEquals(OrganizationStructureActivity.class.getName(), shadowOf(moveTo).getNextStartedActivity().getComponent().getClassName());
        String put = AccOrgTesting.request("PUT dukang-employee/employees/batch");
        // The source is the department the picker was opened with. The target goes as an array,
        // and e2 must be absent.
        assertTrue(put, put.contains("\"department_id\":\"d1\"") && put.contains("\"to_department_id\":[\"d2\"]")
                && put.contains("\"e1\"") && put.contains("\"e3\"") && !put.contains("\"e2\""));
    }
}
