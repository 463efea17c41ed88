/*
 * User switching screen: it sets activity_switch and places a SwitchFragment into
 * activity_container.
 */
package com.mellevel.bipolite.activity.setting;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.info.SwitchFragment;

/**
 * 切换用户 页面的Activtiy
 */
public class SwitchActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch);

        // Skipped on recreation because the restored fragment is already attached; a new fragment
        // is created only on the first launch.
        if (savedInstanceState == null) {
            FragmentManager mFragmentManager = getSupportFragmentManager();
            FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.add(R.id.activity_container, SwitchFragment.newInstance());
            mFragmentTransaction.commit();
        }


    }
}
