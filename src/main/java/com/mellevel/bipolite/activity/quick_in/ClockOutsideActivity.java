/*
 * Shows the outside-work clock page by itself, adding an OutSideFragment to the container on first
 * creation.
 */
package com.mellevel.bipolite.activity.quick_in;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.quick_in.clock.OutSideFragment;

/**
 * 打卡/外勤打卡
 */
public class ClockOutsideActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock_outside);
        // Skipped on recreation, because the fragment manager has already restored the fragment it
        // added earlier.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, OutSideFragment.newInstance());
            transaction.commit();
        }
    }
}
