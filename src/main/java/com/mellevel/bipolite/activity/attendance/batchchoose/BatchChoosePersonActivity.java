/*
 * Opens the batch person picker for one department. The "department_id" and "company_id" extras
 * are read once in onCreate and passed to a new BatchChoosePersonFragment placed in
 * activity_container.
 */
package com.mellevel.bipolite.activity.attendance.batchchoose;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.organization.batchchoose.BatchChoosePersonFragment;

/**
 * Hosts BatchChoosePersonFragment: the batch person picker of a department.
 * The fragment gets the intent extras "department_id", "company_id".
 */
public class BatchChoosePersonActivity extends BaseActivity {

    private String departmentId;
    private String companyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amend);
        Bundle extras = getIntent().getExtras();
        // A missing key, or no extras at all, leaves that id null for the fragment.
        if (extras != null) {
            departmentId = extras.getString("department_id");
            companyId = extras.getString("company_id");
        }
        // Runs only when there is no saved state, so a recreated activity keeps the fragment the
        // system restored.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, BatchChoosePersonFragment.newInstance(departmentId, companyId));
            transaction.commit();
        }
    }
}
