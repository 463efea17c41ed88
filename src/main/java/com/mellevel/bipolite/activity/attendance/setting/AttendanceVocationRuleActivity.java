/*
 * Shows an attendance group's holiday calendar. The "group_id" and "vocation_id" extras go into a
 * new AttendenceVocationFragment in activity_container; unlike the "groupId" key of the sibling
 * settings screens, these keys use underscores.
 */
package com.mellevel.bipolite.activity.attendance.setting;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.attendence.setup.AttendenceVocationFragment;

/**
 * Hosts AttendenceVocationFragment: an attendance group's holiday calendar.
 * The fragment gets the intent extras "group_id", "vocation_id".
 */
public class AttendanceVocationRuleActivity extends BaseActivity {

    private String groupId;
    private String vocationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amend);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Callers of this screen must use the underscore keys, because a "groupId" extra is
            // not read here and the value would stay null.
            groupId = extras.getString("group_id");
            vocationId = extras.getString("vocation_id");
        }
        // Added only on a first start, so recreation keeps the single restored fragment.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, AttendenceVocationFragment.newInstance(groupId, vocationId));
            transaction.commit();
        }
    }
}
