/*
 * Lists what has been picked so far. The "nameList" names and the "type" extra are passed
 * unchanged to a new BatchSelectedDepartmentFragment in activity_container.
 */
package com.mellevel.bipolite.activity.attendance.batchchoose;

import java.util.ArrayList;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.organization.batchchoose.BatchSelectedDepartmentFragment;

/**
 * Hosts BatchSelectedDepartmentFragment: the list of what has been chosen so far.
 * The fragment gets the intent extras "nameList", "type".
 */
public class BatchSelectedDepartmentActivity extends BaseActivity {

    /**
     * Null when the caller put no "nameList" in the intent; the fragment then gets null rather
     * than an empty list.
     */
    private ArrayList<String> nameList;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amend);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            nameList = extras.getStringArrayList("nameList");
            type = extras.getString("type");
        }
        // Skipped on recreation so that the restored fragment is not joined by a second copy.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, BatchSelectedDepartmentFragment.newInstance(nameList, type));
            transaction.commit();
        }
    }
}
