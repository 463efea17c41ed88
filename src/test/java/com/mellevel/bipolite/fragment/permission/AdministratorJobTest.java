/*
 * Drives administrator management from PermissionManageActivity under Robolectric. The seed gives
 * one admin (e2) and the company's two services, and the cache marks the user, e1, as super admin.
 * chooser() checks the person chooser that was started, waits for the member list, checks that the
 * user's own row does nothing, and taps e3. The tests add e3 with a privilege and delete e2, grant
 * e2 a second privilege, and transfer the super-admin role from e1 to e3. The transfer test
 * confirms it through the PUT and the cached flag.
 */
package com.mellevel.bipolite.fragment.permission;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.mellevel.bipolite.AccOrgTesting;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.permission.ChoosePermissionActivity;
import com.mellevel.bipolite.activity.permission.PermissionManageActivity;
import com.mellevel.bipolite.activity.permission.TransferManagerActivity;
import com.mellevel.bipolite.activity.permission.ChooseManagerActivity;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: manage administrators from the AuthorityManagement tile — add one, privileges of one, delete one, transfer of the super admin. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdministratorJobTest {
    /**
     * Kept as a field so the transfer test can read is_super_admin after the save.
     */
    private ACache cache;

    @Before
    public void setUp() {
        // The members tree has e1, marked admin, and e3 with no departments. The brief profile
        // names e1 as the current user, and e2 already holds OrganizationalStructure.
        AccOrgTesting.seed("{"
                + "\"muscat/platformadmins/admins?companyId=c1\":[{\"employeeId\":\"e2\",\"employeeName\":\"Bob\",\"privilegeNum\":\"1\"}],"
                + "\"muscat/companies/c1/services?platform=app\":[\"OrganizationalStructure\",\"OnBoarding\"],"
                + "\"muscat/appfeatures/privileges?employeeId=e2\":[\"OrganizationalStructure\"],"
                + "\"muscat/employees/brief_profile?company_id=c1\":{\"employee_id\":\"e1\",\"displayName\":\"Ann\"},"
                + "\"muscat/organizations/c1/members\":{\"id\":\"c1\",\"name\":\"Acme\",\"departments\":[],"
                + "\"employees\":[{\"id\":\"e1\",\"displayName\":\"Ann\",\"is_admin\":true},{\"id\":\"e3\",\"displayName\":\"Cy\"}]}"
                + "}");
        cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("company_id", "c1");
        // The flag starts at "true"; the transfer test expects the app to turn it to "false".
        cache.put("is_super_admin", "true");
        cache.put("company_name", "Acme");
    }

    /** The person chooser the given screen opened: taps the row (after the department header). */
    private static ChooseManagerActivity chooser(android.app.Activity from, String type) {
        // The chooser must be the next activity the given screen started, opened in the stated
        // mode.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(ChooseManagerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(type, next.getStringExtra("type"));
        // Built from the recorded intent, as Robolectric does not start it.
        ChooseManagerActivity chooser = Robolectric.buildActivity(ChooseManagerActivity.class, next).setup().get();
        RecyclerView people = chooser.findViewById(R.id.organization_recycleview);
        // the department header, Ann, Cy
        AccOrgTesting.until(() -> people.getAdapter().getItemCount() == 3);
        // The administrator herself is not offered.
        AccOrgTesting.tapRow(people, 1);
        assertNull(shadowOf(chooser).peekNextStartedActivity());
        assertFalse(chooser.isFinishing());
        // Row 2 is e3. What follows depends on the mode: in "new" the chooser starts the
        // privileges screen, and in "transfer" it finishes with the pick.
        AccOrgTesting.tapRow(people, 2);
        return chooser;
    }

    @Test
    public void addAnAdministratorThenDeleteOne() {
        PermissionManageActivity admins = Robolectric.buildActivity(PermissionManageActivity.class).setup().get();
        RecyclerView list = admins.findViewById(R.id.recyclerview);
        // The three rows are the header, e2 and a footer; the footer at row 2 holds the add
        // button.
        AccOrgTesting.until(() -> list.getAdapter().getItemCount() == 3);
        AccOrgTesting.click(AccOrgTesting.rowView(list, 2).findViewById(R.id.attendence_tv_add));
        ChooseManagerActivity chooser = chooser(admins, "new");
        // The chooser passes the mode on, with e3 as the employee to grant privileges to.
        Intent next = shadowOf(chooser).getNextStartedActivity();
        assertEquals("new", next.getStringExtra("type"));
        assertEquals("e3", next.getStringExtra("employeeId"));

        ChoosePermissionActivity choose = Robolectric.buildActivity(ChoosePermissionActivity.class, next).setup().get();
        RecyclerView features = choose.findViewById(R.id.recycleview);
        // The employee's privileges answer after the list shows and resets the choice: wait for it.
        AccOrgTesting.until(() -> AccOrgTesting.request("GET muscat/appfeatures/privileges?employeeId=e3") != null
                && features.getAdapter().getItemCount() >= 4);
        // settle lets the late privilege answer finish resetting the choices before the tap, so
        // the tap is not undone.
        AccOrgTesting.settle();
        // Row 2 is OrganizationalStructure, which becomes the only code posted.
        AccOrgTesting.tapRow(features, 2);
        // In this mode the confirm button sits in the list's last row.
        AccOrgTesting.click(AccOrgTesting.rowView(features, features.getAdapter().getItemCount() - 1).findViewById(R.id.company_setting_tv_confirm));
        AccOrgTesting.until(() -> AccOrgTesting.request("POST muscat/appfeatures/privileges") != null);
        String post = AccOrgTesting.request("POST muscat/appfeatures/privileges");
        assertTrue(post, post.contains("\"employeeId\":\"e3\"") && post.contains("\"appFeatureCodeList\":[\"OrganizationalStructure\"]"));
        // The list reloads on ChoosePermissionEvent.
        AccOrgTesting.until(() -> AccOrgTesting.count("GET muscat/platformadmins/admins") >= 2);

        // Delete Bob from his privileges screen.
        AccOrgTesting.tapRow(list, 1);
        // Tapping e2's row starts its privileges screen in edit mode, built here from the recorded
        // intent.
        ChoosePermissionActivity edit = Robolectric.buildActivity(ChoosePermissionActivity.class, shadowOf(admins).getNextStartedActivity()).setup().get();
        RecyclerView own = edit.findViewById(R.id.recycleview);
        AccOrgTesting.until(() -> own.getAdapter().getItemCount() >= 4);
        // The delete button also sits in the last row.
        AccOrgTesting.click(AccOrgTesting.rowView(own, own.getAdapter().getItemCount() - 1).findViewById(R.id.company_setting_tv_delete));
        AccOrgTesting.click(AccOrgTesting.dialogWith(R.id.dialog_delete_group_confirm).findViewById(R.id.dialog_delete_group_confirm));
        // The DELETE path names e2, the admin whose screen was open.
        AccOrgTesting.until(() -> AccOrgTesting.request("DELETE muscat/platformadmins/admins/e2") != null);
    }

    @Test
    public void grantAPrivilegeToAnAdministrator() {
        PermissionManageActivity admins = Robolectric.buildActivity(PermissionManageActivity.class).setup().get();
        RecyclerView list = admins.findViewById(R.id.recyclerview);
        // header row + Bob + footer row
        AccOrgTesting.until(() -> list.getAdapter().getItemCount() == 3);
        // Row 1 is e2, after the header row.
        AccOrgTesting.tapRow(list, 1);
        Intent next = shadowOf(admins).getNextStartedActivity();
        assertEquals("edit", next.getStringExtra("type"));
        assertEquals("e2", next.getStringExtra("employeeId"));

        ChoosePermissionActivity choose = Robolectric.buildActivity(ChoosePermissionActivity.class, next).setup().get();
        RecyclerView features = choose.findViewById(R.id.recycleview);
        // section header, OrganizationalStructure (chosen), OnBoarding
        AccOrgTesting.until(() -> AccOrgTesting.request("GET muscat/appfeatures/privileges") != null
                && features.getAdapter().getItemCount() >= 3);
        // settle applies the late privilege answer before the tap, as in the add test.
        AccOrgTesting.settle();
        int onBoardingRow = 3; // the adapter's header view, the section title, OrganizationalStructure, OnBoarding
        AccOrgTesting.tapRow(features, onBoardingRow);
        // In edit mode, saving is done from the toolbar rather than the list's last row.
        AccOrgTesting.click(choose.findViewById(R.id.toolbar_right_title));

        AccOrgTesting.until(choose::isFinishing);
        String post = AccOrgTesting.request("POST muscat/appfeatures/privileges");
        // e2's existing privilege is kept and OnBoarding follows it in list order; the body also
        // carries the type MOBILE.
        assertTrue(post, post.contains("\"employeeId\":\"e2\"")
                && post.contains("\"appFeatureCodeList\":[\"OrganizationalStructure\",\"OnBoarding\"]")
                && post.contains("\"type\":\"MOBILE\""));
    }

    @Test
    public void transferTheSuperAdministrator() {
        PermissionManageActivity admins = Robolectric.buildActivity(PermissionManageActivity.class).setup().get();
        // The toolbar action opens the transfer screen with type "permission".
        AccOrgTesting.click(admins.findViewById(R.id.toolbar_right_title));
        Intent next = shadowOf(admins).getNextStartedActivity();
        assertEquals("permission", next.getStringExtra("type"));
        TransferManagerActivity transfer = Robolectric.buildActivity(TransferManagerActivity.class, next).setup().get();
        TextView confirm = transfer.findViewById(R.id.toolbar_right_title);
        // Waits for the current super admin's name from the brief-profile answer.
        AccOrgTesting.until(() -> "Ann".equals(AccOrgTesting.text(transfer.getWindow().getDecorView(), R.id.transfer_manager_tv_name)));
        // Confirm stays disabled until another person is picked.
        assertFalse(confirm.isEnabled());

        // The person chooser answers with the picked employee.
        AccOrgTesting.click(transfer.findViewById(R.id.transfer_manager_tv_name));
        // In transfer mode the chooser finishes after the pick, and the picked name replaces the
        // current one.
        assertTrue(chooser(transfer, "transfer").isFinishing());
        assertEquals("Cy", AccOrgTesting.text(transfer.getWindow().getDecorView(), R.id.transfer_manager_tv_name));
        assertTrue(confirm.isEnabled());
        AccOrgTesting.click(confirm);
        Dialog dialog = AccOrgTesting.dialogWith(R.id.dialog_delete_group_confirm);
        // The transfer goes ahead only after the dialog's confirm button is clicked.
        AccOrgTesting.click(dialog.findViewById(R.id.dialog_delete_group_confirm));

        // The cached flag changes to "false" only after the save, so waiting on it also means the
        // PUT has been recorded.
        AccOrgTesting.until(() -> "false".equals(cache.getAsString("is_super_admin")));
        String put = AccOrgTesting.request("PUT muscat/platformadmins/superadmin");
        assertNotNull(put);
        // The body names the old super admin, e1, and the new one, e3.
        assertTrue(put, put.contains("\"employeeId\":\"e1\"") && put.contains("\"toEmployeeId\":\"e3\""));
    }
}
