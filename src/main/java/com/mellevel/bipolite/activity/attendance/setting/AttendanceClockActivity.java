/*
 * Shows an attendance group's clock-in settings by handing the "groupId" extra to a new
 * AttendenceClockFragment in activity_container.
 */
package com.mellevel.bipolite.activity.attendance.setting;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.attendence.setup.AttendenceClockFragment;

/**
 * Hosts AttendenceClockFragment: an attendance group's clock-in settings.
 * The fragment gets the intent extras "groupId".
 */
public class AttendanceClockActivity extends BaseActivity {

    private String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amend);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Stays null when the intent carries no extras or no "groupId".
            groupId = extras.getString("groupId");
        }
        // Only on a first start: on recreation the fragment manager restores the fragment with its
        // argument, and another add would duplicate it.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, AttendenceClockFragment.newInstance(groupId));
            transaction.commit();
        }
    }
}
