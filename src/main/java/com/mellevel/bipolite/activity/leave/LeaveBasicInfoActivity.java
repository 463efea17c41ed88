/*
 * Reads a leave group's id and name from the intent and shows that group's basic info fragment in
 * the shared container layout.
 */
package com.mellevel.bipolite.activity.leave;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.leave_setting.LeaveBasicInfoFragment;

/**
 * Hosts LeaveBasicInfoFragment: a leave group's basic info.
 * The fragment gets the intent extras "groupId", "groupName".
 */
public class LeaveBasicInfoActivity extends BaseActivity {

    private String groupId;
    private String groupName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amend);
        Bundle extras = getIntent().getExtras();
        // An intent without extras leaves both values null, and the fragment is built with those
        // nulls.
        if (extras != null) {
            groupId = extras.getString("groupId");
            groupName = extras.getString("groupName");
        }
        // On recreation the fragment manager already restored the fragment, so it is added only
        // when there is no saved state.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, LeaveBasicInfoFragment.newInstance(groupId, groupName));
            transaction.commit();
        }
    }
}
