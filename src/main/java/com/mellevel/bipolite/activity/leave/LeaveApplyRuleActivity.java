/*
 * Reads the leave type, page title and group id from the intent and shows the apply rules fragment
 * for that type and group in the shared container layout.
 */
package com.mellevel.bipolite.activity.leave;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.leave_setting.LeaveApplyRuleFragment;

/**
 * Hosts LeaveApplyRuleFragment: a leave group's apply rules of one leave type ("type").
 * The fragment gets the intent extras "type", "title", "groupId".
 */
public class LeaveApplyRuleActivity extends BaseActivity {

    private String type;
    private String title;
    private String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amend);
        Bundle extras = getIntent().getExtras();
        // Each missing key reads as null, and with no extras all three stay null; the fragment
        // receives them as they are.
        if (extras != null) {
            type = extras.getString("type");
            title = extras.getString("title");
            groupId = extras.getString("groupId");
        }
        // Guarded by the saved state so a recreated activity keeps its restored fragment instead
        // of stacking a second one.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, LeaveApplyRuleFragment.newInstance(type, title, groupId));
            transaction.commit();
        }
    }
}
