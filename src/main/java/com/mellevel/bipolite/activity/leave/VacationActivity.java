/*
 * Shows the vacation fragment in activity_container. It reads nothing from the intent, so the
 * fragment factory takes no arguments.
 */
package com.mellevel.bipolite.activity.leave;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.quick_in.leave.VacationFragment;

public class VacationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vacation);

        // The savedInstanceState check means a restored activity reuses the fragment the fragment
        // manager brings back, rather than adding another.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

            fragmentTransaction.add(R.id.activity_container, VacationFragment.newInstance());

            fragmentTransaction.commit();
        }
    }
}
