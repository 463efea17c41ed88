/*
 * Shows the copied-to-me list by adding a CopyMineFragment to the container; the layout used here
 * is the one named activity_amend.
 */
package com.mellevel.bipolite.activity.quick_in;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.quick_in.CopyMineFragment;

/**
 * 抄送我
 */
public class CopyMineActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amend);
        // The saved-state check keeps recreation from adding a second fragment on top of the
        // restored one.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, CopyMineFragment.newInstance());
            transaction.commit();
        }
    }
}
