/*
 * Shows the leave group list fragment in the shared container layout; the fragment needs no
 * arguments.
 */
package com.mellevel.bipolite.activity.leave;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.leave_setting.LeaveGroupFragment;

/**
 * Hosts LeaveGroupFragment: the list of leave groups (the VacationSetting entry).
 */
public class LeaveGroupActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amend);
        // A recreated activity already has the restored fragment, so adding is skipped then.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, LeaveGroupFragment.newInstance());
            transaction.commit();
        }
    }
}
