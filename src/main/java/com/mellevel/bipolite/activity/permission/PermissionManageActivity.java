/*
 * Shows a PermissionManageFragment, which takes no arguments, in activity_container when the
 * activity is first created.
 */
package com.mellevel.bipolite.activity.permission;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.permission.PermissionManageFragment;

public class PermissionManageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_manage);

        getIntent().getExtras();

        // Skipped when restoring from saved state, since the fragment manager re-adds the existing
        // fragment and a second add would overlay a duplicate.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            PermissionManageFragment mFragment = PermissionManageFragment.newInstance();
            ft.add(R.id.activity_container, mFragment);
            ft.commit();
        }
    }
}
