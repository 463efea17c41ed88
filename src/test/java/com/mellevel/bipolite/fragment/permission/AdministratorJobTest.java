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
import com.mellevel.bipolite.event.ChooseManagerEvent;
import com.mellevel.data.cache.ACache;

import org.greenrobot.eventbus.EventBus;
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

/** Job: manage administrators from the AuthorityManagement tile — privileges of one, transfer of the super admin. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdministratorJobTest {
    private ACache cache;

    @Before
    public void setUp() {
        AccOrgTesting.seed("{"
                + "\"muscat/platformadmins/admins?companyId=c1\":[{\"employeeId\":\"e2\",\"employeeName\":\"Bob\",\"privilegeNum\":\"1\"}],"
                + "\"muscat/companies/c1/services?platform=app\":[\"OrganizationalStructure\",\"OnBoarding\"],"
                + "\"muscat/appfeatures/privileges?employeeId=e2\":[\"OrganizationalStructure\"],"
                + "\"muscat/employees/brief_profile?company_id=c1\":{\"employee_id\":\"e1\",\"displayName\":\"Ann\"}"
                + "}");
        cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("company_id", "c1");
        cache.put("is_super_admin", "true");
    }

    @Test
    public void grantAPrivilegeToAnAdministrator() {
        PermissionManageActivity admins = Robolectric.buildActivity(PermissionManageActivity.class).setup().get();
        RecyclerView list = admins.findViewById(R.id.recyclerview);
        // header row + Bob + footer row
        AccOrgTesting.until(() -> list.getAdapter().getItemCount() == 3);
        AccOrgTesting.tapRow(list, 1);
        Intent next = shadowOf(admins).getNextStartedActivity();
        assertEquals("edit", next.getStringExtra("type"));
        assertEquals("e2", next.getStringExtra("employeeId"));

        ChoosePermissionActivity choose = Robolectric.buildActivity(ChoosePermissionActivity.class, next).setup().get();
        RecyclerView features = choose.findViewById(R.id.recycleview);
        // section header, OrganizationalStructure (chosen), OnBoarding
        AccOrgTesting.until(() -> AccOrgTesting.request("GET muscat/appfeatures/privileges") != null
                && features.getAdapter().getItemCount() >= 3);
        AccOrgTesting.settle();
        int onBoardingRow = 3; // the adapter's header view, the section title, OrganizationalStructure, OnBoarding
        AccOrgTesting.tapRow(features, onBoardingRow);
        AccOrgTesting.click(choose.findViewById(R.id.toolbar_right_title));

        AccOrgTesting.until(choose::isFinishing);
        String post = AccOrgTesting.request("POST muscat/appfeatures/privileges");
        assertTrue(post, post.contains("\"employeeId\":\"e2\"")
                && post.contains("\"appFeatureCodeList\":[\"OrganizationalStructure\",\"OnBoarding\"]")
                && post.contains("\"type\":\"MOBILE\""));
    }

    @Test
    public void transferTheSuperAdministrator() {
        PermissionManageActivity admins = Robolectric.buildActivity(PermissionManageActivity.class).setup().get();
        AccOrgTesting.click(admins.findViewById(R.id.toolbar_right_title));
        Intent next = shadowOf(admins).getNextStartedActivity();
        assertEquals("permission", next.getStringExtra("type"));
        TransferManagerActivity transfer = Robolectric.buildActivity(TransferManagerActivity.class, next).setup().get();
        TextView confirm = transfer.findViewById(R.id.toolbar_right_title);
        AccOrgTesting.until(() -> "Ann".equals(AccOrgTesting.text(transfer.getWindow().getDecorView(), R.id.transfer_manager_tv_name)));
        assertFalse(confirm.isEnabled());

        // The person chooser answers with the picked employee.
        EventBus.getDefault().post(new ChooseManagerEvent("transfer", "e2", "Bob"));
        assertTrue(confirm.isEnabled());
        AccOrgTesting.click(confirm);
        Dialog dialog = AccOrgTesting.dialogWith(R.id.dialog_delete_group_confirm);
        AccOrgTesting.click(dialog.findViewById(R.id.dialog_delete_group_confirm));

        AccOrgTesting.until(() -> "false".equals(cache.getAsString("is_super_admin")));
        String put = AccOrgTesting.request("PUT muscat/platformadmins/superadmin");
        assertNotNull(put);
        assertTrue(put, put.contains("\"employeeId\":\"e1\"") && put.contains("\"toEmployeeId\":\"e2\""));
    }
}
