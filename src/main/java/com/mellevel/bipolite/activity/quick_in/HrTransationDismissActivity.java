/*
 * Shows the transfer/dismiss page by adding an HrTransationDismissFragment to the container on
 * first creation; the fragment takes no arguments from the intent.
 */
package com.mellevel.bipolite.activity.quick_in;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.quick_in.dismiss.HrTransationDismissFragment;

/**
 * 人事转岗调动
 */
public class HrTransationDismissActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hr_transation_dismiss);
        // This check prevents a duplicate fragment when the fragment manager restores the
        // activity's state.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, HrTransationDismissFragment.newInstance());
            transaction.commit();
        }
    }
}
