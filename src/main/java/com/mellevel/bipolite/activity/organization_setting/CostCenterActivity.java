/*
 * Shows a CostCenterFragment in activity_container and reads nothing from the launching intent.
 */
package com.mellevel.bipolite.activity.organization_setting;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.organization_setting.CostCenterFragment;

public class CostCenterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout has to provide the activity_container view, or the transaction below fails
        // when it runs.
        setContentView(R.layout.activity_cost_center);

        // Runs only on first creation, because after recreation the fragment manager restores the
        // existing fragment and a second add would duplicate it.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            CostCenterFragment fragment = CostCenterFragment.newInstance();
            ft.add(R.id.activity_container, fragment);
            ft.commit();
        }
    }
}
