/*
 * Hosts an OrganizationDepartmentFragment in activity_container, handing it the departmentList
 * extra as a single String.
 */
package com.mellevel.bipolite.activity.organization;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.organization.OrganizationDepartmentFragment;

public class OrganizationDepartmentActivity extends BaseActivity {

    private String departmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_organization_department);
        // departmentList stays null if the intent has no extras or no such key, and that null is
        // what newInstance receives.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            departmentList = bundle.getString("departmentList");
        }


        // Skipped when savedInstanceState is present, because the fragment manager has already
        // restored the earlier fragment and adding it again would create a duplicate.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            OrganizationDepartmentFragment fragment = OrganizationDepartmentFragment.newInstance(departmentList);
            ft.add(R.id.activity_container, fragment);
            ft.commit();
        }

    }
}
