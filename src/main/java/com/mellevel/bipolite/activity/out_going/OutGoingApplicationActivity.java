/*
 * Hosts the outgoing application screen. onCreate inflates a layout with an activity_container
 * slot and, on a fresh start, places one OutGoingApplicationFragment there. When a started
 * activity returns through onActivityReenter, its extras are copied into the bundle field, which
 * holders of this activity can read or replace through getBundle and setBundle.
 */
package com.mellevel.bipolite.activity.out_going;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.quick_in.out_going.OutGoingApplicationFragment;

public class OutGoingApplicationActivity extends BaseActivity {

    /**
     * Holds the extras from the last reenter, and is null until onActivityReenter or setBundle
     * runs.
     */
    Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_going_application);
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, OutGoingApplicationFragment.newInstance());
            transaction.commit();
        }
    }



    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        // Each reenter replaces the held bundle with a fresh copy rather than merging into it.
        bundle = new Bundle(data.getExtras());
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}
