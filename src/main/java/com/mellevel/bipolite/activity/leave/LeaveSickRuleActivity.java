/*
 * Shows a sick-rule fragment inside the leave_setting_container of its own layout and passes along
 * the "groupId" extra from the intent that opened it.
 */
package com.mellevel.bipolite.activity.leave;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.leave_setting.LeaveSickRuleFragment;

public class LeaveSickRuleActivity extends BaseActivity{

    private String groupId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_leave_sick_rule);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            groupId = bundle.getString("groupId");
        }

        // The fragment is added only when savedInstanceState is null, because on recreation the
        // fragment manager puts the earlier fragment back and a second add would stack a
        // duplicate.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

            fragmentTransaction.add(R.id.leave_setting_container, LeaveSickRuleFragment.newInstance(groupId));

            fragmentTransaction.commit();
        }


    }
}
