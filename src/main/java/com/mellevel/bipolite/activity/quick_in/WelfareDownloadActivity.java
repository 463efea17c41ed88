/*
 * Hosts the welfare download fragment: the activity inflates its layout and adds one fresh
 * fragment to the container, reading no extras.
 */
package com.mellevel.bipolite.activity.quick_in;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.quick_in.WelfareDownloadFragment;

public class WelfareDownloadActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfare_download);
        // Recreation keeps the fragment the manager restored instead of stacking another on top.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, WelfareDownloadFragment.newInstance());
            transaction.commit();
        }
    }
}
