/*
 * Hosts the screen for setting a payslip password. It inflates its layout and, on first creation
 * only, places a SetPaySlipPasswordFragment in activity_container without passing it any
 * arguments.
 */
package com.mellevel.bipolite.activity.payslip;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.payslip.SetPaySlipPasswordFragment;

public class SetPaySlipPasswordActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pay_slip_password);
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, SetPaySlipPasswordFragment.newInstance());
            transaction.commit();
        }
    }

}
