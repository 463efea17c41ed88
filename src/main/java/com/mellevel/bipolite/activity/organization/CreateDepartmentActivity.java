/*
 * Passes the "list" extra, read as a plain String, to a new CreateDepartmentFragment shown in
 * activity_container.
 */
package com.mellevel.bipolite.activity.organization;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.organization.CreateDepartmentFragment;

public class CreateDepartmentActivity extends BaseActivity {

    private String list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_create_department);
        // The extra must have been put as a String; getString returns null for a missing key or
        // for a value stored under another type.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            list = bundle.getString("list");
        }

        // Guarded so that a configuration change or process restore does not add a second fragment
        // on top of the restored one.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            CreateDepartmentFragment fragment = CreateDepartmentFragment.newInstance(list);
            ft.add(R.id.activity_container, fragment);
            ft.commit();
        }
    }
}
