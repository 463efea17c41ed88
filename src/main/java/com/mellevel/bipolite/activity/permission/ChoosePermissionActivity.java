/*
 * Reads type, employeeId and employeeName from the launching intent and shows a
 * ChoosePermissionFragment built from them in activity_container.
 */
package com.mellevel.bipolite.activity.permission;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.permission.ChoosePermissionFragment;

public class ChoosePermissionActivity extends BaseActivity {

    private String type;

    private String employeeId;
    private String employeeName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_permission);

        // A key missing from the extras reaches the fragment as null, and so do all three when
        // there are no extras.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            type = b.getString("type");
            employeeId = b.getString("employeeId");
            employeeName = b.getString("employeeName");
        }

        // Runs only on a fresh start: after a configuration change the saved state already holds
        // the fragment, and adding it again would stack a second copy in the container.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ChoosePermissionFragment mFragment = ChoosePermissionFragment.newInstance(type, employeeId, employeeName);
            ft.add(R.id.activity_container, mFragment);
            ft.commit();
        }
    }
}
