/*
 * Inflates R.layout.activity_amend and places an OrganizationStructureFragment, built from the
 * type extra, in its activity_container view.
 */
package com.mellevel.bipolite.activity.organization;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.organization.OrganizationStructureFragment;

public class OrganizationStructureActivity extends BaseActivity {

    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The inflated layout must contain a view with id activity_container, or the fragment
        // manager throws when it runs the add below.
        setContentView(R.layout.activity_amend);

        // A null bundle leaves type null, and that null is forwarded to the fragment.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            type = bundle.getString("type");
        }


        // On recreation the restored fragment is reused, so it is added only on first creation.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            OrganizationStructureFragment fragment = OrganizationStructureFragment.newInstance(type);
            ft.add(R.id.activity_container, fragment);
            ft.commit();
        }
    }
}
