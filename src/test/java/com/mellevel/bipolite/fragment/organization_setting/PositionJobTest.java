/*
 * Checks the company's position list in two places. In master data, the list is fetched by a POST
 * whose answer holds the positions. In onboarding, HR picks a new employee's position from a list
 * and the choice shows on the employee-info screen. Screens here opens each activity, and
 * Screens.next returns the one a click started, which the tests check by class.
 */
package com.mellevel.bipolite.fragment.organization_setting;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.mellevel.bipolite.AccOrgTesting;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.guide.employee.GuideEmployeeInfoActivity;
import com.mellevel.bipolite.activity.organization_setting.OrganizationSettingActivity;
import com.mellevel.bipolite.kotlin.view.PositionActivity;
import com.mellevel.bipolite.kotlin.view.PositionListActivity;
import com.mellevel.bipolite.start.Screens;
import com.mellevel.data.cache.ACache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Jobs: the company's positions, which the server lists in its answer to a POST: in master data
 * (the OrganizationalInformationSetting tile), and picked for a new employee (the onboarding data
 * that HR's page opens).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PositionJobTest {

    @Before
    public void setUp() {
        // The position list is seeded under a key with the POST method, so it answers the POST
        // request and not a GET.
        AccOrgTesting.seed("{\"dukang-employee/employees/organization/infomation/setting?coOrgId=c1\":{\"positionNum\":\"2\"},"
                + "\"POST dukang-employee/positions\":{\"positionVoList\":[{\"positionId\":\"p1\",\"name\":\"Engineer\"},"
                + "{\"positionId\":\"p2\",\"name\":\"Designer\"}],\"total\":2}}");
        // The cached company id becomes the coOrgId of the position request.
        ACache.get(RuntimeEnvironment.getApplication()).put("company_id", "c1");
    }

    @Test
    public void masterDataListsThePositions() {
        Activity overview = Screens.open(new Intent(RuntimeEnvironment.getApplication(), OrganizationSettingActivity.class));
        AccOrgTesting.click(overview.findViewById(R.id.organization_setting_ll_position));
        Activity positions = Screens.next(2000);
        assertEquals(PositionActivity.class, positions.getClass());
        AccOrgTesting.until(() -> Screens.texts(positions.getWindow().getDecorView()).contains("Designer"));
        assertTrue(Screens.texts(positions.getWindow().getDecorView()).contains("Engineer"));
        // The POST body ends with the company as a JSON object.
        assertTrue(AccOrgTesting.request("POST dukang-employee/positions").endsWith("{\"coOrgId\":\"c1\"}"));
    }

    @Test
    public void aNewEmployeesPositionIsPickedFromTheList() {
        // The extras name the invitee, department and ids the onboarding screen works with.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuideEmployeeInfoActivity.class);
        intent.putExtra("inviteeUser", "Ann");
        intent.putExtra("departmentName", "Sales");
        intent.putExtra("departmentId", "d1");
        intent.putExtra("ejaId", "j1");
        intent.putExtra("noticeId", "");
        intent.putExtra("type", "onboarding");
        Activity info = Screens.open(intent);
        AccOrgTesting.click(info.findViewById(R.id.info_ll_position));
        Activity choose = Screens.next(2000);
        assertEquals(PositionListActivity.class, choose.getClass());
        RecyclerView list = choose.findViewById(R.id.recyclerview);
        // the list's title, then the two positions
        AccOrgTesting.until(() -> list.getAdapter().getItemCount() == 3);
        // Row 2 is the second position, after the title row and the first position.
        AccOrgTesting.tapRow(list, 2);
        // The toolbar action sends the choice back, and the info screen shows it with no wait.
        AccOrgTesting.click(choose.findViewById(R.id.toolbar_right_title));
        assertEquals("Designer", AccOrgTesting.text(info.getWindow().getDecorView(), R.id.info_tv_position));
    }
}
