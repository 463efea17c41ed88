/*
 * Shows ApprovalListFragment on its own screen: the layout is set first, then the list fragment is
 * added into activity_container.
 */
package com.mellevel.bipolite.activity.quick_in;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.quick_in.ApprovalListFragment;

/**
 * Hosts ApprovalListFragment, the forms waiting for my approval.
 */
public class ApprovalActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval);

        // Adds the fragment only when there is no saved state, because a recreated activity gets
        // its earlier fragment back from the fragment manager and a second add would overlap it.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, ApprovalListFragment.newInstance());
            transaction.commit();
        }
    }
}
