/*
 * Opens the shift chooser for one slot of a shift plan. Four string extras (the plan id, "type",
 * the currently chosen id and the group id) are passed in that order to a new
 * AttendanceChooseShiftFragment in activity_container.
 */
package com.mellevel.bipolite.activity.attendance.setting;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.attendence.setup.AttendanceChooseShiftFragment;

/**
 * Hosts AttendanceChooseShiftFragment: the shift chooser for one weekday ("type") of a shift plan.
 * The fragment gets the intent extras "shiftPlanId", "type", "chooseId", "groupId".
 */
public class AttendanceChooseShiftActivity extends BaseActivity {

    private String shiftPlanId;
    private String type;
    private String chooseId;
    private String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amend);
        Bundle extras = getIntent().getExtras();
        // A missing key yields null for that argument only; with no extras at all, all four stay
        // null.
        if (extras != null) {
            shiftPlanId = extras.getString("shiftPlanId");
            type = extras.getString("type");
            chooseId = extras.getString("chooseId");
            groupId = extras.getString("groupId");
        }
        // Guarded so that a recreated activity does not add a second chooser over the restored
        // one.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, AttendanceChooseShiftFragment.newInstance(shiftPlanId, type, chooseId, groupId));
            transaction.commit();
        }
    }
}
