/*
 * Forwards the type string from the intent extras to a new OrganizationFragment placed in
 * activity_container.
 */
package com.mellevel.bipolite.activity.organization;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.organization.OrganizationFragment;

public class OrganizationActivity extends BaseActivity {

    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_organization);


        // No extras means a null bundle and a null type; a missing "type" key gives null as well.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            type = bundle.getString("type");
        }


        // The commit is asynchronous, so the fragment attaches after onCreate returns; on
        // recreation this block is skipped because the fragment is restored.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            OrganizationFragment fragment = OrganizationFragment.newInstance(type);
            ft.add(R.id.activity_container, fragment);
            ft.commit();
        }
    }
}
