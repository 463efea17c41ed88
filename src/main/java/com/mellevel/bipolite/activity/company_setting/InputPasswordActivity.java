/*
 * Hosts the password input screen, reading no extras and attaching InputPasswordFragment to
 * activity_container.
 */
package com.mellevel.bipolite.activity.company_setting;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.company_setting.InputPasswordFragment;

public class InputPasswordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_password);

        // The null check stops a second fragment from being stacked over the restored one after
        // the activity is recreated, for example on rotation.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.activity_container, InputPasswordFragment.newInstance());
            ft.commit();
        }
    }
}
