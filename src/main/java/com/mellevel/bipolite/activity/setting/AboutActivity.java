/*
 * Hosts the about screen: after setting the activity_about layout, it places one AboutFragment
 * into activity_container and leaves all content and behaviour to that fragment.
 */
package com.mellevel.bipolite.activity.setting;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.info.AboutFragment;

/**
 * 关于 页面的Activtiy
 */
public class AboutActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Runs only on a fresh start. After recreation the fragment manager restores the fragment
        // it already holds, so adding it again would stack a second copy in the container.
        if (savedInstanceState == null) {
            FragmentManager mFragmentManager = getSupportFragmentManager();
            FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.add(R.id.activity_container, AboutFragment.newInstance());
            mFragmentTransaction.commit();
        }
    }
}
