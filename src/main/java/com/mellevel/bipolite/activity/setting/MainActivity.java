/*
 * Main screen hosting one MainFragment in main_container. On a fresh start it first lets
 * PushNavigationHelper act on push extras in the intent, then adds the fragment; after recreation
 * it looks up the restored fragment instead. Each new intent delivered to the running instance
 * reloads the fragment's data through initHttpRequest, unless the static ignoreNextRequest flag is
 * set. Every resume calls changeAppLanguage.
 */
package com.mellevel.bipolite.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.MainFragment;
import com.mellevel.bipolite.kotlin.helper.PushNavigationHelper;

public class MainActivity extends BaseActivity {

    /**
     * Public and static, so any class can set it to skip the reload in onNewIntent; onCreate
     * resets it to false on every creation.
     */
    public static boolean ignoreNextRequest = false;
    private MainFragment mainFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Intent intent = getIntent();

        if (savedInstanceState == null) {
            // Push navigation runs only on a fresh start, and is skipped when isPendingEmployeeId
            // reports true for the intent.
            if (!PushNavigationHelper.isPendingEmployeeId(intent)) {
                PushNavigationHelper.navigateByPushExtra(this);
            }
        }

        ignoreNextRequest = false;

        if (savedInstanceState == null) {
            mainFragment = MainFragment.newInstance();
            FragmentManager mFragmentManager = getSupportFragmentManager();
            FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.add(R.id.main_container, mainFragment);
            mFragmentTransaction.commit();
        } else {
            // The framework re-adds the fragment on recreation, so the reference is recovered by
            // container id; it is null if the container holds nothing, and onNewIntent checks for
            // that.
            mainFragment = (MainFragment) getSupportFragmentManager().findFragmentById(R.id.main_container);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 必须加这行，否则getIntent拿到的还是旧的Intent
        setIntent(intent);

        if (!ignoreNextRequest && mainFragment != null) {
            mainFragment.initHttpRequest();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        changeAppLanguage();
    }

}
