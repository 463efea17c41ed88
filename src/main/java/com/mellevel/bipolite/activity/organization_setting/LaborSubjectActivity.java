/*
 * Shows a LaborSubjectFragment in activity_container without reading any extras from the intent.
 */
package com.mellevel.bipolite.activity.organization_setting;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.organization_setting.LaborSubjectFragment;

public class LaborSubjectActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must hold a view with id activity_container for the fragment add to succeed.
        setContentView(R.layout.activity_labor_subject);

        // Without this check, each rotation or process restore would add another fragment over the
        // one the fragment manager restores.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            LaborSubjectFragment fragment = LaborSubjectFragment.newInstance();
            ft.add(R.id.activity_container, fragment);
            ft.commit();
        }
    }
}
