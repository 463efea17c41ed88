/*
 * Walks the organization master-data screens under Robolectric, starting from
 * OrganizationSettingActivity's counts. addARank opens the rank list and then the detail screen in
 * add mode. It checks that an empty name sends nothing, that a filled form posts the rank, and
 * that the list is fetched again afterwards. laborParty() navigates to the seeded labor-contract
 * party's detail; the second test uses it twice, once to edit and save with a PUT and once to
 * delete after a confirm dialog.
 */
package com.mellevel.bipolite.fragment.organization_setting;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.mellevel.bipolite.AccOrgTesting;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.organization_setting.LaborDetailActivity;
import com.mellevel.bipolite.activity.organization_setting.LaborSubjectActivity;
import com.mellevel.bipolite.activity.organization_setting.OrganizationSettingActivity;
import com.mellevel.bipolite.activity.organization_setting.RankActivity;
import com.mellevel.bipolite.activity.organization_setting.RankDetailActivity;
import com.mellevel.data.cache.ACache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: organization master data from the OrganizationalInformationSetting tile — add a rank; edit, then delete a labor-contract party. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MasterDataJobTest {

    @Before
    public void setUp() {
        // The counts arrive as strings, and the cost-center count of 3 lets the overview load be
        // detected. The labor-party detail answer adds the tax number and address that the list
        // answer lacks.
        AccOrgTesting.seed("{"
                + "\"dukang-employee/employees/organization/infomation/setting?coOrgId=c1\":"
                + "{\"positionNum\":\"2\",\"rankNum\":\"1\",\"laborContractPartiesNum\":\"0\",\"costCenterNum\":\"3\"},"
                + "\"dukang-employee/rank?coOrgId=c1\":[{\"id\":\"r1\",\"name\":\"Senior\",\"code\":\"R1\"}],"
                + "\"dukang-employee/laborcontractparties?coOrgId=c1\":[{\"id\":\"l1\",\"name\":\"Acme Ltd\",\"code\":\"L1\"}],"
                + "\"dukang-employee/laborcontractparties/l1\":{\"id\":\"l1\",\"name\":\"Acme Ltd\",\"code\":\"L1\","
                + "\"dutyParagraph\":\"91310000\",\"companyAddress\":\"1 Main St\"}"
                + "}");
        // Only the company id is needed; requests send it as coOrgId.
        ACache.get(RuntimeEnvironment.getApplication()).put("company_id", "c1");
    }

    @Test
    public void addARank() {
        OrganizationSettingActivity overview = Robolectric.buildActivity(OrganizationSettingActivity.class).setup().get();
        // Waiting on the cost-center count shows the settings answer has been applied, so the rank
        // count can be checked right after without waiting.
        AccOrgTesting.until(() -> AccOrgTesting.text(overview.getWindow().getDecorView(), R.id.organization_setting_tv_cost_status).startsWith("3"));
        assertTrue(AccOrgTesting.text(overview.getWindow().getDecorView(), R.id.organization_setting_tv_rank_status).startsWith("1"));

        AccOrgTesting.click(overview.findViewById(R.id.organization_setting_ll_rank));
        Intent next = shadowOf(overview).getNextStartedActivity();
        assertEquals(RankActivity.class.getName(), next.getComponent().getClassName());
        // Each screen is built from the intent the previous screen recorded, since Robolectric
        // does not start it by itself.
        RankActivity ranks = Robolectric.buildActivity(RankActivity.class, next).setup().get();
        RecyclerView list = ranks.findViewById(R.id.recyclerview);
        // At least two items: the seeded rank plus whatever extra rows the list adds.
        AccOrgTesting.until(() -> AccOrgTesting.request("GET dukang-employee/rank?coOrgId=c1") != null && list.getAdapter().getItemCount() >= 2);

        AccOrgTesting.click(ranks.findViewById(R.id.attendence_tv_add));
        Intent add = shadowOf(ranks).getNextStartedActivity();
        assertEquals("add", add.getStringExtra("type"));
        RankDetailActivity detail = Robolectric.buildActivity(RankDetailActivity.class, add).setup().get();
        // The name is required; an empty one sends nothing.
        AccOrgTesting.click(detail.findViewById(R.id.toolbar_right_title));
        AccOrgTesting.settle();
        assertNull(AccOrgTesting.request("POST dukang-employee/rank"));

        ((EditText) detail.findViewById(R.id.organization_tv_name)).setText("Lead");
        ((EditText) detail.findViewById(R.id.et_code)).setText("R2");
        AccOrgTesting.click(detail.findViewById(R.id.toolbar_right_title));
        // The detail screen finishes once the POST succeeds, so the request is there to read
        // afterwards.
        AccOrgTesting.until(detail::isFinishing);
        String post = AccOrgTesting.request("POST dukang-employee/rank");
        // coOrgId comes from the cached company id, not from anything typed.
        assertTrue(post, post.contains("\"coOrgId\":\"c1\"") && post.contains("\"name\":\"Lead\"") && post.contains("\"code\":\"R2\""));
        // The list and the overview counts reload on OrganizationRankEvent.
        AccOrgTesting.until(() -> AccOrgTesting.count("GET dukang-employee/rank?coOrgId=c1") >= 2);
    }

    /**
     * Goes from the overview to the labor-party list to the detail of l1, building each screen
     * from the recorded intent. It returns only after the address has loaded, so edits are not
     * overwritten by the detail answer.
     */
    private static LaborDetailActivity laborParty() {
        OrganizationSettingActivity overview = Robolectric.buildActivity(OrganizationSettingActivity.class).setup().get();
        AccOrgTesting.click(overview.findViewById(R.id.organization_setting_ll_labor));
        LaborSubjectActivity parties = Robolectric.buildActivity(LaborSubjectActivity.class, shadowOf(overview).getNextStartedActivity()).setup().get();
        RecyclerView list = parties.findViewById(R.id.recyclerview);
        // header, Acme Ltd, footer
        AccOrgTesting.until(() -> list.getAdapter().getItemCount() == 3);
        // Row 1 is the seeded party l1; the tap starts its detail screen in edit mode.
        AccOrgTesting.tapRow(list, 1);
        Intent edit = shadowOf(parties).getNextStartedActivity();
        assertEquals("edit", edit.getStringExtra("type"));
        assertEquals("l1", edit.getStringExtra("itemId"));
        LaborDetailActivity detail = Robolectric.buildActivity(LaborDetailActivity.class, edit).setup().get();
        AccOrgTesting.until(() -> "1 Main St".equals(AccOrgTesting.text(detail.getWindow().getDecorView(), R.id.labor_tv_address)));
        return detail;
    }

    @Test
    public void editThenDeleteALaborContractParty() {
        LaborDetailActivity detail = laborParty();
        ((EditText) detail.findViewById(R.id.organization_tv_name)).setText(" Acme Holdings ");
        ((EditText) detail.findViewById(R.id.labor_tv_number)).setText("91310001 ");
        AccOrgTesting.click(detail.findViewById(R.id.toolbar_right_title));
        AccOrgTesting.until(detail::isFinishing);
        String put = AccOrgTesting.request("PUT dukang-employee/laborcontractparties");
        // The name and tax number are trimmed, while the address and code the user did not touch
        // are sent as loaded, with the id and coOrgId.
        assertTrue(put, put.contains("\"id\":\"l1\"") && put.contains("\"name\":\"Acme Holdings\"") && put.contains("\"dutyParagraph\":\"91310001\"")
                && put.contains("\"companyAddress\":\"1 Main St\"") && put.contains("\"coOrgId\":\"c1\"") && put.contains("\"code\":\"L1\""));

        // A second trip through the screens, because the first detail activity has finished.
        LaborDetailActivity again = laborParty();
        AccOrgTesting.click(again.findViewById(R.id.organization_setting_btn_delete));
        // Deleting asks for confirmation first; only the dialog's confirm button sends the
        // request.
        AccOrgTesting.click(AccOrgTesting.dialogWith(R.id.dialog_delete_group_confirm).findViewById(R.id.dialog_delete_group_confirm));
        // The DELETE path carries the party id and the company as a query parameter.
        AccOrgTesting.until(() -> AccOrgTesting.request("DELETE dukang-employee/laborcontractparties/l1?coOrgId=c1") != null);
    }
}
