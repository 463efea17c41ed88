/*
 * Opens the department picker that the chosen employees move to. The source department id, the
 * company id and the list of employee ids come from intent extras and go straight into a new
 * BatchMoveToFragment in activity_container.
 */
package com.mellevel.bipolite.activity.attendance.batchchoose;

import java.util.ArrayList;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.organization.batchchoose.BatchMoveToFragment;

/**
 * Hosts BatchMoveToFragment: the department picker that the chosen employees are moved to.
 * The fragment gets the intent extras "department_id", "company_id", "employee_ids".
 */
public class BatchMoveToActivity extends BaseActivity {

    private String departmentId;
    private String companyId;
    /**
     * Holds the list as read from the extras; it may be null when the caller put no "employee_ids"
     * in the intent.
     */
    private ArrayList<String> employeeIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amend);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            departmentId = extras.getString("department_id");
            companyId = extras.getString("company_id");
            employeeIds = extras.getStringArrayList("employee_ids");
        }
        // Added once; on recreation the restored fragment already carries these arguments.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, BatchMoveToFragment.newInstance(departmentId, companyId, employeeIds));
            transaction.commit();
        }
    }
}
