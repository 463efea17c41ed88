/*
 * Hosts an OrganizationSettingFragment in activity_container and ignores the launching intent's
 * extras.
 */
package com.mellevel.bipolite.activity.organization_setting;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.organization_setting.OrganizationSettingFragment;

public class OrganizationSettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The activity_container view of this layout is where the fragment is placed.
        setContentView(R.layout.activity_organization_setting);

        // Only a fresh start adds the fragment; after recreation the fragment manager reattaches
        // the previous one, and adding again would duplicate it.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            OrganizationSettingFragment fragment = OrganizationSettingFragment.newInstance();
            ft.add(R.id.activity_container, fragment);
            ft.commit();
        }
    }

}
