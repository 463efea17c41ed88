/*
 * Shows MyApplicationFragment on its own screen: the layout is set first, then the fragment is
 * added into the layout's activity_container.
 */
package com.mellevel.bipolite.activity.quick_in;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.quick_in.MyApplicationFragment;

/**
 * Hosts MyApplicationFragment, my applications.
 */
public class ApplicationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application);

        // Adds the fragment only on a fresh start. After a recreation the fragment manager
        // restores the fragment it already holds, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, MyApplicationFragment.newInstance());
            transaction.commit();
        }
    }
}
