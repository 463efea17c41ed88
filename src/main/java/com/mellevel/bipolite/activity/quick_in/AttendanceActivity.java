/*
 * Shows AttendenceFragment on its own screen, reusing the activity_amend layout, which supplies
 * the activity_container that the fragment goes into.
 */
package com.mellevel.bipolite.activity.quick_in;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.attendence.AttendenceFragment;

/**
 * Hosts AttendenceFragment: the list of attendance groups (the AttendanceSetting entry).
 */
public class AttendanceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amend);
        // Adds the fragment only on a first creation. On recreation the fragment manager puts the
        // previous fragment back, and adding another would leave two stacked in the container.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, AttendenceFragment.newInstance());
            transaction.commit();
        }
    }
}
