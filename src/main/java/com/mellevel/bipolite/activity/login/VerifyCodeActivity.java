/*
 * Reads type, phone, scene, area code and an isRegistered flag from the intent extras. It builds
 * the verify-code fragment from all five and adds it to login_container on first creation.
 */
package com.mellevel.bipolite.activity.login;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.login.VerifyCodeFragment;

public class VerifyCodeActivity extends BaseActivity {

    private String type;
    private String phone;
    private boolean isRegistered;
    private String scene;
    private String areaCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_verify_code);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
            phone = bundle.getString("phone");
            // getBoolean returns false for a missing key, and the field also defaults to false
            // when there are no extras.
            isRegistered = bundle.getBoolean("isRegistered");
            scene = bundle.getString("scene");
            areaCode = bundle.getString("areaCode");
        }

        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

            // The five values go to the factory by position, in the same order they were read.
            fragmentTransaction.add(R.id.login_container, VerifyCodeFragment.newInstance(type, phone, isRegistered, scene, areaCode));

            fragmentTransaction.commit();
        }
    }
}
