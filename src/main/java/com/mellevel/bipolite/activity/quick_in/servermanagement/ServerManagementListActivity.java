/*
 * Shows ServerManagementListFragment on its own screen, in the activity_server_management
 * container that the detail and share screens also use.
 */
package com.mellevel.bipolite.activity.quick_in.servermanagement;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.quick_in.servermanagement.ServerManagementListFragment;

/**
 * Hosts ServerManagementListFragment, the company's services.
 */
public class ServerManagementListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_management);

        // Adds the list fragment only when no saved state exists, because recreation restores the
        // earlier fragment and adding again would put two lists in the container.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, ServerManagementListFragment.newInstance());
            transaction.commit();
        }
    }
}
