/*
 * Hosts the payslip screen. It adds a PaySlipFragment to activity_container only when
 * savedInstanceState is null, so recreation reuses the fragment restored by the fragment manager
 * instead of stacking another.
 */
package com.mellevel.bipolite.activity.payslip;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.payslip.PaySlipFragment;

public class PaySlipActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_slip);
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, PaySlipFragment.newInstance());
            transaction.commit();
        }
    }

}
