/*
 * Settings screen shell: it sets the activity_setting layout and, on a fresh start only, adds a
 * SettingFragment to activity_container.
 */
package com.mellevel.bipolite.activity.setting;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.info.SettingFragment;

/**
 * 设置页面
 * 具体的功能交给Fragment具体实现
 */

public class SettingActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // A non-null savedInstanceState means the fragment manager has already restored
        // SettingFragment, so adding it again would show it twice.
        if (savedInstanceState == null) {
            FragmentManager mFragmentManager = getSupportFragmentManager();
            FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.add(R.id.activity_container, SettingFragment.newInstance());
            mFragmentTransaction.commit();
        }

    }


}
