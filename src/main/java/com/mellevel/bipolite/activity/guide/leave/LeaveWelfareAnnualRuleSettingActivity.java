/*
 * Reads the rule type extra and shows the matching example fragment in the shared container
 * layout, handing the type over unchanged.
 */
package com.mellevel.bipolite.activity.guide.leave;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.guide.leave.LeaveWelfareAnnualRuleSettingFragment;

/**
 * Hosts LeaveWelfareAnnualRuleSettingFragment: the example page of a leave rule ("type").
 * The fragment gets the intent extras "type".
 */
public class LeaveWelfareAnnualRuleSettingActivity extends BaseActivity {

    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amend);
        Bundle extras = getIntent().getExtras();
        // A missing extras bundle leaves type null, and the fragment then receives null.
        if (extras != null) {
            type = extras.getString("type");
        }
        // Only the first creation adds the fragment; after recreation the restored one is kept, so
        // two pages never stack.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, LeaveWelfareAnnualRuleSettingFragment.newInstance(type));
            transaction.commit();
        }
    }
}
