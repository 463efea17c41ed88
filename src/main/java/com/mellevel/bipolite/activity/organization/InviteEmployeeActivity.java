/*
 * Hosts an InviteEmployeeFragment in activity_container, passing along the groupId string from the
 * intent extras.
 */
package com.mellevel.bipolite.activity.organization;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.organization.InviteEmployeeFragment;

public class InviteEmployeeActivity extends BaseActivity {
    private String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_invite_employee);


        // A null bundle leaves groupId null, and getString also gives null when the key is absent,
        // so the fragment must cope with a null groupId.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            groupId = bundle.getString("groupId");
        }


        // Adding only when there is no saved state keeps exactly one fragment after the activity
        // is recreated.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            InviteEmployeeFragment fragment = InviteEmployeeFragment.newInstance(groupId);
            ft.add(R.id.activity_container, fragment);
            ft.commit();
        }
    }
}
