/*
 * Shows ServerManagementShareFragment on its own screen, placed in the same
 * activity_server_management container as the list and detail screens.
 */
package com.mellevel.bipolite.activity.quick_in.servermanagement;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.quick_in.servermanagement.ServerManagementShareFragment;

/**
 * Hosts ServerManagementShareFragment, the page of a service not opened yet.
 */
public class ServerManagementShareActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_management);

        // Adds the share fragment only on a fresh start; the fragment manager brings back the
        // existing one after recreation, so adding again would duplicate it.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, ServerManagementShareFragment.newInstance());
            transaction.commit();
        }
    }
}
