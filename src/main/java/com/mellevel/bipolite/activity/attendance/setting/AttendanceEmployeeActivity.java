/*
 * Opens the organization-tree picker for an attendance group's members. The "groupId" extra is
 * read once and passed to a new ChooseAttendancePersonFragment in activity_container.
 */
package com.mellevel.bipolite.activity.attendance.setting;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.organization.ChooseAttendancePersonFragment;

/**
 * Hosts ChooseAttendancePersonFragment: the organization-tree picker of an attendance group's members.
 * The fragment gets the intent extras "groupId".
 */
public class AttendanceEmployeeActivity extends BaseActivity {

    private String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amend);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Null when the caller gave no extras, and passed on as null.
            groupId = extras.getString("groupId");
        }
        // Skipped after recreation because the restored picker is already in the container; adding
        // it again would put two pickers on screen.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, ChooseAttendancePersonFragment.newInstance(groupId));
            transaction.commit();
        }
    }
}
