/*
 * Full-screen tip page, started for example by WelcomeActivity with type "unconnect" when no
 * network is available. It copies the "packName" and "type" extras into a FullTipFragment placed
 * in activity_container.
 */
package com.mellevel.bipolite.activity.setting;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.FullTipFragment;

public class FullTipActivity extends BaseActivity {

    private String packName;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unconnect);

        Bundle bundle = this.getIntent().getExtras();
        // A missing extra, or no extras at all, leaves the field null. The fragment receives the
        // values as read, in the order packName then type.
        if (bundle != null) {
            packName = bundle.getString("packName");
            type = bundle.getString("type");
        }

        if (savedInstanceState == null) {
            FragmentManager mFragmentManager = getSupportFragmentManager();
            FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.add(R.id.activity_container, FullTipFragment.newInstance(packName, type));
            mFragmentTransaction.commit();
        }
    }
}
