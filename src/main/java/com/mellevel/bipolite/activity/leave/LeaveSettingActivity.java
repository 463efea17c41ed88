/*
 * Hosts one leave-setting fragment in this screen's container and hands it the group id taken from
 * the launching intent. The fragment is created only on a first launch, because after recreation
 * the fragment manager restores it.
 */
package com.mellevel.bipolite.activity.leave;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.leave_setting.LeaveSettingFragment;

public class LeaveSettingActivity extends BaseActivity {

    private String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_leave_setting2);

        // When there are no extras, groupId stays null and the fragment is built with null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            groupId = bundle.getString("groupId");
        }


        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

            fragmentTransaction.add(R.id.leave_setting_container, LeaveSettingFragment.newInstance(groupId));

            fragmentTransaction.commit();
        }


    }
}
