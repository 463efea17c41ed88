/*
 * Hosts company-name editing: the "companyId" and "companyName" extras are read and passed, in
 * that order, to ModifyCompanyNameFragment in activity_container.
 */
package com.mellevel.bipolite.activity.company_setting;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.company_setting.ModifyCompanyNameFragment;

public class ModifyCompanyNameActivity extends BaseActivity {

    private String companyId;
    private String companyName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_company_name);

        // Either field is null when its key is missing or the intent has no extras; the values are
        // forwarded without checks.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            companyId = bundle.getString("companyId");
            companyName = bundle.getString("companyName");

        }

        // Only first creation adds the fragment; recreation restores it from saved state.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.activity_container, ModifyCompanyNameFragment.newInstance(companyId,companyName));
            ft.commit();
        }
    }
}
