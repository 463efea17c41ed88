/*
 * Walks the organization chart activity against seeded replies: root Acme (c1) holds the
 * sub-department Sales (d1) and the employee Zed, and Sales holds Ann and Bob. The first test goes
 * down into Sales and back up, checking titles, row counts, search visibility and the intents for
 * settings, a person and department creation. The second reseeds a 20-person Sales and posts a
 * DeleteEmployeeEvent, checking that the department on screen is the one reloaded. The third
 * searches from the root through the address-book search screen.
 */
package com.mellevel.bipolite.fragment.organization;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mellevel.bipolite.AccOrgTesting;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.organization.CompanySettingActivity;
import com.mellevel.bipolite.activity.organization.CreateDepartmentActivity;
import com.mellevel.bipolite.activity.organization.DepartmentSettingActivity;
import com.mellevel.bipolite.activity.organization.OrganizationStructureActivity;
import com.mellevel.bipolite.activity.personal.PersonalShowActivity;
import com.mellevel.bipolite.event.DeleteEmployeeEvent;
import com.mellevel.bipolite.start.Screens;
import com.mellevel.data.cache.ACache;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.mellevel.bipolite.activity.addressbook.AddressBookSearchActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: browse the organization chart from the OrganizationalStructure tile, down and up, to a person and to the settings; search it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrganizationChartJobTest {

    @Before
    public void setUp() {
        // Each key is a request path and each value is the JSON the fake server answers with. The
        // keyword=Sa search reply lists one department hit ahead of one employee hit, which sets
        // the row order the search test taps: row 0 is Sales and row 1 is Sam.
        AccOrgTesting.seed("{"
                + "\"muscat/organizations/c1/path\":[{\"id\":\"c1\",\"name\":\"Acme\"}],"
                + "\"muscat/organizations/d1/path\":[{\"id\":\"c1\",\"name\":\"Acme\"},{\"id\":\"d1\",\"name\":\"Sales\"}],"
                + "\"muscat/organizations/c1/chart\":{\"name\":\"Acme\",\"employee_total\":\"3\","
                + "\"departments\":[{\"id\":\"d1\",\"name\":\"Sales\"}],\"employees\":[{\"id\":\"e9\",\"displayName\":\"Zed\"}]},"
                + "\"muscat/organizations/d1/chart\":{\"name\":\"Sales\",\"employee_total\":\"2\","
                + "\"employees\":[{\"id\":\"e1\",\"displayName\":\"Ann\"},{\"id\":\"e2\",\"displayName\":\"Bob\",\"is_admin\":true}]},"
                + "\"muscat/companies/c1/address_book/search?keyword=Sa\":{"
                + "\"beginDepartmentSearchList\":[{\"id\":\"d1\",\"organizationId\":\"c1\",\"name\":\"Sales\"}],"
                + "\"behindEmployeeVoNameSearchs\":[{\"id\":\"e7\",\"displayName\":\"Sam\",\"admin\":true}]}"
                + "}");
        // The chart loads the c1 root, and the c1 entries above are what answer those requests.
        ACache.get(RuntimeEnvironment.getApplication()).put("company_id", "c1");
    }

    @Test
    public void browseDownToAPersonAndBackUp() {
        // setup() takes the activity through create, start and resume; rows arrive asynchronously,
        // so every count is waited for with until().
        OrganizationStructureActivity chart = Robolectric.buildActivity(OrganizationStructureActivity.class).setup().get();
        RecyclerView rows = chart.findViewById(R.id.organization_recyclerview);
        // Sales, Zed and the footer
        AccOrgTesting.until(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, chart.findViewById(R.id.ll_search).getVisibility());
        // At the root the settings icon opens company settings, while inside a department the same
        // icon opens DepartmentSettingActivity with that department's id.
        AccOrgTesting.click(chart.findViewById(R.id.organization_iv_setting));
        assertEquals(CompanySettingActivity.class.getName(), shadowOf(chart).getNextStartedActivity().getComponent().getClassName());

        // Tapping row 0 (Sales) drills down, and the title turning to "Sales" marks that d1's
        // chart has loaded.
        AccOrgTesting.tapRow(rows, 0);
        AccOrgTesting.until(() -> "Sales".equals(AccOrgTesting.text(chart.getWindow().getDecorView(), R.id.organization_tv_title)));
        // The count is three again, for Ann, Bob and the footer, because Sales has no
        // sub-departments.
        assertEquals(3, rows.getAdapter().getItemCount());
        // Search is offered at the root only; a level without sub-departments offers to create one.
        assertEquals(View.GONE, chart.findViewById(R.id.ll_search).getVisibility());
        // The footer sits at index 2, after the two employees; it is held here and its create link
        // is clicked further down.
        View footer = AccOrgTesting.rowView(rows, 2);
        assertEquals(View.VISIBLE, footer.findViewById(R.id.organization_ll_create).getVisibility());

        // Row 1 is Bob, who is seeded with is_admin true, so the profile intent carries isAdmin
        // true along with the "organization" mode.
        AccOrgTesting.tapRow(rows, 1);
        Intent person = shadowOf(chart).getNextStartedActivity();
        assertEquals(PersonalShowActivity.class.getName(), person.getComponent().getClassName());
        assertEquals("e2", person.getStringExtra("employeeId"));
        assertEquals("organization", person.getStringExtra("personal"));
        assertTrue(person.getBooleanExtra("isAdmin", false));

        AccOrgTesting.click(chart.findViewById(R.id.organization_iv_setting));
        Intent setting = shadowOf(chart).getNextStartedActivity();
        assertEquals(DepartmentSettingActivity.class.getName(), setting.getComponent().getClassName());
        assertEquals("d1", setting.getStringExtra("id"));

        // The create intent passes the current department id in the "list" extra.
        AccOrgTesting.click(footer.findViewById(R.id.organization_tv_create));
        Intent create = shadowOf(chart).getNextStartedActivity();
        assertEquals(CreateDepartmentActivity.class.getName(), create.getComponent().getClassName());
        assertEquals("d1", create.getStringExtra("list"));

        // Returning from Sales reloads c1's chart, so its GET count reaches 2 (the first load plus
        // this one) and the row count goes back to Sales, Zed and the footer.
        AccOrgTesting.click(chart.findViewById(R.id.organization_iv_return));
        AccOrgTesting.until(() -> AccOrgTesting.count("GET muscat/organizations/c1/chart") == 2 && rows.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, chart.findViewById(R.id.ll_search).getVisibility());
        // A second return at the root has no level above it, so the activity finishes.
        AccOrgTesting.click(chart.findViewById(R.id.organization_iv_return));
        assertTrue(chart.isFinishing());
    }

    @Test
    public void anEmployeeDeletedWhileADepartmentIsShown() {
        // Builds 20 employees, Ann as e1 and then e2 to e20 named P2 to P20, so the department
        // shows 21 rows once the footer is counted.
        StringBuilder staff = new StringBuilder("{\"id\":\"e1\",\"displayName\":\"Ann\"}");
        for (int i = 2; i <= 20; i++) {
            staff.append(",{\"id\":\"e").append(i).append("\",\"displayName\":\"P").append(i).append("\"}");
        }
        // Reseeding replaces the setUp data for this test; here c1 holds only Sales, so the root
        // shows 2 rows.
        AccOrgTesting.seed("{\"muscat/organizations/c1/path\":[{\"id\":\"c1\",\"name\":\"Acme\"}],"
                + "\"muscat/organizations/d1/path\":[{\"id\":\"c1\",\"name\":\"Acme\"},{\"id\":\"d1\",\"name\":\"Sales\"}],"
                + "\"muscat/organizations/c1/chart\":{\"name\":\"Acme\",\"departments\":[{\"id\":\"d1\",\"name\":\"Sales\"}]},"
                + "\"muscat/organizations/d1/chart\":{\"name\":\"Sales\",\"employees\":[" + staff + "]}}");
        OrganizationStructureActivity chart = Robolectric.buildActivity(OrganizationStructureActivity.class).setup().get();
        RecyclerView rows = chart.findViewById(R.id.organization_recyclerview);
        AccOrgTesting.until(() -> rows.getAdapter().getItemCount() == 2);
        AccOrgTesting.tapRow(rows, 0);
        AccOrgTesting.until(() -> rows.getAdapter().getItemCount() == 21);
        // The record screen posts this once it deleted a colleague; the list is scrolled before
        // the reload answers.
        EventBus.getDefault().post(new DeleteEmployeeEvent());
        Screens.swipeUp(rows);
        // The wait asks only for more than one row, so it ends whichever level was reloaded, and
        // the assertions below tell which one it was.
        AccOrgTesting.until(() -> rows.getAdapter().getItemCount() > 1);
        // The department on screen is reloaded, not the company root under its title.
        assertEquals(2, AccOrgTesting.count("GET muscat/organizations/d1/chart"));
        assertEquals("Sales", AccOrgTesting.text(chart.getWindow().getDecorView(), R.id.organization_tv_title));
        // The count is 21 (20 employees plus the footer), the same as before the event.
        assertEquals(21, rows.getAdapter().getItemCount());
    }

    @Test
    public void searchFromTheRootOpensADepartmentOrAColleague() {
        OrganizationStructureActivity chart = Robolectric.buildActivity(OrganizationStructureActivity.class).setup().get();
        RecyclerView rows = chart.findViewById(R.id.organization_recyclerview);
        AccOrgTesting.until(() -> rows.getAdapter().getItemCount() == 3);
        // The search bar is visible only at the root, and clicking it starts the search screen
        // with type "organization".
        AccOrgTesting.click(chart.findViewById(R.id.ll_search));
        Intent open = shadowOf(chart).getNextStartedActivity();
        assertEquals("organization", open.getStringExtra("type"));
        // The search activity is built by hand from the captured intent, because Robolectric
        // records started activities without running them.
        AddressBookSearchActivity search = Robolectric.buildActivity(AddressBookSearchActivity.class, open).setup().get();
        EditText box = search.findViewById(R.id.edit_content);
        box.requestFocus();
        // Focus is set on the box and also recorded as the activity's current focus before the
        // editor action is sent.
        shadowOf(search).setCurrentFocus(box);
        box.setText("Sa");
        // The IME search action with "Sa" issues the request seeded under keyword=Sa.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView hits = search.findViewById(R.id.search_recycle_view);
        // There are two hits: the Sales department and the colleague Sam.
        AccOrgTesting.until(() -> hits.getAdapter().getItemCount() == 2);

        // A colleague opens the profile in organization mode; the search stays for the next hit.
        AccOrgTesting.tapRow(hits, 1);
        // Sam's hit is seeded with "admin" true rather than the chart's "is_admin", and the intent
        // still carries isAdmin true.
        Intent person = shadowOf(search).getNextStartedActivity();
        assertEquals(PersonalShowActivity.class.getName(), person.getComponent().getClassName());
        assertEquals("e7", person.getStringExtra("employeeId"));
        assertEquals("organization", person.getStringExtra("personal"));
        assertTrue(person.getBooleanExtra("isAdmin", false));
        assertTrue(!search.isFinishing());
        // A department: the chart goes to it.
        AccOrgTesting.tapRow(hits, 0);
        // Tapping a department finishes the search at once, so the chart beneath it is the one
        // that changes level.
        assertTrue(search.isFinishing());
        AccOrgTesting.until(() -> "Sales".equals(AccOrgTesting.text(chart.getWindow().getDecorView(), R.id.organization_tv_title)));
    }
}
