/*
 * Inflates its own layout and adds one argument-free fragment to the activity container on first
 * creation; no intent data is read.
 */
package com.mellevel.bipolite.activity.quick_in;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.quick_in.notice.NoticeNotExistFragment;

public class NoticeNotExistActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_not_exist);
        // A non-null saved state means the fragment manager already restored the fragment, so
        // adding here would duplicate it.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_container, NoticeNotExistFragment.newInstance());
            transaction.commit();
        }
    }
}
