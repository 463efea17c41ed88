/*
 * Hosts the vacation-record fragment in activity_container of its own layout, with no data read
 * from the launching intent.
 */
package com.mellevel.bipolite.activity.leave;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.quick_in.leave.VacationRecordFragment;

public class VacationRecordActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vacation_record);

        // Only a fresh start adds the fragment; on recreation the fragment manager restores the
        // earlier one, so adding it again would duplicate it.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

            fragmentTransaction.add(R.id.activity_container, VacationRecordFragment.newInstance());

            fragmentTransaction.commit();
        }
    }
}
