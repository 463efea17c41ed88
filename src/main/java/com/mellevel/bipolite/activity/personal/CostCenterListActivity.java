/*
 * Passes the "costList" string from the launching intent to a CostCenterListFragment and shows
 * that fragment in activity_container.
 */
package com.mellevel.bipolite.activity.personal;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.organization.personalinfo.CostCenterListFragment;

public class CostCenterListActivity extends BaseActivity {

    private String costList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cost_center_list);

        // Without extras costList stays null, so the fragment receives null.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            costList = b.getString("costList");
        }

        // The guard keeps a recreated activity from adding a second fragment on top of the one the
        // fragment manager restores.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            CostCenterListFragment mFragment = CostCenterListFragment.newInstance(costList);
            ft.add(R.id.activity_container, mFragment);
            ft.commit();
        }
    }
}
