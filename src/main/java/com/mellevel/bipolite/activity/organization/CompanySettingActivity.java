/*
 * Hosts a CompanySettingFragment in activity_container, passing it the id string from the
 * launching intent's extras.
 */
package com.mellevel.bipolite.activity.organization;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.organization.CompanySettingFragment;

public class CompanySettingActivity extends BaseActivity {

    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_company_setting);

        // A null bundle, or one without an "id" key, leaves id null, and newInstance receives
        // null.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            id = bundle.getString("id");
        }

        // The fragment is added just once; on recreation the fragment manager brings back the
        // earlier instance, so adding again would duplicate it.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            CompanySettingFragment fragment = CompanySettingFragment.newInstance(id);
            ft.add(R.id.activity_container, fragment);
            ft.commit();
        }
    }

}
