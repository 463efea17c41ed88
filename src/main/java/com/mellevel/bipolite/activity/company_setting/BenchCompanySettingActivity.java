/*
 * Hosts the company settings screen; it reads no intent extras and simply places
 * BenchCompanySettingFragment in activity_container.
 */
package com.mellevel.bipolite.activity.company_setting;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.company_setting.BenchCompanySettingFragment;

public class BenchCompanySettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bench_company_setting);

        // A restored activity already gets its fragment back from saved state, so adding is
        // limited to the first creation.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.activity_container, BenchCompanySettingFragment.newInstance());
            ft.commit();
        }
    }
}
