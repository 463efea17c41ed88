/*
 * Shows the login agreement screen by putting an AgreementFragment into activity_container of the
 * activity_agree layout; the fragment does the rest.
 */
package com.mellevel.bipolite.activity.setting;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.info.AgreementFragment;

/**
 * 登录协议 页面的Activtiy
 */
public class AgreeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agree);
        // Skipped when savedInstanceState is non-null, because the restored fragment manager
        // already holds the fragment and a second add would duplicate it.
        if (savedInstanceState == null) {
            FragmentManager mFragmentManager = getSupportFragmentManager();
            FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.add(R.id.activity_container, AgreementFragment.newInstance());
            mFragmentTransaction.commit();
        }

    }
}
