/*
 * Places the choose-company fragment in login_container when the activity first starts, and takes
 * no intent extras.
 */
package com.mellevel.bipolite.activity.login;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.login.ChooseCompanyFragment;

public class ChooseCompanyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_company);
        // On recreation the fragment manager restores the fragment already in login_container, so
        // it is added only when savedInstanceState is null.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.login_container, ChooseCompanyFragment.newInstance());
            fragmentTransaction.commit();
        }
    }

}
