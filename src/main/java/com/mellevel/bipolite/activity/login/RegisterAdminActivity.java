/*
 * Reads a phone number, an area code and an isRegistered flag from the intent extras. It then
 * hosts the register-admin fragment, built from the phone and area code, in login_container.
 */
package com.mellevel.bipolite.activity.login;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.login.RegisterAdminFragment;

public class RegisterAdminActivity extends BaseActivity {
    private String phone;
    private boolean isRegistered;
    private String areaCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_register_admin);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            phone = bundle.getString("phone");
            // getBoolean yields false when the key is absent, and without any extras the flag also
            // stays at its default of false.
            isRegistered = bundle.getBoolean("isRegistered");
            areaCode = bundle.getString("areaCode");
        }

        // The fragment is added on first creation only, because restored instances already contain
        // it.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

            fragmentTransaction.add(R.id.login_container, RegisterAdminFragment.newInstance(phone,areaCode));

            fragmentTransaction.commit();
        }
    }
}
