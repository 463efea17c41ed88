/*
 * Places a RankFragment, created with no arguments, in activity_container.
 */
package com.mellevel.bipolite.activity.organization_setting;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.organization_setting.RankFragment;

public class RankActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This layout must provide activity_container or the add will throw when committed.
        setContentView(R.layout.activity_rank);

        // Guarded so that recreation reuses the restored fragment instead of adding a second copy.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            RankFragment fragment = RankFragment.newInstance();
            ft.add(R.id.activity_container, fragment);
            ft.commit();
        }
    }
}
