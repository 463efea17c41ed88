/*
 * Exercises the department and company setting screens, each opened by open() with the single
 * extra the chart gives it. setUp seeds department d1, the d1 and c1 charts, c1's members and c1's
 * company record. pickManager follows the chooser intent the settings screen started, taps a row,
 * confirms, and checks the chooser closes, after which the settings screen must show the pick.
 * Each save test waits for its screen to finish before reading the recorded request. It then
 * checks that the body carries both the changed fields and the loaded ones left unchanged.
 */
package com.mellevel.bipolite.fragment.organization;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mellevel.bipolite.AccOrgTesting;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.choose.CommonChooseDepartmentActivity;
import com.mellevel.bipolite.activity.organization.ChoosePersonActivity;
import com.mellevel.bipolite.activity.organization.CompanySettingActivity;
import com.mellevel.bipolite.activity.organization.CreateDepartmentActivity;
import com.mellevel.bipolite.activity.organization.DepartmentSettingActivity;
import com.mellevel.data.cache.ACache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs: create a department; edit it, set its manager, delete it; set the company manager — each
 * screen opened with the extras the organization chart gives it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DepartmentJobTest {

    @Before
    public void setUp() {
        // d1's parent is c1 and its manager is e1. The company's manager is e9. Tests assert
        // against these loaded values.
        AccOrgTesting.seed("{"
                + "\"dukang-organization/departments/d1\":{\"id\":\"d1\",\"name\":\"Sales\",\"code\":\"S1\",\"parent_id\":\"c1\","
                + "\"parent_name\":\"Acme\",\"header_employee_id\":\"e1\",\"header_employee_name\":\"Ann\"},"
                + "\"muscat/organizations/d1/chart\":{\"name\":\"Sales\",\"employees\":[{\"id\":\"e1\",\"displayName\":\"Ann\"},{\"id\":\"e2\",\"displayName\":\"Bob\"}]},"
                + "\"muscat/organizations/c1/chart\":{\"name\":\"Acme\",\"employees\":[{\"id\":\"e3\",\"displayName\":\"Cy\"}]},"
                + "\"muscat/organizations/c1/members\":{\"id\":\"c1\",\"name\":\"Acme\",\"departments\":"
                + "[{\"id\":\"d1\",\"name\":\"Sales\"},{\"id\":\"d2\",\"name\":\"Support\"}],\"employees\":[]},"
                + "\"muscat/companies/c1\":{\"company_id\":\"c1\",\"company_name\":\"Acme\",\"header_employee_id\":\"e9\",\"header_employee_name\":\"Dee\"}"
                + "}");
        ACache.get(RuntimeEnvironment.getApplication()).put("company_id", "c1");
    }

    /**
     * Builds a screen with one string extra and runs it through setup.
     */
    private static <T extends android.app.Activity> T open(Class<T> screen, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra(key, value);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Picks the person at the row in the manager chooser that the given screen opened, and confirms. */
    private static void pickManager(android.app.Activity from, int row) {
        // Removes the chooser intent, so a later read sees nothing left from this step.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(ChoosePersonActivity.class.getName(), next.getComponent().getClassName());
        ChoosePersonActivity chooser = Robolectric.buildActivity(ChoosePersonActivity.class, next).setup().get();
        RecyclerView people = chooser.findViewById(R.id.choose_person_recyclerview);
        // Waits until the wanted row exists, not for the full list.
        AccOrgTesting.until(() -> people.getAdapter().getItemCount() > row);
        // let the rest of the people's answer land before the tap
        AccOrgTesting.settle();
        AccOrgTesting.tapRow(people, row);
        AccOrgTesting.click(chooser.findViewById(R.id.toolbar_right_title));
        // Confirm closes the chooser at once, with no server call.
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void createADepartmentUnderTheCurrentOne() {
        // The "list" extra d1 becomes the new department's parent_id.
        CreateDepartmentActivity create = open(CreateDepartmentActivity.class, "list", "d1");
        TextView save = create.findViewById(R.id.toolbar_right_title);
        EditText name = create.findViewById(R.id.attendence_et_name);
        // A name of only spaces keeps save disabled, so the name is trimmed before the check.
        name.setText("   ");
        assertFalse(save.isEnabled());
        name.setText("North");
        ((EditText) create.findViewById(R.id.attendence_et_code)).setText(" N1 ");
        assertTrue(save.isEnabled());
        AccOrgTesting.click(save);
        AccOrgTesting.until(create::isFinishing);
        String post = AccOrgTesting.request("POST dukang-organization/departments");
        assertTrue(post, post.contains("\"name\":\"North\"") && post.contains("\"code\":\"N1\"") && post.contains("\"parent_id\":\"d1\""));
    }

    @Test
    public void editADepartmentAndItsManager() {
        DepartmentSettingActivity setting = open(DepartmentSettingActivity.class, "id", "d1");
        EditText name = setting.findViewById(R.id.department_setting_et_name);
        // Waits for the loaded department, so the edit below replaces text that has already
        // arrived.
        AccOrgTesting.until(() -> "Sales".equals(name.getText().toString()));
        assertEquals("Ann", AccOrgTesting.text(setting.getWindow().getDecorView(), R.id.department_setting_tv_manager));

        AccOrgTesting.click(setting.findViewById(R.id.department_setting_ll_manager));
        // Row 1 of d1's chart is Bob (e2). The label updates as soon as the chooser confirms.
        pickManager(setting, 1);
        assertEquals("Bob", AccOrgTesting.text(setting.getWindow().getDecorView(), R.id.department_setting_tv_manager));
        name.setText("Sales East");
        AccOrgTesting.click(setting.findViewById(R.id.toolbar_right_title));

        AccOrgTesting.until(setting::isFinishing);
        String put = AccOrgTesting.request("PUT dukang-organization/departments/d1");
        // Parent and code were not touched on screen but must go back as loaded.
        assertTrue(put, put.contains("\"name\":\"Sales East\"") && put.contains("\"header_employee_id\":\"e2\"")
                && put.contains("\"parent_id\":\"c1\"") && put.contains("\"code\":\"S1\""));
    }

    @Test
    public void moveADepartmentUnderAnother() {
        // The superior label shows the cached company name when the parent is the company.
        ACache.get(RuntimeEnvironment.getApplication()).put("company_name", "Acme");
        DepartmentSettingActivity setting = open(DepartmentSettingActivity.class, "id", "d1");
        View screen = setting.getWindow().getDecorView();
        AccOrgTesting.until(() -> "Acme".equals(AccOrgTesting.text(screen, R.id.department_setting_tv_superior)));
        AccOrgTesting.click(setting.findViewById(R.id.department_setting_ll_superior));
        Intent next = shadowOf(setting).getNextStartedActivity();
        // The message names the failure if the superior row starts no screen.
        assertNotNull("the superior row opens nothing", next);
        assertEquals(CommonChooseDepartmentActivity.class.getName(), next.getComponent().getClassName());
        CommonChooseDepartmentActivity picker = Robolectric.buildActivity(CommonChooseDepartmentActivity.class, next).setup().get();
        RecyclerView tree = picker.findViewById(R.id.department_recyclerview);
        // The picker starts with the company row only. Expanding it replaces the row with the two
        // departments.
        AccOrgTesting.until(() -> tree.getAdapter().getItemCount() == 1);
        AccOrgTesting.tapInRow(tree, 0, R.id.item_department_tv_down);
        AccOrgTesting.until(() -> tree.getAdapter().getItemCount() == 2);
        // The department can't become its own superior.
        assertEquals(View.GONE, AccOrgTesting.rowView(tree, 0).findViewById(R.id.item_department_iv_status).getVisibility());
        // Row 1 is d2. Confirming updates the label at once, with no wait.
        AccOrgTesting.tapRow(tree, 1);
        AccOrgTesting.click(picker.findViewById(R.id.department_tv_confirm));
        assertEquals("Support", AccOrgTesting.text(screen, R.id.department_setting_tv_superior));

        AccOrgTesting.click(setting.findViewById(R.id.toolbar_right_title));
        AccOrgTesting.until(setting::isFinishing);
        String put = AccOrgTesting.request("PUT dukang-organization/departments/d1");
        // Only the parent changes. The loaded name is kept.
        assertTrue(put, put.contains("\"parent_id\":\"d2\"") && put.contains("\"name\":\"Sales\""));
    }

    @Test
    public void deleteADepartment() {
        DepartmentSettingActivity setting = open(DepartmentSettingActivity.class, "id", "d1");
        // The delete is only tapped once the department's GET is recorded.
        AccOrgTesting.until(() -> AccOrgTesting.request("GET dukang-organization/departments/d1") != null);
        AccOrgTesting.click(setting.findViewById(R.id.department_setting_tv_delete));
        // The dialog is found through the settings screen's decor view. Its button with this id is
        // the one the DELETE check below follows.
        AccOrgTesting.click(setting.getWindow().getDecorView().findViewById(R.id.dialog_delete_group_cancel));
        AccOrgTesting.until(setting::isFinishing);
        assertNotNull(AccOrgTesting.request("DELETE dukang-organization/departments/d1"));
    }

    @Test
    public void setTheCompanyManager() {
        CompanySettingActivity company = open(CompanySettingActivity.class, "id", "c1");
        // Wait for the loaded company itself (not only its request): a late answer would put back
        // the old manager over the picked one, whichever test ran before.
        AccOrgTesting.until(() -> "Dee".equals(AccOrgTesting.text(company.getWindow().getDecorView(), R.id.company_setting_tv_manager)));
        AccOrgTesting.click(company.findViewById(R.id.company_setting_ll_manager));
        // peek leaves the intent for pickManager. The chooser receives the current manager e9.
        assertEquals("e9", shadowOf(company).peekNextStartedActivity().getStringExtra("headerEmployeeId"));
        // Row 0 of c1's chart is Cy (e3).
        pickManager(company, 0);
        AccOrgTesting.until(() -> "Cy".equals(AccOrgTesting.text(company.getWindow().getDecorView(), R.id.company_setting_tv_manager)));
        AccOrgTesting.click(company.findViewById(R.id.toolbar_right_title));
        AccOrgTesting.until(company::isFinishing);
        String put = AccOrgTesting.request("PUT muscat/companies/c1");
        // The name was not edited, so the loaded name goes back with the new manager.
        assertTrue(put, put.contains("\"header_employee_id\":\"e3\"") && put.contains("\"company_name\":\"Acme\""));
    }

    @Test
    public void renameTheCompany() {
        CompanySettingActivity company = open(CompanySettingActivity.class, "id", "c1");
        // Waits for the loaded manager label, as in the test above, before editing.
        AccOrgTesting.until(() -> "Dee".equals(AccOrgTesting.text(company.getWindow().getDecorView(), R.id.company_setting_tv_manager)));
        ((EditText) company.findViewById(R.id.company_setting_et_name)).setText("Acme Group");
        AccOrgTesting.click(company.findViewById(R.id.toolbar_right_title));
        AccOrgTesting.until(company::isFinishing);
        String put = AccOrgTesting.request("PUT muscat/companies/c1");
        // The manager was not picked, so the loaded e9 goes back with the new name.
        assertTrue(put, put.contains("\"company_name\":\"Acme Group\"") && put.contains("\"header_employee_id\":\"e9\""));
    }
}
