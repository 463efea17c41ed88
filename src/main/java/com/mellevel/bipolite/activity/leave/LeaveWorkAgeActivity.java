/*
 * Opens a work-age fragment in the leave_setting_container and forwards the two string extras,
 * "list" and "type", exactly as received. Both are null when the intent carries no extras.
 */
package com.mellevel.bipolite.activity.leave;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.leave_setting.LeaveWorkAgeFragment;

public class LeaveWorkAgeActivity extends BaseActivity {

    private String list;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_leave_work_age);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            list = bundle.getString("list");
            type = bundle.getString("type");
        }

        // This step is skipped on recreation, since the fragment manager restores the fragment it
        // added before and adding it again would show two copies.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

            fragmentTransaction.add(R.id.leave_setting_container, LeaveWorkAgeFragment.newInstance(list,type));

            fragmentTransaction.commit();
        }
    }
}
