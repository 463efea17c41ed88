/*
 * Shows the register-successfully fragment in login_container and passes it the company id and
 * company name read from the intent extras.
 */
package com.mellevel.bipolite.activity.login;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.login.RegisterSuccessfullyFragment;

public class RegisterSuccessfullyActivity extends BaseActivity {

    private String companyId;
    private String companyName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_register_successfully);

        Bundle bundle = getIntent().getExtras();
        // Both values stay null when the intent has no extras or lacks either key, and the
        // fragment is then built with null.
        if (bundle != null) {
            companyId = bundle.getString("companyId");
            companyName = bundle.getString("companyName");
        }

        // This check stops recreation, which restores the fragment, from adding a second one.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

            fragmentTransaction.add(R.id.login_container, RegisterSuccessfullyFragment.newInstance(companyId, companyName));

            fragmentTransaction.commit();
        }
    }

}
