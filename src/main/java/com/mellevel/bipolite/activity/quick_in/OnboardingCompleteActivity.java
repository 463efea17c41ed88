/*
 * Hosts the onboarding-complete fragment, adding a fresh instance to the activity container on
 * first creation and taking no input from the intent.
 */
package com.mellevel.bipolite.activity.quick_in;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.quick_in.OnboardingCompleteFragment;

public class OnboardingCompleteActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding_complete);

        // When saved state exists the fragment manager brings back the earlier fragment, so
        // nothing is added.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, OnboardingCompleteFragment.newInstance());
            transaction.commit();
        }
    }
}
