/*
 * One setup-guide step, for statutory sick leave. The "companyId" and "leaveGroupId" extras are
 * read once and passed to a new LeaveStatutorySickFragment in activity_container.
 */
package com.mellevel.bipolite.activity.guide.leave;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.guide.leave.LeaveStatutorySickFragment;

/**
 * Hosts LeaveStatutorySickFragment: the setup-guide step of statutory sick leave.
 * The fragment gets the intent extras "companyId", "leaveGroupId".
 */
public class LeaveStatutorySickActivity extends BaseActivity {

    private String companyId;
    private String leaveGroupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amend);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // With no extras, or an absent key, the matching id stays null for the fragment.
            companyId = extras.getString("companyId");
            leaveGroupId = extras.getString("leaveGroupId");
        }
        // Added only when there is no saved state, so that recreation keeps the one restored
        // fragment instead of placing a second copy over it.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, LeaveStatutorySickFragment.newInstance(companyId, leaveGroupId));
            transaction.commit();
        }
    }
}
