/*
 * Shows workflow settings by putting a new setting fragment into the container of the workflow
 * layout when the activity starts fresh.
 */
package com.mellevel.bipolite.activity.quick_in;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.quick_in.WorkFlowSettingFragment;

public class WorkflowActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workflow);
        // Skipped when restoring, since the fragment manager has already reattached the earlier
        // fragment.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, WorkFlowSettingFragment.newInstance());
            transaction.commit();
        }
    }
}
