/*
 * Hosts OvertimeRuleFragment. A single overtime setting id is read from the intent extras and
 * passed to the fragment on first creation.
 */
package com.mellevel.bipolite.activity.attendance.setup.overtime;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.attendence.setup.overtime.OvertimeRuleFragment;

public class OvertimeRuleActivity extends BaseActivity {

    /**
     * The constant is private, so outside code must send the literal key "item_id" for the id to
     * be picked up.
     */
    private static final String ITEM_ID = "item_id";

    private String overtime_setting_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overtime_rule);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            overtime_setting_id = bundle.getString(ITEM_ID);
        }
        // The add is skipped after recreation because the restored fragment is already in the
        // container.
        if (savedInstanceState == null){
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, OvertimeRuleFragment.newInstance(overtime_setting_id));
            transaction.commit();
        }

    }
}
