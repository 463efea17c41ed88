/*
 * Shows the register fragment in login_container; the fragment takes no arguments and the activity
 * reads no extras.
 */
package com.mellevel.bipolite.activity.login;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.login.RegisterFragment;

public class RegisterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_register);

        // Adding only on a first launch keeps a single fragment in the container, since a
        // recreated activity gets the old one back from the fragment manager.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

            fragmentTransaction.add(R.id.login_container, RegisterFragment.newInstance());

            fragmentTransaction.commit();
        }
    }
}
