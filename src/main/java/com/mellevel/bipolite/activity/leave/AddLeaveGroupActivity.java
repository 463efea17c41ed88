/*
 * Shows the new leave group form fragment in the shared container layout; the fragment takes no
 * arguments.
 */
package com.mellevel.bipolite.activity.leave;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.leave_setting.AddLeaveGroupFragment;

/**
 * Hosts AddLeaveGroupFragment: the new leave group form.
 */
public class AddLeaveGroupActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amend);
        // Skipped on recreation, since the fragment manager brings back the fragment it already
        // holds.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, AddLeaveGroupFragment.newInstance());
            transaction.commit();
        }
    }
}
