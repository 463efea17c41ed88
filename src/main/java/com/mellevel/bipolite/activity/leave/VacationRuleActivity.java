/*
 * Displays the vacation-rule fragment inside activity_container; nothing from the intent is passed
 * to it.
 */
package com.mellevel.bipolite.activity.leave;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.quick_in.leave.VacationRuleFragment;

public class VacationRuleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vacation_rule);

        // A null savedInstanceState marks a first launch, which is the only time the fragment is
        // added; restored instances already hold it.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

            fragmentTransaction.add(R.id.activity_container, VacationRuleFragment.newInstance());

            fragmentTransaction.commit();
        }
    }
}
