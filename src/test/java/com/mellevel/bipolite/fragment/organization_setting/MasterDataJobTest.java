package com.mellevel.bipolite.fragment.organization_setting;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.mellevel.bipolite.AccOrgTesting;
import com.mellevel.bipolite.R;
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

/** Job: organization master data from the OrganizationalInformationSetting tile — add a rank. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MasterDataJobTest {

    @Before
    public void setUp() {
        AccOrgTesting.seed("{"
                + "\"dukang-employee/employees/organization/infomation/setting?coOrgId=c1\":"
                + "{\"positionNum\":\"2\",\"rankNum\":\"1\",\"laborContractPartiesNum\":\"0\",\"costCenterNum\":\"3\"},"
                + "\"dukang-employee/rank?coOrgId=c1\":[{\"id\":\"r1\",\"name\":\"Senior\",\"code\":\"R1\"}]"
                + "}");
        ACache.get(RuntimeEnvironment.getApplication()).put("company_id", "c1");
    }

    @Test
    public void addARank() {
        OrganizationSettingActivity overview = Robolectric.buildActivity(OrganizationSettingActivity.class).setup().get();
        AccOrgTesting.until(() -> AccOrgTesting.text(overview.getWindow().getDecorView(), R.id.organization_setting_tv_cost_status).startsWith("3"));
        assertTrue(AccOrgTesting.text(overview.getWindow().getDecorView(), R.id.organization_setting_tv_rank_status).startsWith("1"));

        AccOrgTesting.click(overview.findViewById(R.id.organization_setting_ll_rank));
        Intent next = shadowOf(overview).getNextStartedActivity();
        assertEquals(RankActivity.class.getName(), next.getComponent().getClassName());
        RankActivity ranks = Robolectric.buildActivity(RankActivity.class, next).setup().get();
        RecyclerView list = ranks.findViewById(R.id.recyclerview);
        AccOrgTesting.until(() -> AccOrgTesting.request("GET dukang-employee/rank?coOrgId=c1") != null && list.getAdapter().getItemCount() >= 2);

        AccOrgTesting.layout(list);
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
        AccOrgTesting.until(detail::isFinishing);
        String post = AccOrgTesting.request("POST dukang-employee/rank");
        assertTrue(post, post.contains("\"coOrgId\":\"c1\"") && post.contains("\"name\":\"Lead\"") && post.contains("\"code\":\"R2\""));
        // The list and the overview counts reload on OrganizationRankEvent.
        AccOrgTesting.until(() -> AccOrgTesting.count("GET dukang-employee/rank?coOrgId=c1") >= 2);
    }
}
