/*
 * Hosts ShiftSettingFragment. Five string extras are read from the launching intent and passed to
 * the fragment in a fixed order, and the fragment is added once into the activity container.
 */
package com.mellevel.bipolite.activity.attendance.setup.shift;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.attendence.setup.shift.ShiftSettingFragment;

public class ShiftSettingActivity extends BaseActivity {

    public static final String SHIFT_ID = "shift_id";
    /**
     * The constant names do not match their keys. SHIFT_TYPE reads "shift_plan_name" into
     * shiftType, while TYPE reads "shift_type" into type. Callers must use these exact keys.
     */
    public static final String SHIFT_TYPE = "shift_plan_name";
    public static final String SHIFT_PLAN_ID = "shift_plan_id";
    public static final String GROUP_ID = "group_id";
    public static final String TYPE = "shift_type";

    private String shiftId;
    private String shiftType;
    private String shiftPlanId;
    private String groupId;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shift_setting);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            shiftId = bundle.getString(SHIFT_ID);
            shiftType = bundle.getString(SHIFT_TYPE);
            shiftPlanId = bundle.getString(SHIFT_PLAN_ID);
            groupId = bundle.getString(GROUP_ID);
            type = bundle.getString(TYPE);
        }
        if (savedInstanceState == null){
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The order is shiftType, shiftId, shiftPlanId, groupId, type, which differs from the
            // order of the keys. Missing extras are passed as null.
            transaction.add(R.id.activity_container,ShiftSettingFragment.newInstance(shiftType,shiftId,shiftPlanId,groupId,type));
            transaction.commit();
        }
    }
}
