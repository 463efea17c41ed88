/*
 * Hosts the register-company-info fragment in login_container and forwards the "phone", "areaCode"
 * and "entry" extras from the launching intent, in that order.
 */
package com.mellevel.bipolite.activity.login;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.login.RegisterCompanyInfoFragment;

public class RegisterCompanyInfoActivity extends BaseActivity {
    private String phone;
    private String areaCode;
    private String entry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_register_company_info);

        Bundle bundle = getIntent().getExtras();
        // Any missing extra reaches the fragment factory as null, and so do all three when there
        // are no extras.
        if (bundle != null) {
            phone = bundle.getString("phone");
            areaCode = bundle.getString("areaCode");
            entry = bundle.getString("entry");
        }

        // Only a first launch adds the fragment; a recreated activity has it restored.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

            fragmentTransaction.add(R.id.login_container, RegisterCompanyInfoFragment.newInstance(phone, areaCode, entry));

            fragmentTransaction.commit();
        }
    }
}
