package com.mellevel.bipolite.activity.attendance.setting;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.attendence.setup.AttendenceShiftFragment;

/**
 * Hosts AttendenceShiftFragment: the weekly shift plan of a fixed group; the group name is shown as the plan title.
 * The fragment gets the intent extras "shiftPlanId", "groupName", "groupId".
 */
public class AttendanceShiftActivity extends BaseActivity {

    private String shiftPlanId;
    private String groupName;
    private String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amend);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            shiftPlanId = extras.getString("shiftPlanId");
            groupName = extras.getString("groupName");
            groupId = extras.getString("groupId");
        }
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, AttendenceShiftFragment.newInstance(shiftPlanId, groupName, groupId));
            transaction.commit();
        }
    }
}
