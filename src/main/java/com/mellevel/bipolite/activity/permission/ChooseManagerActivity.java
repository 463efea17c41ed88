/*
 * Hosts a ChooseManagerFragment in activity_container and passes it the optional "type" string
 * from the launching intent. The fragment is built only on first creation, because after a
 * recreation the fragment manager restores it itself.
 */
package com.mellevel.bipolite.activity.permission;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.permission.ChooseManagerFragment;

public class ChooseManagerActivity extends BaseActivity {

    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_manager);

        // With no extras, type stays null and the fragment is created with null.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            type = b.getString("type");
        }

        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ChooseManagerFragment mFragment = ChooseManagerFragment.newInstance(type);
            ft.add(R.id.activity_container, mFragment);
            ft.commit();
        }
    }
}
