/*
 * Hosts OvertimeCompensationFragment. It takes no intent extras and only adds the fragment into
 * the activity container on first creation.
 */
package com.mellevel.bipolite.activity.attendance.setup.overtime;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.attendence.setup.overtime.OvertimeCompensationFragment;

public class OvertimeCompensationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overtime_compensation);

        // Skipping the add when state is restored avoids a duplicate, since the fragment manager
        // re-attaches the earlier fragment.
        if (savedInstanceState == null){
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, OvertimeCompensationFragment.newInstance());
            transaction.commit();
        }
    }
}
